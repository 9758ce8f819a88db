/*
 * Holds typed references to the fourteen children of the student-profile activity layout, whose
 * root is a CoordinatorLayout. The children are an app bar, a collapsing toolbar, profile picture
 * views, tabs with their view pager, name and status text, and two action views. inflate builds
 * the layout and passes it to bind, which looks up each child by id in a fixed order and
 * constructs the binding only when all are present. Lookups use findChildViewById, so children at
 * any depth under the root are found. A missing child ends the lookup and throws a
 * NullPointerException naming that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import co.valmera.app.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentProfileBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ediProfilePicture;

  @NonNull
  public final FloatingActionButton fabUserProfile;

  @NonNull
  public final LinearLayout infoHolder;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final LinearLayoutCompat nameHolder;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final RelativeLayout profilePictureHolder;

  @NonNull
  public final TabLayout profileTabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView userStatus;

  @NonNull
  public final ViewPager viewPagerProfileTabs;

  /**
   * Stores each reference as given. The fields are final, so the binding keeps pointing at the
   * views found by bind.
   */
  public StudentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView ediProfilePicture, @NonNull FloatingActionButton fabUserProfile,
      @NonNull LinearLayout infoHolder, @NonNull ImageView ivChat,
      @NonNull LinearLayoutCompat nameHolder, @NonNull ImageView profilePicture,
      @NonNull RelativeLayout profilePictureHolder, @NonNull TabLayout profileTabs,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView userName,
      @NonNull AppCompatTextView userStatus, @NonNull ViewPager viewPagerProfileTabs) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.ediProfilePicture = ediProfilePicture;
    this.fabUserProfile = fabUserProfile;
    this.infoHolder = infoHolder;
    this.ivChat = ivChat;
    this.nameHolder = nameHolder;
    this.profilePicture = profilePicture;
    this.profilePictureHolder = profilePictureHolder;
    this.profileTabs = profileTabs;
    this.toolbar = toolbar;
    this.userName = userName;
    this.userStatus = userStatus;
    this.viewPagerProfileTabs = viewPagerProfileTabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root gets layout parameters only when the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. The explicit addView below does it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_student_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentProfileBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the failure path reports the view that was not found.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      // The cast ties this id to the Material CollapsingToolbarLayout; a different view type under
      // this id throws ClassCastException rather than reaching the null check.
      CollapsingToolbarLayout collapsingToolbar =
          (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.ediProfilePicture;
      ImageView ediProfilePicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ediProfilePicture == null) {
        break missingId;
      }

      id = R.id.fabUserProfile;
      FloatingActionButton fabUserProfile =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabUserProfile == null) {
        break missingId;
      }

      id = R.id.infoHolder;
      LinearLayout infoHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoHolder == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.nameHolder;
      LinearLayoutCompat nameHolder = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (nameHolder == null) {
        break missingId;
      }

      id = R.id.profilePicture;
      ImageView profilePicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.profilePictureHolder;
      RelativeLayout profilePictureHolder =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (profilePictureHolder == null) {
        break missingId;
      }

      // The tabs and the view pager are bound as separate fields. Nothing here links them, so any
      // pairing is done by the code that uses this binding.
      id = R.id.profileTabs;
      TabLayout profileTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileTabs == null) {
        break missingId;
      }

      // The MultilevelFolder and SearchStudent bindings also look up R.id.toolbar. Each search
      // runs only under its own rootView, so the shared id does not clash.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userStatus;
      AppCompatTextView userStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userStatus == null) {
        break missingId;
      }

      id = R.id.viewPagerProfileTabs;
      ViewPager viewPagerProfileTabs = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerProfileTabs == null) {
        break missingId;
      }

      // All fourteen lookups succeeded. The root itself is cast, so bind needs the
      // CoordinatorLayout declared as the layout root.
      return new StudentProfileBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, ediProfilePicture, fabUserProfile, infoHolder, ivChat, nameHolder,
          profilePicture, profilePictureHolder, profileTabs, toolbar, userName, userStatus,
          viewPagerProfileTabs);
    }
    // Example: if userStatus is absent, the block breaks with id equal to R.id.userStatus.
    // getResourceName turns it into its package, type and entry name, and the exception message
    // ends with that text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
