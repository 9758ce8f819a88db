/*
 * Gives typed access to the views of the chat window layout, so callers can reach the toolbar,
 * message list, pinned-message area, empty-state views and message editor without their own
 * lookups. The inflate overloads inflate R.layout.activity_chat_window, optionally attach it to a
 * parent, and hand the root to bind. bind finds each child by ID and calls the constructor only
 * after every lookup has succeeded, so a binding never holds a missing view. The constructor only
 * stores references. The message editor area is held as its own ChatWindowBinding2 rather than as
 * a raw view. A binding keeps no state beyond these final references and belongs to the one view
 * tree it was built from.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ChatWindowBinding implements ViewBinding {
  /**
   * The top view of the tree passed to bind. bind casts that root to LinearLayout, so a root of
   * any other type fails with ClassCastException, and getRoot returns this same reference.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPinnedMessageMedia;

  @NonNull
  public final ConstraintLayout containerPinnedChat;

  @NonNull
  public final CardView cvThumbnail;

  @NonNull
  public final ImageView icClosePinnedMessage;

  @NonNull
  public final ImageView icPinnedMessage;

  @NonNull
  public final ImageView imageViewInfo;

  @NonNull
  public final ImageView ivBack;

  /**
   * Unlike the other image fields this is typed AppCompatImageView. A view with ID iv_chat that is
   * not of that class makes bind fail on the cast, not with the missing-view message.
   */
  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivThumbnailVideo;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final LinearLayout layoutBackImage;

  @NonNull
  public final RelativeLayout layoutImage;

  /**
   * Holds a nested binding rather than a view. bind finds the view with ID layoutMessageEditor and
   * passes it to ChatWindowBinding2.bind, so the editor's own children are reached through this
   * object.
   */
  @NonNull
  public final ChatWindowBinding2 layoutMessageEditor;

  @NonNull
  public final RelativeLayout layoutNameAndStatus;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final LinearLayout llHeaderContainer;

  @NonNull
  public final LinearLayout llPinMessageForText;

  @NonNull
  public final ImageView pinnedMediaDownload;

  @NonNull
  public final TextView pinnedMediaFileName;

  @NonNull
  public final ImageView pinnedMediaImageView;

  @NonNull
  public final TextView pinnedMediaType;

  @NonNull
  public final TextView pinnedMessageText;

  @NonNull
  public final ProgressBar progressBarChat;

  @NonNull
  public final RecyclerView recyclerViewMessagesChat;

  @NonNull
  public final RelativeLayout rlNoMessages;

  @NonNull
  public final RelativeLayout rlThumbnail;

  @NonNull
  public final ImageView scrollTopToBottom;

  @NonNull
  public final NestedScrollView scrollViewForText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutChatWindow;

  @NonNull
  public final TextView textViewChatsSubTitle;

  @NonNull
  public final TextView textViewChatsTitle;

  @NonNull
  public final TextView textViewInternetBanner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDisappearingGroupExpiresAtText;

  @NonNull
  public final TextView tvNameText;

  @NonNull
  public final TextView tvNoMessages;

  @NonNull
  public final TextView tvPinnedMessageHeading;

  @NonNull
  public final TextView tvPinnedReadMore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTutorText;

  @NonNull
  public final TextView tvVideoDuration;

  /**
   * Declared as plain View, so a view of any class with ID viewSeparator is accepted here.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Stores its arguments without checking any of them, so the non-null promise on each field
   * depends on the caller; bind calls this only after all its lookups have passed. Many parameters
   * share a type, so a swapped argument would still compile yet wire the wrong view. The argument
   * order in bind's return must therefore match this parameter list.
   */
  public ChatWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPinnedMessageMedia,
      @NonNull ConstraintLayout containerPinnedChat, @NonNull CardView cvThumbnail,
      @NonNull ImageView icClosePinnedMessage, @NonNull ImageView icPinnedMessage,
      @NonNull ImageView imageViewInfo, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivChat, @NonNull ImageView ivOnlineStatus,
      @NonNull ImageView ivPlay, @NonNull ImageView ivThumbnail,
      @NonNull ImageView ivThumbnailVideo, @NonNull ImageView ivUserImage,
      @NonNull LinearLayout layoutBackImage, @NonNull RelativeLayout layoutImage,
      @NonNull ChatWindowBinding2 layoutMessageEditor,
      @NonNull RelativeLayout layoutNameAndStatus, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llContentContainer, @NonNull LinearLayout llHeaderContainer,
      @NonNull LinearLayout llPinMessageForText, @NonNull ImageView pinnedMediaDownload,
      @NonNull TextView pinnedMediaFileName, @NonNull ImageView pinnedMediaImageView,
      @NonNull TextView pinnedMediaType, @NonNull TextView pinnedMessageText,
      @NonNull ProgressBar progressBarChat, @NonNull RecyclerView recyclerViewMessagesChat,
      @NonNull RelativeLayout rlNoMessages, @NonNull RelativeLayout rlThumbnail,
      @NonNull ImageView scrollTopToBottom, @NonNull NestedScrollView scrollViewForText,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutChatWindow,
      @NonNull TextView textViewChatsSubTitle, @NonNull TextView textViewChatsTitle,
      @NonNull TextView textViewInternetBanner, @NonNull Toolbar toolbar,
      @NonNull TextView tvDisappearingGroupExpiresAtText, @NonNull TextView tvNameText,
      @NonNull TextView tvNoMessages, @NonNull TextView tvPinnedMessageHeading,
      @NonNull TextView tvPinnedReadMore, @NonNull TextView tvTime, @NonNull TextView tvTutorText,
      @NonNull TextView tvVideoDuration, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.clPinnedMessageMedia = clPinnedMessageMedia;
    this.containerPinnedChat = containerPinnedChat;
    this.cvThumbnail = cvThumbnail;
    this.icClosePinnedMessage = icClosePinnedMessage;
    this.icPinnedMessage = icPinnedMessage;
    this.imageViewInfo = imageViewInfo;
    this.ivBack = ivBack;
    this.ivChat = ivChat;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivPlay = ivPlay;
    this.ivThumbnail = ivThumbnail;
    this.ivThumbnailVideo = ivThumbnailVideo;
    this.ivUserImage = ivUserImage;
    this.layoutBackImage = layoutBackImage;
    this.layoutImage = layoutImage;
    this.layoutMessageEditor = layoutMessageEditor;
    this.layoutNameAndStatus = layoutNameAndStatus;
    this.llContent = llContent;
    this.llContentContainer = llContentContainer;
    this.llHeaderContainer = llHeaderContainer;
    this.llPinMessageForText = llPinMessageForText;
    this.pinnedMediaDownload = pinnedMediaDownload;
    this.pinnedMediaFileName = pinnedMediaFileName;
    this.pinnedMediaImageView = pinnedMediaImageView;
    this.pinnedMediaType = pinnedMediaType;
    this.pinnedMessageText = pinnedMessageText;
    this.progressBarChat = progressBarChat;
    this.recyclerViewMessagesChat = recyclerViewMessagesChat;
    this.rlNoMessages = rlNoMessages;
    this.rlThumbnail = rlThumbnail;
    this.scrollTopToBottom = scrollTopToBottom;
    this.scrollViewForText = scrollViewForText;
    this.swipeRefreshLayoutChatWindow = swipeRefreshLayoutChatWindow;
    this.textViewChatsSubTitle = textViewChatsSubTitle;
    this.textViewChatsTitle = textViewChatsTitle;
    this.textViewInternetBanner = textViewInternetBanner;
    this.toolbar = toolbar;
    this.tvDisappearingGroupExpiresAtText = tvDisappearingGroupExpiresAtText;
    this.tvNameText = tvNameText;
    this.tvNoMessages = tvNoMessages;
    this.tvPinnedMessageHeading = tvPinnedMessageHeading;
    this.tvPinnedReadMore = tvPinnedReadMore;
    this.tvTime = tvTime;
    this.tvTutorText = tvTutorText;
    this.tvVideoDuration = tvVideoDuration;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Returns the LinearLayout that bind received, which is the view inflate produced when the
   * binding came from inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes have no container to build layout
   * parameters from, and nothing is attached.
   */
  @NonNull
  public static ChatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent may be null and only informs inflation.
   */
  @NonNull
  public static ChatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the return value as the inflated
    // layout root rather than the parent, and bind needs that root. parent still lets the inflater
    // build matching layout parameters.
    View root = inflater.inflate(R.layout.activity_chat_window, parent, false);
    if (attachToParent) {
      // Appends the new root after parent's existing children, using the layout parameters
      // produced during inflation.
      parent.addView(root);
    }
    // When attachToParent is true, the view is already in parent before bind runs, so a lookup
    // failure thrown here leaves it attached.
    return bind(root);
  }

  /**
   * Accepts any view tree that carries these IDs, including one inflated elsewhere, but its root
   * must be a LinearLayout. Each result of ViewBindings.findChildViewById, which searches below
   * rootView, is assigned to a typed local. A view of the wrong class under a matching ID
   * therefore fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ChatWindowBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // skipping the return; that is the only way control reaches the code after the block. For
    // example, if iv_play is absent, the first nine lookups succeed and id is R.id.iv_play when
    // the break runs, so the thrown message names that resource.
    missingId: {
      // The field is named clPinnedMessageMedia but the layout ID it reads is
      // clPinnedMessageMediaView, so a search by one name will not turn up the other.
      id = R.id.clPinnedMessageMediaView;
      ConstraintLayout clPinnedMessageMedia = ViewBindings.findChildViewById(rootView, id);
      if (clPinnedMessageMedia == null) {
        break missingId;
      }

      id = R.id.containerPinnedChat;
      ConstraintLayout containerPinnedChat = ViewBindings.findChildViewById(rootView, id);
      if (containerPinnedChat == null) {
        break missingId;
      }

      id = R.id.cv_thumbnail;
      CardView cvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbnail == null) {
        break missingId;
      }

      id = R.id.icClosePinnedMessage;
      ImageView icClosePinnedMessage = ViewBindings.findChildViewById(rootView, id);
      if (icClosePinnedMessage == null) {
        break missingId;
      }

      id = R.id.icPinnedMessage;
      ImageView icPinnedMessage = ViewBindings.findChildViewById(rootView, id);
      if (icPinnedMessage == null) {
        break missingId;
      }

      id = R.id.imageViewInfo;
      ImageView imageViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      AppCompatImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_online_status;
      ImageView ivOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail_video;
      ImageView ivThumbnailVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailVideo == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.layoutBackImage;
      LinearLayout layoutBackImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackImage == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      RelativeLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutMessageEditor;
      // Typed only as View because the whole subtree is handed to the nested binding below.
      View layoutMessageEditor = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageEditor == null) {
        break missingId;
      }
      // Binds the editor subtree at once, before the remaining lookups. If ChatWindowBinding2.bind
      // throws, the exception leaves this method directly and does not go through the missing-ID
      // message built after the labeled block.
      ChatWindowBinding2 binding2 = ChatWindowBinding2.bind(layoutMessageEditor);

      id = R.id.layoutNameAndStatus;
      RelativeLayout layoutNameAndStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameAndStatus == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llContentContainer;
      LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.llHeaderContainer;
      LinearLayout llHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderContainer == null) {
        break missingId;
      }

      id = R.id.llPinMessageForText;
      LinearLayout llPinMessageForText = ViewBindings.findChildViewById(rootView, id);
      if (llPinMessageForText == null) {
        break missingId;
      }

      id = R.id.pinnedMediaDownload;
      ImageView pinnedMediaDownload = ViewBindings.findChildViewById(rootView, id);
      if (pinnedMediaDownload == null) {
        break missingId;
      }

      id = R.id.pinnedMediaFileName;
      TextView pinnedMediaFileName = ViewBindings.findChildViewById(rootView, id);
      if (pinnedMediaFileName == null) {
        break missingId;
      }

      id = R.id.pinnedMediaImageView;
      ImageView pinnedMediaImageView = ViewBindings.findChildViewById(rootView, id);
      if (pinnedMediaImageView == null) {
        break missingId;
      }

      id = R.id.pinnedMediaType;
      TextView pinnedMediaType = ViewBindings.findChildViewById(rootView, id);
      if (pinnedMediaType == null) {
        break missingId;
      }

      id = R.id.pinnedMessageText;
      TextView pinnedMessageText = ViewBindings.findChildViewById(rootView, id);
      if (pinnedMessageText == null) {
        break missingId;
      }

      id = R.id.progressBarChat;
      ProgressBar progressBarChat = ViewBindings.findChildViewById(rootView, id);
      if (progressBarChat == null) {
        break missingId;
      }

      id = R.id.recyclerViewMessagesChat;
      RecyclerView recyclerViewMessagesChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMessagesChat == null) {
        break missingId;
      }

      id = R.id.rl_no_messages;
      RelativeLayout rlNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (rlNoMessages == null) {
        break missingId;
      }

      id = R.id.rl_thumbnail;
      RelativeLayout rlThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rlThumbnail == null) {
        break missingId;
      }

      id = R.id.scrollTopToBottom;
      ImageView scrollTopToBottom = ViewBindings.findChildViewById(rootView, id);
      if (scrollTopToBottom == null) {
        break missingId;
      }

      id = R.id.scrollViewForText;
      NestedScrollView scrollViewForText = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewForText == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutChatWindow;
      SwipeRefreshLayout swipeRefreshLayoutChatWindow = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutChatWindow == null) {
        break missingId;
      }

      id = R.id.textViewChatsSubTitle;
      TextView textViewChatsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewChatsSubTitle == null) {
        break missingId;
      }

      id = R.id.textViewChatsTitle;
      TextView textViewChatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewChatsTitle == null) {
        break missingId;
      }

      id = R.id.textViewInternetBanner;
      TextView textViewInternetBanner = ViewBindings.findChildViewById(rootView, id);
      if (textViewInternetBanner == null) {
        break missingId;
      }

      // The local is typed as the androidx Toolbar, so a view with this ID of another Toolbar
      // class fails on the cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDisappearingGroupExpiresAtText;
      TextView tvDisappearingGroupExpiresAtText = ViewBindings.findChildViewById(rootView, id);
      if (tvDisappearingGroupExpiresAtText == null) {
        break missingId;
      }

      id = R.id.tvNameText;
      TextView tvNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvNameText == null) {
        break missingId;
      }

      id = R.id.tv_no_messages;
      TextView tvNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessages == null) {
        break missingId;
      }

      id = R.id.tvPinnedMessageHeading;
      TextView tvPinnedMessageHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPinnedMessageHeading == null) {
        break missingId;
      }

      id = R.id.tvPinnedReadMore;
      TextView tvPinnedReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPinnedReadMore == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTutorText;
      TextView tvTutorText = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorText == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means all 46 lookups, including the editor view,
      // found their views.
      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The LinearLayout cast on the root runs only here, after every child lookup has passed.
      // binding2, not the raw editor view, fills the layoutMessageEditor slot.
      return new ChatWindowBinding((LinearLayout) rootView, clPinnedMessageMedia,
          containerPinnedChat, cvThumbnail, icClosePinnedMessage, icPinnedMessage, imageViewInfo,
          ivBack, ivChat, ivOnlineStatus, ivPlay, ivThumbnail, ivThumbnailVideo, ivUserImage,
          layoutBackImage, layoutImage, binding2, layoutNameAndStatus, llContent, llContentContainer,
          llHeaderContainer, llPinMessageForText, pinnedMediaDownload, pinnedMediaFileName,
          pinnedMediaImageView, pinnedMediaType, pinnedMessageText, progressBarChat,
          recyclerViewMessagesChat, rlNoMessages, rlThumbnail, scrollTopToBottom, scrollViewForText,
          swipeRefreshLayoutChatWindow, textViewChatsSubTitle, textViewChatsTitle,
          textViewInternetBanner, toolbar, tvDisappearingGroupExpiresAtText, tvNameText, tvNoMessages,
          tvPinnedMessageHeading, tvPinnedReadMore, tvTime, tvTutorText, tvVideoDuration,
          viewSeparator);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists at this point, so the caller gets only the exception and no partly
    // filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
