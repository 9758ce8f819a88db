/*
 * Wraps an already inflated LinearLayout and holds its one TextView child, found under the id
 * tvZenteLixLearnMore. bind either returns an instance or throws NullPointerException naming that
 * id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ZenteLixLearnMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView learnMoreText;

  public ZenteLixLearnMoreBinding(@NonNull LinearLayout root, @NonNull TextView learnMoreText) {
    this.root = root;
    this.learnMoreText = learnMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZenteLixLearnMoreBinding bind(@NonNull View rootView) {
    // With a single lookup, the id is used directly and no labeled block is needed to track which
    // view failed.
    TextView learnMoreText = ViewBindings.findChildViewById(rootView, R.id.tvZenteLixLearnMore);
    if (learnMoreText == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tvZenteLixLearnMore);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the root to be a LinearLayout and is reached only after the text view was
    // found.
    return new ZenteLixLearnMoreBinding((LinearLayout) rootView, learnMoreText);
  }
}
