/*
 * Creates a tag with the given name on the server and passes the new tag's name id to the view.
 * addTag sends the body {"name": name} with the stored access token on the io scheduler and
 * handles the result on the ui scheduler, only while the view is attached. On a RetrofitException
 * the name goes into a Bundle under PARAM_NAME with the API_ADD_TAG_CATEGORY tag, and
 * onAuthTokenRefresh reads both back to call addTag again.
 */
package app.di.selecttags

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class AddTagPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<TagSelectionView>(dataManager, schedulerProvider, compositeDisposable), SelectTagsView {
    override fun addTag(name: String?) {
        mvpView.showLoading()
        getCompositeDisposable().add(getDataManager().addResourceTag(getDataManager().accessToken,
                buildAddTagRequest(name))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if(isViewAttached()) {
                        mvpView.hideLoading()
                        mvpView.onNameSelected(it.tag.nameId)
                    }
                }, {

                    if(isViewAttached()) {
                        val bundle = Bundle()
                        bundle.putString(PARAM_NAME, name)
                        // Only a RetrofitException reaches handleError; any other error just hides
                        // loading and keeps no retry data.
                        if (it is RetrofitException)
                            handleError(it, bundle, API_ADD_TAG_CATEGORY)
                        mvpView.hideLoading()

                    }
                }))
    }

    // Retries the request that failed before the token was refreshed
    override fun onAuthTokenRefresh(data: Bundle?, requestTag: String?) {
        when (requestTag) {
            API_ADD_TAG_CATEGORY -> {
                // A null bundle gives a null name, which addTag passes on into the request body.
                addTag(data?.getString(PARAM_NAME))
            }
        }
    }

    /**
     * Gson stores a null name as JSON null, so "Books" gives {"name":"Books"} and null gives
     * {"name":null}.
     */
    fun buildAddTagRequest(name: String?): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("name", name)
        return jsonObject
    }

    companion object {
        const val PARAM_NAME = "PARAM_NAME"
        const val API_ADD_TAG_CATEGORY = "Add_Category_API"
    }
}
