/*
 * Holds typed references to six required children of a LinearLayout-rooted view tree that the
 * caller already has. There is no inflate method, so bind is the only entry point. bind checks
 * each ID in order and throws, naming the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/** View binding for the {@code help_videos} layout. */
public final class HelpVideosBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * Four fields take names that differ from their IDs: this one comes from ll_help_video,
   * helpVideoButton from tv_help_video_button, button from tv_button and buttonText from
   * tv_button_text.
   */
  @NonNull public final LinearLayout helpVideoLayout;

  @NonNull public final TextView helpVideoButton;

  @NonNull public final TextView button;

  @NonNull public final TextView buttonText;

  @NonNull public final CardView cvHelpVideosParent;

  @NonNull public final TextView tvHelpText;

  public HelpVideosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout helpVideoLayout,
      @NonNull TextView helpVideoButton,
      @NonNull TextView button,
      @NonNull TextView buttonText,
      @NonNull CardView cvHelpVideosParent,
      @NonNull TextView tvHelpText) {
    this.rootView = rootView;
    this.helpVideoLayout = helpVideoLayout;
    this.helpVideoButton = helpVideoButton;
    this.button = button;
    this.buttonText = buttonText;
    this.cvHelpVideosParent = cvHelpVideosParent;
    this.tvHelpText = tvHelpText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpVideosBinding bind(@NonNull View rootView) {
    // Set before each lookup so that it names the missing view when the block is left by break.
    int id;
    missingId: {
      id = R.id.ll_help_video;
      LinearLayout helpVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpVideoLayout == null) {
        break missingId;
      }

      id = R.id.tv_help_video_button;
      TextView helpVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (helpVideoButton == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.tv_button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.cv_help_videos_parent;
      CardView cvHelpVideosParent = ViewBindings.findChildViewById(rootView, id);
      if (cvHelpVideosParent == null) {
        break missingId;
      }

      id = R.id.tv_help_text;
      TextView tvHelpText = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpText == null) {
        break missingId;
      }

      // Only reached when all six views were found; the cast requires a LinearLayout root.
      return new HelpVideosBinding((LinearLayout) rootView,
          helpVideoLayout,
          helpVideoButton,
          button,
          buttonText,
          cvHelpVideosParent,
          tvHelpText);
    }
    // The message carries the resource name of the first missing ID in lookup order, so
    // ll_help_video is reported before any later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
