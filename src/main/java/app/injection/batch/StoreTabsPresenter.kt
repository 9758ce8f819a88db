package app.injection.batch

import android.os.Bundle

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter

import com.google.gson.JsonObject

import io.reactivex.disposables.CompositeDisposable

import schedulers.SchedulerProvider

import javax.inject.Inject

class StoreTabsPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<ClassListView>(dataManager, schedulerProvider, compositeDisposable), ClassPresenterView {

    private fun buildAuthParams(): JsonObject {
        return JsonObject().also {
            it.addProperty("token", dataManager.accessToken)
            if (isCurrentUserParent) {
                // studentId is sent only when the current user is a parent, and it is sent as a
                // string rather than a number.
                it.addProperty("studentId", dataManager.parentCurrentViewingStudentId.toString())
            }
        }
    }

    private fun buildQueryBody(query: String): JsonObject {
        return JsonObject().also {
            it.addProperty("query", query)
            // The token (and studentId for parents) travels inside "variables" in the request
            // body, next to the query text.
            it.add("variables", buildAuthParams())
        }
    }

    override fun doRetry(bundle: Bundle?, tag: String?) {
        if ("FETCH_STORE_CARDS_API" == tag) {
            // Replays the query saved by the error handler under the same key and tag. A missing
            // query falls back to an empty string.
            fetchStoreTabs(bundle?.getString("FETCH_TAB_QUERY", "") ?: "")
        }
    }

    /** A refused fetch shows the store's error state (an expired token is refreshed first). */
    override fun handleError(error: RetrofitException?, bundle: Bundle?, tag: String?) {
        if (error?.isTokenExpired == true) return super.handleError(error, bundle, tag)
        view?.showError(bundle, tag, null)
    }

    /** Whether the store's own request is on its way (its answer ends it, even one the view dropped). */
    var asking = false

    override fun fetchStoreTabs(query: String) {
        asking = true
        compositeDisposable.add(
            dataManager.fetchStoreTabs(buildQueryBody(query))
                .subscribeOn(schedulerProvider.subscribeScheduler())
                .observeOn(schedulerProvider.observeScheduler())
                .subscribe(
                    {
                        asking = false
                        // The tabs are kept, and shown from there by the next store (StoreFragment.fetchTabs) or by this one when it resumes.
                        it.data?.withAuth?.storeTabs?.let { tabs -> dataManager.setCachedStoreCardsData(tabs) }
                        // Results that arrive after the view has detached are dropped.
                        if (!isViewAttached) return@subscribe
                        (view as ClassListView).showItems(it.data?.withAuth?.storeTabs)
                        // A successful fetch clears the pending retry counter
                        if (ValmeraApplication.retryCount > 0) ValmeraApplication.retryCount = 0
                    },
                    {
                        asking = false
                        if (!isViewAttached) return@subscribe
                        // The query is saved under "FETCH_TAB_QUERY" with the tag
                        // "FETCH_STORE_CARDS_API" so doRetry can rebuild the same request.
                        handleError(
                            it as? RetrofitException, Bundle().apply {
                                putString("FETCH_TAB_QUERY", query)
                            }, "FETCH_STORE_CARDS_API"
                        )
                    }
                )
        )
    }

    companion object
}
