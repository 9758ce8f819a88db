/*
 * Its product is a PerformanceResultsView. get() resolves a PerformancePresenter from the stored
 * provider and passes it to ActivityModule.providePerformancePresenter through the static
 * providePerformanceResultsView. The module decides how the presenter maps to the view.
 */
package app.di3;

import app.performance.PerformancePresenter;
import app.performance.PerformanceResultsView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PerformancePresenterFactory implements Provider<PerformanceResultsView> {
    public final ActivityModule appComponent;
    public final Provider<PerformancePresenter> provider;

    public PerformancePresenterFactory(ActivityModule appComponent, Provider<PerformancePresenter> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static PerformancePresenterFactory create(ActivityModule appComponent, Provider<PerformancePresenter> provider) {
        return new PerformancePresenterFactory(appComponent, provider);
    }

    public static PerformanceResultsView providePerformanceResultsView(ActivityModule appComponent, PerformancePresenter performancePresenter) {
        // A null from the module is rejected with NullPointerException. The presenter argument is
        // passed through unchecked.
        return Preconditions.checkNotNullFromProvides(appComponent.providePerformancePresenter(performancePresenter));
    }

    @Override
    public PerformanceResultsView get() {
        return PerformancePresenterFactory.providePerformanceResultsView(this.appComponent, this.provider.get());
    }
}
