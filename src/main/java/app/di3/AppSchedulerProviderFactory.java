/*
 * Supplies the SchedulerProvider that AppModule returns and fails fast if the module returns null.
 * Callers can use it as a Provider object through create and get(), or call the static
 * provideSchedulerProvider directly.
 */
package app.di3;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import schedulers.SchedulerProvider;

public final class AppSchedulerProviderFactory implements Provider<SchedulerProvider> {
    public final AppModule appModule;

    public AppSchedulerProviderFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    public static AppSchedulerProviderFactory create(AppModule appModule) {
        return new AppSchedulerProviderFactory(appModule);
    }

    public static SchedulerProvider provideSchedulerProvider(AppModule appModule) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // get() never hands out null.
        return Preconditions.checkNotNullFromProvides(appModule.provideSchedulerProvider());
    }

    @Override
    public SchedulerProvider get() {
        return AppSchedulerProviderFactory.provideSchedulerProvider(this.appModule);
    }
}
