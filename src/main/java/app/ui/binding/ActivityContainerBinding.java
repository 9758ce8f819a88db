/*
 * Gives typed access to the views of a layout that holds an app bar, a toolbar and a fragment
 * container. bind looks up each required child by ID in a fixed order and throws as soon as one is
 * absent. The inflate methods inflate the layout and then hand its root to the same bind, so every
 * instance built here has passed those checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmera.app.R;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final Toolbar toolbar;

    public ActivityContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull FrameLayout fragmentContainer,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContainerBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so when a lookup fails and control breaks out of the
        // labeled block, id still names the view that was not found, and the error message reports
        // it.
        int id = R.id.app_bar;
        missing: {
            // findChildViewById searches below rootView rather than rootView itself, so the root
            // cannot satisfy any of these IDs.
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missing;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missing;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missing;
            }

            // Reached only when all three lookups succeeded; the cast requires the layout root to
            // be a ConstraintLayout, or a ClassCastException is thrown here.
            return new ActivityContainerBinding((ConstraintLayout) rootView, appBar, fragmentContainer,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no parent-derived layout parameters and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still uses parent to build layout parameters, but makes inflate return the
        // layout root instead of the parent, which is what bind needs; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.activity_import_free_tests, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
