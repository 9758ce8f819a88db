/*
 * get() pulls a TaxDetailsPresenterImpl from the stored provider and forwards it, together with
 * the ActivityModule held in appComponent, to ActivityModule.provideTaxDetailsPresenter via the
 * static method of the same name. The module and provider are set once through create or the
 * constructor and never change.
 */
package app.di3;

import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsView;
import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsPresenterImpl;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a TaxDetailsView built by the component from a TaxDetailsPresenterImpl. Nothing is cached
 * here, so caching depends on the caller.
 */
public final class TaxDetailsFactory implements Provider<TaxDetailsView> {
    public final ActivityModule appComponent;
    public final Provider<TaxDetailsPresenterImpl> provider;

    public TaxDetailsFactory(ActivityModule appComponent, Provider<TaxDetailsPresenterImpl> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static TaxDetailsFactory create(ActivityModule appComponent, Provider<TaxDetailsPresenterImpl> provider) {
        return new TaxDetailsFactory(appComponent, provider);
    }

    public static TaxDetailsView provideTaxDetailsPresenter(ActivityModule appComponent, TaxDetailsPresenterImpl taxDetailsView) {
        // The parameter named taxDetailsView holds the presenter implementation. A null returned
        // by the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(appComponent.provideTaxDetailsPresenter(taxDetailsView));
    }

    @Override
    public TaxDetailsView get() {
        return TaxDetailsFactory.provideTaxDetailsPresenter(this.appComponent, this.provider.get());
    }
}
