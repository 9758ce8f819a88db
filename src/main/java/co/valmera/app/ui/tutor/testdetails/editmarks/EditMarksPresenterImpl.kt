package co.valmera.app.ui.tutor.testdetails.editmarks

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.tests.stats.BatchStats
import co.valmera.app.data.model.tests.stats.BatchStatsModel
import co.valmera.app.data.model.tests.student.StudentTestStatsv2
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * A test's stats page as its presenter sees it (TestStatsFragment): the pages of students, the
 * loading state and a failed fetch.
 */
interface TestStatsView : BaseView2 {
    fun onStatsLoaded(testStatsv2: StudentTestStatsv2)
    fun onTestLinkSelected(item: TestLinkModel.TestLink, testModel: TestBaseModel)
    fun onMarksUpdated()
    fun onMarksUpdateFailed()
    fun onLoadingChanged(isLoadingEventShown: Boolean)
    fun updateStudents(batchStats: BatchStats, isSectionsEnabled: Boolean)
    fun showFetchError()
}

/**
 * The presenter of a test's stats (bound in ActivityModule.provideEditMarksPresenter): the batch
 * test's students, page by page, sorted by a column.
 */
interface EditMarksPresenter {
    fun attachView(view: TestStatsView)
    fun detachView()
    fun isCurrentUserTutor(): Boolean
    fun getCurrentUser(): UserBaseModel?
    fun formatTime(time: String?): String?

    /** Fetches the first page again ([firstPage]) or the next one, sorted by [sortKey]. */
    fun fetchStudents(firstPage: Boolean, batchTestId: Int, sortKey: String?, sortOrder: Boolean?, onlineTestType: Int?)
    fun isLoading(): Boolean
    fun hasMore(): Boolean

    /** Sends a test's edited marks ([body]); the view hears onMarksUpdated, or the refusal and onMarksUpdateFailed. */
    fun updateMarks(body: JsonObject)
}

/**
 * Presenter of a test's stats, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions. The students come PAGE_SIZE at a time from the batch test
 * stats route (a test bank test's from the white-label route, `wl/v1`: a guess, the route that takes
 * the same arguments); each page is added to those shown before, a first page starts them again.
 * The edit-marks page (EditMarksFragment) sends the edited marks through it too.
 */
class EditMarksPresenterImpl @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<TestStatsView>(dataManager, schedulerProvider, compositeDisposable), EditMarksPresenter {

    private var loading = false
    private var more = true
    private val students = BatchStats()

    override fun formatTime(time: String?): String? = time?.let {
        DateUtils.convertDateFormat(it, ISO_FORMAT, DateUtils.DATE_FORMAT) + ", " +
            DateUtils.convertDateFormat(it, ISO_FORMAT, DateUtils.TIME_FORMAT)
    }

    override fun fetchStudents(firstPage: Boolean, batchTestId: Int, sortKey: String?, sortOrder: Boolean?, onlineTestType: Int?) {
        val offset = if (firstPage) 0 else students.students.size
        loading = true
        view?.onLoadingChanged(true)
        val token = dataManager.accessToken
        val call: Observable<BatchStatsModel> = if (onlineTestType == AppConstants.OnlineTestType.TB_CMS.value)
            dataManager.getTestStatsV2(token, batchTestId, PAGE_SIZE, offset, sortKey, sortOrder)
        else dataManager.getTestStats(token, batchTestId, PAGE_SIZE, offset, sortKey, sortOrder)
        compositeDisposable.add(call
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                loading = false
                val page = response.batchStats ?: BatchStats()
                more = page.students.size >= PAGE_SIZE
                if (firstPage) students.students = ArrayList()
                students.students.addAll(page.students)
                if (isViewAttached) {
                    view.onLoadingChanged(false)
                    view.updateStudents(students, page.isSectionsEnabled == AppConstants.YesNo.YES.value)
                }
            }, { _ ->
                loading = false
                if (isViewAttached) {
                    view.onLoadingChanged(false)
                    view.showFetchError()
                }
            }))
    }

    override fun updateMarks(body: JsonObject) {
        compositeDisposable.add(dataManager.updateTestMarks(dataManager.accessToken, body)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ if (isViewAttached) view.onMarksUpdated() }, {
                handleError(it as? RetrofitException, null, null)
                if (isViewAttached) view.onMarksUpdateFailed()
            }))
    }

    override fun isLoading(): Boolean = loading

    override fun hasMore(): Boolean = more

    companion object {
        private const val PAGE_SIZE = 20
        private const val ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }
}
