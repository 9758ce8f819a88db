package app.batch.detail;

import co.valmera.app.ui.base.BaseView2;

/**
 * Contract for the student batch details screen, keyed by batch id.
 */
public interface BatchDetailsView extends BaseView2 {

    void showTitle(String batchId);

    void showDetails(String batchId);

    boolean isValid();

    void showResult(String batchId, String validity);
}
