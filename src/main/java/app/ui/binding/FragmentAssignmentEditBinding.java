/*
 * Wraps a view tree inflated from R.layout.fragment_assignment_edit and keeps a typed reference to
 * each of its 23 named child views, plus the LinearLayout root, so callers read fields instead of
 * calling findViewById. Both inflate methods build the tree and pass its root to bind. bind looks
 * up every required view in a fixed order and then either builds the binding or throws. All fields
 * are final and set once, and no view is looked up again after construction.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/** View binding for the {@code fragment_assignment_edit} layout. */
public final class FragmentAssignmentEditBinding implements ViewBinding {
  /**
   * The root the binding was made from, cast to LinearLayout in bind; getRoot returns exactly this
   * object.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final Button btnDone;

  @NonNull public final CheckBox cbLateSubmission;

  @NonNull public final CheckBox cbSendSmsDeadline;

  @NonNull public final CheckBox cbSendSmsHomework;

  @NonNull public final EditText etNotes;

  @NonNull public final EditText etTopic;

  @NonNull public final ImageView ivAddRecipient;

  @NonNull public final ImageView ivInfoLate;

  @NonNull public final LinearLayout llAttach;

  @NonNull public final LinearLayout llDateTime;

  @NonNull public final LinearLayout llStartDateTime;

  @NonNull public final LinearLayout llStudents;

  @NonNull public final RecyclerView rvAttachmentsAudio;

  @NonNull public final RecyclerView rvAttachmentsDocs;

  @NonNull public final RecyclerView rvAttachmentsPhotos;

  @NonNull public final TextView tvChangeDeadline;

  @NonNull public final TextView tvLateSubmission;

  @NonNull public final TextView tvSelected;

  @NonNull public final TextView tvSendSmsDeadline;

  @NonNull public final TextView tvSendSmsHomework;

  @NonNull public final TextView tvStartDateLabel;

  @NonNull public final TextView tvStartDateTime;

  @NonNull public final TextView tvSubmissionDateTime;

  public FragmentAssignmentEditBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDone,
      @NonNull CheckBox cbLateSubmission,
      @NonNull CheckBox cbSendSmsDeadline,
      @NonNull CheckBox cbSendSmsHomework,
      @NonNull EditText etNotes,
      @NonNull EditText etTopic,
      @NonNull ImageView ivAddRecipient,
      @NonNull ImageView ivInfoLate,
      @NonNull LinearLayout llAttach,
      @NonNull LinearLayout llDateTime,
      @NonNull LinearLayout llStartDateTime,
      @NonNull LinearLayout llStudents,
      @NonNull RecyclerView rvAttachmentsAudio,
      @NonNull RecyclerView rvAttachmentsDocs,
      @NonNull RecyclerView rvAttachmentsPhotos,
      @NonNull TextView tvChangeDeadline,
      @NonNull TextView tvLateSubmission,
      @NonNull TextView tvSelected,
      @NonNull TextView tvSendSmsDeadline,
      @NonNull TextView tvSendSmsHomework,
      @NonNull TextView tvStartDateLabel,
      @NonNull TextView tvStartDateTime,
      @NonNull TextView tvSubmissionDateTime) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cbLateSubmission = cbLateSubmission;
    this.cbSendSmsDeadline = cbSendSmsDeadline;
    this.cbSendSmsHomework = cbSendSmsHomework;
    this.etNotes = etNotes;
    this.etTopic = etTopic;
    this.ivAddRecipient = ivAddRecipient;
    this.ivInfoLate = ivInfoLate;
    this.llAttach = llAttach;
    this.llDateTime = llDateTime;
    this.llStartDateTime = llStartDateTime;
    this.llStudents = llStudents;
    this.rvAttachmentsAudio = rvAttachmentsAudio;
    this.rvAttachmentsDocs = rvAttachmentsDocs;
    this.rvAttachmentsPhotos = rvAttachmentsPhotos;
    this.tvChangeDeadline = tvChangeDeadline;
    this.tvLateSubmission = tvLateSubmission;
    this.tvSelected = tvSelected;
    this.tvSendSmsDeadline = tvSendSmsDeadline;
    this.tvSendSmsHomework = tvSendSmsHomework;
    this.tvStartDateLabel = tvStartDateLabel;
    this.tvStartDateTime = tvStartDateTime;
    this.tvSubmissionDateTime = tvSubmissionDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, the view under which all the other referenced views were found.
    return rootView;
  }

  @NonNull
  public static FragmentAssignmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: a parent, if given, only supplies layout params for the
    // root. Attaching is done by hand below so that bind always receives the layout's own root
    // rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.fragment_assignment_edit, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing child, a root added just above stays inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAssignmentEditBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for; it is set before each lookup so that, after a break out of
    // the labeled block, it still names the first view that was not found.
    int id;
    // Each lookup breaks out of this block on null, and the block ends in a return, so the code
    // after the block runs only when a view is missing.
    missingId: {
      id = R.id.btn_done;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when no
      // descendant has the ID.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cb_late_submission;
      CheckBox cbLateSubmission = ViewBindings.findChildViewById(rootView, id);
      if (cbLateSubmission == null) {
        break missingId;
      }

      id = R.id.cb_send_sms_deadline;
      CheckBox cbSendSmsDeadline = ViewBindings.findChildViewById(rootView, id);
      if (cbSendSmsDeadline == null) {
        break missingId;
      }

      id = R.id.cb_send_sms_homework;
      CheckBox cbSendSmsHomework = ViewBindings.findChildViewById(rootView, id);
      if (cbSendSmsHomework == null) {
        break missingId;
      }

      id = R.id.et_notes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.et_topic;
      EditText etTopic = ViewBindings.findChildViewById(rootView, id);
      if (etTopic == null) {
        break missingId;
      }

      id = R.id.iv_add_recipient;
      ImageView ivAddRecipient = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRecipient == null) {
        break missingId;
      }

      id = R.id.iv_info_late;
      ImageView ivInfoLate = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoLate == null) {
        break missingId;
      }

      id = R.id.ll_attach;
      LinearLayout llAttach = ViewBindings.findChildViewById(rootView, id);
      if (llAttach == null) {
        break missingId;
      }

      id = R.id.ll_date_time;
      LinearLayout llDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.ll_start_date_time;
      LinearLayout llStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartDateTime == null) {
        break missingId;
      }

      id = R.id.ll_students;
      LinearLayout llStudents = ViewBindings.findChildViewById(rootView, id);
      if (llStudents == null) {
        break missingId;
      }

      // The three attachment lists are read as RecyclerView; a view with this ID but of another
      // class fails here with ClassCastException instead of returning null.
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

      id = R.id.tv_change_deadline;
      TextView tvChangeDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDeadline == null) {
        break missingId;
      }

      id = R.id.tv_late_submission;
      TextView tvLateSubmission = ViewBindings.findChildViewById(rootView, id);
      if (tvLateSubmission == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_send_sms_deadline;
      TextView tvSendSmsDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsDeadline == null) {
        break missingId;
      }

      id = R.id.tv_send_sms_homework;
      TextView tvSendSmsHomework = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsHomework == null) {
        break missingId;
      }

      id = R.id.tv_start_date_label;
      TextView tvStartDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_start_date_time;
      TextView tvStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTime == null) {
        break missingId;
      }

      id = R.id.tv_submission_date_time;
      TextView tvSubmissionDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmissionDateTime == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentAssignmentEditBinding((LinearLayout) rootView,
          btnDone,
          cbLateSubmission,
          cbSendSmsDeadline,
          cbSendSmsHomework,
          etNotes,
          etTopic,
          ivAddRecipient,
          ivInfoLate,
          llAttach,
          llDateTime,
          llStartDateTime,
          llStudents,
          rvAttachmentsAudio,
          rvAttachmentsDocs,
          rvAttachmentsPhotos,
          tvChangeDeadline,
          tvLateSubmission,
          tvSelected,
          tvSendSmsDeadline,
          tvSendSmsHomework,
          tvStartDateLabel,
          tvStartDateTime,
          tvSubmissionDateTime);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // is readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so code that catches
    // a missing view must catch this type. Only the first missing ID is reported, and lookup order
    // decides which: with both et_notes and et_topic absent, the message names et_notes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
