/*
 * Binds the item_course_subcategory card and exposes the CardView root and one TextView inside it.
 * inflate creates the card detached, optionally adds it to the parent, and calls bind. bind finds
 * the TextView by ID and uses the root itself as the card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class ItemCourseSubcategoryBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView cardSubcategory;

    @NonNull
    public final CardView cardView;

    public ItemCourseSubcategoryBinding(@NonNull CardView rootView,
            @NonNull TextView cardSubcategory, @NonNull CardView cardView) {
        this.rootView = rootView;
        this.cardSubcategory = cardSubcategory;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument form exists, so callers always state the parent and whether to
     * attach. A true flag requires a non-null parent.
     */
    @NonNull
    public static ItemCourseSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_course_subcategory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseSubcategoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.card_subcategory;
            TextView cardSubcategory = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cardSubcategory == null) {
                break missingId;
            }

            // The card is the root, not a looked-up child, so this cast runs only after the
            // TextView has been found.
            CardView cardView = (CardView) rootView;

            // rootView and cardView are the same object, passed once for each field.
            return new ItemCourseSubcategoryBinding(cardView, cardSubcategory, cardView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
