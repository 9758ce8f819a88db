/*
 * Binds item_dynamic_card_your_schedule, whose CardView root holds five ImageViews, two
 * LinearLayouts, a ConstraintLayout and five TextViews. inflate sends the inflated root to bind,
 * which casts the root once for rootCard, then finds the thirteen children by id in order and
 * throws a NullPointerException naming the first that is absent. The root is stored twice, as
 * rootView and rootCard, so the binding has fifteen fields.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ItemDynamicCardYourScheduleBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * rootCard refers to the same CardView as rootView; styling it through either field changes the
   * one card.
   */
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final ImageView emblem1;

  @NonNull
  public final ImageView emblem2;

  @NonNull
  public final ImageView emblem3;

  @NonNull
  public final ImageView ivBackImage;

  @NonNull
  public final ImageView ivShareLiveClass;

  @NonNull
  public final LinearLayout llDateLayout;

  @NonNull
  public final LinearLayout llLabels;

  /**
   * The view with this id must be a ConstraintLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llUpcomingOverview;

  @NonNull
  public final TextView tvAssignee;

  @NonNull
  public final TextView tvCta;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public ItemDynamicCardYourScheduleBinding(@NonNull CardView rootView,
      @NonNull CardView rootCard, @NonNull ImageView emblem1, @NonNull ImageView emblem2,
      @NonNull ImageView emblem3, @NonNull ImageView ivBackImage,
      @NonNull ImageView ivShareLiveClass, @NonNull LinearLayout llDateLayout,
      @NonNull LinearLayout llLabels, @NonNull ConstraintLayout llUpcomingOverview,
      @NonNull TextView tvAssignee, @NonNull TextView tvCta, @NonNull TextView tvDate,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rootCard = rootCard;
    this.emblem1 = emblem1;
    this.emblem2 = emblem2;
    this.emblem3 = emblem3;
    this.ivBackImage = ivBackImage;
    this.ivShareLiveClass = ivShareLiveClass;
    this.llDateLayout = llDateLayout;
    this.llLabels = llLabels;
    this.llUpcomingOverview = llUpcomingOverview;
    this.tvAssignee = tvAssignee;
    this.tvCta = tvCta;
    this.tvDate = tvDate;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicCardYourScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the card itself; addView then attaches it and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dynamic_card_your_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicCardYourScheduleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which goes into the exception message.
    int id;
    missingId: {
      // This cast runs before any id is set but never breaks out, so id is assigned at every
      // break; a root that is not a CardView throws ClassCastException here instead of the
      // missing-view exception.
      CardView rootCard = (CardView) rootView;

      id = R.id.emblem1;
      ImageView emblem1 = ViewBindings.findChildViewById(rootView, id);
      if (emblem1 == null) {
        break missingId;
      }

      id = R.id.emblem2;
      ImageView emblem2 = ViewBindings.findChildViewById(rootView, id);
      if (emblem2 == null) {
        break missingId;
      }

      id = R.id.emblem3;
      ImageView emblem3 = ViewBindings.findChildViewById(rootView, id);
      if (emblem3 == null) {
        break missingId;
      }

      id = R.id.iv_back_image;
      ImageView ivBackImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImage == null) {
        break missingId;
      }

      // The R.id name must match the layout's camelCase id exactly; renaming only one side makes
      // this lookup return null.
      id = R.id.ivShareLiveClass;
      ImageView ivShareLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLiveClass == null) {
        break missingId;
      }

      id = R.id.ll_date_layout;
      LinearLayout llDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDateLayout == null) {
        break missingId;
      }

      id = R.id.ll_labels;
      LinearLayout llLabels = ViewBindings.findChildViewById(rootView, id);
      if (llLabels == null) {
        break missingId;
      }

      id = R.id.ll_upcoming_overview;
      ConstraintLayout llUpcomingOverview = ViewBindings.findChildViewById(rootView, id);
      if (llUpcomingOverview == null) {
        break missingId;
      }

      id = R.id.tv_assignee;
      TextView tvAssignee = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignee == null) {
        break missingId;
      }

      id = R.id.tv_cta;
      TextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field; both casts give the same object as
      // rootCard.
      return new ItemDynamicCardYourScheduleBinding((CardView) rootView, rootCard, emblem1, emblem2,
          emblem3, ivBackImage, ivShareLiveClass, llDateLayout, llLabels, llUpcomingOverview,
          tvAssignee, tvCta, tvDate, tvSubtitle, tvTitle);
    }
    // Example: if all three emblems exist but iv_back_image does not, id stays R.id.iv_back_image,
    // so the message names it and the nine later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
