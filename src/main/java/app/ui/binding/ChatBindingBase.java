package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.di.providers.BaseViewModel;

/**
 * The legacy session's chat panel ({@code chat_fragment}, ChatFragment): the HMS class's chat
 * views ({@link ChatBinding}) under the names the legacy panel reads them by, and the chat view
 * model its layout is given.
 */
public class ChatBindingBase extends ChatBinding {

    private BaseViewModel chatViewModel;

    public ChatBindingBase(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    /** The message editor, its send, emoji and hand-raise buttons. */
    public ChatInputBinding getLayoutChatInput() {
        return includedFooter;
    }

    /** The "chat disabled" banner. */
    public IncludedContentBinding getLayoutChatBlocked() {
        return includedContent;
    }

    /** The chat's intro, with its start button. */
    public TextAndContainerBinding getLayoutStartChat() {
        return includedHeader;
    }

    /** The header's collapse (close) button. */
    public ImageView getViewCollapseChat() {
        return getIvCloseChat();
    }

    public BaseViewModel getChatViewModel() {
        return chatViewModel;
    }

    public void setChatViewModel(BaseViewModel chatViewModel) {
        this.chatViewModel = chatViewModel;
    }
}
