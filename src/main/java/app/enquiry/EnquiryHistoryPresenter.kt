/*
 * Loads enquiry history in pages of 25 through the data manager, running the request on the IO
 * scheduler and handing results to the attached view on the UI scheduler. The offset moves forward
 * by one page only when a full page arrives. A shorter page clears the has-more flag, which
 * callers read along with the loading flag to decide whether to request another page. On a
 * Retrofit failure, the request arguments are packed into a bundle and passed to handleError with
 * a tag, and onAuthTokenRefresh reads them back to repeat the same request.
 */
package app.enquiry

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.enquiry.EnquiryHistoryList
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class EnquiryHistoryPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) :
    BasePresenter<EnquiryHistoryView>(dataManager, schedulerProvider, compositeDisposable), EnquiryHistoryContract {

    private var mOffset = 0
    private val mPageSize = 25
    private var isLoading = false
    private var hasMore = true

    override fun formatText(text: String?): String? = text

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun isLoading() = isLoading

    override fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    override fun hasMoreItems() = hasMore

    override fun loadEnquiryHistory(enquiryId: Int, caretakerTutorId: Int) {
        getView().showProgress()

        setLoading(true)
        // A caretakerTutorId of -1 means no tutor filter and is sent as null, so the request omits
        // the tutor for non-tutor users.
        compositeDisposable.add(dataManager.getEnquiryHistory(dataManager.accessToken, enquiryId, mPageSize, mOffset, if (caretakerTutorId == -1) null else caretakerTutorId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ enquiryHistoryList: EnquiryHistoryList ->
                if (isViewAttached) {
                    // Example: 25 items move mOffset from 0 to 25 and keep hasMore true, while 10
                    // items leave mOffset unchanged and set hasMore to false.
                    if (enquiryHistoryList.enquiryHistoryList.size < mPageSize) {
                        setHasMore(false)
                    } else {
                        mOffset += mPageSize
                        setHasMore(true)
                    }
                    getView().hideProgress()
                    getView().onEnquiryHistoryFetched(enquiryHistoryList.enquiryHistoryList)
                }
            }, { throwable ->
                if (isViewAttached) {
                    getView().hideProgress()
                    // The bundle keeps the original arguments, so a retry after a token refresh
                    // repeats the same page request, including the -1 sentinel.
                    val bundle = Bundle()
                    bundle.putInt("PARAM_ENQUIRY_ID", enquiryId)
                    bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerTutorId)
                    if (throwable is RetrofitException)
                        handleError(throwable, bundle, "API_ENQUIRY_HISTORY")
                }
            }))

    }

    /**
     * Returns -1 for any user who is not a tutor, which matches the sentinel that
     * loadEnquiryHistory turns into null.
     */
    override fun getTutorId2(): Int {
        return if (dataManager.currentUserType == AppConstants.UserType2.TUTOR.value) {
            dataManager.tutorId
        } else {
            -1
        }
    }

    override fun onAuthTokenRefresh(bundle: Bundle?, apiTag: String?) {
        when (apiTag) {
            "API_ENQUIRY_HISTORY" -> {
                // The bundle must be non-null for this tag, otherwise the !! throws.
                loadEnquiryHistory(bundle!!.getInt("PARAM_ENQUIRY_ID"), bundle.getInt("ENQUIRY_CARETAKER_TUTOR_ID"))
            }
        }
    }

    companion object

}
