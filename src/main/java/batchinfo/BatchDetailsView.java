package batchinfo;

import co.valmera.app.ui.base.BaseView2;

import co.valmera.app.data.model.base.BatchBaseModel;

import java.util.ArrayList;

/**
 * Callbacks the batch details screen receives from its presenter.
 */
public interface BatchDetailsView extends BaseView2 {
    void onAttach(BatchListView view);

    void onDetach();

    boolean isCurrentUserTutor();

    boolean isCurrentUserStudent();

    boolean isCurrentUserParent();

    boolean isTutorPremium();

    void showBatchDetails(String name, String description, ArrayList<BatchBaseModel> items, String extra);

    void showBatchError();

    /**
     * batchId is a boxed Integer here, so it may be null.
     */
    void showBatchCreated(Integer batchId, String name, int position);

    void showBatchUpdated(int type, int batchId);

    void showBatchStatus(Integer batchId, String status);

    void showBatchFeeUpdate(String fee, Integer batchId);
}
