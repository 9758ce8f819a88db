/*
 * Holds typed references to the views of the activity_cmswebview layout, which are a root
 * RelativeLayout, a ProgressBar and a WebView. Both inflate overloads end in bind. bind looks up
 * each child by id and either builds the holder or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class CmsWebViewBinding implements ViewBinding {
  /**
   * This is the same RelativeLayout object as rootLayout, because bind passes the root view in for
   * both fields.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ProgressBar pbCms;

  @NonNull
  public final WebView wvCms;

  public CmsWebViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
      @NonNull ProgressBar pbCms, @NonNull WebView wvCms) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.pbCms = pbCms;
    this.wvCms = wvCms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attachToRoot stays false. Attaching happens in the addView call below, so an attachToParent
    // of true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cmswebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      id = R.id.pb_cms;
      ProgressBar pbCms = ViewBindings.findChildViewById(rootView, id);
      if (pbCms == null) {
        break missingId;
      }

      id = R.id.wv_cms;
      WebView wvCms = ViewBindings.findChildViewById(rootView, id);
      if (wvCms == null) {
        break missingId;
      }

      return new CmsWebViewBinding(rootLayout, rootLayout, pbCms, wvCms);
    }
    // This line is reached only through a break, with id still holding the id that failed. That id
    // is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
