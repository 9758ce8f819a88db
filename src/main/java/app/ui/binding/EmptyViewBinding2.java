/*
 * Binds an empty-view layout's title, subtitle and button, all text views under a LinearLayout
 * root. bind requires tv_title, tv_subtitle and tv_button, looks them up in that order, and throws
 * on the first one absent, naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/** View binding for the {@code empty_view2} layout. */
public final class EmptyViewBinding2 implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView title;

  @NonNull public final TextView subtitle;

  @NonNull public final TextView button;

  public EmptyViewBinding2(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull TextView subtitle,
      @NonNull TextView button) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the IDs: tv_title fills title, tv_subtitle fills subtitle, and
      // tv_button fills button, which is typed as a TextView rather than a Button.
      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new EmptyViewBinding2((LinearLayout) rootView,
          title,
          subtitle,
          button);
    }
    // id holds the ID of the failed lookup. For example, with tv_subtitle missing, id is
    // R.id.tv_subtitle and tv_button was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
