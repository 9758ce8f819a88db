/*
 * Resolves BatchTimingsView. Each get() asks the stored provider for an
 * app.schedule.ClassSchedulePresenter and passes it to
 * ActivityModule.provideClassSchedulePresenter, returning the module's result after a null check.
 */
package app.di3;

import app.schedule.BatchTimingsView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds a BatchTimingsView from a schedule app.schedule.ClassSchedulePresenter through
 * ActivityModule.provideBatchTimingsPresenter.
 */
public final class ListenerFactory implements Provider<BatchTimingsView> {
    public final ActivityModule component;
    /**
     * Queried once per get(); no presenter is cached by this class.
     */
    public final Provider<app.schedule.ClassSchedulePresenter> provider;

    public ListenerFactory(ActivityModule appComponent, Provider<app.schedule.ClassSchedulePresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    /**
     * Only stores the two references, matching the constructor; no presenter is fetched yet.
     */
    public static ListenerFactory create(ActivityModule appComponent, Provider<app.schedule.ClassSchedulePresenter> presenterProvider) {
        return new ListenerFactory(appComponent, presenterProvider);
    }

    public static BatchTimingsView provideListener(ActivityModule appComponent, app.schedule.ClassSchedulePresenter batchTimingsPresenter) {
        // A null from the module raises NullPointerException rather than reaching the injection
        // site.
        BatchTimingsView instance = Preconditions.checkNotNullFromProvides(appComponent.provideClassSchedulePresenter(batchTimingsPresenter));
        return instance;
    }

    @Override
    public BatchTimingsView get() {
        // This app.schedule.ClassSchedulePresenter is the schedule one, not the tutorclass one used in
        // ServiceFactory.
        return provideListener(this.component, this.provider.get());
    }
}
