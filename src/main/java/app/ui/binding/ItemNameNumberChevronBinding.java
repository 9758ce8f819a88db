/*
 * Gives typed access to the views of a list item with an image, a name, a number and a right
 * chevron, plus a plain view under dummy_view. inflate loads the layout and passes its root to
 * bind. bind checks the five children in order and builds the binding only when all of them exist.
 * Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ItemNameNumberChevronBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Typed as a plain View because bind stores the dummy_view lookup without a cast.
     */
    public final View viewDummyView;

    public final ImageView viewIvChevronRight;

    public final ImageView viewIvImage;

    public final TextView viewTvName;

    public final TextView viewTvNumber;

    public ItemNameNumberChevronBinding(LinearLayout linearLayout, View view, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.viewDummyView = view;
        this.viewIvChevronRight = imageView;
        this.viewIvImage = imageView2;
        this.viewTvName = textView;
        this.viewTvNumber = textView2;
    }

    /**
     * id is updated before each lookup, so if iv_image is absent the message reports iv_image even
     * though dummy_view and iv_chevron_right were found. The root must be a LinearLayout for the
     * final cast.
     */
    public static ItemNameNumberChevronBinding bind(View view) {
        int id = R.id.dummy_view;
        View dummyView = ViewBindings.findChildViewById(view, id);
        if (dummyView != null) {
            id = R.id.iv_chevron_right;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.iv_image;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.tv_name;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.tv_number;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            return new ItemNameNumberChevronBinding((LinearLayout) view, dummyView, imageView, imageView2, textView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Loads item_name_number_chevron_new without attaching it. The view is added to viewGroup
     * afterwards only when attachToParent is true, so that case requires a non-null viewGroup.
     */
    public static ItemNameNumberChevronBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_name_number_chevron_new, viewGroup, false);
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
