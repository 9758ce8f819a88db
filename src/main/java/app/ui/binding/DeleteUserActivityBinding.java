/*
 * Holds typed references to the fifteen required views of the activity_delete_user layout, whose
 * root is a LinearLayout; among them are a RecyclerView, an AppCompat SearchView and a Toolbar.
 * The inflate overloads build the view tree and pass it to bind. bind looks each child up by
 * resource id and returns a filled holder when all are present; otherwise it throws, naming the
 * first absent id. Nothing is cached between calls: each bind call searches the tree again and
 * returns a new holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * Field types must match the classes declared in the layout. findChildViewById is generic, so a
 * mismatch shows up as a ClassCastException when its result is assigned.
 */
public final class DeleteUserActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteUsers;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchContainer;

  @NonNull
  public final LinearLayout llDeleteUsers;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rvUsers;

  /**
   * This is the AndroidX AppCompat SearchView, not android.widget.SearchView, and the layout must
   * declare that class for the assignment in bind to succeed.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDeleteUsers;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvNoUsers;

  @NonNull
  public final TextView tvSearch;

  /**
   * Stores the views as given and performs no checks, so any code outside bind that calls it must
   * supply real, non-null views.
   */
  public DeleteUserActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteUsers, @NonNull ImageView ivFilter,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutSearchContainer,
      @NonNull LinearLayout llDeleteUsers, @NonNull LinearLayout llFilters,
      @NonNull LinearLayout llHeader, @NonNull RecyclerView rvUsers, @NonNull SearchView searchView,
      @NonNull Toolbar toolbar, @NonNull TextView tvCount, @NonNull TextView tvDeleteUsers,
      @NonNull TextView tvFilter, @NonNull TextView tvNoUsers, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivDeleteUsers = ivDeleteUsers;
    this.ivFilter = ivFilter;
    this.layoutSearch = layoutSearch;
    this.layoutSearchContainer = layoutSearchContainer;
    this.llDeleteUsers = llDeleteUsers;
    this.llFilters = llFilters;
    this.llHeader = llHeader;
    this.rvUsers = rvUsers;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvDeleteUsers = tvDeleteUsers;
    this.tvFilter = tvFilter;
    this.tvNoUsers = tvNoUsers;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteUserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached and with no parent layout parameters; the caller decides where to
    // put getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteUserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new view itself; attaching to
    // parent, when requested, happens just below.
    View root = inflater.inflate(R.layout.activity_delete_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteUserActivityBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // Any break leaves this block and reaches the throw, and the block cannot fall off its end
    // because it finishes in a return.
    missingId: {
      // Resource ids here mix camel case and underscores, as with ivDeleteUsers next to
      // layout_search. Each id must match the layout exactly; field names do not have to.
      id = R.id.ivDeleteUsers;
      ImageView ivDeleteUsers = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteUsers == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_container;
      LinearLayout layoutSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchContainer == null) {
        break missingId;
      }

      id = R.id.llDeleteUsers;
      LinearLayout llDeleteUsers = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteUsers == null) {
        break missingId;
      }

      id = R.id.llFilters;
      LinearLayout llFilters = ViewBindings.findChildViewById(rootView, id);
      if (llFilters == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rv_users;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDeleteUsers;
      TextView tvDeleteUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteUsers == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_no_users;
      TextView tvNoUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUsers == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root throws a
      // ClassCastException even when all fifteen children exist.
      return new DeleteUserActivityBinding((LinearLayout) rootView, ivDeleteUsers, ivFilter,
          layoutSearch, layoutSearchContainer, llDeleteUsers, llFilters, llHeader, rvUsers,
          searchView, toolbar, tvCount, tvDeleteUsers, tvFilter, tvNoUsers, tvSearch);
    }
    // The name is resolved only on failure, through the view's Resources; a missing tv_no_users
    // becomes a package-qualified name ending in id/tv_no_users.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
