/*
 * Holds typed references to the children of a view tree inflated from R.layout.fragment_homework,
 * with its RelativeLayout root. inflate builds the tree and hands the root to bind. bind finds
 * each required view in a fixed order and wraps the two included sub-layouts in their own binding
 * classes. It then either constructs the binding or throws naming the first missing ID. Two fields
 * are bindings rather than views, so their children are reached through helpVideoLayout and
 * searchLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import co.valmera.app.R;

/**
 * Binds R.layout.fragment_homework, a batch's homework tab: the help-video card and search row
 * (included layouts wrapped in their own bindings), the list inside its scroll container and
 * pull-to-refresh, the empty state and the add buttons (header, empty state, bottom and the
 * floating one).
 */
public final class FragmentHomeworkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final Button emptyAddButton;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final TextView headerAddButton;

  /**
   * A binding object built in bind from the view with ID help_video_layout, not that view itself.
   */
  @NonNull
  public final LayoutHelpVideoCardBinding helpVideoLayout;

  /**
   * Filled from R.id.rv_homework; the field name does not follow the ID.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * Like helpVideoLayout, a binding built from the view with ID search_layout rather than the
   * view.
   */
  @NonNull
  public final LayoutSearchSortBinding searchLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Stores the references without checks; bind is the path that guarantees each one was found.
   */
  public FragmentHomeworkBinding(@NonNull RelativeLayout rootView, @NonNull Button addButton,
      @NonNull FloatingActionButton addFab, @NonNull Button emptyAddButton,
      @NonNull LinearLayout emptyStateLayout, @NonNull TextView emptyStateText,
      @NonNull TextView headerAddButton, @NonNull LayoutHelpVideoCardBinding helpVideoLayout,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollContainer,
      @NonNull LayoutSearchSortBinding searchLayout, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addFab = addFab;
    this.emptyAddButton = emptyAddButton;
    this.emptyStateLayout = emptyStateLayout;
    this.emptyStateText = emptyStateText;
    this.headerAddButton = headerAddButton;
    this.helpVideoLayout = helpVideoLayout;
    this.recyclerView = recyclerView;
    this.scrollContainer = scrollContainer;
    this.searchLayout = searchLayout;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned root is the layout's own RelativeLayout; a
    // true attachToParent then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.add_fab;
      FloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      id = R.id.empty_add_button;
      Button emptyAddButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddButton == null) {
        break missingId;
      }

      id = R.id.empty_state_layout;
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.empty_state_text;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.header_add_button;
      TextView headerAddButton = ViewBindings.findChildViewById(rootView, id);
      if (headerAddButton == null) {
        break missingId;
      }

      id = R.id.help_video_layout;
      // Looked up as a plain View because it is only passed on to LayoutHelpVideoCardBinding.bind,
      // whose result is what gets stored.
      View helpVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpVideoLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so it never receives null; if it throws, the later
      // lookups are not reached.
      LayoutHelpVideoCardBinding helpVideoLayoutBinding = LayoutHelpVideoCardBinding.bind(helpVideoLayout);

      id = R.id.rv_homework;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The same wrapping step for the included search row; the raw view is not kept.
      LayoutSearchSortBinding searchLayoutBinding = LayoutSearchSortBinding.bind(searchLayout);

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; the cast assumes a RelativeLayout root
      // and throws ClassCastException otherwise.
      return new FragmentHomeworkBinding((RelativeLayout) rootView, addButton, addFab,
          emptyAddButton, emptyStateLayout, emptyStateText, headerAddButton, helpVideoLayoutBinding,
          recyclerView, scrollContainer, searchLayoutBinding, swipeRefresh);
    }
    // Resolves the missing ID to its resource name for the message. Only the first missing view in
    // lookup order is named, so add_button is reported before add_fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
