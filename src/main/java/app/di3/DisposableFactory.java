package app.di3;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import zt.a_2;

/**
 * Supplies the a_2 instance held by the component. It needs no other dependency.
 */
public final class DisposableFactory implements Provider<a_2> {
    public final AppComponent appComponent;

    public static DisposableFactory create(AppComponent appComponent) {
        return new DisposableFactory(appComponent);
    }

    public static a_2 provideDisposable(AppComponent appComponent) {
        return (a_2) Preconditions.checkNotNullFromProvides(appComponent.provideDisposable());
    }

    public DisposableFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public a_2 get() {
        // Asks the component again on each call, and no instance is kept here.
        return DisposableFactory.provideDisposable(this.appComponent);
    }
}
