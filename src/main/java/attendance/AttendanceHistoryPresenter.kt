package attendance

import co.valmera.app.data.model.attendance.StudentAttendance
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.ui.base.BaseView2
import java.util.Calendar

/**
 * What the attendance history screen asks of its presenter: the month shown, paged loading of a
 * student's attendance in a batch, and the feedback a student gives on a class.
 */
interface AttendanceHistoryPresenter : BaseView2, attendancehistory.AttendanceHistoryView {

    fun onAttach(view: AttendanceView)

    fun onDetach()

    fun isCurrentUserTutor(): Boolean

    fun isCurrentUserParent(): Boolean

    fun getHasMore(): Boolean

    fun isLoading(): Boolean

    fun setLoading(loading: Boolean)

    fun setStudent(student: StudentBaseModel)

    fun formatDate(dateString: String): String

    fun submitFeedback(batchId: Int, attendance: StudentAttendance?)

    fun loadAttendance(batchId: Int, reset: Boolean)

    fun setCalendar(calendar: Calendar)

    fun getCalendar(): Calendar?

    fun isCurrentUserStudent(): Boolean
}
