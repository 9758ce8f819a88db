/*
 * Resolves VideoStoreBatchView for the dependency graph. create() or the constructor stores the
 * module and presenter provider, and each get() resolves a presenter first, then passes it through
 * the static provideBatchDetail step, which calls into ActivityModule.
 */
package app.di3;

import co.valmera.app.ui.common.videostore.batchdetail.VideoStoreBatchView;
import co.valmera.app.ui.common.videostore.batchdetail.VideoStoreBatchPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that maps a VideoStoreBatchPresenter to the VideoStoreBatchView given
 * by ActivityModule.provideVideoStoreBatchPresenter.
 */
public final class BatchDetailFactory implements Provider<VideoStoreBatchView> {
    public final ActivityModule component;
    /**
     * Queried once per get() call; this class keeps no presenter of its own, so any reuse of a
     * presenter comes from this provider.
     */
    public final Provider<VideoStoreBatchPresenter> provider;

    public BatchDetailFactory(ActivityModule appComponent, Provider<VideoStoreBatchPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static VideoStoreBatchView provideBatchDetail(ActivityModule appComponent, VideoStoreBatchPresenter videoStoreBatchDetailPresenter) {
        // A null from the module method raises NullPointerException here rather than reaching the
        // injection site.
        VideoStoreBatchView instance = Preconditions.checkNotNullFromProvides(appComponent.provideVideoStoreBatchPresenter(videoStoreBatchDetailPresenter));
        return instance;
    }

    public static BatchDetailFactory create(ActivityModule appComponent, Provider<VideoStoreBatchPresenter> presenterProvider) {
        return new BatchDetailFactory(appComponent, presenterProvider);
    }

    @Override
    public VideoStoreBatchView get() {
        return provideBatchDetail(this.component, this.provider.get());
    }
}
