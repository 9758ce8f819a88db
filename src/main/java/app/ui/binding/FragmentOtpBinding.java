/*
 * Gives typed, final access to the required views of the fragment_otp layout. inflate builds the
 * tree from that resource and passes its root to bind. bind finds twelve children by id in a fixed
 * order and reports the first absent one by resource name; otherwise it builds the binding with
 * the root cast to ScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;
import co.valmera.app.ui.common.view.LoadingButton;

public final class FragmentOtpBinding implements ViewBinding {
  public final ScrollView rootView;

  public final EditText etEnterOtp;

  /**
   * Bound from the id frame1, so the field name does not match the id; follow this lookup when
   * tracing the field back to the layout.
   */
  public final ConstraintLayout frame;

  public final ImageView ivOrSign;

  public final LinearLayoutCompat llLoginIssue;

  /**
   * Typed as the app's LoadingButton; the view under ll_verify_otp must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  public final LoadingButton llVerifyOtp;

  public final TextView tvClickHere;

  public final TextView tvEnterNumberEmail;

  public final TextView tvErrorInfo;

  public final TextView tvLoginHeading;

  public final TextView tvResendCta;

  public final TextView tvRetryViaCall;

  public final TextView tvSendAgain;

  /**
   * Stores arguments as given, with no null checks; objects made by bind always have every field
   * set.
   */
  public FragmentOtpBinding(ScrollView rootView, EditText etEnterOtp, ConstraintLayout frame,
      ImageView ivOrSign, LinearLayoutCompat llLoginIssue, LoadingButton llVerifyOtp,
      TextView tvClickHere, TextView tvEnterNumberEmail, TextView tvErrorInfo,
      TextView tvLoginHeading, TextView tvResendCta, TextView tvRetryViaCall,
      TextView tvSendAgain) {
    this.rootView = rootView;
    this.etEnterOtp = etEnterOtp;
    this.frame = frame;
    this.ivOrSign = ivOrSign;
    this.llLoginIssue = llLoginIssue;
    this.llVerifyOtp = llVerifyOtp;
    this.tvClickHere = tvClickHere;
    this.tvEnterNumberEmail = tvEnterNumberEmail;
    this.tvErrorInfo = tvErrorInfo;
    this.tvLoginHeading = tvLoginHeading;
    this.tvResendCta = tvResendCta;
    this.tvRetryViaCall = tvRetryViaCall;
    this.tvSendAgain = tvSendAgain;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same contract as in the other bindings: parent supplies layout params to the inflater, and it
   * must be non-null when attachToParent is true because of the addView call.
   */
  public static FragmentOtpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All twelve lookups run before the root is touched. The ScrollView cast happens only in the
   * return, so a wrong root type shows up as ClassCastException only when every child was found.
   */
  public static FragmentOtpBinding bind(View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_enter_otp;
      EditText etEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (etEnterOtp == null) {
        break missingId;
      }

      id = R.id.frame1;
      ConstraintLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // Resource names are case-sensitive, so the layout must spell this id with the capital S
      // exactly as written here.
      id = R.id.iv_or_Sign;
      ImageView ivOrSign = ViewBindings.findChildViewById(rootView, id);
      if (ivOrSign == null) {
        break missingId;
      }

      id = R.id.ll_login_issue;
      LinearLayoutCompat llLoginIssue = ViewBindings.findChildViewById(rootView, id);
      if (llLoginIssue == null) {
        break missingId;
      }

      id = R.id.ll_verify_otp;
      LoadingButton llVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyOtp == null) {
        break missingId;
      }

      id = R.id.tv_click_here;
      TextView tvClickHere = ViewBindings.findChildViewById(rootView, id);
      if (tvClickHere == null) {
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

      id = R.id.tv_retry_via_call;
      TextView tvRetryViaCall = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryViaCall == null) {
        break missingId;
      }

      id = R.id.tv_send_again;
      TextView tvSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAgain == null) {
        break missingId;
      }

      return new FragmentOtpBinding((ScrollView) rootView, etEnterOtp, frame, ivOrSign,
          llLoginIssue, llVerifyOtp, tvClickHere, tvEnterNumberEmail, tvErrorInfo, tvLoginHeading,
          tvResendCta, tvRetryViaCall, tvSendAgain);
    }
    // For example, if tv_error_info is the first absent view, the message ends in id/tv_error_info
    // even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
