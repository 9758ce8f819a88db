/*
 * Supplies an OverviewPresenter that AppComponent.provideOverviewPresenter builds from an
 * OverviewView taken from the stored provider on each get(). The view is the dependency and the
 * presenter is the product.
 */
package app.di3;

import overview.OverviewPresenter;
import overview.OverviewView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OverviewFactory implements Provider<OverviewPresenter> {
    public final AppComponent appComponent;
    public final Provider<OverviewView> provider;

    public OverviewFactory(AppComponent appComponent, Provider<OverviewView> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static OverviewPresenter provideOverviewPresenter(AppComponent appComponent, OverviewView overviewView) {
        // The cast follows the null check, so a null result throws NullPointerException and a
        // result of another type throws ClassCastException.
        return (OverviewPresenter) Preconditions.checkNotNullFromProvides(appComponent.provideOverviewPresenter(overviewView));
    }

    public static OverviewFactory create(AppComponent appComponent, Provider<OverviewView> provider) {
        return new OverviewFactory(appComponent, provider);
    }

    @Override
    public OverviewPresenter get() {
        return OverviewFactory.provideOverviewPresenter(this.appComponent, this.provider.get());
    }
}
