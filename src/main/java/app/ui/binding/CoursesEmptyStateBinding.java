/*
 * Binds the empty-state views of a courses layout from an existing root: an image, a title, a
 * subtitle and the text view held as emptyButton. Unlike the other ViewBinding classes here it has
 * no inflate method, so callers inflate the layout themselves and pass the root to bind. bind
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class CoursesEmptyStateBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * This view is not looked up by id; bind passes the root itself, so this field and rootView are
   * the same object.
   */
  public final LinearLayout containerLayout;

  public final TextView emptyButton;

  public final ImageView imageView;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Parameter order differs from field order, and bind relies on it: the root goes first and again
   * as the last argument.
   */
  public CoursesEmptyStateBinding(LinearLayout rootView, ImageView imageView,
      TextView subtitleText, TextView titleText, TextView emptyButton,
      LinearLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.emptyButton = emptyButton;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CoursesEmptyStateBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.courses_empty_imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.courses__empty_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.courses_empty_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.empty_button;
      TextView emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it throws ClassCastException.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new CoursesEmptyStateBinding(containerLayout, imageView, subtitleText, titleText,
          emptyButton, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
