/*
 * Wraps the inflated bottomsheet_otp_verify layout and holds direct references to its input field,
 * image, loading button and text views. inflate builds the view tree and passes its root to bind.
 * bind looks up each required child by id, throws on the first one absent, and otherwise
 * constructs the binding; the constructor only stores references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;
import co.valmera.app.ui.common.view.LoadingButton;

public final class BottomsheetOtpVerifyBinding implements ViewBinding {
  /**
   * When the binding is built by bind, rootView and rlContainer are the same object, because bind
   * passes the cast root for both.
   */
  public final ConstraintLayout rootView;

  public final EditText etEnterOtp;

  public final ImageView ivVerifyBack;

  public final LoadingButton llVerifyOtp;

  public final ConstraintLayout rlContainer;

  public final TextView tvEnterNumberEmail;

  public final TextView tvErrorInfo;

  public final TextView tvLoginHeading;

  public final TextView tvResendCta;

  public final TextView tvSendAgain;

  /**
   * Parameter order differs from field order: rlContainer comes second, right after rootView.
   * Callers must follow this signature, not the field list.
   */
  public BottomsheetOtpVerifyBinding(ConstraintLayout rootView,
      ConstraintLayout rlContainer, EditText etEnterOtp, ImageView ivVerifyBack,
      LoadingButton llVerifyOtp,
      TextView tvEnterNumberEmail, TextView tvErrorInfo,
      TextView tvLoginHeading, TextView tvResendCta,
      TextView tvSendAgain) {
    this.rootView = rootView;
    this.etEnterOtp = etEnterOtp;
    this.ivVerifyBack = ivVerifyBack;
    this.llVerifyOtp = llVerifyOtp;
    this.rlContainer = rlContainer;
    this.tvEnterNumberEmail = tvEnterNumberEmail;
    this.tvErrorInfo = tvErrorInfo;
    this.tvLoginHeading = tvLoginHeading;
    this.tvResendCta = tvResendCta;
    this.tvSendAgain = tvSendAgain;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * inflater is told not to attach so that it returns the inflated root itself rather than parent.
   */
  public static BottomsheetOtpVerifyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_otp_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomsheetOtpVerifyBinding bind(View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not the missing-view exception.
      ConstraintLayout rlContainer = (ConstraintLayout) rootView;

      id = R.id.et_enter_otp;
      // findChildViewById returns null when it finds no matching descendant of rootView, and that
      // null triggers the break.
      EditText etEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (etEnterOtp == null) {
        break missingId;
      }

      id = R.id.iv_verify_back;
      ImageView ivVerifyBack = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyBack == null) {
        break missingId;
      }

      id = R.id.ll_verify_otp;
      LoadingButton llVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyOtp == null) {
        break missingId;
      }

      id = R.id.tv_enter_number_email;
      TextView tvEnterNumberEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterNumberEmail == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_login_heading;
      TextView tvLoginHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHeading == null) {
        break missingId;
      }

      id = R.id.tv_resend_cta;
      TextView tvResendCta = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCta == null) {
        break missingId;
      }

      id = R.id.tv_send_again;
      TextView tvSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAgain == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. rlContainer is passed twice, once for
      // rootView and once for rlContainer.
      return new BottomsheetOtpVerifyBinding(rlContainer, rlContainer, etEnterOtp, ivVerifyBack,
          llVerifyOtp, tvEnterNumberEmail, tvErrorInfo, tvLoginHeading, tvResendCta,
          tvSendAgain);
    }
    // Example: if et_enter_otp is found but iv_verify_back is not, id still holds
    // R.id.iv_verify_back here. getResourceName turns it into its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
