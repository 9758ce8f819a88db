/*
 * Binds R.layout.fragment_dynamic_cards, whose RelativeLayout root holds a fixed CardView, a
 * footer image and container, a text container, a RecyclerView, a SwipeRefreshLayout and two
 * TextViews. Two included layouts are exposed as LoadingBinding and SearchBarBinding3. inflate
 * creates the tree and hands its root to bind, which checks each id in order and throws, naming
 * the first one missing. The root is exposed twice, as rootView and rootLayout, because bind uses
 * the root itself for rootLayout rather than looking up a child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class WelleNiaBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * This is always the same object as rootView. No lookup exists for it, so it can never be the id
   * reported as missing.
   */
  public final RelativeLayout rootLayout;

  public final CardView fixedContent;

  public final ImageView imgFooter;

  /**
   * This is a nested binding built from the view under layout_course.
   */
  public final LoadingBinding layoutCourse;

  public final LinearLayout llFooter;

  public final LinearLayout llTextContainer;

  public final RecyclerView recyclerView;

  /**
   * This holds the SearchBarBinding3 built from the view with id searchView, not that view itself.
   */
  public final SearchBarBinding3 searchView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView tvEmblem;

  public final TextView tvHeadingText;

  public WelleNiaBinding(RelativeLayout rootView, RelativeLayout rootLayout,
      CardView fixedContent, ImageView imgFooter, LoadingBinding layoutCourse,
      LinearLayout llFooter, LinearLayout llTextContainer, RecyclerView recyclerView,
      SearchBarBinding3 searchView, SwipeRefreshLayout swipeRefreshLayout, TextView tvEmblem,
      TextView tvHeadingText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.fixedContent = fixedContent;
    this.imgFooter = imgFooter;
    this.layoutCourse = layoutCourse;
    this.llFooter = llFooter;
    this.llTextContainer = llTextContainer;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmblem = tvEmblem;
    this.tvHeadingText = tvHeadingText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static WelleNiaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // bind expects this layout's root to be a RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_dynamic_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WelleNiaBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException at
      // once, ahead of any missing-id report.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.fixed_content;
      CardView fixedContent = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (fixedContent == null) {
        break missingId;
      }

      id = R.id.img_footer;
      ImageView imgFooter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFooter == null) {
        break missingId;
      }

      id = R.id.layout_course;
      // This is the root of an included layout, fetched untyped and then wrapped as
      // LoadingBinding.
      View layoutCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourse == null) {
        break missingId;
      }
      LoadingBinding layoutCourseBinding = LoadingBinding.bind(layoutCourse);

      id = R.id.ll_footer;
      LinearLayout llFooter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_textContainer;
      LinearLayout llTextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTextContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // The nested binding resolves the included layout's own children beneath the view found
      // above.
      SearchBarBinding3 searchViewBinding = SearchBarBinding3.bind(searchView);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_emblem;
      TextView tvEmblem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmblem == null) {
        break missingId;
      }

      id = R.id.tv_heading_text;
      TextView tvHeadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingText == null) {
        break missingId;
      }

      // rootLayout fills both of the first two parameters, so rootView and rootLayout refer to one
      // object.
      return new WelleNiaBinding(rootLayout, rootLayout, fixedContent, imgFooter,
          layoutCourseBinding, llFooter, llTextContainer, recyclerView, searchViewBinding,
          swipeRefreshLayout, tvEmblem, tvHeadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The first absent id in lookup order is named. For example, with img_footer and tv_emblem
    // both gone, the message cites img_footer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
