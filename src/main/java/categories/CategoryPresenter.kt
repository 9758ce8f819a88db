/*
 * Loads the category listing for one category id and passes it to an attached CategoryView.
 * loadCategories subscribes to the data manager request on the io scheduler and delivers the
 * result on the ui scheduler to two inner handlers. On failure, the error handler stores the
 * category id in a Bundle under PARAM_TAG_CAT_ID, and onAuthTokenRefresh reads that id back to run
 * the same load again.
 */
package categories

import android.os.Bundle
import io.reactivex.functions.Consumer
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.videostore.categories.GetCategoryResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class CategoryPresenter @Inject constructor(dataManager: DataManager,
                                            schedulerProvider: SchedulerProvider,
                                            compositeDisposable: CompositeDisposable)
    : BasePresenter<CategoryView>(dataManager, schedulerProvider, compositeDisposable),
    CategoryPresenterInterface {

    companion object {
        /**
         * Tag that links a failed category request to its retry in onAuthTokenRefresh; the error
         * handler and the when branch must both use this constant.
         */
        private const val API_GET_CATEGORY = "API_GET_CAT"
        private const val PARAM_TAG_CAT_ID = "PARAM_TAG_CAT_ID"
    }

    /**
     * Returns at once when no view is attached, so no loading is shown and no request is made.
     */
    override fun loadCategories(categoryId: Int) {
        if(!isViewAttached())
            return
        getView().showLoading()
        getCompositeDisposable().add(getDataManager().getCategoryListing(getDataManager().getAccessToken(), categoryId)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(CategorySuccessHandler(), CategoryErrorHandler(categoryId)))

    }

    /**
     * A retry happens only for the category tag with a non-null bundle, and other tags are
     * ignored. For example, a failure for id 7 stores 7, and a later call with that bundle and tag
     * runs loadCategories(7). A bundle without the key gives getInt's default of 0.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, failureApiTag: String?) {
        when(failureApiTag){
            API_GET_CATEGORY -> {
                if(bundle != null){
                    loadCategories(bundle.getInt(PARAM_TAG_CAT_ID))
                }
            }
        }
    }

    private inner class CategorySuccessHandler : Consumer<GetCategoryResponseModel> {
        override fun accept(response: GetCategoryResponseModel) {
            // The view can detach while the request is running, so attachment is checked again
            // before the view is used.
            if (!isViewAttached())
                return
            getView().hideLoading()
            getView().showCategories(response.categoryList)
        }
    }

    private inner class CategoryErrorHandler(private val categoryId: Int) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            if (!isViewAttached())
                return
            getView().hideLoading()
            // Any throwable that is not a RetrofitException becomes null here and gets errCode 0,
            // so it still reaches handleError.
            val retrofitException = throwable as? RetrofitException
            val errCode = retrofitException?.errorCode ?: 0

            // 406 responses are not passed to the error handler
            if (errCode != 406) {
                val bundle = Bundle()
                bundle.putInt(PARAM_TAG_CAT_ID, categoryId)
                handleError(retrofitException, bundle, API_GET_CATEGORY)
            }
        }
    }
}
