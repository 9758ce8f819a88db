/*
 * Binds a credit info row whose root is a CardView holding a coins layout and two text views. bind
 * requires coins_layout, tv_num_credits and tv_reason in that order and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class RowCreditInfoBinding implements ViewBinding {
    public final LinearLayout coinsLayout;

    public final CardView rootView;

    public final TextView viewTvNumCredits;

    public final TextView viewTvReason;

    public RowCreditInfoBinding(CardView cardView, LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = cardView;
        this.coinsLayout = linearLayout;
        this.viewTvNumCredits = textView;
        this.viewTvReason = textView2;
    }

    /**
     * Example: if tv_reason is missing, id already holds tv_reason when the nested checks end, so
     * getResourceName reports that ID. The root must be a CardView or the final cast throws
     * ClassCastException.
     */
    public static RowCreditInfoBinding bind(View view) {
        int id = R.id.coins_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.tv_num_credits;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.tv_reason;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    return new RowCreditInfoBinding((CardView) view, linearLayout, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Loads row_credit_info without attaching it; attachToParent true then adds the root to
     * viewGroup, which must be non-null.
     */
    public static RowCreditInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.row_credit_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }
}
