/*
 * Resolves the twelve child views of the challenges card in one loop over a fixed ID array. The
 * loop throws on the first view it cannot find. The found views go to a private constructor that
 * casts each one by position. The ID array in bind and the index casts in the constructor share
 * one order, so adding, removing or moving a view means changing both together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * View binding for the {@code challenges} layout: the student's peer-challenge scoreboard card of
 * a batch's tests (two figures with icons, a call to action, a footer strip).
 */
public final class ChallengesBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /** The card itself (the root). */
  @NonNull public final LinearLayout layoutChallenges;
  @NonNull public final RelativeLayout challengeBackground;
  @NonNull public final ImageView challengeIcon;
  @NonNull public final TextView challengeHeading;
  @NonNull public final TextView challengeSubHeading;
  @NonNull public final ImageView challengeIcon2;
  @NonNull public final TextView challengeHeading2;
  @NonNull public final TextView challengeSubHeading2;
  @NonNull public final TextView ctaText;
  @NonNull public final RelativeLayout rlWinPoints;
  @NonNull public final ImageView winLeftIcon;
  @NonNull public final TextView footerText;
  @NonNull public final ImageView winRightIcon;

  private ChallengesBinding(@NonNull LinearLayout rootView, View[] views) {
    this.rootView = rootView;
    this.layoutChallenges = rootView;
    // Index i here must match ids[i] in bind; a mismatch puts the wrong view in a field or throws
    // ClassCastException while the binding is built.
    this.challengeBackground = (RelativeLayout) views[0];
    this.challengeIcon = (ImageView) views[1];
    this.challengeHeading = (TextView) views[2];
    this.challengeSubHeading = (TextView) views[3];
    this.challengeIcon2 = (ImageView) views[4];
    this.challengeHeading2 = (TextView) views[5];
    this.challengeSubHeading2 = (TextView) views[6];
    this.ctaText = (TextView) views[7];
    this.rlWinPoints = (RelativeLayout) views[8];
    this.winLeftIcon = (ImageView) views[9];
    this.footerText = (TextView) views[10];
    this.winRightIcon = (ImageView) views[11];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengesBinding bind(@NonNull View rootView) {
    // Position in this array is the contract with the constructor: for example, R.id.cta_text sits
    // at index 7, lands in views[7] and is read back into ctaText.
    int[] ids = {R.id.challenge_background, R.id.challenge_icon, R.id.challenge_heading,
        R.id.challenge_sub_heading, R.id.challenge_icon2, R.id.challenge_heading2,
        R.id.challenge_sub_heading2, R.id.cta_text, R.id.rl_win_points, R.id.win_left_icon,
        R.id.footer_text, R.id.win_right_icon};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The loop stops at the first null, so the message names only the earliest missing ID even
      // when later ones are also absent.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // Every entry of views is non-null by now; the cast assumes a LinearLayout root.
    return new ChallengesBinding((LinearLayout) rootView, views);
  }
}
