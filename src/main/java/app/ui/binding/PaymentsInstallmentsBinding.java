/*
 * Holds typed references to the views of the activity_payments_installments layout: a toolbar, a
 * button, a header row, a RecyclerView and ten TextViews. An inflate overload inflates that layout
 * and passes the tree to bind, which checks fourteen children in a fixed order. It either builds a
 * binding with final fields or throws naming the first absent id. getRoot returns the LinearLayout
 * at the top of the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class PaymentsInstallmentsBinding implements ViewBinding {
    public final Button btnDone;
    public final LinearLayout layoutHeader;
    /**
     * Top of the inflated tree; bind casts its argument to LinearLayout for this field rather than
     * looking it up.
     */
    public final LinearLayout rootLayout;
    public final RecyclerView rvFeeRecordInstalments;
    public final Toolbar toolbar;
    public final TextView tvFeeRecordAddInstalment;
    public final TextView tvFeeRecordAmountPaid;
    public final TextView tvFeeRecordDiscount;
    public final TextView tvFeeRecordDiscountedAmount;
    public final TextView tvFeeRecordName;
    public final TextView tvFeeRecordStudentName;
    public final TextView tvFeeRecordTaxHeading;
    public final TextView tvFeeRecordTaxValue;
    public final TextView tvFeeRecordTotalFee;
    public final TextView tvFeeRecordTotalStructureFee;

    /**
     * Parameters are matched by position, and two LinearLayouts and ten TextViews share types. A
     * reordered call in bind therefore compiles but can bind, say, tvFeeRecordDiscount to the view
     * meant for the amount paid.
     */
    public PaymentsInstallmentsBinding(LinearLayout linearLayout, Button button, LinearLayout linearLayout2, RecyclerView recyclerView, Toolbar toolbar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10) {
        this.rootLayout = linearLayout;
        this.btnDone = button;
        this.layoutHeader = linearLayout2;
        this.rvFeeRecordInstalments = recyclerView;
        this.toolbar = toolbar;
        this.tvFeeRecordAddInstalment = textView;
        this.tvFeeRecordAmountPaid = textView2;
        this.tvFeeRecordDiscount = textView3;
        this.tvFeeRecordDiscountedAmount = textView4;
        this.tvFeeRecordName = textView5;
        this.tvFeeRecordStudentName = textView6;
        this.tvFeeRecordTaxHeading = textView7;
        this.tvFeeRecordTaxValue = textView8;
        this.tvFeeRecordTotalFee = textView9;
        this.tvFeeRecordTotalStructureFee = textView10;
    }

    @Override // a7.ViewBinding
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates detached with no parent, so the caller must attach the returned root itself.
     */
    public static PaymentsInstallmentsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches; addView does, and only when attachToParent is true. In that case
     * viewGroup must be non-null, or addView throws a NullPointerException.
     */
    public static PaymentsInstallmentsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_payments_installments, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The button is looked up under R.id.b_done, not btn_done, so the layout must use that id.
     * Each lookup searches the descendants of view, and id is reassigned before every lookup so
     * that the final throw reports the one that came back null. Example: if the button, header,
     * list and toolbar are found but tv_fee_record_add_instalment is missing, id is left at that
     * value and the message names it.
     */
    public static PaymentsInstallmentsBinding bind(View view) {
        int id = R.id.b_done;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.layout_header;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.rv_fee_record_instalments;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {
                        id = R.id.tv_fee_record_add_instalment;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.tv_fee_record_amount_paid;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.tv_fee_record_discount;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    id = R.id.tv_fee_record_discounted_amount;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView4 != null) {
                                        id = R.id.tv_fee_record_name;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView5 != null) {
                                            id = R.id.tv_fee_record_student_name;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView6 != null) {
                                                id = R.id.tv_fee_record_tax_heading;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView7 != null) {
                                                    id = R.id.tv_fee_record_tax_value;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView8 != null) {
                                                        id = R.id.tv_fee_record_total_fee;
                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView9 != null) {
                                                            id = R.id.tv_fee_record_total_structure_fee;
                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView10 != null) {
                                                                // All fourteen children were found. The root cast
                                                                // throws ClassCastException if view is not a
                                                                // LinearLayout.
                                                                return new PaymentsInstallmentsBinding((LinearLayout) view, button, linearLayout, recyclerView, toolbar, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reaching this line means the last lookup attempted returned null; its id is converted to
        // the full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
