package app.di3;

import webviews.WebViewContract;
import webviews.WebViewPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds a WebViewContract by handing a WebViewPresenter to AppComponent; each get()
 * pulls a presenter from the provider and returns the result.
 */
public final class ValueFactory implements Provider<WebViewContract> {
    public final AppComponent component;
    public final Provider<WebViewPresenter> provider;

    public ValueFactory(AppComponent appComponent, Provider<WebViewPresenter> provider) {
        this.component = appComponent;
        this.provider = provider;
    }

    /**
     * Static so callers can build the contract without a factory instance; the result passes
     * through b_2.d before return.
     */
    public static WebViewContract provideValue(AppComponent appComponent, WebViewPresenter webViewPresenter) {
        WebViewContract instance = Preconditions.checkNotNullFromProvides(appComponent.provideWebViewPresenter(webViewPresenter));
        return instance;
    }

    public static ValueFactory create(AppComponent appComponent, Provider<WebViewPresenter> presenterProvider) {
        return new ValueFactory(appComponent, presenterProvider);
    }

    @Override
    public WebViewContract get() {
        // The presenter is fetched on every call, so how often a new one is made depends on the
        // given provider.
        return provideValue(this.component, (WebViewPresenter) this.provider.get());
    }
}
