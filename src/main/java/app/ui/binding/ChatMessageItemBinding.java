/*
 * Holds a direct reference to each child view of the chat message row so callers can reach them
 * without repeated lookups. inflate builds the tree from R.layout.layout_chat_message_item and
 * passes its root to bind. bind looks up every required child by id and throws at the first one
 * that is absent; otherwise it hands all forty-one views plus the root to the constructor in a
 * single call. Most views come in left and right pairs, such as messageLeft and messageRight, and
 * both members of each pair are required, so a layout lacking either side fails in bind. Every
 * field is final and set once, and getRoot returns the RelativeLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class ChatMessageItemBinding implements ViewBinding {
    /**
     * The inflated root itself, not a looked-up child. bind casts the view it receives to
     * RelativeLayout only after all forty-one lookups succeed, so a root of another type fails
     * with ClassCastException rather than with the missing-view error.
     */
    public final RelativeLayout rootLayout;

    /**
     * Bound from R.id.date. Several fields are named differently from their ids: tapToResendText
     * comes from textViewTapToResend, seenRightText from tvSeenRight and unreadCountText from
     * tv_unread_count, and the meta and parent fields come from ids with a tv_ prefix. To match
     * views to the layout, search bind rather than the field names.
     */
    public final TextView dateText;

    /**
     * Bound from R.id.delete_image. Its right-side counterpart is deleteImageRight; this is the
     * only pair whose left member carries no Left suffix.
     */
    public final ImageView deleteImage;

    public final ImageView deleteImageRight;

    public final ImageView imageSentStatusRight;

    public final LinearLayout imageTextContainerLeft;

    public final LinearLayout imageTextContainerRight;

    public final ImageView ivMetaLeft;

    public final ImageView ivMetaRight;

    /**
     * ivOnlineStatus and ivUserImage carry no side suffix and, like senderLeft and
     * layoutImageLeft, have no right counterpart. imageSentStatusRight, seenRightText and
     * tapToResendText exist only on the right, and dateText and unreadCountText belong to neither
     * side.
     */
    public final ImageView ivOnlineStatus;

    public final ImageView ivUserImage;

    public final RelativeLayout layoutImageLeft;

    public final LinearLayout llMessageLeft;

    public final LinearLayout llMessageRight;

    public final LinearLayout llMetaTextLeft;

    public final LinearLayout llMetaTextRight;

    public final LinearLayout llReplyChatLeft;

    public final LinearLayout llReplyChatRight;

    public final LinearLayout messageContainerLeft;

    public final LinearLayout messageContainerRight;

    /**
     * messageLayoutLeft is a LinearLayout but messageLayoutRight is a RelativeLayout, so code
     * handling both sides can treat them alike only as ViewGroup.
     */
    public final LinearLayout messageLayoutLeft;

    public final RelativeLayout messageLayoutRight;

    public final TextView messageLeft;

    public final TextView messageRight;

    public final RelativeLayout rlMetaLayoutLeft;

    public final RelativeLayout rlMetaLayoutRight;

    public final TextView senderLeft;

    public final TextView tapToResendText;

    public final TextView timeLeft;

    public final TextView timeRight;

    public final TextView metaDescriptionLeft;

    public final TextView metaDescriptionRight;

    public final TextView metaTitleLeft;

    public final TextView metaTitleRight;

    public final TextView metaUrlLeft;

    public final TextView metaUrlRight;

    public final TextView parentMessageLeft;

    public final TextView parentMessageRight;

    public final TextView parentUserLeft;

    public final TextView parentUserRight;

    public final TextView seenRightText;

    public final TextView unreadCountText;

    /**
     * Stores the views exactly as given, with no null or type checks of its own; bind is what
     * guarantees each one is present. Many neighbouring parameters share a type, for example
     * messageLeft and messageRight, so swapping two of them in a call still compiles but binds the
     * wrong views.
     */
    public ChatMessageItemBinding(RelativeLayout rootView,
            TextView date,
            ImageView deleteImage,
            ImageView deleteImageRight,
            ImageView imageSentStatusRight,
            LinearLayout imageTextContainerLeft,
            LinearLayout imageTextContainerRight,
            ImageView ivMetaLeft, ImageView ivMetaRight, ImageView ivOnlineStatus,
            ImageView ivUserImage, RelativeLayout layoutImageLeft,
            LinearLayout llMessageLeft, LinearLayout llMessageRight,
            LinearLayout llMetaTextLeft, LinearLayout llMetaTextRight,
            LinearLayout llReplyChatLeft, LinearLayout llReplyChatRight,
            LinearLayout messageContainerLeft, LinearLayout messageContainerRight,
            LinearLayout messageLayoutLeft, RelativeLayout messageLayoutRight,
            TextView messageLeft, TextView messageRight,
            RelativeLayout rlMetaLayoutLeft, RelativeLayout rlMetaLayoutRight,
            TextView senderLeft, TextView textViewTapToResend, TextView timeLeft,
            TextView timeRight, TextView tvMetaDescriptionLeft,
            TextView tvMetaDescriptionRight, TextView tvMetaTitleLeft,
            TextView tvMetaTitleRight, TextView tvMetaUrlLeft,
            TextView tvMetaUrlRight, TextView tvParentMessageLeft,
            TextView tvParentMessageRight, TextView tvParentMessageUserLeft,
            TextView tvParentMessageUserRight, TextView tvSeenRight,
            TextView tvUnreadCount) {
        this.rootLayout = rootView;
        this.dateText = date;
        this.deleteImage = deleteImage;
        this.deleteImageRight = deleteImageRight;
        this.imageSentStatusRight = imageSentStatusRight;
        this.imageTextContainerLeft = imageTextContainerLeft;
        this.imageTextContainerRight = imageTextContainerRight;
        this.ivMetaLeft = ivMetaLeft;
        this.ivMetaRight = ivMetaRight;
        this.ivOnlineStatus = ivOnlineStatus;
        this.ivUserImage = ivUserImage;
        this.layoutImageLeft = layoutImageLeft;
        this.llMessageLeft = llMessageLeft;
        this.llMessageRight = llMessageRight;
        this.llMetaTextLeft = llMetaTextLeft;
        this.llMetaTextRight = llMetaTextRight;
        this.llReplyChatLeft = llReplyChatLeft;
        this.llReplyChatRight = llReplyChatRight;
        this.messageContainerLeft = messageContainerLeft;
        this.messageContainerRight = messageContainerRight;
        this.messageLayoutLeft = messageLayoutLeft;
        this.messageLayoutRight = messageLayoutRight;
        this.messageLeft = messageLeft;
        this.messageRight = messageRight;
        this.rlMetaLayoutLeft = rlMetaLayoutLeft;
        this.rlMetaLayoutRight = rlMetaLayoutRight;
        this.senderLeft = senderLeft;
        this.tapToResendText = textViewTapToResend;
        this.timeLeft = timeLeft;
        this.timeRight = timeRight;
        this.metaDescriptionLeft = tvMetaDescriptionLeft;
        this.metaDescriptionRight = tvMetaDescriptionRight;
        this.metaTitleLeft = tvMetaTitleLeft;
        this.metaTitleRight = tvMetaTitleRight;
        this.metaUrlLeft = tvMetaUrlLeft;
        this.metaUrlRight = tvMetaUrlRight;
        this.parentMessageLeft = tvParentMessageLeft;
        this.parentMessageRight = tvParentMessageRight;
        this.parentUserLeft = tvParentMessageUserLeft;
        this.parentUserRight = tvParentMessageUserRight;
        this.seenRightText = tvSeenRight;
        this.unreadCountText = tvUnreadCount;
    }

    @Override
    public RelativeLayout getRoot() {
        // Returns the same instance bind received; the covariant RelativeLayout return type spares
        // callers a cast.
        return  rootLayout;
    }

    /**
     * Inflates the row and binds it in one step. parent must not be null when attachToParent is
     * true, because parent.addView then runs on it, and this class has no overload that takes no
     * parent.
     */
    public static ChatMessageItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // while still returning the row's own root. Passing true would make inflate return parent
        // instead, and bind would then receive parent rather than the row.
        final View root = inflater.inflate(R.layout.layout_chat_message_item, parent, false);
        if (attachToParent) {
            // The row joins parent before bind runs, so it is already attached when bind returns
            // or throws.
            parent.addView(root);
        }
        // bind receives the row's root rather than parent, which is why the inflate call above
        // passes false.
        return bind(root);
    }

    /**
     * Builds the binding from an already inflated row, whose root must be the layout's
     * RelativeLayout. It returns only when all forty-one children are found; otherwise it throws
     * NullPointerException naming the first absent id in the order below.
     */
    public static ChatMessageItemBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // A break out of this labeled block skips the return and lands on the throw after it. The
        // block is therefore left either by returning a complete binding or by breaking with id
        // holding the failed lookup.
        missingId: {
            // id is reassigned before every lookup. If a new lookup were added without updating id
            // first, a failure there would report the previous id instead.
            id = R.id.date;
            // findChildViewById searches the descendants of rootView, not rootView itself. The
            // result is cast to the declared type at this assignment, so a view with the right id
            // but a different widget type throws ClassCastException here rather than reaching the
            // missing-view error.
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.delete_image;
            ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
            if (deleteImage == null) {
                break missingId;
            }

            id = R.id.delete_image_right;
            ImageView deleteImageRight = ViewBindings.findChildViewById(rootView, id);
            if (deleteImageRight == null) {
                break missingId;
            }

            id = R.id.imageSentStatus_right;
            ImageView imageSentStatusRight = ViewBindings.findChildViewById(rootView, id);
            if (imageSentStatusRight == null) {
                break missingId;
            }

            id = R.id.image_text_container_left;
            LinearLayout imageTextContainerLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageTextContainerLeft == null) {
                break missingId;
            }

            id = R.id.image_text_container_right;
            LinearLayout imageTextContainerRight = ViewBindings.findChildViewById(rootView, id);
            if (imageTextContainerRight == null) {
                break missingId;
            }

            id = R.id.iv_meta_left;
            ImageView ivMetaLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivMetaLeft == null) {
                break missingId;
            }

            id = R.id.iv_meta_right;
            ImageView ivMetaRight = ViewBindings.findChildViewById(rootView, id);
            if (ivMetaRight == null) {
                break missingId;
            }

            id = R.id.iv_online_status;
            ImageView ivOnlineStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivOnlineStatus == null) {
                break missingId;
            }

            id = R.id.iv_user_image;
            ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
            if (ivUserImage == null) {
                break missingId;
            }

            id = R.id.layoutImage_left;
            RelativeLayout layoutImageLeft = ViewBindings.findChildViewById(rootView, id);
            if (layoutImageLeft == null) {
                break missingId;
            }

            id = R.id.ll_message_left;
            LinearLayout llMessageLeft = ViewBindings.findChildViewById(rootView, id);
            if (llMessageLeft == null) {
                break missingId;
            }

            id = R.id.ll_message_right;
            LinearLayout llMessageRight = ViewBindings.findChildViewById(rootView, id);
            if (llMessageRight == null) {
                break missingId;
            }

            id = R.id.ll_meta_text_left;
            LinearLayout llMetaTextLeft = ViewBindings.findChildViewById(rootView, id);
            if (llMetaTextLeft == null) {
                break missingId;
            }

            id = R.id.ll_meta_text_right;
            LinearLayout llMetaTextRight = ViewBindings.findChildViewById(rootView, id);
            if (llMetaTextRight == null) {
                break missingId;
            }

            id = R.id.ll_reply_chat_left;
            LinearLayout llReplyChatLeft = ViewBindings.findChildViewById(rootView, id);
            if (llReplyChatLeft == null) {
                break missingId;
            }

            id = R.id.ll_reply_chat_right;
            LinearLayout llReplyChatRight = ViewBindings.findChildViewById(rootView, id);
            if (llReplyChatRight == null) {
                break missingId;
            }

            id = R.id.message_container_left;
            LinearLayout messageContainerLeft = ViewBindings.findChildViewById(rootView, id);
            if (messageContainerLeft == null) {
                break missingId;
            }

            id = R.id.message_container_right;
            LinearLayout messageContainerRight = ViewBindings.findChildViewById(rootView, id);
            if (messageContainerRight == null) {
                break missingId;
            }

            id = R.id.message_layout_left;
            LinearLayout messageLayoutLeft = ViewBindings.findChildViewById(rootView, id);
            if (messageLayoutLeft == null) {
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

            id = R.id.rl_meta_layout_left;
            RelativeLayout rlMetaLayoutLeft = ViewBindings.findChildViewById(rootView, id);
            if (rlMetaLayoutLeft == null) {
                break missingId;
            }

            id = R.id.rl_meta_layout_right;
            RelativeLayout rlMetaLayoutRight = ViewBindings.findChildViewById(rootView, id);
            if (rlMetaLayoutRight == null) {
                break missingId;
            }

            // When several children are absent, only the first in this order is reported. For
            // example, with sender_left and time_left both missing, the error names sender_left,
            // and time_left surfaces only after sender_left is restored.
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

            id = R.id.tv_meta_description_left;
            TextView tvMetaDescriptionLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvMetaDescriptionLeft == null) {
                break missingId;
            }

            id = R.id.tv_meta_description_right;
            TextView tvMetaDescriptionRight = ViewBindings.findChildViewById(rootView, id);
            if (tvMetaDescriptionRight == null) {
                break missingId;
            }

            id = R.id.tv_meta_title_left;
            TextView tvMetaTitleLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvMetaTitleLeft == null) {
                break missingId;
            }

            id = R.id.tv_meta_title_right;
            TextView tvMetaTitleRight = ViewBindings.findChildViewById(rootView, id);
            if (tvMetaTitleRight == null) {
                break missingId;
            }

            id = R.id.tv_meta_url_left;
            TextView tvMetaUrlLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvMetaUrlLeft == null) {
                break missingId;
            }

            id = R.id.tv_meta_url_right;
            TextView tvMetaUrlRight = ViewBindings.findChildViewById(rootView, id);
            if (tvMetaUrlRight == null) {
                break missingId;
            }

            id = R.id.tv_parent_message_left;
            TextView tvParentMessageLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvParentMessageLeft == null) {
                break missingId;
            }

            id = R.id.tv_parent_message_right;
            TextView tvParentMessageRight = ViewBindings.findChildViewById(rootView, id);
            if (tvParentMessageRight == null) {
                break missingId;
            }

            id = R.id.tv_parent_message_user_left;
            TextView tvParentMessageUserLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvParentMessageUserLeft == null) {
                break missingId;
            }

            id = R.id.tv_parent_message_user_right;
            TextView tvParentMessageUserRight = ViewBindings.findChildViewById(rootView, id);
            if (tvParentMessageUserRight == null) {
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

            // Reached only after every lookup succeeded. The arguments must follow the
            // constructor's parameter order one to one, which the compiler checks only by type.
            return new ChatMessageItemBinding((RelativeLayout) rootView, date, deleteImage,
                    deleteImageRight, imageSentStatusRight, imageTextContainerLeft,
                    imageTextContainerRight, ivMetaLeft, ivMetaRight, ivOnlineStatus, ivUserImage,
                    layoutImageLeft, llMessageLeft, llMessageRight, llMetaTextLeft,
                    llMetaTextRight, llReplyChatLeft, llReplyChatRight, messageContainerLeft,
                    messageContainerRight, messageLayoutLeft, messageLayoutRight, messageLeft,
                    messageRight, rlMetaLayoutLeft, rlMetaLayoutRight, senderLeft, textViewTapToResend,
                    timeLeft, timeRight, tvMetaDescriptionLeft, tvMetaDescriptionRight, tvMetaTitleLeft,
                    tvMetaTitleRight, tvMetaUrlLeft, tvMetaUrlRight, tvParentMessageLeft,
                    tvParentMessageRight, tvParentMessageUserLeft, tvParentMessageUserRight,
                    tvSeenRight, tvUnreadCount);
        }
        // Reached only through a break, with id holding the lookup that failed. getResourceName
        // turns it into package:type/name form. For example, if date is found but delete_image is
        // not, id is R.id.delete_image at the break and the message ends with id/delete_image.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound row.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
