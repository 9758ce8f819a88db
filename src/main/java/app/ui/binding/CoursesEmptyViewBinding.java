/*
 * Wraps a FrameLayout root and three views found beneath it, one ImageView and two TextViews, so
 * callers can set them directly. Only bind is offered, so the caller must supply an
 * already-inflated root. bind looks up the three IDs in order, throws naming the first that is
 * missing, and otherwise builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class CoursesEmptyViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView coursesEmptyImageView;

    @NonNull
    public final TextView coursesEmptySubtitleText;

    @NonNull
    public final TextView coursesEmptyTitleText;

    public CoursesEmptyViewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView coursesEmptyImageView,
            @NonNull TextView coursesEmptySubtitleText, @NonNull TextView coursesEmptyTitleText) {
        this.rootView = rootView;
        this.coursesEmptyImageView = coursesEmptyImageView;
        this.coursesEmptySubtitleText = coursesEmptySubtitleText;
        this.coursesEmptyTitleText = coursesEmptyTitleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * A root of any type other than FrameLayout fails at the cast below, and only after all three
     * lookups pass.
     */
    @NonNull
    public static CoursesEmptyViewBinding bind(@NonNull View rootView) {
        int id;
        // Each break skips the return and lands on the throw, with id still set to the lookup that
        // failed.
        missingId: {
            id = R.id.courses_empty_imageView;
            ImageView coursesEmptyImageView = ViewBindings.findChildViewById(rootView, id);
            if (coursesEmptyImageView == null) {
                break missingId;
            }

            id = R.id.courses__empty_subtitle_text;
            TextView coursesEmptySubtitleText = ViewBindings.findChildViewById(rootView, id);
            if (coursesEmptySubtitleText == null) {
                break missingId;
            }

            id = R.id.courses_empty_title_text;
            TextView coursesEmptyTitleText = ViewBindings.findChildViewById(rootView, id);
            if (coursesEmptyTitleText == null) {
                break missingId;
            }

            return new CoursesEmptyViewBinding((FrameLayout) rootView, coursesEmptyImageView,
                    coursesEmptySubtitleText, coursesEmptyTitleText);
        }
        // For example, a root holding the image and subtitle but not the title reaches here with
        // id equal to R.id.courses_empty_title_text. The message then ends in that ID's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
