/*
 * get() forwards to the static provideDisposable, which calls
 * ActivityModule.provideCompositeDisposable on every request and rejects null. Whether callers
 * share one CompositeDisposable depends on what the module returns each time.
 */
package app.di3;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Supplies the CompositeDisposable instance held by the component. It needs no other dependency.
 */
public final class DisposableFactory implements Provider<CompositeDisposable> {
    public final ActivityModule appComponent;

    public static DisposableFactory create(ActivityModule appComponent) {
        return new DisposableFactory(appComponent);
    }

    public static CompositeDisposable provideDisposable(ActivityModule appComponent) {
        // NullPointerException is raised here if the module yields null.
        return Preconditions.checkNotNullFromProvides(appComponent.provideCompositeDisposable());
    }

    public DisposableFactory(ActivityModule appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public CompositeDisposable get() {
        return DisposableFactory.provideDisposable(this.appComponent);
    }
}
