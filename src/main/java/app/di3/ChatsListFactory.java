/*
 * Bridges a ChatsListPresenter into a ChatsListView through
 * ActivityModule.provideChatsListPresenter. The instance method get() only resolves the presenter
 * and forwards to the static provideChatsListPresenter, so both paths return the same kind of
 * null-checked result.
 */
package app.di3;

import co.valmera.app.ui.tutor.home.chatslist.ChatsListView;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a ChatsListView built by the component from a ChatsListPresenter.
 */
public final class ChatsListFactory implements Provider<ChatsListView> {
    public final ActivityModule appComponent;
    public final Provider<ChatsListPresenter> provider;

    public ChatsListFactory(ActivityModule appComponent, Provider<ChatsListPresenter> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static ChatsListFactory create(ActivityModule appComponent, Provider<ChatsListPresenter> provider) {
        return new ChatsListFactory(appComponent, provider);
    }

    public static ChatsListView provideChatsListPresenter(ActivityModule appComponent, ChatsListPresenter chatsListView) {
        // NullPointerException is thrown here if the module returns null. This class does not
        // check the presenter passed in.
        return Preconditions.checkNotNullFromProvides(appComponent.provideChatsListPresenter(chatsListView));
    }

    @Override
    public ChatsListView get() {
        return ChatsListFactory.provideChatsListPresenter(this.appComponent, this.provider.get());
    }
}
