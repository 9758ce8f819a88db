/*
 * Holds direct references to the views of the report_conversation_layout layout under a
 * ConstraintLayout root. The views are a submit button, a description input, a divider, a close
 * icon, a report-type list and three text headings. The only inflate method takes an explicit
 * parent and attach flag and ends in bind. bind looks up the eight children by id in order. It
 * returns an instance only when all are present; otherwise it throws NullPointerException with the
 * first missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.google.android.material.button.MaterialButton;

public final class ReportConversationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final EditText descriptionEdit;

  /**
   * A plain View looked up under hr_1; only generic View methods are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView reportTypeList;

  @NonNull
  public final TextView headDescription;

  @NonNull
  public final TextView headerDescription;

  @NonNull
  public final TextView mainHeading;

  public ReportConversationBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton submitButton, @NonNull EditText descriptionEdit,
      @NonNull View divider, @NonNull ImageView close, @NonNull RecyclerView reportTypeList,
      @NonNull TextView headDescription, @NonNull TextView headerDescription,
      @NonNull TextView mainHeading) {
    this.root = root;
    this.submitButton = submitButton;
    this.descriptionEdit = descriptionEdit;
    this.divider = divider;
    this.close = close;
    this.reportTypeList = reportTypeList;
    this.headDescription = headDescription;
    this.headerDescription = headerDescription;
    this.mainHeading = mainHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReportConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only inflate method here, so callers always decide the parent and attach flag.
    // attachToRoot is false so the parent only supplies layout params. attachToParent true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.report_conversation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportConversationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // The generic lookup is cast here, so a view under btn_submit that is not a MaterialButton
      // throws ClassCastException instead of being reported as missing.
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText descriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.hr_1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rv_report_type;
      RecyclerView reportTypeList = ViewBindings.findChildViewById(rootView, id);
      if (reportTypeList == null) {
        break missingId;
      }

      // tv_head_desc and tv_header_description are separate ids, checked in this order and stored
      // in separate fields.
      id = R.id.tv_head_desc;
      TextView headDescription = ViewBindings.findChildViewById(rootView, id);
      if (headDescription == null) {
        break missingId;
      }

      id = R.id.tv_header_description;
      TextView headerDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerDescription == null) {
        break missingId;
      }

      id = R.id.tv_main_heading;
      TextView mainHeading = ViewBindings.findChildViewById(rootView, id);
      if (mainHeading == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast needs the root to be a
      // ConstraintLayout.
      return new ReportConversationBinding((ConstraintLayout) rootView, submitButton, descriptionEdit,
          divider, close, reportTypeList, headDescription, headerDescription, mainHeading);
    }
    // id still names the failed lookup. For example, an absent rv_report_type stops the block
    // there, and the message ends with a name of the form package:id/rv_report_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
