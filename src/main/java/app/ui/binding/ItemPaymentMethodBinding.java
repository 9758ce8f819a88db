/*
 * Binds one payment-method row: a ConstraintLayout that holds an icon, a selection-marker image
 * and a type label. inflate builds the row detached, adds it to the parent only when asked, and
 * hands the root to bind. bind looks up the three children by ID and throws a NullPointerException
 * naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPaymentMethod;

    @NonNull
    public final ImageView selectedItem;

    @NonNull
    public final TextView tvPaymentType;

    public ItemPaymentMethodBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivPaymentMethod, @NonNull ImageView selectedItem,
            @NonNull TextView tvPaymentType) {
        this.rootView = rootView;
        this.ivPaymentMethod = ivPaymentMethod;
        this.selectedItem = selectedItem;
        this.tvPaymentType = tvPaymentType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when attachToParent is true, so the view returned is the row
        // and not the parent. A true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.item_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order. For example, with both images present but tv_payment_type
            // absent, id ends as R.id.tv_payment_type and the message names it.
            id = R.id.iv_payment_method;
            ImageView ivPaymentMethod = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPaymentMethod == null) {
                break missingId;
            }

            id = R.id.selected_item;
            ImageView selectedItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (selectedItem == null) {
                break missingId;
            }

            id = R.id.tv_payment_type;
            TextView tvPaymentType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentType == null) {
                break missingId;
            }

            // The ConstraintLayout cast applies to the root only, and nothing checks it
            // beforehand.
            return new ItemPaymentMethodBinding((ConstraintLayout) rootView, ivPaymentMethod,
                    selectedItem, tvPaymentType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
