/*
 * References the named child views of the chat multimedia message row layout as final fields.
 * inflate builds the view tree from R.layout.layout_chat_message_multimedia_item and hands it to
 * bind. bind looks up each child by id in a fixed order and passes them all, with the root, to the
 * constructor only when every one was found. A binding is therefore either complete or never
 * created: the first id that cannot be found ends bind with a NullPointerException naming that
 * resource. Most views come in Left and Right pairs, and a few exist on one side only.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Implements ViewBinding, so getRoot must return the view the fields were found under. Every field
 * is final and set once in the constructor, so a binding stays tied to the one view tree it was
 * built from.
 */
public final class ChatMessageMultimediaItemBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts the view it receives to RelativeLayout, so the
   * layout's top element has to be one.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView date;

  /**
   * Left and Right variants are separate view instances looked up under distinct ids. Updating one
   * side's view never changes the other side's.
   */
  @NonNull
  public final TextView deletedMsgLeft;

  @NonNull
  public final TextView deletedMsgRight;

  @NonNull
  public final FloatingActionButton fabDoodleLeft;

  @NonNull
  public final FloatingActionButton fabDoodleRight;

  @NonNull
  public final ImageView imageViewDownloadLeft;

  @NonNull
  public final ImageView imageViewDownloadRight;

  @NonNull
  public final ImageView imageViewMessageLeft;

  @NonNull
  public final ImageView imageViewMessageRight;

  /**
   * The reply views without a suffix (ivReplyImage, llReplyLayout, tvMetaTitle,
   * tvParentTextUserName, tvParentUserText) pair with the ones ending in Right. Their ids carry no
   * Left suffix either.
   */
  @NonNull
  public final ImageView ivReplyImage;

  @NonNull
  public final ImageView ivReplyImageRight;

  /**
   * ivUserImage has no Right counterpart, and neither do senderLeft, textViewTapToResend, date or
   * tvUnreadCount. tvSeenRight has no Left counterpart.
   */
  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final ConstraintLayout llReplyLayout;

  @NonNull
  public final ConstraintLayout llReplyLayoutRight;

  @NonNull
  public final LinearLayout messageLayoutLeft;

  @NonNull
  public final LinearLayout messageLayoutResendClickLeft;

  @NonNull
  public final LinearLayout messageLayoutResendClickRight;

  @NonNull
  public final RelativeLayout messageLayoutRight;

  @NonNull
  public final TextView messageLeft;

  @NonNull
  public final TextView messageRight;

  /**
   * Each side has an Inner RelativeLayout and an Outer LinearLayout under separate ids. The field
   * types must match the widget classes in the layout, because bind assigns each found view to a
   * local of that type.
   */
  @NonNull
  public final RelativeLayout messageWidthChangeLayoutLeftInner;

  @NonNull
  public final LinearLayout messageWidthChangeLayoutLeftOuter;

  @NonNull
  public final RelativeLayout messageWidthChangeLayoutRightInner;

  @NonNull
  public final LinearLayout messageWidthChangeLayoutRightOuter;

  @NonNull
  public final ProgressBar progressBarLeft;

  @NonNull
  public final ProgressBar progressBarRight;

  @NonNull
  public final TextView senderLeft;

  @NonNull
  public final TextView textViewTapToResend;

  @NonNull
  public final TextView timeLeft;

  @NonNull
  public final TextView timeRight;

  @NonNull
  public final TextView tvMetaTitle;

  @NonNull
  public final TextView tvMetaTitleRight;

  @NonNull
  public final TextView tvParentTextUserName;

  @NonNull
  public final TextView tvParentTextUserNameRight;

  @NonNull
  public final TextView tvParentUserText;

  @NonNull
  public final TextView tvParentUserTextRight;

  @NonNull
  public final TextView tvSeenRight;

  @NonNull
  public final TextView tvUnreadCount;

  public ChatMessageMultimediaItemBinding(@NonNull RelativeLayout root, @NonNull TextView date,
      @NonNull TextView deletedMsgLeft, @NonNull TextView deletedMsgRight,
      @NonNull FloatingActionButton fabDoodleLeft, @NonNull FloatingActionButton fabDoodleRight,
      @NonNull ImageView imageViewDownloadLeft, @NonNull ImageView imageViewDownloadRight,
      @NonNull ImageView imageViewMessageLeft, @NonNull ImageView imageViewMessageRight,
      @NonNull ImageView ivReplyImage, @NonNull ImageView ivReplyImageRight,
      @NonNull ImageView ivUserImage, @NonNull ConstraintLayout llReplyLayout,
      @NonNull ConstraintLayout llReplyLayoutRight, @NonNull LinearLayout messageLayoutLeft,
      @NonNull LinearLayout messageLayoutResendClickLeft,
      @NonNull LinearLayout messageLayoutResendClickRight,
      @NonNull RelativeLayout messageLayoutRight, @NonNull TextView messageLeft,
      @NonNull TextView messageRight, @NonNull RelativeLayout messageWidthChangeLayoutLeftInner,
      @NonNull LinearLayout messageWidthChangeLayoutLeftOuter,
      @NonNull RelativeLayout messageWidthChangeLayoutRightInner,
      @NonNull LinearLayout messageWidthChangeLayoutRightOuter,
      @NonNull ProgressBar progressBarLeft, @NonNull ProgressBar progressBarRight,
      @NonNull TextView senderLeft, @NonNull TextView textViewTapToResend,
      @NonNull TextView timeLeft, @NonNull TextView timeRight, @NonNull TextView tvMetaTitle,
      @NonNull TextView tvMetaTitleRight, @NonNull TextView tvParentTextUserName,
      @NonNull TextView tvParentTextUserNameRight, @NonNull TextView tvParentUserText,
      @NonNull TextView tvParentUserTextRight, @NonNull TextView tvSeenRight,
      @NonNull TextView tvUnreadCount) {
    this.root = root;
    this.date = date;
    this.deletedMsgLeft = deletedMsgLeft;
    this.deletedMsgRight = deletedMsgRight;
    this.fabDoodleLeft = fabDoodleLeft;
    this.fabDoodleRight = fabDoodleRight;
    this.imageViewDownloadLeft = imageViewDownloadLeft;
    this.imageViewDownloadRight = imageViewDownloadRight;
    this.imageViewMessageLeft = imageViewMessageLeft;
    this.imageViewMessageRight = imageViewMessageRight;
    this.ivReplyImage = ivReplyImage;
    this.ivReplyImageRight = ivReplyImageRight;
    this.ivUserImage = ivUserImage;
    this.llReplyLayout = llReplyLayout;
    this.llReplyLayoutRight = llReplyLayoutRight;
    this.messageLayoutLeft = messageLayoutLeft;
    this.messageLayoutResendClickLeft = messageLayoutResendClickLeft;
    this.messageLayoutResendClickRight = messageLayoutResendClickRight;
    this.messageLayoutRight = messageLayoutRight;
    this.messageLeft = messageLeft;
    this.messageRight = messageRight;
    this.messageWidthChangeLayoutLeftInner = messageWidthChangeLayoutLeftInner;
    this.messageWidthChangeLayoutLeftOuter = messageWidthChangeLayoutLeftOuter;
    this.messageWidthChangeLayoutRightInner = messageWidthChangeLayoutRightInner;
    this.messageWidthChangeLayoutRightOuter = messageWidthChangeLayoutRightOuter;
    this.progressBarLeft = progressBarLeft;
    this.progressBarRight = progressBarRight;
    this.senderLeft = senderLeft;
    this.textViewTapToResend = textViewTapToResend;
    this.timeLeft = timeLeft;
    this.timeRight = timeRight;
    this.tvMetaTitle = tvMetaTitle;
    this.tvMetaTitleRight = tvMetaTitleRight;
    this.tvParentTextUserName = tvParentTextUserName;
    this.tvParentTextUserNameRight = tvParentTextUserNameRight;
    this.tvParentUserText = tvParentUserText;
    this.tvParentUserTextRight = tvParentUserTextRight;
    this.tvSeenRight = tvSeenRight;
    this.tvUnreadCount = tvUnreadCount;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout; this is the same object bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Always inflates with attachToRoot false, then attaches by hand. Passing parent still lets the
   * inflater build the root's layout params from that parent's type. When attachToParent is true,
   * parent must be non-null because addView is called on it. Only this three-argument form exists
   * for this layout.
   */
  @NonNull
  public static ChatMessageMultimediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_message_multimedia_item, parent, false);
    // addView with one argument appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Going through bind means a layout lacking any required id fails right here, before the
    // caller gets a binding.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, not only one created by inflate. Each child is
   * fetched with ViewBindings.findChildViewById and checked before the next lookup, and the root
   * cast happens only after every child was found.
   */
  @NonNull
  public static ChatMessageMultimediaItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code with break.
    // id is declared before the block so it still holds the failing id there.
    missingId: {
      // Lookups run in this fixed sequence, so when several views are absent only the earliest is
      // reported. For example, with both date and tv_unread_count absent, id is still R.id.date
      // when the break happens, and the message names date.
      id = R.id.date;
      // The result is assigned to a TextView local, so a view with this id but of an unrelated
      // class fails here with ClassCastException rather than reaching the null check.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.deletedMsgLeft;
      TextView deletedMsgLeft = ViewBindings.findChildViewById(rootView, id);
      if (deletedMsgLeft == null) {
        break missingId;
      }

      id = R.id.deletedMsgRight;
      TextView deletedMsgRight = ViewBindings.findChildViewById(rootView, id);
      if (deletedMsgRight == null) {
        break missingId;
      }

      id = R.id.fabDoodleLeft;
      FloatingActionButton fabDoodleLeft = ViewBindings.findChildViewById(rootView, id);
      if (fabDoodleLeft == null) {
        break missingId;
      }

      id = R.id.fabDoodleRight;
      FloatingActionButton fabDoodleRight = ViewBindings.findChildViewById(rootView, id);
      if (fabDoodleRight == null) {
        break missingId;
      }

      id = R.id.imageView_download_left;
      ImageView imageViewDownloadLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDownloadLeft == null) {
        break missingId;
      }

      id = R.id.imageView_download_right;
      ImageView imageViewDownloadRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDownloadRight == null) {
        break missingId;
      }

      id = R.id.imageView_message_left;
      ImageView imageViewMessageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMessageLeft == null) {
        break missingId;
      }

      id = R.id.imageView_message_right;
      ImageView imageViewMessageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMessageRight == null) {
        break missingId;
      }

      id = R.id.ivReplyImage;
      ImageView ivReplyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyImage == null) {
        break missingId;
      }

      id = R.id.ivReplyImageRight;
      ImageView ivReplyImageRight = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyImageRight == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.llReplyLayout;
      ConstraintLayout llReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llReplyLayout == null) {
        break missingId;
      }

      id = R.id.llReplyLayoutRight;
      ConstraintLayout llReplyLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (llReplyLayoutRight == null) {
        break missingId;
      }

      id = R.id.message_layout_left;
      LinearLayout messageLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (messageLayoutLeft == null) {
        break missingId;
      }

      id = R.id.message_layout_resend_click_left;
      LinearLayout messageLayoutResendClickLeft = ViewBindings.findChildViewById(rootView, id);
      if (messageLayoutResendClickLeft == null) {
        break missingId;
      }

      id = R.id.message_layout_resend_click_right;
      LinearLayout messageLayoutResendClickRight = ViewBindings.findChildViewById(rootView, id);
      if (messageLayoutResendClickRight == null) {
        break missingId;
      }

      id = R.id.message_layout_right;
      RelativeLayout messageLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (messageLayoutRight == null) {
        break missingId;
      }

      id = R.id.message_left;
      TextView messageLeft = ViewBindings.findChildViewById(rootView, id);
      if (messageLeft == null) {
        break missingId;
      }

      id = R.id.message_right;
      TextView messageRight = ViewBindings.findChildViewById(rootView, id);
      if (messageRight == null) {
        break missingId;
      }

      id = R.id.message_width_change_layout_left_inner;
      RelativeLayout messageWidthChangeLayoutLeftInner = ViewBindings.findChildViewById(rootView, id);
      if (messageWidthChangeLayoutLeftInner == null) {
        break missingId;
      }

      id = R.id.message_width_change_layout_left_outer;
      LinearLayout messageWidthChangeLayoutLeftOuter = ViewBindings.findChildViewById(rootView, id);
      if (messageWidthChangeLayoutLeftOuter == null) {
        break missingId;
      }

      id = R.id.message_width_change_layout_right_inner;
      RelativeLayout messageWidthChangeLayoutRightInner = ViewBindings.findChildViewById(rootView, id);
      if (messageWidthChangeLayoutRightInner == null) {
        break missingId;
      }

      id = R.id.message_width_change_layout_right_outer;
      LinearLayout messageWidthChangeLayoutRightOuter = ViewBindings.findChildViewById(rootView, id);
      if (messageWidthChangeLayoutRightOuter == null) {
        break missingId;
      }

      id = R.id.progress_bar_left;
      ProgressBar progressBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLeft == null) {
        break missingId;
      }

      id = R.id.progress_bar_right;
      ProgressBar progressBarRight = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRight == null) {
        break missingId;
      }

      id = R.id.sender_left;
      TextView senderLeft = ViewBindings.findChildViewById(rootView, id);
      if (senderLeft == null) {
        break missingId;
      }

      id = R.id.textViewTapToResend;
      TextView textViewTapToResend = ViewBindings.findChildViewById(rootView, id);
      if (textViewTapToResend == null) {
        break missingId;
      }

      id = R.id.time_left;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.time_right;
      TextView timeRight = ViewBindings.findChildViewById(rootView, id);
      if (timeRight == null) {
        break missingId;
      }

      id = R.id.tvMetaTitle;
      TextView tvMetaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMetaTitle == null) {
        break missingId;
      }

      id = R.id.tvMetaTitleRight;
      TextView tvMetaTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMetaTitleRight == null) {
        break missingId;
      }

      id = R.id.tvParentTextUserName;
      TextView tvParentTextUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentTextUserName == null) {
        break missingId;
      }

      id = R.id.tvParentTextUserNameRight;
      TextView tvParentTextUserNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvParentTextUserNameRight == null) {
        break missingId;
      }

      id = R.id.tvParentUserText;
      TextView tvParentUserText = ViewBindings.findChildViewById(rootView, id);
      if (tvParentUserText == null) {
        break missingId;
      }

      id = R.id.tvParentUserTextRight;
      TextView tvParentUserTextRight = ViewBindings.findChildViewById(rootView, id);
      if (tvParentUserTextRight == null) {
        break missingId;
      }

      id = R.id.tvSeenRight;
      TextView tvSeenRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSeenRight == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView still fails with
      // ClassCastException if the root is not a RelativeLayout. Arguments follow the constructor's
      // parameter order, so adding a view means changing the field, the constructor, this call and
      // a new lookup together.
      return new ChatMessageMultimediaItemBinding((RelativeLayout) rootView, date, deletedMsgLeft,
          deletedMsgRight, fabDoodleLeft, fabDoodleRight, imageViewDownloadLeft,
          imageViewDownloadRight, imageViewMessageLeft, imageViewMessageRight, ivReplyImage,
          ivReplyImageRight, ivUserImage, llReplyLayout, llReplyLayoutRight, messageLayoutLeft,
          messageLayoutResendClickLeft, messageLayoutResendClickRight, messageLayoutRight,
          messageLeft, messageRight, messageWidthChangeLayoutLeftInner,
          messageWidthChangeLayoutLeftOuter, messageWidthChangeLayoutRightInner,
          messageWidthChangeLayoutRightOuter, progressBarLeft, progressBarRight, senderLeft,
          textViewTapToResend, timeLeft, timeRight, tvMetaTitle, tvMetaTitleRight,
          tvParentTextUserName, tvParentTextUserNameRight, tvParentUserText, tvParentUserTextRight,
          tvSeenRight, tvUnreadCount);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form, so the exception text names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it reaches callers of both inflate and bind without any
    // declared throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
