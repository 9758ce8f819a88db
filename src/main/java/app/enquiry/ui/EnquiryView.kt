package app.enquiry.ui

import co.valmera.app.data.model.enquiry.GetTutorResponse
import co.valmera.app.ui.base.BaseView2

/**
 * The add-enquiry and assign-lead screens, as their presenter reports to them.
 */
interface EnquiryView : BaseView2 {
    fun showLoading()

    fun hideLoading()

    fun showMessage(resId: Int)

    /**
     * The counsellors a lead can be assigned to.
     */
    fun setTutors(tutors: ArrayList<GetTutorResponse.Tutor>?)

    fun closeScreen()
}
