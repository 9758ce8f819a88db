/*
 * Builds DataManagerImpl objects for a javax.inject graph from five providers: context,
 * preferences, API, message-attachment storage and offline content storage. create wraps the
 * providers in a factory. get pulls one value from each provider and passes them to newInstance,
 * which calls the DataManagerImpl constructor directly. The factory keeps no state beyond the
 * providers, so every get call yields a new DataManagerImpl. Whether the helpers are shared
 * depends on how the providers themselves are scoped.
 */
package co.valmera.app.data;

import android.content.Context;

import co.valmera.app.data.db.chat.MessageAttachmentHelper;
import co.valmera.app.data.db.offlinePlayer.ContentHelper;
import co.valmera.app.data.network.ApiHelper;
import co.valmera.app.data.prefs.PreferencesHelper;

import javax.inject.Provider;

public final class DataManagerImpl_Factory implements Provider {
    private final Provider<Context> mContextProvider;
    private final Provider<ContentHelper> contentHelperProvider;
    private final Provider<MessageAttachmentHelper> messageAttachmentHelperProvider;
    private final Provider<PreferencesHelper> mPreferencesHelperProvider;
    private final Provider<ApiHelper> mApiHelperProvider;

    /**
     * Parameters run context, preferences, API, attachment, content, which is not the order the
     * fields are declared in. Callers must pass providers in this parameter order, as create does.
     */
    public DataManagerImpl_Factory(Provider<Context> mContextProvider, Provider<PreferencesHelper> mPreferencesHelperProvider, Provider<ApiHelper> mApiHelperProvider, Provider<MessageAttachmentHelper> messageAttachmentHelperProvider, Provider<ContentHelper> contentHelperProvider) {
        this.mContextProvider = mContextProvider;
        this.mPreferencesHelperProvider = mPreferencesHelperProvider;
        this.mApiHelperProvider = mApiHelperProvider;
        this.messageAttachmentHelperProvider = messageAttachmentHelperProvider;
        this.contentHelperProvider = contentHelperProvider;
    }

    public static DataManagerImpl_Factory create(Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<ApiHelper> apiHelperProvider, Provider<MessageAttachmentHelper> MessageAttachmentHelperProvider, Provider<ContentHelper> contentHelperProvider) {
        return new DataManagerImpl_Factory(contextProvider, preferencesHelperProvider, apiHelperProvider, MessageAttachmentHelperProvider, contentHelperProvider);
    }

    public static DataManagerImpl newInstance(Context context, PreferencesHelper preferencesHelper, ApiHelper apiHelper, MessageAttachmentHelper MessageAttachmentHelper, ContentHelper contentHelper) {
        return new DataManagerImpl(context, preferencesHelper, apiHelper, MessageAttachmentHelper, contentHelper);
    }

    /**
     * Each call asks every provider once, in the argument order newInstance expects. A provider
     * that throws stops construction.
     */
    @Override // javax.inject.Provider
    public DataManagerImpl get() {
        return newInstance(this.mContextProvider.get(), this.mPreferencesHelperProvider.get(), this.mApiHelperProvider.get(), this.messageAttachmentHelperProvider.get(), this.contentHelperProvider.get());
    }
}
