package co.valmera.app.data

import app.course.overview.AddressListResponse
import co.valmera.app.data.db.chat.MessageAttachmentHelper
import co.valmera.app.data.db.offlinePlayer.ContentHelper
import co.valmera.app.data.model.base.ActiveSurveysResponseModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.model.batch.list.BatchDetailResponseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadResponse
import co.valmera.app.data.model.common.InAppRoadblockResponseModel
import co.valmera.app.data.model.dynamicStore.FetchStoreTabsResponseModel
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterBaseResponseModel
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextBaseResponseModel
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardBaseResponseModel
import co.valmera.app.data.model.wellenia.TextList.TextListBaseResponseModel
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoResponseModel
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoCardResposeModel
import co.valmera.app.data.model.wellenia.renleRel.RenleRelMainResponseModel
import co.valmera.app.data.model.wellenia.renleRel.RenleRelNewResponseModel
import co.valmera.app.data.model.wellenia.onboarding.OnboardingProcessModel
import co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseResponseModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicScheduleCardResponseModel
import co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesResponseModel
import co.valmera.app.data.model.wellenia.webview.WebViewBaseResponseModel
import co.valmera.app.data.model.homework.AssignmentDetailModel
import co.valmera.app.data.model.homework.AssignmentStudentDetailModel
import co.valmera.app.data.model.homework.AssignmentStudentModel
import co.valmera.app.data.model.renleRel.CreateLiveSessionResponseModel
import co.valmera.app.data.model.renleRel.GetLiveSessionDetailsResponse
import co.valmera.app.data.model.renleRel.LiveAssigneeResponseModel
import co.valmera.app.data.model.renleRel.LiveDataResponseModel
import co.valmera.app.data.model.login_signup_otp.GenerateOtp
import co.valmera.app.data.model.notices.history.NoticeHistoryModel
import co.valmera.app.data.model.notifications.landing.LandingScreenBaseResponseModel
import co.valmera.app.data.model.safetynet.DeviceAttestationResponse
import co.valmera.app.data.model.signups.AllStudentsResponse
import co.valmera.app.data.model.sms.SmsCountModel
import co.valmera.app.data.model.studentprofile.TabsResponseModel
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.valmera.app.data.model.videostore.overview.faculty.AllFacultiesResponseModel
import co.valmera.app.data.network.ApiHelper
import co.valmera.app.data.prefs.PreferencesHelper
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.PercentageLimitResponseModel
import com.google.gson.j_2
import coupon.StudentListResponseModel
import app.filters.GenericFiltersModel

import io.reactivex.Observable

import retrofit2.Response

/**
 * Implements four helper interfaces by forwarding each call to a delegate, so one object can stand
 * in for preferences, network, attachment and content access. Each override only forwards: it adds
 * no caching, retry, threading or null handling, and whatever the delegate returns or throws
 * reaches the caller unchanged.
 */
abstract class DataManager : PreferencesHelper, ApiHelper, MessageAttachmentHelper, ContentHelper {

    // Helpers that the interface implementations forward to
    private val preferencesDelegate: PreferencesHelper
    /**
     * Every network method below goes through this single delegate. Swapping it swaps the whole
     * remote layer, so any test double has to implement all of ApiHelper.
     */
    private val apiDelegate: ApiHelper
    /**
     * Used only for attachment path lookup; no other method here touches it.
     */
    private val messageAttachmentDelegate: MessageAttachmentHelper

    /**
     * Reads the stored token through preferences on every call rather than keeping a copy, so a
     * token written after login or refresh is seen by the next request.
     */
    override fun getAccessToken(): String {
        return preferencesDelegate.accessToken
    }

    override fun getApkScreenDensity(): String {
        return preferencesDelegate.apkScreenDensity
    }

    /**
     * Returned as an Int, not a Boolean, so callers can tell more than two states apart; whatever
     * number the preference holds is passed through without checking its range.
     */
    override fun getAllowExceedsCapabilitiesExo(): Int {
        return preferencesDelegate.allowExceedsCapabilitiesExo
    }

    /**
     * The cacheKey travels with the request body to the API layer. Two calls with the same key may
     * share a cached result there, so callers that need separate results should pass distinct
     * keys.
     */
    override fun fetchPaymentCarouselCards(
        requestBody: j_2,
        cacheKey: String,
    ): Observable<PaymentCarouselBaseResponseModel> {
        return apiDelegate.fetchPaymentCarouselCards(requestBody, cacheKey)
    }

    /**
     * The Observable carries a nullable model, so subscribers must handle a null payload as well
     * as errors.
     */
    override fun fetchLandingScreens(accessToken: String): Observable<LandingScreenBaseResponseModel?> {
        return apiDelegate.fetchLandingScreens(accessToken)
    }

    /**
     * A null residence is forwarded as is; this method does not replace it with a default.
     */
    override fun fetchLiveClassDataMM(
        accessToken: String,
        view: String,
        residence: Int?,
    ): Observable<LiveDataResponseModel?> {
        return apiDelegate.fetchLiveClassDataMM(accessToken, view, residence)
    }

    override fun fetchLiveData(
        accessToken: String,
        userId: Int?,
        type: Int?,
    ): Observable<LiveDataResponseModel?> {
        return apiDelegate.fetchLiveData(accessToken, userId, type)
    }

    /**
     * Like the other dynamic card fetches, this takes a JSON body and a cache key instead of typed
     * parameters, so the request shape is fixed by the caller, not by this signature.
     */
    override fun fetchWebVew(
        body: j_2,
        cacheKey: String,
    ): Observable<WebViewBaseResponseModel?> {
        return apiDelegate.fetchWebVew(body, cacheKey)
    }

    override fun fetchProgressCards(
        body: j_2,
        cacheKey: String,
    ): Observable<OnboardingProcessModel?> {
        return apiDelegate.fetchProgressCards(body, cacheKey)
    }

    /**
     * Unlike most card fetches here, there is no cache key and the result type is not nullable.
     */
    override fun fetchPercentageLimit(body: j_2): Observable<PercentageLimitResponseModel> {
        return apiDelegate.fetchPercentageLimit(body)
    }

    override fun fetchStats(
        body: j_2,
        cacheKey: String,
    ): Observable<StatsCardBaseResponseModel?> {
        return apiDelegate.fetchStats(body, cacheKey)
    }

    override fun fetchStaggeredText(
        body: j_2,
        cacheKey: String,
    ): Observable<StaggeredTextBaseResponseModel?> {
        return apiDelegate.fetchStaggeredText(body, cacheKey)
    }

    override fun fetchTextList(
        body: j_2,
        cacheKey: String,
    ): Observable<TextListBaseResponseModel?> {
        return apiDelegate.fetchTextList(body, cacheKey)
    }

    override fun fetchShare(
        body: j_2,
        cacheKey: String,
    ): Observable<ShareCardBaseResponseModel?> {
        return apiDelegate.fetchShare(body, cacheKey)
    }

    override fun fetchShareNewCard(
        body: j_2,
        cacheKey: String,
    ): Observable<ShareCardBaseResponseModel?> {
        return apiDelegate.fetchShareNewCard(body, cacheKey)
    }

    override fun fetchKycVideoCard(
        requestBody: j_2,
        cacheKey: String,
    ): Observable<KycVideoCardResposeModel?> {
        return apiDelegate.fetchKycVideoCard(requestBody, cacheKey)
    }

    override fun fetchKycChangeCard(
        body: j_2,
        cacheKey: String,
    ): Observable<ShareCardBaseResponseModel?> {
        return apiDelegate.fetchKycChangeCard(body, cacheKey)
    }

    override fun fetchLiveClassCard(
        requestBody: j_2,
        cacheKey: String,
    ): Observable<RenleRelNewResponseModel?> {
        return apiDelegate.fetchLiveClassCard(requestBody, cacheKey)
    }

    override fun fetchJWInlineList(
        body: j_2,
        cacheKey: String,
    ): Observable<InlineVideoResponseModel?> {
        return apiDelegate.fetchJWInlineList(body, cacheKey)
    }

    override fun fetchSafetyNetCard(
        body: j_2,
        cacheKey: String,
    ): Observable<SafetyNetBaseResponseModel?> {
        return apiDelegate.fetchSafetyNetCard(body, cacheKey)
    }

    override fun fetchLiveCards(
        requestBody: j_2,
        cacheKey: String,
    ): Observable<RenleRelMainResponseModel?> {
        return apiDelegate.fetchLiveCards(requestBody, cacheKey)
    }

    override fun fetchListingWithoutFilterSort(
        body: j_2,
        cacheKey: String,
    ): Observable<ListingWithoutFilterBaseResponseModel?> {
        return apiDelegate.fetchListingWithoutFilterSort(body, cacheKey)
    }

    override fun fetchPurchaseCourseCard(
        body: j_2,
        cacheKey: String,
    ): Observable<PurchaseCourseResponseModel?> {
        return apiDelegate.fetchPurchaseCourseCard(body, cacheKey)
    }

    override fun fetchStatsTilesCard(
        body: j_2,
        cacheKey: String,
    ): Observable<StatsTilesResponseModel?> {
        return apiDelegate.fetchStatsTilesCard(body, cacheKey)
    }

    /**
     * The access token goes in as its own argument next to the body instead of inside it, so
     * changing where it is sent means changing ApiHelper.
     */
    override fun fetchSignedPayload(
        accessToken: String,
        body: j_2,
    ): Observable<SignedPayloadResponse?> {
        return apiDelegate.fetchSignedPayload(accessToken, body)
    }

    override fun fetchTutorCourses(
        accessToken: String,
        tutorId: Int,
    ): Observable<NameIdModel?> {
        return apiDelegate.fetchTutorCourses(accessToken, tutorId)
    }


    /**
     * courseId may be null while tutorId may not, so a subject lookup always needs a tutor.
     */
    override fun fetchTutorSubjects(
        accessToken: String,
        courseId: Int?,
        tutorId: Int,
    ): Observable<NameIdModel> {
        return apiDelegate.fetchTutorSubjects(accessToken, courseId, tutorId)
    }

    /**
     * A null sessionId is passed straight to the API layer unchecked.
     */
    override fun fetchLiveSessionData(
        accessToken: String,
        sessionId: Int?,
    ): Observable<GetLiveSessionDetailsResponse> {
        return apiDelegate.fetchLiveSessionData(accessToken, sessionId)

    }

    override fun fetchStudentList(requestBody: j_2): Observable<StudentListResponseModel?> {
        return apiDelegate.fetchStudentList(requestBody)
    }

    override fun fetchStudentDetails(body: j_2): Observable<CouponStudentBaseModel?> {
        return apiDelegate.fetchStudentDetails(body)
    }

    /**
     * This is the one suspend call in the class. It returns a retrofit Response, not an
     * Observable, so the caller must check the HTTP status and body itself. It has to run inside a
     * coroutine.
     */
    override suspend fun fetchSafetyNetDataForDevice(
        accessToken: String,
        deviceId: String,
    ): Response<DeviceAttestationResponse> {
        return apiDelegate.fetchSafetyNetDataForDevice(accessToken, deviceId)
    }

    override fun fetchSmsCount(
        accessToken: String,
        body: j_2,
    ): Observable<SmsCountModel> {
        return apiDelegate.fetchSmsCount(accessToken, body)
    }

    override fun fetchStoreTabs(body: j_2): Observable<FetchStoreTabsResponseModel?> {
        return apiDelegate.fetchStoreTabs(body)
    }

    override fun fetchTabs(
        accessToken: String,
        userId: Int,
    ): Observable<TabsResponseModel?> {
        return apiDelegate.fetchTabs(accessToken, userId)
    }

    /**
     * No access token is taken here; identity comes only from the request body.
     */
    override fun generateOTPV2Identification(requestBody: j_2): Observable<GenerateOtp> {
        return apiDelegate.generateOTPV2Identification(requestBody)
    }

    override fun fetchPerformanceDetails(
        accessToken: String,
        userId: Int,
        tabCategoryId: Int,
        subTabId: Int,
    ): Observable<PerformanceResponseModel> {
        return apiDelegate.fetchPerformanceDetails(accessToken, userId, tabCategoryId, subTabId)
    }

    /**
     * Dates and course ids are Strings, so their format is whatever the caller builds. Argument
     * order must match ApiHelper exactly, because several adjacent parameters share the same type
     * and a swap would still compile.
     */
    override fun fetchPerformanceByCourseIdDateFilter(
        accessToken: String,
        userId: Int,
        tabCategoryId: Int,
        subTabId: Int,
        courses: String,
        startDate: String,
        endDate: String,
    ): Observable<PerformanceResponseModel> {
        return apiDelegate.fetchPerformanceByCourseIdDateFilter(
            accessToken,
            userId,
            tabCategoryId,
            subTabId,
            courses,
            startDate,
            endDate
        )
    }

    override fun fetchPerformanceByBatchIdDateFilter(
        accessToken: String,
        userId: Int,
        tabCategoryId: Int,
        subTabId: Int,
        batchIdColl: String,
        courseIdColl: String,
        startDate: String,
        endDate: String,
        testType: String,
    ): Observable<PerformanceResponseModel> {
        // batchIdColl and courseIdColl are both String and next to each other, as are startDate
        // and endDate; swapping either pair compiles silently and sends wrong filters.
        return apiDelegate.fetchPerformanceByBatchIdDateFilter(accessToken, userId, tabCategoryId, subTabId, batchIdColl, courseIdColl, startDate, endDate, testType)
    }

    override fun getActiveSurveys(accessToken: String): Observable<ActiveSurveysResponseModel?> {
        return apiDelegate.getActiveSurveys(accessToken)
    }

    override fun getAddressesList(accessToken: String): Observable<AddressListResponse> {
        return apiDelegate.getAddressesList(accessToken)
    }

    override fun getAgoraSession(
        accessToken: String,
        body: j_2,
    ): Observable<CreateLiveSessionResponseModel?> {
        return apiDelegate.getAgoraSession(accessToken, body)
    }

    override fun getAgoraSessionStudent(
        accessToken: String,
        body: j_2,
    ): Observable<CreateLiveSessionResponseModel?> {
        return apiDelegate.getAgoraSessionStudent(accessToken, body)
    }

    /**
     * Uses limit and offset paging. getAnnouncementList pages with a String page and
     * getAssignmentStudentsDetail with an Int page, so the paging style is not uniform across
     * endpoints.
     */
    override fun getAllFaculties(
        accessToken: String,
        courseId: Int,
        limit: Int,
        offset: Int,
        search: String,
    ): Observable<AllFacultiesResponseModel?> {
        return apiDelegate.getAllFaculties(accessToken, courseId, limit, offset, search)
    }

    /**
     * limit and offset are nullable here but not in getAllFaculties, so a null can reach the API
     * layer from this path.
     */
    override fun getAllStudents(
        accessToken: String,
        limit: Int?,
        offset: Int?,
        search: String,
        batchId: String,
    ): Observable<AllStudentsResponse?> {
        return apiDelegate.getAllStudents(accessToken, limit, offset, search, batchId)
    }

    /**
     * page is a String while limit is a nullable Int; both are forwarded without conversion.
     */
    override fun getAnnouncementList(
        accessToken: String,
        type: Int?,
        orgId: Int?,
        tutorId: Int?,
        page: String,
        limit: Int?,
    ): Observable<NoticeHistoryModel?> {
        return apiDelegate.getAnnouncementList(accessToken, type, orgId, tutorId, page, limit)
    }

    /**
     * Nullable preference reads in this class return null when nothing is stored; callers must not
     * assume a default.
     */
    override fun getApkInstalledAppVersion(): String? {
        return preferencesDelegate.apkInstalledAppVersion
    }

    override fun getApkURL(): String? {
        return preferencesDelegate.apkURL
    }

    override fun getAppIconUrl(): String? {
        return preferencesDelegate.appIconUrl
    }

    override fun getAppUsageStartDate(): String? {
        return preferencesDelegate.appUsageStartDate
    }

    override fun getAssigneeList(
        accessToken: String,
        courseList: String,
        limit: Int?,
        offset: Int?,
    ): Observable<LiveAssigneeResponseModel?> {
        return apiDelegate.getAssigneeList(accessToken, courseList, limit, offset)
    }

    override fun getAssignmentDetails(
        accessToken: String,
        uid: Int,
    ): Observable<AssignmentDetailModel?> {
        return apiDelegate.getAssignmentDetails(accessToken, uid)
    }

    /**
     * uid names the assignment and studentId the student; both are needed, and the argument order
     * matches ApiHelper.
     */
    override fun getAssignmentStudentDetail(
        accessToken: String,
        uid: Int,
        studentId: Int,
    ): Observable<AssignmentStudentDetailModel?> {
        return apiDelegate.getAssignmentStudentDetail(accessToken, uid, studentId)
    }

    override fun getAssignmentStudentsDetail(
        accessToken: String,
        uid: Int,
        limit: Int,
        page: Int,
        search: String,
        status: String,
    ): Observable<AssignmentStudentModel?> {
        return apiDelegate.getAssignmentStudentsDetail(accessToken, uid, limit, page, search, status)
    }

    /**
     * Takes no session id, so which class ends is decided by the server from the token alone.
     */
    override fun forceEndOngoingClass(accessToken: String): Observable<BaseResponseModel> {
        return apiDelegate.forceEndOngoingClass(accessToken)
    }

    /**
     * Returns null when no local file path is known for the message, so callers need a download or
     * fallback path.
     */
    override fun getAttachmentLocalPath(messageId: String): String? {
        return messageAttachmentDelegate.getAttachmentLocalPath(messageId)
    }

    /**
     * Sends tracking events through the same Observable pipeline as data calls; a failure here
     * comes back as an error unless the subscriber handles it.
     */
    override fun funnelEventTracking(
        accessToken: String,
        requestBody: j_2,
    ): Observable<BaseResponseModel> {
        return apiDelegate.funnelEventTracking(accessToken, requestBody)
    }

    /**
     * Tabs take a cache key but fetchYourScheduleCards below does not, so tab data may come from
     * cache while card data is always requested fresh by the API layer.
     */
    override fun fetchYourScheduleTabs(
        requestBody: j_2,
        cacheKey: String,
    ): Observable<DynamicScheduleCardResponseModel?> {
        return apiDelegate.fetchYourScheduleTabs(requestBody, cacheKey)
    }


    override fun fetchYourScheduleCards(requestBody: j_2): Observable<ItemYourScheduleCardResponseModel?> {
        return apiDelegate.fetchYourScheduleCards(requestBody)
    }

    override fun fetchPaymentsData(
        accessToken: String,
        userId: Int,
        tabCategoryId: Int,
    ): Observable<PaymentsResponseModel?> {
        return apiDelegate.fetchPaymentsData(accessToken, userId, tabCategoryId)
    }

    /**
     * The nested nullables mean both the response model and its BatchList can be null, so both
     * levels need checks.
     */
    override fun fetchStudentBatchDetail(
        accessToken: String,
        batchCode: String,
        studentId: Int?,
    ): Observable<BatchDetailResponseModel<BatchList?>?> {
        return apiDelegate.fetchStudentBatchDetail(accessToken, batchCode, studentId)
    }

    override fun fetchRecommnedUsersFilters(
        accessToken: String,
        screenCode: String,
        subTabId: Int?,
    ): Observable<GenericFiltersModel?> {
        return apiDelegate.fetchRecommnedUsersFilters(accessToken, screenCode, subTabId)
    }

    /**
     * appVersionCode is a String, and isIntlEnabled is a nullable Boolean that is forwarded as is,
     * so the API layer sees three states, not two.
     */
    override fun fetchRoadBlocks(
        accessToken: String,
        userId: Int?,
        orgId: Int?,
        appVersionCode: String,
        isIntlEnabled: Boolean?,
    ): Observable<InAppRoadblockResponseModel> {
        return apiDelegate.fetchRoadBlocks(accessToken, userId, orgId, appVersionCode, isIntlEnabled)
    }

    /**
     * The map itself may be null, separate from it being empty; callers should treat both as "no
     * permissions recorded".
     */
    override fun getAppPermissionsMap(): Map<String, Boolean>? {
        return preferencesDelegate.appPermissionsMap
    }
}
