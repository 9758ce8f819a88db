/*
 * Gives typed access to the views of one enquiry list row, whose RelativeLayout root holds images,
 * text views, nested layouts, two dividers and an included footer. inflate creates the row from
 * its layout and calls bind. bind finds fifteen child views by id in a fixed order and wraps the
 * footer view in a SimpleViewBinding. It returns a binding only when every lookup has succeeded;
 * otherwise it throws, naming the first missing id. Callers fill the row through the public final
 * fields, which are never reassigned after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class EnquiryItemBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView civEnquiryStatus;

  /**
   * Holds a SimpleViewBinding built over the view found at common_footer_layout, rather than that
   * view itself.
   */
  public final SimpleViewBinding commonFooter;

  public final ImageView ivSelected;

  public final RelativeLayout llEnquiryItemParent;

  public final LinearLayout llItem;

  public final RelativeLayout rlSelected;

  public final TextView tvDateTime;

  public final TextView tvEnquiryStatus;

  public final TextView tvFollowupStatusUpdate;

  public final TextView tvFollowupType;

  public final TextView tvName;

  public final TextView tvSubject;

  public final TextView tvViewBatches;

  /**
   * Typed as a plain View, like viewDivider, so bind does no cast here and any view class with
   * this id fits.
   */
  public final View vEnquiryDivider;

  public final View viewDivider;

  /**
   * Stores the views as given without checking them; only bind guarantees that each one is
   * non-null.
   */
  public EnquiryItemBinding(RelativeLayout rootView, ImageView civEnquiryStatus,
      SimpleViewBinding commonFooter, ImageView ivSelected,
      RelativeLayout llEnquiryItemParent, LinearLayout llItem,
      RelativeLayout rlSelected, TextView tvDateTime,
      TextView tvEnquiryStatus, TextView tvFollowupStatusUpdate,
      TextView tvFollowupType, TextView tvName, TextView tvSubject,
      TextView tvViewBatches, View vEnquiryDivider, View viewDivider) {
    this.rootView = rootView;
    this.civEnquiryStatus = civEnquiryStatus;
    this.commonFooter = commonFooter;
    this.ivSelected = ivSelected;
    this.llEnquiryItemParent = llEnquiryItemParent;
    this.llItem = llItem;
    this.rlSelected = rlSelected;
    this.tvDateTime = tvDateTime;
    this.tvEnquiryStatus = tvEnquiryStatus;
    this.tvFollowupStatusUpdate = tvFollowupStatusUpdate;
    this.tvFollowupType = tvFollowupType;
    this.tvName = tvName;
    this.tvSubject = tvSubject;
    this.tvViewBatches = tvViewBatches;
    this.vEnquiryDivider = vEnquiryDivider;
    this.viewDivider = viewDivider;
  }

  @Override
  public RelativeLayout getRoot() {
    // Returns the root passed to the constructor; for a binding made by inflate, attachToParent
    // may already have added this view to the parent.
    return rootView;
  }

  /**
   * There is no overload without a parent here, so callers pass the RecyclerView or other
   * container, usually with attachToParent false.
   */
  public static EnquiryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the row's layout params from
    // that parent while leaving the attaching to the next step; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_enquiry_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EnquiryItemBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order decides which id is reported: if both tv_date_time and tv_name are missing,
    // the break happens at tv_date_time and the error names it.
    missingId: {
      id = R.id.civ_enquiry_status;
      ImageView civEnquiryStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (civEnquiryStatus == null) {
        break missingId;
      }

      id = R.id.common_footer_layout;
      // Looked up as a plain View because it is handed on to SimpleViewBinding.bind; the null
      // check comes first so that call never receives null.
      View commonFooter = ViewBindings.findChildViewById(rootView, id);
      if (commonFooter == null) {
        break missingId;
      }
      SimpleViewBinding binding_commonFooter = SimpleViewBinding.bind(commonFooter);

      id = R.id.iv_selected;
      ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ll_enquiryItem_parent;
      // This cast requires the view with this id to be a RelativeLayout; a different class throws
      // ClassCastException instead of taking the missing-view path.
      RelativeLayout llEnquiryItemParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEnquiryItemParent == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.rl_selected;
      RelativeLayout rlSelected = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSelected == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_enquiry_status;
      TextView tvEnquiryStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnquiryStatus == null) {
        break missingId;
      }

      id = R.id.tv_followup_status_update;
      TextView tvFollowupStatusUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollowupStatusUpdate == null) {
        break missingId;
      }

      id = R.id.tv_followup_type;
      TextView tvFollowupType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollowupType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_view_batches;
      TextView tvViewBatches = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewBatches == null) {
        break missingId;
      }

      id = R.id.v_enquiry_divider;
      View vEnquiryDivider = ViewBindings.findChildViewById(rootView, id);
      if (vEnquiryDivider == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout or this cast throws, even after every child was
      // found.
      return new EnquiryItemBinding((RelativeLayout) rootView, civEnquiryStatus, binding_commonFooter,
          ivSelected, llEnquiryItemParent, llItem, rlSelected, tvDateTime, tvEnquiryStatus,
          tvFollowupStatusUpdate, tvFollowupType, tvName, tvSubject, tvViewBatches, vEnquiryDivider,
          viewDivider);
    }
    // Only reached through a break, so id holds the first missing view's id; getResourceName turns
    // it into the full package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
