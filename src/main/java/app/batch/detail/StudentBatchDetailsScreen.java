package app.batch.detail;

import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel;
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings;
import co.valmera.app.ui.base.BaseView2;

/**
 * Batch settings view, showing tab order, the batch list and the resource status.
 */
public interface StudentBatchDetailsScreen extends BaseView2 {
    void showTabsOrder(BatchTabsOrderSettings tabOrder);
    void showBatchList(BatchList batchList);
    void showResourceStatus(ResourceStatusResponseModel resourceStatusResponseModel);

    void showLoading();

    void hideLoading();
}
