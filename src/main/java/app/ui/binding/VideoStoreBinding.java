/*
 * Typed access to the fragment_video_store layout: two LinearLayouts, a search view, a tab strip,
 * two TextViews, a ViewPager and a no-content LinearLayout. It also holds three included layouts
 * wrapped in their own bindings. inflate builds the tree and always finishes in bind. bind looks
 * up every required view in a fixed order and throws naming the first absent id. If all are
 * present, the constructor stores them along with the RelativeLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import co.valmera.app.R;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoStoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchContainer;

  @NonNull
  public final HelpVideosBinding helpVideosLayout;

  @NonNull
  public final HelpVideosBinding helpVideosCenterLayout;

  @NonNull
  public final LinearLayout noContentLayout;

  @NonNull
  public final NoConnectionBinding noInternetLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final ViewPager videoPager;

  public VideoStoreBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout layoutSearchContainer,
      @NonNull HelpVideosBinding helpVideosLayout,
      @NonNull HelpVideosBinding helpVideosCenterLayout,
      @NonNull LinearLayout noContentLayout, @NonNull NoConnectionBinding noInternetLayout,
      @NonNull SearchView searchView, @NonNull TabLayout tabLayout, @NonNull TextView tvSearch,
      @NonNull TextView tvSubTitle, @NonNull ViewPager videoPager) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.layoutSearchContainer = layoutSearchContainer;
    this.helpVideosLayout = helpVideosLayout;
    this.helpVideosCenterLayout = helpVideosCenterLayout;
    this.noContentLayout = noContentLayout;
    this.noInternetLayout = noInternetLayout;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
    this.tvSubTitle = tvSubTitle;
    this.videoPager = videoPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. If attachToParent is true the root is added with addView afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStoreBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so every break exits with id pointing at the view that was
    // absent. Views are checked top to bottom, so only the first missing one is reported.
    missingId: {
      id = R.id.layout_search;
      LinearLayout layoutSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_container;
      LinearLayout layoutSearchContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchContainer == null) {
        break missingId;
      }

      // An include, fetched as a plain View so the next step can wrap it in its binding.
      id = R.id.ll_help_videos;
      View helpVideosLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpVideosLayout == null) {
        break missingId;
      }
      // The nested bind runs right away, before the next id is searched.
      HelpVideosBinding binding_helpVideosLayout = HelpVideosBinding.bind(helpVideosLayout);

      // The same HelpVideosBinding type wraps a second include under a different id. The two
      // fields are separate objects over separate subtrees.
      id = R.id.ll_help_videos_center;
      View helpVideosCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpVideosCenterLayout == null) {
        break missingId;
      }
      HelpVideosBinding binding_helpVideosCenterLayout = HelpVideosBinding.bind(helpVideosCenterLayout);

      id = R.id.ll_no_content;
      LinearLayout noContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noContentLayout == null) {
        break missingId;
      }

      // The no-connection include is found as a plain View and wrapped by NoConnectionBinding.bind
      // below. Its id, ll_no_int_connection, differs from the field name noInternetLayout.
      id = R.id.ll_no_int_connection;
      View noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }
      NoConnectionBinding binding_noInternetLayout = NoConnectionBinding.bind(noInternetLayout);

      id = R.id.search_view;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The tab strip and the pager below are looked up by ids ending in video_store, not by their
      // field names.
      id = R.id.tab_layout_video_store;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.view_pager_video_store;
      ViewPager videoPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (videoPager == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root happens only here, after every child check passed. A
      // root of another type throws ClassCastException rather than the missing-view error.
      return new VideoStoreBinding((RelativeLayout) rootView, layoutSearch, layoutSearchContainer,
          binding_helpVideosLayout, binding_helpVideosCenterLayout, noContentLayout,
          binding_noInternetLayout, searchView, tabLayout, tvSearch, tvSubTitle, videoPager);
    }
    // Reached only through a break. The numeric id is turned into a resource name so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
