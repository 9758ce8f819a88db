/*
 * Every get() pulls a HomeworkStudentsPresenter from the stored provider and passes it to
 * ActivityModule. The module's result is returned as the HomeworkStudentsContract once it has
 * passed a null check.
 */
package app.di3;

import app.homework2.HomeworkStudentsContract;
import app.homework2.HomeworkStudentsPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that maps a HomeworkStudentsPresenter to the HomeworkStudentsContract from
 * ActivityModule.provideHomeworkStudentsPresenter.
 */
public final class DataFactory implements Provider<HomeworkStudentsContract> {
    public final ActivityModule component;
    /**
     * Read on each get(); the class keeps no presenter of its own, so reuse across calls depends
     * on this provider.
     */
    public final Provider<HomeworkStudentsPresenter> provider;

    public DataFactory(ActivityModule appComponent, Provider<HomeworkStudentsPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static DataFactory create(ActivityModule appComponent, Provider<HomeworkStudentsPresenter> presenterProvider) {
        return new DataFactory(appComponent, presenterProvider);
    }

    public static HomeworkStudentsContract provideData(ActivityModule appComponent, HomeworkStudentsPresenter homeworkStudentsPresenter) {
        // Throws NullPointerException rather than returning null if the module method gives null.
        HomeworkStudentsContract instance = Preconditions.checkNotNullFromProvides(appComponent.provideHomeworkStudentsPresenter(homeworkStudentsPresenter));
        return instance;
    }

    @Override
    public HomeworkStudentsContract get() {
        return provideData(this.component, this.provider.get());
    }
}
