package app.enquiry.ui

import co.valmera.app.data.model.enquiry.Enquiry
import co.valmera.app.ui.base.BaseView2
import com.google.gson.JsonObject

/**
 * What the add-enquiry and assign-lead screens ask of their presenter.
 */
interface EnquiryPresenterContract : BaseView2 {
    fun getTutors2()

    /**
     * The tutor a caretaker works for; -1 when the user is not a tutor's caretaker.
     */
    fun getCaretakerTutorId(): Int

    fun addEnquiry2(enquiry: Enquiry?, caretakerTutorId: Int)

    fun assignMultiEnquiry(json: JsonObject)
}
