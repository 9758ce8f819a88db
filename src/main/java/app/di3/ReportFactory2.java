/*
 * Resolves app.payment.PaymentContract.RegisterPaymentPresenter. Every get() obtains an
 * app.payment.RegisterPaymentPresenter from the stored provider and passes it to
 * ActivityModule.provideRegisterPaymentPresenter, whose non-null result is returned.
 */
package app.di3;

import app.payment.RegisterPaymentPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds a app.payment.PaymentContract.RegisterPaymentPresenter from a RegisterPaymentPresenter via
 * ActivityModule.providePaymentPresenter.
 */
public final class ReportFactory2 implements Provider<app.payment.PaymentContract.RegisterPaymentPresenter> {
    public final ActivityModule component;
    /**
     * The imported RegisterPaymentPresenter is the app.payment one, while this factory supplies
     * the nested PaymentContract.RegisterPaymentPresenter, so the two names refer to different
     * types.
     */
    public final Provider<RegisterPaymentPresenter> provider;

    public ReportFactory2(ActivityModule appComponent, Provider<RegisterPaymentPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    /**
     * Only stores references; nothing is fetched until get().
     */
    public static ReportFactory2 create(ActivityModule appComponent, Provider<RegisterPaymentPresenter> presenterProvider) {
        return new ReportFactory2(appComponent, presenterProvider);
    }

    public static app.payment.PaymentContract.RegisterPaymentPresenter provideReport(ActivityModule appComponent, RegisterPaymentPresenter paymentPresenter) {
        // NullPointerException is thrown if the module returns null.
        app.payment.PaymentContract.RegisterPaymentPresenter instance = Preconditions.checkNotNullFromProvides(appComponent.provideRegisterPaymentPresenter(paymentPresenter));
        return instance;
    }

    @Override
    public app.payment.PaymentContract.RegisterPaymentPresenter get() {
        return provideReport(this.component, this.provider.get());
    }
}
