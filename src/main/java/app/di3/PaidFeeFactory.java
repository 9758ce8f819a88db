/*
 * Resolution is lazy: the constructor and create() only keep references. Each get() fetches a
 * PaidFeesPresenter, hands it to the module, and null-checks what comes back.
 */
package app.di3;

import co.valmera.app.ui.tutor.feemanagement.paid.PaidFeesView;
import co.valmera.app.ui.tutor.feemanagement.paid.PaidFeesPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that maps a PaidFeesPresenter to the PaidFeesView returned by
 * ActivityModule.providePaidFeesPresenter.
 */
public final class PaidFeeFactory implements Provider<PaidFeesView> {
    public final ActivityModule component;
    /**
     * Asked once per get() call; this class keeps no presenter between calls.
     */
    public final Provider<PaidFeesPresenter> provider;

    public PaidFeeFactory(ActivityModule appComponent, Provider<PaidFeesPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static PaidFeeFactory create(ActivityModule appComponent, Provider<PaidFeesPresenter> presenterProvider) {
        return new PaidFeeFactory(appComponent, presenterProvider);
    }

    public static PaidFeesView providePaidFee(ActivityModule appComponent, PaidFeesPresenter feePaidStudentsPresenter) {
        // Throws NullPointerException instead of returning null when the module yields null.
        PaidFeesView instance = Preconditions.checkNotNullFromProvides(appComponent.providePaidFeesPresenter(feePaidStudentsPresenter));
        return instance;
    }

    @Override
    public PaidFeesView get() {
        // The presenter is fetched first because the module method takes it as its argument.
        return providePaidFee(this.component, this.provider.get());
    }
}
