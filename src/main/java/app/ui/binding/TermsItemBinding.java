/*
 * Wraps one terms-and-conditions row: a bullet text and a pointer text under a ConstraintLayout
 * root. inflate creates the row and calls bind, which finds both TextViews by id and throws naming
 * the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class TermsItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView bulletText;

    @NonNull
    public final TextView termsPointerText;

    public TermsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bulletText,
            @NonNull TextView termsPointerText) {
        this.rootView = rootView;
        this.bulletText = bulletText;
        this.termsPointerText = termsPointerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TermsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the row layout params derived from
        // parent; it is attached only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_terms_and_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TermsItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
                {
            // tv_bullet is checked before tv_terms_pointer, so if both are missing, the message
            // names tv_bullet.
            id = R.id.tv_bullet;
            TextView bulletText = ViewBindings.findChildViewById(rootView, id);
            if (bulletText == null) {
                break missingId;
            }

            id = R.id.tv_terms_pointer;
            TextView termsPointerText = ViewBindings.findChildViewById(rootView, id);
            if (termsPointerText == null) {
                break missingId;
            }

            // The root cast happens last, after both lookups pass, so a root that is not a
            // ConstraintLayout throws ClassCastException instead of the missing-id exception.
            return new TermsItemBinding((ConstraintLayout) rootView, bulletText, termsPointerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
