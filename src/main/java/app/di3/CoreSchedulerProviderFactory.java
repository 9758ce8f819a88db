/*
 * Supplies a SchedulerProvider taken from ActivityModule, the same type that
 * AppSchedulerProviderFactory supplies from AppModule. It has no other dependency, and every get()
 * calls the module again.
 */
package app.di3;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import schedulers.SchedulerProvider;

public final class CoreSchedulerProviderFactory implements Provider<SchedulerProvider> {
    public final ActivityModule appComponent;

    public CoreSchedulerProviderFactory(ActivityModule appComponent) {
        this.appComponent = appComponent;
    }

    public static CoreSchedulerProviderFactory create(ActivityModule appComponent) {
        return new CoreSchedulerProviderFactory(appComponent);
    }

    public static SchedulerProvider provideSchedulerProvider(ActivityModule appComponent) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(appComponent.provideSchedulerProvider());
    }

    @Override
    public SchedulerProvider get() {
        return CoreSchedulerProviderFactory.provideSchedulerProvider(this.appComponent);
    }
}
