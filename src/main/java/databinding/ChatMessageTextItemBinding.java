/*
 * Holds direct references to the views of chat_message_text_item, so a chat adapter can set them
 * without repeated lookups. Both factories end in the private constructor, which takes the
 * LinearLayout root and resolves every field by id once. inflate also creates the view, while bind
 * wraps one that already exists. The binding keeps no state beyond these references, so it can be
 * rebuilt from the same root at any time.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.valmera.app.R;

/**
 * View binding for chat_message_text_item: one text message of the chat window, the other user's on
 * the left (avatar, name, quoted message, text, time) and the user's own on the right (the same with
 * the seen label and the resend icon), under the date and the unread count.
 */
public final class ChatMessageTextItemBinding implements ViewBinding {
    /**
     * getRoot returns this view, and every other field is looked up beneath it, so they all belong
     * to this one row.
     */
    @NonNull public final LinearLayout rootView;
    @NonNull public final TextView date;
    @NonNull public final TextView tvUnreadCount;
    /**
     * Both halves live in one row, and this class sets no visibility, so showing one half and
     * hiding the other is up to the caller.
     */
    @NonNull public final RelativeLayout leftLayout;
    @NonNull public final ImageView ivUserImage;
    @NonNull public final LinearLayout messageBubbleLeft;
    @NonNull public final TextView senderLeft;
    /**
     * Typed as a plain View, so the layout may use any view class for the reply line without this
     * binding changing.
     */
    @NonNull public final View replyLineLeft;
    @NonNull public final LinearLayout replyLayoutLeft;
    @NonNull public final TextView tvMetaTitleLeft;
    @NonNull public final TextView tvParentTextUserNameLeft;
    @NonNull public final TextView tvParentUserTextLeft;
    @NonNull public final ImageView ivReplyImageLeft;
    @NonNull public final TextView messageTextLeft;
    @NonNull public final ImageView deletedMsgLeft;
    @NonNull public final TextView timeLeft;
    @NonNull public final RelativeLayout rightLayout;
    @NonNull public final LinearLayout messageBubbleRight;
    @NonNull public final View replyLineRight;
    @NonNull public final LinearLayout replyLayoutRight;
    @NonNull public final TextView tvMetaTitleRight;
    @NonNull public final TextView tvParentTextUserNameRight;
    @NonNull public final TextView tvParentUserTextRight;
    @NonNull public final ImageView ivReplyImageRight;
    @NonNull public final TextView messageTextRight;
    @NonNull public final ImageView deletedMsgRight;
    @NonNull public final TextView timeRight;
    @NonNull public final TextView tvSeenRight;
    @NonNull public final ImageView resendRight;

    private ChatMessageTextItemBinding(@NonNull LinearLayout root) {
        this.rootView = root;
        this.date = root.findViewById(R.id.date);
        this.tvUnreadCount = root.findViewById(R.id.tv_unread_count);
        this.leftLayout = root.findViewById(R.id.left_layout);
        this.ivUserImage = root.findViewById(R.id.iv_user_image);
        this.messageBubbleLeft = root.findViewById(R.id.message_bubble_left);
        this.senderLeft = root.findViewById(R.id.sender_left);
        this.replyLineLeft = root.findViewById(R.id.reply_line_left);
        this.replyLayoutLeft = root.findViewById(R.id.reply_layout_left);
        this.tvMetaTitleLeft = root.findViewById(R.id.tv_meta_title_left);
        this.tvParentTextUserNameLeft = root.findViewById(R.id.tv_parent_text_user_name_left);
        this.tvParentUserTextLeft = root.findViewById(R.id.tv_parent_user_text_left);
        this.ivReplyImageLeft = root.findViewById(R.id.iv_reply_image_left);
        this.messageTextLeft = root.findViewById(R.id.message_text_left);
        this.deletedMsgLeft = root.findViewById(R.id.deleted_msg_left);
        this.timeLeft = root.findViewById(R.id.time_left);
        this.rightLayout = root.findViewById(R.id.right_layout);
        this.messageBubbleRight = root.findViewById(R.id.message_bubble_right);
        this.replyLineRight = root.findViewById(R.id.reply_line_right);
        this.replyLayoutRight = root.findViewById(R.id.reply_layout_right);
        this.tvMetaTitleRight = root.findViewById(R.id.tv_meta_title_right);
        this.tvParentTextUserNameRight = root.findViewById(R.id.tv_parent_text_user_name_right);
        this.tvParentUserTextRight = root.findViewById(R.id.tv_parent_user_text_right);
        this.ivReplyImageRight = root.findViewById(R.id.iv_reply_image_right);
        this.messageTextRight = root.findViewById(R.id.message_text_right);
        this.deletedMsgRight = root.findViewById(R.id.deleted_msg_right);
        this.timeRight = root.findViewById(R.id.time_right);
        this.tvSeenRight = root.findViewById(R.id.tv_seen_right);
        this.resendRight = root.findViewById(R.id.resend_right);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMessageTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params suited
        // to parent without adding the view yet.
        View root = inflater.inflate(R.layout.chat_message_text_item, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException; when it is false, a null parent is accepted.
        if (attachToParent) parent.addView(root);
        // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
        return new ChatMessageTextItemBinding((LinearLayout) root);
    }

    @NonNull
    public static ChatMessageTextItemBinding bind(@NonNull View root) {
        // Does no inflating or attaching: root must be the LinearLayout root of an already
        // inflated chat_message_text_item, or the cast throws.
        return new ChatMessageTextItemBinding((LinearLayout) root);
    }
}
