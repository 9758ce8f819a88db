/*
 * Gives typed access to the enquiry filter screen: a done button, eight recycler lists and their
 * matching labels under a toolbar. inflate builds R.layout.activity_enquiry_filter detached,
 * optionally adds it to a parent, and calls bind. bind looks up each required child in a fixed
 * order and builds the binding only when all of them exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id. Every field is final
 * and set once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Obtain instances through inflate or bind so that every view has been checked before the
 * constructor stores it.
 */
public final class EnquiryFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Bound from R.id.b_done, whose name differs from this field's name.
   */
  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final RecyclerView rvActivityStatus;

  @NonNull
  public final RecyclerView rvAssignedTo;

  @NonNull
  public final RecyclerView rvClassSub;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvFollowup;

  @NonNull
  public final RecyclerView rvSources;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActivityStatus;

  @NonNull
  public final TextView tvAssignedTo;

  @NonNull
  public final TextView tvClassSub;

  @NonNull
  public final TextView tvDate;

  /**
   * Bound from R.id.tv_enqiury; the field name and the id spelling differ, so a search by one name
   * will not find the other.
   */
  @NonNull
  public final TextView tvEnquiry;

  @NonNull
  public final TextView tvFollowup;

  @NonNull
  public final TextView tvSources;

  @NonNull
  public final TextView tvViewMore;

  @NonNull
  public final TextView tvViewMoreAssigned;

  /**
   * Assigns references only; it relies on bind to have checked each one for null.
   */
  public EnquiryFilterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull LinearLayout llBtnDone, @NonNull RecyclerView rvActivityStatus,
      @NonNull RecyclerView rvAssignedTo, @NonNull RecyclerView rvClassSub,
      @NonNull RecyclerView rvDate, @NonNull RecyclerView rvFollowup, @NonNull RecyclerView rvSources,
      @NonNull RecyclerView rvStatus, @NonNull Toolbar toolbar, @NonNull TextView tvActivityStatus,
      @NonNull TextView tvAssignedTo, @NonNull TextView tvClassSub, @NonNull TextView tvDate,
      @NonNull TextView tvEnquiry, @NonNull TextView tvFollowup, @NonNull TextView tvSources,
      @NonNull TextView tvViewMore, @NonNull TextView tvViewMoreAssigned) {
    this.rootLayout = rootView;
    this.btnDone = btnDone;
    this.llBtnDone = llBtnDone;
    this.rvActivityStatus = rvActivityStatus;
    this.rvAssignedTo = rvAssignedTo;
    this.rvClassSub = rvClassSub;
    this.rvDate = rvDate;
    this.rvFollowup = rvFollowup;
    this.rvSources = rvSources;
    this.rvStatus = rvStatus;
    this.toolbar = toolbar;
    this.tvActivityStatus = tvActivityStatus;
    this.tvAssignedTo = tvAssignedTo;
    this.tvClassSub = tvClassSub;
    this.tvDate = tvDate;
    this.tvEnquiry = tvEnquiry;
    this.tvFollowup = tvFollowup;
    this.tvSources = tvSources;
    this.tvViewMore = tvViewMore;
    this.tvViewMoreAssigned = tvViewMoreAssigned;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Covariant override: returns the RelativeLayout root so callers need no cast.
    return rootLayout;
  }

  @NonNull
  public static EnquiryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnquiryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach, so it returns the layout root itself; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_enquiry_filter, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnquiryFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break jumps to the code after this block with id set to the lookup that failed. Example:
    // if b_done and ll_btn_done are found but rv_activity_status is not, the message names
    // rv_activity_status and no later ids are checked.
    missingId: {
      id = R.id.b_done;
      // findChildViewById returns null when no descendant of the root carries this id, which
      // triggers the break.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.rv_activity_status;
      RecyclerView rvActivityStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityStatus == null) {
        break missingId;
      }

      id = R.id.rv_assigned_to;
      RecyclerView rvAssignedTo = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignedTo == null) {
        break missingId;
      }

      id = R.id.rv_class_sub;
      RecyclerView rvClassSub = ViewBindings.findChildViewById(rootView, id);
      if (rvClassSub == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rv_followup;
      RecyclerView rvFollowup = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowup == null) {
        break missingId;
      }

      id = R.id.rv_sources;
      RecyclerView rvSources = ViewBindings.findChildViewById(rootView, id);
      if (rvSources == null) {
        break missingId;
      }

      id = R.id.rv_status;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_activity_status;
      TextView tvActivityStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityStatus == null) {
        break missingId;
      }

      id = R.id.tv_assigned_to;
      TextView tvAssignedTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedTo == null) {
        break missingId;
      }

      id = R.id.tv_class_sub;
      TextView tvClassSub = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSub == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_enqiury;
      TextView tvEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (tvEnquiry == null) {
        break missingId;
      }

      id = R.id.tv_followup;
      TextView tvFollowup = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowup == null) {
        break missingId;
      }

      id = R.id.tv_sources;
      TextView tvSources = ViewBindings.findChildViewById(rootView, id);
      if (tvSources == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = R.id.tv_view_more_assigned;
      TextView tvViewMoreAssigned = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreAssigned == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast fails with a ClassCastException.
      return new EnquiryFilterBinding((RelativeLayout) rootView, btnDone, llBtnDone,
          rvActivityStatus, rvAssignedTo, rvClassSub, rvDate, rvFollowup, rvSources, rvStatus,
          toolbar, tvActivityStatus, tvAssignedTo, tvClassSub, tvDate, tvEnquiry, tvFollowup,
          tvSources, tvViewMore, tvViewMoreAssigned);
    }
    // Converts the failing numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
