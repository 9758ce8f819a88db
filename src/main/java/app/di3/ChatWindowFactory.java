/*
 * Each get() asks the stored provider for a ChatWindowPresenter and passes it to
 * ActivityModule.provideChatWindowPresenter, returning the module's ChatWindowView. The module and
 * provider are kept in final fields, so one factory always uses the same pair.
 */
package app.di3;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowView;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a ChatWindowView built by the component from a ChatWindowPresenter.
 */
public final class ChatWindowFactory implements Provider<ChatWindowView> {
    public final ActivityModule appComponent;
    public final Provider<ChatWindowPresenter> provider;

    public ChatWindowFactory(ActivityModule appComponent, Provider<ChatWindowPresenter> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static ChatWindowFactory create(ActivityModule appComponent, Provider<ChatWindowPresenter> provider) {
        return new ChatWindowFactory(appComponent, provider);
    }

    public static ChatWindowView provideChatWindowPresenter(ActivityModule appComponent, ChatWindowPresenter chatWindowView) {
        // The argument named chatWindowView is the presenter. Only the module's return value is
        // checked, and a null there ends in NullPointerException.
        return Preconditions.checkNotNullFromProvides(appComponent.provideChatWindowPresenter(chatWindowView));
    }

    @Override
    public ChatWindowView get() {
        return ChatWindowFactory.provideChatWindowPresenter(this.appComponent, this.provider.get());
    }
}
