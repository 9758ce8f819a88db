package co.valmera.app.data

import androidx.lifecycle.LiveData

import co.valmera.app.data.db.chat.MessageAttachmentHelper
import co.valmera.app.data.db.offlinePlayer.ContentHelper
import co.valmera.app.data.model.antmedia.StudentPollResultsModel
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionResponseModel
import co.valmera.app.data.model.attendance.StudentAttendanceModel
import co.valmera.app.data.model.batch.overview.BatchDetailsModel
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.valmera.app.data.model.bundlerecommendation.OrderStatusResponse
import co.valmera.app.data.model.callnhelp.PremiumTutorsList
import co.valmera.app.data.model.chatV2.ConversationMessagesResponse
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel
import co.valmera.app.data.model.chatV2.ReportConversationModel
import co.valmera.app.data.model.credit.RechargeHeaderData
import co.valmera.app.data.model.enquiry.GetTutorResponse
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse
import co.valmera.app.data.model.freeresources.TagsListModel
import co.valmera.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.valmera.app.data.model.grow.posters.PostersModel
import co.valmera.app.data.model.homework.AssignmentStudentDetailModel
import co.valmera.app.data.model.homework.HomeworkListModel
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse
import co.valmera.app.data.model.payments.studentpayments.StudentSummaryModel
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel
import co.valmera.app.data.model.reviewer.ReviewerResponseModel
import co.valmera.app.data.model.s3Upload.UploadResponseModel
import co.valmera.app.data.model.s3Upload.UploadResponseModelProfile
import co.valmera.app.data.model.signups.SignUpsModel
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.student.dashboard.StudentBatchTestModel
import co.valmera.app.data.model.student.dashboard.StudentDashboardModel
import co.valmera.app.data.model.studentlist.StudentListModel
import co.valmera.app.data.model.tests.BatchTestModel
import co.valmera.app.data.model.tests.student.StudentTestStatsModelv2
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.course.GetCourseDetailModel
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUserResponseModel
import co.valmera.app.data.network.ApiHelper
import co.valmera.app.data.prefs.PreferencesHelper
import com.google.gson.JsonObject

import io.reactivex.Observable
import java.util.HashMap
import java.util.HashSet

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Every member shown forwards unchanged to one of the two constructor helpers: preference reads go
 * to preferencesHelper, network calls go to apiHelper. This class adds no caching, retry or
 * mapping of its own. MessageAttachmentHelper and ContentHelper are still abstract here, so a
 * concrete subclass must supply them.
 */
abstract class DataManager(
    private val preferencesHelper: PreferencesHelper,
    private val apiHelper: ApiHelper
) : PreferencesHelper,
    ApiHelper,
    MessageAttachmentHelper,
    ContentHelper {


    /**
     * The Retrofit annotations on these overrides are never read when a call goes through this
     * class, because apiHelper issues the request. Editing a path, header or query here changes
     * nothing on the wire; the declaration on the interface Retrofit builds is what counts.
     */
    @GET("v2/course/{courseId}")
    override fun getOnlineCourseDetail(
        @retrofit2.http.Header("x-access-token") auth: String?,
        @retrofit2.http.Path("courseId") id: Int
    ): Observable<GetCourseDetailModel>? {
        return apiHelper.getOnlineCourseDetail(auth, id)
    }

    /**
     * Results page by limit and offset. A null search is passed on as null, and Retrofit leaves
     * out a query parameter whose value is null.
     */
    @GET("v2/course/students/{courseId}")
    @Headers("Content-Type: application/json")
    override fun getOnlineCourseStudents(@Header("x-access-token") auth: String?, @Path("courseId") id: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?): Observable<StudentListModel>? {
        return apiHelper.getOnlineCourseStudents(auth, id, limit, offset, search)
    }

    /**
     * getOnlineCourses and getOnlineCoursesInside share the path v2/courses and differ only in
     * which filters they carry. Argument order here differs from the signature's order only by
     * position, so keep the two lists in step when adding a filter.
     */
    @GET("v2/courses")
    override fun getOnlineCourses(
        @Header("x-access-token") auth: String?,
        @Query("tabCategoryId") tabCategoryId: String?,
        @Query("search") search: String?,
        @Query("sortId") sortId: Int?,
        @Query("filterId") filterId: String?,
        @Query("categoryId") categoryId: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<CourseListModel>? {
        return apiHelper.getOnlineCourses(auth, tabCategoryId, search, sortId, filterId, categoryId, limit, offset )
    }

    /**
     * queryParams is passed through as given, and a null map is passed on unchanged. tabCategoryId
     * is an Int here but a String in getOnlineCourses.
     */
    @GET("v2/courses")
    override fun getOnlineCoursesInside(
        @Header("x-access-token") auth: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
        @Query("search") search: String?,
        @QueryMap queryParams: HashMap<String, String>?
    ): Observable<CourseListModel>? {
        return apiHelper.getOnlineCoursesInside(auth, limit, offset, tabCategoryId, search, queryParams)
    }

    /**
     * testId is a String path segment while courseId and contentId are Ints. A null studentId is
     * passed on unchanged.
     */
    @GET("v2/course/content/testStats/{courseId}/{testId}/{contentId}")
    @Headers("Content-Type: application/json")
    override fun getOnlineStudentTestStats(
        @Header("x-access-token") accessToken: String?,
        @Path("courseId") courseId: Int,
        @Path("testId") testId: String?,
        @Path("contentId") contentId: Int,
        @Query("studentId") studentId: Int?
    ): Observable<StudentTestStatsModelv2>? {
        return apiHelper.getOnlineStudentTestStats(accessToken, courseId, testId, contentId, studentId)
    }

    /**
     * The request body is forwarded as given, and a null JsonObject is passed through to apiHelper
     * unchanged.
     */
    @POST("v2/live/create/student")
    override fun getOpenViduSessionStudent(
        @Header("x-access-token") accessToken: String?,
        @Body createSessionBody: JsonObject?
    ): Observable<GetExistingSessionResponseModel>? {
        return apiHelper.getOpenViduSessionStudent(accessToken, createSessionBody)
    }

    @GET("v2/course/cart/orderStatus/{orderId}")
    override fun getOrderStatus(
        @Header("x-access-token") auth: String?,
        @Path("orderId") orderId: String?
    ): Observable<OrderStatusResponse>? {
        return apiHelper.getOrderStatus(auth, orderId)
    }

    /**
     * Preference getters return whatever preferencesHelper returns, and that includes any default
     * it applies when nothing has been stored.
     */
    override fun getOrgColor(): String {
        return preferencesHelper.getOrgColor()
    }

    override fun getOrgCreatedDate(): Long? {
        return preferencesHelper.getOrgCreatedDate()
    }

    @GET("v2/org/details")
    override fun getOrgDetails(@Header("x-access-token") auth: String?): Observable<OrgDetailsResponse>? {
        return apiHelper.getOrgDetails(auth)
    }

    override fun getOrgDrawerFeaturesData(): String {
        return preferencesHelper.getOrgDrawerFeaturesData()
    }

    override fun getOrgName(): String {
        return preferencesHelper.getOrgName()
    }

    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    override fun getOrgSettings(
        @Query("appCountryCode") appCountryCode: String,
        @Query("appTimeZone") appTimeZone: String,
        @Query("orgId") orgId: Int,
        @Query("orgCode") orgCode: String
    ): Observable<OrgSettingsResponse>? {
        return apiHelper.getOrgSettings(appCountryCode, appTimeZone, orgId, orgCode)
    }

    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    override fun getOrgSettingsLiveData(
        @Query("appCountryCode") appCountryCode: String,
        @Query("appTimeZone") appTimeZone: String,
        @Query("orgId") orgId: Int,
        @Query("orgCode") orgCode: String
    ): LiveData<OrgSettingsResponse?>? {
        return apiHelper.getOrgSettingsLiveData(appCountryCode, appTimeZone, orgId, orgCode)
    }

    @GET("/fees/summary?type=paid")
    override fun getPaidSummary(
        @Header("x-access-token") accessToken: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String?
    ): Observable<PaidSummaryModel>? {
        return apiHelper.getPaidSummary(accessToken, search, startDate, endDate, tutorId, batchIds)
    }

    override fun getParentChildren(): String {
        return preferencesHelper.getParentChildren()
    }

    /**
     * The parent and child message ids and the conversation id use underscore-prefixed query
     * names. These must match exactly what apiHelper sends.
     */
    @GET("/v2/chats/conversations/get")
    override fun getParentConversationMessages(
        @Header("x-access-token") accessToken: String?,
        @Query("_conversationId") conversationId: String?,
        @Query("_parentMessageId") parentMessageId: String?,
        @Query("_childMessageId") childMessageId: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?
    ): Observable<ConversationMessagesResponse>? {
        return apiHelper.getParentConversationMessages(
            accessToken,
            conversationId,
            parentMessageId,
            childMessageId,
            tutorId,
            userId
        )
    }

    override fun getParentCurrentViewingStudentId(): Int {
        return preferencesHelper.getParentCurrentViewingStudentId()
    }

    override fun getParentId(): Int {
        return preferencesHelper.getParentId()
    }

    @GET("/v2/chats/participants/get")
    override fun getParticipantsList(
        @Header("x-access-token") accessToken: String?,
        @Query("_conversationId") conversationId: String?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?
    ): Observable<ParticipantsResponseModel>? {
        return apiHelper.getParticipantsList(
            accessToken,
            conversationId,
            search,
            limit,
            offset,
            tutorId,
            userId
        )
    }

    @GET("v2/course/payment/gateways")
    override fun getPaymentGateways(
        @Header("x-access-token") auth: String?,
        @Query("orgId") orgId: Int?,
        @Query("source") source: String?
    ): Observable<GatewaysPayloadResponse>? {
        return apiHelper.getPaymentGateways(auth, orgId, source)
    }

    @GET
    override fun getPaymentGatewaysFromUrl(
        @Header("x-access-token") auth: String?,
        @Url url: String?
    ): Observable<GatewaysPayloadResponse>? {
        return apiHelper.getPaymentGatewaysFromUrl(auth, url)
    }

    @GET("v3/posterTemplateCategories")
    override fun getPosterFilterTags(@Header("x-access-token") auth: String?): Observable<PosterFilterTagsResponseModel>? {
        return apiHelper.getPosterFilterTags(auth)
    }

    @GET("v3/marketingCollateral")
    override fun getPosters(
        @Header("x-access-token") auth: String?,
        @Query("categoryId") categoryId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<PostersModel>? {
        return apiHelper.getPosters(auth, categoryId, limit, offset)
    }

    /**
     * This is a suspend function that returns a retrofit2.Response. The caller must check
     * isSuccessful and the body, since a non-2xx status does not throw here. getReviewer follows
     * the same pattern.
     */
    @GET("wl/v1/premiumTutors")
    override suspend fun getPremiumTutorsList(@Header("x-access-token") auth: String?): Response<PremiumTutorsList>? {
        return apiHelper.getPremiumTutorsList(auth)
    }

    override fun getPurchaseCanceledCourseID(): Int {
        return preferencesHelper.getPurchaseCanceledCourseID()
    }

    @GET("v2/org/details/rechargeSmsEmail/diy")
    override fun getRechargeHeaderData(
        @Header("x-access-token") token: String?,
        @Query("orgId") orgId: Int?,
        @Query("getEmail") getEmail: Int?,
        @Query("getSms") getSms: Int?,
        @Query("getLiveCredits") getLiveCredits: Int?
    ): Observable<RechargeHeaderData>? {
        return apiHelper.getRechargeHeaderData(token, orgId, getEmail, getSms, getLiveCredits)
    }

    @GET("/v2/course/recommend/users")
    override fun getRecommendUsers(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("recommendCourseId") courseId: Int,
        @Query("search") query: String?,
        @QueryMap filterParams: Map<String, String>?
    ): Observable<RecommendUserResponseModel>? {
        return apiHelper.getRecommendUsers(accessToken, limit, offset, courseId, query, filterParams)
    }

    override fun getRefreshToken(): String {
        return preferencesHelper.getRefreshToken()
    }

    override fun getRemovedGuestToken(): String {
        return preferencesHelper.getRemovedGuestToken()
    }

    @GET("v2/chats/report/meta/get")
    override fun getReportChatMeta(
        @Header("x-access-token") accessToken: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?
    ): Observable<ReportConversationModel>? {
        return apiHelper.getReportChatMeta(accessToken, tutorId, userId)
    }

    @GET("v2/tags")
    override fun getResourceTags(
        @Header("x-access-token") accessToken: String?,
        @Query("default") default: Int?,
        @Query("batchCode") batchCode: String?,
        @Query("batchFreeResource") batchFreeResource: Int?
    ): Observable<TagsListModel>? {
        return apiHelper.getResourceTags(accessToken, default, batchCode, batchFreeResource)
    }

    override fun getRestrictScreenCast(): Int {
        return preferencesHelper.getRestrictScreenCast()
    }

    /**
     * This is the only network call shown that takes no access-token header.
     */
    @GET("orgs/{orgCode}")
    override suspend fun getReviewer(@Path("orgCode") orgCode: String?): Response<ReviewerResponseModel>? {
        return apiHelper.getReviewer(orgCode)
    }

    /**
     * The map is returned as received. Because it is mutable, changes the caller makes may reach
     * whatever instance preferencesHelper holds.
     */
    override fun getRoadblockDataList(): MutableMap<Long, String> {
        return preferencesHelper.getRoadblockDataList()
    }

    override fun getSAMSSessionID(): String {
        return preferencesHelper.getSAMSSessionID()
    }

    override fun getSelectedLanguage(): String {
        return preferencesHelper.getSelectedLanguage()
    }

    override fun getSendSmsEnabled(): Int {
        return preferencesHelper.getSendSmsEnabled()
    }

    /**
     * The set is returned as received, so the same sharing caveat as getRoadblockDataList applies.
     */
    override fun getShareabilityShownDialogs(): HashSet<String> {
        return preferencesHelper.getShareabilityShownDialogs()
    }

    override fun getShouldInitiateGlobalChatSocket(): Int {
        return preferencesHelper.getShouldInitiateGlobalChatSocket()
    }

    /**
     * type=1 is fixed in the path, so the four optional filters are appended to it. Any of them
     * passed as null is dropped from the request.
     */
    @GET("v2/users?type=1")
    override fun getSignUps(
        @Header("x-access-token") authToken: String?,
        @Query("newStudents") newStudents: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") searchQuery: String?,
        @Query("signedUp") signedUp: Int?
    ): Observable<SignUpsModel>? {
        return apiHelper.getSignUps(authToken, newStudents, limit, offset, searchQuery, signedUp)
    }

    /**
     * This returns a Call and not an Observable. The caller must enqueue or execute it, and a Call
     * runs only once, so clone it before retrying.
     */
    @POST("v2/users/getS3SignedUrl")
    override fun getSignedUrl(
        @Header("x-access-token") accessToken: String?,
        @Body data: JsonObject?
    ): Call<UploadResponseModel>? {
        return apiHelper.getSignedUrl(accessToken, data)
    }

    /**
     * This is the only upload call without a token header. Its return type is non-null, unlike
     * getSignedUrl.
     */
    @POST("v2/users/getS3SignedProfileUrl")
    override fun getSignedUrlProfile(@Body data: JsonObject?): retrofit2.Call<UploadResponseModelProfile> {
        return apiHelper.getSignedUrlProfile(data)
    }

    @GET("v2/org/details/smsRecharge")
    override fun getSmsRechargeData(@Header("x-access-token") token: String?): Observable<SmsDetailsModel>? {
        return apiHelper.getSmsRechargeData(token)
    }

    @GET("/v2/enquiries/sources")
    override fun getSources(@Header("x-access-token") accessToken: String?): Observable<GetTutorResponse>? {
        return apiHelper.getSources(accessToken)
    }

    override fun getStandardDateFormat(): String {
        return preferencesHelper.getStandardDateFormat()
    }

    override fun getStandardTimeFormat(): String {
        return preferencesHelper.getStandardTimeFormat()
    }

    /**
     * Although its name starts with "get", this is a POST. The filter options travel in the JSON
     * body and not in the query.
     */
    @POST("v2/folder/{folderId}")
    override fun getStudMaterialOfFolder(
        @Header("x-access-token") authToken: String?,
        @Path("folderId") folderId: Int,
        @Body options: JsonObject?
    ): Observable<MultilevelFolderResponse>? {
        return apiHelper.getStudMaterialOfFolder(authToken, folderId, options)
    }

    @GET("students/batches/{batchCode}/tests/details")
    @Headers("Content-Type: application/json")
    override fun getStudentAllBatchTests(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Query("studentId") studentId: Int?
    ): Observable<BatchTestModel>? {
        return apiHelper.getStudentAllBatchTests(token, batchCode, studentId)
    }

    /**
     * getStudentAttendance and getStudentAttendanceTutorView take identical arguments and differ
     * only in path. Month and year are forwarded as given, with no range check.
     */
    @GET("v2/attendance/tab/{batchId}")
    override fun getStudentAttendance(
        @Header("x-access-token") auth: String?,
        @Path("batchId") batchId: Int?,
        @Query("studentId") studentId: Int?,
        @Query("month") month: Int?,
        @Query("year") year: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<StudentAttendanceModel>? {
        return apiHelper.getStudentAttendance(auth, batchId, studentId, month, year, limit, offset)
    }

    @GET("v2/attendance/tab/student/{batchId}")
    override fun getStudentAttendanceTutorView(
        @Header("x-access-token") auth: String?,
        @Path("batchId") batchId: Int?,
        @Query("studentId") studentId: Int?,
        @Query("month") month: Int?,
        @Query("year") year: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<StudentAttendanceModel>? {
        // The arguments stay in the same order as the signature. Swapping limit and offset would
        // still compile, because both are Int.
        return apiHelper.getStudentAttendanceTutorView(
            auth,
            batchId,
            studentId,
            month,
            year,
            limit,
            offset
        )
    }

    @GET("students/batches/{batchCode}/details")
    override fun getStudentBatchDetailsApi(
        @Header("x-access-token") auth: String?,
        @Path("batchCode") batchCode: String?,
        @Query("studentId") studentId: Int?
    ): Observable<BatchDetailsModel>? {
        return apiHelper.getStudentBatchDetailsApi(auth, batchCode, studentId)
    }

    @GET("students/dashboard/batches/{batchCode}")
    override fun getStudentBatchTestDetails(
        @Header("x-access-token") auth: String?,
        @Path("batchCode") batchCode: String?,
        @Query("studentId") studentId: Int?
    ): Observable<StudentBatchTestModel>? {
        return apiHelper.getStudentBatchTestDetails(auth, batchCode, studentId)
    }

    @GET("students/dashboard")
    override fun getStudentDashboardDetails(
        @Header("x-access-token") auth: String?,
        @Query("studentId") studentId: Int?
    ): Observable<StudentDashboardModel>? {
        return apiHelper.getStudentDashboardDetails(auth, studentId)
    }

    /**
     * Start and end dates are Strings forwarded without parsing, so their format is whatever the
     * caller and server agree on.
     */
    @GET("students/fees/transactions")
    override fun getStudentFeeTransactions(
        @Header("x-access-token") authToken: String?,
        @Query("type") transactionType: String?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("studentId") studentId: Int?
    ): Observable<FeeTransactionModel>? {
        return apiHelper.getStudentFeeTransactions(
            authToken,
            transactionType,
            search,
            limit,
            offset,
            startDate,
            endDate,
            studentId
        )
    }

    @GET("v3/student/homework/{homeworkId}")
    override fun getStudentHomeworkDetails(
        @Header("x-access-token") authToken: String?,
        @Path("homeworkId") homeworkId: Int,
        @Query("studentId") studentId: Int?
    ): Observable<AssignmentStudentDetailModel>? {
        return apiHelper.getStudentHomeworkDetails(authToken, homeworkId, studentId)
    }

    @GET("v3/student/homeworks/{batchId}")
    override fun getStudentHomeworkList(
        @Header("x-access-token") authToken: String?,
        @Path("batchId") batchId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("studentId") studentId: Int?,
        @Query("sortBy") sortBy: String?
    ): Observable<HomeworkListModel>? {
        return apiHelper.getStudentHomeworkList(
            authToken,
            batchId,
            limit,
            offset,
            search,
            studentId,
            sortBy
        )
    }

    override fun getStudentId(): Int {
        return preferencesHelper.getStudentId()
    }

    override fun getStudentLastSessionPollResults(): StudentPollResultsModel? {
        return preferencesHelper.getStudentLastSessionPollResults()
    }

    /**
     * As in getPaidSummary, type=paid is fixed in the path and the other filters are appended to
     * it.
     */
    @GET("students/fees/summary?type=paid")
    override fun getStudentPaidSummary(
        @Header("x-access-token") auth: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("studentId") studentId: Int?
    ): Observable<PaidSummaryModel>? {
        return apiHelper.getStudentPaidSummary(auth, search, startDate, endDate, studentId)
    }

    override fun getStudentParents(): String {
        return preferencesHelper.getStudentParents()
    }

    /**
     * This path starts with "/", like the other fees calls. studentId is a non-null Int path
     * segment.
     */
    @GET("/fees/student/{studentId}/summary")
    override fun getStudentPaymentSummary(
        @Header("x-access-token") auth: String?,
        @Path("studentId") studentId: Int,
        @Query("tutorId") tutorId: Int?
    ): Observable<StudentSummaryModel>? {
        return apiHelper.getStudentPaymentSummary(auth, studentId, tutorId)
    }

    @GET("/fees/student/{studentId}/transactions")
    override fun getStudentPaymentTransactions(
        @Header("x-access-token") token: String?,
        @Path("studentId") studentId: Int,
        @Query("type") type: String?,
        @Query("tutorId") tutorId: Int?
    ): Observable<FeeTransactionModel>? {
        return apiHelper.getStudentPaymentTransactions(
            token,
            studentId,
            type,
            tutorId
        )
    }

    @GET("students/tests/{batchTestId}/appear")
    override fun getStudentTestLink(@Header("x-access-token") token: String?, @Path("batchTestId") batchTestId: Int): Observable<TestLinkModel>? {
        return apiHelper.getStudentTestLink(token, batchTestId)
    }

    /**
     * This is the only Observable-returning call shown whose return type is non-null.
     */
    @GET("v2/students/batches/{batchCode}/tests/{batchTestId}/stats")
    @Headers("Content-Type: application/json")
    override fun getStudentTestStats(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("batchTestId") batchTestId: Int,
        @Query("studentId") studentId: Int?
    ): Observable<StudentTestStatsModelv2> {
        return apiHelper.getStudentTestStats(authToken, batchCode, batchTestId, studentId)
    }
}
