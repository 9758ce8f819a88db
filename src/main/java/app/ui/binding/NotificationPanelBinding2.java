/*
 * Wraps the notification panel layout, fragment_notification_panel, whose root is a
 * SwipeRefreshLayout holding the notification list, an empty state with image, title and
 * description, a mark-as-read label, a count label and an included help-videos block bound through
 * HelpVideosBinding. inflate builds the tree and hands it to bind; bind finds each required child
 * by id in a fixed order, throws naming the first absent one, and otherwise constructs the
 * binding. The root is exposed twice, as rootView and as swipeRefreshLayout, both pointing at the
 * same object.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valmera.app.R;

public final class NotificationPanelBinding2 implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmptyState;

  /**
   * Nested binding for the view found under ll_help_videos_center, not a View itself.
   */
  @NonNull
  public final HelpVideosBinding helpVideosCenter;

  @NonNull
  public final LinearLayout llMar;

  /**
   * Same object as rootView: bind passes the cast root for both fields, so refresh calls made
   * through either act on one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final TextView textMarkAsRead;

  @NonNull
  public final TextView textNotificationCount;

  @NonNull
  public final TextView tvEmptyDescription;

  @NonNull
  public final TextView tvEmptyTitle;

  public NotificationPanelBinding2(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout llEmptyState,
      @NonNull HelpVideosBinding helpVideosCenter, @NonNull LinearLayout llMar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView rvNotification,
      @NonNull TextView textMarkAsRead, @NonNull TextView textNotificationCount,
      @NonNull TextView tvEmptyDescription, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llEmptyState = llEmptyState;
    this.helpVideosCenter = helpVideosCenter;
    this.llMar = llMar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rvNotification = rvNotification;
    this.textMarkAsRead = textMarkAsRead;
    this.textNotificationCount = textNotificationCount;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the SwipeRefreshLayout root that bind casts;
    // with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_notification_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPanelBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block, and id then names the missing view when the
    // message is built after it.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      LinearLayout llEmptyState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.ll_help_videos_center;
      View helpVideosCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpVideosCenter == null) {
        break missingId;
      }
      // The help-videos view is wrapped before the lookups that follow it, and the wrapper, not
      // the View, goes to the constructor.
      HelpVideosBinding binding_helpVideosCenter = HelpVideosBinding.bind(helpVideosCenter);

      id = R.id.ll_mar;
      LinearLayout llMar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMar == null) {
        break missingId;
      }

      // The root view itself is the swipe refresh layout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rv_notification;
      RecyclerView rvNotification = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.text_mark_as_read;
      TextView textMarkAsRead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMarkAsRead == null) {
        break missingId;
      }

      id = R.id.text_notification_count;
      TextView textNotificationCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNotificationCount == null) {
        break missingId;
      }

      id = R.id.tv_empty_description;
      TextView tvEmptyDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // rootView is cast to SwipeRefreshLayout twice, once here for the root field and once
      // earlier for swipeRefreshLayout, so the two fields always hold the same reference; a root
      // of another type fails the earlier cast, before rv_notification is looked up.
      return new NotificationPanelBinding2((SwipeRefreshLayout) rootView, ivEmpty, llEmptyState,
          binding_helpVideosCenter, llMar, swipeRefreshLayout, rvNotification, textMarkAsRead,
          textNotificationCount, tvEmptyDescription, tvEmptyTitle);
    }
    // Converts the failing numeric id to its full resource name for the message, for example one
    // ending in id/rv_notification when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
