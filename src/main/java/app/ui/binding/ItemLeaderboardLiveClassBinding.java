/*
 * Binds a leaderboard row layout: a rank icon plus text views for name, rank, and correct and
 * wrong answer counts, each held in a final field. inflate creates the tree and passes it to bind,
 * which checks each required child in a fixed order and throws on the first one not found. The
 * root LinearLayout serves as both rootView and container, so those two fields refer to the same
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import co.valmera.app.R;

public final class ItemLeaderboardLiveClassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView correctAnswersText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView wrongAnswersText;

  /**
   * rootView and container are separate parameters, but bind passes the same view for both.
   */
  public ItemLeaderboardLiveClassBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rankIcon, @NonNull LinearLayout container,
      @NonNull TextView correctAnswersText, @NonNull TextView nameText, @NonNull TextView rankText,
      @NonNull TextView wrongAnswersText) {
    this.rootView = rootView;
    this.rankIcon = rankIcon;
    this.container = container;
    this.correctAnswersText = correctAnswersText;
    this.nameText = nameText;
    this.rankText = rankText;
    this.wrongAnswersText = wrongAnswersText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardLiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the row's own root rather than the parent;
    // attaching is then done by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_leaderboard_live_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardLiveClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search so that a break carries the failing id out of the block. For
    // example, with rankIcon and correctAnswersText found but tv_leaderboard_name absent, the
    // message names tv_leaderboard_name and the last two ids are not searched.
    missingId: {
      id = R.id.iv_leaderboard_rank;
      ImageView rankIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      // The container is the root itself, taken by cast without a lookup, because
      // findChildViewById searches only the children of rootView and would not match the root. A
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_leaderboard_correct_ans;
      TextView correctAnswersText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (correctAnswersText == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard_rank;
      TextView rankText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard_wrong_ans;
      TextView wrongAnswersText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wrongAnswersText == null) {
        break missingId;
      }

      return new ItemLeaderboardLiveClassBinding(container, rankIcon, container,
          correctAnswersText, nameText, rankText, wrongAnswersText);
    }
    // This line is reached only through a break; the numeric id becomes a readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
