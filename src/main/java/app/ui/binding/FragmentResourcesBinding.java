/*
 * Binds fragment_resources, whose ConstraintLayout root holds a scroll view, a swipe refresh
 * layout, a RecyclerView, two LinearLayouts, an ImageView, two TextViews and four included
 * layouts. inflate inflates the layout and hands the root to bind; bind finds each child by id in
 * a fixed order, wraps each included layout's view in that layout's own binding type, and passes
 * everything to the constructor. A missing view ends the lookup with a NullPointerException, so
 * any instance returned has all thirteen fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class FragmentResourcesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmptyView;

  /**
   * The four included-layout fields hold child binding objects, not views; reach the included
   * views through each binding.
   */
  @NonNull
  public final ItemResourceHeaderBinding layoutHeader;

  @NonNull
  public final LayoutSectionBinding layoutSection;

  @NonNull
  public final SearchBarBinding llCommonSearchView;

  @NonNull
  public final HelpVideosBinding llHelpVideos;

  @NonNull
  public final LinearLayout llNoResources;

  @NonNull
  public final LinearLayout llResourceParent;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmptySubMsg;

  @NonNull
  public final TextView tvTitle;

  public FragmentResourcesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmptyView, @NonNull ItemResourceHeaderBinding layoutHeader,
      @NonNull LayoutSectionBinding layoutSection, @NonNull SearchBarBinding llCommonSearchView,
      @NonNull HelpVideosBinding llHelpVideos, @NonNull LinearLayout llNoResources,
      @NonNull LinearLayout llResourceParent, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvEmptySubMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEmptyView = ivEmptyView;
    this.layoutHeader = layoutHeader;
    this.layoutSection = layoutSection;
    this.llCommonSearchView = llCommonSearchView;
    this.llHelpVideos = llHelpVideos;
    this.llNoResources = llNoResources;
    this.llResourceParent = llResourceParent;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptySubMsg = tvEmptySubMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root rather than the parent;
    // addView then attaches it, and attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourcesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which goes into the exception message.
    int id;
    missingId: {
      id = R.id.iv_empty_view;
      ImageView ivEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyView == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // Included layouts are looked up as plain View and given to their binding's bind only after
      // the null check, so that bind never receives null.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups; any exception it throws passes straight
      // out of this method without going through the missingId message.
      ItemResourceHeaderBinding binding_layoutHeader = ItemResourceHeaderBinding.bind(layoutHeader);

      id = R.id.layout_section;
      View layoutSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection == null) {
        break missingId;
      }
      LayoutSectionBinding binding_layoutSection = LayoutSectionBinding.bind(layoutSection);

      id = R.id.ll_common_search_view;
      View llCommonSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llCommonSearchView == null) {
        break missingId;
      }
      SearchBarBinding binding_llCommonSearchView = SearchBarBinding.bind(llCommonSearchView);

      id = R.id.ll_help_videos;
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_no_resources;
      LinearLayout llNoResources = ViewBindings.findChildViewById(rootView, id);
      if (llNoResources == null) {
        break missingId;
      }

      id = R.id.ll_resource_parent;
      LinearLayout llResourceParent = ViewBindings.findChildViewById(rootView, id);
      if (llResourceParent == null) {
        break missingId;
      }

      // The R.id name must match the layout's id exactly, camelCase here unlike its neighbours, or
      // the lookup returns null and bind throws.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_sub_msg;
      TextView tvEmptySubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // for example when bind is given another layout's root.
      return new FragmentResourcesBinding((ConstraintLayout) rootView, ivEmptyView,
          binding_layoutHeader, binding_layoutSection, binding_llCommonSearchView,
          binding_llHelpVideos, llNoResources, llResourceParent, nestedScrollView, recyclerView,
          swipeRefreshLayout, tvEmptySubMsg, tvTitle);
    }
    // Example: if every view up to recycler_view is found but swipe_refresh_layout is not, id
    // still holds R.id.swipe_refresh_layout, so the message names it and tv_empty_sub_msg and
    // tv_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
