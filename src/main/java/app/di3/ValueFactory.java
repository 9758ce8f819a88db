package app.di3;

import webviews.TokenPresenter;
import webviews.WebViewContract;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds a WebViewContract by handing a TokenPresenter to ActivityModule; each get()
 * pulls a presenter from the provider and returns the result.
 */
public final class ValueFactory implements Provider<WebViewContract> {
    public final ActivityModule component;
    public final Provider<TokenPresenter> provider;

    public ValueFactory(ActivityModule appComponent, Provider<TokenPresenter> provider) {
        this.component = appComponent;
        this.provider = provider;
    }

    /**
     * Static so callers can build the contract without a factory instance; the result passes
     * through b_2.d before return.
     */
    public static WebViewContract provideValue(ActivityModule appComponent, TokenPresenter webViewPresenter) {
        WebViewContract instance = Preconditions.checkNotNullFromProvides(appComponent.provideWebViewPresenter(webViewPresenter));
        return instance;
    }

    public static ValueFactory create(ActivityModule appComponent, Provider<TokenPresenter> presenterProvider) {
        return new ValueFactory(appComponent, presenterProvider);
    }

    @Override
    public WebViewContract get() {
        // The presenter is fetched on every call, so how often a new one is made depends on the
        // given provider.
        return provideValue(this.component, this.provider.get());
    }
}
