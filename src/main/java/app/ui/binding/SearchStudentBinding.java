/*
 * Binds the student-search activity layout: a toolbar, a search view, a results list, and the
 * no-results and search panels with their text views, all under a LinearLayout root. inflate
 * builds the layout, attaches it only on request, and calls bind. bind looks up the seven children
 * in a fixed order and constructs the binding only when every one is present. The first missing
 * child ends the lookup, and its resource name goes into the thrown NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchStudentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoResults;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSearch;

  public SearchStudentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoResults,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvSearchResults,
      @NonNull SearchView svSearch, @NonNull Toolbar toolbar, @NonNull TextView tvDescription,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.llNoResults = llNoResults;
    this.llSearch = llSearch;
    this.rvSearchResults = rvSearchResults;
    this.svSearch = svSearch;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller adds getRoot to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root afterwards lets a given parent supply layout
    // parameters while keeping the attach step explicit. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchStudentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it identifies the missing view for the error
    // message.
    int id;
    missingId: {
      id = R.id.ll_no_results;
      LinearLayout llNoResults = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoResults == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_results;
      RecyclerView rvSearchResults = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      // The cast expects the appcompat SearchView, so a framework SearchView under this id would
      // throw ClassCastException.
      id = R.id.sv_search;
      SearchView svSearch = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new SearchStudentBinding((LinearLayout) rootView, llNoResults, llSearch,
          rvSearchResults, svSearch, toolbar, tvDescription, tvSearch);
    }
    // Example: a layout without rv_search_results stops at the third lookup. The message names
    // that id, and the two panels found earlier are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
