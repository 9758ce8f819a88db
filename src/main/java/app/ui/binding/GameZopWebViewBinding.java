/*
 * Binds a layout whose LinearLayout root holds one WebView with id webViewGameZop. The binding
 * comes either from inflating activity_game_zop_webview or from binding a root that already
 * exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class GameZopWebViewBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final WebView webView;

  public GameZopWebViewBinding(LinearLayout rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GameZopWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GameZopWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the inflated view comes back rather than the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_zop_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GameZopWebViewBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The one required view; if it is absent, bind throws a NullPointerException whose message
      // carries the resource name of webViewGameZop.
      id = R.id.webViewGameZop;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new GameZopWebViewBinding((LinearLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
