/*
 * Dependency injection factory for EditProfilePresenter, built from a data manager, schedulers and
 * a disposable container. The constructor only stores the providers. get() resolves all three and
 * hands them to newInstance, the single place that calls the presenter's constructor. Callers that
 * already hold concrete objects can use newInstance directly.
 */
package editprofile;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class EditProfileFactory implements Provider {
    public final javax.inject.Provider dataManagerProvider;
    public final javax.inject.Provider schedulerProvider;
    public final javax.inject.Provider compositeDisposableProvider;

    public EditProfileFactory(javax.inject.Provider dataManagerProvider, javax.inject.Provider schedulerProvider,
                              javax.inject.Provider compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static EditProfileFactory create(javax.inject.Provider dataManagerProvider,
                                            javax.inject.Provider schedulerProvider, javax.inject.Provider compositeDisposableProvider) {
        return new EditProfileFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    public static EditProfilePresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider,
                                                       CompositeDisposable compositeDisposable) {
        return new EditProfilePresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public EditProfilePresenter get() {
        // Returns a new presenter on each call. Because the providers are unparameterised, the
        // casts fail with ClassCastException if a provider returns another type.
        return newInstance((DataManager) dataManagerProvider.get(), (SchedulerProvider) schedulerProvider.get(), (CompositeDisposable) compositeDisposableProvider.get());
    }
}
