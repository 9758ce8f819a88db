/*
 * Holds the state for a study-material screen and runs two network requests, a tag list and a
 * video resource status check, publishing each as a LiveData Resource that moves from loading to
 * success or error. Each request goes through DataManager on the io scheduler, delivers on the ui
 * scheduler and is added to the shared CompositeDisposable. On failure each request hands the
 * error to the delegated handleError with a string tag. onAuthTokenRefresh matches that tag to run
 * the same request again, rebuilding its arguments from the bundle when there is one.
 */
package app.inject.core

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.tabs.StudyMaterialTabModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.utils.AppConstants
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class StudyMaterialViewModel @Inject constructor(
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,

    private val schedulerProvider: SchedulerProvider,
    private val baseView: BaseView
) : ViewModel(), BaseView4 by baseView{

    var resourceId: String? = null;
    // One member serves both: the key's getter is BaseView4.getYoutubeKey().
    private var youtubeKey: String? = null;
    override fun getYoutubeKey(): String? = youtubeKey
    fun setYoutubeKey(youtubeKey: String?) { this.youtubeKey = youtubeKey }
    var isInitialLoad: Boolean = true;
    private val resourceStatus = MutableLiveData<Resource<ResourceStatusResponseModel>>();
    private val tags = MutableLiveData<Resource<ArrayList<NameId>?>>();
    var tagsList: ArrayList<NameId>? = null;
    var selectedTab: StudyMaterialTabModel? = null;
    var currentTab: StudyMaterialTabModel? = null;
    var draftTab: StudyMaterialTabModel? = null;

    fun getResourceStatus(): LiveData<Resource<ResourceStatusResponseModel>> = resourceStatus

    fun getTags(): LiveData<Resource<ArrayList<NameId>?>> = tags

    /**
     * Passes this instance to the delegate once, at construction, before any request in this class
     * can run.
     */
    init {
        baseView.attachViewModel(this);
    }

    fun loadTags(){
        // Set on the calling thread before the request starts, so observers see loading before any
        // result.
        tags.value = Resource.loading();
        compositeDisposable.add(
            dataManager.getResourceTags(dataManager.accessToken, AppConstants.YesNo.YES.value, null, null)
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe({
                    // A null anywhere along the response chain still gives success, with a null
                    // list, not an error.
                    tags.value = Resource.success(it?.tagsList?.list)

                },{
                    tags.value = Resource.error(null);
                    // as? yields null for any error that is not a RetrofitException; no bundle is
                    // needed because loadTags takes no arguments to rebuild.
                    this.handleError(it  as? RetrofitException, null, "GET_TAGS_API");
                })
        )
    }

    fun checkResourceStatus(youtubeKey: String?, orgId: Int){
        resourceStatus.value = Resource.loading();
        compositeDisposable.add(
            dataManager.validateResourceVideo(dataManager.accessToken, youtubeKey, "free", orgId)
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe({
                                                                                                     // The key argument overwrites the response's key
                                                                                                     // only when it is non-null, so a null argument
                                                                                                     // leaves the response's own value in place.
                                                                                                     if (youtubeKey != null) it.youtubeKey = youtubeKey;
                                                                                                     resourceStatus.value = Resource.success(it);
                },{
                    resourceStatus.value = Resource.error(null);
                    // Both arguments are stored under fixed keys so onAuthTokenRefresh can repeat
                    // this exact call.
                    val bundle = Bundle();
                    bundle.putString("PARAM_YOUTUBE_KEY", youtubeKey);
                    bundle.putInt("PARAM_ORG_ID", orgId);
                    this.handleError(it  as? RetrofitException, bundle, "API_RESOURCE_STATUS");
                })
        )
    }

    /**
     * Tags other than these two are ignored.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        when (tag) {
            "GET_TAGS_API" -> {
                loadTags();
            }
            "API_RESOURCE_STATUS" -> {
                // With a null bundle nothing is retried; if the org id key is absent, getInt
                // returns 0.
                bundle?.let { checkResourceStatus(it.getString("PARAM_YOUTUBE_KEY"), it.getInt("PARAM_ORG_ID")) };
            }
        }
    }

}
