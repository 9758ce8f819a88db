package app.di3;

import app.chat.di.ChatContactsPresenter;
import app.chat.di.ChatContactsView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a ChatContactsView built by the component from a ChatContactsPresenter.
 */
public final class ChatFactory implements Provider<ChatContactsView> {
    public final AppComponent appComponent;
    public final Provider<ChatContactsPresenter> provider;

    public ChatFactory(AppComponent appComponent, Provider<ChatContactsPresenter> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static ChatFactory create(AppComponent appComponent, Provider<ChatContactsPresenter> provider) {
        return new ChatFactory(appComponent, provider);
    }

    public static ChatContactsView provideChatContactsView(AppComponent appComponent, ChatContactsPresenter chatContactsPresenter) {
        return (ChatContactsView) Preconditions.checkNotNullFromProvides(appComponent.provideChatContactsView(chatContactsPresenter));
    }

    @Override
    public ChatContactsView get() {
        // The presenter is fetched per call and passed straight to the component.
        return ChatFactory.provideChatContactsView(this.appComponent, this.provider.get());
    }
}
