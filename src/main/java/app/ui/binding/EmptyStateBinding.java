/*
 * Wraps an already inflated empty-state view made of an image, a title and a description. This
 * class has no inflate method, so the layout is inflated or included elsewhere and its root is
 * passed to bind. bind checks the image, then the description, then the title, and throws naming
 * the first one that is absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.valmera.app.R;

public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final TextView tvEmptyDescription;

    @NonNull
    public final TextView tvEmptyTitle;

    /**
     * The description comes before the title here; both are TextView, so swapping them still
     * compiles and shows the texts in the wrong places.
     */
    public EmptyStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
            @NonNull TextView tvEmptyDescription, @NonNull TextView tvEmptyTitle) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.tvEmptyDescription = tvEmptyDescription;
        this.tvEmptyTitle = tvEmptyTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.tv_empty_description;
            TextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyDescription == null) {
                break missingId;
            }

            id = R.id.tv_empty_title;
            TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) {
                break missingId;
            }

            // The arguments follow the constructor's order, with the description ahead of the
            // title.
            return new EmptyStateBinding((LinearLayout) rootView, ivEmpty, tvEmptyDescription,
                    tvEmptyTitle);
        }
        // Because id is reassigned just before each lookup, it names the absent view. For example,
        // a layout lacking tv_empty_title gets past the image and description and reports
        // tv_empty_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
