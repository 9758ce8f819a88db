/*
 * Resolves ClassDetailsView by passing a tutorclass ClassSchedulePresenter from the stored
 * provider to AppComponent.provideClassDetailsPresenter on each get(). Here the component, not a
 * module, is the object that performs the mapping.
 */
package app.di3;

import app.injection.tutorclass.ClassDetailsView;
import tutorclass.ClassSchedulePresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceFactory implements Provider<ClassDetailsView> {
    public final AppComponent component;
    /**
     * Queried on every get(); no presenter is held between calls.
     */
    public final Provider<ClassSchedulePresenter> provider;

    public ServiceFactory(AppComponent appComponent, Provider<ClassSchedulePresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static ClassDetailsView provideService(AppComponent appComponent, ClassSchedulePresenter classPresenter) {
        // Throws NullPointerException when the component method returns null.
        ClassDetailsView instance = Preconditions.checkNotNullFromProvides(appComponent.provideClassDetailsPresenter(classPresenter));
        return instance;
    }

    public static ServiceFactory create(AppComponent appComponent, Provider<ClassSchedulePresenter> presenterProvider) {
        return new ServiceFactory(appComponent, presenterProvider);
    }

    @Override
    public ClassDetailsView get() {
        return provideService(this.component, (ClassSchedulePresenter) this.provider.get());
    }
}
