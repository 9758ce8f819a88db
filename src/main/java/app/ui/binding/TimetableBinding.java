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

import a7.a_2;
import a7.b_2;
import co.valmera.app.R;

/**
 * Binds R.layout.fragment_timetable. There are eighteen required views, two of them included
 * layouts wrapped in their own bindings.
 */
public final class TimetableBinding implements a_2 {
  public final RelativeLayout rootView;

  public final CoordinatorLayout clHeader;

  public final ImageView ivDate;

  public final ImageView ivFilter;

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
  public RelativeLayout b() {
    return rootView;
  }

  /**
   * Inflating against parent without attaching still lets parent supply the layout params. The
   * root is then attached by hand only if requested.
   */
  public static TimetableBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TimetableBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.ViewIds.cl_header;
      CoordinatorLayout clHeader = (CoordinatorLayout) b_2.a(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.ViewIds.iv_date;
      ImageView ivDate = (ImageView) b_2.a(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.ViewIds.iv_filter;
      ImageView ivFilter = (ImageView) b_2.a(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.ViewIds.layout_progressbar;
      // The progress bar include is found as a plain View and wrapped by ProgressBarBinding.bind,
      // which does its own checks.
      View layoutProgressbar = b_2.a(rootView, id);
      if (layoutProgressbar == null) {
        break missingId;
      }
      ProgressBarBinding layoutProgressbarBinding = ProgressBarBinding.bind(layoutProgressbar);

      id = R.ViewIds.layout_search;
      LinearLayout layoutSearch = (LinearLayout) b_2.a(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.ViewIds.layout_search_container;
      LinearLayout layoutSearchContainer = (LinearLayout) b_2.a(rootView, id);
      if (layoutSearchContainer == null) {
        break missingId;
      }

      id = R.ViewIds.ll_date;
      LinearLayout llDate = (LinearLayout) b_2.a(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.ViewIds.ll_filter;
      LinearLayout llFilter = (LinearLayout) b_2.a(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.ViewIds.ll_header;
      // ll_header is cast to RelativeLayout, not LinearLayout, whatever the prefix suggests.
      // Changing its XML type means changing this cast and the field type together.
      RelativeLayout llHeader = (RelativeLayout) b_2.a(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.ViewIds.ll_help_videos;
      // The help-videos include is bound through HelpVideosBinding. ActivityAttendanceBinding
      // binds an include of the same id the same way.
      View llHelpVideos = b_2.a(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      HelpVideosBinding llHelpVideosBinding = HelpVideosBinding.bind(llHelpVideos);

      id = R.ViewIds.ll_no_timetable_items;
      LinearLayout llNoTimetableItems = (LinearLayout) b_2.a(rootView, id);
      if (llNoTimetableItems == null) {
        break missingId;
      }

      id = R.ViewIds.rv_date_select;
      RecyclerView rvDateSelect = (RecyclerView) b_2.a(rootView, id);
      if (rvDateSelect == null) {
        break missingId;
      }

      id = R.ViewIds.rv_timetable;
      RecyclerView rvTimetable = (RecyclerView) b_2.a(rootView, id);
      if (rvTimetable == null) {
        break missingId;
      }

      id = R.ViewIds.search_view;
      // This is the androidx.appcompat SearchView, so a framework android.widget.SearchView in the
      // XML would fail this cast.
      SearchView searchView = (SearchView) b_2.a(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date;
      TextView tvDate = (TextView) b_2.a(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_filter;
      TextView tvFilter = (TextView) b_2.a(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.ViewIds.tv_search;
      TextView tvSearch = (TextView) b_2.a(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // rvDateSelect and rvTimetable share a type, and so do tvDate, tvFilter and tvSearch. Keep
      // the positional order in step with the constructor.
      return new TimetableBinding((RelativeLayout) rootView, clHeader, ivDate, ivFilter,
          layoutProgressbarBinding, layoutSearch, layoutSearchContainer, llDate, llFilter,
          llHeader, llHelpVideosBinding, llNoTimetableItems, rvDateSelect, rvTimetable,
          searchView, tvDate, tvFilter, tvSearch);
    }
    // id is always assigned before each break, so it names the view that caused the failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
