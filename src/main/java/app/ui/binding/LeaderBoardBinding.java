/*
 * Binds the activity_leader_board layout: an app bar holding a toolbar and a tab layout, a view
 * pager, and a share button whose view is wrapped in its own WhatsappBinding. bind finds each
 * child by ID in a fixed order. It hands the share button's view to WhatsappBinding.bind before
 * continuing, and it builds an instance only when every lookup succeeds. The tab layout and view
 * pager are only exposed here; this class does not link them to each other.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.valmera.app.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class LeaderBoardBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds a nested binding rather than a View, so the share button's parts are reached through
   * this object instead of through fields on this class.
   */
  @NonNull
  public final WhatsappBinding clShareWhatsappButton;

  @NonNull
  public final TabLayout tabLayoutLeaderboard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPagerLeaderboard;

  public LeaderBoardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull WhatsappBinding clShareWhatsappButton,
      @NonNull TabLayout tabLayoutLeaderboard, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPagerLeaderboard) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clShareWhatsappButton = clShareWhatsappButton;
    this.tabLayoutLeaderboard = tabLayoutLeaderboard;
    this.toolbar = toolbar;
    this.viewPagerLeaderboard = viewPagerLeaderboard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent; this suits setting
    // it as an activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated CoordinatorLayout, not parent, is what bind
    // receives. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderBoardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clShareWhatsappButton;
      // Looked up as a plain View because this class only needs it as input for the nested
      // binding, not as a specific widget type.
      View clShareWhatsappButton = ViewBindings.findChildViewById(rootView, id);
      if (clShareWhatsappButton == null) {
        break missingId;
      }
      // Runs only after the null check, so WhatsappBinding.bind always receives a non-null view;
      // any exception it throws comes from that call, not from the missingId block here.
      WhatsappBinding binding_clShareWhatsappButton = WhatsappBinding.bind(clShareWhatsappButton);

      id = R.id.tab_layout_leaderboard;
      TabLayout tabLayoutLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutLeaderboard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager_leaderboard;
      ViewPager viewPagerLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLeaderboard == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout, which is the type getRoot
      // returns.
      return new LeaderBoardBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_clShareWhatsappButton, tabLayoutLeaderboard, toolbar, viewPagerLeaderboard);
    }
    // Only reached through a break; id then holds the first ID in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
