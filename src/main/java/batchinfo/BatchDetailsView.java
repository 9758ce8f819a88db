package batchinfo;

import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

/**
 * Callbacks the batch details screen receives from its presenter.
 */
public interface BatchDetailsView extends BaseView2 {
    void showBatchDetails(String name, String description, ArrayList items, String extra);

    void showBatchError();

    /**
     * batchId is a boxed Integer here, so it may be null.
     */
    void showBatchCreated(Integer batchId, String name, int position);

    void showBatchUpdated(int type, int batchId);

    void showBatchStatus(Integer batchId, String status);

    void showBatchFeeUpdate(String fee, Integer batchId);
}
