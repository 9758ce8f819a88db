/*
 * Binds the activity_recommend_receipt layout. inflate creates the view tree; bind finds each
 * required child by id in a fixed order, wraps the two included sub-layouts in their own bindings,
 * and builds an instance whose final fields point at those views. Any absent view stops bind with
 * a NullPointerException naming that id, and no instance is created unless every lookup succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class RecommendReceiptBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button btnDone;

  /**
   * commonLayoutSearch and llHelpVideos hold nested bindings that bind builds from the included
   * layouts' root views, not the views themselves.
   */
  public final CommonLayoutSearchBinding commonLayoutSearch;

  /**
   * Kept as a plain View, so widget-specific methods need a cast.
   */
  public final View dotView;

  public final ImageView ivFilter;

  public final LinearLayout llBottomBtn;

  public final LinearLayout llHeader;

  public final LlHelpVideosBinding llHelpVideos;

  public final RecyclerView rvData;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final Toolbar toolbar;

  public final TextView tvCount;

  public final TextView tvFilter;

  public RecommendReceiptBinding(LinearLayout rootView, Button btnDone,
      CommonLayoutSearchBinding commonLayoutSearch, View dotView,
      ImageView ivFilter, LinearLayout llBottomBtn,
      LinearLayout llHeader, LlHelpVideosBinding llHelpVideos,
      RecyclerView rvData, SwipeRefreshLayout swipeRefreshLayout,
      Toolbar toolbar, TextView tvCount, TextView tvFilter) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.commonLayoutSearch = commonLayoutSearch;
    this.dotView = dotView;
    this.ivFilter = ivFilter;
    this.llBottomBtn = llBottomBtn;
    this.llHeader = llHeader;
    this.llHelpVideos = llHelpVideos;
    this.rvData = rvData;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvFilter = tvFilter;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout is never attached. With no parent,
   * LayoutInflater creates no layout params for the root.
   */
  public static RecommendReceiptBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecommendReceiptBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and attaching happens afterwards. Inflating with attach true
    // would return parent instead of the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.activity_recommend_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecommendReceiptBinding bind(View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.common_layout_search;
      // Looked up as a plain View and null-checked before CommonLayoutSearchBinding.bind runs on
      // it, so an absent include reports this id.
      View commonLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (commonLayoutSearch == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it raises stops bind at this point.
      CommonLayoutSearchBinding binding_commonLayoutSearch = CommonLayoutSearchBinding.bind(commonLayoutSearch);

      id = R.id.dotView;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      LlHelpVideosBinding binding_llHelpVideos = LlHelpVideosBinding.bind(llHelpVideos);

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all twelve lookups succeed. A root of another
      // type can pass every id check and still fail here with ClassCastException.
      return new RecommendReceiptBinding((LinearLayout) rootView, btnDone, binding_commonLayoutSearch,
          dotView, ivFilter, llBottomBtn, llHeader, binding_llHelpVideos, rvData,
          swipeRefreshLayout, toolbar, tvCount, tvFilter);
    }
    // Example: if btn_done and common_layout_search are found but dotView is not, id holds
    // R.id.dotView, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
