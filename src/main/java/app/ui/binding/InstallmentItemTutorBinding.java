/*
 * Holds typed references to an installment row whose root is a ConstraintLayout. Only bind is
 * offered, so callers must pass an inflated view. bind looks up the duration text, two icons and
 * the title by IDs that end in _tutor, and takes the root itself as layout. It throws a
 * NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class InstallmentItemTutorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from R.id.duration_installment_tutor; the field name lacks the ID's suffix.
   */
  @NonNull
  public final TextView durationInstallment;

  @NonNull
  public final AppCompatImageView ivPaymentInstallmentsIcon;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  /**
   * Refers to the same object as rootView; no lookup is done for it.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvInstallmentTitle;

  public InstallmentItemTutorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView durationInstallment, @NonNull AppCompatImageView ivPaymentInstallmentsIcon,
      @NonNull AppCompatImageView ivRightArrow, @NonNull ConstraintLayout layout,
      @NonNull TextView tvInstallmentTitle) {
    this.rootView = rootView;
    this.durationInstallment = durationInstallment;
    this.ivPaymentInstallmentsIcon = ivPaymentInstallmentsIcon;
    this.ivRightArrow = ivRightArrow;
    this.layout = layout;
    this.tvInstallmentTitle = tvInstallmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallmentItemTutorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All four child IDs carry a _tutor suffix that the field names drop, so a search for the
      // fields' names will not find the IDs.
      id = R.id.duration_installment_tutor;
      TextView durationInstallment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationInstallment == null) {
        break missingId;
      }

      id = R.id.iv_payment_installments_icon_tutor;
      AppCompatImageView ivPaymentInstallmentsIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentInstallmentsIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow_tutor;
      AppCompatImageView ivRightArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      // The root cast falls between two lookups and does not touch id, and it cannot break out, so
      // id stays correct for the title lookup that follows. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_installment_title_tutor;
      TextView tvInstallmentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentTitle == null) {
        break missingId;
      }

      // rootView and layout are given the same object.
      return new InstallmentItemTutorBinding((ConstraintLayout) rootView, durationInstallment,
          ivPaymentInstallmentsIcon, ivRightArrow, layout, tvInstallmentTitle);
    }
    // Converts the failing int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
