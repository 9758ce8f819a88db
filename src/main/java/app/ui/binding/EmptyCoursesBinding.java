/*
 * Provides typed references to an empty-state layout with an image, a title, a subtitle and one
 * button. bind checks the four child IDs in order and throws with the name of the first one that
 * is absent. It has no inflate method, so callers inflate the layout themselves and pass its root
 * to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyCoursesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button emptyButton;

    public EmptyCoursesBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImage,
            @NonNull TextView subtitleText, @NonNull TextView titleText,
            @NonNull Button emptyButton) {
        this.rootView = rootView;
        this.emptyImage = emptyImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.emptyButton = emptyButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyCoursesBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a lookup fails and control breaks out, the
        // message names the view that was not found.
        int id = R.id.courses_empty_imageView;
        missing: {
            ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missing;
            }

            id = R.id.courses__empty_subtitle_text;
            // The ID constant is used exactly as declared in the resources; a layout using any
            // other name for this view fails this lookup.
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missing;
            }

            id = R.id.courses_empty_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missing;
            }

            id = R.id.empty_button;
            Button emptyButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (emptyButton == null) {
                break missing;
            }

            // Reached only after all four lookups succeed; the cast requires the layout root to be
            // a LinearLayout.
            return new EmptyCoursesBinding((LinearLayout) rootView, emptyImage, subtitleText, titleText,
                    emptyButton);
        }
        // getResourceName gives the package:type/entry form of the absent ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
