/*
 * Resolves PaymentDetailsView. Nothing is resolved when the factory is built, and each get()
 * fetches a PaymentDetailsPresenterImpl from the stored provider and passes it to the module,
 * whose return value is null-checked and handed back.
 */
package app.di3;

import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.PaymentDetailsView;
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.PaymentDetailsPresenterImpl;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds a PaymentDetailsView from a PaymentDetailsPresenterImpl
 * through ActivityModule.providePaymentDetailsPresenter.
 */
public final class PaymentDetailsFactory implements Provider<PaymentDetailsView> {
    public final ActivityModule component;
    /**
     * Supplies the concrete PaymentDetailsPresenterImpl and is queried once per get(); nothing is
     * cached here.
     */
    public final Provider<PaymentDetailsPresenterImpl> provider;

    public PaymentDetailsFactory(ActivityModule appComponent, Provider<PaymentDetailsPresenterImpl> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    /**
     * Stores the same two references as the constructor; no lookup happens yet.
     */
    public static PaymentDetailsFactory create(ActivityModule appComponent, Provider<PaymentDetailsPresenterImpl> presenterProvider) {
        return new PaymentDetailsFactory(appComponent, presenterProvider);
    }

    public static PaymentDetailsView providePaymentDetails(ActivityModule appComponent, PaymentDetailsPresenterImpl feeStudentPaymentDetailsPresenter) {
        // A null from the module is rejected with NullPointerException.
        PaymentDetailsView instance = Preconditions.checkNotNullFromProvides(appComponent.providePaymentDetailsPresenter(feeStudentPaymentDetailsPresenter));
        return instance;
    }

    @Override
    public PaymentDetailsView get() {
        return providePaymentDetails(this.component, this.provider.get());
    }
}
