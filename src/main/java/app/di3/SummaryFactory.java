package app.di3;

import summary.SummaryPresenter;
import summary.SummaryView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a SummaryPresenter built by the component from a SummaryView.
 */
public final class SummaryFactory implements Provider<SummaryPresenter> {
    public final AppComponent appComponent;
    public final Provider<SummaryView> provider;

    public static SummaryPresenter provideSummaryPresenter(AppComponent appComponent, SummaryView summaryView) {
        return (SummaryPresenter) Preconditions.checkNotNullFromProvides(appComponent.provideSummaryPresenter(summaryView));
    }

    public static SummaryFactory create(AppComponent appComponent, Provider<SummaryView> provider) {
        return new SummaryFactory(appComponent, provider);
    }

    public SummaryFactory(AppComponent appComponent, Provider<SummaryView> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    @Override
    public SummaryPresenter get() {
        // The view is fetched on each call, and no result is held here.
        return SummaryFactory.provideSummaryPresenter(this.appComponent, this.provider.get());
    }
}
