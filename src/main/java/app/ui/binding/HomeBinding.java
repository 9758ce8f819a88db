/*
 * Holds typed references to the views of the activity_home layout, whose top view is a
 * DrawerLayout. Three included sections are wrapped in their own binding objects:
 * FixedCardBinding, CommonDrawerBinding and RetryLayoutBinding. inflate builds the tree and passes
 * its top view to bind. bind fetches the children in a fixed order, hands each included section to
 * its binding's bind method, and throws with the resource name of the first child it cannot find.
 * A complete set of references reaches the constructor, which only stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import co.valmera.app.R;
import co.valmera.app.ui.custom.NonSwipableViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class HomeBinding implements ViewBinding {
  /**
   * The same object as drawerLayout, because bind passes the cast root view for both parameters.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Nested binding built from the view under R.id.cl_fixed_card.
   */
  @NonNull
  public final FixedCardBinding fixedCard;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout dynamicIconLayout;

  @NonNull
  public final FloatingActionButton homeFab;

  @NonNull
  public final ImageView notificationPanelImage;

  @NonNull
  public final ImageView searchImage;

  /**
   * Nested binding built from the view under R.id.ll_common_drawer.
   */
  @NonNull
  public final CommonDrawerBinding commonDrawer;

  @NonNull
  public final LinearLayout newLayout;

  /**
   * Nested binding built from the view under R.id.ll_retry_layout_new.
   */
  @NonNull
  public final RetryLayoutBinding retryLayout;

  @NonNull
  public final RelativeLayout bottomViewLayout;

  /**
   * The AppCompat SearchView, found under R.id.search_view_home. It is not the platform
   * android.widget class, so code using it must import the androidx type.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView newText;

  @NonNull
  public final TextView searchText;

  /**
   * Custom pager from the app's own ui.custom package, found under R.id.view_pager_home. Only a
   * cast to that type happens here.
   */
  @NonNull
  public final NonSwipableViewPager viewPager;

  public HomeBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FixedCardBinding fixedCard,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout dynamicIconLayout,
      @NonNull FloatingActionButton homeFab, @NonNull ImageView notificationPanelImage,
      @NonNull ImageView searchImage, @NonNull CommonDrawerBinding commonDrawer,
      @NonNull LinearLayout newLayout, @NonNull RetryLayoutBinding retryLayout,
      @NonNull RelativeLayout bottomViewLayout, @NonNull SearchView searchView,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView newText,
      @NonNull TextView searchText, @NonNull NonSwipableViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fixedCard = fixedCard;
    this.drawerLayout = drawerLayout;
    this.dynamicIconLayout = dynamicIconLayout;
    this.homeFab = homeFab;
    this.notificationPanelImage = notificationPanelImage;
    this.searchImage = searchImage;
    this.commonDrawer = commonDrawer;
    this.newLayout = newLayout;
    this.retryLayout = retryLayout;
    this.bottomViewLayout = bottomViewLayout;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.newText = newText;
    this.searchText = searchText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the top view is created unattached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false leaves the view detached even when parent is given; the branch below attaches it once.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view. For example, if
    // R.id.ll_new is missing, the fixed card and drawer bindings have already been built, and the
    // error names ll_new.
    missingId: {
      id = R.id.bottom_view;
      BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.cl_fixed_card;
      View clFixedCard = ViewBindings.findChildViewById(rootView, id);
      if (clFixedCard == null) {
        break missingId;
      }
      // Runs only after the null check above. Any exception from FixedCardBinding.bind passes out
      // of this method uncaught.
      FixedCardBinding binding_clFixedCard = FixedCardBinding.bind(clFixedCard);

      // The drawer is the root view itself, so it is taken by a cast and not by a lookup, and it
      // has no missing-view check. Because the cast comes this early, a root that is not a
      // DrawerLayout throws ClassCastException even if later children are also missing.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.dynamicIcon;
      LinearLayout dynamicIconLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicIconLayout == null) {
        break missingId;
      }

      id = R.id.fab_home;
      FloatingActionButton homeFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (homeFab == null) {
        break missingId;
      }

      id = R.id.iv_notification_panel;
      ImageView notificationPanelImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationPanelImage == null) {
        break missingId;
      }

      id = R.id.iv_search_home;
      ImageView searchImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.ll_common_drawer;
      View llCommonDrawer = ViewBindings.findChildViewById(rootView, id);
      if (llCommonDrawer == null) {
        break missingId;
      }
      // Built only after the null check. Its exceptions are not caught here.
      CommonDrawerBinding binding_llCommonDrawer = CommonDrawerBinding.bind(llCommonDrawer);

      id = R.id.ll_new;
      LinearLayout newLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (newLayout == null) {
        break missingId;
      }

      id = R.id.ll_retry_layout_new;
      View llRetryLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (llRetryLayoutNew == null) {
        break missingId;
      }
      // Built only after the null check. Its exceptions are not caught here.
      RetryLayoutBinding binding_llRetryLayoutNew = RetryLayoutBinding.bind(llRetryLayoutNew);

      id = R.id.rl_bottom_view;
      RelativeLayout bottomViewLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomViewLayout == null) {
        break missingId;
      }

      id = R.id.search_view_home;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tab_layout_home;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_home;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView newText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newText == null) {
        break missingId;
      }

      id = R.id.tv_search_home;
      TextView searchText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.view_pager_home;
      NonSwipableViewPager viewPager = (NonSwipableViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // drawerLayout fills both the rootView and drawerLayout parameters, so the two fields share
      // one object.
      return new HomeBinding(drawerLayout, bottomNavigation, binding_clFixedCard,
          drawerLayout, dynamicIconLayout, homeFab, notificationPanelImage, searchImage,
          binding_llCommonDrawer, newLayout, binding_llRetryLayoutNew, bottomViewLayout, searchView,
          tabLayout, toolbar, newText, searchText, viewPager);
    }
    // Names the first missing id in full resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
