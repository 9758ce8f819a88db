/*
 * Holds the views of an installment row: a title, a duration label, an icon and a right arrow,
 * plus the row's root under a second name. bind searches for the title, the duration and both
 * images by ID and takes cardRoot from the root itself. It throws a NullPointerException naming
 * the first ID it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InstallmentItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView durationInstallment;

    public final AppCompatImageView paymentInstallmentsIcon;

    public final AppCompatImageView rightArrow;

    /**
     * Same object as root; bind casts the root rather than searching for it.
     */
    public final ConstraintLayout cardRoot;

    public final TextView installmentTitle;

    public InstallmentItemBinding(ConstraintLayout rootView, TextView durationInstallment, AppCompatImageView paymentInstallmentsIcon, AppCompatImageView rightArrow, ConstraintLayout cardRoot, TextView installmentTitle) {
        this.root = rootView;
        this.durationInstallment = durationInstallment;
        this.paymentInstallmentsIcon = paymentInstallmentsIcon;
        this.rightArrow = rightArrow;
        this.cardRoot = cardRoot;
        this.installmentTitle = installmentTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static InstallmentItemBinding bind(View rootView) {
        int id;
        // Lookup order decides which ID is reported when several are missing: duration_installment
        // is checked first and tv_installment_title last.
        missingId: {
            id = R.id.duration_installment;
            TextView durationInstallment = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (durationInstallment == null) {
                break missingId;
            }
            id = R.id.iv_payment_installments_icon;
            AppCompatImageView paymentInstallmentsIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (paymentInstallmentsIcon == null) {
                break missingId;
            }
            id = R.id.iv_right_arrow;
            AppCompatImageView rightArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightArrow == null) {
                break missingId;
            }
            // This cannot fail on a missing ID; a root that is not a ConstraintLayout throws
            // ClassCastException here, after three lookups have passed.
            ConstraintLayout cardRoot = (ConstraintLayout) rootView;

            id = R.id.tv_installment_title;
            TextView installmentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (installmentTitle == null) {
                break missingId;
            }
            return new InstallmentItemBinding((ConstraintLayout) rootView, durationInstallment,
                    paymentInstallmentsIcon, rightArrow, cardRoot, installmentTitle);
        }
        // Reached only through a break; the message carries the full resource name of the ID held
        // in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
