package app.di3;

import app.payment.PaymentContract;
import app.payment.RegisterPaymentPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds a PaymentContract from a RegisterPaymentPresenter via
 * AppComponent.providePaymentPresenter.
 */
public final class ReportFactory2 implements Provider<PaymentContract> {
    public final AppComponent component;
    public final Provider<RegisterPaymentPresenter> provider;

    public ReportFactory2(AppComponent appComponent, Provider<RegisterPaymentPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static ReportFactory2 create(AppComponent appComponent, Provider<RegisterPaymentPresenter> presenterProvider) {
        return new ReportFactory2(appComponent, presenterProvider);
    }

    /**
     * Static form of get() with an explicit presenter; the component's value passes through b_2.d.
     */
    public static PaymentContract provideReport(AppComponent appComponent, RegisterPaymentPresenter paymentPresenter) {
        PaymentContract instance = Preconditions.checkNotNullFromProvides(appComponent.providePaymentPresenter(paymentPresenter));
        return instance;
    }

    @Override
    public PaymentContract get() {
        // A presenter is fetched on every call; reuse is decided by the given provider.
        return provideReport(this.component, (RegisterPaymentPresenter) this.provider.get());
    }
}
