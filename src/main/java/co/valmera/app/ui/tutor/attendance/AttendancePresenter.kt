package co.valmera.app.ui.tutor.attendance

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.attendance.GetAttendanceModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The attendance presenter as its screen sees it (bound in ActivityModule.provideAttendancePresenter):
 * a class's attendance fetched, and saved the first time (markAttendance) or again (updateAttendance).
 */
interface AttendanceView : BaseView2 {
    fun attachView(view: AttendanceScreen)
    fun fetchAttendance(batchId: Int, date: String?, classId: Int?, isOneTimeClass: Int?)
    fun saveAttendance(batchId: Int, body: JsonObject, isEdit: Boolean)
}

/** The attendance screen as the presenter sees it. */
interface AttendanceScreen : BaseView2 {
    fun onAttendanceFetched(students: List<GetAttendanceModel.Student>)
    fun onAttendanceSaved()
}

/**
 * Presenter of the attendance screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideAttendancePresenter).
 */
class AttendancePresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<AttendanceScreen>(dataManager, schedulerProvider, compositeDisposable), AttendanceView {

    override fun fetchAttendance(batchId: Int, date: String?, classId: Int?, isOneTimeClass: Int?) {
        compositeDisposable.add(dataManager.getAttendanceHistory(dataManager.accessToken, batchId, date, classId, isOneTimeClass)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ if (isViewAttached) view.onAttendanceFetched(it.data?.students.orEmpty()) },
                { handleError(it as? RetrofitException, null, "API_ATTENDANCE_HISTORY") }))
    }

    override fun saveAttendance(batchId: Int, body: JsonObject, isEdit: Boolean) {
        val token = dataManager.accessToken
        val call = if (isEdit) dataManager.updateAttendance(token, batchId, body) else dataManager.markAttendance(token, batchId, body)
        compositeDisposable.add(call
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ if (isViewAttached) view.onAttendanceSaved() },
                { handleError(it as? RetrofitException, null, "API_MARK_ATTENDANCE") }))
    }
}
