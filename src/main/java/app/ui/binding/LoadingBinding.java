/*
 * Wraps an already inflated loading layout, a LinearLayout root containing the pb_loading
 * ProgressBar. There is no inflate method, so callers pass an existing view to bind, which checks
 * that one child and returns the holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * Binding for a LinearLayout root that contains the ProgressBar with ID pb_loading.
 */
public final class LoadingBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Same object as rootView; bind passes the root for both.
     */
    @NonNull
    public final LinearLayout lrLoading;

    @NonNull
    public final ProgressBar pbLoading;

    public LoadingBinding(@NonNull LinearLayout rootView,
                          @NonNull LinearLayout lrLoading,
                          @NonNull ProgressBar pbLoading) {
        this.rootView = rootView;
        this.lrLoading = lrLoading;
        this.pbLoading = pbLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        // The id is recorded before its lookup so a missing view can be named in the error.
        int id;
        missingId: {
            // The cast runs before the lookup, so a root that is not a LinearLayout throws
            // ClassCastException before pb_loading is checked.
            LinearLayout root = (LinearLayout) rootView;
            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            return new LoadingBinding((LinearLayout) rootView, root, pbLoading);
        }
        // Reached only when pb_loading is absent, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
