package app.di3;

import co.valmera.app.ui.common.videostore.batchdetail.VideoStoreBatchDetailContract;
import co.valmera.app.ui.common.videostore.batchdetail.VideoStoreBatchDetailPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that maps a VideoStoreBatchDetailPresenter to the VideoStoreBatchDetailContract given
 * by AppComponent.provideVideoStoreBatchPresenter.
 */
public final class BatchDetailFactory implements Provider<VideoStoreBatchDetailContract> {
    public final AppComponent component;
    public final Provider<VideoStoreBatchDetailPresenter> provider;

    public BatchDetailFactory(AppComponent appComponent, Provider<VideoStoreBatchDetailPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    /**
     * Static form usable without an instance; the component result is routed through b_2.d before
     * it reaches the caller.
     */
    public static VideoStoreBatchDetailContract provideBatchDetail(AppComponent appComponent, VideoStoreBatchDetailPresenter videoStoreBatchDetailPresenter) {
        VideoStoreBatchDetailContract instance = Preconditions.checkNotNullFromProvides(appComponent.provideVideoStoreBatchPresenter(videoStoreBatchDetailPresenter));
        return instance;
    }

    public static BatchDetailFactory create(AppComponent appComponent, Provider<VideoStoreBatchDetailPresenter> presenterProvider) {
        return new BatchDetailFactory(appComponent, presenterProvider);
    }

    @Override
    public VideoStoreBatchDetailContract get() {
        // Fetches the presenter from the provider on every call, so how often one is created
        // depends on that provider.
        return provideBatchDetail(this.component, (VideoStoreBatchDetailPresenter) this.provider.get());
    }
}
