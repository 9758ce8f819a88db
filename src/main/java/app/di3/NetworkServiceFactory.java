/*
 * Provides a SettingsView by passing a SettingsPresenter from the upstream Provider to
 * ActivityModule.provideSettingsPresenter on every get().
 */
package app.di3;

import app.di.settings.SettingsPresenter;
import app.di.settings.SettingsView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkServiceFactory implements Provider {
    public final ActivityModule module;
    public final  Provider provider;

    public NetworkServiceFactory(ActivityModule ActivityModule, Provider provider2){
       module = ActivityModule;
        provider = provider2;
    }


    public static NetworkServiceFactory create(ActivityModule ActivityModule, Provider provider2) {
        return new NetworkServiceFactory(ActivityModule, provider2);
    }

    public static SettingsView provideNetworkService(ActivityModule ActivityModule, SettingsPresenter settingsPresenter){
        // The module result is wrapped in checkNotNullFromProvides. A null from
        // provideSettingsPresenter therefore surfaces as a NullPointerException here rather than
        // at the caller's first use of the view.
        return Preconditions.checkNotNullFromProvides(ActivityModule.provideSettingsPresenter(settingsPresenter));
    }


    @Override
    public SettingsView get(){
        return provideNetworkService(module, (SettingsPresenter) provider.get());
    }
}
