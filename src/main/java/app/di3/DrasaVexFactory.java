package app.di3;

import co.valmera.app.ui.tutor.batchdetails.settings.DrasaVexView;
import co.valmera.app.ui.tutor.batchdetails.settings.DrasaVexPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that maps a DrasaVexPresenter to the DrasaVexView given by
 * ActivityModule.provideDrasaVexPresenter.
 */
public final class DrasaVexFactory implements Provider<DrasaVexView> {
    public final ActivityModule component;
    public final Provider<DrasaVexPresenter> provider;

    public DrasaVexFactory(ActivityModule appComponent, Provider<DrasaVexPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static DrasaVexFactory create(ActivityModule appComponent, Provider<DrasaVexPresenter> presenterProvider) {
        return new DrasaVexFactory(appComponent, presenterProvider);
    }

    /**
     * Static entry point usable without an instance; the result passes through b_2.d before
     * return.
     */
    public static DrasaVexView provideDrasaVex(ActivityModule appComponent, DrasaVexPresenter drasaVexPresenter) {
        DrasaVexView instance = Preconditions.checkNotNullFromProvides(appComponent.provideDrasaVexPresenter(drasaVexPresenter));
        return instance;
    }

    @Override
    public DrasaVexView get() {
        // A presenter is pulled on every call; reuse depends only on the given provider.
        return provideDrasaVex(this.component, (DrasaVexPresenter) this.provider.get());
    }
}
