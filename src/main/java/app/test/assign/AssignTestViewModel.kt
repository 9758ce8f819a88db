package app.test.assign

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.tests.TestSections
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import java.util.Locale
import javax.inject.Inject

class AssignTestViewModel @Inject constructor(val dataManager: DataManager,
                                              private val compositeDisposable: CompositeDisposable,
                                              private val schedulerProvider: SchedulerProvider,
                                              private val base: BaseView) : ViewModel(), BaseView4 by base {

    init {
        // Runs before the LiveData fields and user fields below are initialised, because Kotlin
        // runs initialisers in declaration order, so anything base does with this ViewModel inside
        // attachViewModel sees those fields still unset. The BaseView4 members used later, such as
        // handleError and isDiyOrg, are delegated to this same base.
        base.attachViewModel(this)
    }

    /**
     * Each request type has its own LiveData; each is set to loading first, then to success or
     * error, and carries Any, so observers must cast the success payload themselves.
     */
    private val assignTestLiveData = MutableLiveData<Resource<Any>>()
    private val practiceTestLiveData = MutableLiveData<Resource<Any>>()
    private val subjectsLiveData = MutableLiveData<Resource<Any>>()
    private val batchSettingsLiveData = MutableLiveData<Resource<Any>>()

    // Sections of the last failed assign request, reused when it is repeated after a token refresh.
    private var retryAssignSections: ArrayList<TestSections>? = null

    /**
     * Read once at construction, so a later change of user in DataManager is not reflected here.
     */
    val currentUserId: Int = dataManager.getCurrentUserId()
    val currentUserName: String = dataManager.getCurrentUserName()

    /**
     * The request runs on the io scheduler and its result is delivered on the ui scheduler, so the
     * LiveData values are set from the ui scheduler.
     */
    fun fetchBatchSettings(batchId: String) {
        batchSettingsLiveData.value = Resource.loading()
        val observable = dataManager
            .getBatchSettings(dataManager.getAccessToken(), batchId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

        compositeDisposable.add(
            observable
                .subscribe(
                    { batchSettingsModel ->
                        batchSettingsLiveData.value = Resource.success(batchSettingsModel.batchSettings)
                    },
                    { ex ->
                        val exception = ex as? RetrofitException
                        exception?.let {
                            // Passes a null bundle and an empty name; onAuthTokenRefresh returns
                            // at once on null data, so nothing is re-sent from there for this
                            // call.
                            handleError(exception, null, "")
                        }
                        // A throwable that is not a RetrofitException skips handleError and yields
                        // an Error with a null message.
                        batchSettingsLiveData.value = Resource.error(Error(exception?.errorMessage))
                    }
                ))
    }

    fun assignTest(
        testModel: TestBaseModel?,
        sections: ArrayList<TestSections>?,
        maxMarks: Int
    ) {
        assignTestLiveData.value = Resource.loading()

        // DIY organisations send non-practice tests through the V2 call with sections and marks.
        // Every other case, including a practice test in a DIY organisation, uses the older call
        // with no sections and totalMarks -1, so buildAssignTestParams leaves totalMarks out.
        val observable = when {
            isDiyOrg() && testModel?.testType != AppConstants.TestType.Practice.value -> {
                dataManager
                    .assignTestToStudentsV2(dataManager.getAccessToken(), buildAssignTestParams(testModel, sections, maxMarks))
            }
            else -> {
                dataManager
                    .assignTestToStudents(dataManager.getAccessToken(), buildAssignTestParams(testModel, null, totalMarks = -1))
            }
        }

        compositeDisposable.add(
            observable
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ createTestOkModel ->
                    val test = testModel?.clone() as TestBaseModel
                    createTestOkModel.createTest?.let { test.batchTestId = it.batchTestId }
                    // The success payload is a Pair of the updated test and the shareability data,
                    // which may be null.
                    assignTestLiveData.value = Resource.success(
                        Pair(
                            test, createTestOkModel.createTest?.appShareabilityData
                        )
                    )
                }, { ex ->
                    val exception = ex as? RetrofitException
                    // These bundle keys must match the ones onAuthTokenRefresh reads for
                    // "Assign_Test_API".
                    val params = Bundle()
                    params.putParcelable("param_test", testModel)
                    params.putInt("param_max_marks", maxMarks)
                    // Sections are kept in a field, not in the bundle, so only the latest failed
                    // attempt's sections survive; a second failure overwrites them.
                    retryAssignSections = sections
                    exception?.let {
                        handleError(exception, params, "Assign_Test_API")
                    }
                    assignTestLiveData.value = Resource.error(Error(exception?.errorMessage))
                }))
    }

    fun createPracticeTest(
        urlList: ArrayList<Attachment>?,
        testModel: TestBaseModel?,
        correctMark: Double?,
        incorrectMark: Double?,
        maxMarks: Double?,
        numberOfQuestions: Int
    ) {

        practiceTestLiveData.value = Resource.loading()
        // The practice-test request body comes from buildPracticeTestParams, which sends no test
        // type and no sections.
        val observable = dataManager.createPracticeTestToStudents(
            dataManager.getAccessToken(),
            buildPracticeTestParams(
                urlList, testModel, correctMark, incorrectMark, maxMarks, numberOfQuestions
            )
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

        compositeDisposable.add(
            observable
                .subscribe(
                    { (_, data) ->
                        practiceTestLiveData.value = Resource.success(data?.webViewUrl)
                    },
                    { ex ->
                        val exception = ex as? RetrofitException
                        // An empty bundle is sent, and onAuthTokenRefresh has no branch for
                        // "UPDATE_PRACTICE_TEST_API", so this request is not repeated from there.
                        val bundle = Bundle()
                        exception?.let {
                            handleError(
                                exception,
                                bundle,
                                "UPDATE_PRACTICE_TEST_API"
                            )
                        }
                        practiceTestLiveData.value = Resource.error(Error(exception?.errorMessage))
                    }
                )
        )
    }

    fun fetchTutorSubjects(batchId: Int, page: Int) {
        subjectsLiveData.value = Resource.loading()
        val observable =
            dataManager.fetchTutorSubjects(dataManager.getAccessToken(), page, batchId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())

        compositeDisposable.add(
            observable.subscribe(
                { createTestOkModel ->
                    subjectsLiveData.value = Resource.success(createTestOkModel.data.list)
                },
                { ex ->
                    val exception = ex as? RetrofitException
                    val bundle = Bundle()
                    // onAuthTokenRefresh reads these keys back with -1 as the default.
                    bundle.putInt("PARAM_BATCH_ID", batchId)
                    bundle.putInt("PARAM_PAGE", page)
                    exception?.let {
                        handleError(
                            exception,
                            bundle,
                            "FETCH_SUBJECTS_API"
                        )
                    }
                    subjectsLiveData.value = Resource.error(Error(exception?.errorMessage))
                }
            )
        )
    }

    // Repeats the failed request once the auth token has been refreshed
    override fun onAuthTokenRefresh(data: Bundle?, apiName: String?) {
        // Covers fetchBatchSettings, which passes no bundle.
        if (data == null)
            return
        // An apiName with no matching branch is ignored.
        when (apiName) {
            "Assign_Test_API" -> {
                val test = data.getParcelable<TestBaseModel>("param_test")
                test?.let {
                    // A retry after token refresh passes the sections and marks of the failed
                    // attempt, so the re-sent request matches the original.
                    assignTest(test, retryAssignSections, data.getInt("param_max_marks", -1))
                }
            }

            "FETCH_SUBJECTS_API" -> {
                val batchId = data.getInt("PARAM_BATCH_ID", -1)
                // The retry asks for the page that originally failed.
                fetchTutorSubjects(batchId, data.getInt("PARAM_PAGE", -1))
            }
        }
    }

    /**
     * Each getter exposes its MutableLiveData as read-only LiveData.
     */
    fun getBatchSettingsDataSource(): LiveData<Resource<Any>> = batchSettingsLiveData

    fun getAssignTestDataSource(): LiveData<Resource<Any>> = assignTestLiveData

    fun getPracticeTestDataSource(): LiveData<Resource<Any>> = practiceTestLiveData

    fun getSubjectsDataSource(): LiveData<Resource<Any>> = subjectsLiveData

    /**
     * Hands the string, the zone from DateUtils2.getZone() and the "yyyy-MM-dd HH:mm:ss" pattern
     * to DateUtils2.format and returns that result unchanged. A null result makes addProperty
     * write a JSON null.
     */
    private fun formatDateTime(dateTime: String): String? {
        val dateTimeFormatter = DateUtils2
        val dateTimeUtc = dateTimeFormatter.format(
            dateTime,
            dateTimeFormatter.getZone(),
            "yyyy-MM-dd HH:mm:ss"
        )
        return dateTimeUtc
    }

    /**
     * Ids are sent as strings: [3, 17] becomes ["3","17"]. A null list gives an empty array, so
     * the key is still sent.
     */
    private fun toJsonIdArray(ids: List<Int>?) = JsonArray().apply {
        ids?.forEach { add(it.toString()) }
    }

    /**
     * Unlike toJsonIdArray, a null list gives null here, so buildPracticeTestParams leaves the key
     * out instead of sending an empty array.
     */
    private fun toJsonIdArraySafe(ids: List<Int>?) = try {
        if (ids != null) JsonArray().apply {
            ids.forEach { add(it.toString()) }
        } else null
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    private fun buildPracticeTestParams(
        urlList: List<Attachment>?,
        testModel: TestBaseModel?,
        correctMark: Double?,
        incorrectMark: Double?,
        maxMarks: Double?,
        numberOfQuestions: Int?
    ): JsonObject {
        // Gson's addProperty writes JSON null for null values, so batchId, marks and the other
        // nullable fields are always present, possibly as null.
        return JsonObject().apply {
            addProperty("batchId", testModel?.batchId)
            addProperty("isAllSelected", testModel?.isAllSelected)
            addProperty("totalQuestions", numberOfQuestions)
            addProperty("correctMarks", correctMark)
            addProperty("incorrectMarks", incorrectMark)
            addProperty("maxMarks", maxMarks)
            if (isDiyOrg()) {
                // isDiyBatch is added only for DIY organisations; otherwise the key is absent.
                addProperty("isDiyBatch", AppConstants.YesNoFlag.YES.value)
            }
            toJsonIdArraySafe(testModel?.selectedIds)?.let { add("selectedIdArray", it) }
            toJsonIdArraySafe(testModel?.unselectedIds)?.let { add("unselectedIdArray", it) }
            // attachments is always sent, as an empty array when urlList is null.
            add("attachments", JsonArray().apply {
                urlList?.forEach {
                    add(JsonObject().apply {
                        addProperty("attachment", it.url)
                        addProperty("fileName", it.fileName)
                        addProperty("type", it.format)
                    })
                }
            })
        }
    }

    private fun buildAssignTestParams(
        testModel: TestBaseModel?,
        sections: ArrayList<TestSections>?,
        totalMarks: Int
    ): JsonObject {
        val jsonObject = JsonObject()
        // Any type other than Online, practice included, is sent as the lower-cased toString() of
        // the Offline constant.
        val testType = if (testModel?.testType == AppConstants.TestType.Online.value)
            AppConstants.TestType.Online.toString().lowercase(Locale.getDefault())
        else AppConstants.TestType.Offline.toString().lowercase(Locale.getDefault())
        jsonObject.addProperty("testType", testType)
        val cmsTestId = testModel?.cmsTestId
        // A DIY organisation with a non-empty cmsTestId sends cmsTestId and isDiyBatch and skips
        // testId, even for an online test. Only online tests outside that case send batchTestId as
        // testId.
        if (isDiyOrg() && !cmsTestId.isNullOrEmpty()) {
            jsonObject.addProperty("cmsTestId", testModel?.cmsTestId)
            jsonObject.addProperty("isDiyBatch", AppConstants.YesNoFlag.YES.value)
        } else if (testModel?.testType == AppConstants.TestType.Online.value) {
            jsonObject.addProperty("testId", testModel.batchTestId)
        }

        jsonObject.addProperty("batchCode", testModel?.batchCode)
        // Offline tests send their name. Only online tests of type CLP_CMS or TB_CMS send start
        // time, attempt count and result visibility time; other online types send none of these.
        if (testModel?.testType == AppConstants.TestType.Offline.value) {
            jsonObject.addProperty("testName", testModel.testName)
        } else if (testModel?.onlineTestType in listOf(
                AppConstants.OnlineTestType.CLP_CMS.value,
                AppConstants.OnlineTestType.TB_CMS.value
            )
        ) {
            jsonObject.addProperty(
                "startTestTime",
                testModel?.startTime?.let { formatDateTime(it) }
            )
            jsonObject.addProperty("numberOfAttempts", testModel?.numberOfAttempts)
            jsonObject.addProperty(
                "resultVisibilityTime",
                testModel?.resultTime?.let { formatDateTime(it) }
            )
        }

        jsonObject.addProperty("isResultVisible", testModel?.resultCheck)
        jsonObject.addProperty("isAllSelected", testModel?.isAllSelected)
        // Each id array is added inside its own runCatching, so a failure in one only prints a
        // stack trace and does not stop the second array or the rest of the body.
        runCatching {
            jsonObject.add(
                "selectedIdArray",
                toJsonIdArray(testModel?.selectedIds)
            )
        }.onFailure { it.printStackTrace() }

        runCatching {
            jsonObject.add(
                "unselectedIdArray",
                toJsonIdArray(testModel?.unselectedIds)
            )
        }.onFailure { it.printStackTrace() }

        // Online tests use endTime as testTime, while every other type uses startTime, which gives
        // null when it is missing.
        val testDate = if (testModel?.testType == AppConstants.TestType.Online.value)
            formatDateTime(testModel.endTime) else testModel?.startTime?.let { formatDateTime(it) }
        jsonObject.addProperty("testTime", testDate)
        // A null testModel is sent as 0, the same as sendSMS false.
        jsonObject.addProperty(
            "sendSMS",
            if (testModel != null && testModel.sendSMS) 1 else 0
        )

        jsonObject.addProperty("isResultViaSms", testModel?.resultSMS)
        // A null or empty sections list leaves the "sections" key out.
        if (!sections.isNullOrEmpty()) {
            val sectionArray = JsonArray()
            for (section in sections) {
                val sectionData = JsonObject()
                sectionData.addProperty("marks", section.maxMarks)
                sectionData.addProperty("name", section.sectionName)
                sectionArray.add(sectionData)
            }
            jsonObject.add("sections", sectionArray)
        }
        // YES needs a non-null sections list and an offline test, so an empty but non-null list
        // still sends YES while "sections" is omitted. The older assign call passes null sections
        // and therefore always sends NO.
        jsonObject.addProperty(
            "isSectionEnabled",
            if (sections != null && testModel?.testType == AppConstants.TestType.Offline.value) AppConstants.YesNoFlag.YES.value
            else AppConstants.YesNoFlag.NO.value
        )

        // -1 is the marker for "omit"; assignTest passes it on the older call, so totalMarks is
        // sent only by the V2 call.
        if (totalMarks != -1) jsonObject.addProperty("totalMarks", totalMarks)
        return jsonObject
    }

    companion object
}
