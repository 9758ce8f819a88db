package app.enquiry

import co.valmera.app.data.model.enquiry.EnquiryHistoryList
import co.valmera.app.ui.base.BaseView2

/**
 * The enquiry history screen, as its presenter reports to it.
 */
interface EnquiryHistoryView : BaseView2 {
    fun showProgress()

    fun hideProgress()

    /**
     * One more page of the enquiry's history.
     */
    fun onEnquiryHistoryFetched(history: ArrayList<EnquiryHistoryList.EnquiryHistory>)
}
