/*
 * get() requests a RecordPaymentPresenter from the stored provider each time and forwards it,
 * together with the ActivityModule held in appComponent, to the static
 * provideRecordPaymentPresenter. That static method can also be called directly when a presenter
 * is already in hand.
 */
package app.di3;

import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentView;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a RecordPaymentView built by the component from a RecordPaymentPresenter.
 */
public final class RecordPaymentFactory implements Provider<RecordPaymentView> {
    public final ActivityModule appComponent;
    public final Provider<RecordPaymentPresenter> provider;

    public static RecordPaymentView provideRecordPaymentPresenter(ActivityModule appComponent, RecordPaymentPresenter recordPaymentView) {
        // The argument named recordPaymentView carries the presenter. checkNotNullFromProvides
        // throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(appComponent.provideRecordPaymentPresenter(recordPaymentView));
    }

    public static RecordPaymentFactory create(ActivityModule appComponent, Provider<RecordPaymentPresenter> provider) {
        return new RecordPaymentFactory(appComponent, provider);
    }

    public RecordPaymentFactory(ActivityModule appComponent, Provider<RecordPaymentPresenter> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    @Override
    public RecordPaymentView get() {
        return RecordPaymentFactory.provideRecordPaymentPresenter(this.appComponent, this.provider.get());
    }
}
