/*
 * Holds direct references to the views of R.layout.layout_tutor_upgrade_pro. inflate builds the
 * tree and passes its root to bind. bind looks up six children by id and throws at the first
 * absent one; otherwise it builds the binding with the LinearLayout root supplied twice, as
 * rootLayout and as containerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class TutorUpgradeProBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final Button contactSalesButton;

    public final ImageView backImage;

    public final TextView descText;

    /**
     * The same object as rootLayout. bind does no id lookup for it, so it can never be the id
     * named in the missing-view error.
     */
    public final LinearLayout containerLayout;

    public final LinearLayout proLayout;

    public final TextView titleText;

    public final TextView doLaterText;

    /**
     * Nothing here checks that rootView and container are the same view; that holds only because
     * bind passes rootView for both.
     */
    public TutorUpgradeProBinding(LinearLayout rootView,
            Button bContactSales, ImageView backView, TextView desc,
            LinearLayout container, LinearLayout llPro, TextView title,
            TextView tvDoLater) {
        this.rootLayout = rootView;
        this.contactSalesButton = bContactSales;
        this.backImage = backView;
        this.descText = desc;
        this.containerLayout = container;
        this.proLayout = llPro;
        this.titleText = title;
        this.doLaterText = tvDoLater;
    }

    @Override
    public LinearLayout getRoot() {
        return  rootLayout;
    }

    public static TutorUpgradeProBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true. Passing false here keeps the
        // returned view the layout's own root, which bind casts to LinearLayout.
        final View root = inflater.inflate(R.layout.layout_tutor_upgrade_pro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TutorUpgradeProBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.b_contact_sales;
            Button bContactSales = ViewBindings.findChildViewById(rootView, id);
            if (bContactSales == null) {
                break missingId;
            }

            id = R.id.backView;
            ImageView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            // The root view itself also serves as the container layout.
            LinearLayout container = (LinearLayout) rootView;

            // The root was already cast to LinearLayout just above, so a root of another type
            // throws ClassCastException there, before ll_pro, title and tv_do_later are checked.
            id = R.id.ll_pro;
            LinearLayout llPro = ViewBindings.findChildViewById(rootView, id);
            if (llPro == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_do_later;
            TextView tvDoLater = ViewBindings.findChildViewById(rootView, id);
            if (tvDoLater == null) {
                break missingId;
            }

            return new TutorUpgradeProBinding((LinearLayout) rootView, bContactSales, backView, desc,
                    container, llPro, title, tvDoLater);
        }
        // For example, with backView found and desc absent, id is R.id.desc at the break and the
        // message ends with id/desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
