package enquiry;

import co.valmera.app.data.model.enquiry.EnquiryListActivityModel;
import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

public interface EnquiryView extends BaseView2 {
    void showEnquiryList(EnquiryListActivityModel enquiryListActivityModel);

    void showStatusFilter(EnquiryStatus enquiryStatus);

    /**
     * The list is raw, so its element type is not checked at compile time.
     */
    void showEnquiries(ArrayList arrayList);

    void hideProgress();

    void showEmpty();
}
