/*
 * Assigns a SendChatMessageView as the presenter field of a SendChatMessageService during
 * injection.
 */
package co.valmera.app.ui.common.chat;

import dagger.MembersInjector;

/**
 * Dagger Class for {@link SendChatMessageService}
 */
public abstract class SendChatMessageServiceInjector implements MembersInjector {

    public static void injectPresenter(SendChatMessageService service, SendChatMessageView presenter) {
        service.presenter = presenter;
    }
}
