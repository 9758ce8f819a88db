/*
 * Holds direct references to the views of an already inflated chat input layout: the message
 * editor, the send and voice-note controls, the attachment icon and the reply-preview views.
 * Callers reach them through these fields instead of repeating lookups. The static bind method
 * looks up each child by resource id in a fixed order. It stops at the first lookup that returns
 * null and throws with that id's resource name; otherwise it passes the root and every found view
 * to the constructor. Instances keep only final references, and there is no inflate here, so the
 * view tree must exist before bind is called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ChatWindowBinding2 implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it to whoever attaches or
   * shows the bound layout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView dismissReplyLayoutImage;

  @NonNull
  public final View dividerForReplyingText;

  @NonNull
  public final EditText editTextChatWindow;

  @NonNull
  public final ImageView ivSendMessage;

  @NonNull
  public final ImageView layoutAttachment;

  @NonNull
  public final LinearLayout layoutRepliesToggler;

  @NonNull
  public final LinearLayout layoutSendChatMessage;

  @NonNull
  public final LinearLayout layoutSendVoiceNote;

  @NonNull
  public final LinearLayout llMessageEditor;

  @NonNull
  public final TextView parentTextReplyingTo;

  @NonNull
  public final TextView parentTextUserName;

  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final ImageView replyMetaImagePreview;

  public ChatWindowBinding2(@NonNull LinearLayout rootView,
      @NonNull ImageView dismissReplyLayoutImage, @NonNull View dividerForReplyingText,
      @NonNull EditText editTextChatWindow, @NonNull ImageView ivSendMessage,
      @NonNull ImageView layoutAttachment, @NonNull LinearLayout layoutRepliesToggler,
      @NonNull LinearLayout layoutSendChatMessage, @NonNull LinearLayout layoutSendVoiceNote,
      @NonNull LinearLayout llMessageEditor, @NonNull TextView parentTextReplyingTo,
      @NonNull TextView parentTextUserName, @NonNull ConstraintLayout replyLayout,
      @NonNull ImageView replyMetaImagePreview) {
    // The constructor only stores its arguments and performs no lookups or null checks, so
    // building an instance directly skips the missing-view check that bind provides.
    this.rootView = rootView;
    this.dismissReplyLayoutImage = dismissReplyLayoutImage;
    this.dividerForReplyingText = dividerForReplyingText;
    this.editTextChatWindow = editTextChatWindow;
    this.ivSendMessage = ivSendMessage;
    this.layoutAttachment = layoutAttachment;
    this.layoutRepliesToggler = layoutRepliesToggler;
    this.layoutSendChatMessage = layoutSendChatMessage;
    this.layoutSendVoiceNote = layoutSendVoiceNote;
    this.llMessageEditor = llMessageEditor;
    this.parentTextReplyingTo = parentTextReplyingTo;
    this.parentTextUserName = parentTextUserName;
    this.replyLayout = replyLayout;
    this.replyMetaImagePreview = replyMetaImagePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatWindowBinding2 bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so that after a break leaves the labelled block
    // the code below knows which view was absent.
    int id;
    // Lookups run top to bottom and break out at the first null; if both editTextChatWindow and
    // iv_send_message were missing, only editTextChatWindow would be named in the exception.
    missingId: {
      id = R.id.dismissReplyLayoutImage;
      ImageView dismissReplyLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (dismissReplyLayoutImage == null) {
        break missingId;
      }

      id = R.id.dividerForReplyingText;
      View dividerForReplyingText = ViewBindings.findChildViewById(rootView, id);
      if (dividerForReplyingText == null) {
        break missingId;
      }

      id = R.id.editTextChatWindow;
      EditText editTextChatWindow = ViewBindings.findChildViewById(rootView, id);
      if (editTextChatWindow == null) {
        break missingId;
      }

      // Resource ids and field names differ in places, such as iv_send_message feeding
      // ivSendMessage; the R.id constant must track the layout file, while the field name can
      // change freely.
      id = R.id.iv_send_message;
      ImageView ivSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMessage == null) {
        break missingId;
      }

      id = R.id.layoutAttachment;
      ImageView layoutAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachment == null) {
        break missingId;
      }

      id = R.id.layoutRepliesToggler;
      LinearLayout layoutRepliesToggler = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepliesToggler == null) {
        break missingId;
      }

      id = R.id.layoutSendChatMessage;
      LinearLayout layoutSendChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendChatMessage == null) {
        break missingId;
      }

      id = R.id.layoutSendVoiceNote;
      LinearLayout layoutSendVoiceNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendVoiceNote == null) {
        break missingId;
      }

      id = R.id.ll_message_editor;
      LinearLayout llMessageEditor = ViewBindings.findChildViewById(rootView, id);
      if (llMessageEditor == null) {
        break missingId;
      }

      id = R.id.parentTextReplyingTo;
      TextView parentTextReplyingTo = ViewBindings.findChildViewById(rootView, id);
      if (parentTextReplyingTo == null) {
        break missingId;
      }

      id = R.id.parentTextUserName;
      TextView parentTextUserName = ViewBindings.findChildViewById(rootView, id);
      if (parentTextUserName == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      ConstraintLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      // Only the R.id constant decides which view is found, so the id name used here and the field
      // name replyMetaImagePreview are independent of each other.
      id = R.id.replyMetaImgaePreview;
      ImageView replyMetaImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (replyMetaImagePreview == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout, and that check happens after all child lookups have run.
      return new ChatWindowBinding2((LinearLayout) rootView, dismissReplyLayoutImage,
          dividerForReplyingText, editTextChatWindow, ivSendMessage, layoutAttachment,
          layoutRepliesToggler, layoutSendChatMessage, layoutSendVoiceNote, llMessageEditor,
          parentTextReplyingTo, parentTextUserName, replyLayout, replyMetaImagePreview);
    }
    // getResourceName yields the package-qualified form, for example a name ending in
    // id/replyLayout when that lookup failed, so the message points at the layout entry rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as an exception instead of a null field, which keeps the
    // @NonNull promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
