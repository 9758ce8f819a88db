/*
 * Binds an already inflated loading-state layout whose root is a ConstraintLayout, resolving a
 * loading image and a text view beneath it. There is no inflate method, so callers supply the
 * root, and bind throws if either child is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class LoadingStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  /**
   * Same object as rootView, since bind obtains it by casting the root.
   */
  @NonNull
  public final ConstraintLayout rootCopy;

  @NonNull
  public final TextView tvNetworkName;

  public LoadingStateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLoading,
      @NonNull ConstraintLayout rootCopy, @NonNull TextView tvNetworkName) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.rootCopy = rootCopy;
    this.tvNetworkName = tvNetworkName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a non-ConstraintLayout root fails with
      // ClassCastException only after ivLoading was found.
      ConstraintLayout rootCopy = (ConstraintLayout) rootView;

      id = R.id.tvNetworkName;
      TextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkName == null) {
        break missingId;
      }

      return new LoadingStateBinding((ConstraintLayout) rootView, ivLoading, rootCopy,
          tvNetworkName);
    }
    // Reached only through a break. At that point id holds ivLoading or tvNetworkName, whichever
    // lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
