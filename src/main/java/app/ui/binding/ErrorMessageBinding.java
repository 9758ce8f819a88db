/*
 * Wraps an error-message view tree whose root is a ConstraintLayout, exposing its logo, message
 * text, go-back text and a nested ConstraintLayout. Only bind is offered, so the caller must
 * already have inflated these views, for example as part of a larger layout. bind then checks the
 * four children and either builds the binding or throws.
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

public final class ErrorMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomConfigurationMenu;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvGoBack;

  @NonNull
  public final TextView tvMessage;

  /**
   * Stores the four views and the root as given; no null checks happen here, only in bind.
   */
  public ErrorMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomConfigurationMenu, @NonNull ImageView ivLogo,
      @NonNull TextView tvGoBack, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.bottomConfigurationMenu = bottomConfigurationMenu;
    this.ivLogo = ivLogo;
    this.tvGoBack = tvGoBack;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Example: if only tvGoBack is absent, the first two lookups succeed and the break leaves id
    // set to tvGoBack, which then appears in the exception text.
    missingId: {
      id = R.id.bottomConfigurationMenu;
      ConstraintLayout bottomConfigurationMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomConfigurationMenu == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvGoBack;
      TextView tvGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ErrorMessageBinding((ConstraintLayout) rootView, bottomConfigurationMenu, ivLogo,
          tvGoBack, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
