package co.valmera.app.data

import co.valmera.app.data.db.chat.MessageAttachmentHelper
import co.valmera.app.data.db.offlinePlayer.ContentHelper
import co.valmera.app.data.model.antmedia.createSessionRM.CreateOVLiveSessionResponseModel
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionV3ResponseModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.model.batch.batchtiming.BatchTimingModel
import co.valmera.app.data.model.batch.list.BatchDetailResponseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.chatV2.CategoryResponseModel
import co.valmera.app.data.model.dynamicStore.FetchStoreTabsResponseModel
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardBaseResponseModel
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.Continue.ContinueBaseResponseModel
import co.valmera.app.data.model.wellenia.CourseListingCard.CourseListingCardBaseResponseModel
import co.valmera.app.data.model.wellenia.EmptyResource.EmptyResourceBaseResponseModel
import co.valmera.app.data.model.wellenia.Feedback.FeedbackBaseResponseModel
import co.valmera.app.data.model.wellenia.Fixed.FixedBaseResponseModel
import co.valmera.app.data.model.wellenia.FocusContent.FocusContentBaseResponseModel
import co.valmera.app.data.model.wellenia.Info.InfoBaseResponseModel
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNewResponse
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackBaseResponseModel
import co.valmera.app.data.model.wellenia.ezcred.EzCredCardResposeModel
import co.valmera.app.data.model.wellenia.gamesListing.GamesCardResposeModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonResponseModel
import co.valmera.app.data.model.renleRel.EndLiveClassResponseModel
import co.valmera.app.data.model.renleRel.SessionEndResponseModel
import co.valmera.app.data.model.payments.zentelix.ZenteLixSchemesResponse
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.data.model.studentprofile.TabListResponseDataModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.course.CoursesTabResponse
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel
import co.valmera.app.data.model.tabs.BottomTabsResponse
import co.valmera.app.data.model.util.BlockedPackagesResponseModel
import co.valmera.app.data.model.videostore.categories.GetCategoriesModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.network.ApiHelper
import co.valmera.app.data.prefs.PreferencesHelper
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponEditResponse
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel
import com.google.gson.j_2
import app.filters.GenericFiltersModel

import io.reactivex.Observable
import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

// API pass-through methods that forward each call to the wrapped ApiHelper,
// covering edits, fetches and session operations.
abstract class DataManager(private val apiHelper: ApiHelper) :
    PreferencesHelper, ApiHelper, MessageAttachmentHelper, ContentHelper {

    /**
     * Every coupon, card and query call here posts to the same "/cams/graph-api" path, so the body
     * alone tells the server which operation to run. These calls carry no "x-access-token" header,
     * unlike the REST calls beside them.
     */
    @POST("/cams/graph-api")
    override fun editCouponUsageLimit(@Body request: j_2?):
            Observable<CouponEditResponse> {
        // Pure delegation: this class adds no caching, retry or error mapping, so a null request
        // or an error from apiHelper reaches the caller unchanged.
        return apiHelper.editCouponUsageLimit(request)
    }

    /**
     * This path starts with "/", so Retrofit resolves it against the host root and drops any path
     * segment in the base URL. Paths without the slash, like "v2/folders/{folderId}", resolve
     * relative to the base URL.
     */
    @PUT("/v2/course/edit")
    override fun editCourse(
        @Header("x-access-token") accessToken:
        String?, @Body request: j_2?):
            Observable<BaseResponseModel> {
        return apiHelper.editCourse(accessToken, request)
    }

    /**
     * enquiryId is a non-null Int path segment, while tutorId is nullable. Retrofit leaves a query
     * parameter out of the URL when its value is null, so a null tutorId sends no "tutorId" at
     * all.
     */
    @PATCH("/enquiries/{enquiryId}")
    override fun editEnquiry(
        @Header("x-access-token") accessToken: String?,
        @Path("enquiryId") enquiryId: Int,
        @Body request: j_2?,
        @Query("tutorId") tutorId: kotlin.Int?
    ): Observable<BaseResponseModel> {
        return apiHelper.editEnquiry(accessToken, enquiryId, request, tutorId)
    }

    @PATCH("v2/folders/{folderId}")
    override fun editFreeResFolder(
        @Header("x-access-token") accessToken: String?,
        @Path("folderId") folderId: Int,
        @Body body: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.editFreeResFolder(accessToken, folderId, body)
    }

    @PATCH("v2/videos/folders/{folderId}")
    override fun editFreeResourceFolderInVideos(
        @Header("x-access-token") accessToken: String?,
        @Path("folderId") folderId: Int,
        @Body request: j_2?
    ):
            Observable<BaseResponseModel> {
        return apiHelper.editFreeResourceFolderInVideos(accessToken, folderId, request)
    }

    /**
     * The free test calls use the "x-wl-access-token" header instead of "x-access-token", so
     * passing the regular token in this slot sends it under a different header name.
     */
    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    override fun editFreeTest(
        @Header("x-wl-access-token") accessToken: String?,
        @Path("testId") testId: String?,
        @Body request: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.editFreeTest(accessToken, testId, request)
    }

    @PATCH("tutor/api/v2/diy/folder")
    override fun editFreeTestFolder(
        @Header("x-wl-access-token") accessToken: String?,
        @Body request: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.editFreeTestFolder(accessToken, request)
    }

    /**
     * This returns a Retrofit Call, not an Observable, so nothing is sent until the caller runs
     * execute() or enqueue(). Each Call can run only once.
     */
    @PATCH("v2/homeworks/edit")
    override fun editHomework(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ): Call<BaseResponseModel> {
        return apiHelper.editHomework(accessToken, body)
    }

    @POST("/cams/graph-api")
    override fun editMinOrderValue(@Body request: j_2?):
            Observable<CouponEditResponse> {
        return apiHelper.editMinOrderValue(request)
    }

    /**
     * Both notification edits hit the same PATCH path with the same arguments. They differ only in
     * the return type: a Call here and an Observable in the next method.
     */
    @PATCH("v2/notifications/{notificationId}")
    override fun editNotification(
        @Header("x-access-token") accessToken: String?,
        @Path("notificationId") notificationId: String?,
        @Body body: j_2?
    ): Call<BaseResponseModel> {
        return apiHelper.editNotification(accessToken, notificationId, body)
    }


    @PATCH("v2/notifications/{notificationId}")
    override fun editNotificationWithoutUpload(
        @Header("x-access-token") accessToken: String?,
        @Path("notificationId") notificationId: String?,
        @Body body: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.editNotificationWithoutUpload(accessToken, notificationId, body)
    }

    @PUT("v2/live/schedule/update")
    override fun editOpenViduSession(
        @Header("x-access-token") accessToken: String?,
        @Body request: j_2?
    ): Observable<CreateOVLiveSessionResponseModel> {
        return apiHelper.editOpenViduSession(accessToken, request)
    }

    @POST("tutors/update/profile")
    override fun editProfileByTutor(
        @Header("x-access-token") header: String?,
        @Body request: j_2?
    ): Observable<BaseResponseModel> {
        return apiHelper.editProfileByTutor(header, request)
    }

    @Headers("Content-Type: application/json")
    @PATCH("tests/stats/update")
    override fun editTestStats(
        @Header("x-access-token") accessToken: String?, @Body body: j_2?
    ):
            Observable<BaseResponseModel> {
        return apiHelper.editTestStats(accessToken, body)
    }

    @POST("/cams/graph-api")
    override fun editUsagePerStudent(@Body request: j_2?):
            Observable<CouponEditResponse> {
        return apiHelper.editUsagePerStudent(request)
    }

    /**
     * sessionId must be present because it fills the path. A null tutorOffline leaves the
     * "tutorOffline" query parameter out of the URL.
     */
    @PATCH("v2/live/classes/session/end/{sessionId}")
    override fun endLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int, @Query("tutorOffline") tutorOffline: Int?
    ):
            Observable<SessionEndResponseModel> {
        return apiHelper.endLiveSession(accessToken, sessionId, tutorOffline)
    }


    /**
     * The end call here uses PUT with a JSON body on "v2/live/end/{sessionId}". The one above uses
     * PATCH with no body on the classes path. Both take the same optional tutorOffline flag.
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/live/end/{sessionId}")
    override fun endOpenViduLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int,
        @Query("tutorOffline") tutorOffline: Int?,
        @Body request: j_2?
    ): Observable<EndLiveClassResponseModel> {
        return apiHelper.endOpenViduLiveSession(accessToken, sessionId, tutorOffline, request)
    }

    /**
     * Both the Observable and its item type are nullable here. Callers must null-check the
     * returned stream before subscribing.
     */
    @POST("/cams/graph-api")
    override fun executeQuery(@Body dynamicStoreRequest: j_2?):
            Observable<FetchStoreTabsResponseModel?>? {
        return apiHelper.executeQuery(dynamicStoreRequest)
    }

    /**
     * Each of sessionId, entityType and entityId is optional. Any one left null is dropped from
     * the query string, so the same path serves lookups by session or by entity.
     */
    @GET("/mm/v3/session")
    override fun existingSessionV3(
        @Header("x-access-token") accessToken: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("entityType") entityType: String?,
        @Query("entityId") entityId: Int?
    ): Observable<GetExistingSessionV3ResponseModel> {
        return apiHelper.existingSessionV3(accessToken, sessionId, entityType, entityId)
    }

    /**
     * The cacheKey rides as a query parameter on a POST. A null cacheKey leaves it out, and the
     * body stays the same either way.
     */
    @POST("/cams/graph-api")
    override fun fetchActionCarousel(
        @Body body: j_2?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<ActionCarouselBaseResponseModel> {
        return apiHelper.fetchActionCarousel(body, cacheKey)
    }

    /**
     * This shares "/v2/profiles/users/data" with the other profile tab fetches. tabCategoryId
     * picks the tab, and each method's response type must match that tab's payload. The date,
     * batch, course and test-type filters are optional and are dropped from the query when null.
     */
    @GET("/v2/profiles/users/data")
    override fun fetchAssignmentByBatchIdDateFilter(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") getUserId: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
        @Query("batchIdColl") batchIdColl: String?,
        @Query("courses") courses: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("testType") testType: String?
    ): Observable<TabListResponseDataModel<AssignmentModel>> {
        return apiHelper.fetchAssignmentByBatchIdDateFilter(
            accessToken, getUserId, tabCategoryId, batchIdColl, courses, startDate, endDate, testType
        )
    }


    /**
     * This is the same endpoint and response type as the filtered variant above, but with no
     * filter parameters, so the server gets only the user and the tab.
     */
    @GET("/v2/profiles/users/data")
    override fun fetchAssignmentTabData(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") getUserId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<TabListResponseDataModel<AssignmentModel>> {
        return apiHelper.fetchAssignmentTabData(accessToken, getUserId, tabCategoryId)
    }

    /**
     * limit and offset are non-null Ints and are always sent. For example, limit = 20 with offset
     * = 40 asks for the third page of 20, if offset counts items.
     */
    @Headers("Content-Type: application/json")
    @GET("v2/attendance/tab/{batchId}")
    override fun fetchAttendanceTiming(
        @Header("x-access-token") accessToken: String?,
        @Path("batchId") batchId: Int,
        @Query("attDate") attDate: String?,
        @Query("myClasses") myClasses: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?
    ): Observable<BatchTimingModel> {
        return apiHelper.fetchAttendanceTiming(accessToken, batchId, attDate, myClasses, limit, offset, search)
    }

    @POST("/cams/graph-api")
    override fun fetchBannerCarouselCards(
        @Body request: j_2?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<ContentCarouselBaseResponseModel> {
        return apiHelper.fetchBannerCarouselCards(request, cacheKey)
    }

    /**
     * batchCode fills the path. A null batchCode makes Retrofit throw when the request is built,
     * not at the server.
     */
    @GET("v2/batches/{batchCode}/overview")
    override fun fetchBatchDetail(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?
    ): Observable<BatchDetailResponseModel<BatchList?>?>? {
        return apiHelper.fetchBatchDetail(accessToken, batchCode)
    }

    @Headers("Content-Type: application/json")
    @GET("v2/batch/coowner/{batchCode}")
    override fun fetchBatchFaculties(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Query("ownerType") ownerType: Int?
    ):
            Observable<NameIdModel?>? {
        return apiHelper.fetchBatchFaculties(accessToken, batchCode, ownerType)
    }

    /**
     * Same profile endpoint as the assignment tab, parsed as BatchProgressModel. The caller's
     * tabCategoryId has to match this shape.
     */
    @GET("/v2/profiles/users/data")
    override fun fetchBatchTabData(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") getUserId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<TabListResponseDataModel<BatchProgressModel>> {
        return apiHelper.fetchBatchTabData(accessToken, getUserId, tabCategoryId)
    }

    @GET("/v2/blockedPackages")
    override fun fetchBlockedPackages(@Header("x-access-token") accessToken: String?):
            Observable<BlockedPackagesResponseModel?> {
        return apiHelper.fetchBlockedPackages(accessToken)
    }


    /**
     * This is the only card fetch in this group without a cacheKey parameter, so no cache key can
     * be passed through it.
     */
    @POST("/cams/graph-api")
    override fun fetchCards(@Body request: j_2?):
            Observable<FetchCardsResponseModel> {
        return apiHelper.fetchCards(request)
    }

    @POST("/cams/graph-api")
    override fun fetchCarouselCardNew(
        @Body request: j_2?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CarouselCardNewResponse> {
        return apiHelper.fetchCarouselCardNew(request, cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchCarouselCardsWithText(
        @Body request: j_2?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CarouselCardsWithTextBaseResponseModel> {
        return apiHelper.fetchCarouselCardsWithText(request, cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchCarouselEventsCards(
        @Body request: j_2?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CarouselEventsBaseResponseModel> {
        return apiHelper.fetchCarouselEventsCards(request, cacheKey)
    }

    @GET("/v2/orgCat/get")
    override fun fetchCategories(
        @Header("x-access-token") accessToken: String?,
        @Query("pcIds") payoutCategoryIds: String?
    ): Observable<CategoryResponseModel> {
        return apiHelper.fetchCategories(accessToken, payoutCategoryIds)
    }

    @POST("/cams/graph-api")
    override fun fetchCommonCard(@Body body: j_2?, @Query("cacheKey") cacheKey: String?): Observable<DynamicCardCommonResponseModel> {
        return apiHelper.fetchCommonCard(body, cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchContinue(
        @Body request: j_2?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<ContinueBaseResponseModel> {
        return apiHelper.fetchContinue(request, cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchCouponCode(@Body request: j_2?): Observable<CouponBaseModel> {
        return apiHelper.fetchCouponCode(request)
    }

    @POST("/cams/graph-api")
    override fun fetchCouponList(@Body request: j_2?):
            Observable<CouponListingBaseModel> {
        return apiHelper.fetchCouponList(request)
    }

    @POST("/cams/graph-api")
    override fun fetchCouponUsageList(@Body request: j_2?):
            Observable<CouponRedemptionBaseModel> {
        return apiHelper.fetchCouponUsageList(request)
    }

    @POST("/cams/graph-api")
    override fun fetchCourseFeedBack(
        @Body request: j_2?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CourseFeedbackBaseResponseModel> {
        return apiHelper.fetchCourseFeedBack(request, cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchCourseImageCarouselDescriptionTag(
        @Body request: j_2?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CarouselFeaturedCardBaseResponseModel> {
        return apiHelper.fetchCourseImageCarouselDescriptionTag(request, cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchCourseListingFilterSortOne(
        @Body request: j_2?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CourseListingCardBaseResponseModel> {
        return apiHelper.fetchCourseListingFilterSortOne(request, cacheKey)
    }

    /**
     * The path string already holds "level=1". Retrofit appends categoryId after it, giving
     * "?level=1&categoryId=..." when categoryId is not null.
     */
    @GET("v2/course/categoryList/get?level=1")
    override fun fetchCourseSubCategories(
        @Header("x-access-token") accessToken: String?,
        @Query("categoryId") categoryId: String?
    ): Observable<GetCategoriesModel> {
        return apiHelper.fetchCourseSubCategories(accessToken, categoryId)
    }

    /**
     * The two QueryMaps are both added after offset, limit and search. A key repeated across the
     * maps is sent twice, not merged. With encoded = false, Retrofit URL-encodes the keys and
     * values, and a null map value makes it throw.
     */
    @GET("v2/courses")
    override fun fetchCourses(
        @Header("x-access-token") accessToken: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("search") searchQuery: String?,
        @QueryMap(encoded = false) params: HashMap<String, String>,
        @QueryMap(encoded = false) filterparams: HashMap<String, String>
    ): Observable<CourseListModel> {
        return apiHelper.fetchCourses(accessToken, offset, limit, searchQuery, params, filterparams)
    }


    @POST("/cams/graph-api")
    override fun fetchCoursesSelected(@Body request: j_2?):
            Observable<CouponStudentBaseModel> {
        return apiHelper.fetchCoursesSelected(request)
    }

    @GET("/v2/profiles/users/data")
    override fun fetchCoursesTabData(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") getUserId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<CoursesTabResponse> {
        return apiHelper.fetchCoursesTabData(accessToken, getUserId, tabCategoryId)
    }

    /**
     * The path ends in a slash, so batchId and day follow as
     * "v2/batch/class/?batchId=...&day=...". Both are non-null Ints and are always sent.
     */
    @Headers("Content-Type: application/json")
    @GET("v2/batch/class/")
    override fun fetchDayTiming(
        @Header("x-access-token") accessToken: String?,
        @Query("batchId") batchId: Int,
        @Query("day") day: Int
    ): Observable<BatchTimingModel?>? {
        return apiHelper.fetchDayTiming(accessToken, batchId, day)
    }

    @POST("/cams/graph-api")
    override fun fetchEmptyResource(
        @Body request: j_2?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<EmptyResourceBaseResponseModel> {
        return apiHelper.fetchEmptyResource(request, cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchEzCredCard(
        @Body request: j_2?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<EzCredCardResposeModel> {
        return apiHelper.fetchEzCredCard(request, cacheKey)
    }

    @GET("v2/fees/ezCred/emi/schemes")
    override fun fetchZenteLixSchemes(@Header("x-access-token") accessToken: String?): Observable<ZenteLixSchemesResponse> {
        return apiHelper.fetchZenteLixSchemes(accessToken)
    }

    @POST("/cams/graph-api")
    override fun fetchFeedBack(
        @Body request: j_2?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<FeedbackBaseResponseModel> {
        return apiHelper.fetchFeedBack(request, cacheKey)
    }

    /**
     * Every parameter here is nullable, and any left null is omitted. Calling this with only
     * screenName set sends the same query as fetchFilters below.
     */
    @GET("v2/course/filters")
    override fun fetchFilterByTypeId(
        @Header("x-access-token") accessToken: String?,
        @Query("typeId") typeId: Int?,
        @Query("search") searchQuery: String?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("screenName") screenName: String?,
        @Query("tabCategoryId") tabCategoryId: Int?
    ): Observable<GenericFiltersModel?>? {
        return apiHelper.fetchFilterByTypeId(accessToken, typeId, searchQuery, offset, limit, screenName, tabCategoryId)
    }

    @GET("v2/course/filters")
    override fun fetchFilters(
        @Header("x-access-token") accessToken: String?,
        @Query("screenName") screenName: String?
    ): Observable<GenericFiltersModel?>? {
        return apiHelper.fetchFilters(accessToken, screenName)
    }

    @POST("/cams/graph-api")
    override fun fetchFixed(
        @Body request: j_2?,
        @Query("cacheKey") cacheKey: String?
    ):
            Observable<FixedBaseResponseModel> {
        return apiHelper.fetchFixed(request, cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchFocusContent(
        @Body request: j_2?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<FocusContentBaseResponseModel> {
        return apiHelper.fetchFocusContent(request, cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchGamesCard(
        @Body request: j_2?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<GamesCardResposeModel> {
        return apiHelper.fetchGamesCard(request, cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchHistoryList(@Body request: j_2?):
            Observable<CouponHistoryBaseModel> {
        return apiHelper.fetchHistoryList(request)
    }

    /**
     * This carries only the access token, so the tabs it returns depend on the token's account
     * alone.
     */
    @GET("/v2/org/home/tabs")
    override fun fetchHomeTabs(@Header("x-access-token") accessToken: String?):
            Observable<BottomTabsResponse> {
        return apiHelper.fetchHomeTabs(accessToken)
    }

    @POST("/cams/graph-api")
    override fun fetchInfoCards(
        @Body request: j_2?,
        @Query("cacheKey") cacheKey: String?
    ):
            Observable<InfoBaseResponseModel> {
        return apiHelper.fetchInfoCards(request, cacheKey)
    }

    /**
     * This is the last of the profile tab fetches on the same path. Only the response type tells
     * them apart, so a wrong tabCategoryId fails at parsing, not at request time.
     */
    @GET("/v2/profiles/users/data")
    override fun fetchInfoData(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") getUserId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<InfoResponseModel> {
        return apiHelper.fetchInfoData(accessToken, getUserId, tabCategoryId)
    }
}
