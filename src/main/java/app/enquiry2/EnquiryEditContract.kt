/*
 * Declares enquiry editing and caretaker tutor lookup for a presenter.
 */
package app.enquiry2

import co.valmera.app.data.model.enquiry.Enquiry

interface EnquiryEditContract {
    fun editEnquiry2(enquiry: Enquiry, tutorId: Int)
    fun getCaretakerTutorId(): Int
}
