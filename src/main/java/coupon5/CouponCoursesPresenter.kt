/*
 * Loads a coupon's courses page by page through the data manager and reports the results to the
 * attached view. fetchCourses sets the loading flag and optionally resets paging. It builds a
 * request body from the query text plus token, code, offset and limit, runs it on the io scheduler
 * and handles the result on the ui scheduler. A full page advances the offset and a short page
 * clears hasMore. Callers can read loading and hasMore before asking for the next page. Each
 * subscription goes into the composite disposable.
 */
package coupon5

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class CouponCoursesPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<CouponCoursesView>(dataManager, schedulerProvider, compositeDisposable), CouponCoursesMvpPresenter<CouponCoursesView> {

    private var loading = false
    private var offset: Int = 0
    private  var hasMore = true
    /**
     * Used both as the request limit and as the step by which offset grows after a full page.
     */
    private var pageSize = 20
    // GraphQL query for the coupon's courses, followed by a JS mapper for the response
    private var query =
            "query (${'$'}token: String!, ${'$'}code:String,${'$'}limit : Int,${'$'}offset : Int ){\n" +
                    "  withAuth(token: ${'$'}token) {\n" +
                    "    user {\n" +
                    "     coupon(code:${'$'}code){\n" +
                    "      name\n" +
                    "      couponType\n" +
                    "      courseCount\n" +
                    "      minimumCartValueAllowed\n" +
                    "      courses(limit:${'$'}limit,offset:${'$'}offset, returnPaginationMetaData:true){\n" +
                    "        id\n" +
                    "        name\n" +
                    "        createdBy {\n" +
                    "          name\n" +
                    "        }\n" +
                    "        price\n" +
                    "        discount\n" +
                    "        imageUrl\n" +
                    "        \n" +
                    "        \n" +
                    "      }}}}}\n" +
                    "\n" +
                    "mapper<safejs-\n" +
                    "if(!data.withAuth.user.coupon){\n" +
                    "return {data:{coupon:null}} }\n" +
                    "return {data: {coupon: data.withAuth.user.coupon}} -js>"


    override
    fun getHasMore(): Boolean {
        return hasMore
    }
    fun setHasMore(hasMore: Boolean){
        this.hasMore=hasMore
    }
    /**
     * Returns paging to the first page and allows more pages to be loaded again.
     */
    private fun resetPaging() {
        offset = 0
        setHasMore(true)
    }

    override
    fun getLoading(): Boolean {
        return loading
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override
    fun fetchCourses(reset: Boolean, code: String?) {
            // With no view attached the call does nothing, and the loading flag is left as it was.
            if (!isViewAttached())
                return

            getView()?.showLoading()
            setLoading(true)
            if (reset)
                // Reset happens before buildQuery so that the request carries offset 0.
                resetPaging()

            getCompositeDisposable().add(getDataManager().fetchCoursesSelected(buildQuery(code))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe({
                        if (!isViewAttached())
                            return@subscribe

                        getView()?.hideLoading()
                        setLoading(false)

                        // Returns early only when the first error has a message and the view call
                        // yields a value; with a null message the data is still processed.
                        if (it?.getErrors() != null) {
                            it.getErrors()?.get(0)?.getMessage()?.let { errorMsg ->
                                getView()?.showError(errorMsg)
                            }?.let { return@subscribe }
                        }
                        setLoading(false)
                        it?.getData()?.getCoupon()?.getCourses()?.let { list ->
                            if (list.size < pageSize) {
                                setHasMore(false)
                            } else {
                                setHasMore(true)
                                offset += pageSize
                            }
                        }
                        // The reset flag tells the view whether to replace or extend its list.
                        getView()?.onCoursesFetched(reset, it)
                    }, {
                        // In the error path loading is cleared before the attach check, so it is
                        // reset even when the view has gone.
                        setLoading(false)
                        if (!isViewAttached())
                            return@subscribe
                        getView()?.hideLoading()
                        it?.message?.let { errorMsg ->
                            getView()?.showError(errorMsg)
                        }
                    }))
        }
    private
        /**
         * Reads the current offset, so it must follow any reset. The body has the form
         * {"variables": {token, offset, limit, code}, "query": text}, and a null code is added as
         * a JSON null.
         */
        fun buildQuery(code: String?): JsonObject {
            val query = JsonObject()
            val variables = JsonObject()
            variables.addProperty("token", getDataManager().getAccessToken())
            variables.addProperty("offset", offset)
            variables.addProperty("limit", pageSize)
            variables.addProperty("code", code)
            query.add("variables", variables)
            query.addProperty("query", this.query)
            return query
        }


    }
