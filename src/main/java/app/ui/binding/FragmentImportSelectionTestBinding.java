/*
 * Gives typed access to the views of the fragment_import_selection_test layout: a select-test
 * button inside a card, an embedded search bar, a RecyclerView, an info text and a divider, under
 * a ConstraintLayout root. inflate creates the tree unattached and passes its root to bind. bind
 * finds each required child by id and stops at the first one missing. The search bar is not
 * exposed as a view; it is wrapped in its own SearchBarBinding, which is bound from the found view
 * before the remaining lookups run.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class FragmentImportSelectionTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSelectTest;

  /**
   * Holds a nested binding for the search bar rather than the view, so its inner views are reached
   * through this object's fields.
   */
  @NonNull
  public final SearchBarBinding llCommonSearchView;

  @NonNull
  public final CardView llSelectTest;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddTestInfo;

  @NonNull
  public final View viewDivider1;

  public FragmentImportSelectionTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSelectTest, @NonNull SearchBarBinding llCommonSearchView,
      @NonNull CardView llSelectTest, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAddTestInfo, @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.btnSelectTest = btnSelectTest;
    this.llCommonSearchView = llCommonSearchView;
    this.llSelectTest = llSelectTest;
    this.recyclerView = recyclerView;
    this.tvAddTestInfo = tvAddTestInfo;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportSelectionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root, which bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_import_selection_test, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportSelectionTestBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error below can name it.
    int id;
    // Any null lookup breaks to the throw below, with id naming the first missing view; the return
    // runs only after all six ids resolve.
    missingId: {
      id = R.id.btn_select_test;
      AppCompatButton btnSelectTest = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTest == null) {
        break missingId;
      }

      id = R.id.ll_common_search_view;
      // Left as a plain View, since the search bar's own binding decides how to read it.
      View llCommonSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llCommonSearchView == null) {
        break missingId;
      }
      // SearchBarBinding.bind runs before ll_select_test is looked up. If the search bar's own
      // children are incomplete, that call fails first, with its own error.
      SearchBarBinding binding_llCommonSearchView = SearchBarBinding.bind(llCommonSearchView);

      id = R.id.ll_select_test;
      CardView llSelectTest = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (llSelectTest == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_test_info;
      TextView tvAddTestInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddTestInfo == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      return new FragmentImportSelectionTestBinding((ConstraintLayout) rootView, btnSelectTest,
          binding_llCommonSearchView, llSelectTest, recyclerView, tvAddTestInfo, viewDivider1);
    }
    // getResourceName returns the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
