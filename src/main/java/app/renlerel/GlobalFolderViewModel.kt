/*
 * Fetches global folders page by page and publishes each outcome as a Resource through LiveData.
 * Offset, limit and the hasMore and loading flags are kept between calls. A successful page
 * holding a full limit of results moves the offset forward, and a short page ends paging.
 * resetPagination starts over from zero.
 */
package app.renlerel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.renleRel.GlobalFolderDataModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceError
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class GlobalFolderViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseView,
    private val application: Application
): ViewModel(), BaseView4 by base{
    private var hasMore: Boolean = true
    private var isLoadingMore: Boolean = false
    private var offset: Int = 0
    private var searchQuery: String? = null
    /**
     * Page size, and also the threshold for deciding whether another page exists.
     */
    private var limit: Int = 20

    fun getSearchQuery(): String? = searchQuery
    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun getHasMore(): Boolean = hasMore
    fun isLoadingMore(): Boolean = isLoadingMore

    fun setLoadingMore(isLoading: Boolean) {
        this.isLoadingMore = isLoading
    }

    fun setSearchQuery(query: String?) {
        this.searchQuery = query
    }

    fun resetPagination() {
        offset = 0
        setHasMore(true)
    }

    private val folderLiveData = MutableLiveData<Resource<GlobalFolderDataModel>>()
    fun getFolderData(): LiveData<Resource<GlobalFolderDataModel>> = folderLiveData

  fun fetchGlobalFolders(
      switchAll: Boolean,
      selectedCourses: ArrayList<Int>,
      folderId: Int?,
      query: String?
  ) {
      folderLiveData.value = Resource.loading()
      setLoadingMore(true)
      // When switchAll is set, the request starts from offset 0 instead of continuing from the
      // stored offset.
      if (switchAll) {
          resetPagination()
      }
      // For example, the list [4, 9] is sent as "[4,9]", together with the current limit and
      // offset.
      compositeDisposable.add(
          // course ids are sent as the list's text form with all spaces removed
          dataManager.getGlobalFolder(dataManager.accessToken, selectedCourses.toString().replace(" ", ""), folderId, query, limit, offset)
              .subscribeOn(schedulerProvider.io())
              .observeOn(schedulerProvider.ui())
              .subscribe(
                  { response ->
                      setLoadingMore(false)
                      // If the response has no data, nothing is posted, so the last value
                      // published stays the loading state.
                      response.data?.let { data ->
                          folderLiveData.value = Resource.success(data)
                          // A missing result list counts as zero items. With limit 20, a page of
                          // 20 moves the offset from 0 to 20 and keeps hasMore true, while a page
                          // of 7 clears hasMore and leaves the offset where it was.
                          if ((data.folderDetailsResult?.size ?: 0) < limit) {
                              setHasMore(false)
                          } else {
                              setHasMore(true)
                              offset += limit
                          }
                      }
                  },
                  { throwable ->
                      setLoadingMore(false)
                      // A failure that is not a RetrofitException becomes a null error inside
                      // ResourceError.
                      var error  = (throwable as? RetrofitException)
                      folderLiveData.value = Resource.error(ResourceError(error))
                  }
              )
      )
  }

}
