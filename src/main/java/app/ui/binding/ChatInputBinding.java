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
    public final ImageButton emojiButton;

    @NonNull
    public final ImageView attachmentPreview;
    @NonNull
    public final ImageButton sendButton;
    @NonNull
    public final LinearLayout inputContainer;
    @NonNull
    public final LinearLayout replyContainer;
    @NonNull
    public final View divider;

    public ChatInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               EmojiEditText messageInput, ImageButton emojiButton,
                               ImageView attachmentPreview, ImageButton sendButton,
                               LinearLayout inputContainer, LinearLayout replyContainer,
                               View divider) {
        super(_bindingComponent, _root, _localFieldCount);

        this.messageInput = messageInput;
        this.emojiButton = emojiButton;

        this.attachmentPreview = attachmentPreview;
        this.sendButton = sendButton;
        this.inputContainer = inputContainer;
        this.replyContainer = replyContainer;
        this.divider = divider;
    }
}
