/*
 * Wraps a view tree that has already been built, giving references to its image, title and
 * subtitle views. bind is the only factory here, so callers must inflate the layout themselves.
 * The root is cast to ConstraintLayout and stored as both rootView and container. Three required
 * children are then looked up, and the first absent one causes an exception that names its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class ImageTextBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, not a separate child view.
   */
  public final ConstraintLayout container;

  public final ImageView image;

  public final TextView subtitleText;

  public final TextView titleText;

  public ImageTextBinding(ConstraintLayout rootView, ConstraintLayout container, ImageView image,
      TextView subtitleText, TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageTextBinding bind(View rootView) {
    // The root view doubles as the container.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The field names differ from the ids: image comes from imageView2, subtitleText from
      // textView6 and titleText from textView8.
      id = R.id.imageView2;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ImageTextBinding((ConstraintLayout) rootView, container, image, subtitleText, titleText);
    }
    // id names the first of the three lookups that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
