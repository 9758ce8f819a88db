/*
 * Loads a batch's tests page by page through the data manager and publishes them as LiveData
 * resources for a list screen, and fetches a test's link on request. fetchBatchTests resets and
 * loads the first page into batchTestsPaginationParams. fetchNextTestSet appends later pages,
 * using those same params when there is no query and the separate search params when there is one.
 * searchTests debounces queries and passes a closure over shouldAbortFetch, so replies that arrive
 * after resetNextTestSetPagination are ignored until the next search starts. Each page is turned
 * into header and content rows by buildTestItems, and updatePagination moves the offset and
 * decides whether more pages exist.
 */
package testlist

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.tests.BatchTestModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import permissions.PermissionType
import schedulers.SchedulerProvider

class BatchTestsViewModel @Inject constructor(val dataManager: DataManager,
                                              private val compositeDisposable: CompositeDisposable,
                                              private val schedulerProvider: SchedulerProvider,
                                              val base: BaseView
) :
    ViewModel(), BaseView4 by base {


    init {
        // Done in init, so the base view holds this instance before any fetch or delegated call
        // runs.
        base.attachViewModel(this)
    }

    companion object {
        const val MAX_PREFETCH_PAGES = 8
    }

    /**
     * This is the pending debounce job of the latest search, and each searchTests call cancels and
     * replaces it.
     */
    private var searchJob: Job? = null
    /**
     * Read through the lambda given to search fetches. It is set true by
     * resetNextTestSetPagination and false again when searchTests starts, and while true the
     * search callbacks return without publishing.
     */
    private var shouldAbortFetch: Boolean = false
    /**
     * Carries both later plain pages and search results, so observers tell them apart by the query
     * inside PaginationResponseData.
     */
    private val testListLiveData = MutableLiveData<Resource<PaginationResponseData>>()
    private val batchTestsData = MutableLiveData<Resource<BatchTestDataFetched>>()
    private val testLinkData = MutableLiveData<Resource<TestLinkFetched>>()

    /** The list's first page, the next page (or a search's), and a fetched test link, as the list reads them. */
    val batchTestsLiveData: LiveData<Resource<BatchTestDataFetched>> get() = batchTestsData
    val nextTestSetLiveData: LiveData<Resource<PaginationResponseData>> get() = testListLiveData
    val testLinkLiveData: LiveData<Resource<TestLinkFetched>> get() = testLinkData

    /**
     * Paging state for the unsearched list: the offset, hasMore, and the accumulated rows that
     * getCurrentTests copies and that fetchNextTestSet continues from.
     */
    private val batchTestsPaginationParams: TestListPaginationParams by lazy {
        TestListPaginationParams()
    }
    /**
     * Paging state for searches, which starts with hasMore true and is reset to that before each
     * search fetch.
     */
    private val nextTestSetPaginationParams: TestListPaginationParams by lazy {
        TestListPaginationParams(hasMore = true)
    }

    /**
     * Stores the batch code in a bundle under "Batch_Tests_API" so that onAuthTokenRefresh can run
     * fetchBatchTests again, then publishes an error. It is also reached with a null throwable
     * when the response has no batchTests.
     */
    private fun handleBatchTestsError(throwable: Throwable?, batchCode: String?) {
        val arguments = Bundle().apply {
            putString("param_batch_code", batchCode)
        }
        handleError((throwable as? RetrofitException), arguments, "Batch_Tests_API")
        batchTestsData.value = Resource.error(null)
    }

    /**
     * Builds the rows with no previous row, so they start with a header. It publishes a copy of
     * the list, then advances pagination and replaces the stored rows so the next page continues
     * after them.
     */
    private fun handleBatchTestsSuccess(batchTestModel: BatchTestModel, batchCode: String?) {
        batchTestModel.batchTests?.let {
            val testList = buildTestItems(newDataSet = it.tests)
            batchTestsData.value =
                Resource.success(
                    BatchTestDataFetched(
                        testList = mutableListOf(*testList.toTypedArray()),
                        studentCount = it.studentCount,
                        scoreBoardSummary = it.scoreboardSummary,
                        canWinCard = it.canWinCard
                    )
                )

            // For example, 20 tests returned from offset 0 give offset 20 and hasMore true, while
            // 7 tests give offset 7 and hasMore false.
            updatePagination(batchTestsPaginationParams, it.tests)

            batchTestsPaginationParams.dataSet.clear()
            batchTestsPaginationParams.dataSet.addAll(testList)
        } ?: kotlin.run {
            handleBatchTestsError(null, batchCode)
        }
    }

    /**
     * Returns before logging or publishing when the search was reset, so a stale failure does not
     * replace newer state.
     */
    private fun handleNextTestSetError(
        shouldAbortFetch: (() -> Boolean)?,
        throwable: Throwable?,
        batchCode: String?
    ) {
        if (shouldAbortFetch?.invoke() == true) return
        handleError(throwable as? RetrofitException, null, null)
        testListLiveData.value = Resource.error(null)
    }

    /**
     * testList already holds the stored rows, and the new page is appended after them. The last
     * stored row is passed to buildTestItems so that no second header is added when a date type
     * runs across pages. The published list is a copy, and the params' dataSet is replaced with
     * the full list.
     */
    private fun handleNextTestSetSuccess(
        shouldAbortFetch: (() -> Boolean)?,
        testList: MutableList<TestListItem>,
        searchQuery: String?,
        paginationParams: TestListPaginationParams,
        batchTestModel: BatchTestModel,
        batchCode: String?
    ) {
        if (shouldAbortFetch?.invoke() == true) return

        // A response with no batchTests or no tests is handled as a failure.
        batchTestModel.batchTests?.tests?.let {
            testList.addAll(buildTestItems(testList.lastOrNull(), it))

            testListLiveData.value =
                Resource.success(PaginationResponseData(searchQuery, true, mutableListOf(*testList.toTypedArray())))

            updatePagination(paginationParams, it)

            paginationParams.dataSet.clear()
            paginationParams.dataSet.addAll(testList)
        } ?: kotlin.run {
            handleNextTestSetError(shouldAbortFetch, null, batchCode)
        }
    }

    fun fetchBatchTests(batchCode: String?) {
        // While this request is in flight, hasMore is false, so a fetchNextTestSet call without a
        // query republishes the stored rows instead of requesting from the old offset.
        batchTestsData.value = Resource.loading()

        batchTestsPaginationParams.hasMore = false
        batchTestsPaginationParams.offset = 0

        requestBatchTests(
            batchCode = batchCode,
            offset = batchTestsPaginationParams.offset,
            onSuccess = { response: BatchTestModel, code ->
                handleBatchTestsSuccess(response, code)
            },
            onFailure = { throwable: Throwable?, code -> handleBatchTestsError(throwable, code) }
        )
    }

    /**
     * Returns a copy, so callers can change it without touching the stored rows.
     */
    fun getCurrentTests(): MutableList<TestListItem> {
        return batchTestsPaginationParams.dataSet.toMutableList()
    }

    /**
     * A null query continues from where fetchBatchTests left off, and any non-null query uses the
     * search params. Results always hold the earlier pages plus the new one, because testList
     * starts as a copy of the stored rows.
     */
    fun fetchNextTestSet(batchCode: String?, searchQuery: String?, shouldAbortFetch: (() -> Boolean)?) {
        val paginationParams = if (searchQuery == null) {
            batchTestsPaginationParams
        } else {
            nextTestSetPaginationParams
        }

        val testList: MutableList<TestListItem> = mutableListOf()
        testList.addAll(paginationParams.dataSet)

        // When there is nothing more to load, the stored rows are republished with the flag false
        // and no request is made.
        if (!paginationParams.hasMore) {
            testListLiveData.value =
                Resource.success(PaginationResponseData(searchQuery, false, testList))
            return
        }

        testListLiveData.value = Resource.loading()

        requestBatchTests(
            batchCode = batchCode,
            searchQuery = searchQuery,
            offset = paginationParams.offset,
            onSuccess = { response: BatchTestModel, code ->
                handleNextTestSetSuccess(
                    shouldAbortFetch,
                    testList,
                    searchQuery,
                    paginationParams,
                    response,
                    code
                )
            },
            onFailure = { throwable: Throwable?, code ->
                handleNextTestSetError(
                    shouldAbortFetch,
                    throwable,
                    code
                )
            }
        )
    }

    /**
     * Both fetch paths use this request. The default page size of 20 matches the threshold in
     * updatePagination. Tutors send no student id, and other users send the id the parent is
     * currently viewing. Work subscribes on the io scheduler and observes on the ui scheduler,
     * where the handlers set LiveData values, and each subscription is added to
     * compositeDisposable.
     */
    private fun requestBatchTests(
        batchCode: String?,
        searchQuery: String? = null,
        offset: Int = 0,
        limit: Int = 20,
        onSuccess: (response: BatchTestModel, batchCode: String?) -> Unit,
        onFailure: (throwable: Throwable?, batchCode: String?) -> Unit
    ) {
        compositeDisposable.add(
            dataManager
                .getBatchTests(
                    dataManager.accessToken,
                    batchCode,
                    if (isCurrentUserTutor()) null else dataManager.parentCurrentViewingStudentId,
                    searchQuery,
                    limit,
                    offset
                )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onSuccess(it, batchCode) }, { onFailure(it, batchCode) })
        )
    }

    /**
     * Marks search replies still in flight as stale and returns the search params to hasMore true.
     */
    fun resetNextTestSetPagination() {
        // mark abort fetch
        shouldAbortFetch = true
        nextTestSetPaginationParams.resetPaginationParams(hasMore = true)
    }

    /**
     * Each call cancels the pending debounce, so only a query left unchanged for 500 ms starts a
     * fetch. Clearing the abort flag here means that replies from earlier searches are no longer
     * filtered.
     */
    fun searchTests(batchCode: String?, searchQuery: String) {
        // cancel job, if any
        searchJob?.cancel()

        // set abort var to false
        shouldAbortFetch = false

        // start new search job
        searchJob = viewModelScope.launch(Dispatchers.Main) {
            // debounce rapid query changes
            delay(500L)
            // Blank queries fetch nothing. The search params are reset before each fetch, so every
            // new query starts over.
            if (this.isActive && !searchQuery.isBlank()) {
                nextTestSetPaginationParams.resetPaginationParams(hasMore = true)
                fetchNextTestSet(
                    batchCode = batchCode,
                    searchQuery = searchQuery,
                    shouldAbortFetch = { shouldAbortFetch }
                )
            }
        }
    }

    /**
     * Adds a header before each run of tests sharing a testDateType. For example, types A, A, B
     * with no prev give header A, A, A, header B, B, and with a prev content row of type A the
     * leading header is skipped. A non-null prev must be a TestListContentModel. Empty input gives
     * no rows, not even a header.
     */
    fun buildTestItems(prev: TestListItem? = null, newDataSet: List<TestBaseModel>): List<TestListItem> {
        if (newDataSet.isEmpty()) return emptyList()

        val testList: MutableList<TestListItem> = mutableListOf()
        val firstTest = newDataSet.first()

        if (prev == null || (prev as TestListContentModel).data.testDateType != firstTest.testDateType) {
            testList.add(TestListHeaderModel(firstTest.testDateType))
        }

        var cachedDateType = firstTest.testDateType

        newDataSet.forEach {
            if (cachedDateType == it.testDateType) {
                testList.add(TestListContentModel(it))
            } else {
                cachedDateType = it.testDateType
                testList.add(TestListHeaderModel(it.testDateType))
                testList.add(TestListContentModel(it))
            }
        }

        return testList
    }

    private fun updatePagination(
        params: TestListPaginationParams,
        newDataSet: List<TestBaseModel>
    ) {
        // Fewer than 20 items means the last page was reached. The offset grows by the tests
        // received, not by rows built, so headers do not shift it.
        params.hasMore = newDataSet.isNotEmpty() && newDataSet.size >= 20
        params.offset = params.offset + newDataSet.size
    }

    /**
     * Repeats the call that failed, identified by its tag, using the argument saved in the bundle,
     * and other tags are ignored. When no batch code was saved, nothing runs because let needs a
     * non-null value.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, apiTag: String?) {
        when (apiTag) {
            "Batch_Tests_API" -> {
                bundle?.getString("param_batch_code")?.let {
                    fetchBatchTests(it)
                }
            }

            "TEST_LINK_API" -> {
                val test = bundle?.getParcelable<TestBaseModel>("PARAM_BATCH_TEST")
                test?.let { fetchTestLink(test = it) }
            }
        }
    }

    /**
     * This and the remaining overrides forward to the base view.
     */
    override fun doRetry(bundle: Bundle?, apiTag: String?) {
        base.doRetry(bundle, apiTag)
    }

    override fun getHelpVideo() = base.getHelpVideo()

    override fun getOrganizationData(): OrganizationDetails? {
        return base.getOrganizationData()
    }

    override fun handleError(throwable: RetrofitException?, arguments: Bundle?, apiTag: String?) {
        base.handleError(throwable, arguments, apiTag)
    }

    override fun isCurrentUserStudent(): Boolean {
        return base.isCurrentUserStudent()
    }

    override fun isCurrentUserTutor(): Boolean {
        return base.isCurrentUserTutor()
    }

    override fun getPermissionEnums(vararg permissions: String): Array<out PermissionType?> {
        return base.getPermissionEnums(*permissions)
    }

    override fun getOrgDetails(shouldStoreInPrefs: Boolean) {
        base.getOrgDetails(shouldStoreInPrefs)
    }

    /**
     * Compares against the tutor id held by dataManager.
     */
    fun isTutorId(itemTutorId: Int): Boolean {
        return itemTutorId == dataManager.tutorId
    }

    /**
     * Publishes loading, then the link paired with the test that asked for it. On failure, the
     * test goes into a bundle under "TEST_LINK_API" so that onAuthTokenRefresh can request it
     * again.
     */
    fun fetchTestLink(test: TestBaseModel) {
        testLinkData.value = Resource.loading()

        compositeDisposable.add(
            dataManager
                .getStudentTestLink(
                    dataManager.accessToken,
                    test.batchTestId
                )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { testLinkModel ->
                        testLinkData.value =
                            Resource.success(TestLinkFetched(testLinkModel.testLink, test))
                    },
                    {
                        val arguments = Bundle().apply {
                            putParcelable("PARAM_BATCH_TEST", test)
                        }
                        handleError((it as? RetrofitException), arguments, "TEST_LINK_API")
                        testLinkData.value = Resource.error(null)
                    }
                )
        )
    }
}
