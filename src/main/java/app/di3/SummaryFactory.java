/*
 * Each get() takes a SummaryPresenter from the stored provider and passes it to
 * ActivityModule.provideSummaryPresenter through the static provideSummaryPresenter, returning the
 * resulting SummaryView. The module and provider are fixed at construction.
 */
package app.di3;

import summary.SummaryView;
import summary.SummaryPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a SummaryView built by the component from a SummaryPresenter.
 */
public final class SummaryFactory implements Provider<SummaryView> {
    public final ActivityModule appComponent;
    public final Provider<SummaryPresenter> provider;

    public static SummaryView provideSummaryPresenter(ActivityModule appComponent, SummaryPresenter summaryView) {
        // The argument named summaryView is the presenter. Only the module's result is
        // null-checked, with NullPointerException on null.
        return Preconditions.checkNotNullFromProvides(appComponent.provideSummaryPresenter(summaryView));
    }

    public static SummaryFactory create(ActivityModule appComponent, Provider<SummaryPresenter> provider) {
        return new SummaryFactory(appComponent, provider);
    }

    public SummaryFactory(ActivityModule appComponent, Provider<SummaryPresenter> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    @Override
    public SummaryView get() {
        return SummaryFactory.provideSummaryPresenter(this.appComponent, this.provider.get());
    }
}
