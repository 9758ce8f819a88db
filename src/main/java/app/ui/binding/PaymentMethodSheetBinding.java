/*
 * Binds a payment-method bottom sheet. It holds a close icon, a wallet Button, a second option
 * view typed as TextView, and balance and insufficient-funds labels. Both inflate overloads create
 * the LinearLayout tree unattached, add it to a parent when asked, and pass it to bind. bind
 * checks five IDs in order and returns the binding, or throws and names the first ID it could not
 * find.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.valmera.app.R;

public final class PaymentMethodSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This field is a TextView, not a Button, so Button-only methods need a cast.
     */
    @NonNull
    public final TextView btnRzp;

    @NonNull
    public final Button btnWallet;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvAvlBalance;

    @NonNull
    public final TextView tvInsufficientFunds;

    public PaymentMethodSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRzp,
            @NonNull Button btnWallet, @NonNull ImageView ivClose, @NonNull TextView tvAvlBalance,
            @NonNull TextView tvInsufficientFunds) {
        this.rootView = rootView;
        this.btnRzp = btnRzp;
        this.btnWallet = btnWallet;
        this.ivClose = ivClose;
        this.tvAvlBalance = tvAvlBalance;
        this.tvInsufficientFunds = tvInsufficientFunds;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentMethodSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload uses a null parent and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentMethodSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps root as the sheet's LinearLayout rather than the parent;
        // attaching happens just below, only on request.
        View root = inflater.inflate(R.layout.layout_payment_method_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentMethodSheetBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // The order is btn_rzp, btn_wallet, iv_close, tv_avl_balance, tv_insufficient_funds. A
            // sheet lacking iv_close and tv_avl_balance reports iv_close.
            id = R.id.btn_rzp;
            TextView btnRzp = ViewBindings.findChildViewById(rootView, id);
            if (btnRzp == null) {
                break missingId;
            }

            id = R.id.btn_wallet;
            // findChildViewById is generic, so the declared type sets the cast. A view with this
            // ID but not of type Button throws ClassCastException here instead of yielding null.
            Button btnWallet = ViewBindings.findChildViewById(rootView, id);
            if (btnWallet == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_avl_balance;
            TextView tvAvlBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvAvlBalance == null) {
                break missingId;
            }

            id = R.id.tv_insufficient_funds;
            TextView tvInsufficientFunds = ViewBindings.findChildViewById(rootView, id);
            if (tvInsufficientFunds == null) {
                break missingId;
            }

            // The cast requires the sheet's root to be a LinearLayout.
            return new PaymentMethodSheetBinding((LinearLayout) rootView, btnRzp, btnWallet, ivClose,
                    tvAvlBalance, tvInsufficientFunds);
        }
        // The message shows the resource name of the ID that was not found, taken from the last
        // assignment before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
