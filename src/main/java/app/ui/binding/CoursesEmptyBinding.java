/*
 * Holds the four child views of the empty-courses layout under a root that must be a FrameLayout.
 * Only bind creates an instance, from a view the caller has already inflated. If any child is
 * missing, bind stops at that lookup and throws a NullPointerException naming that view's
 * resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoursesEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView coursesEmptyImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyButton;

  public CoursesEmptyBinding(@NonNull FrameLayout rootView, @NonNull ImageView coursesEmptyImage,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView emptyButton) {
    this.rootView = rootView;
    this.coursesEmptyImage = coursesEmptyImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.emptyButton = emptyButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursesEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.courses_empty_imageView;
      ImageView coursesEmptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coursesEmptyImage == null) {
        break missingId;
      }

      id = R.id.courses__empty_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.courses_empty_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.empty_button;
      TextView emptyButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast fails if the view passed in is
      // not a FrameLayout.
      return new CoursesEmptyBinding((FrameLayout) rootView, coursesEmptyImage, subtitleText,
          titleText, emptyButton);
    }
    // id still holds the lookup that failed, so the message names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
