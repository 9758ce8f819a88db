package app.di3;

import app.injection.batch.ClassPresenterView;
import app.injection.batch.StoreTabsPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that turns a StoreTabsPresenter into the ClassPresenterView given by
 * AppComponent.provideStoreTabsPresenter.
 */
public final class DetailFactory implements Provider<ClassPresenterView> {
    public final AppComponent component;
    public final Provider<StoreTabsPresenter> provider;

    public DetailFactory(AppComponent appComponent, Provider<StoreTabsPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static DetailFactory create(AppComponent appComponent, Provider<StoreTabsPresenter> presenterProvider) {
        return new DetailFactory(appComponent, presenterProvider);
    }

    /**
     * Static entry point taking the presenter directly; the result is routed through b_2.d before
     * return.
     */
    public static ClassPresenterView provideDetail(AppComponent appComponent, StoreTabsPresenter storeTabsPresenter) {
        ClassPresenterView instance = Preconditions.checkNotNullFromProvides(appComponent.provideStoreTabsPresenter(storeTabsPresenter));
        return instance;
    }

    @Override
    public ClassPresenterView get() {
        // Pulls a presenter each call; any scoping comes from the given provider.
        return provideDetail(this.component, (StoreTabsPresenter) this.provider.get());
    }
}
