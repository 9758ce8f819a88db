/*
 * Wraps an existing LinearLayout that contains a ProgressBar. There is no inflate, so the layout
 * comes from elsewhere and its root is passed to bind. bind reuses the root as llContent, looks up
 * only the progress bar, and throws naming its ID if it is absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import co.valmera.app.R;

public final class ProgressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the root in for both.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final ProgressBar progressBar;

    public ProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View rootView) {
        // The root itself doubles as the content layout; only the progress bar is looked up.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before the progress bar is checked.
            LinearLayout llContent = (LinearLayout) rootView;

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ProgressBinding((LinearLayout) rootView, llContent, progressBar);
        }
        // The progress bar is the only lookup, so whenever this line runs id is R.id.progressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
