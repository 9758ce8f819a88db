/*
 * Exposes a StoreTabsPresenterImpl under the data.StoreTabsPresenter type. get() obtains the
 * implementation from the provider, and ActivityModule.provideStoreTabsPresenter decides what is
 * returned under that type.
 */
package app.di3;

import data.StoreTabsPresenterImpl;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that turns a StoreTabsPresenterImpl into the data.StoreTabsPresenter given by
 * ActivityModule.provideStoreTabsPresenter.
 */
public final class DetailFactory implements Provider<data.StoreTabsPresenter> {
    public final ActivityModule component;
    public final Provider<StoreTabsPresenterImpl> provider;

    public DetailFactory(ActivityModule appComponent, Provider<StoreTabsPresenterImpl> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    /**
     * Static counterpart of the constructor; it stores the references and performs no lookup.
     */
    public static DetailFactory create(ActivityModule appComponent, Provider<StoreTabsPresenterImpl> presenterProvider) {
        return new DetailFactory(appComponent, presenterProvider);
    }

    public static data.StoreTabsPresenter provideDetail(ActivityModule appComponent, StoreTabsPresenterImpl storeTabsPresenter) {
        // Null from the module is rejected with NullPointerException.
        data.StoreTabsPresenter instance = Preconditions.checkNotNullFromProvides(appComponent.provideStoreTabsPresenter(storeTabsPresenter));
        return instance;
    }

    @Override
    public data.StoreTabsPresenter get() {
        // Each call goes through the provider again, so this factory adds no caching of its own.
        return provideDetail(this.component, this.provider.get());
    }
}
