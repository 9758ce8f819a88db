/*
 * Gives typed access to the views of the filter bottom sheet layout, under a RelativeLayout root.
 * The layout holds three RecyclerView lists with their section layouts and text views, a header
 * with a close image, an apply button inside a CardView, and a clear-filters text. inflate creates
 * the sheet and passes it to bind. bind resolves nineteen child views by id in a fixed order and
 * either returns a binding holding them all or throws, naming the first id it failed to find. The
 * binding only hands out views and keeps no state beyond its final fields.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class FilterBottomSheetBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * The RecyclerView fields are only found here, not configured; a caller must give each one an
   * adapter and a layout manager before it shows any rows.
   */
  public final RecyclerView appDownloadsRecyclerView;

  public final Button applyButton;

  public final LinearLayout batchesLayout;

  public final RecyclerView batchesRecyclerView;

  public final TextView batchesSelected;

  public final CardView buttonCardView;

  public final TextView clearFilters;

  public final ImageView close;

  public final LinearLayout coursesLayout;

  public final RecyclerView coursesRecyclerView;

  public final TextView coursesSelected;

  public final LinearLayout headerLl;

  /**
   * Typed as a plain View, so bind does no cast for this id and any view class fits.
   */
  public final View line;

  public final LinearLayout llAppDownloadsFilter;

  public final LinearLayout recipientsLayout;

  public final RecyclerView recipientsRecyclerView;

  public final TextView tvAppDownloadsFilter;

  public final TextView viewAllBatches;

  public final TextView viewAllCourses;

  /**
   * Stores the views as given without checking them; only bind guarantees that each one is
   * non-null.
   */
  public FilterBottomSheetBinding(RelativeLayout rootView,
      RecyclerView appDownloadsRecyclerView, Button applyButton,
      LinearLayout batchesLayout, RecyclerView batchesRecyclerView,
      TextView batchesSelected, CardView buttonCardView,
      TextView clearFilters, ImageView close, LinearLayout coursesLayout,
      RecyclerView coursesRecyclerView, TextView coursesSelected,
      LinearLayout headerLl, View line,
      LinearLayout llAppDownloadsFilter, LinearLayout recipientsLayout,
      RecyclerView recipientsRecyclerView, TextView tvAppDownloadsFilter,
      TextView viewAllBatches, TextView viewAllCourses) {
    this.rootView = rootView;
    this.appDownloadsRecyclerView = appDownloadsRecyclerView;
    this.applyButton = applyButton;
    this.batchesLayout = batchesLayout;
    this.batchesRecyclerView = batchesRecyclerView;
    this.batchesSelected = batchesSelected;
    this.buttonCardView = buttonCardView;
    this.clearFilters = clearFilters;
    this.close = close;
    this.coursesLayout = coursesLayout;
    this.coursesRecyclerView = coursesRecyclerView;
    this.coursesSelected = coursesSelected;
    this.headerLl = headerLl;
    this.line = line;
    this.llAppDownloadsFilter = llAppDownloadsFilter;
    this.recipientsLayout = recipientsLayout;
    this.recipientsRecyclerView = recipientsRecyclerView;
    this.tvAppDownloadsFilter = tvAppDownloadsFilter;
    this.viewAllBatches = viewAllBatches;
    this.viewAllCourses = viewAllCourses;
  }

  @Override
  public RelativeLayout getRoot() {
    // Returns the root passed to the constructor; for a binding made by inflate, attachToParent
    // may already have added this view to the parent.
    return rootView;
  }

  public static FilterBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from that parent while leaving the attaching to the next step; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_filter_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FilterBottomSheetBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in field order, so when apply_button and close are both absent, the break
    // happens at apply_button and the error names it rather than close.
    missingId: {
      id = R.id.appdownloads_recyclerview;
      RecyclerView appDownloadsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (appDownloadsRecyclerView == null) {
        break missingId;
      }

      id = R.id.apply_button;
      Button applyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.batches_layout;
      LinearLayout batchesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (batchesLayout == null) {
        break missingId;
      }

      id = R.id.batches_recyclerview;
      RecyclerView batchesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (batchesRecyclerView == null) {
        break missingId;
      }

      id = R.id.batches_selected;
      TextView batchesSelected = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (batchesSelected == null) {
        break missingId;
      }

      id = R.id.button_cardview;
      // The view with this id must be the androidx CardView or a subclass; any other class fails
      // this cast with ClassCastException instead of producing the missing-view error.
      CardView buttonCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (buttonCardView == null) {
        break missingId;
      }

      id = R.id.clear_filters;
      TextView clearFilters = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clearFilters == null) {
        break missingId;
      }

      id = R.id.close;
      // The same applies to every typed lookup: a view with the right id but the wrong class, here
      // not an ImageView, throws at the cast, not through the break.
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.courses_layout;
      LinearLayout coursesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (coursesLayout == null) {
        break missingId;
      }

      id = R.id.courses_recyclerview;
      RecyclerView coursesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (coursesRecyclerView == null) {
        break missingId;
      }

      id = R.id.courses_selected;
      TextView coursesSelected = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coursesSelected == null) {
        break missingId;
      }

      id = R.id.header_ll;
      LinearLayout headerLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLl == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_appdownloads_filter;
      LinearLayout llAppDownloadsFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAppDownloadsFilter == null) {
        break missingId;
      }

      id = R.id.recipients_layout;
      LinearLayout recipientsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (recipientsLayout == null) {
        break missingId;
      }

      id = R.id.recipients_recyclerview;
      RecyclerView recipientsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recipientsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_appdownloads_filter;
      TextView tvAppDownloadsFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppDownloadsFilter == null) {
        break missingId;
      }

      id = R.id.view_all_batches;
      TextView viewAllBatches = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewAllBatches == null) {
        break missingId;
      }

      id = R.id.view_all_courses;
      TextView viewAllCourses = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewAllCourses == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout or this cast throws, even when all nineteen
      // children were found.
      return new FilterBottomSheetBinding((RelativeLayout) rootView, appDownloadsRecyclerView,
          applyButton, batchesLayout, batchesRecyclerView, batchesSelected, buttonCardView,
          clearFilters, close, coursesLayout, coursesRecyclerView, coursesSelected, headerLl, line,
          llAppDownloadsFilter, recipientsLayout, recipientsRecyclerView, tvAppDownloadsFilter,
          viewAllBatches, viewAllCourses);
    }
    // Only reached through a break, so id holds the first missing view's id; getResourceName turns
    // it into the full package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
