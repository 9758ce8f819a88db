/*
 * Injection factory for ContentHelperImpl. get resolves the Context provider and calls the
 * constructor, which builds a new Room database handle each time, so having one shared helper
 * depends on how the graph scopes this binding. create and newInstance are static entry points for
 * the same steps.
 */
package co.valmera.app.data.db.offlinePlayer;

import android.content.Context;

import javax.inject.Provider;

public final class ContentHelperImpl_Factory implements Provider {
    private final Provider<Context> applicationContextProvider;

    public ContentHelperImpl_Factory(Provider<Context> applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    public static ContentHelperImpl_Factory create(Provider<Context> applicationContextProvider) {
        return new ContentHelperImpl_Factory(applicationContextProvider);
    }

    public static ContentHelperImpl newInstance(Context applicationContext) {
        return new ContentHelperImpl(applicationContext);
    }

    @Override // javax.inject.Provider
    public ContentHelperImpl get() {
        return newInstance(this.applicationContextProvider.get());
    }
}
