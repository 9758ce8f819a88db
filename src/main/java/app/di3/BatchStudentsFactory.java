/*
 * Resolves StudentsView on demand. Construction only records the module and presenter provider,
 * and the presenter is not fetched until get() is called.
 */
package app.di3;

import co.valmera.app.ui.tutor.batchdetails.students.StudentsView;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds a StudentsView from a StudentsPresenter via
 * ActivityModule.provideBatchStudentsPresenter.
 */
public final class BatchStudentsFactory implements Provider<StudentsView> {
    public final ActivityModule component;
    /**
     * Source of the StudentsPresenter; it is invoked once per get(), and no value is kept between
     * calls.
     */
    public final Provider<StudentsPresenter> provider;

    public BatchStudentsFactory(ActivityModule appComponent, Provider<StudentsPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static BatchStudentsFactory create(ActivityModule appComponent, Provider<StudentsPresenter> presenterProvider) {
        return new BatchStudentsFactory(appComponent, presenterProvider);
    }

    public static StudentsView provideBatchStudents(ActivityModule appComponent, StudentsPresenter studentsPresenter) {
        // provideBatchStudents can also be called directly with an existing presenter, skipping
        // the provider; the module's result must be non-null or NullPointerException is thrown.
        StudentsView instance = Preconditions.checkNotNullFromProvides(appComponent.provideBatchStudentsPresenter(studentsPresenter));
        return instance;
    }

    @Override
    public StudentsView get() {
        return provideBatchStudents(this.component, this.provider.get());
    }
}
