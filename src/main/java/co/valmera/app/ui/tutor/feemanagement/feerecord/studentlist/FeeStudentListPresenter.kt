package co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.batch.list.TotalBatchesModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/** What the fee students list (FeeStudentListFragment) is shown by its presenter. */
interface ViewContract : BaseView2 {
    fun showStudents(students: ArrayList<StudentBaseModel>)

    fun showBatches(batchList: TotalBatchesModel?)

    /** Loads the students again from the first page, and the batches of the filter. */
    fun onRefresh()
}

/**
 * The fee students list's presenter as the list sees it (bound in
 * ActivityModule.provideFeeStudentListPresenter): the tutor's batches for the filter, and the
 * students page by page for the picked batches and the search text.
 */
interface PresenterContract : BaseView2 {
    fun attachView(view: ViewContract)

    fun detachView()

    fun fetchBatches()

    fun resetPaging()

    /** The next page of students; [batchIds] is null or the picked ids as "[12,40]". */
    fun loadStudents(batchIds: String?)

    fun setSearchText(searchText: String?)

    fun isLoading(): Boolean

    fun hasMoreItems(): Boolean

    /** The signed-in user's type (AppConstants.UserType2 value), as a deeplink opens screens for it. */
    fun getLoggedInUser(): Int
}

/**
 * Presenter of the fee students list, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions. A caretaker who picked a tutor sees that tutor's batches.
 */
class FeeStudentListPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<ViewContract>(dataManager, schedulerProvider, compositeDisposable), PresenterContract {

    private var offset = 0
    private var loading = false
    private var moreItems = true
    private var searchText: String? = null

    /** The page of students in flight; a load from the first page drops it, so its answer is not added to the new list. */
    private var studentsLoad: Disposable? = null

    override fun fetchBatches() {
        val tutorId = dataManager.caretakerTutorId
        val batches = if (tutorId != -1) dataManager.getTotalBatchesWithLimitedStudentsCaretaker(dataManager.accessToken, tutorId.toString(), null)
        else dataManager.getTotalBatchesWithLimitedStudents(dataManager.accessToken, null)
        compositeDisposable.add(batches
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ if (isViewAttached) view.showBatches(it) }) { handleError(it as? RetrofitException, null, "API_GET_BATCHES") })
    }

    override fun resetPaging() {
        studentsLoad?.let { compositeDisposable.remove(it) }
        offset = 0
        moreItems = true
    }

    override fun loadStudents(batchIds: String?) {
        loading = true
        compositeDisposable.add(dataManager.getAllStudents(dataManager.accessToken, PAGE_SIZE, offset, searchText, batchIds)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                loading = false
                val students = it.data ?: arrayListOf()
                offset += students.size
                moreItems = students.size == PAGE_SIZE
                if (isViewAttached) view.showStudents(students)
            }) {
                loading = false
                handleError(it as? RetrofitException, Bundle().apply { putString("PARAM_BATCH_IDS", batchIds) }, "API_GET_STUDENTS")
            }.also { studentsLoad = it })
    }

    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        when (tag) {
            "API_GET_BATCHES" -> fetchBatches()
            "API_GET_STUDENTS" -> loadStudents(bundle?.getString("PARAM_BATCH_IDS"))
        }
    }

    override fun setSearchText(searchText: String?) {
        this.searchText = searchText
    }

    override fun isLoading() = loading

    override fun hasMoreItems() = moreItems

    override fun getLoggedInUser() = dataManager.currentUserType

    companion object {
        const val PAGE_SIZE = 20
    }
}
