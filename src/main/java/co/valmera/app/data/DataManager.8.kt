package co.valmera.app.data

import co.valmera.app.data.db.chat.MessageAttachmentHelper
import co.valmera.app.data.db.offlinePlayer.ContentHelper
import co.valmera.app.data.db.offlinePlayer.ContentItem
import co.valmera.app.data.model.antmedia.TrialClassDeeplinkResponseModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.batch.list.TotalBatchesModel
import co.valmera.app.data.model.chatV2.ConversationModelV2
import co.valmera.app.data.model.chatV2.TutorListResponseModel
import co.valmera.app.data.model.cms.test.TestInstructionsResponse
import co.valmera.app.data.model.editProfile.TermsAndConditionResponseModel
import co.valmera.app.data.model.enquiry.GetTutorResponse
import co.valmera.app.data.model.hms.responseModel.HmsStreamUrlResponse
import co.valmera.app.data.model.hms.responseModel.HybridSessionStudentCount
import co.valmera.app.data.model.homework.HomeworkListModel
import co.valmera.app.data.model.kycSurvey.SurveyResponseModel
import co.valmera.app.data.model.leaderboard.LeaderboardResponse
import co.valmera.app.data.model.login_signup_otp.TermsAndConditionsDataModel
import co.valmera.app.data.model.payments.TutorBankDetailsModel
import co.valmera.app.data.model.payments.settings.FeeSettingsModel
import co.valmera.app.data.model.payments.structure.FeeStructureModel
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel
import co.valmera.app.data.model.resources.YoutubeItemModel
import co.valmera.app.data.model.signups.MaskedUserResponseModel
import co.valmera.app.data.model.studentlist.StudentsArrayModel
import co.valmera.app.data.model.tests.TopicsModel
import co.valmera.app.data.model.tests.stats.BatchStatsModel
import co.valmera.app.data.model.timetable.TimetableEventModel
import co.valmera.app.data.model.tutorStudentdetails.StudentDetailsModel
import co.valmera.app.data.model.tutordashboard.TutorDashboardModel
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.data.model.videostore.overview.live.UpcomingListResponseModel
import co.valmera.app.data.model.videostore.storetabs.TabsListModel
import co.valmera.app.data.model.wallet.WalletBalanceResponseModel
import co.valmera.app.data.model.wallet.WalletOrderStatusModel
import co.valmera.app.data.model.wallet.WalletTransactionsResponseModel
import co.valmera.app.data.network.ApiHelper
import co.valmera.app.data.prefs.PreferencesHelper
import com.google.gson.j_2
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

// Forwards network calls to the API helper and preference, attachment and content calls to their helpers.
abstract class DataManager(
        private val preferencesHelper: PreferencesHelper,
        private val apiHelper: ApiHelper,
        private val messageAttachmentHelper: MessageAttachmentHelper,
        private val contentHelper: ContentHelper
) : PreferencesHelper, ApiHelper, MessageAttachmentHelper, ContentHelper {

    @GET("/fees/summary?type=unpaid")
    override fun getUnpaidSummary(@Header("x-access-token") accessToken: String?, @Query("search") search: String?, @Query("startDate") startDate: String?,
                                  @Query("endDate") endDate: String?, @Query("tutorId") tutorId: Int?, @Query("batchIds") batchIds: String?): Observable<UnpaidSummaryModel> {
        return apiHelper.getUnpaidSummary(accessToken, search, startDate, endDate, tutorId, batchIds)
    }

    /**
     * Same route as the unpaid summary but with type=upcoming; the fixed type value is the only
     * thing separating the two requests. Null filters are omitted from the query, as in the unpaid
     * call.
     */
    @GET("/fees/summary?type=upcoming")
    override fun getUpcomingSummary(@Header("x-access-token") accessToken: String?, @Query("search") search: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?,
                                    @Query("tutorId") tutorId: Int?, @Query("batchIds") batchIds: String?): Observable<UpcomingSummaryModel> {
        return apiHelper.getUpcomingSummary(accessToken, search, startDate, endDate, tutorId, batchIds)
    }

    @GET("students/{studentId}/batches/{batchCode}/details")
    override fun getTutorStudentDetails(@Header("x-access-token") accessToken: String?, @Path("studentId") studentId: Int, @Path("batchCode") batchCode: String?): Observable<StudentDetailsModel> {
        return apiHelper.getTutorStudentDetails(accessToken, studentId, batchCode)
    }

    /**
     * This route has no leading slash, unlike the tutor-side summaries, so it sits under the base
     * URL's path. studentId is a nullable query value; passing null drops it from the request.
     */
    @GET("students/fees/summary?type=unpaid")
    override fun getStudentUnpaidSummary(@Header("x-access-token") accessToken: String?, @Query("search") search: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?,
                                         @Query("studentId") studentId: Int?): Observable<UnpaidSummaryModel> {
        return apiHelper.getStudentUnpaidSummary(accessToken, search, startDate, endDate, studentId)
    }

    @GET("students/fees/summary?type=upcoming")
    override fun getStudentUpcomingSummary(@Header("x-access-token") accessToken: String?, @Query("search") search: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?,
                                           @Query("studentId") studentId: Int?): Observable<UpcomingSummaryModel> {
        return apiHelper.getStudentUpcomingSummary(accessToken, search, startDate, endDate, studentId)
    }

    @GET("tutors/dashboard")
    override fun getTutorDashboardDetails(@Header("x-access-token") accessToken: String?): Observable<TutorDashboardModel> {
        return apiHelper.getTutorDashboardDetails(accessToken)
    }

    /**
     * Both this call and getSubjects return GetTutorResponse, so callers read the same model shape
     * from two different routes.
     */
    @GET("/v2/tutors/get")
    override fun getTutors(@Header("x-access-token") accessToken: String?): Observable<GetTutorResponse> {
        return apiHelper.getTutors(accessToken)
    }

    @GET("/v2/enquiries/subjects")
    override fun getSubjects(@Header("x-access-token") accessToken: String?): Observable<GetTutorResponse> {
        return apiHelper.getSubjects(accessToken)
    }

    /**
     * limit and offset are non-null Ints and are always sent. Paging works by offset, for example
     * limit 20 with offset 40 asks for the third page.
     */
    @GET("/v2/course/content/leaderboard/{contentId}")
    override fun getSubjectiveTestLeaderboard(@Header("x-access-token") accessToken: String?, @Path("contentId") contentId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("courseId") courseId: Int): Observable<LeaderboardResponse> {
        return apiHelper.getSubjectiveTestLeaderboard(accessToken, contentId, limit, offset, courseId)
    }

    override fun getSubscriberData(): String {
        return preferencesHelper.getSubscriberData()
    }

    @GET("/survey/{surveyId}/start")
    override fun getSurveyData(@Header("x-access-token") accessToken: String?, @Path("surveyId") surveyId: String?): Observable<SurveyResponseModel>? {
        return apiHelper.getSurveyData(accessToken, surveyId)
    }

    /**
     * As a suspend call returning Response, a non-2xx HTTP status comes back as a Response with
     * isSuccessful false instead of throwing. I/O failures still throw, so callers check the
     * status and catch exceptions.
     */
    @GET("v2/course/tb/subscribed-test/tb-access")
    override suspend fun getTBTestAccess(@Header("x-access-token") accessToken: String?, @Query("testId") testId: String?, @Query("courseId") courseId: Int?, @Query("contentId") contentId: Int?): Response<BaseResponseModel> {
        return apiHelper.getTBTestAccess(accessToken, testId, courseId, contentId)
    }

    @GET("v2/course/coursesTabList")
    override fun getTabs(@Header("x-access-token") accessToken: String?): Observable<TabsListModel> {
        return apiHelper.getTabs(accessToken)
    }

    @GET("v3/users/bank/tnc")
    override fun getTermsAndCondition(@Header("x-access-token") accessToken: String?): Observable<TermsAndConditionResponseModel> {
        return apiHelper.getTermsAndCondition(accessToken)
    }

    @GET("wl/v1/termsAndCondition")
    override suspend fun getTermsAndConditionsData(@Header("x-access-token") accessToken: String?): Response<TermsAndConditionsDataModel> {
        return apiHelper.getTermsAndConditionsData(accessToken)
    }

    /**
     * The token goes in x-cms-access-token rather than x-access-token, so a regular access token
     * passed here goes out in a different header. A null testId is rejected by Retrofit when
     * building the path.
     */
    @GET("test/{testId}/instructions")
    override fun getTestInstructions(@Header("x-cms-access-token") cmsAccessToken: String?, @Path("testId") testId: String?): Observable<TestInstructionsResponse>? {
        return apiHelper.getTestInstructions(cmsAccessToken, testId)
    }

    /**
     * The sort field is sent as sortBy here, while getTestStatsV2 sends the same argument as
     * sortByName. Keep each key matched to its own route. A Boolean sortType is written into the
     * query as "true" or "false".
     */
    @GET("v3/batch/tests/stats/{batchTestId}")
    @Headers("Content-Type: application/json")
    override fun getTestStats(@Header("x-access-token") accessToken: String?, @Path("batchTestId") testId: Int?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("sortBy") sortByName: String?, @Query("sortType") sortType: Boolean?): Observable<BatchStatsModel> {
        return apiHelper.getTestStats(accessToken, testId, limit, offset, sortByName, sortType)
    }

    @GET("v2/batches/tests/students/{batchCode}/{batchTestId}")
    override fun getStudentsForEditTest(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchCode: String?, @Path("batchTestId") testId: Int?): Observable<StudentsArrayModel> {
        return apiHelper.getStudentsForEditTest(accessToken, batchCode, testId)
    }

    /**
     * This route sends the same arguments as getTestStats, but under the wl/v1 prefix and with the
     * key sortByName.
     */
    @GET("wl/v1/batches/tests/stats/{batchTestId}")
    override fun getTestStatsV2(@Header("x-access-token") accessToken: String?, @Path("batchTestId") testId: Int?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("sortByName") sortByName: String?, @Query("sortType") sortType: Boolean?): Observable<BatchStatsModel> {
        return apiHelper.getTestStatsV2(accessToken, testId, limit, offset, sortByName, sortType)
    }

    @GET("tests/chapters/{chapterId}/batchId/{batchId}")
    @Headers("Content-Type: application/json")
    override fun getTestsOnline(@Header("x-access-token") accessToken: String?, @Path("chapterId") chapterId: Int, @Path("batchId") batchId: Int): Observable<TopicsModel>? {
        return apiHelper.getTestsOnline(accessToken, chapterId, batchId)
    }

    /**
     * limit, offset and myClasses are non-null and always sent. date, studentId, search and filter
     * are dropped from the query when null.
     */
    @GET("v2/events")
    override fun getTimeTableEventsApiCall(@Header("x-access-token") accessToken: String?, @Query("date") timestamp: String?, @Query("studentId") studentId: Int?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?, @Query("filter") filter: String?, @Query("myClasses") myClasses: Int): Observable<TimetableEventModel>? {
        return apiHelper.getTimeTableEventsApiCall(accessToken, timestamp, studentId, limit, offset, search, filter, myClasses)
    }

    override fun getToShowInfoHint(): Boolean {
        return preferencesHelper.getToShowInfoHint()
    }

    override fun getTokenExpiryTime(): String {
        return preferencesHelper.getTokenExpiryTime()
    }

    override fun getTooltipCount(): Int {
        return preferencesHelper.getTooltipCount()
    }

    override fun getTooltipStartDate(): String {
        return preferencesHelper.getTooltipStartDate()
    }

    /**
     * This shares the v2/batches/details route with the caretaker variant; the only difference is
     * that this one sends no tutorId.
     */
    @GET("v2/batches/details")
    override fun getTotalBatchesWithLimitedStudents(@Header("x-access-token") accessToken: String?, @Query("batchType") batchCountType: Int?): Observable<TotalBatchesModel> {
        return apiHelper.getTotalBatchesWithLimitedStudents(accessToken, batchCountType)
    }

    /**
     * Same route as above with an extra tutorId query. If tutorId is null the request is identical
     * to getTotalBatchesWithLimitedStudents.
     */
    @GET("v2/batches/details")
    override fun getTotalBatchesWithLimitedStudentsCaretaker(@Header("x-access-token") accessToken: String?, @Query("tutorId") tutorId: String?, @Query("batchType") batchCountType: Int?): Observable<TotalBatchesModel> {
        return apiHelper.getTotalBatchesWithLimitedStudentsCaretaker(accessToken, tutorId, batchCountType)
    }

    override fun getTotalFreeStudyMaterialCount(): Int {
        return preferencesHelper.getTotalFreeStudyMaterialCount()
    }

    override fun getTotalSignedUp(): Int {
        return preferencesHelper.getTotalSignedUp()
    }

    override fun getTotalStudents(): String {
        return preferencesHelper.getTotalStudents()
    }

    @GET("v2/live/student/existing/{sessionId}")
    override fun getTrialClassDeeplinkModel(@Header("x-access-token") accessToken: String?, @Path("sessionId") liveSessionId: Int): Observable<TrialClassDeeplinkResponseModel> {
        return apiHelper.getTrialClassDeeplinkModel(accessToken, liveSessionId)
    }

    @GET("payments/accounts")
    override fun getTutorBankDetails(@Header("x-access-token") accessToken: String?): Observable<TutorBankDetailsModel> {
        return apiHelper.getTutorBankDetails(accessToken)
    }

    @GET("/fees/settings")
    override fun getTutorFeeSettings(@Header("x-access-token") accessToken: String?, @Query("tutorId") tutorId: Int?): Observable<FeeSettingsModel> {
        return apiHelper.getTutorFeeSettings(accessToken, tutorId)
    }

    /**
     * batchId is a non-null Int in the path. search and sortBy are left out of the query when
     * null.
     */
    @GET("v3/{batchId}/homeworks")
    override fun getTutorHomeworkList(@Header("x-access-token") accessToken: String?, @Path("batchId") batchId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?, @Query("sortBy") sortBy: String?): Observable<HomeworkListModel> {
        return apiHelper.getTutorHomeworkList(accessToken, batchId, limit, offset, search, sortBy)
    }

    override fun getTutorId(): Int {
        return preferencesHelper.getTutorId()
    }

    /**
     * The path fixes type=chats and takes no other parameters beyond the header.
     */
    @GET("v3/careTaker/tutors?type=chats")
    override fun getTutorListChat(@Header("x-access-token") accessToken: String?): Observable<TutorListResponseModel>? {
        return apiHelper.getTutorListChat(accessToken)
    }

    /**
     * This is the only premium getter that is nullable, so callers must handle a missing expiry.
     */
    override fun getTutorPremiumExpiry(): Long? {
        return preferencesHelper.getTutorPremiumExpiry()
    }

    override fun getTutorPremiumStatus(): Int {
        return preferencesHelper.getTutorPremiumStatus()
    }

    override fun getTutorPremiumType(): String {
        return preferencesHelper.getTutorPremiumType()
    }

    @GET("/fees/structure")
    override fun getTutorStructures(@Header("x-access-token") accessToken: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("tutorId") tutorId: Int?): Observable<FeeStructureModel> {
        return apiHelper.getTutorStructures(accessToken, limit, offset, tutorId)
    }

    override fun getTutorTaxValue(): Float {
        return preferencesHelper.getTutorTaxValue()
    }

    override fun getTutorUpgradeToPro(): String {
        return preferencesHelper.getTutorUpgradeToPro()
    }

    @GET("wl/v1/users/{userId}")
    override fun getUnMaskedDetail(@Header("x-access-token") accessToken: String?, @Path("userId") userId: Int?): Observable<MaskedUserResponseModel> {
        return apiHelper.getUnMaskedDetail(accessToken, userId)
    }

    /**
     * filterId, tutorId and userId are optional filters that are omitted when null. limit and
     * offset are always sent.
     */
    @GET("v2/chats/conversationList/get")
    override fun getUnRepliedConversationList(@Header("x-access-token") accessToken: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("filterId") filterId: Int?, @Query("tutorId") tutorId: Int?, @Query("userId") userId: Int?): Observable<ConversationModelV2>? {
        return apiHelper.getUnRepliedConversationList(accessToken, limit, offset, filterId, tutorId, userId)
    }

    /**
     * The myClasses argument is sent under the key facultyClasses, and it is omitted when null.
     */
    @GET("v2/course/live/upcoming")
    override fun getUpcomingClassesList(@Header("x-access-token") accessToken: String?, @Query("courseId") courseId: Int, @Query("facultyClasses") myClasses: Int?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<UpcomingListResponseModel> {
        return apiHelper.getUpcomingClassesList(accessToken, courseId, myClasses, limit, offset)
    }

    override fun getUserCreatedDate(): String {
        return preferencesHelper.getUserCreatedDate()
    }

    override fun getUserLastUsedEmail(): String {
        return preferencesHelper.getUserLastUsedEmail()
    }

    override fun getUserLastUsedMobileNumber(): String {
        return preferencesHelper.getUserLastUsedMobileNumber()
    }

    override fun getUserSettingsForEmail(): Int {
        return preferencesHelper.getUserSettingsForEmail()
    }

    override fun getUserSettingsForNotifications(): Int {
        return preferencesHelper.getUserSettingsForNotifications()
    }

    override fun getUserSettingsForSms(): Int {
        return preferencesHelper.getUserSettingsForSms()
    }

    override fun getUtmData(): UtmModel {
        return preferencesHelper.getUtmData()
    }

    override fun getUtmParamSentOnSignup(): Boolean {
        return preferencesHelper.getUtmParamSentOnSignup()
    }

    override fun getUtmRefer(): String {
        return preferencesHelper.getUtmRefer()
    }

    override fun getVersionForUpdateUIOnHomeScreen(): String {
        return preferencesHelper.getVersionForUpdateUIOnHomeScreen()
    }

    @GET("https://www.googleapis.com/youtube/v3/videos")
    override fun getVideoMetadata(@Query("id") id: String?, @Query("key") key: String?, @Query("part") part: String?): Observable<YoutubeItemModel> {
        return apiHelper.getVideoMetadata(id, key, part)
    }

    /**
     * The path has no leading slash, so it resolves under the base URL's path rather than the host
     * root.
     */
    @GET("wallet/v1/credits")
    override fun getWalletBalance(@Header("x-access-token") accessToken: String?): Observable<WalletBalanceResponseModel>? {
        return apiHelper.getWalletBalance(accessToken)
    }

    /**
     * A suspend Response call: HTTP errors come back as an unsuccessful Response, and network
     * errors throw.
     */
    @GET("wallet/v1/status/order")
    override suspend fun getWalletOrderStatus(@Header("x-access-token") accessToken: String?, @Query("orderId") orderId: String?): Response<WalletOrderStatusModel> {
        return apiHelper.getWalletOrderStatus(accessToken, orderId)
    }

    /**
     * Null limit, offset or date bounds are each dropped from the query independently.
     */
    @GET("wallet/v1/transactions")
    override fun getWalletTransactions(@Header("x-access-token") accessToken: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?): Observable<WalletTransactionsResponseModel>? {
        return apiHelper.getWalletTransactions(accessToken, limit, offset, startDate, endDate)
    }

    override fun getWebStoreUrl(): String {
        return preferencesHelper.getWebStoreUrl()
    }

    override fun getYourScheduleDotHashMap(): String {
        return preferencesHelper.getYourScheduleDotHashMap()
    }

    override fun getYoutubeHtml(): String {
        return preferencesHelper.getYoutubeHtml()
    }

    override fun getYoutubeKey(): String {
        return preferencesHelper.getYoutubeKey()
    }

    /**
     * Although named get, this is a POST: the j_2 body is serialized as JSON and sent to the
     * server's youtubeCheck route, not to YouTube directly.
     */
    @POST("v2/youtubeCheck")
    override fun getYoutubeVideoMetadata(@Header("x-access-token") accessToken: String?, @Body scanFileProperties: j_2?): Observable<YoutubeItemModel> {
        return apiHelper.getYoutubeVideoMetadata(accessToken, scanFileProperties)
    }

    /**
     * testId goes in the path, while batchTestId and batchIdArray are optional string queries that
     * are omitted when null.
     */
    @GET("/v2/leaderboard/batches/tests/stats/{testId}")
    override fun getleaderBoard(@Header("x-access-token") accessToken: String?, @Path("testId") testId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("batchTestId") batchTestId: String?, @Query("batchIdArray") batchIds: String?): Observable<LeaderboardResponse> {
        return apiHelper.getleaderBoard(accessToken, testId, limit, offset, batchTestId, batchIds)
    }

    /**
     * The request body is a raw j_2 tree, so its field names are not checked at compile time.
     */
    @POST("/v1/100ms/getStreamUrl")
    override suspend fun hmsStreamUrl(@Header("x-access-token") accessToken: String?, @Body hmsTokenRequestBody: j_2?): Response<HmsStreamUrlResponse> {
        return apiHelper.hmsStreamUrl(accessToken, hmsTokenRequestBody)
    }

    /**
     * sessionId is sent under the key liveSessionId and is omitted from the query when null.
     */
    @GET("/v3/live/attendance")
    override suspend fun hybridSessionStudentCount(@Header("x-access-token") accessToken: String?, @Query("liveSessionId") sessionId: String?): Response<HybridSessionStudentCount> {
        return apiHelper.hybridSessionStudentCount(accessToken, sessionId)
    }

    /**
     * A nullable j_2 body; the params are sent as they are built by the caller.
     */
    @POST("v3/users/identityVerify")
    override fun identityVerify(@Header("x-access-token") accessToken: String?, @Body params: j_2?): Observable<BaseResponseModel>? {
        return apiHelper.identityVerify(accessToken, params)
    }

    /**
     * This writes through the attachment helper, keyed by messageId.
     */
    override fun insertAttachmentLocalPath(messageId: String, path: String) {
        messageAttachmentHelper.insertAttachmentLocalPath(messageId, path)
    }

    override fun insertContent(contentItem: ContentItem) {
        contentHelper.insertContent(contentItem)
    }

    /**
     * Sent as a POST with a j_2 body to close the installment alert on the server.
     */
    @POST("v2/course/installment/alert")
    override fun installmentAlertClose(@Header("x-access-token") accessToken: String?, @Body data: j_2?): Observable<BaseResponseModel> {
        return apiHelper.installmentAlertClose(accessToken, data)
    }

    /**
     * Several flags below, such as isActiveSubscriber, isCaretaker and isDiy, are returned as Int
     * rather than Boolean. Compare them against the stored values instead of treating them as true
     * or false.
     */
    override fun isActiveSubscriber(): Int {
        return preferencesHelper.isActiveSubscriber()
    }

    override fun isApkAutoUpdateEnabled(): Boolean {
        return preferencesHelper.isApkAutoUpdateEnabled()
    }

    override fun isBatchFullPermission(): Int {
        return preferencesHelper.isBatchFullPermission()
    }

    override fun isBatchesEnabled(): Int {
        return preferencesHelper.isBatchesEnabled()
    }

    override fun isCaretaker(): Int {
        return preferencesHelper.isCaretaker()
    }

    override fun isContactsUploaded(): Boolean {
        return preferencesHelper.isContactsUploaded()
    }

    override fun isCourseFullPermission(): Int {
        return preferencesHelper.isCourseFullPermission()
    }

    override fun isCourseMultipleValidityEnabled(): Int {
        return preferencesHelper.isCourseMultipleValidityEnabled()
    }

    override fun isDiy(): Int {
        return preferencesHelper.isDiy()
    }

    override fun isDiyOrg(): Boolean {
        return preferencesHelper.isDiyOrg()
    }

    override fun isDiySubAdmin(): Int {
        return preferencesHelper.isDiySubAdmin()
    }

    override fun isDiySubAdminPremiumStatus(): Int {
        return preferencesHelper.isDiySubAdminPremiumStatus()
    }

    override fun isDiySubAdminSettingEnabled(): Int {
        return preferencesHelper.isDiySubAdminSettingEnabled()
    }

}
