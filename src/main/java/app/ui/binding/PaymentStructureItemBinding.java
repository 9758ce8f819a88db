/*
 * Binds a payment-structure list item: edit and delete icons, a name label, an amount-and-EMI
 * label, an auto-status label and the llZenteLixAvailable row. inflate creates the row unattached,
 * adds it to a parent when asked, and passes it to bind. bind looks up six children by ID.
 * llContainer is not looked up, because it is the root itself, so rootView and llContainer hold
 * the same object. A binding is returned only when all six lookups succeed.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.valmera.app.R;

public final class PaymentStructureItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final LinearLayout llZenteLixAvailable;

    /**
     * This is the same object as rootView (see bind), so changes through either field affect one
     * view.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvAutoStructureStatus;

    @NonNull
    public final TextView tvStructureAmountAndEmi;

    @NonNull
    public final TextView tvStructureName;

    /**
     * llContainer is the second LinearLayout parameter after rootView. Both are given the root in
     * bind, so the order matters only for callers that construct this directly.
     */
    public PaymentStructureItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
            @NonNull LinearLayout llZenteLixAvailable, @NonNull LinearLayout llContainer,
            @NonNull TextView tvAutoStructureStatus, @NonNull TextView tvStructureAmountAndEmi,
            @NonNull TextView tvStructureName) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.llZenteLixAvailable = llZenteLixAvailable;
        this.llContainer = llContainer;
        this.tvAutoStructureStatus = tvAutoStructureStatus;
        this.tvStructureAmountAndEmi = tvStructureAmountAndEmi;
        this.tvStructureName = tvStructureName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentStructureItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps root as the row's LinearLayout; bind relies on that for both
        // the root and llContainer.
        View root = inflater.inflate(R.layout.item_payment_settings_structure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentStructureItemBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            // This ID is camelCase while its neighbours are snake_case; copy it exactly.
            id = R.id.llZenteLixAvailable;
            LinearLayout llZenteLixAvailable = ViewBindings.findChildViewById(rootView, id);
            if (llZenteLixAvailable == null) {
                break missingId;
            }

            // This step has no lookup and no null check, and it leaves id unchanged. It cannot
            // fail, and a later failure still reports its own ID.
            LinearLayout llContainer = (LinearLayout) rootView;

            id = R.id.tv_auto_structure_status;
            TextView tvAutoStructureStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoStructureStatus == null) {
                break missingId;
            }

            // The ID tvStructureAmountAndEmi is camelCase, unlike tv_auto_structure_status just
            // above.
            id = R.id.tvStructureAmountAndEmi;
            TextView tvStructureAmountAndEmi = ViewBindings.findChildViewById(rootView, id);
            if (tvStructureAmountAndEmi == null) {
                break missingId;
            }

            id = R.id.tv_structure_name;
            TextView tvStructureName = ViewBindings.findChildViewById(rootView, id);
            if (tvStructureName == null) {
                break missingId;
            }

            // The root is passed twice: once as rootView, and again through llContainer.
            return new PaymentStructureItemBinding((LinearLayout) rootView, ivDelete, ivEdit,
                    llZenteLixAvailable, llContainer, tvAutoStructureStatus, tvStructureAmountAndEmi,
                    tvStructureName);
        }
        // Six lookups can reach this line; id names whichever one came back null, such as
        // tv_structure_name when only the name label is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
