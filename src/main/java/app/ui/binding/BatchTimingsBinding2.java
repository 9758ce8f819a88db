/*
 * Gives typed access to the 16 required child views of the activity_batch_timings_with_calender
 * layout, plus its ConstraintLayout root. Both inflate overloads end in bind. bind walks the ids
 * one by one, stops at the first one absent from the tree and throws with that id's name.
 * Otherwise it passes all views to the constructor, which only stores them, so every field is
 * non-null once construction succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valmera.app.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BatchTimingsBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabBatch;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivCalendarView;

  @NonNull
  public final ImageView ivDividerLine;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchContainer;

  @NonNull
  public final LinearLayout llNoClassYet;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final RecyclerView rvClassSchedule;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCreateBatch;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvNoClass;

  @NonNull
  public final TextView tvSearch;

  /**
   * Does no checking of its own, so building a binding by hand rather than through bind skips the
   * presence checks.
   */
  public BatchTimingsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabBatch, @NonNull ImageView ivArrowDown,
      @NonNull ImageView ivCalendarView, @NonNull ImageView ivDividerLine,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutSearchContainer,
      @NonNull LinearLayout llNoClassYet, @NonNull RecyclerView rvCalendar,
      @NonNull RecyclerView rvClassSchedule, @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvCreateBatch, @NonNull TextView tvCurrentDate, @NonNull TextView tvNoClass,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.fabBatch = fabBatch;
    this.ivArrowDown = ivArrowDown;
    this.ivCalendarView = ivCalendarView;
    this.ivDividerLine = ivDividerLine;
    this.layoutSearch = layoutSearch;
    this.layoutSearchContainer = layoutSearchContainer;
    this.llNoClassYet = llNoClassYet;
    this.rvCalendar = rvCalendar;
    this.rvClassSchedule = rvClassSchedule;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvCreateBatch = tvCreateBatch;
    this.tvCurrentDate = tvCurrentDate;
    this.tvNoClass = tvNoClass;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchTimingsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view: there is no parent, so no layout params come from one and
    // nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchTimingsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation. When attachToParent is true it is added by hand
    // with addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_batch_timings_with_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchTimingsBinding2 bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup. Falling out of it only happens
    // through break, because a successful path returns from inside.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id that failed.
      // Checks run in this order, so with both fab_batch and toolbar absent the message names
      // fab_batch.
      id = R.id.fab_batch;
      FloatingActionButton fabBatch = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabBatch == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      // The resource ids use the spellings calender and divide_line while the fields say Calendar
      // and Divider. Renaming a view in XML means changing the id string here, not the field name.
      id = R.id.iv_calender_view;
      ImageView ivCalendarView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarView == null) {
        break missingId;
      }

      id = R.id.iv_divide_line;
      ImageView ivDividerLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDividerLine == null) {
        break missingId;
      }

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

      id = R.id.ll_no_class_yet;
      LinearLayout llNoClassYet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoClassYet == null) {
        break missingId;
      }

      // As above, rv_calender in the layout feeds the field rvCalendar.
      id = R.id.rv_calender;
      RecyclerView rvCalendar = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.rv_class_schedule;
      RecyclerView rvClassSchedule = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvClassSchedule == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_create_batch;
      TextView tvCreateBatch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateBatch == null) {
        break missingId;
      }

      id = R.id.tv_current_date;
      TextView tvCurrentDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tv_no_class;
      TextView tvNoClass = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoClass == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found. A layout whose root
      // is another type throws ClassCastException here instead of the missing-view error.
      return new BatchTimingsBinding2((ConstraintLayout) rootView, fabBatch, ivArrowDown, ivCalendarView,
          ivDividerLine, layoutSearch, layoutSearchContainer, llNoClassYet, rvCalendar,
          rvClassSchedule, searchView, swipeRefreshLayout, toolbar, tvCreateBatch, tvCurrentDate,
          tvNoClass, tvSearch);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
