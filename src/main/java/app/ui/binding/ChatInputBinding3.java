package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vanniktech.emoji.EmojiEditText;

import app.di.providers.RoomParticipantSearchViewModel;

/**
 * Data binding base for a chat input layout; the generated subclass implements setViewModel and
 * wires the variable into the layout.
 */
public abstract class ChatInputBinding3 extends ViewDataBinding {
    public ChatInputBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout chatContainer, ConstraintLayout inputContainer, EmojiEditText messageInput,
            ImageView sendIcon, ImageView attachIcon, ImageView emojiIcon,
            ConstraintLayout replyContainer, LinearLayout optionsLayout, LinearLayout mediaLayout,
            LinearLayout bottomLayout, LinearLayout actionLayout, RecyclerView messageList,
            TextView titleText, TextView subtitleText, TextView timeText, TextView nameText,
            TextView countText, TextView statusText, View dividerOne, View dividerTwo,
            View dividerThree) {
        // The superclass receives the binding component, root and local field count before any
        // view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.chatContainer = chatContainer;
        this.inputContainer = inputContainer;
        this.messageInput = messageInput;
        this.sendIcon = sendIcon;
        this.attachIcon = attachIcon;
        this.emojiIcon = emojiIcon;
        this.replyContainer = replyContainer;
        this.optionsLayout = optionsLayout;
        this.mediaLayout = mediaLayout;
        this.bottomLayout = bottomLayout;
        this.actionLayout = actionLayout;
        this.messageList = messageList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.countText = countText;
        this.statusText = statusText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }

    public final ConstraintLayout chatContainer;

    public final ConstraintLayout inputContainer;

    public final EmojiEditText messageInput;

    public final ImageView sendIcon;

    public final ImageView attachIcon;

    public final ImageView emojiIcon;

    public final ConstraintLayout replyContainer;

    public final LinearLayout optionsLayout;

    public final LinearLayout mediaLayout;

    public final LinearLayout bottomLayout;

    public final LinearLayout actionLayout;

    public final RecyclerView messageList;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView timeText;

    public final TextView nameText;

    public final TextView countText;

    public final TextView statusText;

    public final View dividerOne;

    public final View dividerTwo;

    public final View dividerThree;

    /**
     * Nullable because the layout may be bound before a view model is supplied.
     */
    @Nullable
    public RoomParticipantSearchViewModel viewModel;

    /**
     * Implementations set the field above and refresh bound expressions; passing null is allowed.
     */
    public abstract void setViewModel(@Nullable RoomParticipantSearchViewModel viewModel);
}
