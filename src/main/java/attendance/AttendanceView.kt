package attendance

import co.valmera.app.data.model.attendance.StudentAttendanceModel
import co.valmera.app.ui.base.BaseView2

/**
 * The attendance history screen as its presenter drives it.
 */
interface AttendanceView : BaseView2 {

    fun showLoading()

    fun hideLoading()

    /** shouldReplace replaces the list; otherwise the page is appended. */
    fun onAttendanceLoaded(data: StudentAttendanceModel.AttendanceData?, shouldReplace: Boolean)

    fun closeFeedbackDialog()

    fun isNotRefreshing(): Boolean

    fun refreshData()
}
