package app.enquiry2

import co.valmera.app.data.model.enquiry.Enquiry
import co.valmera.app.ui.base.BaseView2

/**
 * The edit-enquiry screen, as its presenter reports to it.
 */
interface EnquiryEditView : BaseView2 {
    fun showLoading()

    fun hideLoading()

    fun showToast(resId: Int)

    fun onEnquiryEdited(enquiry: Enquiry)
}
