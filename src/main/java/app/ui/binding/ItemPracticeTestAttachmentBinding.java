/*
 * Binds item_practice_test_attachment, a LinearLayout root holding a CardView, an inner
 * LinearLayout, two ImageViews, a TextView and a separator view. inflate passes the inflated root
 * to bind, which finds the six children by id in order, throws a NullPointerException naming the
 * first absent one, and otherwise returns a binding with every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ItemPracticeTestAttachmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView attachmentCard;

  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final ImageView ivAttachmentType;

  @NonNull
  public final ImageView ivRemoveAttachment;

  @NonNull
  public final TextView tvAttachmentName;

  /**
   * viewSeparator is typed as plain View, so the layout may use any view class for it.
   */
  @NonNull
  public final View viewSeparator;

  public ItemPracticeTestAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView attachmentCard, @NonNull LinearLayout attachmentLayout,
      @NonNull ImageView ivAttachmentType, @NonNull ImageView ivRemoveAttachment,
      @NonNull TextView tvAttachmentName, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.attachmentCard = attachmentCard;
    this.attachmentLayout = attachmentLayout;
    this.ivAttachmentType = ivAttachmentType;
    this.ivRemoveAttachment = ivRemoveAttachment;
    this.tvAttachmentName = tvAttachmentName;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeTestAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout itself; addView then attaches it,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_practice_test_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeTestAttachmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which goes into the exception message.
    int id;
    missingId: {
      // findChildViewById calls findViewById on each direct child, which also searches that
      // child's descendants, so views nested inside attachmentCard are still found from rootView.
      id = R.id.attachmentCard;
      CardView attachmentCard = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCard == null) {
        break missingId;
      }

      id = R.id.attachmentLayout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.iv_attachment_type;
      ImageView ivAttachmentType = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentType == null) {
        break missingId;
      }

      id = R.id.iv_remove_attachment;
      ImageView ivRemoveAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAttachment == null) {
        break missingId;
      }

      id = R.id.tv_attachment_name;
      TextView tvAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentName == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemPracticeTestAttachmentBinding((LinearLayout) rootView, attachmentCard,
          attachmentLayout, ivAttachmentType, ivRemoveAttachment, tvAttachmentName, viewSeparator);
    }
    // Example: if only viewSeparator is missing, the five earlier lookups succeed and id holds
    // R.id.viewSeparator when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
