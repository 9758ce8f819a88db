/*
 * Holds typed references to the views of the activity_chat_contacts layout, so callers use fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each required child by id in a fixed order and wraps the common_search
 * subtree in a SearchBarBinding before building the object. A child that cannot be found stops the
 * lookup and becomes an exception naming that id, and getRoot hands back the root LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityChatContactsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SearchBarBinding commonSearch;

  @NonNull
  public final RecyclerView rvChatContacts;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoContacts;

  public ActivityChatContactsBinding(@NonNull LinearLayout rootView,
      @NonNull SearchBarBinding commonSearch, @NonNull RecyclerView rvChatContacts,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoContacts) {
    this.rootView = rootView;
    this.commonSearch = commonSearch;
    this.rvChatContacts = rvChatContacts;
    this.toolbar = toolbar;
    this.tvNoContacts = tvNoContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent while leaving the add to the explicit call below, so the returned root is the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_chat_contacts, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatContactsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if rv_chat_contacts is absent, common_search has already matched, the jump skips
    // the return, and the message names rv_chat_contacts.
    missingId: {
      id = R.id.common_search;
      View commonSearch = ViewBindings.findChildViewById(rootView, id);
      if (commonSearch == null) {
        break missingId;
      }
      // The search bar is an included layout, so its root view is bound through SearchBarBinding
      // and this class stores that nested binding rather than the raw view.
      SearchBarBinding binding_commonSearch = SearchBarBinding.bind(commonSearch);

      id = R.id.rv_chat_contacts;
      RecyclerView rvChatContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvChatContacts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_contacts;
      TextView tvNoContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContacts == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ActivityChatContactsBinding((LinearLayout) rootView, binding_commonSearch,
          rvChatContacts, toolbar, tvNoContacts);
    }
    // Turns the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
