/*
 * Holds typed references to the children of a view tree inflated from
 * R.layout.fragment_select_single_item, with its RelativeLayout root. bind looks up six required
 * views in a fixed order, turns the easy_emi and search_toolbar views into EasyEmiButtonBinding
 * and SearchToolbarBinding objects, and throws naming the first missing ID. inflate builds the
 * tree and feeds its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * Binds R.layout.fragment_select_single_item, the single-choice list: its search toolbar and EMI
 * header (included layouts wrapped in their own bindings), the list, its empty state and the
 * done button with the bar around it.
 */
public final class FragmentSelectSingleItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout doneButtonLayout;

  /**
   * Holds the binding made from the easy_emi view, not the view itself.
   */
  @NonNull
  public final EasyEmiButtonBinding easyEmi;

  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the binding made from the search_toolbar view, not the view itself.
   */
  @NonNull
  public final SearchToolbarBinding searchToolbar;

  public FragmentSelectSingleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button doneButton, @NonNull LinearLayout doneButtonLayout,
      @NonNull EasyEmiButtonBinding easyEmi, @NonNull LinearLayout emptyStateView,
      @NonNull RecyclerView recyclerView, @NonNull SearchToolbarBinding searchToolbar) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.doneButtonLayout = doneButtonLayout;
    this.easyEmi = easyEmi;
    this.emptyStateView = emptyStateView;
    this.recyclerView = recyclerView;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the layout's own root; attaching is then done by hand
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays there.
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSingleItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a break leaves the missing ID here for the message below.
    int id;
    missingId: {
      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.done_button_layout;
      LinearLayout doneButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonLayout == null) {
        break missingId;
      }

      id = R.id.easy_emi;
      View easyEmi = ViewBindings.findChildViewById(rootView, id);
      if (easyEmi == null) {
        break missingId;
      }
      // Called only once easy_emi is known to exist; if it throws, the lookups below never run.
      EasyEmiButtonBinding easyEmiBinding = EasyEmiButtonBinding.bind(easyEmi);

      id = R.id.empty_state_view;
      LinearLayout emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      View searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }
      SearchToolbarBinding searchToolbarBinding = SearchToolbarBinding.bind(searchToolbar);

      // Reached only when all six views were found; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new FragmentSelectSingleItemBinding((RelativeLayout) rootView, doneButton,
          doneButtonLayout, easyEmiBinding, emptyStateView, recyclerView, searchToolbarBinding);
    }
    // Converts the first missing ID in lookup order into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
