/*
 * Holds typed references to the views of the activity_enquiry_details layout, including an
 * included sub-layout that is exposed as its own binding. inflate creates the layout and passes
 * its root to bind. bind resolves each id in a fixed order, wraps the included view with
 * EnquiryLayoutBinding.bind, and passes everything to the constructor. A missing id ends bind with
 * a NullPointerException naming the first id not found, and later ids are never tried. The fields
 * are final, so a binding always refers to the one view tree it was built from.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

/** View binding for the {@code activity_enquiry_details} layout. */
public final class EnquiryDetailsBinding implements ViewBinding {
  /**
   * bind casts the root passed to it to RelativeLayout. A root of any other type throws
   * ClassCastException before the constructor runs.
   */
  @NonNull public final RelativeLayout rootView;

  /**
   * Unlike the other fields, this name does not mirror its id: it is looked up as
   * civ_enquiry_status. Searching the layout for the field name will not find it.
   */
  @NonNull public final ImageView enquiryStatusIcon;

  @NonNull public final CardView cvActivityCall;

  @NonNull public final CardView cvActivityCounselling;

  @NonNull public final CardView cvActivityDemo;

  /**
   * This holds a binding object, not a view. It is built from the included view found under
   * layout_enquiry, and its own fields give access to that sub-layout's children.
   */
  @NonNull public final EnquiryLayoutBinding layoutEnquiry;

  @NonNull public final LinearLayout llEnquiryEditNotes;

  @NonNull public final LinearLayout llStatusEdit;

  @NonNull public final RecyclerView rvActivities;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView tvEnquiryStatus;

  @NonNull public final TextView tvNotes;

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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnquiryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses a null parent and no attachment, so the returned root is not in any hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnquiryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view. Attaching happens only through
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_enquiry_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnquiryDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and the first null breaks out with id left on that lookup. If
    // cv_activity_demo were absent, the icon and the other two cards would be found, and the error
    // would name cv_activity_demo.
    missingId: {
      id = R.id.civ_enquiry_status;
      ImageView enquiryStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (enquiryStatusIcon == null) {
        break missingId;
      }

      id = R.id.cv_activity_call;
      CardView cvActivityCall = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvActivityCall == null) {
        break missingId;
      }

      id = R.id.cv_activity_counselling;
      CardView cvActivityCounselling = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvActivityCounselling == null) {
        break missingId;
      }

      id = R.id.cv_activity_demo;
      CardView cvActivityDemo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvActivityDemo == null) {
        break missingId;
      }

      id = R.id.layout_enquiry;
      // The included view is kept as a plain View with no cast, because only its presence is
      // checked here. Its children are resolved by the nested bind call that follows.
      View layoutEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnquiry == null) {
        break missingId;
      }
      // This runs only after the include was found, so EnquiryLayoutBinding.bind always receives a
      // non-null view. Anything that call throws is not caught here and passes straight out of
      // this method.
      EnquiryLayoutBinding binding_layoutEnquiry = EnquiryLayoutBinding.bind(layoutEnquiry);

      id = R.id.ll_enquiry_edit_notes;
      LinearLayout llEnquiryEditNotes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEnquiryEditNotes == null) {
        break missingId;
      }

      id = R.id.ll_status_edit;
      LinearLayout llStatusEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStatusEdit == null) {
        break missingId;
      }

      id = R.id.rv_activities;
      RecyclerView rvActivities = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvActivities == null) {
        break missingId;
      }

      // R.id.toolbar is also used by other bindings. The lookup only searches under this rootView,
      // so the same id in another layout does not interfere.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_enquiry_status;
      TextView tvEnquiryStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnquiryStatus == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      // Arguments are positional, and several share a type: three CardViews, two LinearLayouts and
      // two TextViews. Swapping two of them would still compile but would wire the wrong views, so
      // their order must match the constructor.
      return new EnquiryDetailsBinding((RelativeLayout) rootView, enquiryStatusIcon, cvActivityCall,
          cvActivityCounselling, cvActivityDemo, binding_layoutEnquiry, llEnquiryEditNotes,
          llStatusEdit, rvActivities, toolbar, tvEnquiryStatus, tvNotes);
    }
    // This runs only after a break, so id always holds an id that was just looked up and not
    // found. The message names it as a "package:type/entry" string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
