/*
 * Wraps only the root LinearLayout of notification_item, exposing no children; the caller supplies
 * a view that has already been inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code notification_item} layout. */
public final class NotificationItemBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public NotificationItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // The cast is the only check here, so a root of any other type throws ClassCastException.
    return new NotificationItemBinding((LinearLayout) rootView);
  }
}
