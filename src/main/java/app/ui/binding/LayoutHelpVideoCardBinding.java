/*
 * Holds the help video card layout's root and its two child views, built either by inflating the
 * layout or from a view that already exists. inflate always inflates the layout detached, adds the
 * root to the parent itself when asked, and then hands off to bind. bind looks up each required
 * child by ID in a fixed order. It throws as soon as one child is absent, naming the ID it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * Binds R.layout.layout_help_video_card, the card that opens a screen's help video: the card and
 * its button text.
 */
public final class LayoutHelpVideoCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView helpVideoCard;

  @NonNull
  public final TextView helpVideoText;

  public LayoutHelpVideoCardBinding(@NonNull FrameLayout rootView, @NonNull CardView helpVideoCard,
      @NonNull TextView helpVideoText) {
    this.rootView = rootView;
    this.helpVideoCard = helpVideoCard;
    this.helpVideoText = helpVideoText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHelpVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the binding wraps the new root and not the
    // parent; when attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.layout_help_video_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHelpVideoCardBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so the code after the labeled block can report which child was
    // missing; every failed lookup breaks out to that report instead of returning.
    int id;
    missingId: {
      id = R.id.help_video_card;
      CardView helpVideoCard = ViewBindings.findChildViewById(rootView, id);
      if (helpVideoCard == null) {
        break missingId;
      }

      id = R.id.help_video_text;
      TextView helpVideoText = ViewBindings.findChildViewById(rootView, id);
      if (helpVideoText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with ClassCastException.
      return new LayoutHelpVideoCardBinding((FrameLayout) rootView, helpVideoCard, helpVideoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
