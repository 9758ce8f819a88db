/*
 * Wraps an existing ConstraintLayout that holds a logo ImageView and a messages TextView. There is
 * only bind, so the layout is inflated elsewhere. bind finds both children, returns the binding,
 * or throws naming the first absent ID.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmera.app.R;

public final class TutorLogoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTutorLogo;

    @NonNull
    public final TextView tvMessages;

    public TutorLogoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTutorLogo,
            @NonNull TextView tvMessages) {
        this.rootView = rootView;
        this.ivTutorLogo = ivTutorLogo;
        this.tvMessages = tvMessages;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorLogoBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // The logo is checked first, so a layout missing both views reports ivTutorLogo.
            id = R.id.ivTutorLogo;
            ImageView ivTutorLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivTutorLogo == null) {
                break missingId;
            }

            id = R.id.tvMessages;
            TextView tvMessages = ViewBindings.findChildViewById(rootView, id);
            if (tvMessages == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new TutorLogoBinding((ConstraintLayout) rootView, ivTutorLogo, tvMessages);
        }
        // id holds whichever of the two IDs was being looked up when the break happened.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
