package attendancehistory

import co.valmera.app.ui.base.BaseView2

/**
 * The attendance-history presenter as ActivityModule binds it (provideAttendanceHistoryPresenter);
 * attendance.AttendanceHistoryPresenter extends it.
 */
interface AttendanceHistoryView : BaseView2
