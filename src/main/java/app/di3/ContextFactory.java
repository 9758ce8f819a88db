/*
 * Supplies the Android Context returned by AppModule.provideContext and needs no other dependency.
 */
package app.di3;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ContextFactory implements Provider<Context> {
    public final AppModule appModule;

    public ContextFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    public static ContextFactory create(AppModule appModule) {
        return new ContextFactory(appModule);
    }

    public static Context provideContext(AppModule appModule) {
        // A null Context from the module raises NullPointerException here rather than reaching
        // injected classes.
        return Preconditions.checkNotNullFromProvides(appModule.provideContext());
    }

    @Override
    public Context get() {
        return ContextFactory.provideContext(this.appModule);
    }
}
