package analytics;

import java.util.ArrayList;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.ui.base.BaseView2;

/**
 * The create/edit timetable event screen as its presenter drives it.
 */
public interface EventView extends BaseView2 {
    void showLoading();

    void hideLoading();

    void showBatches(ArrayList<BatchBaseModel> batches);

    void onEventCreated(boolean smsSent, boolean hasBatches);

    void onEventUpdated();

    void showInvalidRequest();
}
