package app.di3;

import app.schedule.BatchTimingsView;
import schedule.ClassSchedulePresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds a BatchTimingsView from a schedule ClassSchedulePresenter through
 * AppComponent.provideBatchTimingsPresenter.
 */
public final class ListenerFactory implements Provider<BatchTimingsView> {
    public final AppComponent component;
    public final Provider<ClassSchedulePresenter> provider;

    public ListenerFactory(AppComponent appComponent, Provider<ClassSchedulePresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static ListenerFactory create(AppComponent appComponent, Provider<ClassSchedulePresenter> presenterProvider) {
        return new ListenerFactory(appComponent, presenterProvider);
    }

    /**
     * Static so callers with a presenter can skip the factory; the value passes through b_2.d.
     */
    public static BatchTimingsView provideListener(AppComponent appComponent, ClassSchedulePresenter batchTimingsPresenter) {
        BatchTimingsView instance = Preconditions.checkNotNullFromProvides(appComponent.provideBatchTimingsPresenter(batchTimingsPresenter));
        return instance;
    }

    @Override
    public BatchTimingsView get() {
        // This ClassSchedulePresenter is the schedule one, not the tutorclass one used in
        // ServiceFactory.
        return provideListener(this.component, (ClassSchedulePresenter) this.provider.get());
    }
}
