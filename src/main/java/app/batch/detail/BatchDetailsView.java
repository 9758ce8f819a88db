package app.batch.detail;

import co.valmera.app.ui.base.BaseView2;

/**
 * Presenter contract for the student batch details screen, keyed by batch code: loads the
 * batch's details and its tab order, and checks a video against the batch.
 */
public interface BatchDetailsView extends BaseView2 {

    void loadBatchDetail(String batchCode);

    void loadTabsOrder(String batchCode);

    boolean isResourcesFeatureEnabled();

    void validateResourceVideo(String youtubeVideoId, String batchCode);
}
