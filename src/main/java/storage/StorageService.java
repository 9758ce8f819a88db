package storage;

import co.valmera.app.ui.base.BaseView2;

/**
 * The online-course test stats presenter as its screen calls it.
 */
public interface StorageService extends BaseView2 {
    void onAttach(BatchTestStatsView view);

    void onDetach();

    void fetchBatchTestStats(int courseId, String batchTestId, int contentId);
}
