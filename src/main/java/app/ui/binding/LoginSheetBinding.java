/*
 * Exposes the views of a bottom sheet layout: a nested constraint layout, a back image, a
 * NonSwipableViewPager and two plain views. bind looks each child up by ID in order and throws
 * with the resource name of the first one that is absent. Both inflate methods inflate the layout
 * without attaching it, add it to a parent when asked, and then pass the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmera.app.R;
import co.valmera.app.ui.custom.NonSwipableViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout levelLayout;

    @NonNull
    public final View emptyView;

    @NonNull
    public final ImageView backButton;

    /**
     * Typed as the app's NonSwipableViewPager, so the view with the login_viewPager ID must be
     * that class or a subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final NonSwipableViewPager viewPager;

    @NonNull
    public final View backgroundView;

    public LoginSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout levelLayout, @NonNull View emptyView,
            @NonNull ImageView backButton, @NonNull NonSwipableViewPager viewPager,
            @NonNull View backgroundView) {
        this.rootView = rootView;
        this.levelLayout = levelLayout;
        this.emptyView = emptyView;
        this.backButton = backButton;
        this.viewPager = viewPager;
        this.backgroundView = backgroundView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginSheetBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so a break out of the labeled block leaves it naming
        // the absent view for the error message.
        int id = R.id.cl_lvl;
        missing: {
            ConstraintLayout levelLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (levelLayout == null) {
                break missing;
            }

            id = R.id.emptyView;
            // A plain View lookup needs no cast, so any view type with this ID is accepted; the
            // same holds for the background view below.
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missing;
            }

            id = R.id.iv_back;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missing;
            }

            id = R.id.login_viewPager;
            NonSwipableViewPager viewPager = (NonSwipableViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missing;
            }

            id = R.id.view_background;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missing;
            }

            // Reached only when all five lookups succeeded; the cast requires the layout root to
            // be a ConstraintLayout.
            return new LoginSheetBinding((ConstraintLayout) rootView, levelLayout, emptyView, backButton,
                    viewPager, backgroundView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoginSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no parent-derived layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets parent supply layout parameters, but inflate returns the layout
        // root itself, which bind needs.
        View root = inflater.inflate(R.layout.activity_bottom_sheet_login, parent, false);
        // A true flag with a null parent fails at addView, so a parent is required whenever
        // attaching is requested.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
