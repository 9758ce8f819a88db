/*
 * Wraps an audio-player layout's root ConstraintLayout and its four required children in one
 * immutable object: a background view, a music-note image, a seek bar and the seek bar's
 * container. Only bind is offered, so the view tree must already exist before this class is used.
 * bind looks up each id in order and throws, naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class AudioPlayerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View bgView;

  public final ImageView imgMusicNote;

  public final AppCompatSeekBar seekBar;

  public final LinearLayout seekBarContainer;

  public AudioPlayerBinding(ConstraintLayout rootView, View bgView, ImageView imgMusicNote,
      AppCompatSeekBar seekBar, LinearLayout seekBarContainer) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.imgMusicNote = imgMusicNote;
    this.seekBar = seekBar;
    this.seekBarContainer = seekBarContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AudioPlayerBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.bgView;
      // bgView is typed only as View, so any widget may carry this id and no cast can fail for it.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.img_music_note;
      ImageView imgMusicNote = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMusicNote == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The layout must use the AppCompat seek bar class under this id, or the cast throws.
      AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarContainer;
      LinearLayout seekBarContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new AudioPlayerBinding((ConstraintLayout) rootView, bgView, imgMusicNote, seekBar,
          seekBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
