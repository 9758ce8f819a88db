/*
 * Supplies FreeResourcesPresenter instances from three stored providers. The constructor and
 * create only keep the providers. Each get() call reads one value from every provider, casts it
 * and builds a new presenter through newInstance, so repeated calls give separate presenters.
 */
package app.freeresources;

import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class FolderDetailPresenterFactory implements Provider {
    public final Provider dataManagerProvider;
    public final Provider attachmentViewProvider;
    public final Provider rxProvider;

    public FolderDetailPresenterFactory(Provider dataManagerProvider, Provider attachmentViewProvider, Provider rxProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.attachmentViewProvider = attachmentViewProvider;
        this.rxProvider = rxProvider;
    }

    public static FolderDetailPresenterFactory create(
            Provider dataManagerProvider,
            Provider attachmentViewProvider,
            Provider rxProvider) {
        return new FolderDetailPresenterFactory(dataManagerProvider, attachmentViewProvider, rxProvider);
    }

    /**
     * Arguments go to the FreeResourcesPresenter constructor in this order. The second provider
     * must yield a SchedulerProvider and the third a CompositeDisposable, matching the casts in
     * get().
     */
    public static FreeResourcesPresenter newInstance(
            DataManager dataManager,
            SchedulerProvider attachmentViewProvider,
            CompositeDisposable rxProvider) {
        return new FreeResourcesPresenter(dataManager, attachmentViewProvider, rxProvider);
    }

    @Override
    public FreeResourcesPresenter get() {
        // If a provider yields a value of another type, the cast here throws ClassCastException.
        return newInstance((DataManager) dataManagerProvider.get(),
                (SchedulerProvider) attachmentViewProvider.get(),
                (CompositeDisposable) rxProvider.get());
    }
}
