package app.di3;

import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsContract;
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds a BatchStudentsContract from a BatchStudentsPresenter via
 * AppComponent.provideBatchStudentsPresenter.
 */
public final class BatchStudentsFactory implements Provider<BatchStudentsContract> {
    public final AppComponent component;
    public final Provider<BatchStudentsPresenter> provider;

    public BatchStudentsFactory(AppComponent appComponent, Provider<BatchStudentsPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static BatchStudentsFactory create(AppComponent appComponent, Provider<BatchStudentsPresenter> presenterProvider) {
        return new BatchStudentsFactory(appComponent, presenterProvider);
    }

    /**
     * Static entry point usable without a factory instance; the component's value passes through
     * b_2.d before return.
     */
    public static BatchStudentsContract provideBatchStudents(AppComponent appComponent, BatchStudentsPresenter studentsPresenter) {
        BatchStudentsContract instance = Preconditions.checkNotNullFromProvides(appComponent.provideBatchStudentsPresenter(studentsPresenter));
        return instance;
    }

    @Override
    public BatchStudentsContract get() {
        // A presenter is requested each call; how often one is made depends on the given provider.
        return provideBatchStudents(this.component, (BatchStudentsPresenter) this.provider.get());
    }
}
