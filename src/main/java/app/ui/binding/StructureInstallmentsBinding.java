/*
 * Binds the activity_structure_installments layout: a LinearLayout root containing a header
 * LinearLayout, a Toolbar, a RecyclerView and six TextViews. Callers use inflate, with or without
 * a parent, or call bind on an existing root. bind checks nine IDs in order and throws with the
 * resource name of the first absent one. Otherwise it builds an instance whose final fields hold
 * those nine views plus the cast root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class StructureInstallmentsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final RecyclerView rvStructureInstallments;

    /**
     * This is the androidx appcompat Toolbar, not android.widget.Toolbar. A view of the framework
     * class under this ID fails at the assignment in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvFeeAmount;

    @NonNull
    public final TextView tvNumInstallments;

    @NonNull
    public final TextView tvTaxAmount;

    @NonNull
    public final TextView tvTaxAmountLabel;

    @NonNull
    public final TextView tvTemplateName;

    @NonNull
    public final TextView tvTotalAmount;

    /**
     * Stores the views as given, with parameter order matching the call in bind. Two same-typed
     * arguments swapped at a call site would compile but bind the wrong views.
     */
    public StructureInstallmentsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutHeader, @NonNull RecyclerView rvStructureInstallments,
            @NonNull Toolbar toolbar, @NonNull TextView tvFeeAmount,
            @NonNull TextView tvNumInstallments, @NonNull TextView tvTaxAmount,
            @NonNull TextView tvTaxAmountLabel, @NonNull TextView tvTemplateName,
            @NonNull TextView tvTotalAmount) {
        this.rootView = rootView;
        this.layoutHeader = layoutHeader;
        this.rvStructureInstallments = rvStructureInstallments;
        this.toolbar = toolbar;
        this.tvFeeAmount = tvFeeAmount;
        this.tvNumInstallments = tvNumInstallments;
        this.tvTaxAmount = tvTaxAmount;
        this.tvTaxAmountLabel = tvTaxAmountLabel;
        this.tvTemplateName = tvTemplateName;
        this.tvTotalAmount = tvTotalAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root is neither attached nor given layout parameters
     * from a parent.
     */
    @NonNull
    public static StructureInstallmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StructureInstallmentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attaching off, the inflater returns the layout root itself, which bind needs as its
        // argument.
        View root = inflater.inflate(R.layout.activity_structure_installments, parent, false);
        // Adding happens before bind, so a missing child throws after the root is already in
        // parent. parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StructureInstallmentsBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so the shared throw below always knows which ID
        // failed.
        int id;
        // A break anywhere in this block skips the return and falls through to the throw after it.
        missingId: {
            id = R.id.layout_header;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.rv_structure_installments;
            RecyclerView rvStructureInstallments = ViewBindings.findChildViewById(rootView, id);
            if (rvStructureInstallments == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // findChildViewById returns null when no view under rootView has this ID. A view of
            // another class fails here with ClassCastException instead.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_fee_amount;
            TextView tvFeeAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeAmount == null) {
                break missingId;
            }

            id = R.id.tv_num_installments;
            TextView tvNumInstallments = ViewBindings.findChildViewById(rootView, id);
            if (tvNumInstallments == null) {
                break missingId;
            }

            id = R.id.tv_tax_amount;
            TextView tvTaxAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTaxAmount == null) {
                break missingId;
            }

            id = R.id.tv_tax_amount_label;
            TextView tvTaxAmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTaxAmountLabel == null) {
                break missingId;
            }

            id = R.id.tv_template_name;
            TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
            if (tvTemplateName == null) {
                break missingId;
            }

            id = R.id.tv_total_amount;
            TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            // The cast to LinearLayout comes after all nine lookups, so a root of a different type
            // throws ClassCastException here.
            return new StructureInstallmentsBinding((LinearLayout) rootView, layoutHeader,
                    rvStructureInstallments, toolbar, tvFeeAmount, tvNumInstallments, tvTaxAmount,
                    tvTaxAmountLabel, tvTemplateName, tvTotalAmount);
        }
        // For example, a root holding the first six views but lacking tv_tax_amount_label breaks
        // at the seventh check. The message then ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException, so bind declares no exception and
        // callers decide whether to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
