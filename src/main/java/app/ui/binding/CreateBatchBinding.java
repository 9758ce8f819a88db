/*
 * Binds the batch creation screen, whose RelativeLayout root holds a FrameLayout and a toolbar.
 * Both inflate overloads end in bind. bind finds the two children by ID and returns a binding only
 * when both exist; otherwise it throws and names the first ID it could not find.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import co.valmera.app.R;

public final class CreateBatchBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final Toolbar toolbar;

    public CreateBatchBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateBatchBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload uses a null parent and never attaches, so it never touches a parent view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateBatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps root as the layout's own RelativeLayout; it is
        // added to the parent only on request below.
        View root = inflater.inflate(R.layout.activity_create_batch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateBatchBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // The FrameLayout is checked before the toolbar, so a layout lacking both reports
            // frame_layout.
            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a RelativeLayout; a different root type
            // throws ClassCastException.
            return new CreateBatchBinding((RelativeLayout) rootView, frameLayout, toolbar);
        }
        // The message names whichever ID was assigned last before the break, which is the one that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
