package app.di3;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenter;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a ChatWindowPresenter built by the component from a ChatWindowView.
 */
public final class ChatWindowFactory implements Provider<ChatWindowPresenter> {
    public final AppComponent appComponent;
    public final Provider<ChatWindowView> provider;

    public ChatWindowFactory(AppComponent appComponent, Provider<ChatWindowView> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static ChatWindowFactory create(AppComponent appComponent, Provider<ChatWindowView> provider) {
        return new ChatWindowFactory(appComponent, provider);
    }

    public static ChatWindowPresenter provideChatWindowPresenter(AppComponent appComponent, ChatWindowView chatWindowView) {
        return (ChatWindowPresenter) Preconditions.checkNotNullFromProvides(appComponent.provideChatWindowPresenter(chatWindowView));
    }

    @Override
    public ChatWindowPresenter get() {
        // The view is resolved on each call and passed straight through.
        return ChatWindowFactory.provideChatWindowPresenter(this.appComponent, this.provider.get());
    }
}
