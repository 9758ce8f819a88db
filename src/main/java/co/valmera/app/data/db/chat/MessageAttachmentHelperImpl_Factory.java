/*
 * Injection factory for MessageAttachmentHelperImpl. get resolves the Context and calls the
 * constructor, so each call builds a new helper and a new database handle. Keeping one instance is
 * left to how the injector scopes this binding. create and newInstance are static entry points for
 * the same steps.
 */
package co.valmera.app.data.db.chat;

import android.content.Context;

import javax.inject.Provider;

public final class MessageAttachmentHelperImpl_Factory implements Provider {
    private final Provider<Context> applicationContextProvider;

    public MessageAttachmentHelperImpl_Factory(Provider<Context> applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    public static MessageAttachmentHelperImpl_Factory create(Provider<Context> applicationContextProvider) {
        return new MessageAttachmentHelperImpl_Factory(applicationContextProvider);
    }

    public static MessageAttachmentHelperImpl newInstance(Context applicationContext) {
        return new MessageAttachmentHelperImpl(applicationContext);
    }

    @Override // javax.inject.Provider
    public MessageAttachmentHelperImpl get() {
        return newInstance(this.applicationContextProvider.get());
    }
}
