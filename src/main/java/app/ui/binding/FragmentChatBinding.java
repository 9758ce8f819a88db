/*
 * Holds typed references to five required children of a view tree inflated from
 * R.layout.fragment_chat, plus its ConstraintLayout root. inflate builds the tree and passes it to
 * bind, which is the only way to get an instance because the constructor is private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * Binding for R.layout.fragment_chat, the HMS class's chat panel (app.chat.fragment.hms.ChatFragment):
 * its list, the blocked-chat line, and the input box with its send icon in their container.
 */
public final class FragmentChatBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView chatList;

    @NonNull
    public final TextView chatStatusBlocked;

    @NonNull
    public final ConstraintLayout sendChatActionContainer;

    @NonNull
    public final EditText chatInputBox;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Private, so instances only come from bind and every field has passed bind's null check.
     */
    private FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView chatList,
            @NonNull TextView chatStatusBlocked, @NonNull ConstraintLayout sendChatActionContainer,
            @NonNull EditText chatInputBox, @NonNull ImageView closeIcon) {
        this.rootView = rootView;
        this.chatList = chatList;
        this.chatStatusBlocked = chatStatusBlocked;
        this.sendChatActionContainer = sendChatActionContainer;
        this.chatInputBox = chatInputBox;
        this.closeIcon = closeIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout's own root; when attaching
        // is asked for, the next step does it and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatBinding bind(@NonNull View rootView) {
        // All five lookups run before any check, so each search happens even when an earlier view
        // is already missing.
        RecyclerView chatList = ViewBindings.findChildViewById(rootView, R.id.chat_list);
        TextView chatStatusBlocked = ViewBindings.findChildViewById(rootView, R.id.chat_status_blocked);
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.send_chat_action_container);
        EditText chatInputBox = ViewBindings.findChildViewById(rootView, R.id.chat_input_box);
        ImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.close_icon);
        // A single combined check, so the message names no ID and does not tell which of the five
        // views is absent.
        if (chatList == null || chatStatusBlocked == null || container == null || chatInputBox == null || closeIcon == null) {
            throw new NullPointerException("Missing a required view of fragment_chat");
        }
        // The cast throws ClassCastException if the inflated layout's root is not a
        // ConstraintLayout.
        return new FragmentChatBinding((ConstraintLayout) rootView, chatList, chatStatusBlocked, container, chatInputBox,
                closeIcon);
    }
}
