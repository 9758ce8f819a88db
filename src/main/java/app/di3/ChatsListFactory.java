package app.di3;

import co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenter;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a ChatsListPresenter built by the component from a ChatsListView.
 */
public final class ChatsListFactory implements Provider<ChatsListPresenter> {
    public final AppComponent appComponent;
    public final Provider<ChatsListView> provider;

    public ChatsListFactory(AppComponent appComponent, Provider<ChatsListView> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static ChatsListFactory create(AppComponent appComponent, Provider<ChatsListView> provider) {
        return new ChatsListFactory(appComponent, provider);
    }

    public static ChatsListPresenter provideChatsListPresenter(AppComponent appComponent, ChatsListView chatsListView) {
        return (ChatsListPresenter) Preconditions.checkNotNullFromProvides(appComponent.provideChatsListPresenter(chatsListView));
    }

    @Override
    public ChatsListPresenter get() {
        // The view is resolved per call and passed through without being stored.
        return ChatsListFactory.provideChatsListPresenter(this.appComponent, this.provider.get());
    }
}
