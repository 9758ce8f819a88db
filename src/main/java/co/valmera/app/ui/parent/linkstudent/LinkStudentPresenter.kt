package co.valmera.app.ui.parent.linkstudent

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The link student presenter as its screen sees it (bound in ActivityModule.provideLinkStudentPresenter):
 * it searches the students a parent may link and links the picked one.
 */
interface LinkStudentView : BaseView2 {
    fun onAttach(view: SearchStudentActivity)
    fun detachView()
    fun searchStudent(query: String)
    fun linkStudent(student: StudentBaseModel)
}

/**
 * Presenter of the link student screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideLinkStudentPresenter). A linked child
 * reaches the drawer with the user's details, which are read again.
 */
class LinkStudentPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<SearchStudentActivity>(dataManager, schedulerProvider, compositeDisposable), LinkStudentView {

    override fun searchStudent(query: String) {
        view?.showLoading()
        compositeDisposable.add(
            dataManager.searchStudentForParent(dataManager.accessToken, JsonObject().apply { addProperty("mobile", query) })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    view?.hideLoading()
                    view?.showStudents(it.students.orEmpty())
                }, {
                    view?.hideLoading()
                    handleError(it as? RetrofitException, null, "API_SEARCH_STUDENT")
                })
        )
    }

    override fun linkStudent(student: StudentBaseModel) {
        view?.showLoading()
        compositeDisposable.add(
            dataManager.addStudentForParent(dataManager.accessToken, JsonObject().apply { addProperty("studentId", student.studentId) })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    view?.hideLoading()
                    base.getUserDetailsApiBase()
                    view?.onStudentLinked()
                }, {
                    view?.hideLoading()
                    handleError(it as? RetrofitException, null, "API_ADD_STUDENT")
                })
        )
    }
}
