/*
 * Binds a time slot item whose root LinearLayout is exposed twice, as rootView and as
 * viewTimeSlotLayout, alongside an icon and a text view. bind requires both children and throws a
 * NullPointerException naming whichever is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ItemSuggestedTimeSlotBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView viewIvTimeSlot;

    /**
     * Same object as rootView: bind passes the root view for both constructor arguments.
     */
    public final LinearLayout viewTimeSlotLayout;

    public final TextView viewTvTimeSlot;

    public ItemSuggestedTimeSlotBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, TextView textView) {
        this.rootView = linearLayout;
        this.viewIvTimeSlot = imageView;
        this.viewTimeSlotLayout = linearLayout2;
        this.viewTvTimeSlot = textView;
    }

    public static ItemSuggestedTimeSlotBinding bind(View view) {
        int id = R.id.ivTimeSlot;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            // A separate textId leaves id at ivTimeSlot until the text lookup fails. id is then
            // updated so the message names tvTimeSlot instead.
            int textId = R.id.tvTimeSlot;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, textId);
            if (textView != null) {
                return new ItemSuggestedTimeSlotBinding(linearLayout, imageView, linearLayout, textView);
            }
            id = textId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Adds the inflated root to viewGroup only when attachToParent is true, which then requires
     * viewGroup to be non-null.
     */
    public static ItemSuggestedTimeSlotBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_suggested_time_slot_live_class, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
