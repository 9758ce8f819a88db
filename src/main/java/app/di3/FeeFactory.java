/*
 * Construction only records the module and presenter provider. The presenter is looked up lazily,
 * once per get(), and the module's return value is passed back after a null check.
 */
package app.di3;

import co.valmera.app.ui.tutor.feemanagement.TutorSelectionPresenter;
import co.valmera.app.ui.tutor.feemanagement.TutorSelectionView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds a TutorSelectionView from a TutorSelectionPresenter via
 * ActivityModule.provideFeeManagementPresenter.
 */
public final class FeeFactory implements Provider<TutorSelectionView> {
    public final ActivityModule component;
    public final Provider<TutorSelectionPresenter> provider;

    public FeeFactory(ActivityModule appComponent, Provider<TutorSelectionPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static FeeFactory create(ActivityModule appComponent, Provider<TutorSelectionPresenter> presenterProvider) {
        return new FeeFactory(appComponent, presenterProvider);
    }

    /**
     * Usable without a factory instance when a TutorSelectionPresenter already exists; the module
     * result must not be null, or NullPointerException is thrown.
     */
    public static TutorSelectionView provideFee(ActivityModule appComponent, TutorSelectionPresenter tutorSelectionPresenter) {
        TutorSelectionView instance = Preconditions.checkNotNullFromProvides(appComponent.provideFeeManagementPresenter(tutorSelectionPresenter));
        return instance;
    }

    @Override
    public TutorSelectionView get() {
        // The presenter is fetched first because the module method needs it as its argument.
        return provideFee(this.component, this.provider.get());
    }
}
