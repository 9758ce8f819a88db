/*
 * Exposes the views of a vertical free-content card: a card, a divider, preview and play images,
 * and four text views. inflate loads the layout and passes the root to bind. bind requires all
 * eight children and stops at the first missing one with a NullPointerException naming its ID.
 * getRoot returns the ConstraintLayout root that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class LayoutFreeContentsVerticalBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Found under the ID cardView3, the first lookup bind performs.
     */
    public final CardView viewCardView;

    /**
     * Found under the ID hr_1 and kept as a plain View, since bind stores it without a cast.
     */
    public final View viewDivider;

    public final ImageView ivContentPreview;

    public final ImageView ivPlayIcon;

    public final TextView tvContSubHeading;

    public final TextView tvContTitle;

    public final TextView tvDuration;

    public final TextView tvViewCourse;

    public LayoutFreeContentsVerticalBinding(ConstraintLayout constraintLayout, CardView cardView, View view, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.viewCardView = cardView;
        this.viewDivider = view;
        this.ivContentPreview = imageView;
        this.ivPlayIcon = imageView2;
        this.tvContSubHeading = textView;
        this.tvContTitle = textView2;
        this.tvDuration = textView3;
        this.tvViewCourse = textView4;
    }

    /**
     * Lookups run in a fixed order, cardView3 first and tvViewCourse last, and id tracks the
     * current one. For example, if tvDuration is absent after the six earlier lookups succeed, the
     * exception names tvDuration. The root must be a ConstraintLayout for the final cast to
     * succeed.
     */
    public static LayoutFreeContentsVerticalBinding bind(View view) {
        int id = R.id.cardView3;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
        if (cardView != null) {
            id = R.id.hr_1;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = R.id.ivContentPreview;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.ivPlayIcon;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.tvContSubHeading;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.tvContTitle;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.tvDuration;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    id = R.id.tvViewCourse;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView4 != null) {
                                        // Reached only when every lookup above returned a view;
                                        // the constructor arguments follow the field order, with
                                        // the four text views last.
                                        return new LayoutFreeContentsVerticalBinding((ConstraintLayout) view, cardView, divider, imageView, imageView2, textView, textView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflating with attachToRoot false and then calling addView gives the root the parent's
     * layout params; attachToParent true needs a non-null viewGroup.
     */
    public static LayoutFreeContentsVerticalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_free_contents_vertical, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
