/*
 * Wraps a category listing header made of a root LinearLayout and the title TextView found under
 * tv_title_category. inflate loads the layout, attaches it only on request, then bind performs the
 * single lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class LayoutCategoryListingBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView viewTvTitleCategory;

    public LayoutCategoryListingBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.viewTvTitleCategory = textView;
    }

    /**
     * Throws NullPointerException with the resource name when the title is missing, and
     * ClassCastException when the root is not a LinearLayout.
     */
    public static LayoutCategoryListingBinding bind(View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_category);
        if (textView != null) {
            return new LayoutCategoryListingBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_title_category)));
    }

    /**
     * The view is added to viewGroup only after inflation, so viewGroup must be non-null when
     * attachToParent is true.
     */
    public static LayoutCategoryListingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_category_listing, viewGroup, false);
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
