/*
 * Binds the player screen R.layout.activity_y_t_player: a YouTubePlayerView and an included share
 * bar under a ConstraintLayout root. inflate builds the tree. bind checks the root type, finds the
 * two children by id, wraps the share bar in ShareBarBinding and then constructs the binding. The
 * root fills both rootView and container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;
import co.valmera.app.ui.common.youtube.player.views.YouTubePlayerView;

public final class YouTubePlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShareBarBinding whatsAppShareBar;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  public YouTubePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShareBarBinding whatsAppShareBar,
      @NonNull YouTubePlayerView youTubePlayerView) {
    this.rootView = rootView;
    this.container = container;
    this.whatsAppShareBar = whatsAppShareBar;
    this.youTubePlayerView = youTubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouTubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouTubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; addView below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_y_t_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouTubePlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a wrong root type throws ClassCastException
      // ahead of every lookup. Every break follows an assignment to id, so id is set whenever it
      // is read after the block.
      ConstraintLayout container2 = (ConstraintLayout) rootView;

      id = R.id.whatsAppShareBar;
      // Kept as a plain View and handed to ShareBarBinding.bind; the field stores the resulting
      // nested binding.
      View whatsAppShareBar = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppShareBar == null) {
        break missingId;
      }
      ShareBarBinding binding_whatsAppShareBar = ShareBarBinding.bind(whatsAppShareBar);

      id = R.id.youTubePlayerView;
      YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerView == null) {
        break missingId;
      }

      return new YouTubePlayerBinding((ConstraintLayout) rootView, container2,
          binding_whatsAppShareBar, youTubePlayerView);
    }
    // Only whatsAppShareBar or youTubePlayerView can be named here, since those are the only ids
    // this bind tries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
