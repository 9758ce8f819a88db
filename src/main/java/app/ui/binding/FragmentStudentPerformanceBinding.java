/*
 * Binds a performance tab screen whose LinearLayout root holds a card container, an inner linear
 * layout, a TabLayout and a ViewPager. inflate creates the layout and calls bind. bind looks up
 * the four children by ID in order and builds the instance only if all of them are found,
 * otherwise it throws, naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.valmera.app.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentStudentPerformanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvTabContainer;

  @NonNull
  public final LinearLayout performanceTabView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPagerPerformanceTabs;

  public FragmentStudentPerformanceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvTabContainer, @NonNull LinearLayout performanceTabView,
      @NonNull TabLayout tabs, @NonNull ViewPager viewPagerPerformanceTabs) {
    this.rootView = rootView;
    this.cvTabContainer = cvTabContainer;
    this.performanceTabView = performanceTabView;
    this.tabs = tabs;
    this.viewPagerPerformanceTabs = viewPagerPerformanceTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters but never lets the inflater attach the
    // root. The root is added manually when requested, so a null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.fragment_student_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentPerformanceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    // A failed lookup breaks out with id still set to that child's ID, skipping the constructor
    // call.
    missingId: {
      id = R.id.cvTabContainer;
      MaterialCardView cvTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvTabContainer == null) {
        break missingId;
      }

      id = R.id.performance_tab_view;
      LinearLayout performanceTabView = ViewBindings.findChildViewById(rootView, id);
      if (performanceTabView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPagerPerformanceTabs;
      ViewPager viewPagerPerformanceTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPerformanceTabs == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A different root type throws ClassCastException here even
      // though every child was found.
      return new FragmentStudentPerformanceBinding((LinearLayout) rootView, cvTabContainer,
          performanceTabView, tabs, viewPagerPerformanceTabs);
    }
    // Converts the failing ID into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
