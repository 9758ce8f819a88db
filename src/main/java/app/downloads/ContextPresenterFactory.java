/*
 * Builds DownloadEventPublisher objects for dependency injection from two javax.inject providers,
 * one for an Android Context and one for the DataManager. The constructor and create only store
 * the providers. get() asks each provider for a value and passes both to newInstance, which makes
 * a new publisher.
 */
package app.downloads;

import android.content.Context;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

public final class ContextPresenterFactory implements Provider {
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider dataManagerProvider;

    public ContextPresenterFactory(javax.inject.Provider contextProvider, javax.inject.Provider dataManagerProvider) {
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static ContextPresenterFactory create(javax.inject.Provider contextProvider,
                                                 javax.inject.Provider dataManagerProvider) {
        return new ContextPresenterFactory(contextProvider, dataManagerProvider);
    }

    public static DownloadEventPublisher newInstance(Context context, DataManager dataManager) {
        return new DownloadEventPublisher(context, dataManager);
    }

    @Override
    public DownloadEventPublisher get() {
        // The providers are raw types, so a provider that returns a value of another type fails
        // here with ClassCastException.
        return newInstance((Context) contextProvider.get(), (DataManager) dataManagerProvider.get());
    }
}
