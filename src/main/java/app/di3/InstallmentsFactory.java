package app.di3;

import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.FeeInstallmentsContract;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.FeeInstallmentsPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that turns a FeeInstallmentsPresenter into the FeeInstallmentsContract from
 * AppComponent.provideInstallmentsPresenter.
 */
public final class InstallmentsFactory implements Provider<FeeInstallmentsContract> {
    public final AppComponent component;
    public final Provider<FeeInstallmentsPresenter> provider;

    public InstallmentsFactory(AppComponent appComponent, Provider<FeeInstallmentsPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static InstallmentsFactory create(AppComponent appComponent, Provider<FeeInstallmentsPresenter> presenterProvider) {
        return new InstallmentsFactory(appComponent, presenterProvider);
    }

    /**
     * Static form of get() taking the presenter directly; the component's result is passed through
     * b_2.d before it is returned.
     */
    public static FeeInstallmentsContract provideInstallments(AppComponent appComponent, FeeInstallmentsPresenter feeInstallmentsPresenter) {
        FeeInstallmentsContract instance = Preconditions.checkNotNullFromProvides(appComponent.provideInstallmentsPresenter(feeInstallmentsPresenter));
        return instance;
    }

    @Override
    public FeeInstallmentsContract get() {
        // Pulls a presenter from the provider on every call, so reuse is decided by that provider.
        return provideInstallments(this.component, (FeeInstallmentsPresenter) this.provider.get());
    }
}
