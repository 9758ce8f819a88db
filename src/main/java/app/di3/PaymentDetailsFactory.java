package app.di3;

import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.FeeStudentPaymentDetailsContract;
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.FeeStudentPaymentDetailsPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds a FeeStudentPaymentDetailsContract from a FeeStudentPaymentDetailsPresenter
 * through AppComponent.providePaymentDetailsPresenter.
 */
public final class PaymentDetailsFactory implements Provider<FeeStudentPaymentDetailsContract> {
    public final AppComponent component;
    public final Provider<FeeStudentPaymentDetailsPresenter> provider;

    public PaymentDetailsFactory(AppComponent appComponent, Provider<FeeStudentPaymentDetailsPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static PaymentDetailsFactory create(AppComponent appComponent, Provider<FeeStudentPaymentDetailsPresenter> presenterProvider) {
        return new PaymentDetailsFactory(appComponent, presenterProvider);
    }

    /**
     * Static entry point taking the presenter directly, so it can be called without a factory; the
     * component's value is passed through b_2.d.
     */
    public static FeeStudentPaymentDetailsContract providePaymentDetails(AppComponent appComponent, FeeStudentPaymentDetailsPresenter feeStudentPaymentDetailsPresenter) {
        FeeStudentPaymentDetailsContract instance = Preconditions.checkNotNullFromProvides(appComponent.providePaymentDetailsPresenter(feeStudentPaymentDetailsPresenter));
        return instance;
    }

    @Override
    public FeeStudentPaymentDetailsContract get() {
        // A presenter is requested on each call; reuse is decided by the given provider.
        return providePaymentDetails(this.component, (FeeStudentPaymentDetailsPresenter) this.provider.get());
    }
}
