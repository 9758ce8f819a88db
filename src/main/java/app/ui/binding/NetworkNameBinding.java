/*
 * Binds a small layout whose ConstraintLayout root contains one network name text view. bind is
 * the only entry point, so the view must be inflated elsewhere. The root is stored as both
 * rootView and container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import co.valmera.app.R;

public final class NetworkNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView networkNameText;

  public NetworkNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView networkNameText) {
    this.rootView = rootView;
    this.container = container;
    this.networkNameText = networkNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkNameBinding bind(@NonNull View rootView) {
    // Taken from rootView by cast rather than lookup, because findChildViewById searches only the
    // root's children. A root of another type throws ClassCastException.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id = R.id.tvNetworkName;
    TextView networkNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (networkNameText == null) {
      // With a single required child there is no labeled block; the missing id is resolved to its
      // resource name inline.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new NetworkNameBinding(container, container, networkNameText);
  }
}
