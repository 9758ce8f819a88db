/*
 * Wires a SendChatMessagePresenter into ServiceModule.provideChatPresenter to obtain a
 * SendChatMessageView. Unlike the other factories here, it holds a ServiceModule, so it must be
 * created with that module instance. get() resolves the presenter first and then delegates to the
 * static method.
 */
package app.di3;

import co.valmera.app.ui.common.chat.SendChatMessagePresenter;
import co.valmera.app.ui.common.chat.SendChatMessageView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a SendChatMessageView built by ServiceModule from a SendChatMessagePresenter.
 */
public final class ChatFactory implements Provider<SendChatMessageView> {
    public final ServiceModule appComponent;
    public final Provider<SendChatMessagePresenter> provider;

    public ChatFactory(ServiceModule appComponent, Provider<SendChatMessagePresenter> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static ChatFactory create(ServiceModule appComponent, Provider<SendChatMessagePresenter> provider) {
        return new ChatFactory(appComponent, provider);
    }

    public static SendChatMessageView provideSendChatMessageView(ServiceModule appComponent, SendChatMessagePresenter sendChatMessagePresenter) {
        // A null from provideChatPresenter makes checkNotNullFromProvides throw
        // NullPointerException instead of returning it.
        return Preconditions.checkNotNullFromProvides(appComponent.provideChatPresenter(sendChatMessagePresenter));
    }

    @Override
    public SendChatMessageView get() {
        return ChatFactory.provideSendChatMessageView(this.appComponent, this.provider.get());
    }
}
