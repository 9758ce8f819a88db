/*
 * Holds the root LinearLayout and icon ImageView of a game card item. inflate loads the layout and
 * bind finds the icon by ID, throwing a NullPointerException with its resource name when it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ItemGameCardBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView ivIcon;

    public ItemGameCardBinding(LinearLayout linearLayout, ImageView imageView) {
        this.rootView = linearLayout;
        this.ivIcon = imageView;
    }

    /**
     * After the icon is found, the root is cast to LinearLayout, so a root of another type throws
     * ClassCastException.
     */
    public static ItemGameCardBinding bind(View view) {
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (imageView != null) {
            return new ItemGameCardBinding((LinearLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_icon)));
    }

    /**
     * attachToParent true needs a non-null viewGroup; inflating with attachToRoot false and then
     * calling addView keeps the parent's layout params while the flag alone decides attachment.
     */
    public static ItemGameCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_game_card, viewGroup, false);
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
