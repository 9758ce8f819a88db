/*
 * Binds the dynamic_card_announcements layout. inflate builds the tree under an optional parent
 * and hands its root to bind. bind finds seven child views by ID in a fixed order, throws naming
 * the first one absent, and otherwise stores them together with the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * View binding for dynamic_card_announcements.xml.
 */
public final class DynamicCardAnnouncementsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. clAnnouncement is a separate
   * ConstraintLayout found beneath it, not the root itself.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout clAnnouncement;

  @NonNull public final ImageView ivClock;

  @NonNull public final ImageView ivQuotes;

  @NonNull public final TextView tvBatchTitle;

  @NonNull public final TextView tvDescTitle;

  @NonNull public final TextView tvTimeText;

  @NonNull public final TextView tvTutorName;

  public DynamicCardAnnouncementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnnouncement, @NonNull ImageView ivClock,
      @NonNull ImageView ivQuotes, @NonNull TextView tvBatchTitle, @NonNull TextView tvDescTitle,
      @NonNull TextView tvTimeText, @NonNull TextView tvTutorName) {
    this.rootView = rootView;
    this.clAnnouncement = clAnnouncement;
    this.ivClock = ivClock;
    this.ivQuotes = ivQuotes;
    this.tvBatchTitle = tvBatchTitle;
    this.tvDescTitle = tvDescTitle;
    this.tvTimeText = tvTimeText;
    this.tvTutorName = tvTutorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicCardAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the call returns the layout's own root for bind. parent
    // only supplies layout parameters, and with attachToParent true it must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dynamic_card_announcements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicCardAnnouncementsBinding bind(@NonNull View rootView) {
    // Every view is required; the ID of the first one not found is reported.
    int id;
    // Only a null lookup breaks out. id then holds the ID just tried, so the throw below reports
    // that view; for example, it names tv_desc_title if both it and tv_tutor_name were missing.
    missingId: {
      id = R.id.cl_announcement;
      ConstraintLayout clAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (clAnnouncement == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_quotes;
      ImageView ivQuotes = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotes == null) {
        break missingId;
      }

      id = R.id.tv_batch_title;
      TextView tvBatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText == null) {
        break missingId;
      }

      id = R.id.tv_tutor_name;
      TextView tvTutorName = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a ConstraintLayout.
      // Arguments must follow the constructor's order, where the four TextViews could be swapped
      // without a compile error.
      return new DynamicCardAnnouncementsBinding((ConstraintLayout) rootView, clAnnouncement,
          ivClock, ivQuotes, tvBatchTitle, tvDescTitle, tvTimeText, tvTutorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
