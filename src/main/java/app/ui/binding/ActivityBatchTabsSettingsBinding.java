/*
 * Binds activity_batch_tabs_settings, a RelativeLayout root holding a RecyclerView and a Toolbar.
 * Each inflate overload inflates the layout and hands its root to bind, which looks up both
 * children by id and throws if either is absent, so a returned binding always has all three fields
 * set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ActivityBatchTabsSettingsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvTabsOrder;

  @NonNull
  public final Toolbar toolbar;

  public ActivityBatchTabsSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvTabsOrder, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvTabsOrder = rvTabsOrder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchTabsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchTabsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater returns the parent instead
    // of the inflated view when it attaches; adding it afterwards keeps root as the layout's own
    // top view while parent still supplies layout params. attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_batch_tabs_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchTabsSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which goes into the exception message.
    int id;
    missingId: {
      id = R.id.rv_tabs_order;
      RecyclerView rvTabsOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvTabsOrder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBatchTabsSettingsBinding((RelativeLayout) rootView, rvTabsOrder, toolbar);
    }
    // Example: if rv_tabs_order is found but toolbar is not, id still holds R.id.toolbar at the
    // break, and getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
