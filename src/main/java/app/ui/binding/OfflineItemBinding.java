/*
 * Binds an already inflated offline-item layout, whose root is a ConstraintLayout, to an icon and
 * two TextViews. There is no inflate method here, so callers must create the view tree themselves
 * and pass its root to bind. bind casts the root, then checks each child id in order and throws
 * naming the first missing one. The container field is the root itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class OfflineItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set in bind by casting the root, so it is the same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivOfflineIcon;

  @NonNull
  public final TextView tvTentativeDays;

  @NonNull
  public final TextView tvTitleOffline;

  public OfflineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivOfflineIcon,
      @NonNull TextView tvTentativeDays, @NonNull TextView tvTitleOffline) {
    this.rootView = rootView;
    this.container = container;
    this.ivOfflineIcon = ivOfflineIcon;
    this.tvTentativeDays = tvTentativeDays;
    this.tvTitleOffline = tvTitleOffline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any missing id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Checked in the order iv_offline_icon, tv_tentative_days, tv_title_offline, and the first
      // absent one is reported.
      id = R.id.iv_offline_icon;
      AppCompatImageView ivOfflineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOfflineIcon == null) {
        break missingId;
      }

      id = R.id.tv_tentative_days;
      TextView tvTentativeDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTentativeDays == null) {
        break missingId;
      }

      id = R.id.tv_title_offline;
      TextView tvTitleOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOffline == null) {
        break missingId;
      }

      // The first two arguments are the same root object.
      return new OfflineItemBinding((ConstraintLayout) rootView, container, ivOfflineIcon,
          tvTentativeDays, tvTitleOffline);
    }
    // Reached only by a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
