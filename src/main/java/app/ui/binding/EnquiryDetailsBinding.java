package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import a7.a_2;
import a7.b_2;
import co.valmera.app.R;

/** View binding for the {@code activity_enquiry_details} layout. */
public final class EnquiryDetailsBinding implements a_2 {
  /**
   * Layout root; bind() casts it to RelativeLayout, so the layout root type must stay in step with
   * this field.
   */
  @NonNull public final RelativeLayout rootView;

  @NonNull public final ImageView enquiryStatusIcon;

  @NonNull public final CardView cvActivityCall;

  @NonNull public final CardView cvActivityCounselling;

  @NonNull public final CardView cvActivityDemo;

  /**
   * Nested binding for the included enquiry layout, created from the include's root view.
   */
  @NonNull public final EnquiryLayoutBinding layoutEnquiry;

  @NonNull public final LinearLayout llEnquiryEditNotes;

  @NonNull public final LinearLayout llStatusEdit;

  @NonNull public final RecyclerView rvActivities;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView tvEnquiryStatus;

  @NonNull public final TextView tvNotes;

  /**
   * Used only by bind() once all views are found; every argument must be non-null.
   */
  public EnquiryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView enquiryStatusIcon, @NonNull CardView cvActivityCall,
      @NonNull CardView cvActivityCounselling, @NonNull CardView cvActivityDemo,
      @NonNull EnquiryLayoutBinding layoutEnquiry, @NonNull LinearLayout llEnquiryEditNotes,
      @NonNull LinearLayout llStatusEdit, @NonNull RecyclerView rvActivities, @NonNull Toolbar toolbar,
      @NonNull TextView tvEnquiryStatus, @NonNull TextView tvNotes) {
    this.rootView = rootView;
    this.enquiryStatusIcon = enquiryStatusIcon;
    this.cvActivityCall = cvActivityCall;
    this.cvActivityCounselling = cvActivityCounselling;
    this.cvActivityDemo = cvActivityDemo;
    this.layoutEnquiry = layoutEnquiry;
    this.llEnquiryEditNotes = llEnquiryEditNotes;
    this.llStatusEdit = llStatusEdit;
    this.rvActivities = rvActivities;
    this.toolbar = toolbar;
    this.tvEnquiryStatus = tvEnquiryStatus;
    this.tvNotes = tvNotes;
  }

  @Override
  @NonNull
  public RelativeLayout b() {
    return rootView;
  }

  @NonNull
  public static EnquiryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to inflate() only for layout params. Attaching happens afterwards, and
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static EnquiryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enquiry_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the first missing id, checked in the order below.
   */
  @NonNull
  public static EnquiryDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The field name differs from the id name, so the error message shows civ_enquiry_status,
      // not enquiryStatusIcon.
      id = R.ViewIds.civ_enquiry_status;
      ImageView enquiryStatusIcon = (ImageView) b_2.a(rootView, id);
      if (enquiryStatusIcon == null) {
        break missingId;
      }

      id = R.ViewIds.cv_activity_call;
      CardView cvActivityCall = (CardView) b_2.a(rootView, id);
      if (cvActivityCall == null) {
        break missingId;
      }

      id = R.ViewIds.cv_activity_counselling;
      CardView cvActivityCounselling = (CardView) b_2.a(rootView, id);
      if (cvActivityCounselling == null) {
        break missingId;
      }

      id = R.ViewIds.cv_activity_demo;
      CardView cvActivityDemo = (CardView) b_2.a(rootView, id);
      if (cvActivityDemo == null) {
        break missingId;
      }

      // The include is checked for null before its nested binding is built. Missing views inside
      // it are reported by EnquiryLayoutBinding.bind.
      id = R.ViewIds.layout_enquiry;
      View layoutEnquiry = b_2.a(rootView, id);
      if (layoutEnquiry == null) {
        break missingId;
      }
      EnquiryLayoutBinding binding_layoutEnquiry = EnquiryLayoutBinding.bind(layoutEnquiry);

      id = R.ViewIds.ll_enquiry_edit_notes;
      LinearLayout llEnquiryEditNotes = (LinearLayout) b_2.a(rootView, id);
      if (llEnquiryEditNotes == null) {
        break missingId;
      }

      id = R.ViewIds.ll_status_edit;
      LinearLayout llStatusEdit = (LinearLayout) b_2.a(rootView, id);
      if (llStatusEdit == null) {
        break missingId;
      }

      id = R.ViewIds.rv_activities;
      RecyclerView rvActivities = (RecyclerView) b_2.a(rootView, id);
      if (rvActivities == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_enquiry_status;
      TextView tvEnquiryStatus = (TextView) b_2.a(rootView, id);
      if (tvEnquiryStatus == null) {
        break missingId;
      }

      id = R.ViewIds.tv_notes;
      TextView tvNotes = (TextView) b_2.a(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new EnquiryDetailsBinding((RelativeLayout) rootView, enquiryStatusIcon, cvActivityCall,
          cvActivityCounselling, cvActivityDemo, binding_layoutEnquiry, llEnquiryEditNotes,
          llStatusEdit, rvActivities, toolbar, tvEnquiryStatus, tvNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
