/*
 * Wraps an existing LinearLayout-rooted hierarchy holding six views, among them a TabLayout and a
 * HeightWrappingViewPager, exposing each as a final field. There is no inflate method. bind checks
 * the ids beneath the root in order and throws with the name of the first one that is absent.
 * Otherwise it passes the root twice, as rootView and as root, together with the children to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;
import co.valmera.app.ui.custom.HeightWrappingViewPager;

import com.google.android.material.tabs.TabLayout;

public final class UpcomingTabsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUpcomingLabel;

  /**
   * The root layout itself; under bind it is the same reference as rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvUpcomingLabel;

  @NonNull
  public final TextView tvViewMoreUpcoming;

  @NonNull
  public final TextView upcomingSubHeading;

  @NonNull
  public final TabLayout upcomingTabLayout;

  /**
   * Custom pager class. The lookup succeeds only if the layout declares this class or a subclass
   * under the id; any other class fails the cast on assignment.
   */
  @NonNull
  public final HeightWrappingViewPager upcomingViewPager;

  public UpcomingTabsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llUpcomingLabel,
      @NonNull LinearLayout root, @NonNull TextView tvUpcomingLabel,
      @NonNull TextView tvViewMoreUpcoming, @NonNull TextView upcomingSubHeading,
      @NonNull TabLayout upcomingTabLayout,
      @NonNull HeightWrappingViewPager upcomingViewPager) {
    this.rootView = rootView;
    this.llUpcomingLabel = llUpcomingLabel;
    this.root = root;
    this.tvUpcomingLabel = tvUpcomingLabel;
    this.tvViewMoreUpcoming = tvViewMoreUpcoming;
    this.upcomingSubHeading = upcomingSubHeading;
    this.upcomingTabLayout = upcomingTabLayout;
    this.upcomingViewPager = upcomingViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingTabsBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the throw, with id still holding the missing view's id.
    missingId: {
      id = R.id.ll_upcoming_label;
      LinearLayout llUpcomingLabel = ViewBindings.findChildViewById(rootView, id);
      if (llUpcomingLabel == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a LinearLayout fails with
      // ClassCastException even when a later id is also missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_upcoming_label;
      TextView tvUpcomingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcomingLabel == null) {
        break missingId;
      }

      id = R.id.tv_view_more_upcoming;
      TextView tvViewMoreUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreUpcoming == null) {
        break missingId;
      }

      id = R.id.upcoming_sub_heading;
      TextView upcomingSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (upcomingSubHeading == null) {
        break missingId;
      }

      id = R.id.upcoming_tab_layout;
      TabLayout upcomingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (upcomingTabLayout == null) {
        break missingId;
      }

      id = R.id.upcoming_view_pager;
      HeightWrappingViewPager upcomingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (upcomingViewPager == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and root end up as the same object.
      return new UpcomingTabsBinding((LinearLayout) rootView, llUpcomingLabel, root, tvUpcomingLabel,
          tvViewMoreUpcoming, upcomingSubHeading, upcomingTabLayout, upcomingViewPager);
    }
    // The message carries the resource name, for example package:id/upcoming_tab_layout, rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
