package app.di3;

import co.valmera.app.ui.tutor.batchdetails.settings.DrasaVexContract;
import co.valmera.app.ui.tutor.batchdetails.settings.DrasaVexPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that maps a DrasaVexPresenter to the DrasaVexContract given by
 * AppComponent.provideDrasaVexPresenter.
 */
public final class DrasaVexFactory implements Provider<DrasaVexContract> {
    public final AppComponent component;
    public final Provider<DrasaVexPresenter> provider;

    public DrasaVexFactory(AppComponent appComponent, Provider<DrasaVexPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static DrasaVexFactory create(AppComponent appComponent, Provider<DrasaVexPresenter> presenterProvider) {
        return new DrasaVexFactory(appComponent, presenterProvider);
    }

    /**
     * Static entry point usable without an instance; the result passes through b_2.d before
     * return.
     */
    public static DrasaVexContract provideDrasaVex(AppComponent appComponent, DrasaVexPresenter drasaVexPresenter) {
        DrasaVexContract instance = Preconditions.checkNotNullFromProvides(appComponent.provideDrasaVexPresenter(drasaVexPresenter));
        return instance;
    }

    @Override
    public DrasaVexContract get() {
        // A presenter is pulled on every call; reuse depends only on the given provider.
        return provideDrasaVex(this.component, (DrasaVexPresenter) this.provider.get());
    }
}
