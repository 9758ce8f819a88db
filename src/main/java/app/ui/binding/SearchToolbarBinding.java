/*
 * Resolves the three children of the search toolbar under one root RelativeLayout and keeps them
 * as final fields. bind looks up each id in turn (icon, then title, then search view) and stops at
 * the first one that is absent. It turns that id into a resource name for the thrown message.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * Binds R.layout.search_toolbar, the title bar of a list that turns into a search box: its title,
 * the search icon that opens the search, and the search view.
 */
public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final SearchView searchView;

  public SearchToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView searchIcon,
      @NonNull TextView searchTitle, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.searchTitle = searchTitle;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still set to the view that was not found, so the code
    // after the block reports exactly that id. A pass where every view is found returns from
    // inside the block and never reaches that code.
    missingId: {
      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_title;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root cast requires the top view of the inflated layout to be a RelativeLayout.
      return new SearchToolbarBinding((RelativeLayout) rootView, searchIcon, searchTitle, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
