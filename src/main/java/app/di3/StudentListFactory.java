/*
 * Construction only keeps the module and presenter provider. Every get() resolves a
 * FeeStudentListPresenter and returns the module's PresenterContract for it after a null check.
 */
package app.di3;

import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.PresenterContract;
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.FeeStudentListPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds a PresenterContract from a FeeStudentListPresenter via
 * ActivityModule.provideFeeStudentListPresenter.
 */
public final class StudentListFactory implements Provider<PresenterContract> {
    public final ActivityModule component;
    /**
     * Consulted once per get(); nothing is cached here, so reuse across calls depends on this
     * provider.
     */
    public final Provider<FeeStudentListPresenter> provider;

    public StudentListFactory(ActivityModule appComponent, Provider<FeeStudentListPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    /**
     * Same effect as the constructor; no presenter is fetched at creation.
     */
    public static StudentListFactory create(ActivityModule appComponent, Provider<FeeStudentListPresenter> presenterProvider) {
        return new StudentListFactory(appComponent, presenterProvider);
    }

    public static PresenterContract provideStudentList(ActivityModule appComponent, FeeStudentListPresenter feeStudentListPresenter) {
        // A null result from the module raises NullPointerException instead of reaching the
        // injection site.
        PresenterContract instance = Preconditions.checkNotNullFromProvides(appComponent.provideFeeStudentListPresenter(feeStudentListPresenter));
        return instance;
    }

    @Override
    public PresenterContract get() {
        return provideStudentList(this.component, this.provider.get());
    }
}
