package co.valmera.app.ui.tutor.createbatch.batchinfo

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The batch info presenter as its screen sees it (bound in ActivityModule.provideBatchInfoPresenter):
 * the new batch's code checked, the categories and a category's courses to pick from.
 */
interface BatchInfoView : BaseView2 {
    fun attachView(view: BatchInfoScreen)
    fun checkBatchCode(batchCode: String)
    fun fetchCategories()
    fun fetchCourses(categoryId: Int)
}

/** The batch info form as the presenter sees it. */
interface BatchInfoScreen : BaseView2 {
    /** The server took the code as free. */
    fun onBatchCodeFree(batchCode: String)
    /** Items to pick from, of the SelectActivity type (null: categories) under the id. */
    fun onItemsFetched(type: String?, id: Int, items: ArrayList<NameId>)
}

/**
 * Presenter of the batch info screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideBatchInfoPresenter).
 */
class BatchInfoPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<BatchInfoScreen>(dataManager, schedulerProvider, compositeDisposable), BatchInfoView {

    override fun checkBatchCode(batchCode: String) =
        call(dataManager.checkBatchCode(dataManager.accessToken, batchCode)) { view.onBatchCodeFree(batchCode) }

    override fun fetchCategories() =
        call(dataManager.getBatchCategories(dataManager.accessToken)) { view.onItemsFetched(null, -1, it.data.list) }

    override fun fetchCourses(categoryId: Int) =
        call(dataManager.fetchTutorCourses(dataManager.accessToken, categoryId)) { view.onItemsFetched(SelectActivity.TYPE_COURSES, categoryId, it.data.list) }

    private fun <T : Any> call(request: Observable<T>, done: (T) -> Unit) {
        compositeDisposable.add(request.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ if (isViewAttached) done(it) }, { handleError(it as? RetrofitException, null, "API_BATCH_INFO") }))
    }
}
