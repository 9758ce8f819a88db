package enquiry

import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.enquiry.EnquiryActivity
import co.valmera.app.data.model.enquiry.EnquiryStatus
import co.valmera.app.ui.base.BaseView2
import java.util.Calendar

/**
 * What the enquiry details screen asks of its presenter. A caretaker tutor id of -1 means the
 * enquiry is the current tutor's own.
 */
interface EnquiryMvpPresenter : BaseView2 {
    fun addStudentToBatches(name: String?, mobile: String?, batches: ArrayList<BatchBaseModel?>?, enquiryId: Int)

    fun updateEnquiryStatus(enquiryId: Int, status: EnquiryStatus?, caretakerTutorId: Int)

    fun formatDate(calendar: Calendar?): String?

    /** Whether the day of [dateCalendar] at [hour]:[minute] is already past. */
    fun isPastDateTime(dateCalendar: Calendar, hour: Int, minute: Int): Boolean

    fun loadEnquiryActivities(enquiryId: Int, caretakerTutorId: Int)

    fun loadBatches()

    fun deleteEnquiry2(enquiryId: Int, caretakerTutorId: Int)

    fun updateEnquiryActivity2(enquiryId: Int, activityId: Int, status: String?, caretakerTutorId: Int)

    fun addEnquiryActivity2(enquiryId: Int, param: EnquiryActivity?, caretakerTutorId: Int)

    fun toDisplayDate(date: String?, format: String?): String?

    fun toServerDate(date: String?, format: String?): String?

    fun getCurrentTutorId(): Int
}
