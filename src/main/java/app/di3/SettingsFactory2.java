package app.di3;

import batchinfo.BatchDetailsView;
import batchinfo.ClassDetailsPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that turns a ClassDetailsPresenter into the BatchDetailsView given by
 * AppComponent.provideBatchDetailsPresenter.
 */
public final class SettingsFactory2 implements Provider<BatchDetailsView> {
    public final AppComponent component;
    public final Provider<ClassDetailsPresenter> provider;

    public SettingsFactory2(AppComponent appComponent, Provider<ClassDetailsPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static SettingsFactory2 create(AppComponent appComponent, Provider<ClassDetailsPresenter> presenterProvider) {
        return new SettingsFactory2(appComponent, presenterProvider);
    }

    /**
     * Static so callers holding a presenter can skip the factory; the result passes through b_2.d.
     */
    public static BatchDetailsView provideSettings(AppComponent appComponent, ClassDetailsPresenter classDetailsPresenter) {
        BatchDetailsView instance = Preconditions.checkNotNullFromProvides(appComponent.provideBatchDetailsPresenter(classDetailsPresenter));
        return instance;
    }

    @Override
    public BatchDetailsView get() {
        // Requests a presenter on each call; reuse depends only on the given provider.
        return provideSettings(this.component, (ClassDetailsPresenter) this.provider.get());
    }
}
