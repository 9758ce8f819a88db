/*
 * Binds the notification panel screen to typed fields: a CoordinatorLayout with an app bar,
 * toolbar, tab layout, view pager, floating button and an included help videos section. The
 * inflate overloads build activity_notification_panel and pass its root to bind. bind resolves the
 * children in order, wraps the included section in its own binding, and throws naming the first
 * absent id. Tabs and pager are only held side by side here; nothing in this class links them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class NotificationPanelBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton fabNotification;

  /**
   * Holds the nested binding built from the ll_help_videos view, not the view itself.
   */
  @NonNull
  public final HelpVideosBinding llHelpVideos;

  @NonNull
  public final TabLayout tabLayoutNotification;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPagerNotifications;

  public NotificationPanelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton fabNotification,
      @NonNull HelpVideosBinding llHelpVideos, @NonNull TabLayout tabLayoutNotification,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPagerNotifications) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fabNotification = fabNotification;
    this.llHelpVideos = llHelpVideos;
    this.tabLayoutNotification = tabLayoutNotification;
    this.toolbar = toolbar;
    this.viewPagerNotifications = viewPagerNotifications;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the caller places getRoot() into a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPanelBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Order is app bar, button, help section, tabs, toolbar, pager; the first null breaks out with
    // id naming that view.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fab_notification;
      FloatingActionButton fabNotification = ViewBindings.findChildViewById(rootView, id);
      if (fabNotification == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      // Looked up as plain View because only its presence is checked here; its contents are handed
      // to HelpVideosBinding below.
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      // Runs before the tab, toolbar and pager lookups, so anything this call throws ends bind
      // before those three are checked.
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.tab_layout_notification;
      TabLayout tabLayoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutNotification == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager_notifications;
      ViewPager viewPagerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerNotifications == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes after every lookup, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new NotificationPanelBinding((CoordinatorLayout) rootView, appBarLayout,
          fabNotification, binding_llHelpVideos, tabLayoutNotification, toolbar,
          viewPagerNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
