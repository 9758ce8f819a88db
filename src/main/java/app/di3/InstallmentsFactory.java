/*
 * The factory does nothing until get(). Only then is an InstallmentsPresenter fetched from the
 * stored provider and handed to the module, whose return value is null-checked and returned.
 */
package app.di3;

import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.InstallmentsView;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.InstallmentsPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that turns a InstallmentsPresenter into the InstallmentsView from
 * ActivityModule.provideInstallmentsPresenter.
 */
public final class InstallmentsFactory implements Provider<InstallmentsView> {
    public final ActivityModule component;
    /**
     * Asked on every get() call; reuse of a presenter across calls depends on this provider, not
     * on this class.
     */
    public final Provider<InstallmentsPresenter> provider;

    public InstallmentsFactory(ActivityModule appComponent, Provider<InstallmentsPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static InstallmentsFactory create(ActivityModule appComponent, Provider<InstallmentsPresenter> presenterProvider) {
        return new InstallmentsFactory(appComponent, presenterProvider);
    }

    public static InstallmentsView provideInstallments(ActivityModule appComponent, InstallmentsPresenter feeInstallmentsPresenter) {
        // A null module result raises NullPointerException.
        InstallmentsView instance = Preconditions.checkNotNullFromProvides(appComponent.provideInstallmentsPresenter(feeInstallmentsPresenter));
        return instance;
    }

    @Override
    public InstallmentsView get() {
        // The presenter must be fetched before the module call, since the module method takes it
        // as its only argument.
        return provideInstallments(this.component, this.provider.get());
    }
}
