package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.vanniktech.emoji.EmojiEditText;

/**
 * Abstract base over ViewDataBinding; subclasses supply binding logic, and this class only holds
 * the view references passed to its constructor.
 */
public abstract class ChatInputBinding extends ViewDataBinding {
    @NonNull
    public final EmojiEditText messageInput;
    @NonNull
    public final ImageButton ibEmoji;

    @NonNull
    public final ImageView ibHandRaise;
    @NonNull
    public final ImageButton ibSend;
    @NonNull
    public final LinearLayout llChatLocked;
    @NonNull
    public final LinearLayout llMessageParent;
    @NonNull
    public final View viewSeparator;

    public ChatInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               EmojiEditText messageInput, ImageButton emojiButton,
                               ImageView attachmentPreview, ImageButton sendButton,
                               LinearLayout inputContainer, LinearLayout replyContainer,
                               View divider) {
        super(_bindingComponent, _root, _localFieldCount);

        this.messageInput = messageInput;
        this.ibEmoji = emojiButton;

        this.ibHandRaise = attachmentPreview;
        this.ibSend = sendButton;
        this.llChatLocked = inputContainer;
        this.llMessageParent = replyContainer;
        this.viewSeparator = divider;
    }
}
