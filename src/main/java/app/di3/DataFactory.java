package app.di3;

import homework.HomeworkStudentPresenter;
import homework.HomeworkStudentView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that maps a HomeworkStudentPresenter to the HomeworkStudentView from
 * AppComponent.provideHomeworkStudentsPresenter.
 */
public final class DataFactory implements Provider<HomeworkStudentView> {
    public final AppComponent component;
    public final Provider<HomeworkStudentPresenter> provider;

    public DataFactory(AppComponent appComponent, Provider<HomeworkStudentPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static DataFactory create(AppComponent appComponent, Provider<HomeworkStudentPresenter> presenterProvider) {
        return new DataFactory(appComponent, presenterProvider);
    }

    /**
     * Static so it can be called without a factory instance; the component result passes through
     * b_2.d.
     */
    public static HomeworkStudentView provideData(AppComponent appComponent, HomeworkStudentPresenter homeworkStudentsPresenter) {
        HomeworkStudentView instance = Preconditions.checkNotNullFromProvides(appComponent.provideHomeworkStudentsPresenter(homeworkStudentsPresenter));
        return instance;
    }

    @Override
    public HomeworkStudentView get() {
        // Requests the presenter each time; how often one is created depends on that provider.
        return provideData(this.component, (HomeworkStudentPresenter) this.provider.get());
    }
}
