/*
 * Holds typed references to the views of the activity_edit_course layout, including nested
 * bindings for the included sections. inflate builds the tree without attaching it, adds it to a
 * parent only when asked, and then calls bind. bind looks up nineteen required children in a fixed
 * order. It casts plain widgets directly and wraps the root of each included section in that
 * section's binding class, whose own bind checks the section's contents. The first absent id stops
 * the sequence and raises an exception that names it, so a returned instance means every outer
 * lookup found its view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class EditCourseBinding implements ViewBinding {

  public final CoordinatorLayout rootView;

  public final Button btnDone;

  public final LinearLayout llBDone;

  public final LinearLayout llCourseDetails;

  /**
   * Binding for the include found under ll_course_details_section; its fields reach the views
   * inside that section.
   */
  public final CourseDetailsSectionBinding courseDetailsSection;

  public final OfflineDownloadSectionBinding courseOfflineDownload;

  public final OfflineShipmentBinding courseOfflineShipment;

  public final LinearLayout llCourseRestriction;

  public final VideoRestrictionBinding courseRestrictionSection;

  public final LinearLayout llCourseSharing;

  public final CourseGlobalValueBinding courseSharingSection;

  /**
   * All five header fields use SectionItemBinding, so each header include must match that one
   * layout's structure.
   */
  public final SectionItemBinding headerCourseDetails;

  public final SectionItemBinding headerCourseOfflineShipment;

  public final SectionItemBinding headerCoursePdfDownload;

  public final SectionItemBinding headerCourseRestriction;

  public final SectionItemBinding headerCourseSharing;

  public final LinearLayout llOfflinePaymentShipment;

  public final LinearLayout llPdfDownloadInfo;

  public final NestedScrollView svContent;

  public final Toolbar toolbarEdit;

  /**
   * Takes views that bind has already checked. The constructor performs no checks itself, so
   * calling it directly with null arguments leaves those fields null.
   */
  public EditCourseBinding(CoordinatorLayout rootView, Button btnDone, LinearLayout llBDone,
      LinearLayout llCourseDetails, CourseDetailsSectionBinding courseDetailsSection,
      OfflineDownloadSectionBinding courseOfflineDownload,
      OfflineShipmentBinding courseOfflineShipment, LinearLayout llCourseRestriction,
      VideoRestrictionBinding courseRestrictionSection, LinearLayout llCourseSharing,
      CourseGlobalValueBinding courseSharingSection, SectionItemBinding headerCourseDetails,
      SectionItemBinding headerCourseOfflineShipment,
      SectionItemBinding headerCoursePdfDownload,
      SectionItemBinding headerCourseRestriction, SectionItemBinding headerCourseSharing,
      LinearLayout llOfflinePaymentShipment, LinearLayout llPdfDownloadInfo,
      NestedScrollView svContent, Toolbar toolbarEdit) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.llBDone = llBDone;
    this.llCourseDetails = llCourseDetails;
    this.courseDetailsSection = courseDetailsSection;
    this.courseOfflineDownload = courseOfflineDownload;
    this.courseOfflineShipment = courseOfflineShipment;
    this.llCourseRestriction = llCourseRestriction;
    this.courseRestrictionSection = courseRestrictionSection;
    this.llCourseSharing = llCourseSharing;
    this.courseSharingSection = courseSharingSection;
    this.headerCourseDetails = headerCourseDetails;
    this.headerCourseOfflineShipment = headerCourseOfflineShipment;
    this.headerCoursePdfDownload = headerCoursePdfDownload;
    this.headerCourseRestriction = headerCourseRestriction;
    this.headerCourseSharing = headerCourseSharing;
    this.llOfflinePaymentShipment = llOfflinePaymentShipment;
    this.llPdfDownloadInfo = llPdfDownloadInfo;
    this.svContent = svContent;
    this.toolbarEdit = toolbarEdit;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and comes back
   * detached, for callers that attach it themselves.
   */
  public static EditCourseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EditCourseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the CoordinatorLayout root itself, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_edit_course, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditCourseBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    // Included layouts are bound through their own binding classes.
    int id;
    missingId: {
      id = R.id.b_done;
      Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ll_b_done;
      LinearLayout llBDone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBDone == null) {
        break missingId;
      }

      id = R.id.ll_course_details;
      LinearLayout llCourseDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCourseDetails == null) {
        break missingId;
      }

      id = R.id.ll_course_details_section;
      // An included section is fetched as a plain View and handed to the section binding, so no
      // cast happens here.
      View courseDetailsSection = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailsSection == null) {
        break missingId;
      }
      // Binding the include at once means that a view missing inside this section throws from the
      // section's own bind before any later outer id is checked.
      CourseDetailsSectionBinding binding_courseDetailsSection = CourseDetailsSectionBinding.bind(courseDetailsSection);

      id = R.id.ll_course_offline_download;
      View courseOfflineDownload = ViewBindings.findChildViewById(rootView, id);
      if (courseOfflineDownload == null) {
        break missingId;
      }
      // Bound here, the offline download section fails in the same way before the shipment lookup
      // runs.
      OfflineDownloadSectionBinding binding_courseOfflineDownload = OfflineDownloadSectionBinding.bind(courseOfflineDownload);

      id = R.id.ll_course_offline_shipment;
      View courseOfflineShipment = ViewBindings.findChildViewById(rootView, id);
      if (courseOfflineShipment == null) {
        break missingId;
      }
      OfflineShipmentBinding binding_courseOfflineShipment = OfflineShipmentBinding.bind(courseOfflineShipment);

      id = R.id.ll_course_restriction;
      LinearLayout llCourseRestriction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCourseRestriction == null) {
        break missingId;
      }

      id = R.id.ll_course_restriction_section;
      View courseRestrictionSection = ViewBindings.findChildViewById(rootView, id);
      if (courseRestrictionSection == null) {
        break missingId;
      }
      VideoRestrictionBinding binding_courseRestrictionSection = VideoRestrictionBinding.bind(courseRestrictionSection);

      id = R.id.ll_course_sharing;
      LinearLayout llCourseSharing = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCourseSharing == null) {
        break missingId;
      }

      id = R.id.ll_course_sharing_section;
      View courseSharingSection = ViewBindings.findChildViewById(rootView, id);
      if (courseSharingSection == null) {
        break missingId;
      }
      CourseGlobalValueBinding binding_courseSharingSection = CourseGlobalValueBinding.bind(courseSharingSection);

      // Each header needs its own distinct id here. If two headers shared an id, both lookups
      // would return the same first match.
      id = R.id.ll_header_course_details;
      View headerCourseDetails = ViewBindings.findChildViewById(rootView, id);
      if (headerCourseDetails == null) {
        break missingId;
      }
      SectionItemBinding binding_headerCourseDetails = SectionItemBinding.bind(headerCourseDetails);

      id = R.id.ll_header_course_offline_shipment;
      View headerCourseOfflineShipment = ViewBindings.findChildViewById(rootView, id);
      if (headerCourseOfflineShipment == null) {
        break missingId;
      }
      SectionItemBinding binding_headerCourseOfflineShipment = SectionItemBinding.bind(headerCourseOfflineShipment);

      id = R.id.ll_header_course_pdf_download;
      View headerCoursePdfDownload = ViewBindings.findChildViewById(rootView, id);
      if (headerCoursePdfDownload == null) {
        break missingId;
      }
      SectionItemBinding binding_headerCoursePdfDownload = SectionItemBinding.bind(headerCoursePdfDownload);

      id = R.id.ll_header_course_restriction;
      View headerCourseRestriction = ViewBindings.findChildViewById(rootView, id);
      if (headerCourseRestriction == null) {
        break missingId;
      }
      SectionItemBinding binding_headerCourseRestriction = SectionItemBinding.bind(headerCourseRestriction);

      id = R.id.ll_header_course_sharing;
      View headerCourseSharing = ViewBindings.findChildViewById(rootView, id);
      if (headerCourseSharing == null) {
        break missingId;
      }
      SectionItemBinding binding_headerCourseSharing = SectionItemBinding.bind(headerCourseSharing);

      id = R.id.ll_offline_payment_shipment;
      LinearLayout llOfflinePaymentShipment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOfflinePaymentShipment == null) {
        break missingId;
      }

      id = R.id.ll_pdf_download_info;
      LinearLayout llPdfDownloadInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPdfDownloadInfo == null) {
        break missingId;
      }

      id = R.id.sv_content;
      // This is cast to NestedScrollView, so replacing it in the layout with a different scroll
      // container would fail at this line with ClassCastException.
      NestedScrollView svContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.toolbar_edit;
      // The cast uses the appcompat Toolbar, so a platform Toolbar under this id would fail the
      // cast.
      Toolbar toolbarEdit = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarEdit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a CoordinatorLayout.
      return new EditCourseBinding((CoordinatorLayout) rootView, btnDone, llBDone, llCourseDetails,
          binding_courseDetailsSection, binding_courseOfflineDownload, binding_courseOfflineShipment,
          llCourseRestriction, binding_courseRestrictionSection, llCourseSharing,
          binding_courseSharingSection, binding_headerCourseDetails, binding_headerCourseOfflineShipment,
          binding_headerCoursePdfDownload, binding_headerCourseRestriction,
          binding_headerCourseSharing, llOfflinePaymentShipment, llPdfDownloadInfo, svContent,
          toolbarEdit);
    }
    // If only toolbar_edit is missing, the eighteen earlier lookups and all of the section binds
    // succeed first, and the message names toolbar_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
