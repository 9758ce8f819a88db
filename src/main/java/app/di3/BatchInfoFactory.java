package app.di3;

import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoContract;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds a BatchInfoContract from a BatchInfoPresenter through
 * AppComponent.provideBatchInfoPresenter.
 */
public final class BatchInfoFactory implements Provider<BatchInfoContract> {
    public final AppComponent component;
    public final Provider<BatchInfoPresenter> provider;

    public BatchInfoFactory(AppComponent appComponent, Provider<BatchInfoPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static BatchInfoFactory create(AppComponent appComponent, Provider<BatchInfoPresenter> presenterProvider) {
        return new BatchInfoFactory(appComponent, presenterProvider);
    }

    /**
     * Static so callers with a presenter in hand need no factory; the value passes through b_2.d.
     */
    public static BatchInfoContract provideBatchInfo(AppComponent appComponent, BatchInfoPresenter batchInfoPresenter) {
        BatchInfoContract instance = Preconditions.checkNotNullFromProvides(appComponent.provideBatchInfoPresenter(batchInfoPresenter));
        return instance;
    }

    @Override
    public BatchInfoContract get() {
        // A presenter is requested on each call; reuse depends only on the given provider.
        return provideBatchInfo(this.component, (BatchInfoPresenter) this.provider.get());
    }
}
