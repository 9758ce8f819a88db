/*
 * Supplies the PreferencesHelper that AppModule.providePreferencesHelper returns for a
 * PreferencesHelperImpl from the injected provider. Each get() resolves the implementation and
 * then asks the module, so whether one helper is shared depends on both.
 */
package app.di3;

import co.valmera.app.data.prefs.PreferencesHelper;
import co.valmera.app.data.prefs.PreferencesHelperImpl;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PreferencesHelperFactory implements Provider<PreferencesHelper> {
    public final AppModule appModule;
    public final Provider<PreferencesHelperImpl> provider;

    public PreferencesHelperFactory(AppModule appModule, Provider<PreferencesHelperImpl> provider) {
        this.appModule = appModule;
        this.provider = provider;
    }

    public static PreferencesHelperFactory create(AppModule appModule, Provider<PreferencesHelperImpl> provider) {
        return new PreferencesHelperFactory(appModule, provider);
    }

    public static PreferencesHelper providePreferencesHelper(AppModule appModule, PreferencesHelperImpl preferencesHelperImpl) {
        // NullPointerException is thrown here if the module returns null.
        return Preconditions.checkNotNullFromProvides(appModule.providePreferencesHelper(preferencesHelperImpl));
    }

    @Override
    public PreferencesHelper get() {
        return PreferencesHelperFactory.providePreferencesHelper(this.appModule, this.provider.get());
    }
}
