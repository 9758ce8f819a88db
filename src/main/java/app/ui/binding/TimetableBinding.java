/*
 * Resolves the views of R.layout.fragment_timetable into final fields of one object. These cover a
 * header with date and filter controls, a search area, two RecyclerViews, an empty-state
 * LinearLayout and two included sub-layouts. inflate creates the tree and optionally adds it to a
 * parent before bind runs. bind fetches each id under the root in a fixed sequence and wraps the
 * progress-bar and help-videos includes in their own bindings. It throws with the resource name of
 * the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class TimetableBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * clHeader is a CoordinatorLayout and llHeader is a RelativeLayout, matching the casts in bind.
   */
  public final CoordinatorLayout clHeader;

  public final ImageView ivDate;

  public final ImageView ivFilter;

  /**
   * This is a nested binding for the included progress-bar layout, and its inner views are reached
   * through it.
   */
  public final ProgressBarBinding layoutProgressbar;

  public final LinearLayout layoutSearch;

  public final LinearLayout layoutSearchContainer;

  public final LinearLayout llDate;

  public final LinearLayout llFilter;

  public final RelativeLayout llHeader;

  public final HelpVideosBinding llHelpVideos;

  public final LinearLayout llNoTimetableItems;

  public final RecyclerView rvDateSelect;

  public final RecyclerView rvTimetable;

  /**
   * This is the AppCompat SearchView from androidx, so its listeners and methods come from that
   * class rather than from android.widget.SearchView.
   */
  public final SearchView searchView;

  public final TextView tvDate;

  public final TextView tvFilter;

  public final TextView tvSearch;

  public TimetableBinding(RelativeLayout rootView, CoordinatorLayout clHeader,
      ImageView ivDate, ImageView ivFilter, ProgressBarBinding layoutProgressbar,
      LinearLayout layoutSearch, LinearLayout layoutSearchContainer, LinearLayout llDate,
      LinearLayout llFilter, RelativeLayout llHeader, HelpVideosBinding llHelpVideos,
      LinearLayout llNoTimetableItems, RecyclerView rvDateSelect, RecyclerView rvTimetable,
      SearchView searchView, TextView tvDate, TextView tvFilter, TextView tvSearch) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivDate = ivDate;
    this.ivFilter = ivFilter;
    this.layoutProgressbar = layoutProgressbar;
    this.layoutSearch = layoutSearch;
    this.layoutSearchContainer = layoutSearchContainer;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.llHeader = llHeader;
    this.llHelpVideos = llHelpVideos;
    this.llNoTimetableItems = llNoTimetableItems;
    this.rvDateSelect = rvDateSelect;
    this.rvTimetable = rvTimetable;
    this.searchView = searchView;
    this.tvDate = tvDate;
    this.tvFilter = tvFilter;
    this.tvSearch = tvSearch;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TimetableBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching, so the inflater derives LayoutParams from parent.
    // Attaching then happens through addView, and only when requested.
    View root = inflater.inflate(R.layout.fragment_timetable, parent, false);
    // Passing true with a null parent ends in a NullPointerException from addView, not in the
    // missing-view error.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TimetableBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A normal run returns inside this block. Only a break reaches the lines after it.
    missingId: {
      id = R.id.cl_header;
      // If a layout declares cl_header on another widget type, this cast fails with
      // ClassCastException before the null check is reached.
      CoordinatorLayout clHeader = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.layout_progressbar;
      // The included progress-bar root is fetched untyped and handed to ProgressBarBinding.bind,
      // which looks up that layout's children beneath it.
      View layoutProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressbar == null) {
        break missingId;
      }
      ProgressBarBinding layoutProgressbarBinding = ProgressBarBinding.bind(layoutProgressbar);

      id = R.id.layout_search;
      LinearLayout layoutSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_container;
      LinearLayout layoutSearchContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchContainer == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_header;
      RelativeLayout llHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      // This is wrapped with HelpVideosBinding.bind, as ActivityAttendanceBinding does for its own
      // ll_help_videos.
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      HelpVideosBinding llHelpVideosBinding = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_no_timetable_items;
      LinearLayout llNoTimetableItems = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoTimetableItems == null) {
        break missingId;
      }

      id = R.id.rv_date_select;
      RecyclerView rvDateSelect = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDateSelect == null) {
        break missingId;
      }

      id = R.id.rv_timetable;
      RecyclerView rvTimetable = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTimetable == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Arguments are passed by position, so the constructor's parameter order must match. Adding
      // a view means editing the field, the constructor and this call together.
      return new TimetableBinding((RelativeLayout) rootView, clHeader, ivDate, ivFilter,
          layoutProgressbarBinding, layoutSearch, layoutSearchContainer, llDate, llFilter,
          llHeader, llHelpVideosBinding, llNoTimetableItems, rvDateSelect, rvTimetable,
          searchView, tvDate, tvFilter, tvSearch);
    }
    // Only the id at which the sequence stopped is reported. For example, with iv_date and
    // tv_search both missing, the message names iv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
