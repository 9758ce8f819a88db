package co.valmera.app.ui.student.cms.instructions

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.cms.test.TestInstructionsResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The instructions presenter as its screen sees it (bound in ActivityModule.provideInstructionsPresenter).
 */
interface InstructionsView : BaseView2 {
    /** Asks for the test's instructions with the test's CMS access token. */
    fun fetchInstructions(cmsAccessToken: String?, testId: String?)
}

/** The instructions screen as its presenter drives it. */
interface InstructionsScreen : BaseView2 {
    fun showLoading()

    fun hideLoading()

    fun showInstructions(instructions: TestInstructionsResponse.Data)
}

/**
 * Presenter of the instructions screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideInstructionsPresenter). A refused
 * call shows the server's message (handleError).
 */
class InstructionsPresenterImpl @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<InstructionsScreen>(dataManager, schedulerProvider, compositeDisposable), InstructionsView {

    override fun fetchInstructions(cmsAccessToken: String?, testId: String?) {
        mvpView.showLoading()
        compositeDisposable.add(dataManager.getTestInstructions(cmsAccessToken, testId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                if (!isViewAttached) return@subscribe
                mvpView.hideLoading()
                response.data?.let { mvpView.showInstructions(it) }
            }, { error ->
                if (!isViewAttached) return@subscribe
                mvpView.hideLoading()
                handleError(error as? RetrofitException, null, "API_TEST_INSTRUCTIONS")
            }))
    }
}
