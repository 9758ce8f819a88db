package app.di3;

import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenter;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a RecordPaymentPresenter built by the component from a RecordPaymentView.
 */
public final class RecordPaymentFactory implements Provider<RecordPaymentPresenter> {
    public final AppComponent appComponent;
    public final Provider<RecordPaymentView> provider;

    public static RecordPaymentPresenter provideRecordPaymentPresenter(AppComponent appComponent, RecordPaymentView recordPaymentView) {
        return (RecordPaymentPresenter) Preconditions.checkNotNullFromProvides(appComponent.provideRecordPaymentPresenter(recordPaymentView));
    }

    public static RecordPaymentFactory create(AppComponent appComponent, Provider<RecordPaymentView> provider) {
        return new RecordPaymentFactory(appComponent, provider);
    }

    public RecordPaymentFactory(AppComponent appComponent, Provider<RecordPaymentView> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    @Override
    public RecordPaymentPresenter get() {
        // The view is fetched per call, so whether two calls share a view depends on the injected
        // provider.
        return RecordPaymentFactory.provideRecordPaymentPresenter(this.appComponent, this.provider.get());
    }
}
