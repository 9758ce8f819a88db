package app.batch.detail;

import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel;
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings;
import co.valmera.app.ui.base.BaseView2;

/**
 * The student batch details screen's view side: the batch's details, its tab order, a video's
 * resource status, and loading.
 */
public interface StudentBatchDetailsScreen extends BaseView2 {
    void showTabsOrder(BatchTabsOrderSettings tabOrder);
    void showBatchList(BatchList batchList);
    void showResourceStatus(ResourceStatusResponseModel resourceStatusResponseModel);

    void showLoading();

    void hideLoading();
}
