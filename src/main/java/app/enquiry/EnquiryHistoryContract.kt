package app.enquiry

import co.valmera.app.ui.base.BaseView2

/**
 * What the enquiry history screen asks of its presenter: paged loading of one enquiry's history.
 */
interface EnquiryHistoryContract : BaseView2 {
    fun formatText(text: String?): String?

    fun isLoading(): Boolean

    fun setLoading(isLoading: Boolean)

    fun hasMoreItems(): Boolean

    fun loadEnquiryHistory(enquiryId: Int, caretakerTutorId: Int)

    /**
     * The logged-in tutor's id; -1 for any other user.
     */
    fun getTutorId2(): Int
}
