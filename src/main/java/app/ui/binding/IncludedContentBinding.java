package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The data binding of the live chat's blocked panel ({@code message_blocked_panel}, generated as
 * {@link MessageBlockedPanelBinding}): why the user can't write in the chat.
 */
public abstract class IncludedContentBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvChatDisabled;

    protected IncludedContentBinding(Object bindingComponent, View root, int localFieldCount, TextView tvChatDisabled) {
        super(bindingComponent, root, localFieldCount);
        this.tvChatDisabled = tvChatDisabled;
    }
}
