package app.di3;

import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsPresenter;
import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a TaxDetailsPresenter built by the component from a TaxDetailsView. Nothing is cached
 * here, so caching depends on the caller.
 */
public final class TaxDetailsFactory implements Provider<TaxDetailsPresenter> {
    public final AppComponent appComponent;
    public final Provider<TaxDetailsView> provider;

    public TaxDetailsFactory(AppComponent appComponent, Provider<TaxDetailsView> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static TaxDetailsFactory create(AppComponent appComponent, Provider<TaxDetailsView> provider) {
        return new TaxDetailsFactory(appComponent, provider);
    }

    public static TaxDetailsPresenter provideTaxDetailsPresenter(AppComponent appComponent, TaxDetailsView taxDetailsView) {
        return (TaxDetailsPresenter) Preconditions.checkNotNullFromProvides(appComponent.provideTaxDetailsPresenter(taxDetailsView));
    }

    @Override
    public TaxDetailsPresenter get() {
        // The view is fetched from its provider on every call, so each get() builds from whatever
        // instance that provider returns.
        return TaxDetailsFactory.provideTaxDetailsPresenter(this.appComponent, this.provider.get());
    }
}
