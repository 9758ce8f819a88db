/*
 * Injection helper whose static method writes a ChatContactsView straight into the activity's
 * field, with no lookup or check.
 */
package app.chat.di;

import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity;

import dagger.MembersInjector;

public abstract class ChatContactsMembersInjector implements MembersInjector<ChatContactsActivity> {

    public static void injectChatContactsView(ChatContactsActivity instance, ChatContactsView chatContactsView) {
        instance.chatContactsView = chatContactsView;
    }
}
