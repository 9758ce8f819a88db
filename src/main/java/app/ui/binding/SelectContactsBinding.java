/*
 * Typed access to the fragment_select_contacts layout. Two of its children are included layouts,
 * exposed as their own bindings, SearchBarBinding and ProgressBarBinding, rather than as plain
 * views. inflate always finishes in bind, which looks up the five required views in a fixed order.
 * bind throws naming the first absent id, or otherwise builds the binding with the RelativeLayout
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectContactsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SearchBarBinding commonSearch;

  @NonNull
  public final FloatingActionButton fabDone;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView tvNoContacts;

  public SelectContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchBarBinding commonSearch, @NonNull FloatingActionButton fabDone,
      @NonNull ProgressBarBinding progressBar, @NonNull RecyclerView rvContacts,
      @NonNull TextView tvNoContacts) {
    this.rootView = rootView;
    this.commonSearch = commonSearch;
    this.fabDone = fabDone;
    this.progressBar = progressBar;
    this.rvContacts = rvContacts;
    this.tvNoContacts = tvNoContacts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. With attachToParent true the view is added afterwards by
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_select_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectContactsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the id that was not
    // found.
    missingId: {
      id = R.id.common_search_contacts;
      // The include is fetched as a plain View because its own binding class wraps it. The id
      // searched is common_search_contacts, which differs from the field name commonSearch.
      View commonSearch = ViewBindings.findChildViewById(rootView, id);
      if (commonSearch == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so the included search bar is wrapped even if
      // a later view proves to be missing.
      SearchBarBinding binding_commonSearch = SearchBarBinding.bind(commonSearch);

      id = R.id.fab_done;
      FloatingActionButton fabDone = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabDone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Also an include, found as a plain View and wrapped by ProgressBarBinding.bind on the next
      // line.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.rv_contacts;
      RecyclerView rvContacts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.tv_no_contacts;
      TextView tvNoContacts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoContacts == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root comes last. A root of another type fails with
      // ClassCastException only after every child was found.
      return new SelectContactsBinding((RelativeLayout) rootView, binding_commonSearch, fabDone,
          binding_progressBar, rvContacts, tvNoContacts);
    }
    // Converts the saved numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
