/*
 * Declares the app's HTTP endpoints. On a Retrofit-built implementation, each method call becomes
 * one request: the method annotation gives the verb and path, and the parameters give the headers,
 * path values, queries and body. Credentials are passed per call, mostly as x-access-token, though
 * some methods use x-wl-access-token, x-cms-access-token or x-session-token and some take none.
 * Results arrive as RxJava 2 Observables, one-shot Calls, suspend bodies or Responses, or one
 * LiveData, so status handling depends on the method chosen. Many routes are declared more than
 * once, and a large group posts different JSON queries to the one /cams/graph-api route.
 */
package co.valmera.app.data.network

import androidx.lifecycle.LiveData

import app.course.overview.AddressListResponse
import app.course.overview.AddressResponse

import co.valmera.app.data.model.antmedia.TrialClassDeeplinkResponseModel
import co.valmera.app.data.model.antmedia.createSessionRM.CreateOVLiveSessionResponseModel
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionResponseModel
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionV3ResponseModel
import co.valmera.app.data.model.attendance.GetAttendanceModel
import co.valmera.app.data.model.attendance.StudentAttendanceModel
import co.valmera.app.data.model.base.ActiveSurveysResponseModel
import co.valmera.app.data.model.base.AddCoownerResponseV2
import co.valmera.app.data.model.base.AuthTokenModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.ForceUpdateModel
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.model.base.NameIdModelV1
import co.valmera.app.data.model.base.SessionResponseModel
import co.valmera.app.data.model.base.TaxGstResponseModel
import co.valmera.app.data.model.batch.batchtiming.BatchTimingModel
import co.valmera.app.data.model.batch.list.BatchBaseListModel
import co.valmera.app.data.model.batch.list.BatchDetailResponseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.BatchListModel
import co.valmera.app.data.model.batch.list.GetBatchesModel
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.list.TotalBatchesModel
import co.valmera.app.data.model.batch.overview.BatchDetailsModel
import co.valmera.app.data.model.batch.settings.BatchSettingsModel
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings
import co.valmera.app.data.model.batchV2.ArchiveBatchesResponse
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.bundlerecommendation.CartResponseModel
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.valmera.app.data.model.bundlerecommendation.OrderStatusResponse
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadResponse
import co.valmera.app.data.model.callnhelp.CallbackRequestResponse
import co.valmera.app.data.model.callnhelp.PremiumTutorsList
import co.valmera.app.data.model.caretaker.GetCaretakersModel
import co.valmera.app.data.model.caretaker.GetTutorsModel
import co.valmera.app.data.model.chat.ChatContactApiModel
import co.valmera.app.data.model.chat.CreateConversationResponse
import co.valmera.app.data.model.chatV2.CategoryPostResponseModel
import co.valmera.app.data.model.chatV2.CategoryResponseModel
import co.valmera.app.data.model.chatV2.ChatUsersResponseModel
import co.valmera.app.data.model.chatV2.ConversationMessagesResponse
import co.valmera.app.data.model.chatV2.ConversationModelV2
import co.valmera.app.data.model.chatV2.ConversationResponse
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel
import co.valmera.app.data.model.chatV2.ReportAbusiveChat
import co.valmera.app.data.model.chatV2.ReportConversationModel
import co.valmera.app.data.model.chatV2.TutorListResponseModel
import co.valmera.app.data.model.chatV2.filters.FiltersData
import co.valmera.app.data.model.cms.test.TestInstructionsResponse
import co.valmera.app.data.model.common.InAppRoadblockResponseModel
import co.valmera.app.data.model.counselling.CounsellingModel
import co.valmera.app.data.model.credit.CreditInfoModel
import co.valmera.app.data.model.credit.CreditsModel
import co.valmera.app.data.model.credit.RechargeHeaderData
import co.valmera.app.data.model.credit.SmsRechargeResponseModel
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
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterBaseResponseModel
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextBaseResponseModel
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardBaseResponseModel
import co.valmera.app.data.model.wellenia.TextList.TextListBaseResponseModel
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNewResponse
import co.valmera.app.data.model.wellenia.courseIn.CategoryDataModel
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackBaseResponseModel
import co.valmera.app.data.model.wellenia.ezcred.EzCredCardResposeModel
import co.valmera.app.data.model.wellenia.gamesListing.GamesCardResposeModel
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoResponseModel
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoCardResposeModel
import co.valmera.app.data.model.wellenia.renleRel.LiveClassesMainResponseModel
import co.valmera.app.data.model.wellenia.renleRel.LiveClassesNewResponseModel
import co.valmera.app.data.model.wellenia.onboarding.OnboardingProcessModel
import co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseResponseModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonResponseModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicScheduleCardResponseModel
import co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesResponseModel
import co.valmera.app.data.model.wellenia.webview.WebViewBaseResponseModel
import co.valmera.app.data.model.editProfile.TermsAndConditionResponseModel
import co.valmera.app.data.model.editProfile.VerifyEmailResponseModel
import co.valmera.app.data.model.editProfile.VerifyOtpEmailResponseModel
import co.valmera.app.data.model.enquiry.EnquiryHistoryList
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel
import co.valmera.app.data.model.enquiry.EnquiryListModel
import co.valmera.app.data.model.enquiry.GetTutorResponse
import co.valmera.app.data.model.feedback.CustomerFeedbackResponseModel
import co.valmera.app.data.model.freeresources.FolderDetailModel
import co.valmera.app.data.model.freeresources.FreeTestResponseModel
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse
import co.valmera.app.data.model.freeresources.NewAddedTagModel
import co.valmera.app.data.model.freeresources.TagsListModel
import co.valmera.app.data.model.gradingSetting.GradeResponse
import co.valmera.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.valmera.app.data.model.grow.posters.PostersModel
import co.valmera.app.data.model.hms.responseModel.HmsStreamUrlResponse
import co.valmera.app.data.model.hms.responseModel.HybridSessionStudentCount
import co.valmera.app.data.model.hms.responseModel.JoinHMSSessionResponseModel
import co.valmera.app.data.model.hms.v3.JoinHmsSessionResponseV3
import co.valmera.app.data.model.homework.AssignmentDetailModel
import co.valmera.app.data.model.homework.AssignmentStudentDetailModel
import co.valmera.app.data.model.homework.AssignmentStudentModel
import co.valmera.app.data.model.homework.CreateHomeworkResponseModel
import co.valmera.app.data.model.homework.HomeworkListModel
import co.valmera.app.data.model.jwplayer.JWSignatureData
import co.valmera.app.data.model.jwplayer.JWVideoData
import co.valmera.app.data.model.jwplayer.SubscriberUpdateResponse
import co.valmera.app.data.model.kycSurvey.MultiLevelDropDownModel
import co.valmera.app.data.model.kycSurvey.SurveyResponseModel
import co.valmera.app.data.model.leaderboard.LeaderboardResponse
import co.valmera.app.data.model.renleRel.CreateLiveSessionResponseModel
import co.valmera.app.data.model.renleRel.EndLiveClassResponseModel
import co.valmera.app.data.model.renleRel.GetLiveSessionDetailsResponse
import co.valmera.app.data.model.renleRel.GetLiveSessionV3Response
import co.valmera.app.data.model.renleRel.GlobalFolderListResponseModel
import co.valmera.app.data.model.renleRel.LiveAssigneeResponseModel
import co.valmera.app.data.model.renleRel.LiveClassInfoResponseModel
import co.valmera.app.data.model.renleRel.LiveClassListingResponseModel
import co.valmera.app.data.model.renleRel.LiveClassSurveyResponseModel
import co.valmera.app.data.model.renleRel.LiveDataResponseModel
import co.valmera.app.data.model.renleRel.LiveSessionCourseDetails
import co.valmera.app.data.model.renleRel.LiveStreamResponseModel
import co.valmera.app.data.model.renleRel.SessionEndResponseModel
import co.valmera.app.data.model.renleRel.SlotsLiveClassResponseModel
import co.valmera.app.data.model.renleRel.SuggestedSessionsLiveClassResponseModel
import co.valmera.app.data.model.renleRel.courseList.CourseListResponseModel
import co.valmera.app.data.model.login_signup_otp.GenerateOtp
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse
import co.valmera.app.data.model.login_signup_otp.TermsAndConditionsDataModel
import co.valmera.app.data.model.login_signup_otp.UserDetailsAPIResponse
import co.valmera.app.data.model.login_signup_otp.UsersRegisterVerifyAPIResponse
import co.valmera.app.data.model.notices.history.NoticeHistoryModel
import co.valmera.app.data.model.notifications.NotificationRecipientsModel
import co.valmera.app.data.model.notifications.NotificationResponseModel
import co.valmera.app.data.model.notifications.landing.LandingScreenBaseResponseModel
import co.valmera.app.data.model.offline.OfflineActivityResponse
import co.valmera.app.data.model.parent.searchstudent.SearchStudentModel
import co.valmera.app.data.model.payments.SendReminderModel
import co.valmera.app.data.model.payments.TutorBankDetailsModel
import co.valmera.app.data.model.payments.zentelix.CreateLeadResponse
import co.valmera.app.data.model.payments.zentelix.EmiSchemesResponse
import co.valmera.app.data.model.payments.feerecord.FeeRecordModel
import co.valmera.app.data.model.payments.settings.FeeSettingsModel
import co.valmera.app.data.model.payments.structure.FeeStructureModel
import co.valmera.app.data.model.payments.structure.FeeStructurePostModel
import co.valmera.app.data.model.payments.studentpayments.StudentSummaryModel
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel
import co.valmera.app.data.model.resources.AddBatchVideoResponseModel
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel
import co.valmera.app.data.model.resources.YoutubeItemModel
import co.valmera.app.data.model.reviewer.ReviewerResponseModel
import co.valmera.app.data.model.s3Upload.UploadResponseModel
import co.valmera.app.data.model.s3Upload.UploadResponseModelProfile
import co.valmera.app.data.model.safetynet.DeviceAttestationResponse
import co.valmera.app.data.model.safetynet.SafetynetData
import co.valmera.app.data.model.signups.AllStudentsResponse
import co.valmera.app.data.model.signups.MaskedUserResponseModel
import co.valmera.app.data.model.signups.SignUpsModel
import co.valmera.app.data.model.sms.SmsCountModel
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.model.student.AddStudentErrorModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.student.dashboard.StudentBatchTestModel
import co.valmera.app.data.model.student.dashboard.StudentDashboardModel
import co.valmera.app.data.model.studentlist.StudentListModel
import co.valmera.app.data.model.studentlist.StudentsArrayModel
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.data.model.studentprofile.TabListResponseDataModel
import co.valmera.app.data.model.studentprofile.TabsResponseModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.course.CoursesTabResponse
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.valmera.app.data.model.tabs.BottomTabsResponse
import co.valmera.app.data.model.tests.BatchTestModel
import co.valmera.app.data.model.tests.CreateTestOkModel
import co.valmera.app.data.model.tests.TopicsModel
import co.valmera.app.data.model.tests.practiceTest.CreatedPracticeTestResponse
import co.valmera.app.data.model.tests.stats.BatchStatsModel
import co.valmera.app.data.model.tests.student.StudentTestStatsModelv2
import co.valmera.app.data.model.tests.subjectiveTest.SubmitTestResponseModel
import co.valmera.app.data.model.timetable.TimetableEventModel
import co.valmera.app.data.model.tutorStudentdetails.StudentDetailsModel
import co.valmera.app.data.model.tutordashboard.AddFacultyContactsModel
import co.valmera.app.data.model.tutordashboard.TutorDashboardModel
import co.valmera.app.data.model.user.DeleteUserApiModel
import co.valmera.app.data.model.util.BlockedPackagesResponseModel
import co.valmera.app.data.model.videostore.categories.GetCategoriesModel
import co.valmera.app.data.model.videostore.categories.GetCategoryResponseModel
import co.valmera.app.data.model.videostore.content.GetBatchContentModel
import co.valmera.app.data.model.videostore.contentupdates.GetCourseUpdatesModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.course.GetCourseDetailModel
import co.valmera.app.data.model.videostore.overview.CourseCouponApplyModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.LikeResponseModel
import co.valmera.app.data.model.videostore.overview.MMCourseOverviewResponseModel
import co.valmera.app.data.model.videostore.overview.PublishUnpublishResponseModel
import co.valmera.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.valmera.app.data.model.videostore.overview.faculty.AllFacultiesResponseModel
import co.valmera.app.data.model.videostore.overview.faculty.FacultyAddedResponseModel
import co.valmera.app.data.model.videostore.overview.live.UpcomingListResponseModel
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUserResponseModel
import co.valmera.app.data.model.videostore.storetabs.TabsListModel
import co.valmera.app.data.model.wallet.WalletBalanceResponseModel
import co.valmera.app.data.model.wallet.WalletOrderStatusModel
import co.valmera.app.data.model.wallet.WalletTransactionsResponseModel
import co.valmera.app.data.network.env.CredentialProvider
import co.valmera.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponDetailsModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponEditResponse
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.PercentageLimitResponseModel

import co.valmera.app.utils.AppConstants

import app.filters.GenericFiltersModel

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import coupon.StudentListResponseModel

import sessionrequest.CreateSessionRequest
import sessionrequest.DeleteSessionsRequest
import sessionrequest.JoinSessionRequest
import sessionrequest.StartSessionsRequest

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import fees.FeeRecordResponse

interface ApiHelper {
    /**
     * A GET has no body, so Retrofit sends the fixed Content-Type as an ordinary request header.
     * The returned Observable is cold: each subscription issues a new request, and subscribing
     * twice means two round trips.
     */
    @GET("v2/users/details")
    @Headers("Content-Type: application/json")
    fun userDetailsApiCall(@Header("x-access-token") token: String?): Observable<UserDetailsAPIResponse>

    /**
     * Uses the same route and JsonObject body as updateSubscriberActivity further down. This one
     * returns an Observable for reactive callers, while the other returns a Call for callers that
     * run it themselves; both decode SubscriberUpdateResponse.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    fun updateSubscriberActivityCount(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?,
    ): Observable<SubscriberUpdateResponse>

    /**
     * Posts the recharge request held in the JsonObject. The body must be non-null, while a null
     * token only omits the x-access-token header.
     */
    @POST("v2/org/emailRecharge/coins/diy")
    fun rechargeEmail(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * The path '.' resolves to the base URL's own directory, so the Retrofit instance that builds
     * the interface decides what this reaches, not this declaration. Kotlin fills the format
     * default through a generated bridge before Retrofit sees the call, so format=json is sent
     * unless the caller overrides it. The reply stays an untyped JsonObject.
     */
    @GET(".")
    fun getDeviceIpAddress(@Query("format") format: String = "json"): Observable<JsonObject>

    /**
     * Returns a Call, so nothing is sent until the caller runs execute() or enqueue(). A Call runs
     * only once, so a retry needs clone(). The leading slash makes the path host-relative.
     */
    @POST("/v2/course/content/activity/offline")
    fun updateOfflineActivity(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?,
    ): Call<OfflineActivityResponse>

    /**
     * Returns a Call mapped to UploadResponseModel. A caller can execute it synchronously off the
     * main thread and check the Response status before using the body.
     */
    @POST("v2/users/getS3SignedUrl")
    fun getSignedUrl(@Header("x-access-token") token: String?, @Body body: JsonObject?): Call<UploadResponseModel>

    /**
     * Declares no token parameter, unlike getSignedUrl above. The request carries only the
     * JsonObject body plus whatever the client adds globally.
     */
    @POST("v2/users/getS3SignedProfileUrl")
    fun getSignedUrlProfile(@Body body: JsonObject?): Call<UploadResponseModelProfile>

    /**
     * Call counterpart of updateSubscriberActivityCount. Both decode the same
     * SubscriberUpdateResponse, so a change to that reply touches both declarations.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    fun updateSubscriberActivity(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?,
    ): Call<SubscriberUpdateResponse>

    /**
     * The body is an org.json JSONObject, not the Gson JsonObject most methods here use, so
     * callers must build that type. The fully qualified return type is the same BaseResponseModel
     * imported above.
     */
    @POST("v2/users/youtube/subscriberActivity")
    fun updateYoutuebSubscriberActivity(
        @Header("x-access-token") token: String?,
        @Body body: JSONObject?,
    ): Call<co.valmera.app.data.model.base.BaseResponseModel>

    /**
     * Suspend variant of the call above that returns the body itself. A non-2xx reply throws
     * retrofit2.HttpException into the calling coroutine instead of yielding a model, so callers
     * need try/catch where the Call variant would check isSuccessful().
     */
    @POST("v2/users/youtube/subscriberActivity")
    suspend fun updateYoutubeSubscriberActivityNew(
        @Header("x-access-token") token: String?,
        @Body body: JSONObject?,
    ): BaseResponseModel

    /**
     * Takes no token, only the JsonObject body. The reply maps to GenerateOtp, the same model
     * doRetryOTPApiCallV2 returns.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/generate")
    fun doGenerateOTPApiCallV2(@Body body: JsonObject?): Observable<GenerateOtp>

    /**
     * Retry counterpart of doGenerateOTPApiCallV2 on its own route, with the same body type and
     * GenerateOtp reply.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/retry")
    fun doRetryOTPApiCallV2(@Body body: JsonObject?): Observable<GenerateOtp>

    /**
     * Host-relative path with a leading slash, unlike the other v2/users routes here, and no token
     * parameter. The reply shares UsersRegisterVerifyAPIResponse with verifyUser and loginGuest.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/users/register")
    fun doSignUpApiCallV2(@Body body: JsonObject?): Observable<UsersRegisterVerifyAPIResponse>

    @PUT
    fun upload(
        @Url url: String?,
        @Body body: RequestBody?,
        @Header("Content-Type") contentType: String?,
    ): Call<ResponseBody>

    @Multipart
    @PUT
    fun uploadFile(
        @Url url: String?,
        @Part body: MultipartBody.Part?,
        @Header("Content-Type") contentType: String?,
    ): Call<ResponseBody>

    /**
     * Posts the JsonObject to the v3 identity route. The reply is only the shared
     * BaseResponseModel, so any outcome must be read from its fields.
     */
    @POST("v3/users/identityVerify")
    fun identityVerify(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * A null tutorId drops the query, sending plain v2/tutors/batches. The reply model is
     * GetBatchesModel, not the BatchBaseListModel that the unversioned tutors/batches route
     * returns.
     */
    @GET("v2/tutors/batches")
    fun getBatchesForTutor(@Header("x-access-token") token: String?, @Query("tutorId") tutorId: Int?): Observable<GetBatchesModel>

    @GET("students/fees/summary?type=unpaid")
    fun getStudentUnpaidSummary(
        @Header("x-access-token") token: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("studentId") studentId: Int?,
    ): Observable<UnpaidSummaryModel>

    /**
     * Same query handling as the unpaid summary, with type=upcoming fixed in the path and an
     * UpcomingSummaryModel reply.
     */
    @GET("students/fees/summary?type=upcoming")
    fun getStudentUpcomingSummary(
        @Header("x-access-token") token: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("studentId") studentId: Int?,
    ): Observable<UpcomingSummaryModel>

    /**
     * Paid counterpart. The three student summary calls differ only in the fixed type value and
     * the model that reads the reply.
     */
    @GET("students/fees/summary?type=paid")
    fun getStudentPaidSummary(
        @Header("x-access-token") token: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("studentId") studentId: Int?,
    ): Observable<PaidSummaryModel>


    /**
     * type=1 is fixed in the path, studentId is appended as a second query, and the payment
     * details travel in the body.
     */
    @POST("students/fees/transactions/pay?type=1")
    fun payStudentFees(@Header("x-access-token") token: String?, @Query("studentId") studentId: Int?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * limit and offset are non-null Ints, so both are always sent. Every other filter is dropped
     * from the URL when null.
     */
    @GET("students/fees/transactions")
    fun getStudentFeeTransactions(
        @Header("x-access-token") token: String?,
        @Query("type") type: String?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("studentId") studentId: Int?,
    ): Observable<FeeTransactionModel>

    /**
     * Parameter names and query names are crossed: the argument named type fills the filter query,
     * and the one named filter fills batchType. Kotlin callers using named arguments must follow
     * the annotations, not the names.
     */
    @GET("tutors/batches")
    fun doCaretakerBatchesApiCall(
        @Header("x-access-token") token: String?,
        @Query("filter") type: String?,
        @Query("batchType") filter: Int?,
        @Query("tutorId") tutorId: Int?,
    ): Observable<BatchBaseListModel>

    /**
     * limit and offset are always sent; search, sortBy, studentId and isArchive are sent only when
     * non-null. The same v2/batches/details route is read by getTotalBatchesWithLimitedStudents
     * into a different model.
     */
    @GET("v2/batches/details")
    fun getBatchesNew(
        @Header("x-access-token") token: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("sortBy") sortby: String?,
        @Query("studentId") studentId: Int?,
        @Query("isArchive") isArchive: Int?,
    ): Observable<BatchesListingModel>

    /**
     * DELETE with the id as a path segment. It is a non-null Int, so it is always present.
     */
    @DELETE("v2/live/classes/{id}")
    fun deleteVideo(@Header("x-access-token") token: String?, @Path("id") id: Int): Observable<BaseResponseModel>

    /**
     * Unlike deleteVideo, the identifier goes in the sessionId query rather than the path, and the
     * route sits under mm/v3.
     */
    @DELETE("mm/v3/video")
    fun deleteVideoV3(@Header("x-access-token") token: String?, @Query("sessionId") sessionId: Int): Observable<BaseResponseModel>

    /**
     * Uses GET with a leading-slash path. Both studentId and isActive are non-null Ints and always
     * sent as query values.
     */
    @GET("/v2/tutors/student/makeInactive")
    fun makeStudentActiveInActiveInAllBatches(
        @Header("x-access-token") authToken: String?,
        @Query("studentId") studentId: Int,
        @Query("isActive") isActive: Int,
    ): Observable<BaseResponseModel>

    /**
     * The email address becomes a path segment, which Retrofit percent-encodes. A null emailId
     * throws instead of producing an empty segment.
     */
    @GET("v3/users/verify/{emailID}")
    fun verifyEmailProfile(@Header("x-access-token") token: String?, @Path("emailID") emailId: String?): Observable<VerifyEmailResponseModel>

    /**
     * Companion v3 route that takes the JsonObject body and decodes VerifyOtpEmailResponseModel.
     */
    @POST("v3/users/verifyemail/update")
    fun verifyEmailUpdate(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?,
    ): Observable<VerifyOtpEmailResponseModel>

    @HTTP(method = "DELETE", path = "v2/users")
    fun deleteUsers(@Header("x-access-token") token: String?, @Query("userIds") userIds: String?): Observable<BaseResponseModel>

    /**
     * Every query is a nullable Int or String and is left out when null. A call with only a token
     * therefore requests v2/users with no filters at all.
     */
    @GET("v2/users")
    fun getDeleteUsers(
        @Header("x-access-token") token: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("type") type: String?,
        @Query("search") search: String?,
        @Query("signedUp") signedUp: Int?,
    ): Observable<DeleteUserApiModel>

    /**
     * Same body-only shape as rechargeEmail and rechargeLiveStream; the three differ only in
     * route.
     */
    @POST("v2/org/smsRecharge")
    fun rechargeSms(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Live-stream counterpart of rechargeSms, with the same JsonObject body and BaseResponseModel
     * reply.
     */
    @POST("v2/org/liveVideoRecharge")
    fun rechargeLiveStream(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Posts the JsonObject to users/devices. The two removeDeviceToken methods below use the same
     * path with a DELETE that carries a body.
     */
    @Headers("Content-Type: application/json")
    @POST("users/devices")
    fun registerDeviceTokenApiCall(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?,
    ): Observable<co.valmera.app.data.model.base.BaseResponseModel>

    /**
     * batchCode is a path segment and must be non-null. studentId is optional and omitted when
     * null.
     */
    @GET("students/batches/{batchCode}/details")
    fun getStudentBatchDetailsApi(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Query("studentId") studentId: Int?,
    ): Observable<BatchDetailsModel>

    /**
     * Takes only the token; the reply maps to BatchListModel.
     */
    @GET("tutors/batches/details")
    fun doTutorBatchesDetailsApiCall(@Header("x-access-token") token: String?): Observable<BatchListModel>

    /**
     * Both ids are non-null Ints filling separate path segments. The Content-Type goes out as a
     * plain header because a GET has no body.
     */
    @GET("tests/chapters/{chapterId}/batchId/{batchId}")
    @Headers("Content-Type: application/json")
    fun getTestsOnline(
        @Header("x-access-token") token: String?,
        @Path("chapterId") chapterId: Int,
        @Path("batchId") batchId: Int,
    ): Observable<TopicsModel>

    @HTTP(hasBody = true, method = "DELETE", path = "users/devices")
    @Headers("Content-Type: application/json")
    fun removeDeviceTokenApiCall(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Call version of the removal above, with the same path, body and headers. The caller runs it
     * with execute() or enqueue().
     */
    @HTTP(hasBody = true, method = "DELETE", path = "users/devices")
    @Headers("Content-Type: application/json")
    fun removeDeviceTokenApiCallSync(@Header("x-access-token") token: String?, @Body body: JsonObject?): Call<BaseResponseModel>

    /**
     * limit, offset and myClasses are non-null Ints and always present. date, studentId, search
     * and filter drop out when null.
     */
    @GET("v2/events")
    fun getTimeTableEventsApiCall(
        @Header("x-access-token") token: String?,
        @Query("date") date: String?,
        @Query("studentId") studentId: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("filter") filter: String?,
        @Query("myClasses") myClasses: Int,
    ): Observable<TimetableEventModel>

    /**
     * PATCH on profiles with the JsonObject. updateUserProfileImage further down uses the same
     * route but adds a userId query.
     */
    @Headers("Content-Type: application/json")
    @PATCH("profiles")
    fun updateProfile(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Call version of verifyUser, with the same route, body and reply model, run by the caller.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/users/verify")
    fun verifyUserSync(@Body body: JsonObject?): Call<UsersRegisterVerifyAPIResponse>

    /**
     * Observable version of verifyUserSync; neither variant declares a token header.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/users/verify")
    fun verifyUser(@Body body: JsonObject?): Observable<UsersRegisterVerifyAPIResponse>

    /**
     * Parameter order does not matter to Retrofit. studentId becomes a query and the JsonObject
     * the body wherever they appear in the signature.
     */
    @Headers("Content-Type: application/json")
    @POST("students/payments")
    fun studentRegisterPaymentApi(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?,
        @Query("studentId") studentId: Int?,
    ): Observable<BaseResponseModel>

    /**
     * Same crossed naming as doCaretakerBatchesApiCall: type fills filter and filter fills
     * batchType. There is no tutorId query here.
     */
    @GET("tutors/batches")
    fun doTutorBatchesApiCall(
        @Header("x-access-token") token: String?,
        @Query("filter") type: String?,
        @Query("batchType") filter: Int?,
    ): Observable<BatchBaseListModel>

    /**
     * Decodes BatchTestModel, the same reply type as getBatchTests, from a different route keyed
     * by batchCode.
     */
    @GET("students/batches/{batchCode}/tests/details")
    @Headers("Content-Type: application/json")
    fun getStudentAllBatchTests(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Query("studentId") studentId: Int?,
    ): Observable<BatchTestModel>

    /**
     * Host-relative path. The content id fills the path, while limit, offset and courseId are
     * non-null Ints and always sent.
     */
    @GET("/v2/course/content/leaderboard/{contentId}")
    fun getSubjectiveTestLeaderboard(
        @Header("x-access-token") token: String?,
        @Path("contentId") id: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("courseId") courseId: Int
    ): Observable<LeaderboardResponse>

    /**
     * Listing under /v2/course/live. getLiveClasses below has the same parameters and reply model
     * on /v2/live/classes.
     */
    @GET("/v2/course/live/list/videos")
    fun getLiveClassesCoursesNew(
        @Header("x-access-token") authToken: String?,
        @Query("type") type: Int?,
        @Query("entityId") entityId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Observable<LiveClassListingResponseModel>

    /**
     * search defaults to null and sits before limit and offset, so a caller that omits it must
     * pass limit and offset by name; a null search is left out of the URL. entityType is a String
     * here, where the other listings take an Int type.
     */
    @GET("/mm/v3/video/recordings")
    fun getLiveClassesCoursesNewService(
        @Header("x-access-token") authToken: String?,
        @Query("entityType") entityType: String?,
        @Query("entityId") entityId: Int?,
        @Query("search") search: String? = null,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Observable<LiveClassListingResponseModel>

    /**
     * Same signature and reply as getLiveClassesCoursesNew, but a different route.
     */
    @GET("/v2/live/classes/list/videos")
    fun getLiveClasses(
        @Header("x-access-token") authToken: String?,
        @Query("type") type: Int?,
        @Query("entityId") entityId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Observable<LiveClassListingResponseModel>

    /**
     * Posts the submission body and decodes SubmitTestResponseModel.
     */
    @POST("v2/course/content/test/subjective/submit")
    fun subjectiveTestSubmit(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?,
    ): Observable<SubmitTestResponseModel>

    /**
     * The {batchTestId} segment is filled by the argument named testId. Retrofit binds by the
     * annotation, not by the Kotlin parameter name.
     */
    @GET("v2/students/batches/{batchCode}/tests/{batchTestId}/stats")
    @Headers("Content-Type: application/json")
    fun getStudentTestStats(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Path("batchTestId") testId: Int,
        @Query("studentId") studentId: Int?,
    ): Observable<StudentTestStatsModelv2>

    /**
     * Still declares the x-access-token header, and only a null authToken leaves it out. Returns a
     * Call on a route distinct from updateOfflineActivity.
     */
    @POST("v2/course/content/download/activity/offline")
    fun updateOfflineActivityUnAuthenticated(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Call<OfflineActivityResponse>

    /**
     * All four queries are non-null Kotlin types, so every request carries appCountryCode,
     * appTimeZone, orgId and orgCode. No token header is declared.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    fun getOrgSettings(
        @Query("appCountryCode") countryCode: String,
        @Query("appTimeZone") timeZone: String,
        @Query("orgId") orgId: Int,
        @Query("orgCode") orgCode: String,
    ): Observable<OrgSettingsResponse>

    /**
     * Same request as getOrgSettings with a LiveData result. Retrofit has no built-in LiveData
     * adapter, so this works only if the Retrofit instance registers a call adapter factory that
     * produces one; otherwise invoking the method throws.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    fun getOrgSettingsLiveData(
        @Query("appCountryCode") countryCode: String,
        @Query("appTimeZone") timeZone: String,
        @Query("orgId") orgId: Int,
        @Query("orgCode") orgCode: String,
    ): LiveData<OrgSettingsResponse>

    /**
     * The batch code is a path segment, and everything else about the batch travels in the body.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/create/{batchCode}")
    fun addBatch(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?,
        @Path("batchCode") batchCode: String?,
    ): Observable<BaseResponseModel>

    @POST("v2/folders/{batchId}")
    fun addBatchResourceFolderInStudy(
        @Header("x-access-token") token: String?,
        @Path("batchId") batchId: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Posts to v2/resources/{batchCode}. The edit and delete methods for this base path use PATCH
     * and a bodied DELETE.
     */
    @POST("v2/resources/{batchCode}")
    fun addBatchResourceFolderInVideos(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * GET on v2/folder/{folderId}. getStudMaterialOfFolder below POSTs a body to the same route
     * and decodes the same MultilevelFolderResponse.
     */
    @GET("v2/folder/{folderId}")
    fun getMultilevelFolderData(
        @Header("x-access-token") token: String?,
        @Path("folderId") folderId: String?,
    ): Observable<MultilevelFolderResponse>

    /**
     * Three path segments, all nullable Strings that must be non-null at call time. The route has
     * no v2 prefix.
     */
    @GET("survey/{surveyId}/multi-dropdown/{questionId}/option/{optionId}")
    fun getMultiLevelSurvey(
        @Header("x-access-token") token: String?,
        @Path("surveyId") surveyId: String?,
        @Path("questionId") questionId: String?,
        @Path("optionId") optionId: String?,
    ): Observable<MultiLevelDropDownModel>

    /**
     * POST on the same route as getMultilevelFolderData, with an Int folder id and a JsonObject
     * body.
     */
    @POST("v2/folder/{folderId}")
    fun getStudMaterialOfFolder(
        @Header("x-access-token") token: String?,
        @Path("folderId") parentFolderId: Int,
        @Body body: JsonObject?,
    ): Observable<MultilevelFolderResponse>

    /**
     * Two path values, the batch code and an Int folder id, with the changes in the body.
     */
    @PATCH("v2/resources/{batchCode}/{folderId}")
    fun editBatchResourceFolderInVideos(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Path("folderId") folderId: Int,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Int folder id in the path; the reply is FolderDetailModel.
     */
    @GET("v2/attachments/{folderId}")
    fun getFreeResFolderDetail(
        @Header("x-access-token") token: String?,
        @Path("folderId") folderId: Int,
    ): Observable<FolderDetailModel>

    /**
     * The attachment id is Int?, yet as a path value it must be non-null. The leading slash makes
     * the route host-relative.
     */
    @POST("/v2/folder/file/{attachmentId}")
    fun renameStudyMaterialAttachment(
        @Header("x-access-token") token: String?,
        @Path("attachmentId") attachmentId: Int?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Posts the body under the batch code path. The fully qualified reply type is the same
     * BaseResponseModel as the import.
     */
    @POST("v2/batches/{batchCode}/study-material")
    fun postStudyMaterial(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonObject?,
    ): Observable<co.valmera.app.data.model.base.BaseResponseModel>

    /**
     * Replies with NameIdModelV1, while addTutorSubjects below uses NameIdModel, so the two
     * results are parsed into different types.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/courses")
    fun addTutorCourses(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<NameIdModelV1>

    /**
     * Its reply type matches fetchTutorSubjects, which reads subjects from v2/batch/subjects.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batch/subject")
    fun addTutorSubjects(@Header("x-access-token") token: String?, @Body body: JsonObject?): Observable<NameIdModel>

    /**
     * Body-only POST with a fixed JSON Content-Type and no path or query values.
     */
    @Headers("Content-Type: application/json")
    @POST("tutor/broadcast")
    fun doSendBroadcastApiCall(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * tutorId and userId are optional queries that recur on most chat routes here; each is omitted
     * when null.
     */
    @GET("v2/chats/report/meta/get")
    fun getReportChatMeta(
        @Header("x-access-token") token: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?,
    ): Observable<ReportConversationModel>

    /**
     * All filters are nullable and omitted when null, including limit and offset. A call with only
     * batchCode sends no paging values.
     */
    @GET("v2/batches/{batchCode}/students")
    @Headers("Content-Type: application/json")
    fun getBatchStudents(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Query("isActive") isActive: Int?,
        @Query("type") type: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?,
    ): Observable<StudentListModel>

    /**
     * Returns the raw JsonObject, so callers read the check result by key rather than through a
     * model.
     */
    @GET("batches/{batchCode}/check")
    @Headers("Content-Type: application/json")
    fun checkBatchCode(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?): Observable<JsonObject>

    /**
     * batchId is a non-null Int and always sent; courseId is dropped when null.
     */
    @GET("v2/batch/subjects")
    @Headers("Content-Type: application/json")
    fun fetchTutorSubjects(
        @Header("x-access-token") authToken: String?,
        @Query("courseId") courseId: Int?,
        @Query("batchId") batchId: Int,
    ): Observable<NameIdModel>

    /**
     * The {batchCode} slot is filled by the argument named batchId. studentId is an Int segment
     * placed before it in the URL.
     */
    @GET("students/{studentId}/batches/{batchCode}/details")
    fun getTutorStudentDetails(
        @Header("x-access-token") authToken: String?,
        @Path("studentId") studentId: Int,
        @Path("batchCode") batchId: String?,
    ): Observable<StudentDetailsModel>

    /**
     * The studentId query is filled by the argument named tutorId. Search and paging are optional.
     */
    @GET("v3/batch/tests/{batchCode}")
    @Headers("Content-Type: application/json")
    fun getBatchTests(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Query("studentId") tutorId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): Observable<BatchTestModel>

    /**
     * GET of batch settings under batches/ without a v2 prefix, read into BatchSettingsModel.
     */
    @GET("batches/{batchCode}/settings")
    @Headers("Content-Type: application/json")
    fun getBatchSettings(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
    ): Observable<BatchSettingsModel>

    /**
     * sortType receives a Boolean, sent as 'true' or 'false', and sortBy takes the argument named
     * sortByName. Each is omitted when null.
     */
    @GET("v3/batch/tests/stats/{batchTestId}")
    @Headers("Content-Type: application/json")
    fun getTestStats(
        @Header("x-access-token") token: String?,
        @Path("batchTestId") batchTestId: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("sortBy") sortByName: String?,
        @Query("sortType") ascending: Boolean?,
    ): Observable<BatchStatsModel>

    /**
     * Body-only POST; the reply is just the shared status model.
     */
    @POST("v3/captureTemplateExport")
    fun captureTemplateExport(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Authenticates with x-wl-access-token, not x-access-token, so callers must supply the token
     * meant for that header.
     */
    @POST("tutor/api/v2/diy/shared-test/multi/move")
    fun saveFreeTestForTutor(@Header("x-wl-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Differs from getTestStats in route and in naming its sort query sortByName rather than
     * sortBy. Both send sortType as 'true' or 'false'.
     */
    @GET("wl/v1/batches/tests/stats/{batchTestId}")
    fun getTestStatsV2(
        @Header("x-access-token") token: String?,
        @Path("batchTestId") batchTestId: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("sortByName") sortByName: String?,
        @Query("sortType") ascending: Boolean?,
    ): Observable<BatchStatsModel>

    @HTTP(hasBody = true, method = "DELETE", path = "tests/{batchTestId}")
    @Headers("Content-Type: application/json")
    fun deleteTest(
        @Header("x-access-token") authToken: String?,
        @Path("batchTestId") batchTestId: Int,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * JsonObject body plus the optional tutorId and userId chat queries.
     */
    @POST("/v2/chats/permissions/update")
    fun updatePermission(@Header("x-access-token") authToken: String?, @Body body: JsonObject?, @Query("tutorId") tutorId: Int?,
                         @Query("userId") userId: Int?): Observable<BaseResponseModel>

    /**
     * Same shape as updatePermission, on the message-update route.
     */
    @POST("/v2/chats/message/update")
    fun updateChat(@Header("x-access-token") authToken: String?, @Body body: JsonObject?, @Query("tutorId") tutorId: Int?,
                   @Query("userId") userId: Int?): Observable<BaseResponseModel>

    /**
     * PATCH of batch fields under v2; batchCode must be non-null.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/{batchCode}/edit")
    fun updateBatchInfo(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Permissions PATCH on the batches/ route without v2, with the same JSON Content-Type header.
     */
    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/permissions")
    fun updateBatchPermissions(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Posts test stats in the body. editTestStats below PATCHes tests/stats/update instead.
     */
    @Headers("Content-Type: application/json")
    @POST("tests/stats")
    fun uploadTestStats(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * PUT with the status change in the body; the reply maps to PublishUnpublishResponseModel.
     */
    @PUT("v2/course/status")
    fun publishUnpublish(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<PublishUnpublishResponseModel>

    /**
     * A POST to a createSession route despite the get prefix. createAgoraSession posts to the
     * sibling route without /schedule.
     */
    @POST("/v2/live/classes/schedule/createSession")
    fun getAgoraSession(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<CreateLiveSessionResponseModel>

    /**
     * The body is the typed CreateSessionRequest, serialized by the Retrofit instance's converter,
     * rather than a hand-built JsonObject.
     */
    @POST("/mm/v3/session")
    fun createNewSessionV3(
        @Header("x-access-token") authToken: String?,
        @Body body: CreateSessionRequest?,
    ): Observable<CreateLiveSessionResponseModel>

    /**
     * Suspend function returning Response, so a non-2xx status does not throw. Callers check
     * isSuccessful(); body() is null on failure, and the error payload is in errorBody().
     */
    @POST("/v1/100ms/getStreamUrl")
    suspend fun hmsStreamUrl(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Response<HmsStreamUrlResponse>

    /**
     * vidKey is optional and omitted when null.
     */
    @GET("v2/course/content/getJWUrl")
    fun getJWVideoDetails(
        @Header("x-access-token") authToken: String?,
        @Query("vidKey") vidKey: String?,
    ): Observable<JWVideoData>

    /**
     * Host-relative v3 POST with a JsonObject body.
     */
    @POST("/v3/zoom/profile")
    fun createZoomProfile(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * sessionId is Int? but must be non-null as a path value. isAgora is an optional Int flag
     * query.
     */
    @GET("v2/live/get/existing/{sessionId}")
    fun getExistingSession(
        @Header("x-access-token") authToken: String?,
        @Path("sessionId") sessionId: Int?,
        @Query("isAgora") isAgora: Int?,
    ): Observable<GetExistingSessionResponseModel>

    /**
     * PATCH on the same path that markAttendance POSTs to, so the verb alone decides which server
     * handler runs.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/markAttendance/{batchId}")
    fun updateAttendance(
        @Header("x-access-token") authToken: String?,
        @Path("batchId") batchId: Int,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Adds /student/ to the path of getStudentAttendance. limit and offset are always sent; the
     * other filters only when non-null.
     */
    @GET("v2/attendance/tab/student/{batchId}")
    fun getStudentAttendanceTutorView(
        @Header("x-access-token") authToken: String?,
        @Path("batchId") batchId: Int?,
        @Query("studentId") studentId: Int?,
        @Query("month") month: Int?,
        @Query("year") year: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Observable<StudentAttendanceModel>

    /**
     * The {batchTestId} slot is filled by the Int argument named batchCode.
     */
    @GET("students/tests/{batchTestId}/appear")
    fun getStudentTestLink(
        @Header("x-access-token") authToken: String?,
        @Path("batchTestId") batchCode: Int,
    ): Observable<TestLinkModel>

    /**
     * Same parameters and model as getStudentAttendanceTutorView, on the shorter path.
     */
    @GET("v2/attendance/tab/{batchId}")
    fun getStudentAttendance(
        @Header("x-access-token") authToken: String?,
        @Path("batchId") batchId: Int?,
        @Query("studentId") studentId: Int?,
        @Query("month") month: Int?,
        @Query("year") year: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Observable<StudentAttendanceModel>

    /**
     * studentId is optional; without it the request is plain students/dashboard.
     */
    @GET("students/dashboard")
    fun getStudentDashboardDetails(
        @Header("x-access-token") authToken: String?,
        @Query("studentId") studentId: Int?,
    ): Observable<StudentDashboardModel>

    /**
     * Query and argument names differ: attDate comes from attDay and classId from lastDay. The
     * batch id is a non-null Int path value.
     */
    @GET("v2/batches/attendance/history/{batchId}")
    @Headers("Content-Type: application/json")
    fun getAttendanceHistory(
        @Header("x-access-token") authToken: String?,
        @Path("batchId") batchId: Int,
        @Query("attDate") attDay: String?,
        @Query("classId") lastDay: Int?,
        @Query("isOneTimeClass") isOneTimeClass: Int?,
    ): Observable<GetAttendanceModel>

    /**
     * Path placeholders are matched by name, so the URL puts batchCode before studentId even
     * though the arguments arrive in the other order.
     */
    @DELETE("students/batches/{batchCode}/{studentId}")
    fun deleteStudentFromBatch(
        @Header("x-access-token") authToken: String?,
        @Path("studentId") studentId: Int,
        @Path("batchCode") batchCode: String?,
    ): Observable<BaseResponseModel>

    /**
     * PATCH with an Int test id in the path and the change in the body.
     */
    @Headers("Content-Type: application/json")
    @PATCH("tests/{batchTestId}")
    fun updateTestTimings(
        @Header("x-access-token") authToken: String?,
        @Path("batchTestId") testId: Int,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Resubmit route. submitStudentHomeworkDetails posts the same shape to the addattachment
     * route.
     */
    @POST("/v3/student/homework/resubmit/{assignmentId}")
    fun reSubmitStudentHomeworkDetails(
        @Header("x-access-token") authToken: String?,
        @Path("assignmentId") assignmentId: Int,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Same path value, body and reply as the resubmit call, on a different v3 route.
     */
    @POST("/v3/student/homework/addattachment/{assignmentId}")
    fun submitStudentHomeworkDetails(
        @Header("x-access-token") authToken: String?,
        @Path("assignmentId") assignmentId: Int,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    @FormUrlEncoded
    @POST("v3/homework/notifyGenerate")
    fun remindToSubmitStudent(
        @Header("x-access-token") authToken: String?,
        @Field("assignmentId") assignmentId: Int,
        @Field("selectedStudent") studentId: Int,
    ): Observable<BaseResponseModel>

    /**
     * The {homeworkId} slot takes the argument named assignId.
     */
    @DELETE("v3/homework/delete/{homeworkId}")
    fun deleteHomework(
        @Header("x-access-token") authToken: String?,
        @Path("homeworkId") assignId: Int,
    ): Observable<BaseResponseModel>

    /**
     * Posts the JsonObject to v2/live/create/new and decodes CreateOVLiveSessionResponseModel.
     */
    @POST("v2/live/create/new")
    fun createOpenViduSession(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<CreateOVLiveSessionResponseModel>

    /**
     * PATCH with JSON Content-Type. updateTestMarks and updateGrades below PATCH other routes.
     */
    @Headers("Content-Type: application/json")
    @PATCH("tests/stats/update")
    fun editTestStats(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * v3 marks update with a body and no path values.
     */
    @PATCH("v3/batches/tests/stats/update")
    fun updateTestMarks(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>
    /**
     * Host-relative grades route with the same body and reply shape.
     */
    @PATCH("/v2/batches/tests/grades/update/stats")
    fun updateGrades(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Returns a listing through POST. parentFolderId is nullable in Kotlin but must be non-null as
     * a path value.
     */
    @POST("v2/resourcesV2/{batchCode}/{parentFolderId}")
    fun getBatchResources(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("parentFolderId") parentFolderId: Int?,
        @Body body: JsonObject?,
    ): Observable<FreeResourceV2ApiModel>

    /**
     * PATCH of a free-resource folder by Int id.
     */
    @PATCH("v2/videos/folders/{folderId}")
    fun editFreeResourceFolderInVideos(
        @Header("x-access-token") authToken: String?,
        @Path("folderId") folderId: Int,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Bodied DELETE for folders under v2/videos; deleteFreeResource uses the parent route
     * v2/videos.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/videos/folders")
    @Headers("Content-Type: application/json")
    fun deleteFreeResourceVideoSectionFolder(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Bodied DELETE on v2/videos, where the JsonObject decides what is removed.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/videos")
    @Headers("Content-Type: application/json")
    fun deleteFreeResource(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Bodied DELETE under the batch's resources path; batchCode must be non-null.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/resources/{batchCode}")
    @Headers("Content-Type: application/json")
    fun deleteBatchResourceFolderInVideos(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * POST on a host-relative resource route, whereas renameFreeResourcesVideo uses PATCH on
     * /v2/videos.
     */
    @POST("/v2/resource/{resourceID}")
    fun renameBatchVideo(
        @Header("x-access-token") authToken: String?,
        @Path("resourceID") resourceId: Int?,
        @Body reqBody: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * PATCH counterpart for free resources, with the same nullable-but-required path id.
     */
    @PATCH("/v2/videos/{resourceID}")
    fun renameFreeResourcesVideo(
        @Header("x-access-token") authToken: String?,
        @Path("resourceID") resourceId: Int?,
        @Body reqBody: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Posts to v2/videos/folders and returns the shared status model.
     */
    @POST("v2/videos/folders")
    fun addFreeResourceFolderInVideos(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Returns a Call, unlike its Observable neighbours, so the caller runs it with execute() or
     * enqueue().
     */
    @POST("v2/folders")
    fun addFreeResourceFolder(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Call<BaseResponseModel>

    /**
     * Kotlin evaluates default expressions on each call, so orgId reflects
     * CredentialProvider.orgId at that moment, converted with toInt(). The three flags default to
     * AppConstants.YesNo.YES.value. Passing null explicitly drops that query.
     */
    @GET("v2/org/details/rechargeSmsEmail/diy")
    fun getRechargeHeaderData(
        @Header("x-access-token") token: String?,
        @Query("orgId") orgId: Int? = CredentialProvider.orgId.toInt(),
        @Query("getEmail") getEmail: Int? = AppConstants.YesNo.YES.value,
        @Query("getSms") getSms: Int? = AppConstants.YesNo.YES.value,
        @Query("getLiveCredits") getLiveCredits: Int? = AppConstants.YesNo.YES.value,
    ): Observable<RechargeHeaderData>

    /**
     * Host-relative GET; both queries are optional.
     */
    @GET("/v2/course/live/videos")
    fun getLiveClassInfo(
        @Header("x-access-token") token: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("isAgora") isAgora: Int?,
    ): Observable<LiveClassInfoResponseModel>

    /**
     * encoded = true sends courseIds exactly as given, so the caller must escape it: an '&' left
     * inside would split off a separate query parameter. The other queries are encoded normally
     * and omitted when null.
     */
    @GET("v3/course/globalFolder/live/folder/list")
    fun getGlobalFolder(
        @Header("x-access-token") authToken: String?,
        @Query(value = "courseIds", encoded = true) courseId: String?,
        @Query("parentFolderId") parentFolderId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): Observable<GlobalFolderListResponseModel>

    /**
     * An absolute URL in the annotation overrides the base URL, so this calls the YouTube Data API
     * directly. The key travels as a query, and no app token is declared.
     */
    @GET("https://www.googleapis.com/youtube/v3/videos")
    fun getVideoMetadata(
        @Query("id") videoId: String?,
        @Query("key") apiKey: String?,
        @Query("part") part: String?,
    ): Observable<YoutubeItemModel>

    /**
     * PATCH of v2/folders by id; deleteFreeResFolder removes through a bodied DELETE on
     * v2/folders.
     */
    @PATCH("v2/folders/{folderId}")
    fun editFreeResFolder(
        @Header("x-access-token") authToken: String?,
        @Path("folderId") folderId: Int,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * The Content-Type header has no space after the colon, which Retrofit trims, so it parses the
     * same. The tutorOffline query takes the argument named isTutor.
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/live/end/{sessionId}")
    fun endOpenViduLiveSession(
        @Header("x-access-token") authToken: String?,
        @Path("sessionId") sessionId: Int,
        @Query("tutorOffline") isTutor: Int?,
        @Body body: JsonObject?,
    ): Observable<EndLiveClassResponseModel>

    /**
     * Host-relative enquiries root without v2; tutorId is optional.
     */
    @POST("/enquiries")
    fun addEnquiry(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?,
    ): Observable<BaseResponseModel>

    /**
     * Posts the JsonObject to v2/tutors/register and returns the shared status.
     */
    @POST("v2/tutors/register")
    fun addAssignLead(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Two Int path values and an optional tutorId query.
     */
    @PATCH("/enquiries/{enquiryId}/activities/{activityId}")
    fun updateEnquiryActivity(
        @Header("x-access-token") authToken: String?,
        @Path("enquiryId") enquiryId: Int,
        @Path("activityId") activityId: Int,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?,
    ): Observable<BaseResponseModel>

    /**
     * Int path id; tutorId is appended only when non-null.
     */
    @DELETE("/enquiries/{enquiryId}")
    fun deleteEnquiry(
        @Header("x-access-token") authToken: String?,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") tutorId: Int?,
    ): Observable<BaseResponseModel>

    /**
     * Identical in verb, route, parameters and reply to editEnquiry further down.
     */
    @PATCH("/enquiries/{enquiryId}")
    fun updateEnquiry(
        @Header("x-access-token") authToken: String?,
        @Path("enquiryId") enquiryId: Int,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?,
    ): Observable<BaseResponseModel>

    /**
     * Each filter is nullable and omitted when null, so a call with only paging sends just limit
     * and offset. The query name activitystatus is lower-case.
     */
    @GET("v2/enquiries")
    fun getEnquiriesV2(
        @Header("x-access-token") authToken: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("sort") sort: String?,
        @Query("search") search: String?,
        @Query("followUpType") followUpType: String?,
        @Query("status") status: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("source") source: String?,
        @Query("activitystatus") activityStatus: String?,
        @Query("assignedLead") assignedLead: String?,
        @Query("subject") subject: String?

    ): Observable<EnquiryListModel>

    /**
     * Paged history; limit, offset and tutorId are all optional.
     */
    @GET("/enquiries/{enquiryId}/history")
    fun getEnquiryHistory(
        @Header("x-access-token") authToken: String?,
        @Path("enquiryId") enquiryId: Int,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("tutorId") tutorId: Int?,
    ): Observable<EnquiryHistoryList>

    /**
     * POST counterpart of updateEnquiryActivity, without the activity id.
     */
    @POST("/enquiries/{enquiryId}/activities")
    fun addEnquiryActivity(
        @Header("x-access-token") authToken: String?,
        @Path("enquiryId") enquiryId: Int,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?,
    ): Observable<BaseResponseModel>

    /**
     * status=created is fixed in the path, and tutorId is appended after it when non-null.
     */
    @GET("v2/enquiries/{enquiryId}/activities?status=created")
    fun getEnquiryActivitiesV2(
        @Header("x-access-token") authToken: String?,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") tutorId: Int?,
    ): Observable<EnquiryListActivityModel>

    /**
     * Enquiry caretaker list. getCaretakerList reads the same GetCaretakersModel from the fees
     * route.
     */
    @GET("/v2/enquiry/caretakers")
    fun getEnquiryCaretakerList(
        @Header("x-access-token") authToken: String?,
    ): Observable<GetCaretakersModel>

    /**
     * getSubjects, getSources and getTutors all decode GetTutorResponse, so one model type reads
     * all three replies.
     */
    @GET("/v2/enquiries/subjects")
    fun getSubjects(@Header("x-access-token") authToken: String?): Observable<GetTutorResponse>

    /**
     * Source list; host-relative, token only.
     */
    @GET("/v2/enquiries/sources")
    fun getSources(@Header("x-access-token") authToken: String?): Observable<GetTutorResponse>

    /**
     * Enquiry-side tutor list. getCaretakerTutors reads the same model from the fees route.
     */
    @GET("v2/enquiry/caretaker/tutors")
    fun getEnquiryCaretakerTutors(@Header("x-access-token") authToken: String?): Observable<GetTutorsModel>

    /**
     * Removes by the caretaker tutor id, a non-null Int path value.
     */
    @DELETE("/v2/enquiry/caretakers/{caretakerTutorId}")
    fun deleteEnquiryCaretaker(@Header("x-access-token") authToken: String?, @Path("caretakerTutorId") caretakerTutorId: Int): Observable<BaseResponseModel>

    /**
     * Body-only POST on a host-relative route.
     */
    @POST("/v2/enquiries/caretaker/multiple")
    fun addMultiAssignLead(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Posts to /v2/enquiry/caretakers. addEnquiryCaretakersFromContacts below uses the same route
     * but decodes AddFacultyContactsModel, so the reply is read by whichever method is called.
     */
    @POST("/v2/enquiry/caretakers")
    fun addEnquiryCaretaker(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Same route as addEnquiryCaretaker, read into AddFacultyContactsModel.
     */
    @POST("/v2/enquiry/caretakers")
    fun addEnquiryCaretakersFromContacts(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<AddFacultyContactsModel>

    /**
     * catFormat=deeplink is fixed in the path, and tabCategoryId is appended when non-null.
     */
    @GET("v2/course/category/get?catFormat=deeplink")
    fun getCategoryListing(@Header("x-access-token") authToken: String?, @Query("tabCategoryId") tabCategoryId: Int?): Observable<GetCategoryResponseModel>

    /**
     * Token-only GET read into NameIdModel.
     */
    @GET("v2/course/tags/get")
    fun getCourseSubCategories(@Header("x-access-token") authToken: String?): Observable<NameIdModel>

    /**
     * Host-relative POST that replies with NameIdModel.
     */
    @POST("/v2/course/subcategory")
    fun createCategory(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<NameIdModel>

    /**
     * storeEvent goes out as 'true' or 'false', and endSession defaults to null and is then
     * omitted. The same v2/course/{courseId} route is read by getOnlineCourseDetail into
     * GetCourseDetailModel.
     */
    @GET("v2/course/{courseId}")
    fun getOnlineBatchOverview(
        @Header("x-access-token") authToken: String?,
        @Path("courseId") courseId: Int?,
        @Query("storeEvent") storeEvent: Boolean?,
        @Query("endSession") endSession: Int? = null,
    ): Observable<GetOverviewModel>

    /**
     * Host-relative GET with optional type and entityId queries.
     */
    @GET("/v2/live/classes/before")
    fun fetchLiveData(@Header("x-access-token") authToken: String?, @Query("type") type: Int?, @Query("entityId") entityId: Int?): Observable<LiveDataResponseModel>


    /**
     * Body-only POST; the JsonObject holds both the students and the batches.
     */
    @POST("/v2/batches/multiple/appDownloads")
    fun addMultipleStudentsToMultipleBatches(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * v2 timer sync. syncDemoStudentTimerV3 sends the same body shape to the mm/v3 route.
     */
    @PUT("v2/live/demo/sync")
    fun syncDemoStudentTimer(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * PUT on mm/v3/session/demo/sync with the JsonObject body.
     */
    @PUT("mm/v3/session/demo/sync")
    fun syncDemoStudentTimerV3(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>
    /**
     * GET /mm/v3/session without sessionId. getLiveDataV3Session, existingSessionV3 and
     * liveExistingSessionV3 use the same route with a sessionId query and decode three different
     * models.
     */
    @GET("/mm/v3/session")
    fun fetchLiveClassDataMM(
        @Header("x-access-token") authToken: String?,
        @Query("entityType") entityType: String?,
        @Query("entityId") entityId: Int?,
    ): Observable<LiveDataResponseModel>

    /**
     * Same route and reply type as fetchLiveClassDataMM, adding an optional sessionId.
     */
    @GET("/mm/v3/session")
    fun getLiveDataV3Session(
        @Header("x-access-token") authToken: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("entityType") entityType: String?,
        @Query("entityId") entityId: Int?,
    ): Observable<LiveDataResponseModel>
    /**
     * courseIds is sent unencoded, as in getGlobalFolder; paging is optional.
     */
    @GET("v2/course/live/assignees")
    fun getAssigneeList(
        @Header("x-access-token") authToken: String?,
        @Query(value = "courseIds", encoded = true) courseId: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): Observable<LiveAssigneeResponseModel>

    /**
     * selectedCourses goes out unescaped, and sortOrder, paging and search are optional.
     */
    @GET("v2/courses/list")
    fun getCourseListForLive(
        @Header("x-access-token") authToken: String?,
        @Query(value = "selectedCourses", encoded = true) courseApiQuery: String?,
        @Query("sortOrder") sortOrder: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?,
    ): Observable<CourseListResponseModel>

    /**
     * isWhiteLabel defaults to null and sits before required arguments, so callers that omit it
     * must pass limit, offset and viewAll by name. Those three are always sent.
     */
    @GET("mm/v3/tutor/courseOverview")
    fun getMMCourseOverview(
        @Header("x-access-token") authToken: String?,
        @Query("courseId") courseId: Int?,
        @Query("facultyClasses") facultyClass: Int?,
        @Query("isWlOverview") isWhiteLabel: Int? = null,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("viewAll") viewAll: Int,
    ): Observable<MMCourseOverviewResponseModel>

    /**
     * Suspend function with a Response result, read from the analytics route. The event-capture
     * call further down takes an x-session-token header instead of x-access-token.
     */
    @POST("analytics-api/v1/session/token")
    suspend fun getSessionToken(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Response<SessionResponseModel>

    /**
     * PATCH with x-wl-access-token. deleteEditFreeTest is the same request under another name, so
     * only the body distinguishes an edit from a delete.
     */
    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    fun editFreeTest(@Header("x-wl-access-token") authToken: String?, @Path("testId") testId: String?, @Body body: JsonObject?): Observable<BaseResponseModel>
    /**
     * Same verb, route, header and body type as editFreeTest.
     */
    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    fun deleteEditFreeTest(@Header("x-wl-access-token") authToken: String?, @Path("testId") testId: String?, @Body body: JsonObject?): Observable<BaseResponseModel>
    /**
     * Folder PATCH with x-wl-access-token and no path values.
     */
    @PATCH("tutor/api/v2/diy/folder")
    fun editFreeTestFolder(@Header("x-wl-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * level is optional here, while fetchCourseSubCategories fixes level=1 in the path.
     */
    @GET("v2/course/categoryList/get")
    fun getCourseCategories(
        @Header("x-access-token") authToken: String?,
        @Query("level") level: Int?,
        @Query("categoryId") categoryId: String?,
    ): Observable<GetCategoriesModel>

    /**
     * limit and offset are always sent; search is optional.
     */
    @GET("v2/course/students/{courseId}")
    @Headers("Content-Type: application/json")
    fun getOnlineCourseStudents(
        @Header("x-access-token") authToken: String?,
        @Path("courseId") courseId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
    ): Observable<StudentListModel>

    /**
     * Token-only GET into OrgDetailsResponse.
     */
    @GET("v2/org/details")
    fun getOrgDetails(@Header("x-access-token") authToken: String?): Observable<OrgDetailsResponse>

    /**
     * Token-only GET with a JSON Content-Type header, read into TaxGstResponseModel.
     */
    @GET("v2/course/config/get")
    @Headers("Content-Type: application/json")
    fun getGSTTaxValues(@Header("x-access-token") authToken: String?): Observable<TaxGstResponseModel>

    /**
     * level=1 is fixed in the path, and categoryId is appended when non-null.
     */
    @GET("v2/course/categoryList/get?level=1")
    fun fetchCourseSubCategories(
        @Header("x-access-token") authToken: String?,
        @Query("categoryId") categoryId: String?,
    ): Observable<GetCategoriesModel>

    /**
     * PUT with a non-null Int course id and a JsonObject body.
     */
    @PUT("v2/course/shared/permissions/{courseId}")
    fun updateSharedPermission(
        @Header("x-access-token") authToken: String?,
        @Path("courseId") courseId: Int,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * PUT on v2/course/coowner/{courseId}. The same route is POSTed by addFacultyInCourse and read
     * by getAllFaculties.
     */
    @PUT("v2/course/coowner/{courseId}")
    fun updateFacultyStatus(
        @Header("x-access-token") authToken: String?,
        @Path("courseId") courseId: Int,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Bodied DELETE authenticated by x-wl-access-token.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "tutor/api/v2/diy/folder")
    fun deleteFreeTestFolder(
        @Header("x-wl-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Host-relative body-only POST.
     */
    @POST("/v2/course/shared/addCourseToLibrary")
    fun addCourseToLibrary(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>


    /**
     * DELETE by non-null Int course id.
     */
    @DELETE("v2/course/delete/{courseId}")
    fun deleteCourse(@Header("x-access-token") authToken: String?, @Path("courseId") courseId: Int): Observable<BaseResponseModel>

    /**
     * freeContent takes the argument named isPreviewContent. Paging is always sent; the other
     * queries only when non-null.
     */
    @GET("v2/course/content/get")
    fun getOnlineBatchContent(
        @Header("x-access-token") authToken: String?,
        @Query("folderId") folderId: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("courseId") courseId: Int?,
        @Query("freeContent") isPreviewContent: Int?,
    ): Observable<GetBatchContentModel>

    /**
     * testId is a String segment, while courseId and contentId are Ints.
     */
    @GET("v2/course/content/testStats/{courseId}/{testId}/{contentId}")
    @Headers("Content-Type: application/json")
    fun getOnlineStudentTestStats(
        @Header("x-access-token") authToken: String?,
        @Path("courseId") courseId: Int,
        @Path("testId") testId: String?,
        @Path("contentId") contentId: Int,
        @Query("studentId") studentId: Int?,
    ): Observable<StudentTestStatsModelv2>

    /**
     * Entries of queryMap are appended as further query pairs. A null map or a null value makes
     * Retrofit throw, so pass an empty HashMap when there are no extra filters.
     */
    @GET("v2/courses")
    fun getOnlineCoursesInside(
        @Header("x-access-token") authToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
        @Query("search") search: String?,
        @QueryMap queryMap: HashMap<String, String>?,
    ): Observable<CourseListModel>

    /**
     * Body-only POST read into CartResponseModel.
     */
    @POST("v2/course/cart/addNew")
    fun addToCart(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<CartResponseModel>

    /**
     * Suspend with a Response result. postSMDV3 sends the same body with PATCH to the mm/v3 route.
     */
    @POST("v1/100ms/updateMetadata")
    suspend fun postSMD(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Response<BaseResponseModel>

    /**
     * PATCH counterpart of postSMD, with the same suspend Response handling.
     */
    @PATCH("/mm/v3/session/updateMetadata")
    suspend fun postSMDV3(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Response<BaseResponseModel>

    @GET
    fun getCourseFooterList(@Header("x-access-token") authToken: String?, @Url url: String?): Observable<CourseListModel>

    /**
     * {sessionId} is filled from the argument liveSessionId.
     */
    @GET("v2/course/student/courseDetail/{sessionId}")
    fun getCourseDetails(
        @Header("x-access-token") authToken: String?,
        @Path("sessionId") liveSessionId: Int,
    ): Observable<LiveSessionCourseDetails>

    /**
     * categoryId is a non-null Int and always sent.
     */
    @GET("v2/batch/courses")
    @Headers("Content-Type: application/json")
    fun fetchTutorCourses(
        @Header("x-access-token") authToken: String?,
        @Query("categoryId") categoryId: Int,
    ): Observable<NameIdModel>

    /**
     * subjectId and batchId are both always sent.
     */
    @GET("v2/tests/chapters")
    @Headers("Content-Type: application/json")
    fun getChapters(
        @Header("x-access-token") authToken: String?,
        @Query("subjectId") subjectId: Int,
        @Query("batchId") batchId: Int,
    ): Observable<NameIdModel>

    /**
     * Host-relative POST to /v2/live/classes/createSession. editAgoraSession PATCHes the same
     * route.
     */
    @POST("/v2/live/classes/createSession")
    fun createAgoraSession(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<CreateLiveSessionResponseModel>

    /**
     * Body-only POST on v2/batch/class. updateClass PATCHes the same path.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batch/class")
    fun addClass(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * PATCH on the route that createAgoraSession POSTs to, with the same reply model.
     */
    @PATCH("/v2/live/classes/createSession")
    fun editAgoraSession(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<CreateLiveSessionResponseModel>

    /**
     * DELETE of a batch by code with no body.
     */
    @DELETE("batches/{batchCode}")
    @Headers("Content-Type: application/json")
    fun deleteBatch(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
    ): Observable<BaseResponseModel>

    /**
     * tabCategoryId is a String here, unlike the Int used by getOnlineCoursesInside on the same
     * v2/courses route.
     */
    @GET("v2/courses")
    fun getOnlineCourses(
        @Header("x-access-token") authToken: String?,
        @Query("tabCategoryId") tabCategoryId: String?,
        @Query("search") search: String?,
        @Query("sortId") sortId: Int?,
        @Query("filterId") filterId: String?,
        @Query("categoryId") catId: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Observable<CourseListModel>

    /**
     * studentId is an Int path value, and tutorId is an optional query.
     */
    @GET("/fees/student/{studentId}/summary")
    fun getStudentPaymentSummary(
        @Header("x-access-token") authToken: String?,
        @Path("studentId") studentId: Int,
        @Query("tutorId") tutorId: Int?,
    ): Observable<StudentSummaryModel>

    /**
     * Same path shape as the summary, with optional type and tutorId.
     */
    @GET("/fees/student/{studentId}/transactions")
    fun getStudentPaymentTransactions(
        @Header("x-access-token") authToken: String?,
        @Path("studentId") studentId: Int,
        @Query("type") type: String?,
        @Query("tutorId") tutorId: Int?,
    ): Observable<FeeTransactionModel>

    /**
     * DELETE by non-null Int class id.
     */
    @DELETE("v2/batch/class/{classId}")
    @Headers("Content-Type: application/json")
    fun deleteClass(
        @Header("x-access-token") authToken: String?,
        @Path("classId") classId: Int,
    ): Observable<BaseResponseModel>

    /**
     * DELETE on batches/{batchCode}/resources/{videoId}. updateResourceApi PATCHes the same path.
     */
    @DELETE("batches/{batchCode}/resources/{videoId}")
    fun deleteResourceApi(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("videoId") videoId: Int,
    ): Observable<BaseResponseModel>

    /**
     * PATCH of the resource with the change in the body.
     */
    @PATCH("batches/{batchCode}/resources/{videoId}")
    fun updateResourceApi(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("videoId") videoId: Int,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * The path ends with '/', which makes it a different URL from v2/batch/class used by addClass
     * and updateClass. batchId and day are always sent.
     */
    @GET("v2/batch/class/")
    @Headers("Content-Type: application/json")
    fun fetchDayTiming(
        @Header("x-access-token") authToken: String?,
        @Query("batchId") batchId: Int,
        @Query("day") day: Int,
    ): Observable<BatchTimingModel>

    /**
     * PATCH on v2/batch/class with no path values.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batch/class")
    fun updateClass(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Body plus the optional tutorId and userId queries; the reply is CreateConversationResponse.
     */
    @POST("/v2/chats/conversations/add")
    fun doCreateConversationApiCall(@Header("x-access-token") authToken: String?, @Body body: JsonObject?, @Query("tutorId") tutorId: Int?,
                                    @Query("userId") userId: Int?): Observable<CreateConversationResponse>

    /**
     * Sends no token header, only the JsonObject body, and decodes AuthTokenModel.
     */
    @POST("users/refreshAccessToken")
    fun doRefreshTokenApiCall(@Body body: JsonObject?): Observable<AuthTokenModel>

    /**
     * Call version of the refresh above, for code that runs it synchronously.
     */
    @POST("users/refreshAccessToken")
    fun doRefreshTokenApiCallService(@Body body: JsonObject?): Call<AuthTokenModel>

    @Headers("Content-Type: application/json")
    @POST("students/batches/{batchCode}/requests")
    fun doStudentBatchRequestApiCall(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Query("studentId") studentId: Int?,
    ): Observable<BaseResponseModel>


    /**
     * wl/v1 route with the code in the path; both queries are optional.
     */
    @GET("wl/v1/{batchCode}/batchTest/students")
    fun getBatchStudentsV2(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Query("batchTestId") batchTestId: Int?,
        @Query("hideTestDetail") hideTestDetail: Int?,
    ): Observable<StudentListModel>


    /**
     * Posts co-owners under v2 and decodes AddFacultyContactsModel. addCoowner posts to
     * batches/{batchCode}/coowners and decodes AddCoownerResponseV2.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/coowners/{batchCode}")
    fun addCoownerV2(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonObject?,
    ): Observable<AddFacultyContactsModel>

    /**
     * Two Int path values, studentId then parentId.
     */
    @DELETE("v2/tutors/remove/parent/{studentId}/{parentId}")
    fun deleteParent(
        @Header("x-access-token") authToken: String?,
        @Path("studentId") studentId: Int,
        @Path("parentId") parentId: Int,
    ): Observable<BaseResponseModel>

    /**
     * Two Int path values and a JsonObject body.
     */
    @PATCH("v3/homework/updateStatus/{homeworkId}/{studentId}")
    fun updateStudentStatus(
        @Header("x-access-token") authToken: String?,
        @Path("homeworkId") homeworkId: Int,
        @Path("studentId") studentId: Int,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Host-relative POST keyed by assignment id.
     */
    @POST("/v3/homework/bulkapprove/{assignmentId}")
    fun bulkApproveStudents(
        @Header("x-access-token") authToken: String?,
        @Path("assignmentId") assignmentId: Int,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * wl/v1 PATCH with a body and no path values.
     */
    @PATCH("wl/v1/batches/tests/stats/assignMarks")
    fun assignMarksV2(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * GET by non-null Int homework id.
     */
    @GET("v3/homework/{homeworkId}")
    fun getAssignmentDetails(
        @Header("x-access-token") authToken: String?,
        @Path("homeworkId") homeworkId: Int,
    ): Observable<AssignmentDetailModel>

    /**
     * limit and offset are always sent; search and status are optional.
     */
    @GET("v3/homework/{homeworkId}/students")
    fun getAssignmentStudentsDetail(
        @Header("x-access-token") authToken: String?,
        @Path("homeworkId") homeworkId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("status") status: String?,
    ): Observable<AssignmentStudentModel>

    /**
     * Two Int path values, homework then student.
     */
    @GET("v3/homework/{homeworkId}/{studentId}")
    fun getAssignmentStudentDetail(
        @Header("x-access-token") authToken: String?,
        @Path("homeworkId") homeworkId: Int,
        @Path("studentId") studentId: Int,
    ): Observable<AssignmentStudentDetailModel>

    /**
     * Posts under wl/v1. assignTestToStudents posts to v2/batches/tests with the same reply type.
     */
    @POST("wl/v1/batches/tests")
    fun assignTestToStudentsV2(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<CreateTestOkModel>

    /**
     * PATCH with an Int batch test id and the assignment in the body.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/tests/{batchTestId}")
    fun updateTestAssignedToStudents(
        @Header("x-access-token") authToken: String?,
        @Path("batchTestId") batchTestId: Int,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Bodied DELETE with the typed DeleteSessionsRequest. The end and start methods below take the
     * same request type.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/mm/v3/session")
    fun deleteNewSessionV3(@Header("x-access-token") authToken: String?, @Body sessionDelRequest: DeleteSessionsRequest?): Observable<BaseResponseModel>

    /**
     * endNewSessionV3 and endNewSessionV3HLS post to the same route and differ only in the model
     * that decodes the reply.
     */
    @POST("/mm/v3/session/end")
    fun endNewSessionV3(@Header("x-access-token") authToken: String?, @Body body: DeleteSessionsRequest?): Observable<SessionEndResponseModel>
    @POST("/mm/v3/session/end")
    fun endNewSessionV3HLS(@Header("x-access-token") authToken: String?, @Body body: DeleteSessionsRequest?): Observable<EndLiveClassResponseModel>
    /**
     * Shares /mm/v3/session/start with startSessionV3, which sends a StartSessionsRequest and
     * decodes GetLiveSessionDetailsResponse instead.
     */
    @POST("/mm/v3/session/start")
    fun startNewSessionV3(@Header("x-access-token") authToken: String?, @Body body: DeleteSessionsRequest?): Observable<BaseResponseModel>

    /**
     * PATCH of users/settings with a JSON Content-Type.
     */
    @Headers("Content-Type: application/json")
    @PATCH("users/settings")
    fun updateNotificationSettings(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * POST returning a listing; parentFolderId must be non-null as a path value.
     */
    @POST("v2/videos/folder/{parentFolderId}")
    fun getFreeResources(@Header("x-access-token") authToken: String?,
                         @Path("parentFolderId") parentFolderId: Int?,
                         @Body body: JsonObject?): Observable<FreeResourceV2ApiModel>

    /**
     * Decodes FeeRecordResponse from the fees package, the same type updateFeeRecord returns.
     */
    @POST("/fees/record")
    fun createFeeRecord(@Header("x-access-token") authToken: String?, @Body body: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<FeeRecordResponse>
    /**
     * Host-relative body-only POST.
     */
    @POST("/v2/fees/ezCred/lead/create")
    fun createLead(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<CreateLeadResponse>
    /**
     * Token-only GET read into EmiSchemesResponse.
     */
    @GET("v2/fees/ezCred/emi/schemes")
    fun fetchEmiSchemes(@Header("x-access-token") authToken: String?): Observable<EmiSchemesResponse>
    /**
     * recordId is a non-null path Int, and tutorId is optional.
     */
    @DELETE("/fees/record/{recordId}")
    fun deleteFeeRecord(@Header("x-access-token") authToken: String?, @Path("recordId") recordId: Int, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>
    /**
     * PATCH on the /fees/record route that createFeeRecord POSTs to.
     */
    @PATCH("/fees/record")
    fun updateFeeRecord(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?,
    ): Observable<FeeRecordResponse>

    /**
     * Posts the payment body with an optional tutorId.
     */
    @POST("/fees/record/payment")
    fun recordPayment(@Header("x-access-token") authToken: String?, @Body body: JsonObject?, @Query("tutorId") tutorId: Int?): Observable<BaseResponseModel>
    /**
     * GET on the reminder route. recordId and instalmentId are non-null Int path values.
     */
    @GET("/fees/record/{recordId}/instalment/{instalmentId}/reminder")
    fun sendPaymentReminder(
        @Header("x-access-token") authToken: String?,
        @Path("recordId") recordId: Int,
        @Path("instalmentId") instalmentId: Int,
        @Query("tutorId") tutorId: Int?,
    ): Observable<SendReminderModel>

    /**
     * Same route as addCaretaker, with a leading slash, decoded as AddFacultyContactsModel.
     */
    @POST("/v2/fees/caretakers")
    fun addPaymentsCaretakersFromContacts(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<AddFacultyContactsModel>

    /**
     * Posts to v2/fees/caretakers and returns the shared status.
     */
    @POST("v2/fees/caretakers")
    fun addCaretaker(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>
    /**
     * DELETE by caretaker tutor id on the fees route.
     */
    @DELETE("v2/fees/caretakers/{caretakerTutorId}")
    fun deleteCaretaker(@Header("x-access-token") authToken: String?, @Path("caretakerTutorId") caretakerTutorId: Int): Observable<BaseResponseModel>

    /**
     * Token-only GET of the address list.
     */
    @GET("v2/course/student/address")
    fun getAddressesList(@Header("x-access-token") authToken: String?): Observable<AddressListResponse>
    /**
     * The body is a typed, non-null AddShipmentAddressModel, so Kotlin cannot pass null here.
     */
    @POST("v2/course/student/address")
    fun addAddressShipment(@Header("x-access-token") authToken: String?, @Body body: AddShipmentAddressModel): Observable<AddressResponse>
    /**
     * id is Int? but must be non-null as a path value. The body parameter is named shipId yet
     * carries the whole address model.
     */
    @PUT("v2/course/student/address/{id}")
    fun editAddress(@Header("x-access-token") authToken: String?, @Path("id") id: Int?, @Body shipId: AddShipmentAddressModel): Observable<AddressResponse>
    /**
     * DELETE with the same nullable-but-required path id.
     */
    @DELETE("v2/course/student/address/{id}")
    fun deleteAddress(@Header("x-access-token") authToken: String?, @Path("id") id: Int?): Observable<BaseResponseModel>

    /**
     * limit and offset are always sent.
     */
    @GET("v2/changemakers")
    fun getCounsellingVideos(
        @Header("x-access-token") token: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Observable<CounsellingModel>

    /**
     * Every method posting to /cams/graph-api shares one route and takes no token parameter. The
     * JsonObject body alone selects what the server returns, and the declared reply type only
     * tells the converter how to read it. A body built for one method must not be sent through
     * another.
     */
    @POST("/cams/graph-api")
    fun getMaxDiscountCoupon(@Body body: JsonObject?): Observable<CourseMaxDiscountCouponModel>

    /**
     * Graph route, decoded as CourseCouponApplyModel.
     */
    @POST("/cams/graph-api")
    fun applyCoupon(@Body body: JsonObject?): Observable<CourseCouponApplyModel>

    /**
     * Graph route, decoded as CourseCouponsModel.
     */
    @POST("/cams/graph-api")
    fun courseCoupons(@Body body: JsonObject?): Observable<CourseCouponsModel>

    /**
     * DELETE on a caller-built URL; only the token header is added here.
     */
    @DELETE
    fun removeCourseCoupon(@Header("x-access-token") authToken: String?, @Url url: String?): Observable<BaseResponseModel>

    /**
     * Host-relative POST read into LikeResponseModel.
     */
    @POST("/v2/course/like/update")
    fun likeUnlikeCourse(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<LikeResponseModel>

    /**
     * Graph route, decoded as FetchStoreTabsResponseModel, the same type executeQuery returns.
     */
    @POST("/cams/graph-api")
    fun fetchStoreTabs(@Body body: JsonObject?): Observable<FetchStoreTabsResponseModel>

    /**
     * Graph route without cacheKey, decoded as FetchCardsResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCards(@Body body: JsonObject?): Observable<FetchCardsResponseModel>

    /**
     * cacheKey is appended as a query when non-null, so identical bodies with different keys go to
     * different URLs.
     */
    @POST("/cams/graph-api")
    fun fetchCarouselCardsWithText(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<CarouselCardsWithTextBaseResponseModel>

    /**
     * Graph route with cacheKey, decoded as ContentCarouselBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchBannerCarouselCards(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<ContentCarouselBaseResponseModel>

    /**
     * Graph route with cacheKey, decoded as StaggeredTextBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchStaggeredText(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<StaggeredTextBaseResponseModel>

    /**
     * Graph route with cacheKey, decoded as WebViewBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchWebVew(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<WebViewBaseResponseModel>

    /**
     * Graph route with cacheKey. fetchShareNewCard and fetchKycChangeCard decode the same
     * ShareCardBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchShare(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<ShareCardBaseResponseModel>

    /**
     * Graph route with cacheKey, decoded as OnboardingProcessModel.
     */
    @POST("/cams/graph-api")
    fun fetchProgressCards(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<OnboardingProcessModel>

    /**
     * Graph route with cacheKey, decoded as StatsCardBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchStats(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<StatsCardBaseResponseModel>

    /**
     * Graph route with cacheKey, decoded as CarouselEventsBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCarouselEventsCards(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<CarouselEventsBaseResponseModel>

    /**
     * Graph route with cacheKey, decoded as FixedBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchFixed(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<FixedBaseResponseModel>

    /**
     * Graph route with cacheKey, decoded as ActionCarouselBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchActionCarousel(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<ActionCarouselBaseResponseModel>

    /**
     * Graph route with cacheKey, decoded as EmptyResourceBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchEmptyResource(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<EmptyResourceBaseResponseModel>

    /**
     * Graph route with cacheKey, decoded as TextListBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchTextList(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<TextListBaseResponseModel>

    /**
     * Graph route with cacheKey, decoded as SafetyNetBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchSafetyNetCard(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<SafetyNetBaseResponseModel>

    /**
     * A graph call with no cacheKey, unlike fetchYourScheduleTabs below.
     */
    @POST("/cams/graph-api")
    fun fetchYourScheduleCards(@Body body: JsonObject?): Observable<ItemYourScheduleCardResponseModel>

    /**
     * Graph route with cacheKey, decoded as DynamicScheduleCardResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchYourScheduleTabs(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<DynamicScheduleCardResponseModel>

    /**
     * Posts an arbitrary graph body but always decodes FetchStoreTabsResponseModel, so it suits
     * only queries whose reply fits that model.
     */
    @POST("/cams/graph-api")
    fun executeQuery(@Body body: JsonObject?): Observable<FetchStoreTabsResponseModel>

    /**
     * Graph route, decoded as CouponBaseModel like CreateCoupon.
     */
    @POST("/cams/graph-api")
    fun fetchCouponCode(@Body body: JsonObject?): Observable<CouponBaseModel>

    /**
     * Graph route, decoded as CouponEditResponse, the type shared by the coupon edit, delete and
     * status calls.
     */
    @POST("/cams/graph-api")
    fun editUsagePerStudent(@Body body: JsonObject?): Observable<CouponEditResponse>

    /**
     * Same reply type as editUsagePerStudent; only the body differs.
     */
    @POST("/cams/graph-api")
    fun editMinOrderValue(@Body body: JsonObject?): Observable<CouponEditResponse>

    /**
     * Graph route, decoded as PercentageLimitResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchPercentageLimit(@Body body: JsonObject?): Observable<PercentageLimitResponseModel>

    /**
     * Graph route, decoded as CouponListingBaseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCouponList(@Body body: JsonObject?): Observable<CouponListingBaseModel>
    /**
     * Not a graph call: a GET on wl/v1/users/{userId} with a token, whose path value comes from
     * id.
     */
    @GET("wl/v1/users/{userId}")
    fun getUnMaskedDetail(@Header("x-access-token") token: String?, @Path("userId") id: Int?): Observable<MaskedUserResponseModel>

    /**
     * Graph route, decoded as CouponRedemptionBaseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCouponUsageList(
        @Body body: JsonObject?,
    ): Observable<CouponRedemptionBaseModel>

    /**
     * Graph route, decoded as CouponEditResponse.
     */
    @POST("/cams/graph-api")
    fun deleteCoupon(@Body body: JsonObject?): Observable<CouponEditResponse>

    /**
     * Graph route, decoded as CouponEditResponse.
     */
    @POST("/cams/graph-api")
    fun makeCouponActiveInactive(@Body body: JsonObject?): Observable<CouponEditResponse>

    /**
     * Graph route, decoded as CouponHistoryBaseModel.
     */
    @POST("/cams/graph-api")
    fun fetchHistoryList(@Body body: JsonObject?): Observable<CouponHistoryBaseModel>

    /**
     * fetchCoursesSelected and fetchStudentDetails both decode CouponStudentBaseModel; the body
     * decides which data comes back.
     */
    @POST("/cams/graph-api")
    fun fetchCoursesSelected(@Body body: JsonObject?): Observable<CouponStudentBaseModel>

    /**
     * Same reply type as fetchCoursesSelected.
     */
    @POST("/cams/graph-api")
    fun fetchStudentDetails(@Body body: JsonObject?): Observable<CouponStudentBaseModel>

    /**
     * Host-relative v3 POST with a token and a body.
     */
    @POST("/v3/utilities/sms_length")
    fun fetchSmsCount(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<SmsCountModel>

    /**
     * Graph route, decoded as the StudentListResponseModel from the coupon package.
     */
    @POST("/cams/graph-api")
    fun fetchStudentList(@Body body: JsonObject?): Observable<StudentListResponseModel>

    /**
     * Graph route, decoded as CouponDetailsModel.
     */
    @POST("/cams/graph-api")
    fun getCouponDetails(@Body body: JsonObject?): Observable<CouponDetailsModel>

    /**
     * The method name is capitalized. It posts to the graph route and decodes CouponBaseModel,
     * like fetchCouponCode.
     */
    @POST("/cams/graph-api")
    fun CreateCoupon(@Body body: JsonObject?): Observable<CouponBaseModel>

    /**
     * Body-only POST with a token.
     */
    @POST("v2/course/storeEvent/track")
    fun funnelEventTracking(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Graph route with cacheKey, decoded as CarouselFeaturedCardBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCourseImageCarouselDescriptionTag(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<CarouselFeaturedCardBaseResponseModel>

    /**
     * Typed, non-null ReportAbusiveChat body, with optional tutorId and userId queries.
     */
    @POST("v2/chats/report/conversation/new")
    fun reportAbusiveChat(
        @Header("x-access-token") authToken: String?,
        @Body body: ReportAbusiveChat,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?,
    ): Observable<BaseResponseModel>

    /**
     * limit, offset and filterNonAddedUser are always sent; the other filters drop out when null.
     */
    @GET("/v2/chats/users/get")
    fun getChatUsers(
        @Header("x-access-token") authToken: String?,
        @Query("_idleConversationId") idleConversationId: String?,
        @Query("search") search: String?,
        @Query("batchId") batchId: String?,
        @Query("courseId") courseId: String?,
        @Query("appDownloads") appDownloads: String?,
        @Query("userType") userType: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("filterNonAddedUser") filterNonAddedUser: Int,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?,
    ): Observable<ChatUsersResponseModel>

    /**
     * Every query is optional.
     */
    @GET("/v2/chats/filter/get")
    fun getFiltersData(
        @Header("x-access-token") authToken: String?,
        @Query("type") type: String?,
        @Query("search") search: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?,
    ): Observable<FiltersData>

    /**
     * The manageAnnouncements query comes from isArchiveNeeded and is always sent.
     */
    @GET("v2/chats/batchList")
    fun getBatchesForAnnouncementsV2(
        @Header("x-access-token") authToken: String?,
        @Query("manageAnnouncements") isArchiveNeeded: Int,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?,
    ): Observable<GetBatchesModel>

    /**
     * The search query is filled by the argument named filterIds; filterId is a separate optional
     * Int.
     */
    @GET("v2/chats/conversationList/get")
    fun getConversationList(
        @Header("x-access-token") authToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") filterIds: String?,
        @Query("filterId") filterId: Int?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?,
    ): Observable<ConversationModelV2>

    /**
     * Same route as getConversationList, without the search query.
     */
    @GET("v2/chats/conversationList/get")
    fun getUnRepliedConversationList(
        @Header("x-access-token") authToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("filterId") filterId: Int?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?,
    ): Observable<ConversationModelV2>

    /**
     * conversationType=1 is fixed in the path, and participantUserId is always sent.
     */
    @GET("/v2/chats/conversations/check?conversationType=1")
    fun checkIfConversationExits(
        @Header("x-access-token") authToken: String?,
        @Query("participantUserId") participantUserId: Int,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?,
    ): Observable<CreateConversationResponse>

    /**
     * Body plus the optional tutorId and userId queries.
     */
    @POST("/v2/chats/conversations/leave")
    fun leaveCovnersation(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?,
    ): Observable<BaseResponseModel>

    /**
     * Suspend Response with no token. The {orgCode} slot takes the argument named url.
     */
    @GET("orgs/{orgCode}")
    suspend fun getReviewer(@Path("orgCode") url: String?): Response<ReviewerResponseModel>

    /**
     * The verb is fixed, and the path and query come from the caller's URL. No token or body is
     * declared.
     */
    @GET
    fun getCamsQuery(@Url url: String?): Observable<BaseResponseModel>

    @POST
    fun postCamsQuery(@Url url: String?): Observable<BaseResponseModel>

    @PUT
    fun putCamsQuery(@Url url: String?): Observable<BaseResponseModel>

    /**
     * DELETE on the caller's URL with no token.
     */
    @DELETE
    fun deleteCamsQuery(@Url url: String?): Observable<BaseResponseModel>

    /**
     * The JsonObject is the body, while studentId fills the path even though it is the last
     * argument.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/students/{studentId}/parents")
    fun addParent(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
        @Path("studentId") studentId: Int,
    ): Observable<BaseResponseModel>

    /**
     * The question id is a nullable String that must be non-null as a path value.
     */
    @GET("v3/customerFeedback/question/{childQuestionId}")
    fun getFeedbackQuestion(@Header("x-access-token") authToken: String?, @Path("childQuestionId") childQuestionId: String?): Observable<CustomerFeedbackResponseModel>

    /**
     * Body-only v3 POST.
     */
    @POST("v3/customerFeedback/answer")
    fun submitCustomerFeedback(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * versionName comes from the argument named versionCode. No token is declared.
     */
    @GET("orgs/{orgCode}/forceUpdate")
    fun checkForceUpdate(@Path("orgCode") orgCode: String?, @Query("versionName") versionCode: String?): Observable<ForceUpdateModel>

    /**
     * limit and offset are always sent; type and studentId are optional.
     */
    @GET("v2/notifications")
    fun getNotifications(
        @Header("x-access-token") authToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("type") type: String?,
        @Query("studentId") studentId: Int?,
    ): Observable<NotificationResponseModel>

    /**
     * Tutor summary on the host-relative /fees route, unlike the student summaries on
     * students/fees. batchIds is one string, encoded and sent as given.
     */
    @GET("/fees/summary?type=unpaid")
    fun getUnpaidSummary(
        @Header("x-access-token") authToken: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String?,
    ): Observable<UnpaidSummaryModel>

    /**
     * Same query handling as getUnpaidSummary, with type=upcoming fixed.
     */
    @GET("/fees/summary?type=upcoming")
    fun getUpcomingSummary(
        @Header("x-access-token") authToken: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String?,
    ): Observable<UpcomingSummaryModel>

    /**
     * Same query handling, with type=paid fixed.
     */
    @GET("/fees/summary?type=paid")
    fun getPaidSummary(
        @Header("x-access-token") authToken: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String?,
    ): Observable<PaidSummaryModel>

    /**
     * limit and offset are always sent; the remaining filters drop out when null.
     */
    @GET("/fees/transactions")
    fun getFeeTransactions(
        @Header("x-access-token") authToken: String?,
        @Query("type") type: String?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String?,
    ): Observable<FeeTransactionModel>

    /**
     * recordId is a non-null path Int, and tutorId is optional.
     */
    @GET("/fees/record/{recordId}")
    fun getFeeRecord(@Header("x-access-token") authToken: String?, @Path("recordId") recordId: Int, @Query("tutorId") tutorId: Int?): Observable<FeeRecordModel>

    /**
     * All three queries are optional.
     */
    @GET("/fees/structure")
    fun getTutorStructures(
        @Header("x-access-token") authToken: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("tutorId") tutorId: Int?,
    ): Observable<FeeStructureModel>

    /**
     * The body is a Gson JsonArray, so it is sent as a JSON array rather than an object.
     */
    @POST("/fees/structure")
    fun postFeeStructure(@Header("x-access-token") authToken: String?, @Body body: JsonArray?, @Query("tutorId") tutorId: Int?): Observable<FeeStructurePostModel>

    /**
     * PATCH with a JsonArray body on the same route as postFeeStructure.
     */
    @PATCH("/fees/structure")
    fun updateFeeStructure(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonArray?,
        @Query("tutorId") tutorId: Int?,
    ): Observable<BaseResponseModel>

    /**
     * DELETE by non-null structure id.
     */
    @DELETE("/fees/structure/{structureId}")
    fun deleteFeeStructure(
        @Header("x-access-token") authToken: String?,
        @Path("structureId") structureId: Int,
        @Query("tutorId") tutorId: Int?,
    ): Observable<BaseResponseModel>

    /**
     * tutorId is optional.
     */
    @GET("/fees/settings")
    fun getTutorFeeSettings(@Header("x-access-token") authToken: String?, @Query("tutorId") tutorId: Int?): Observable<FeeSettingsModel>

    /**
     * Token-only GET read into TutorBankDetailsModel.
     */
    @GET("payments/accounts")
    fun getTutorBankDetails(@Header("x-access-token") authToken: String?): Observable<TutorBankDetailsModel>

    /**
     * updatePaymentTaxDetails PATCHes the same /fees/settings route, so the JsonObject decides
     * which settings change. Here tutorId comes from the argument named branchId.
     */
    @PATCH("/fees/settings")
    fun updatePaymentNotificationSettings(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
        @Query("tutorId") branchId: Int?,
    ): Observable<BaseResponseModel>

    /**
     * Same route as updatePaymentNotificationSettings; only the body differs.
     */
    @PATCH("/fees/settings")
    fun updatePaymentTaxDetails(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?,
    ): Observable<BaseResponseModel>

    /**
     * Suspend Response, so a failing status is read from the Response rather than thrown. fcmId is
     * optional.
     */
    @GET("v3/getStatus")
    suspend fun fetchSafetyNetDataForDevice(@Header("x-access-token") authToken: String?, @Query("fcmId") fcmId: String?): Response<DeviceAttestationResponse>

    /**
     * The typed SafetynetData body must be non-null at call time despite its nullable type.
     */
    @POST("v3/verifyDevice")
    suspend fun sendSafetyNetJws(@Header("x-access-token") authToken: String?, @Body jwsBody: SafetynetData?): Response<DeviceAttestationResponse>

    /**
     * Token-only GET read into TabsListModel.
     */
    @GET("v2/course/coursesTabList")
    fun getTabs(@Header("x-access-token") authToken: String?): Observable<TabsListModel>

    /**
     * Host-relative token-only GET.
     */
    @GET("/v2/org/home/tabs")
    fun fetchHomeTabs(@Header("x-access-token") authToken: String?): Observable<BottomTabsResponse>

    /**
     * The pcIds query comes from the argument named catIds.
     */
    @GET("/v2/orgCat/get")
    fun fetchCategories(@Header("x-access-token") authToken: String?, @Query("pcIds") catIds: String?): Observable<CategoryResponseModel>

    /**
     * Host-relative body-only POST.
     */
    @POST("/v2/orgCat/map")
    fun postSelectedCategories(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<CategoryPostResponseModel>

    /**
     * Host-relative token-only GET.
     */
    @GET("/v2/batches/tests/grades/stats")
    fun getCustomGrades(@Header("x-access-token") authToken: String?): Observable<GradeResponse>

    /**
     * PUT with no body on a notification id, so Retrofit sends an empty body.
     */
    @PUT("v2/notifications/{notificationId}")
    fun markAsread(@Header("x-access-token") authToken: String?, @Path("notificationId") id: String?): Observable<BaseResponseModel>

    /**
     * PUT on the collection route, again with an empty body.
     */
    @PUT("v2/notifications")
    fun markAllAsread(@Header("x-access-token") authToken: String?): Observable<BaseResponseModel>

    /**
     * getSmsRechargeData and getEmailRechargeDetails both decode SmsDetailsModel.
     */
    @GET("v2/org/details/smsRecharge")
    fun getSmsRechargeData(@Header("x-access-token") authToken: String?): Observable<SmsDetailsModel>

    /**
     * Same reply type as getSmsRechargeData, on the email route.
     */
    @GET("v2/org/details/emailRecharge")
    fun getEmailRechargeDetails(@Header("x-access-token") authToken: String?): Observable<SmsDetailsModel>

    /**
     * enquiryId is in the path, tutorId is an optional query, and the message travels in the body.
     */
    @POST("v2/enquiry/{enquiryId}/message")
    fun sendEnquirySms(
        @Header("x-access-token") authToken: String?,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") tutorId: Int?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Body-only POST that addresses many enquiries at once.
     */
    @POST("v2/enquiries/message")
    fun sendSMStoMultipleEnquiries(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * courseCreateOrderDeeplink posts the same body type to a caller-supplied URL with the same
     * CartResponseModel reply.
     */
    @POST("v2/course/order/create")
    fun courseCreateOrder(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<CartResponseModel>

    /**
     * Body-only POST on the analytics route.
     */
    @POST("analytics-api/v1/event/mobile/add")
    fun trackNotification(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * orderId is a String path value. getOrderStatus reads the same model from the cart route.
     */
    @GET("v2/course/order/checkout/{orderId}")
    fun courseCheckoutOrder(@Header("x-access-token") authToken: String?, @Path("orderId") orderId: String?): Observable<OrderStatusResponse>

    /**
     * deleteBuyNowStickyQuery removes through a DELETE on a sibling route.
     */
    @GET("v2/course/buynowsticky/graphquery")
    fun getBuyNowStickyQuery(@Header("x-access-token") authToken: String?,
    ): Observable<DynamicCardCommonResponseModel>

    /**
     * userId is a non-null Int and always sent.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/profiles/users/details/update")
    fun updateDetails(
        @Header("x-access-token") authToken: String?,
        @Query("userId") id: Int,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * courseId is Int? but must be non-null as a path value.
     */
    @POST("v2/event/{courseId}")
    fun postCourseEvent(
        @Header("x-access-token") authToken: String?,
        @Path("courseId") courseId: Int?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Every query is optional.
     */
    @GET("v1/announcement/get")
    fun getAnnouncementList(
        @Header("x-access-token") authToken: String?,
        @Query("entityId") entityId: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?,
        @Query("type") type: Int?,
    ): Observable<NoticeHistoryModel>

    /**
     * Returns a Call for the caller to run.
     */
    @POST("v1/announcement/update")
    fun updateDeleteAnnouncement(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Call<BaseResponseModel>

    /**
     * Token-only GET read into LandingScreenBaseResponseModel.
     */
    @GET("v2/notifications/landingPages")
    fun fetchLandingScreens(
        @Header("x-access-token") authToken: String?,
    ): Observable<LandingScreenBaseResponseModel>

    /**
     * Host-relative GET read into NameIdModel.
     */
    @GET("/v3/batches/categories")
    fun getBatchCategories(@Header("x-access-token") authToken: String?): Observable<NameIdModel>

    /**
     * The POST adds and the bodied DELETE below removes on the same v2/documents route.
     */
    @POST("v2/documents")
    fun addAttachmentInBatchFolder(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Bodied DELETE on v2/documents.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/documents")
    fun deleteAttachmentInBatchResFolder(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Body-only POST read into NewAddedTagModel.
     */
    @POST("v2/tags")
    fun addResourceTag(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<NewAddedTagModel>

    /**
     * The POST adds and the bodied DELETE below removes on v2/attachments.
     */
    @POST("v2/attachments")
    fun addAttachmentInFreeResFolder(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Bodied DELETE on v2/attachments.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/attachments")
    fun deleteAttachmentInFreeResFolder(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * A Kotlin parameter may be named default; it fills the default query. All queries are
     * optional.
     */
    @GET("v2/tags")
    fun getResourceTags(
        @Header("x-access-token") authToken: String?,
        @Query("default") default: Int?,
        @Query("batchCode") batchCode: String?,
        @Query("batchFreeResource") batchFreeResource: Int?,
    ): Observable<TagsListModel>

    /**
     * Posts under the batch code and reads AddBatchVideoResponseModel, the same type
     * addFreeResource returns.
     */
    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/resources")
    fun addResource(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonObject?,
    ): Observable<AddBatchVideoResponseModel>

    /**
     * Four methods share cams/uploader/video/jw-signed-url and differ by the identifier they send:
     * contentId, url with contentId, resourceId or liveSessionId. offlineDownload is always sent
     * as 'true' or 'false'.
     */
    @GET("cams/uploader/video/jw-signed-url")
    fun getJWSignedUrlNew(
        @Header("x-access-token") authToken: String?,
        @Query("contentId") cotentId: String? = null,
        @Query("offlineDownload") offlineDownload: Boolean,
    ): Observable<JWSignatureData>

    /**
     * Adds an optional url query. contentId defaults to null, so offlineDownload must then be
     * named.
     */
    @GET("cams/uploader/video/jw-signed-url")
    fun getJWSignedUrl(
        @Header("x-access-token") authToken: String?,
        @Query("url") url: String?,
        @Query("contentId") contentId: String? = null,
        @Query("offlineDownload") offlineDownload: Boolean,
    ): Observable<JWSignatureData>

    /**
     * Body-only POST under v2/videos.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/videos")
    fun addFreeResource(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<AddBatchVideoResponseModel>

    /**
     * Same parameters as getBatchResources, on a students route; parentFolderId must be non-null.
     */
    @POST("v2/students/resources/{batchCode}/{parentFolderId}")
    fun getBatchResourcesForStudents(
        @Header("x-access-token") authtoken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("parentFolderId") parentFolderId: Int?,
        @Body body: JsonObject?,
    ): Observable<FreeResourceV2ApiModel>


    /**
     * Graph route with cacheKey, decoded as DynamicCardCommonResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCommonCard(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<DynamicCardCommonResponseModel>

    /**
     * Graph route with cacheKey, decoded as GamesCardResposeModel.
     */
    @POST("/cams/graph-api")
    fun fetchGamesCard(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<GamesCardResposeModel>

    /**
     * Graph route with cacheKey, decoded as KycVideoCardResposeModel.
     */
    @POST("/cams/graph-api")
    fun fetchKycVideoCard(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<KycVideoCardResposeModel>


    /**
     * Graph route with cacheKey, decoded as FeedbackBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchFeedBack(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<FeedbackBaseResponseModel>

    /**
     * Graph route with cacheKey, decoded as ShareCardBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchShareNewCard(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<ShareCardBaseResponseModel>

    /**
     * Same reply type as fetchShareNewCard.
     */
    @POST("/cams/graph-api")
    fun fetchKycChangeCard(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<ShareCardBaseResponseModel>

    /**
     * Graph route with cacheKey, decoded as LiveClassesNewResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchLiveClassCard(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<LiveClassesNewResponseModel>

    /**
     * Graph route with cacheKey, decoded as LiveClassesMainResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchLiveCards(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<LiveClassesMainResponseModel>

    /**
     * type=1 is fixed in the path, and batchIdColl comes from the argument batchIds.
     */
    @GET("v2/users?type=1")
    fun getAllStudents(
        @Header("x-access-token") token: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?,
        @Query("batchIdColl") batchIds: String?,
    ): Observable<AllStudentsResponse>

    /**
     * Same route as getAllStudents with different filters, read into SignUpsModel.
     */
    @GET("v2/users?type=1")
    fun getSignUps(
        @Header("x-access-token") token: String?,
        @Query("newStudents") newStudents: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?,
        @Query("signedUp") signedUp: Int?,
    ): Observable<SignUpsModel>

    /**
     * Token-only POST, so Retrofit sends an empty body.
     */
    @POST("/mm/v3/session/forceEnd")
    fun forceEndOngoingClass(
        @Header("x-access-token") authToken: String?,
    ): Observable<BaseResponseModel>

    /**
     * orderId is a String path value.
     */
    @GET("v2/course/cart/orderStatus/{orderId}")
    fun getOrderStatus(@Header("x-access-token") authToken: String?, @Path("orderId") orderId: String?): Observable<OrderStatusResponse>

    @GET
    fun getPaymentGatewaysFromUrl(@Header("x-access-token") authToken: String?, @Url url: String?): Observable<GatewaysPayloadResponse>

    /**
     * orgId and source are optional.
     */
    @GET("v2/course/payment/gateways")
    fun getPaymentGateways(@Header("x-access-token") authToken: String?, @Query("orgId") orgId: Int?, @Query("source") source: String?): Observable<GatewaysPayloadResponse>

    /**
     * Graph route with cacheKey, decoded as InlineVideoResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchJWInlineList(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<InlineVideoResponseModel>

    /**
     * limit and offset are always sent; the other filters are optional.
     */
    @GET("v3/student/homeworks/{batchId}")
    fun getStudentHomeworkList(
        @Header("x-access-token") authToken: String?,
        @Path("batchId") batchId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("studentId") studentId: Int?,
        @Query("sortBy") sortBy: String?,
    ): Observable<HomeworkListModel>

    /**
     * studentId is optional.
     */
    @GET("v3/student/homework/{homeworkId}")
    fun getStudentHomeworkDetails(
        @Header("x-access-token") authToken: String?,
        @Path("homeworkId") homeworkId: Int,
        @Query("studentId") studentId: Int?,
    ): Observable<AssignmentStudentDetailModel>

    /**
     * The batch id is the first path segment after v3.
     */
    @GET("v3/{batchId}/homeworks")
    fun getTutorHomeworkList(
        @Header("x-access-token") authToken: String?,
        @Path("batchId") batchId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("sortBy") sortBy: String?,
    ): Observable<HomeworkListModel>

    /**
     * PATCH with a non-null Int homework id.
     */
    @PATCH("v2/homeworks/complete/{homeworkId}")
    fun changeHomeworkStatus(
        @Header("x-access-token") authToken: String?,
        @Path("homeworkId") homeworkId: Int,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * POST under the batch id path, read into CreateHomeworkResponseModel.
     */
    @POST("v3/{batchId}/homework")
    fun createAssignment(
        @Header("x-access-token") authToken: String?,
        @Path("batchId") batchId: Int,
        @Body body: JsonObject?,
    ): Observable<CreateHomeworkResponseModel>

    /**
     * Body-only POST on v2/homeworks.
     */
    @POST("v2/homeworks")
    fun createHomework(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * The {homeworkId} slot takes the argument named assignId.
     */
    @PATCH("v3/homework/edit/{homeworkId}")
    fun editAssignment(
        @Header("x-access-token") authToken: String?,
        @Path("homeworkId") assignId: Int,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * createNotification and createNotificationWithoutUpload share verb, route and body; they
     * differ only in returning a Call or an Observable.
     */
    @POST("v2/notifications")
    fun createNotification(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Call<BaseResponseModel>

    /**
     * Observable twin of createNotification.
     */
    @POST("v2/notifications")
    fun createNotificationWithoutUpload(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * type is optional.
     */
    @GET("v2/notifications/receivers/data")
    fun getNotificationRecipients(@Header("x-access-token") authToken: String?, @Query("type") type: String?): Observable<NotificationRecipientsModel>

    /**
     * editNotification and editNotificationWithoutUpload likewise differ only in returning a Call
     * or an Observable.
     */
    @PATCH("v2/notifications/{notificationId}")
    fun editNotification(
        @Header("x-access-token") authToken: String?,
        @Path("notificationId") id: String?,
        @Body body: JsonObject?,
    ): Call<BaseResponseModel>

    /**
     * Observable twin of editNotification.
     */
    @PATCH("v2/notifications/{notificationId}")
    fun editNotificationWithoutUpload(@Header("x-access-token") authToken: String?, @Path("notificationId") id: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * DELETE by notification id string.
     */
    @DELETE("v2/notifications/{notificationId}")
    fun deleteNotification(@Header("x-access-token") authToken: String?, @Path("notificationId") id: String?): Observable<BaseResponseModel>

    /**
     * Fees caretaker list. getEnquiryCaretakerList reads the same model from the enquiry route.
     */
    @GET("v2/fees/caretakers")
    fun getCaretakerList(@Header("x-access-token") authToken: String?): Observable<GetCaretakersModel>

    /**
     * Fees-side tutor list, read into GetTutorsModel.
     */
    @GET("v2/fees/caretaker/tutors")
    fun getCaretakerTutors(@Header("x-access-token") authToken: String?): Observable<GetTutorsModel>

    /**
     * Body-only POST, relative to the base path.
     */
    @POST("messageRecharge/order")
    fun rechargeFromWallet(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * {batchCode} is filled from the argument named branchId.
     */
    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/coowners")
    fun addCoowner(@Header("x-access-token") authToken: String?, @Path("batchCode") branchId: String?, @Body body: JsonObject?): Observable<AddCoownerResponseV2>

    /**
     * Bodied DELETE, with {batchId} filled from id.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/batches/coowner/{batchId}")
    @Headers("Content-Type: application/json")
    fun deleteCoowner(@Header("x-access-token") authToken: String?, @Path("batchId") id: Int, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Body-only PATCH with no path values.
     */
    @PATCH("v2/batches/student/changeStatus")
    fun makeBatchStudentActiveInactive(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Body-only POST with JSON Content-Type.
     */
    @Headers("Content-Type: application/json")
    @POST("parents/students")
    fun addStudentForParent(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * saveBatchTabsOrder PATCHes and getBatchTabsOrder GETs the same v2/batch/tabs/{batchCode}
     * path.
     */
    @PATCH("v2/batch/tabs/{batchCode}")
    fun saveBatchTabsOrder(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
        @Path("batchCode") batchCode: String?,
    ): Observable<BaseResponseModel>

    /**
     * GET counterpart of saveBatchTabsOrder.
     */
    @GET("v2/batch/tabs/{batchCode}")
    fun getBatchTabsOrder(@Header("x-access-token") authToken: String?, @Path("batchCode") batchCode: String?): Observable<BatchTabsOrderSettings>

    /**
     * Reads the course tab order into BatchTabsOrderSettings, the same model as the batch tabs.
     */
    @GET("v2/course/courseTabList/{courseId}")
    fun getCourseTabs(@Header("x-access-token") authToken: String?, @Path("courseId") courseId: Int?): Observable<BatchTabsOrderSettings>

    /**
     * ownerType is optional.
     */
    @GET("v2/batch/coowner/{batchCode}")
    @Headers("Content-Type: application/json")
    fun fetchBatchFaculties(@Header("x-access-token") authToken: String?, @Path("batchCode") batchCode: String?, @Query("ownerType") ownerType: Int?): Observable<NameIdModel>

    /**
     * POST carrying the search in the body.
     */
    @Headers("Content-Type: application/json")
    @POST("parents/students/search")
    fun searchStudentForParent(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<SearchStudentModel>

    /**
     * Same PATCH profiles route as updateProfile, plus a userId query that is always sent.
     */
    @Headers("Content-Type: application/json")
    @PATCH("profiles")
    fun updateUserProfileImage(@Header("x-access-token") authToken: String?, @Body body: JsonObject?, @Query("userId") userID: Int): Observable<BaseResponseModel>

    /**
     * Body-only POST on tutors/update/profile.
     */
    @POST("tutors/update/profile")
    fun editProfileByTutor(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * getSurveyData and saveSurveyData both key on the survey id path value.
     */
    @GET("/survey/{surveyId}/start")
    fun getSurveyData(@Header("x-access-token") authToken: String?, @Path("surveyId") surveyId: String?): Observable<SurveyResponseModel>

    /**
     * Body-only POST on v2/course/subscribe.
     */
    @POST("v2/course/subscribe")
    fun makeCoursePurchaseApi(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Submits the body under the survey id; the fully qualified reply type is the imported
     * BaseResponseModel.
     */
    @POST("/survey/{surveyId}/submit")
    fun saveSurveyData(
        @Header("x-access-token") authToken: String?,
        @Path("surveyId") surveyId: String?,
        @Body body: JsonObject?,
    ): Observable<co.valmera.app.data.model.base.BaseResponseModel>

    /**
     * Body-only POST on the attendance feedback route.
     */
    @POST("v2/attendance/feedback")
    fun postStudentFeedback(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>
    /**
     * Body-only POST.
     */
    @POST("v2/course/content/device/offline")
    fun saveOfflineData(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Decodes CourseCouponApplyModel, like the graph-based applyCoupon.
     */
    @POST("v2/course/dropcard/redemptionId")
    fun applyCourseCoupon(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<CourseCouponApplyModel>

    /**
     * POST to a caller-supplied URL with a body.
     */
    @POST
    fun courseCreateOrderDeeplink(@Header("x-access-token") authToken: String?, @Url url: String?, @Body body: JsonObject?): Observable<CartResponseModel>

    /**
     * Token-only GET on a host-relative route.
     */
    @GET("/survey/active")
    fun getActiveSurveys(@Header("x-access-token") token: String?): Observable<ActiveSurveysResponseModel>

    /**
     * Body-only POST read into SubscribeCartResponseModel.
     */
    @POST("v2/course/cart/subscribe")
    fun subscribeToCart(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<SubscribeCartResponseModel>

    /**
     * The courseId query takes the argument named body.
     */
    @GET("v2/course/recommended/courses")
    fun getBundleCourse(
        @Header("x-access-token") authtoken: String?,
        @Query("courseId") body: String?,
    ): Observable<BaseBundleModel>

    @GET
    fun getCourseInCategory(@Header("x-access-token") authToken: String?, @Url url: String?): Observable<CategoryDataModel>

    /**
     * PUT to a caller-supplied URL with a body.
     */
    @PUT
    fun putCourseInCategory(
        @Header("x-access-token") authToken: String?,
        @Url url: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Body-only POST read into CartResponseModel.
     */
    @POST("wallet/v1/recharge/create/order")
    fun walletCreateOrder(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<CartResponseModel>

    /**
     * Token-only GET read into WalletBalanceResponseModel.
     */
    @GET("wallet/v1/credits")
    fun getWalletBalance(@Header("x-access-token") authToken: String?): Observable<WalletBalanceResponseModel>

    /**
     * Every query is optional.
     */
    @GET("wallet/v1/transactions")
    fun getWalletTransactions(
        @Header("x-access-token") authToken: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
    ): Observable<WalletTransactionsResponseModel>

    /**
     * Token-only GET read into ChatContactApiModel.
     */
    @GET("conversationContacts")
    fun getChatContacts(@Header("x-access-token") authToken: String?): Observable<ChatContactApiModel>

    /**
     * Body-only POST with a token.
     */
    @POST("v2/storeDeeplink")
    fun sendDeeplink(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Body-only PATCH with JSON Content-Type.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/attendance/remarks")
    fun updateRemark(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Host-relative POST read into AddStudentErrorModel.
     */
    @POST("/v3/update/parentToStudent/{batchCode}")
    fun updateParentAsStudent(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonObject?,
    ): Observable<AddStudentErrorModel>

    /**
     * studentId is optional.
     */
    @GET("students/dashboard/batches/{batchCode}")
    fun getStudentBatchTestDetails(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Query("studentId") studentId: Int?,
    ): Observable<StudentBatchTestModel>

    /**
     * Posts under the batch code and reads AddStudentErrorModel, like updateParentAsStudent.
     */
    @POST("batches/{batchCode}/students")
    fun addStudentsFromContacts(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonObject?,
    ): Observable<AddStudentErrorModel>

    /**
     * Token-only GET read into PosterFilterTagsResponseModel.
     */
    @GET("v3/posterTemplateCategories")
    fun getPosterFilterTags(@Header("x-access-token") authToken: String?): Observable<PosterFilterTagsResponseModel>

    /**
     * Both queries are optional.
     */
    @GET("v2/course/filters")
    fun fetchRecommnedUsersFilters(
        @Header("x-access-token") authToken: String?,
        @Query("screenName") screenName: String?,
        @Query("tabCategoryId") tabCategoryId: Int?,
    ): Observable<GenericFiltersModel>

    /**
     * Body-only POST read into SignedPayloadResponse.
     */
    @POST("v2/course/cart/signedPayload")
    fun fetchSignedPayload(@Header("x-access-token") authtoken: String?, @Body body: JsonObject?): Observable<SignedPayloadResponse>

    /**
     * isIntl goes out as 'true' or 'false'. Every query is optional.
     */
    @GET("/rs/v1/roadblocks")
    fun fetchRoadBlocks(
        @Header("x-access-token") token: String?,
        @Query("userId") id: Int?,
        @Query("orgId") orgId: Int?,
        @Query("userType") userType: String?,
        @Query("isIntl") isIntl: Boolean?,
    ): Observable<InAppRoadblockResponseModel>

    /**
     * categoryId, limit and offset are non-null Ints and always sent.
     */
    @GET("v3/marketingCollateral")
    fun getPosters(@Header("x-access-token") authToken: String?, @Query("categoryId") categoryId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<PostersModel>

    /**
     * Returns a Call for the caller to run.
     */
    @POST("v2/users/userTrack")
    fun updateUtm(@Header("x-access-token") token: String?, @Body body: JsonObject?): Call<BaseResponseModel>

    /**
     * PATCH with JSON Content-Type under the batch code.
     */
    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/requests")
    fun acceptRejectStudent(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    @POST("/v2/course/content/updates/accept/{courseId}")
    fun acceptUpdatesForCourse(
        @Header("x-access-token") authToken: String?,
        @Path("courseId") courseId: Int,
    ): Observable<BaseResponseModel>

    /**
     * POST on v2/course/coowner/{courseId}, read into FacultyAddedResponseModel.
     */
    @POST("v2/course/coowner/{courseId}")
    fun addFacultyInCourse(
        @Header("x-access-token") authToken: String?,
        @Path("courseId") courseId: Int,
        @Body body: JsonObject?,
    ): Observable<FacultyAddedResponseModel>

    /**
     * Body-only POST.
     */
    @POST("batches/students/multiple")
    fun addStudentToMultipleBatches(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Body-only PATCH read into ArchiveBatchesResponse.
     */
    @PATCH("v2/batches/archive")
    fun archivebatch(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<ArchiveBatchesResponse>

    /**
     * Posts to v2/batches/tests. assignTestToStudentsV2 posts to wl/v1 with the same reply type.
     */
    @POST("v2/batches/tests")
    fun assignTestToStudents(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<CreateTestOkModel>

    /**
     * Returns a Call for the caller to run.
     */
    @POST("v1/announcement/add")
    fun createAnnouncement(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Call<BaseResponseModel>

    /**
     * Body-only POST with JSON Content-Type.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/events")
    fun createEvent(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Body-only POST read into CreatedPracticeTestResponse.
     */
    @POST("v3/batches/tests/create")
    fun createPracticeTestToStudents(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<CreatedPracticeTestResponse>

    /**
     * Body-only POST.
     */
    @POST("v2/batches/tests/stats")
    fun createUpdateTestSections(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * sessionId is Int? but must be non-null as a path value.
     */
    @DELETE("/v2/live/classes/createSession/{sessionId}")
    fun deleteAgoraSession(@Header("x-access-token") authToken: String?, @Path("sessionId") sessionId: Int?): Observable<BaseResponseModel>

    /**
     * Token-only DELETE on the removal route.
     */
    @DELETE("v2/course/buynowsticky/remove")
    fun deleteBuyNowStickyQuery(@Header("x-access-token") authToken: String?): Observable<BaseResponseModel>

    /**
     * Bodied DELETE. batchTestId is Int? but must be non-null as a path value.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "wl/v1/batches/tests/{batchTestId}")
    @Headers("Content-Type: application/json")
    fun deleteCMSTest(
        @Header("x-access-token") authToken: String?,
        @Path("batchTestId") batchTestId: Int?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * DELETE by non-null Int event id.
     */
    @DELETE("tutors/events/{id}")
    fun deleteEvent(@Header("x-access-token") authToken: String?, @Path("id") id: Int): Observable<BaseResponseModel>

    /**
     * Bodied DELETE on v2/folders.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/folders")
    fun deleteFreeResFolder(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * POST used to delete, with the target in the body.
     */
    @POST("v2/course/installment/delete")
    fun deleteInstallment(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Bodied DELETE by non-null Int id.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/live/video/delete/{id}")
    fun deleteOVVideo(
        @Header("x-access-token") authToken: String?,
        @Path("id") id: Int,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Bodied DELETE. sessionId must be non-null as a path value.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/live/delete/{sessionId}")
    fun deleteOpenViduSession(
        @Header("x-access-token") authToken: String?,
        @Path("sessionId") sessionId: Int?,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Graph route, decoded as CouponEditResponse.
     */
    @POST("/cams/graph-api")
    fun editCouponUsageLimit(@Body body: JsonObject?): Observable<CouponEditResponse>

    /**
     * Body-only PUT on a host-relative route.
     */
    @PUT("/v2/course/edit")
    fun editCourse(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Identical in verb, route, parameters and reply to updateEnquiry above.
     */
    @PATCH("/enquiries/{enquiryId}")
    fun editEnquiry(
        @Header("x-access-token") authToken: String?,
        @Path("enquiryId") enquiryId: Int,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?,
    ): Observable<BaseResponseModel>

    /**
     * Returns a Call for the caller to run.
     */
    @PATCH("v2/homeworks/edit")
    fun editHomework(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Call<BaseResponseModel>

    /**
     * PATCH on /mm/v3/session with the typed CreateSessionRequest.
     */
    @PATCH("/mm/v3/session")
    fun editNewSessionV3HLS(
        @Header("x-access-token") authToken: String?,
        @Body body: CreateSessionRequest?,
    ): Observable<CreateLiveSessionResponseModel>

    /**
     * Body-only PUT read into CreateOVLiveSessionResponseModel.
     */
    @PUT("v2/live/schedule/update")
    fun editOpenViduSession(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<CreateOVLiveSessionResponseModel>

    @PATCH("v2/live/classes/session/end/{sessionId}")
    fun endLiveSession(
        @Header("x-access-token") authToken: String?,
        @Path("sessionId") sessionId: Int,
        @Query("tutorOffline") tutorOffline: Int?,
    ): Observable<SessionEndResponseModel>

    /**
     * GET /mm/v3/session, read into GetExistingSessionV3ResponseModel.
     */
    @GET("/mm/v3/session")
    fun existingSessionV3(
        @Header("x-access-token") authToken: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("entityType") entityType: String?,
        @Query("entityId") entityId: Int?,
    ): Observable<GetExistingSessionV3ResponseModel>

    /**
     * Retrofit reads the full generic return type from the method signature, so the converter can
     * decode the nested AssignmentModel items. Nullable filters drop out.
     */
    @GET("/v2/profiles/users/data")
    fun fetchAssignmentByBatchIdDateFilter(
        @Header("x-access-token") authToken: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
        @Query("batchIdColl") batchIdColl: String?,
        @Query("courses") courses: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("testType") testType: String?,
    ): Observable<TabListResponseDataModel<AssignmentModel>>

    /**
     * Same route and model as the filtered assignment call, with only userId and tabCategoryId.
     */
    @GET("/v2/profiles/users/data")
    fun fetchAssignmentTabData(
        @Header("x-access-token") authToken: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
    ): Observable<TabListResponseDataModel<AssignmentModel>>

    /**
     * Same path as getStudentAttendance but with different queries, read into BatchTimingModel.
     */
    @GET("v2/attendance/tab/{batchId}")
    @Headers("Content-Type: application/json")
    fun fetchAttendanceTiming(
        @Header("x-access-token") authToken: String?,
        @Path("batchId") batchId: Int,
        @Query("attDate") attDate: String?,
        @Query("myClasses") myClasses: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
    ): Observable<BatchTimingModel>

    /**
     * Generic reply BatchDetailResponseModel<BatchList>, decoded with its type argument.
     */
    @GET("v2/batches/{batchCode}/overview")
    fun fetchBatchDetail(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
    ): Observable<BatchDetailResponseModel<BatchList>>

    /**
     * tabCategoryId selects the tab, and the reply is read as BatchProgressModel items.
     */
    @GET("/v2/profiles/users/data")
    fun fetchBatchTabData(
        @Header("x-access-token") authToken: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
    ): Observable<TabListResponseDataModel<BatchProgressModel>>

    /**
     * Host-relative token-only GET.
     */
    @GET("/v2/blockedPackages")
    fun fetchBlockedPackages(@Header("x-access-token") authToken: String?): Observable<BlockedPackagesResponseModel>

    /**
     * Graph route with cacheKey, decoded as CarouselCardNewResponse.
     */
    @POST("/cams/graph-api")
    fun fetchCarouselCardNew(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<CarouselCardNewResponse>

    /**
     * Graph route with cacheKey, decoded as ContinueBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchContinue(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<ContinueBaseResponseModel>

    /**
     * Graph route with cacheKey, decoded as CourseFeedbackBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCourseFeedBack(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<CourseFeedbackBaseResponseModel>

    /**
     * Graph route with cacheKey, decoded as CourseListingCardBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCourseListingFilterSortOne(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<CourseListingCardBaseResponseModel>

    @GET("v2/courses")
    fun fetchCourses(
        @Header("x-access-token") authToken: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("search") search: String?,
        @QueryMap filterMap: Map<String, @JvmSuppressWildcards Any?>,
        @QueryMap sortMap: Map<String, @JvmSuppressWildcards Any?>,
    ): Observable<CourseListModel>

    /**
     * Same route as the other profile-data calls, read into CoursesTabResponse.
     */
    @GET("/v2/profiles/users/data")
    fun fetchCoursesTabData(
        @Header("x-access-token") authToken: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
    ): Observable<CoursesTabResponse>

    /**
     * Graph route with cacheKey, decoded as EzCredCardResposeModel.
     */
    @POST("/cams/graph-api")
    fun fetchEzCredCard(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<EzCredCardResposeModel>

    /**
     * Every query is optional.
     */
    @GET("v2/course/filters")
    fun fetchFilterByTypeId(
        @Header("x-access-token") authToken: String?,
        @Query("typeId") typeId: Int?,
        @Query("search") search: String?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("screenName") screenName: String?,
        @Query("tabCategoryId") tabCategoryId: Int?,
    ): Observable<GenericFiltersModel>

    /**
     * screenName is optional.
     */
    @GET("v2/course/filters")
    fun fetchFilters(
        @Header("x-access-token") authToken: String?,
        @Query("screenName") screenName: String?,
    ): Observable<GenericFiltersModel>

    /**
     * Graph route with cacheKey, decoded as FocusContentBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchFocusContent(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<FocusContentBaseResponseModel>

    /**
     * Graph route with cacheKey, decoded as InfoBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchInfoCards(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<InfoBaseResponseModel>

    /**
     * Profile-data route read into InfoResponseModel.
     */
    @GET("/v2/profiles/users/data")
    fun fetchInfoData(
        @Header("x-access-token") authToken: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
    ): Observable<InfoResponseModel>

    /**
     * Graph route with cacheKey, decoded as ListingWithoutFilterBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchListingWithoutFilterSort(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<ListingWithoutFilterBaseResponseModel>

    /**
     * sessionId must be non-null as a path value.
     */
    @GET("/v2/live/classes/{sessionId}")
    fun fetchLiveSessionData(
        @Header("x-access-token") authToken: String?,
        @Path("sessionId") sessionId: Int?,
    ): Observable<GetLiveSessionDetailsResponse>

    /**
     * Graph route with cacheKey, decoded as PaymentCarouselBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchPaymentCarouselCards(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<PaymentCarouselBaseResponseModel>

    /**
     * Profile-data route read into PaymentsResponseModel.
     */
    @GET("/v2/profiles/users/data")
    fun fetchPaymentsData(
        @Header("x-access-token") authToken: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
    ): Observable<PaymentsResponseModel>

    /**
     * userId, tabCategoryId and subTabId are always sent; the batch, course, date and test filters
     * drop out when null.
     */
    @GET("/v2/profiles/users/data")
    fun fetchPerformanceByBatchIdDateFilter(
        @Header("x-access-token") authToken: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
        @Query("subTabId") subTabId: Int,
        @Query("batchIdColl") batchIdColl: String?,
        @Query("courses") courses: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("testType") testType: String?,
    ): Observable<PerformanceResponseModel>

    /**
     * Same as the batch filter call without batchIdColl or testType.
     */
    @GET("/v2/profiles/users/data")
    fun fetchPerformanceByCourseIdDateFilter(
        @Header("x-access-token") authToken: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
        @Query("subTabId") subTabId: Int,
        @Query("courses") courses: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
    ): Observable<PerformanceResponseModel>

    /**
     * Only the three required ids are sent.
     */
    @GET("/v2/profiles/users/data")
    fun fetchPerformanceDetails(
        @Header("x-access-token") authToken: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
        @Query("subTabId") subTabId: Int,
    ): Observable<PerformanceResponseModel>

    /**
     * Graph route with cacheKey, decoded as PurchaseCourseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchPurchaseCourseCard(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<PurchaseCourseResponseModel>

    /**
     * Graph route with cacheKey, decoded as StatsTilesResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchStatsTilesCard(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?,
    ): Observable<StatsTilesResponseModel>

    /**
     * Same route as fetchBatchDetail, adding an optional studentId.
     */
    @GET("v2/batches/{batchCode}/overview")
    fun fetchStudentBatchDetail(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Query("studentId") studentId: Int?,
    ): Observable<BatchDetailResponseModel<BatchList>>

    /**
     * userId is a non-null Int and always sent.
     */
    @GET("/v2/profiles/users/tabs")
    fun fetchTabs(@Header("x-access-token") authToken: String?, @Query("userId") userId: Int): Observable<TabsResponseModel>

    /**
     * No token; the reply is GenerateOtp.
     */
    @POST("v2/otp/generate/identification")
    fun generateOTPV2Identification(@Body body: JsonObject?): Observable<GenerateOtp>

    /**
     * Body-only POST read into CreateLiveSessionResponseModel.
     */
    @POST("v2/live/classes/student")
    fun getAgoraSessionStudent(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<CreateLiveSessionResponseModel>

    /**
     * limit and offset are always sent.
     */
    @GET("v2/course/coowner/{courseId}")
    fun getAllFaculties(
        @Header("x-access-token") authToken: String?,
        @Path("courseId") courseId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
    ): Observable<AllFacultiesResponseModel>

    /**
     * Authenticates with x-wl-access-token; sharedTestId must be non-null as a path value.
     */
    @GET("student/api/v2/diy/shared-test/appear/{sharedTestid}")
    fun getCMSAttemptDeeplink(
        @Header("x-wl-access-token") authToken: String?,
        @Path("sharedTestid") sharedTestId: String?,
        @Query("studentId") studentId: Int?,
    ): Observable<TestLinkModel>

    /**
     * Same route as getConversationList, selected by _conversationId.
     */
    @GET("v2/chats/conversationList/get")
    fun getConversation(
        @Header("x-access-token") authToken: String?,
        @Query("_conversationId") conversationId: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?,
    ): Observable<ConversationModelV2>

    /**
     * POST with no body, so Retrofit sends an empty body.
     */
    @POST("v3/chat/createStudentChat")
    fun getConversationIdForTutor(@Header("x-access-token") authToken: String?): Observable<ConversationResponse>

    /**
     * Paged by the _lastMessageId query rather than limit and offset; a null value is omitted.
     */
    @GET("/v2/chats/conversations/get")
    fun getConversationMessages(
        @Header("x-access-token") authToken: String?,
        @Query("_conversationId") conversationId: String?,
        @Query("_lastMessageId") lastMessageId: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?,
    ): Observable<ConversationMessagesResponse>

    /**
     * limit and offset are always sent.
     */
    @GET("v2/course/content/updates/get/{courseId}")
    fun getCourseUpdates(
        @Header("x-access-token") authToken: String?,
        @Path("courseId") courseId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Observable<GetCourseUpdatesModel>

    /**
     * The leading slash makes /credits/info host-relative, while getCreditsHistory uses the
     * base-relative credits.
     */
    @GET("/credits/info")
    fun getCreditValues(@Header("x-access-token") authToken: String?): Observable<CreditInfoModel>

    /**
     * limit and offset are always sent.
     */
    @GET("credits")
    fun getCreditsHistory(
        @Header("x-access-token") authToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Observable<CreditsModel>

    /**
     * Authenticates with x-wl-access-token; every query is optional.
     */
    @GET("tutor/api/v2/diy/batchtest-mapping/{folderId}")
    fun getDiyBatchTestListToImport(
        @Header("x-wl-access-token") authToken: String?,
        @Path("folderId") folderId: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?,
        @Query("isDiyBatch") isDiyBatch: Int?,
        @Query("batchId") batchId: Int?,
    ): Observable<FreeTestResponseModel>

    /**
     * Authenticates with x-wl-access-token; the folder id must be non-null.
     */
    @GET("student/api/v2/diy/sharedTest/listwithfolder/{folderId}")
    fun getFreeTestListForStudent(
        @Header("x-wl-access-token") authToken: String?,
        @Path("folderId") folderId: String?,
        @Query("studentId") studentId: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?,
        @Query("sortBy") sortBy: String?,
    ): Observable<FreeTestResponseModel>

    /**
     * Authenticates with x-wl-access-token; every query is optional.
     */
    @GET("tutor/api/v2/diy/shared-test/list/{folderId}")
    fun getFreeTestListForTutor(
        @Header("x-wl-access-token") authToken: String?,
        @Path("folderId") folderId: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?,
        @Query("sortBy") sortBy: String?,
    ): Observable<FreeTestResponseModel>

    /**
     * parentFolderId is a non-null String here.
     */
    @GET("tutor/api/v2/diy/shared-test/shareable-list/{parentFolderId}")
    fun getFreeTestListToImport(
        @Header("x-wl-access-token") authToken: String?,
        @Path("parentFolderId") parentFolderId: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?,
    ): Observable<FreeTestResponseModel>

    /**
     * Sends resourceId to the shared signed-URL route.
     */
    @GET("cams/uploader/video/jw-signed-url")
    fun getJWSignedUrlForBatchVideo(
        @Header("x-access-token") authToken: String?,
        @Query("resourceId") resourceId: String?,
        @Query("offlineDownload") offlineDownload: Boolean,
    ): Observable<JWSignatureData>

    /**
     * Sends liveSessionId to the shared signed-URL route.
     */
    @GET("cams/uploader/video/jw-signed-url")
    fun getJWSignedUrlForLiveClass(
        @Header("x-access-token") authToken: String?,
        @Query("liveSessionId") liveSessionId: String?,
        @Query("offlineDownload") offlineDownload: Boolean,
    ): Observable<JWSignatureData>

    /**
     * scheduleTime is sent as a Long, and courseIds goes unencoded.
     */
    @GET("wl/v1/liveClass/availableSlots")
    fun getLiveClassAvailableSlots(
        @Header("x-access-token") authToken: String?,
        @Query("scheduleTime") scheduleTime: Long?,
        @Query(value = "courseIds", encoded = true) courseIds: String?,
        @Query("nextDayChecked") nextDayChecked: Int?,
    ): Observable<SlotsLiveClassResponseModel>

    /**
     * Same parameters and model as getLiveClassAvailableSlots, on the mm/v3 route.
     */
    @GET("mm/v3/session/availableSlots")
    fun getLiveClassAvailableSlotsMM(
        @Header("x-access-token") authToken: String?,
        @Query("scheduleTime") scheduleTime: Long?,
        @Query(value = "courseIds", encoded = true) courseIds: String?,
        @Query("nextDayChecked") nextDayChecked: Int?,
    ): Observable<SlotsLiveClassResponseModel>

    /**
     * Both time values are Longs; every query is optional.
     */
    @GET("wl/v1/liveClass/scheduled")
    fun getLiveClassScheduledSessionList(
        @Header("x-access-token") authToken: String?,
        @Query("scheduleTime") scheduleTime: Long?,
        @Query(value = "courseIds", encoded = true) courseIds: String?,
        @Query("expectedEndTime") expectedEndTime: Long?,
        @Query("sessionId") sessionId: Int?,
        @Query("isScheduled") isScheduled: Int?,
    ): Observable<SuggestedSessionsLiveClassResponseModel>

    /**
     * Same parameters and model as getLiveClassScheduledSessionList, on the mm/v3 route.
     */
    @GET("mm/v3/session/scheduled/overlapping")
    fun getLiveClassScheduledSessionListMM(
        @Header("x-access-token") authToken: String?,
        @Query("scheduleTime") scheduleTime: Long?,
        @Query(value = "courseIds", encoded = true) courseIds: String?,
        @Query("expectedEndTime") expectedEndTime: Long?,
        @Query("sessionId") sessionId: Int?,
        @Query("isScheduled") isScheduled: Int?,
    ): Observable<SuggestedSessionsLiveClassResponseModel>

    /**
     * Suspend Response; type is optional.
     */
    @GET("/survey/liveClassSurvey/active")
    suspend fun getLiveClassSurveys(
        @Header("x-access-token") authToken: String?,
        @Query("type") type: Int?,
    ): Response<LiveClassSurveyResponseModel>

    /**
     * Token-only GET read into LiveStreamResponseModel.
     */
    @GET("v2/org/details/liveRecharge")
    fun getLiveStreamRechargeData(@Header("x-access-token") authToken: String?): Observable<LiveStreamResponseModel>

    /**
     * Same route as getOnlineBatchOverview without queries, read into GetCourseDetailModel.
     */
    @GET("v2/course/{courseId}")
    fun getOnlineCourseDetail(
        @Header("x-access-token") authToken: String?,
        @Path("courseId") courseId: Int,
    ): Observable<GetCourseDetailModel>

    /**
     * Body-only POST read into GetExistingSessionResponseModel.
     */
    @POST("v2/live/create/student")
    fun getOpenViduSessionStudent(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
    ): Observable<GetExistingSessionResponseModel>

    /**
     * Same route as getConversationMessages, selected by parent and child message ids.
     */
    @GET("/v2/chats/conversations/get")
    fun getParentConversationMessages(
        @Header("x-access-token") authToken: String?,
        @Query("_conversationId") conversationId: String?,
        @Query("_parentMessageId") parentMessageId: String?,
        @Query("_childMessageId") childMessageId: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?,
    ): Observable<ConversationMessagesResponse>

    /**
     * limit and offset are always sent.
     */
    @GET("/v2/chats/participants/get")
    fun getParticipantsList(
        @Header("x-access-token") authToken: String?,
        @Query("_conversationId") conversationId: String?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?,
    ): Observable<ParticipantsResponseModel>

    /**
     * Suspend Response with a token only.
     */
    @GET("wl/v1/premiumTutors")
    suspend fun getPremiumTutorsList(@Header("x-access-token") authToken: String?): Response<PremiumTutorsList>

    /**
     * The map may be null in Kotlin, but Retrofit rejects a null map or a null value, so pass an
     * empty map when there are no filters.
     */
    @GET("/v2/course/recommend/users")
    fun getRecommendUsers(
        @Header("x-access-token") authToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("recommendCourseId") recommendCourseId: Int,
        @Query("search") search: String?,
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards String?>?,
    ): Observable<RecommendUserResponseModel>

    /**
     * Both path values must be non-null.
     */
    @GET("v2/batches/tests/students/{batchCode}/{batchTestId}")
    fun getStudentsForEditTest(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("batchTestId") batchTestId: Int?,
    ): Observable<StudentsArrayModel>

    /**
     * Suspend Response; all three queries are optional.
     */
    @GET("v2/course/tb/subscribed-test/tb-access")
    suspend fun getTBTestAccess(
        @Header("x-access-token") authToken: String?,
        @Query("testId") testId: String?,
        @Query("courseId") courseId: Int?,
        @Query("contentId") contentId: Int?,
    ): Response<BaseResponseModel>

    /**
     * Token-only GET read into TermsAndConditionResponseModel.
     */
    @GET("v3/users/bank/tnc")
    fun getTermsAndCondition(@Header("x-access-token") authToken: String?): Observable<TermsAndConditionResponseModel>

    /**
     * Suspend Response with a token only.
     */
    @GET("wl/v1/termsAndCondition")
    suspend fun getTermsAndConditionsData(@Header("x-access-token") authToken: String?): Response<TermsAndConditionsDataModel>

    /**
     * Authenticates with x-cms-access-token.
     */
    @GET("test/{testId}/instructions")
    fun getTestInstructions(
        @Header("x-cms-access-token") authToken: String?,
        @Path("testId") testId: String?,
    ): Observable<TestInstructionsResponse>

    /**
     * Same route as getBatchesNew, read into TotalBatchesModel.
     */
    @GET("v2/batches/details")
    fun getTotalBatchesWithLimitedStudents(
        @Header("x-access-token") authToken: String?,
        @Query("batchType") batchType: Int?,
    ): Observable<TotalBatchesModel>

    /**
     * tutorId is a String here; both queries are optional.
     */
    @GET("v2/batches/details")
    fun getTotalBatchesWithLimitedStudentsCaretaker(
        @Header("x-access-token") authToken: String?,
        @Query("tutorId") tutorId: String?,
        @Query("batchType") batchType: Int?,
    ): Observable<TotalBatchesModel>

    /**
     * sessionId is a non-null Int.
     */
    @GET("v2/live/student/existing/{sessionId}")
    fun getTrialClassDeeplinkModel(
        @Header("x-access-token") authToken: String?,
        @Path("sessionId") sessionId: Int,
    ): Observable<TrialClassDeeplinkResponseModel>

    /**
     * Token-only GET read into TutorDashboardModel.
     */
    @GET("tutors/dashboard")
    fun getTutorDashboardDetails(@Header("x-access-token") authToken: String?): Observable<TutorDashboardModel>

    /**
     * type=chats is fixed in the path.
     */
    @GET("v3/careTaker/tutors?type=chats")
    fun getTutorListChat(@Header("x-access-token") authToken: String?): Observable<TutorListResponseModel>

    /**
     * Host-relative token-only GET.
     */
    @GET("/v2/tutors/get")
    fun getTutors(@Header("x-access-token") authToken: String?): Observable<GetTutorResponse>

    /**
     * courseId, limit and offset are always sent.
     */
    @GET("v2/course/live/upcoming")
    fun getUpcomingClassesList(
        @Header("x-access-token") authToken: String?,
        @Query("courseId") courseId: Int,
        @Query("facultyClasses") facultyClasses: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Observable<UpcomingListResponseModel>

    /**
     * Suspend Response; orderId is optional.
     */
    @GET("wallet/v1/status/order")
    suspend fun getWalletOrderStatus(
        @Header("x-access-token") authToken: String?,
        @Query("orderId") orderId: String?,
    ): Response<WalletOrderStatusModel>

    /**
     * Body-only POST read into YoutubeItemModel, like getVideoMetadata.
     */
    @POST("v2/youtubeCheck")
    fun getYoutubeVideoMetadata(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<YoutubeItemModel>

    /**
     * testId is in the path, limit and offset are always sent, and the batch filters are optional.
     */
    @GET("/v2/leaderboard/batches/tests/stats/{testId}")
    fun getleaderBoard(
        @Header("x-access-token") authToken: String?,
        @Path("testId") testId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("batchTestId") batchTestId: String?,
        @Query("batchIdArray") batchIdArray: String?,
    ): Observable<LeaderboardResponse>

    /**
     * Suspend Response; liveSessionId is optional.
     */
    @GET("/v3/live/attendance")
    suspend fun hybridSessionStudentCount(
        @Header("x-access-token") authToken: String?,
        @Query("liveSessionId") liveSessionId: String?,
    ): Response<HybridSessionStudentCount>

    /**
     * Body-only POST.
     */
    @POST("v2/course/installment/alert")
    fun installmentAlertClose(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Body-only POST read into JoinHMSSessionResponseModel.
     */
    @POST("/v1/100ms/joinSession")
    fun joinHMSSession(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<JoinHMSSessionResponseModel>

    /**
     * joinHmsSessionV3 and joinNewSessionV3 post the same JoinSessionRequest to the same route but
     * decode different models.
     */
    @POST("/mm/v3/session/join")
    fun joinHmsSessionV3(@Header("x-access-token") authToken: String?, @Body body: JoinSessionRequest?): Observable<JoinHmsSessionResponseV3>

    /**
     * Twin of joinHmsSessionV3, read into CreateLiveSessionResponseModel.
     */
    @POST("/mm/v3/session/join")
    fun joinNewSessionV3(@Header("x-access-token") authToken: String?, @Body body: JoinSessionRequest?): Observable<CreateLiveSessionResponseModel>

    /**
     * GET /mm/v3/session, read into GetLiveSessionV3Response.
     */
    @GET("/mm/v3/session")
    fun liveExistingSessionV3(
        @Header("x-access-token") authToken: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("entityType") entityType: String?,
        @Query("entityId") entityId: Int?,
    ): Observable<GetLiveSessionV3Response>

    /**
     * No token; the reply is UsersRegisterVerifyAPIResponse.
     */
    @POST("v3/guest/login")
    fun loginGuest(@Body body: JsonObject?): Observable<UsersRegisterVerifyAPIResponse>

    /**
     * Host-relative body-only POST.
     */
    @POST("/v2/course/feature/status/update")
    fun markAsFeatured(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * POST on the path that updateAttendance PATCHes.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/markAttendance/{batchId}")
    fun markAttendance(
        @Header("x-access-token") authToken: String?,
        @Path("batchId") batchId: Int,
        @Body body: JsonObject?,
    ): Observable<BaseResponseModel>

    /**
     * Host-relative body-only POST.
     */
    @POST("/v2/course/recommend/notify")
    fun recommendCourse(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Body-only POST read into CallbackRequestResponse.
     */
    @POST("v3/receiveCallBack")
    fun requestCallback(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<CallbackRequestResponse>

    /**
     * No token; retry counterpart of generateOTPV2Identification.
     */
    @POST("v2/otp/retry/identification")
    fun retryOTPV2Identification(@Body body: JsonObject?): Observable<GenerateOtp>

    /**
     * Suspend POST with no body, so Retrofit sends an empty body.
     */
    @POST("wl/v1/termsAndCondition")
    suspend fun sendTermsAndConditionsData(@Header("x-access-token") authToken: String?): Response<BaseResponseModel>

    /**
     * Takes x-session-token instead of x-access-token; suspend Response.
     */
    @POST("analytics-api/v1/event/capture")
    suspend fun sendWebEngageEvent(
        @Header("x-session-token") sessionToken: String?,
        @Body body: JsonObject?,
    ): Response<BaseResponseModel>

    /**
     * Body-only POST read into SmsRechargeResponseModel.
     */
    @POST("v3/redeemCoins/smsRecharge")
    fun smsRecharge(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<SmsRechargeResponseModel>

    /**
     * PATCH with no body, so Retrofit sends an empty body.
     */
    @PATCH("v2/live/classes/session/start/{sessionId}")
    fun startLiveSession(@Header("x-access-token") authToken: String?, @Path("sessionId") sessionId: Int): Observable<BaseResponseModel>

    /**
     * PUT with a non-null Int session id and a body.
     */
    @PUT("v2/live/start/{sessionId}")
    fun startOpenViduLiveSession(
        @Header("x-access-token") authToken: String?,
        @Path("sessionId") sessionId: Int,
        @Body body: JsonObject?,
    ): Observable<CreateOVLiveSessionResponseModel>

    /**
     * Typed StartSessionsRequest body, read into GetLiveSessionDetailsResponse.
     */
    @POST("/mm/v3/session/start")
    fun startSessionV3(@Header("x-access-token") authToken: String?, @Body body: StartSessionsRequest?): Observable<GetLiveSessionDetailsResponse>

    /**
     * Suspend Response with a JsonObject body.
     */
    @POST("v1/100ms/syncPollResult")
    suspend fun syncPollResult(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Response<BaseResponseModel>

    /**
     * The route says sessions, plural, unlike the other mm/v3/session routes.
     */
    @POST("mm/v3/sessions/syncPollResult")
    suspend fun syncPollResultV3(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Response<BaseResponseModel>

    /**
     * Body plus the optional tutorId and userId queries.
     */
    @POST("/v2/chats/conversations/update")
    fun updateConversation(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?,
    ): Observable<BaseResponseModel>

    /**
     * PATCH on tutors/events, the route that createEvent POSTs to.
     */
    @PATCH("tutors/events")
    fun updateEvent(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Body plus the optional tutorId and userId queries.
     */
    @POST("/v2/chats/participants/update")
    fun updateParticipants(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?,
    ): Observable<BaseResponseModel>

    /**
     * PATCH with an Int id, read into CreatedPracticeTestResponse.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v3/batches/tests/update/{batchTestId}")
    fun updatePracticeTestToStudents(
        @Header("x-access-token") authToken: String?,
        @Path("batchTestId") batchTestId: Int,
        @Body body: JsonObject?,
    ): Observable<CreatedPracticeTestResponse>

    /**
     * Body-only PUT on wl/v1/batches/tests.
     */
    @PUT("wl/v1/batches/tests")
    fun updateTestV2(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel>

    /**
     * Kotlin overload: batchCode is a non-null query here.
     */
    @GET("v3/resource/video/status/{youtubeKey}")
    fun validateResourceVideo(
        @Header("x-access-token") authToken: String?,
        @Path("youtubeKey") youtubeKey: String?,
        @Query("batchCode") batchCode: String,
    ): Observable<ResourceStatusResponseModel>

    /**
     * Overload on the same route sending type and orgId instead of batchCode; both are always
     * sent.
     */
    @GET("v3/resource/video/status/{youtubeKey}")
    fun validateResourceVideo(
        @Header("x-access-token") authToken: String?,
        @Path("youtubeKey") youtubeKey: String?,
        @Query("type") type: String,
        @Query("orgId") orgId: Int,
    ): Observable<ResourceStatusResponseModel>

}
