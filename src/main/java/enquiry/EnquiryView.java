/*
 * Callbacks an enquiry list screen receives. They cover list data, activities, batches, status
 * filters and status changes, plus progress, loading, empty and message states.
 */
package enquiry;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel;
import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

public interface EnquiryView extends BaseView2 {
    void showEnquiryList(EnquiryListActivityModel enquiryListActivityModel);

    void showStatusFilter(EnquiryStatus enquiryStatus);

    void showEnquiries(ArrayList arrayList);

    void hideProgress();

    void showEmpty();

    void showLoading();

    void hideLoading();

    /**
     * Messages arrive as Android resource ids, not as text.
     */
    void showMessage(int resId);

    /** The enquiry's student was added to the batches picked. */
    void onStudentAdded();

    void onEnquiryStatusUpdated(EnquiryStatus enquiryStatus);

    void showEnquiryActivities(EnquiryListActivityModel enquiryListActivityModel);

    void showBatches(ArrayList<BatchBaseModel> batches);

    /** The enquiry is gone: the screen closes. */
    void finish();
}
