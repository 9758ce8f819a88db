/*
 * Binds a bottom sheet for filtering transactions: an apply button, a close icon, a radio group
 * and six radio buttons for date ranges. bind looks each view up by ID, and the binding is built
 * only when all nine are present. Otherwise a NullPointerException names the first missing one.
 * The six buttons and rgFilters are held as separate fields, each set once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class LayoutTransactionFilterBottomSheetBinding implements ViewBinding {
    public final Button applyButton;

    public final ImageView ivClose;

    public final LinearLayout rootView;

    public final RadioButton rbLastFifteen;

    public final RadioButton rbLastQuarter;

    public final RadioButton rbLastSeven;

    public final RadioButton rbLastThirty;

    public final RadioButton rbToday;

    public final RadioButton rbYesterday;

    /**
     * Group found under rg_filters; bind checks it last, after all six buttons.
     */
    public final RadioGroup rgFilters;

    public LayoutTransactionFilterBottomSheetBinding(LinearLayout linearLayout, Button button, ImageView imageView, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, RadioButton radioButton6, RadioGroup radioGroup) {
        this.rootView = linearLayout;
        this.applyButton = button;
        this.ivClose = imageView;
        this.rbLastFifteen = radioButton;
        this.rbLastQuarter = radioButton2;
        this.rbLastSeven = radioButton3;
        this.rbLastThirty = radioButton4;
        this.rbToday = radioButton5;
        this.rbYesterday = radioButton6;
        this.rgFilters = radioGroup;
    }

    /**
     * Checks run in the alphabetical order of the IDs: apply_button, iv_close, the six rb_
     * buttons, then rg_filters. For example, if only rb_today is missing, the message names
     * rb_today, because the lookups before it succeeded and id was set just before its lookup.
     */
    public static LayoutTransactionFilterBottomSheetBinding bind(View view) {
        int id = R.id.apply_button;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.iv_close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.rb_last_fifteen;
                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, id);
                if (radioButton != null) {
                    id = R.id.rb_last_quarter;
                    RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, id);
                    if (radioButton2 != null) {
                        id = R.id.rb_last_seven;
                        RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, id);
                        if (radioButton3 != null) {
                            id = R.id.rb_last_thirty;
                            RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(view, id);
                            if (radioButton4 != null) {
                                id = R.id.rb_today;
                                RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(view, id);
                                if (radioButton5 != null) {
                                    id = R.id.rb_yesterday;
                                    RadioButton radioButton6 = (RadioButton) ViewBindings.findChildViewById(view, id);
                                    if (radioButton6 != null) {
                                        id = R.id.rg_filters;
                                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
                                        if (radioGroup != null) {
                                            // The cast requires the layout's top view to be a
                                            // LinearLayout; otherwise it throws
                                            // ClassCastException.
                                            return new LayoutTransactionFilterBottomSheetBinding((LinearLayout) view, button, imageView, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioGroup);
                                        }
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
     * Inflates without attaching and then adds the root to viewGroup only when attachToParent is
     * true. That case requires a non-null viewGroup, and the parent's layout params apply either
     * way.
     */
    public static LayoutTransactionFilterBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_transaction_filter_bottom_sheet, viewGroup, false);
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
