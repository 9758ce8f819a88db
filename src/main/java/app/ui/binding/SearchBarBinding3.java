/*
 * Wraps an already-inflated search bar view and exposes its search field, icon, container, overlay
 * button and spacer as final fields. It offers bind but no inflate, so a parent binding such as
 * OfflineDownloadFilesBinding supplies the view it found for an included layout. bind checks the
 * required ids in order, casts the root to ConstraintLayout and stores it as both root and
 * contentRoot. If a required view is missing, it throws an exception that names the first one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class SearchBarBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * Same object as root; both come from casting rootView.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final AppCompatButton searchOverlayButton;

  @NonNull
  public final View viewEmptyMargin;

  public SearchBarBinding3(@NonNull ConstraintLayout root, @NonNull EditText etSearch,
      @NonNull ImageView ivSearch, @NonNull LinearLayout layoutSearch,
      @NonNull ConstraintLayout contentRoot, @NonNull AppCompatButton searchOverlayButton,
      @NonNull View viewEmptyMargin) {
    this.root = root;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.layoutSearch = layoutSearch;
    this.contentRoot = contentRoot;
    this.searchOverlayButton = searchOverlayButton;
    this.viewEmptyMargin = viewEmptyMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchBarBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that failed.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of another type throws ClassCastException before
      // searchOverlayButton and view_empty_margin are checked.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.searchOverlayButton;
      AppCompatButton searchOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (searchOverlayButton == null) {
        break missingId;
      }

      id = R.id.view_empty_margin;
      View viewEmptyMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyMargin == null) {
        break missingId;
      }

      return new SearchBarBinding3((ConstraintLayout) rootView, etSearch, ivSearch, layoutSearch,
          contentRoot, searchOverlayButton, viewEmptyMargin);
    }
    // Example: a search bar missing only view_empty_margin passes four checks and leaves the block
    // with id equal to R.id.view_empty_margin, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
