/*
 * Binds the enquiry details layout to typed references for its root RelativeLayout and twenty-six
 * children. These include text inputs, three NoDefaultSpinner views, date and selection labels, an
 * SMS checkbox and the done button with its container. inflate builds the tree against an optional
 * parent and passes the inflated root to bind. bind looks up each child in a fixed order and
 * either returns a binding whose final fields point into that tree, or throws naming the first id
 * it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;
import co.valmera.app.ui.custom.NoDefaultSpinner;

public final class FragmentEnquiryDetailsBinding implements ViewBinding {
  /**
   * The same object that bind received as rootView, cast to RelativeLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Filled from the view with id b_done, so the field name and the id differ.
   */
  @NonNull
  public final Button btnDone;

  @NonNull
  public final CheckBox cbSendSms;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSubject;

  @NonNull
  public final ImageView ivAddLead;

  @NonNull
  public final ImageView ivPickContact;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final LinearLayout llLead;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSubject;

  /**
   * This field and the next two are typed as NoDefaultSpinner, so the views with these ids must be
   * instances of that class. An ordinary Spinner at one of these ids fails the typed assignment in
   * bind.
   */
  @NonNull
  public final NoDefaultSpinner spinnerEnquiryStatus;

  @NonNull
  public final NoDefaultSpinner spinnerFollowupType;

  @NonNull
  public final NoDefaultSpinner spinnerSource;

  @NonNull
  public final TextView tvEnquiryDate;

  @NonNull
  public final TextView tvLeadName;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvSelectEnquiry;

  @NonNull
  public final TextView tvSelectEnquiryStatus;

  @NonNull
  public final TextView tvSelectFollowUp;

  @NonNull
  public final TextView tvSelectFollowupDate;

  @NonNull
  public final TextView tvSelectFollowupType;

  @NonNull
  public final TextView tvSelectSource;

  @NonNull
  public final TextView tvSendSms;

  /**
   * bind calls this only after every lookup has succeeded, so a binding built through bind holds
   * no null field. Many neighbouring parameters share a type, such as the eleven TextViews at the
   * end. A reordering here would still compile but would bind fields to the wrong views.
   */
  public FragmentEnquiryDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull CheckBox cbSendSms, @NonNull EditText etName, @NonNull EditText etNotes,
      @NonNull EditText etPhone, @NonNull EditText etSubject, @NonNull ImageView ivAddLead,
      @NonNull ImageView ivPickContact, @NonNull LinearLayout llBtnDone,
      @NonNull LinearLayout llLead, @NonNull LinearLayout llName, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llSubject, @NonNull NoDefaultSpinner spinnerEnquiryStatus,
      @NonNull NoDefaultSpinner spinnerFollowupType, @NonNull NoDefaultSpinner spinnerSource,
      @NonNull TextView tvEnquiryDate, @NonNull TextView tvLeadName, @NonNull TextView tvSelectDate,
      @NonNull TextView tvSelectEnquiry, @NonNull TextView tvSelectEnquiryStatus,
      @NonNull TextView tvSelectFollowUp, @NonNull TextView tvSelectFollowupDate,
      @NonNull TextView tvSelectFollowupType, @NonNull TextView tvSelectSource,
      @NonNull TextView tvSendSms) {
    this.root = rootView;
    this.btnDone = btnDone;
    this.cbSendSms = cbSendSms;
    this.etName = etName;
    this.etNotes = etNotes;
    this.etPhone = etPhone;
    this.etSubject = etSubject;
    this.ivAddLead = ivAddLead;
    this.ivPickContact = ivPickContact;
    this.llBtnDone = llBtnDone;
    this.llLead = llLead;
    this.llName = llName;
    this.llPhone = llPhone;
    this.llSubject = llSubject;
    this.spinnerEnquiryStatus = spinnerEnquiryStatus;
    this.spinnerFollowupType = spinnerFollowupType;
    this.spinnerSource = spinnerSource;
    this.tvEnquiryDate = tvEnquiryDate;
    this.tvLeadName = tvLeadName;
    this.tvSelectDate = tvSelectDate;
    this.tvSelectEnquiry = tvSelectEnquiry;
    this.tvSelectEnquiryStatus = tvSelectEnquiryStatus;
    this.tvSelectFollowUp = tvSelectFollowUp;
    this.tvSelectFollowupDate = tvSelectFollowupDate;
    this.tvSelectFollowupType = tvSelectFollowupType;
    this.tvSelectSource = tvSelectSource;
    this.tvSendSms = tvSendSms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEnquiryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root, not parent. parent only
    // supplies the context for resolving the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_enquiry_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnquiryDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, skipping the return, and id
    // still holds the id that failed. With both et_name and tv_send_sms missing, only et_name is
    // reported, because it is looked up first.
    missingId: {
      // The first lookup uses b_done, not a name like btn_done; renaming the id in the layout
      // without changing this line makes every bind fail here.
      id = R.id.b_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cb_send_sms;
      CheckBox cbSendSms = ViewBindings.findChildViewById(rootView, id);
      if (cbSendSms == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_notes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_subject;
      EditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.iv_add_lead;
      ImageView ivAddLead = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLead == null) {
        break missingId;
      }

      id = R.id.iv_pick_contact;
      ImageView ivPickContact = ViewBindings.findChildViewById(rootView, id);
      if (ivPickContact == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.ll_lead;
      LinearLayout llLead = ViewBindings.findChildViewById(rootView, id);
      if (llLead == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_subject;
      LinearLayout llSubject = ViewBindings.findChildViewById(rootView, id);
      if (llSubject == null) {
        break missingId;
      }

      // The three spinner lookups differ only in id. A layout that swaps their ids binds each
      // field to another spinner without any error.
      id = R.id.spinner_enquiry_status;
      NoDefaultSpinner spinnerEnquiryStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEnquiryStatus == null) {
        break missingId;
      }

      id = R.id.spinner_followup_type;
      NoDefaultSpinner spinnerFollowupType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFollowupType == null) {
        break missingId;
      }

      id = R.id.spinner_source;
      NoDefaultSpinner spinnerSource = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSource == null) {
        break missingId;
      }

      id = R.id.tv_enquiry_date;
      TextView tvEnquiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEnquiryDate == null) {
        break missingId;
      }

      id = R.id.tv_lead_name;
      TextView tvLeadName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadName == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_select_enquiry;
      TextView tvSelectEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEnquiry == null) {
        break missingId;
      }

      id = R.id.tv_select_enquiry_status;
      TextView tvSelectEnquiryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEnquiryStatus == null) {
        break missingId;
      }

      // tv_select_follow_up and tv_select_followup_date are distinct ids that fill
      // tvSelectFollowUp and tvSelectFollowupDate respectively; the spelling of follow_up versus
      // followup must match the layout exactly.
      id = R.id.tv_select_follow_up;
      TextView tvSelectFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFollowUp == null) {
        break missingId;
      }

      id = R.id.tv_select_followup_date;
      TextView tvSelectFollowupDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFollowupDate == null) {
        break missingId;
      }

      id = R.id.tv_select_followup_type;
      TextView tvSelectFollowupType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFollowupType == null) {
        break missingId;
      }

      id = R.id.tv_select_source;
      TextView tvSelectSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSource == null) {
        break missingId;
      }

      id = R.id.tv_send_sms;
      TextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups are non-null. The cast throws ClassCastException
      // if the inflated root is not a RelativeLayout.
      return new FragmentEnquiryDetailsBinding((RelativeLayout) rootView, btnDone, cbSendSms, etName,
          etNotes, etPhone, etSubject, ivAddLead, ivPickContact, llBtnDone, llLead, llName, llPhone,
          llSubject, spinnerEnquiryStatus, spinnerFollowupType, spinnerSource, tvEnquiryDate,
          tvLeadName, tvSelectDate, tvSelectEnquiry, tvSelectEnquiryStatus, tvSelectFollowUp,
          tvSelectFollowupDate, tvSelectFollowupType, tvSelectSource, tvSendSms);
    }
    // getResourceName gives the full name in the form package:id/entry. The exception message
    // therefore names the missing view, for example id/b_done, instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
