/*
 * Binds a layout whose root is a CoordinatorLayout holding an app bar, a toolbar, a floating
 * action button and a WebView. inflate builds the view tree from activity_zoom_web_view and hands
 * the root to bind. bind looks up the four children by id and creates the binding only when all
 * are found, otherwise throwing with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import co.valmera.app.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZoomWebViewBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton fabPasteZoomUrl;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The WebView is passed along as found. Its settings and any page to load are left to the code
   * that uses the binding.
   */
  @NonNull
  public final WebView webZoom;

  public ZoomWebViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton fabPasteZoomUrl,
      @NonNull Toolbar toolbar, @NonNull WebView webZoom) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fabPasteZoomUrl = fabPasteZoomUrl;
    this.toolbar = toolbar;
    this.webZoom = webZoom;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container. This
    // suits a root that is set as a whole screen's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because the root is added to it
    // explicitly after inflation.
    View root = inflater.inflate(R.layout.activity_zoom_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomWebViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it naming the failed lookup. For
    // example, a missing web_zoom is reported only after the first three views were found.
    missingId: {
      id = R.id.app_bar_layout;

      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fab_paste_zoom_url;

      FloatingActionButton fabPasteZoomUrl = ViewBindings.findChildViewById(rootView, id);
      if (fabPasteZoomUrl == null) {
        break missingId;
      }

      id = R.id.toolbar;

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_zoom;

      WebView webZoom = ViewBindings.findChildViewById(rootView, id);
      if (webZoom == null) {
        break missingId;
      }

      // The passed root must be a CoordinatorLayout. A view of another type fails at this cast
      // even when every child was present.
      return new ZoomWebViewBinding((CoordinatorLayout) rootView, appBarLayout, fabPasteZoomUrl,
          toolbar, webZoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
