/*
 * Binds the item_your_schedule_main_title layout, a ConstraintLayout holding two text views,
 * tvContentDot and tvTitleCard. inflate creates the view and sends it through bind, which requires
 * both children and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ScheduleTitleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView tvContentDot;

  public final TextView tvTitleCard;

  public ScheduleTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContentDot, @NonNull TextView tvTitleCard) {
    this.rootView = rootView;
    this.tvContentDot = tvContentDot;
    this.tvTitleCard = tvTitleCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item's own root, which bind must receive;
    // the parent, when given, only supplies layout parameters until addView attaches it.
    View root = inflater.inflate(R.layout.item_your_schedule_main_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_content_dot;
      TextView tvContentDot = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDot == null) {
        break missingId;
      }

      id = R.id.tv_title_card;
      TextView tvTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCard == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a ConstraintLayout for the cast
      // to pass.
      return new ScheduleTitleBinding((ConstraintLayout) rootView, tvContentDot, tvTitleCard);
    }
    // Example: with tv_title_card absent, id ends as R.id.tv_title_card and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
