/*
 * Binds the call-help bottom sheet layout, exposing the call and share rows with their icons and
 * labels, the title and subtitle texts, the close button, a card and two divider views. inflate
 * creates the view and delegates to bind, which checks the twelve required children one after
 * another in a fixed order. The binding is constructed only once every lookup has succeeded;
 * otherwise an exception names the first id that was not found.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmera.app.R;

/**
 * Binding class for layout_bottomsheet_call_help.xml
 */
public final class CallHelpBottomSheetBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView callNowImage;
    public final CardView cardView;
    public final ImageView closeButton;
    public final LinearLayout llCallHelp;
    public final LinearLayout llShareWhatsapp;
    public final TextView subtitle;
    public final TextView titleText;
    public final TextView tvCallNow;
    public final TextView tvShareWhatsapp;
    public final View viewDivider;
    public final View viewDivider2;
    public final ImageView whatsapp;

    public CallHelpBottomSheetBinding(ConstraintLayout root,
            ImageView callNowImage, CardView cardView,
            ImageView closeButton, LinearLayout llCallHelp,
            LinearLayout llShareWhatsapp, TextView subtitle,
            TextView titleText, TextView tvCallNow,
            TextView tvShareWhatsapp, View viewDivider,
            View viewDivider2, ImageView whatsapp) {
        this.root = root;
        this.callNowImage = callNowImage;
        this.cardView = cardView;
        this.closeButton = closeButton;
        this.llCallHelp = llCallHelp;
        this.llShareWhatsapp = llShareWhatsapp;
        this.subtitle = subtitle;
        this.titleText = titleText;
        this.tvCallNow = tvCallNow;
        this.tvShareWhatsapp = tvShareWhatsapp;
        this.viewDivider = viewDivider;
        this.viewDivider2 = viewDivider2;
        this.whatsapp = whatsapp;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The inflater is told not to attach, so the returned root is the layout itself; it is added
     * to parent only when attachToParent is true, and parent must then be non-null.
     */
    public static CallHelpBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_bottomsheet_call_help, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Uses a labeled block so each failed lookup can break out to one shared error path while id
     * still holds the id that failed.
     */
    public static CallHelpBottomSheetBinding bind(View view) {
        int id;
        missingId: {
            // Every lookup writes id first; with several views missing, only the earliest in this
            // sequence is reported.
            id = R.id.call_now_image;
            ImageView callNowImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (callNowImage == null) {
                break missingId;
            }
            id = R.id.cardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.close_button;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.ll_call_help;
            LinearLayout llCallHelp = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llCallHelp == null) {
                break missingId;
            }
            id = R.id.ll_share_whatsapp;
            LinearLayout llShareWhatsapp = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llShareWhatsapp == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tv_call_now;
            TextView tvCallNow = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCallNow == null) {
                break missingId;
            }
            id = R.id.tv_share_whatsapp;
            TextView tvShareWhatsapp = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvShareWhatsapp == null) {
                break missingId;
            }
            id = R.id.viewDivider;
            // Dividers are held as plain View, so no cast is applied and a view of any type
            // carrying this id is accepted.
            View viewDivider = ViewBindings.findChildViewById(view, id);
            if (viewDivider == null) {
                break missingId;
            }
            id = R.id.viewDivider2;
            View viewDivider2 = ViewBindings.findChildViewById(view, id);
            if (viewDivider2 == null) {
                break missingId;
            }
            id = R.id.whatsapp;
            ImageView whatsapp = (ImageView) ViewBindings.findChildViewById(view, id);
            if (whatsapp == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order, which matches the lookup order
            // above; swapping two views of the same type here would compile but bind them to the
            // wrong fields.
            return new CallHelpBottomSheetBinding((ConstraintLayout) view,
                    callNowImage, cardView, closeButton, llCallHelp, llShareWhatsapp, subtitle,
                    titleText, tvCallNow, tvShareWhatsapp, viewDivider, viewDivider2, whatsapp);
        }
        // The resource name, not the raw integer id, goes into the message, so the failure points
        // at the id declared in the layout.
        String missingId2 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
