/*
 * Supplies the ContentHelper binding. Each get() obtains a ContentHelperImpl from the provider and
 * passes it to AppModule.provideContentHelper, whose return value is what injection sites receive.
 */
package app.di3;

import co.valmera.app.data.db.offlinePlayer.ContentHelper;
import co.valmera.app.data.db.offlinePlayer.ContentHelperImpl;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentHelperFactory implements Provider<ContentHelper> {
    public final AppModule component;
    /**
     * Only called inside get(), so no ContentHelperImpl is requested until the binding is first
     * asked for.
     */
    public final Provider<ContentHelperImpl> provider;

    public ContentHelperFactory(AppModule appModule, Provider<ContentHelperImpl> provider) {
        this.component = appModule;
        this.provider = provider;
    }

    public static ContentHelperFactory create(AppModule appModule, Provider<ContentHelperImpl> provider) {
        return new ContentHelperFactory(appModule, provider);
    }

    public static ContentHelper provideContentHelper(AppModule appModule, ContentHelperImpl contentHelperImpl) {
        // NullPointerException is thrown if the module returns null.
        ContentHelper instance = Preconditions.checkNotNullFromProvides(appModule.provideContentHelper(contentHelperImpl));
        return instance;
    }

    @Override
    public ContentHelper get() {
        return provideContentHelper(this.component, this.provider.get());
    }
}
