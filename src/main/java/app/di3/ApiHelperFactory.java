/*
 * Supplies the ApiHelper binding. Each get() pulls an ApiHelperImpl from the injected provider and
 * hands it to AppModule.provideApiHelper, which decides what ApiHelper is returned.
 */
package app.di3;

import co.valmera.app.data.network.ApiHelper;
import co.valmera.app.data.network.ApiHelperImpl;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiHelperFactory implements Provider<ApiHelper> {
    public final AppModule component;
    public final Provider<ApiHelperImpl> provider;

    public ApiHelperFactory(AppModule appModule, Provider<ApiHelperImpl> provider) {
        this.component = appModule;
        this.provider = provider;
    }

    public static ApiHelperFactory create(AppModule appModule, Provider<ApiHelperImpl> provider) {
        return new ApiHelperFactory(appModule, provider);
    }

    public static ApiHelper provideApiHelper(AppModule appModule, ApiHelperImpl appHelper) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive a null ApiHelper.
        ApiHelper instance = Preconditions.checkNotNullFromProvides(appModule.provideApiHelper(appHelper));
        return instance;
    }

    @Override
    public ApiHelper get() {
        // Nothing is cached here; every call asks the provider again.
        return provideApiHelper(this.component, this.provider.get());
    }
}
