/*
 * BatchInfoView instances come from the stored presenter provider, which is asked for a
 * BatchInfoPresenter on every get(). That presenter is passed to the module, whose return value
 * becomes the view.
 */
package app.di3;

import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoView;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds a BatchInfoView from a BatchInfoPresenter through
 * ActivityModule.provideBatchInfoPresenter.
 */
public final class BatchInfoFactory implements Provider<BatchInfoView> {
    public final ActivityModule component;
    public final Provider<BatchInfoPresenter> provider;

    public BatchInfoFactory(ActivityModule appComponent, Provider<BatchInfoPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    /**
     * Static entry point with the same effect as the constructor; both only store the two
     * references and do no work until get() runs.
     */
    public static BatchInfoFactory create(ActivityModule appComponent, Provider<BatchInfoPresenter> presenterProvider) {
        return new BatchInfoFactory(appComponent, presenterProvider);
    }

    public static BatchInfoView provideBatchInfo(ActivityModule appComponent, BatchInfoPresenter batchInfoPresenter) {
        // Guards against a null module result with a NullPointerException.
        BatchInfoView instance = Preconditions.checkNotNullFromProvides(appComponent.provideBatchInfoPresenter(batchInfoPresenter));
        return instance;
    }

    @Override
    public BatchInfoView get() {
        return provideBatchInfo(this.component, this.provider.get());
    }
}
