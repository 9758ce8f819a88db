/*
 * Binds the notification detail screen: an included notification item layout, a recipients list, a
 * toolbar and a created-by label. inflate builds R.layout.activity_notification_detail and passes
 * its root to bind. bind finds the included layout's root by id and wraps it in its own
 * NotificationItemBinding before checking the remaining views. The first missing id leads to a
 * NullPointerException naming it.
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

public final class NotificationDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * A nested binding for the included item layout rather than a single view, so its children are
   * reached through this object.
   */
  @NonNull
  public final NotificationItemBinding notificationItem;

  @NonNull
  public final RecyclerView rvRecipients;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCreatedBy;

  public NotificationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NotificationItemBinding notificationItem, @NonNull RecyclerView rvRecipients,
      @NonNull Toolbar toolbar, @NonNull TextView tvCreatedBy) {
    this.rootLayout = rootView;
    this.notificationItem = notificationItem;
    this.rvRecipients = rvRecipients;
    this.toolbar = toolbar;
    this.tvCreatedBy = tvCreatedBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; attaching happens on
    // the next line only when asked.
    View root = inflater.inflate(R.layout.activity_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A failed lookup breaks out with id set to the failing id, skipping the return and reaching
    // the throw.
    missingId: {
      id = R.id.layout_item_notification;
      View layoutItemNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemNotification == null) {
        break missingId;
      }
      // Runs before rv_recipients is looked up, so any exception raised by the nested bind
      // surfaces before the later ids are checked.
      NotificationItemBinding notificationItem = NotificationItemBinding.bind(layoutItemNotification);

      id = R.id.rv_recipients;
      RecyclerView rvRecipients = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipients == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_created_by;
      TextView tvCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedBy == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new NotificationDetailBinding((LinearLayout) rootView, notificationItem, rvRecipients,
          toolbar, tvCreatedBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
