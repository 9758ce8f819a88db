/*
 * Exposes a StoreTabsPresenterImpl from the upstream Provider as a StoreTabsPresenter by passing
 * it through ActivityModule.provideStoreTabsPresenter every time get() runs.
 */
package app.di3;

import data.StoreTabsPresenter;
import data.StoreTabsPresenterImpl;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class UserDataFactory implements Provider {

    public final ActivityModule module;
    public final Provider provider;

    public UserDataFactory(ActivityModule ActivityModule, Provider provider2){
        module = ActivityModule;
        provider = provider2;
    }



    public static UserDataFactory create(ActivityModule ActivityModule, Provider provider2) {
        return new UserDataFactory(ActivityModule, provider2);
    }
    public static StoreTabsPresenter provideUserData(ActivityModule ActivityModule, StoreTabsPresenterImpl StoreTabsPresenterImpl){
        // The module decides which StoreTabsPresenter comes back. This method only adds the null
        // check, which throws NullPointerException on null.
        return Preconditions.checkNotNullFromProvides(ActivityModule.provideStoreTabsPresenter(StoreTabsPresenterImpl));
    }


    @Override
    public StoreTabsPresenter get(){
        // The cast requires the upstream provider to supply the concrete StoreTabsPresenterImpl,
        // not just the interface.
        return provideUserData(module, (StoreTabsPresenterImpl) provider.get());
    }
}
