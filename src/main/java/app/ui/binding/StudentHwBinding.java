/*
 * Binds the activity_student_hw layout, giving direct references to its text, input, checkbox,
 * image, container and list views and its toolbar. inflate creates the tree and hands its root to
 * bind, which finds twenty-nine children by id in a fixed order. bind stops with a
 * NullPointerException naming the first id it cannot find. Only when all are present does it cast
 * the root to RelativeLayout and call the constructor, which just stores each reference.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class StudentHwBinding implements ViewBinding {
  /**
   * The same object getRoot returns; the constructor stores the root that bind cast to
   * RelativeLayout.
   */
  public final RelativeLayout rootView;

  /**
   * Declared as a TextView, so only TextView methods apply to it without a cast.
   */
  public final TextView btnSaveStatus;

  public final CheckBox cbNotify;

  public final EditText etRemarks;

  public final ImageView ivDp;

  public final ImageView ivInfo;

  public final LinearLayout llAnswers;

  public final LinearLayout llAttach;

  public final LinearLayout llDetailsView;

  public final LinearLayout llRemindSubmit;

  public final LinearLayout llSaveStatus;

  public final LinearLayout llShowPending;

  public final LinearLayout llSubmittedOn;

  public final RelativeLayout rlStudentCard;

  /**
   * Four separate RecyclerView references. This class attaches no adapter or layout manager to any
   * of them.
   */
  public final RecyclerView rvAnswers;

  public final RecyclerView rvAttachmentsAudio;

  public final RecyclerView rvAttachmentsDocs;

  public final RecyclerView rvAttachmentsPhotos;

  public final Toolbar toolbar;

  public final TextView tvAnswerHeading;

  public final TextView tvAnswersViewLess;

  public final TextView tvAnswersViewMore;

  public final TextView tvApproved;

  public final TextView tvHwStatus;

  public final TextView tvNoAttachments;

  public final TextView tvNotifyStudents;

  public final TextView tvRejected;

  public final TextView tvStudentName;

  public final TextView tvSubmitted;

  public final TextView tvSubmittedOn;

  /**
   * Parameters follow field declaration order exactly, starting with the root. Many share a type,
   * so a swapped pair of TextViews or LinearLayouts still compiles but binds the wrong view.
   */
  public StudentHwBinding(RelativeLayout rootView, TextView btnSaveStatus,
      CheckBox cbNotify, EditText etRemarks, ImageView ivDp,
      ImageView ivInfo, LinearLayout llAnswers, LinearLayout llAttach,
      LinearLayout llDetailsView, LinearLayout llRemindSubmit,
      LinearLayout llSaveStatus, LinearLayout llShowPending,
      LinearLayout llSubmittedOn, RelativeLayout rlStudentCard,
      RecyclerView rvAnswers, RecyclerView rvAttachmentsAudio,
      RecyclerView rvAttachmentsDocs, RecyclerView rvAttachmentsPhotos,
      Toolbar toolbar, TextView tvAnswerHeading,
      TextView tvAnswersViewLess, TextView tvAnswersViewMore,
      TextView tvApproved, TextView tvHwStatus, TextView tvNoAttachments,
      TextView tvNotifyStudents, TextView tvRejected,
      TextView tvStudentName, TextView tvSubmitted,
      TextView tvSubmittedOn) {
    // Only stores references; no view is inflated, shown or changed here.
    this.rootView = rootView;
    this.btnSaveStatus = btnSaveStatus;
    this.cbNotify = cbNotify;
    this.etRemarks = etRemarks;
    this.ivDp = ivDp;
    this.ivInfo = ivInfo;
    this.llAnswers = llAnswers;
    this.llAttach = llAttach;
    this.llDetailsView = llDetailsView;
    this.llRemindSubmit = llRemindSubmit;
    this.llSaveStatus = llSaveStatus;
    this.llShowPending = llShowPending;
    this.llSubmittedOn = llSubmittedOn;
    this.rlStudentCard = rlStudentCard;
    this.rvAnswers = rvAnswers;
    this.rvAttachmentsAudio = rvAttachmentsAudio;
    this.rvAttachmentsDocs = rvAttachmentsDocs;
    this.rvAttachmentsPhotos = rvAttachmentsPhotos;
    this.toolbar = toolbar;
    this.tvAnswerHeading = tvAnswerHeading;
    this.tvAnswersViewLess = tvAnswersViewLess;
    this.tvAnswersViewMore = tvAnswersViewMore;
    this.tvApproved = tvApproved;
    this.tvHwStatus = tvHwStatus;
    this.tvNoAttachments = tvNoAttachments;
    this.tvNotifyStudents = tvNotifyStudents;
    this.tvRejected = tvRejected;
    this.tvStudentName = tvStudentName;
    this.tvSubmitted = tvSubmitted;
    this.tvSubmittedOn = tvSubmittedOn;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The caller then places getRoot()
   * itself.
   */
  public static StudentHwBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StudentHwBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the inflated RelativeLayout itself. A
    // non-null parent still lets LayoutInflater build layout params for that root.
    View root = inflater.inflate(R.layout.activity_student_hw, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No view is kept from a failed attempt. Locals found before the absent one are dropped, and no
   * partly built binding is returned.
   */
  public static StudentHwBinding bind(View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. The first absent view in that
      // order is the one reported, even if later ones are absent too.
      id = R.id.btn_save_status;
      TextView btnSaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveStatus == null) {
        break missingId;
      }

      id = R.id.cb_notify;
      CheckBox cbNotify = ViewBindings.findChildViewById(rootView, id);
      if (cbNotify == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.iv_dp;
      ImageView ivDp = ViewBindings.findChildViewById(rootView, id);
      if (ivDp == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_answers;
      LinearLayout llAnswers = ViewBindings.findChildViewById(rootView, id);
      if (llAnswers == null) {
        break missingId;
      }

      id = R.id.ll_attach;
      LinearLayout llAttach = ViewBindings.findChildViewById(rootView, id);
      if (llAttach == null) {
        break missingId;
      }

      id = R.id.ll_details_view;
      LinearLayout llDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsView == null) {
        break missingId;
      }

      id = R.id.ll_remind_submit;
      LinearLayout llRemindSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llRemindSubmit == null) {
        break missingId;
      }

      id = R.id.ll_save_status;
      LinearLayout llSaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSaveStatus == null) {
        break missingId;
      }

      id = R.id.llShowPending;
      LinearLayout llShowPending = ViewBindings.findChildViewById(rootView, id);
      if (llShowPending == null) {
        break missingId;
      }

      id = R.id.ll_submitted_on;
      LinearLayout llSubmittedOn = ViewBindings.findChildViewById(rootView, id);
      if (llSubmittedOn == null) {
        break missingId;
      }

      id = R.id.rl_student_card;
      RelativeLayout rlStudentCard = ViewBindings.findChildViewById(rootView, id);
      // Example: a layout lacking only rl_student_card passes the first twelve lookups and breaks
      // at this thirteenth one. id then equals R.id.rl_student_card, and that id is reported.
      if (rlStudentCard == null) {
        break missingId;
      }

      id = R.id.rv_answers;
      RecyclerView rvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswers == null) {
        break missingId;
      }

      id = R.id.rv_attachments_audio;
      RecyclerView rvAttachmentsAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachmentsAudio == null) {
        break missingId;
      }

      id = R.id.rv_attachments_docs;
      RecyclerView rvAttachmentsDocs = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachmentsDocs == null) {
        break missingId;
      }

      id = R.id.rv_attachments_photos;
      RecyclerView rvAttachmentsPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachmentsPhotos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The id here is the generic R.id.toolbar, and findChildViewById returns the first matching
      // descendant it finds.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_answer_heading;
      TextView tvAnswerHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerHeading == null) {
        break missingId;
      }

      id = R.id.tv_answers_view_less;
      TextView tvAnswersViewLess = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswersViewLess == null) {
        break missingId;
      }

      id = R.id.tv_answers_view_more;
      TextView tvAnswersViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswersViewMore == null) {
        break missingId;
      }

      id = R.id.tv_approved;
      TextView tvApproved = ViewBindings.findChildViewById(rootView, id);
      if (tvApproved == null) {
        break missingId;
      }

      id = R.id.tv_hw_status;
      TextView tvHwStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHwStatus == null) {
        break missingId;
      }

      id = R.id.tv_no_attachments;
      TextView tvNoAttachments = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAttachments == null) {
        break missingId;
      }

      id = R.id.tv_notify_students;
      TextView tvNotifyStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyStudents == null) {
        break missingId;
      }

      id = R.id.tv_rejected;
      TextView tvRejected = ViewBindings.findChildViewById(rootView, id);
      if (tvRejected == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_submitted;
      TextView tvSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitted == null) {
        break missingId;
      }

      id = R.id.tv_submitted_on;
      // Last of the twenty-nine lookups; passing this check is the only way to reach the
      // constructor call below.
      TextView tvSubmittedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittedOn == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after every lookup. A root of another type that still
      // contains all twenty-nine ids fails here with ClassCastException, not with the missing-view
      // message.
      return new StudentHwBinding((RelativeLayout) rootView, btnSaveStatus, cbNotify, etRemarks,
          ivDp, ivInfo, llAnswers, llAttach, llDetailsView, llRemindSubmit, llSaveStatus,
          llShowPending, llSubmittedOn, rlStudentCard, rvAnswers, rvAttachmentsAudio,
          rvAttachmentsDocs, rvAttachmentsPhotos, toolbar, tvAnswerHeading, tvAnswersViewLess,
          tvAnswersViewMore, tvApproved, tvHwStatus, tvNoAttachments, tvNotifyStudents, tvRejected,
          tvStudentName, tvSubmitted, tvSubmittedOn);
    }
    // getResourceName turns the integer id into its package:type/name form. The message therefore
    // shows, for example, the name for tv_rejected rather than a bare number when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
