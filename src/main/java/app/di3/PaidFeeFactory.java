package app.di3;

import co.valmera.app.ui.tutor.feemanagement.paid.FeePaidStudentsContract;
import co.valmera.app.ui.tutor.feemanagement.paid.FeePaidStudentsPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that maps a FeePaidStudentsPresenter to the FeePaidStudentsContract returned by
 * AppComponent.providePaidFeesPresenter.
 */
public final class PaidFeeFactory implements Provider<FeePaidStudentsContract> {
    public final AppComponent component;
    public final Provider<FeePaidStudentsPresenter> provider;

    public PaidFeeFactory(AppComponent appComponent, Provider<FeePaidStudentsPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static PaidFeeFactory create(AppComponent appComponent, Provider<FeePaidStudentsPresenter> presenterProvider) {
        return new PaidFeeFactory(appComponent, presenterProvider);
    }

    /**
     * Static so a caller holding a presenter can skip the factory; the value is passed through
     * b_2.d before return.
     */
    public static FeePaidStudentsContract providePaidFee(AppComponent appComponent, FeePaidStudentsPresenter feePaidStudentsPresenter) {
        FeePaidStudentsContract instance = Preconditions.checkNotNullFromProvides(appComponent.providePaidFeesPresenter(feePaidStudentsPresenter));
        return instance;
    }

    @Override
    public FeePaidStudentsContract get() {
        // Pulls a fresh presenter reference on each call; reuse depends on the given provider.
        return providePaidFee(this.component, (FeePaidStudentsPresenter) this.provider.get());
    }
}
