/*
 * Holds typed references to nineteen child views of the coupon_course_details layout plus its
 * RelativeLayout root, so callers avoid repeated findViewById calls. A caller can inflate the
 * layout, which hands the new root to bind, or can call bind on a root that is already inflated.
 * bind looks up each required child by id in a fixed order and builds the binding only once all of
 * them are present. The first absent id stops it with a NullPointerException that names that id.
 * getRoot returns the same root that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class CouponCourseDetailsBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind fills it by casting the view it was
   * given, so that view must be a RelativeLayout.
   */
  public final RelativeLayout rootLayout;

  public final Button button;

  public final CardView buttonContainer;

  public final LinearLayout content;

  /**
   * Typed only as View, so widget-specific calls need a cast.
   */
  public final View dotView;

  public final TextView editList;

  public final AppCompatEditText etSearch;

  public final ImageView ivFilter;

  public final AppCompatImageView ivSearch;

  public final LinearLayout layoutSearch;

  public final LinearLayout llCourseDetails;

  public final LinearLayout llCourseSelection;

  public final LinearLayout llNoContent;

  public final RecyclerView rvCourses;

  public final TextView selectDeselectCourses;

  public final TextView selectedCourses;

  public final LinearLayout tag;

  public final TextView titleEligible;

  public final Toolbar toolbar;

  public final TextView tvFilter;

  /**
   * Stores the views as given with no null checks; bind is the path that guarantees every
   * reference is non-null.
   */
  public CouponCourseDetailsBinding(RelativeLayout rootLayout, Button button,
      CardView buttonContainer, LinearLayout content, View dotView,
      TextView editList, AppCompatEditText etSearch,
      ImageView ivFilter, AppCompatImageView ivSearch,
      LinearLayout layoutSearch, LinearLayout llCourseDetails,
      LinearLayout llCourseSelection, LinearLayout llNoContent,
      RecyclerView rvCourses, TextView selectDeselectCourses,
      TextView selectedCourses, LinearLayout tag, TextView titleEligible,
      Toolbar toolbar, TextView tvFilter) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.content = content;
    this.dotView = dotView;
    this.editList = editList;
    this.etSearch = etSearch;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.layoutSearch = layoutSearch;
    this.llCourseDetails = llCourseDetails;
    this.llCourseSelection = llCourseSelection;
    this.llNoContent = llNoContent;
    this.rvCourses = rvCourses;
    this.selectDeselectCourses = selectDeselectCourses;
    this.selectedCourses = selectedCourses;
    this.tag = tag;
    this.titleEligible = titleEligible;
    this.toolbar = toolbar;
    this.tvFilter = tvFilter;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the inflater has no parent to build layout params from, and the
   * root comes back unattached.
   */
  public static CouponCourseDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CouponCourseDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent instead of the
    // new view when attaching, and bind needs the inflated root; attaching is done by hand below.
    // If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.coupon_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a RelativeLayout holding every
   * required id below it; ViewBindings.findChildViewById searches the children, not rootView
   * itself.
   */
  public static CouponCourseDetailsBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are absent the message names the earliest
      // one: with both et_search and toolbar missing, the exception reports et_search.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_container;
      CardView buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dot_view;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.editList;
      TextView editList = ViewBindings.findChildViewById(rootView, id);
      if (editList == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.ll_course_details;
      LinearLayout llCourseDetails = ViewBindings.findChildViewById(rootView, id);
      if (llCourseDetails == null) {
        break missingId;
      }

      id = R.id.ll_courseSelection;
      LinearLayout llCourseSelection = ViewBindings.findChildViewById(rootView, id);
      if (llCourseSelection == null) {
        break missingId;
      }

      id = R.id.ll_no_content;
      LinearLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.rvCourses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      id = R.id.selectDeselectCourses;
      TextView selectDeselectCourses = ViewBindings.findChildViewById(rootView, id);
      if (selectDeselectCourses == null) {
        break missingId;
      }

      id = R.id.selectedCourses;
      TextView selectedCourses = ViewBindings.findChildViewById(rootView, id);
      if (selectedCourses == null) {
        break missingId;
      }

      id = R.id.tag;
      LinearLayout tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title_eligible;
      TextView titleEligible = ViewBindings.findChildViewById(rootView, id);
      if (titleEligible == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast comes last, so a wrong root
      // type shows up as a ClassCastException only after every id has been found.
      return new CouponCourseDetailsBinding((RelativeLayout) rootView, button, buttonContainer,
          content, dotView, editList, etSearch, ivFilter, ivSearch, layoutSearch,
          llCourseDetails, llCourseSelection, llNoContent, rvCourses, selectDeselectCourses,
          selectedCourses, tag, titleEligible, toolbar, tvFilter);
    }
    // id still holds the value set just before the failing lookup; getResourceName turns it into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
