/*
 * Wraps the views of a fixed course card: a close icon, thumbnail, info layout, title, price and
 * buy-now label. bind casts the root to ConstraintLayout before any lookup and stores it as both
 * root and cardContainer. It then finds six children by ID, stopping at the first absent one to
 * throw a NullPointerException with that ID's resource name. Callers pass an already inflated view
 * to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FixedCardBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Same object as root; no child lookup produces it.
     */
    public final ConstraintLayout cardContainer;

    public final ImageView closeIcon;

    public final ImageView courseThumbnail;

    public final LinearLayout courseInfo;

    public final TextView buyNow;

    public final TextView coursePrice;

    public final TextView courseTitle;

    public FixedCardBinding(ConstraintLayout rootView, ConstraintLayout cardContainer, ImageView closeIcon, ImageView courseThumbnail, LinearLayout courseInfo, TextView buyNow, TextView coursePrice, TextView courseTitle) {
        this.root = rootView;
        this.cardContainer = cardContainer;
        this.closeIcon = closeIcon;
        this.courseThumbnail = courseThumbnail;
        this.courseInfo = courseInfo;
        this.buyNow = buyNow;
        this.coursePrice = coursePrice;
        this.courseTitle = courseTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FixedCardBinding bind(View rootView) {
        // The cast happens before the labeled block, so a root of the wrong type fails with
        // ClassCastException before any child is checked.
        ConstraintLayout cardContainer = (ConstraintLayout) rootView;

        int id;
        // On a break, id still holds the failing ID, which the code after the block uses.
        missingId: {
            id = R.id.iv_close_fixed_card;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.iv_course_thumbnail_fixed_card;
            ImageView courseThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (courseThumbnail == null) {
                break missingId;
            }
            id = R.id.ll_course_info_fixed_card;
            LinearLayout courseInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (courseInfo == null) {
                break missingId;
            }
            id = R.id.tv_buy_now_fixed_card;
            TextView buyNow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buyNow == null) {
                break missingId;
            }
            id = R.id.tv_course_price_fixed_card;
            TextView coursePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (coursePrice == null) {
                break missingId;
            }
            id = R.id.tv_course_title_fixed_card;
            TextView courseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (courseTitle == null) {
                break missingId;
            }
            // root and cardContainer receive the same view.
            return new FixedCardBinding((ConstraintLayout) rootView, cardContainer, closeIcon,
                    courseThumbnail, courseInfo, buyNow, coursePrice, courseTitle);
        }
        // Reached only through a break; the message names the first missing ID by its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
