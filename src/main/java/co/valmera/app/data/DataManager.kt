/*
 * Gives callers one object for four kinds of data access: stored preferences, network calls, chat
 * attachment paths and offline content. Kotlin interface delegation sends every member of
 * PreferencesHelper, ApiHelper, MessageAttachmentHelper and ContentHelper that is not written out
 * here to the matching constructor argument. The explicit overrides below forward to that same
 * argument, so a call reaches the same helper whether or not it is listed. No concrete member adds
 * caching, threading, retries or state beyond the four helper references: each one passes its
 * arguments to exactly one helper and returns that helper's result as received. A subclass must
 * supply setUserAsLoggedOut, and it may override any forwarder, because members marked override in
 * an abstract class stay open.
 */
package co.valmera.app.data

import androidx.lifecycle.LiveData
import app.course.overview.AddressListResponse
import app.course.overview.AddressResponse
import app.filters.GenericFiltersModel
import co.valmera.app.data.db.chat.MessageAttachmentHelper
import co.valmera.app.data.db.offlinePlayer.ContentHelper
import co.valmera.app.data.db.offlinePlayer.ContentItem
import co.valmera.app.data.model.antmedia.StudentPollResultsModel
import co.valmera.app.data.model.antmedia.TrialClassDeeplinkResponseModel
import co.valmera.app.data.model.antmedia.createSessionRM.CreateOVLiveSessionResponseModel
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionResponseModel
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionV3ResponseModel
import co.valmera.app.data.model.attendance.GetAttendanceModel
import co.valmera.app.data.model.attendance.StudentAttendanceModel
import co.valmera.app.data.model.base.ActiveSurveysResponseModel
import co.valmera.app.data.model.base.AuthTokenModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.model.base.TaxGstResponseModel
import co.valmera.app.data.model.batch.batchtiming.BatchTimingModel
import co.valmera.app.data.model.batch.list.BatchBaseListModel
import co.valmera.app.data.model.batch.list.BatchDetailResponseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.BatchListModel
import co.valmera.app.data.model.batch.list.GetBatchesModel
import co.valmera.app.data.model.batch.list.TotalBatchesModel
import co.valmera.app.data.model.batch.overview.BatchDetailsModel
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings
import co.valmera.app.data.model.batch.settings.BatchSettingsModel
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
import co.valmera.app.data.model.dynamicStore.FetchStoreTabsResponseModel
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
import co.valmera.app.data.model.freeresources.TagsListModel
import co.valmera.app.data.model.gradingSetting.GradeResponse
import co.valmera.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.valmera.app.data.model.grow.posters.PostersModel
import co.valmera.app.data.model.hms.responseModel.HmsStreamUrlResponse
import co.valmera.app.data.model.hms.responseModel.HybridSessionStudentCount
import co.valmera.app.data.model.hms.responseModel.JoinHMSSessionResponseModel
import co.valmera.app.data.model.homework.AssignmentDetailModel
import co.valmera.app.data.model.homework.AssignmentStudentDetailModel
import co.valmera.app.data.model.homework.AssignmentStudentModel
import co.valmera.app.data.model.homework.CreateHomeworkResponseModel
import co.valmera.app.data.model.homework.HomeworkListModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.jwplayer.JWSignatureData
import co.valmera.app.data.model.jwplayer.JWVideoData
import co.valmera.app.data.model.jwplayer.SubscriberUpdateResponse
import co.valmera.app.data.model.kycSurvey.MultiLevelDropDownModel
import co.valmera.app.data.model.kycSurvey.SurveyResponseModel
import co.valmera.app.data.model.leaderboard.LeaderboardResponse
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
import co.valmera.app.data.model.payments.feerecord.FeeRecordModel
import co.valmera.app.data.model.payments.settings.FeeSettingsModel
import co.valmera.app.data.model.payments.structure.FeeStructureModel
import co.valmera.app.data.model.payments.structure.FeeStructurePostModel
import co.valmera.app.data.model.payments.studentpayments.StudentSummaryModel
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel
import co.valmera.app.data.model.payments.zentelix.CreateLeadResponse
import co.valmera.app.data.model.payments.zentelix.EmiSchemesResponse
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
import co.valmera.app.data.model.tests.TopicsModel
import co.valmera.app.data.model.tests.practiceTest.CreatedPracticeTestResponse
import co.valmera.app.data.model.tests.stats.BatchStatsModel
import co.valmera.app.data.model.tests.student.StudentTestStatsModelv2
import co.valmera.app.data.model.tests.subjectiveTest.SubmitTestResponseModel
import co.valmera.app.data.model.timetable.TimetableEventModel
import co.valmera.app.data.model.tutorStudentdetails.StudentDetailsModel
import co.valmera.app.data.model.tutordashboard.TutorDashboardModel
import co.valmera.app.data.model.user.DeleteUserApiModel
import co.valmera.app.data.model.util.BlockedPackagesResponseModel
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.data.model.videostore.categories.GetCategoriesModel
import co.valmera.app.data.model.videostore.categories.GetCategoryResponseModel
import co.valmera.app.data.model.videostore.content.GetBatchContentModel
import co.valmera.app.data.model.videostore.contentupdates.GetCourseUpdatesModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.course.GetCourseDetailModel
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.LikeResponseModel
import co.valmera.app.data.model.videostore.overview.MMCourseOverviewResponseModel
import co.valmera.app.data.model.videostore.overview.PublishUnpublishResponseModel
import co.valmera.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.valmera.app.data.model.videostore.overview.faculty.AllFacultiesResponseModel
import co.valmera.app.data.model.videostore.overview.live.UpcomingListResponseModel
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUserResponseModel
import co.valmera.app.data.model.videostore.storetabs.TabsListModel
import co.valmera.app.data.model.wallet.WalletBalanceResponseModel
import co.valmera.app.data.model.wallet.WalletOrderStatusModel
import co.valmera.app.data.model.wallet.WalletTransactionsResponseModel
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
import co.valmera.app.data.model.wellenia.onboarding.OnboardingProcessModel
import co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseResponseModel
import co.valmera.app.data.model.wellenia.renleRel.LiveClassesMainResponseModel
import co.valmera.app.data.model.wellenia.renleRel.LiveClassesNewResponseModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonResponseModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicScheduleCardResponseModel
import co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesResponseModel
import co.valmera.app.data.model.wellenia.webview.WebViewBaseResponseModel
import co.valmera.app.data.network.ApiHelper
import co.valmera.app.data.prefs.PreferencesHelper
import co.valmera.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponDetailsModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponEditResponse
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.PercentageLimitResponseModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import coupon.StudentListResponseModel
import fees.FeeRecordResponse
import io.reactivex.Observable
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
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
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import sessionrequest.CreateSessionRequest
import sessionrequest.DeleteSessionsRequest
import sessionrequest.JoinSessionRequest
import sessionrequest.StartSessionsRequest

/**
 * The four helpers arrive through the constructor and are kept as private vals. This class never
 * creates, replaces or closes them, so their lifetimes belong to whoever builds the concrete
 * subclass. Because of the by clauses, an interface member missing from this file still compiles
 * and goes straight to its helper. If two of these interfaces ever declared the same member,
 * Kotlin would reject the class until an explicit override here chose which helper serves it.
 */
abstract class DataManager( // main data manager, delegating calls to the wrapped helpers
    private val mPreferencesHelper: PreferencesHelper,
    private val mApiHelper: ApiHelper,
    private val messageAttachmentHelper: MessageAttachmentHelper,
    private val contentHelper: ContentHelper) :
    PreferencesHelper by mPreferencesHelper,
    ApiHelper by mApiHelper,
    MessageAttachmentHelper by messageAttachmentHelper,
    ContentHelper by contentHelper {

	/**
	 * Signs the current user out; DataManagerImpl says what that clears.
	 */
	abstract fun setUserAsLoggedOut()

	// explicit overrides with public access ------------------------------------------------------------------------------------------------------

	@POST("/mm/v3/session")
	override fun createNewSessionV3(@Header("x-access-token") token: String?, @Body body: CreateSessionRequest?) = mApiHelper.createNewSessionV3(token, body)
	@HTTP(hasBody = true, method = "DELETE", path = "/mm/v3/session")
	override fun deleteNewSessionV3(@Header("x-access-token") token: String?, @Body body: DeleteSessionsRequest?) = mApiHelper.deleteNewSessionV3(token, body)
	/**
	 * This PATCH shares its path and its CreateSessionRequest body type with the POST that creates
	 * a session, so only the HTTP method tells the two apart.
	 */
	@PATCH("/mm/v3/session")
	override fun editNewSessionV3HLS(@Header("x-access-token") token: String?, @Body body: CreateSessionRequest?) = mApiHelper.editNewSessionV3HLS(token, body)
	/**
	 * endNewSessionV3 and endNewSessionV3HLS declare the same route and the same
	 * DeleteSessionsRequest body. Choosing between them changes only which ApiHelper member is
	 * called and therefore which return type is inferred.
	 */
	@POST("/mm/v3/session/end")
	override fun endNewSessionV3(@Header("x-access-token") token: String?, @Body body: DeleteSessionsRequest?) = mApiHelper.endNewSessionV3(token, body)
	/**
	 * Declared identically to endNewSessionV3 just above; it forwards to its own ApiHelper member.
	 */
	@POST("/mm/v3/session/end")
	override fun endNewSessionV3HLS(@Header("x-access-token") token: String?, @Body body: DeleteSessionsRequest?) = mApiHelper.endNewSessionV3HLS(token, body)
	/**
	 * The next five overrides go to contentHelper rather than mApiHelper. courseId and offset
	 * reach it as given, and what offset counts is decided by ContentHelper.
	 */
	override fun getContentForCourse(courseId: String, offset: Int) = contentHelper.getContentForCourse(courseId, offset)
	/**
	 * Takes no filter, so it asks contentHelper for its whole content list.
	 */
	override fun getContentList() = contentHelper.getContentList()
	/**
	 * Keyed by a nullable String. getContentListByCourseID, next, takes an Int instead; the two
	 * are separate helper members, not overloads of one.
	 */
	override fun getContentListByCourse(courseId: String?) = contentHelper.getContentListByCourse(courseId)
	/**
	 * The Int-keyed lookup, the same key type that removeCourseContent uses further down.
	 */
	override fun getContentListByCourseID(courseId : Int) = contentHelper.getContentListByCourseID(courseId)
	/**
	 * Lists courses from contentHelper, not from any of the course routes on mApiHelper.
	 */
	override fun getCourses() = contentHelper.getCourses()
	/**
	 * This suspend overload taking a token and a body is the network call; the no-argument
	 * getSessionToken a few lines down reads preferences instead. Kotlin tells them apart by
	 * parameter list, so both can share the name. Being suspend, it can only be called from a
	 * coroutine, and its result type is inferred from mApiHelper.
	 */
	@POST("analytics-api/v1/session/token")
	override suspend fun getSessionToken(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.getSessionToken(token, body)
	/**
	 * joinHmsSessionV3 and joinNewSessionV3 declare the same POST route and JoinSessionRequest
	 * body. Which one a caller picks decides only the ApiHelper member reached and the return type
	 * inferred from it.
	 */
	@POST("/mm/v3/session/join")
	override fun joinHmsSessionV3(@Header("x-access-token") token: String?, @Body body: JoinSessionRequest?) = mApiHelper.joinHmsSessionV3(token, body)
	/**
	 * Same route and body as joinHmsSessionV3 above; only the delegate member differs.
	 */
	@POST("/mm/v3/session/join")
	override fun joinNewSessionV3(@Header("x-access-token") token: String?, @Body body: JoinSessionRequest?) = mApiHelper.joinNewSessionV3(token, body)
	/**
	 * Both start methods post to the same path but with different body classes,
	 * DeleteSessionsRequest here and StartSessionsRequest in startSessionV3, so the JSON produced
	 * comes from different model fields.
	 */
	@POST("/mm/v3/session/start")
	override fun startNewSessionV3(@Header("x-access-token") token: String?, @Body body: DeleteSessionsRequest?) = mApiHelper.startNewSessionV3(token, body)
	/**
	 * Same route as startNewSessionV3 but typed with StartSessionsRequest; pass the model this
	 * method declares.
	 */
	@POST("/mm/v3/session/start")
	override fun startSessionV3(@Header("x-access-token") token: String?, @Body body: StartSessionsRequest?) = mApiHelper.startSessionV3(token, body)
	/**
	 * Two overloads share this GET route. This one adds a batchCode query; the overload after the
	 * preferences getter adds type and orgId. Kotlin picks by argument list, so token, key and one
	 * String land here, while an extra Int lands on the other. youtubeKey fills the path segment,
	 * and as declared Retrofit refuses a null path value when building the request.
	 */
	@GET("v3/resource/video/status/{youtubeKey}")
	override fun validateResourceVideo(@Header("x-access-token") token: String?, @Path("youtubeKey") youtubeKey: String?, @Query("batchCode") batchCode: String) = mApiHelper.validateResourceVideo(token, youtubeKey, batchCode)

	/**
	 * Reads the session token from preferences; it shares only its name with the suspend network
	 * call above.
	 */
	override fun getSessionToken() = mPreferencesHelper.getSessionToken()

	/**
	 * Sends type and orgId instead of batchCode. orgId is a non-null Int, so as declared it always
	 * appears in the query.
	 */
	@GET("v3/resource/video/status/{youtubeKey}")
	override fun validateResourceVideo(@Header("x-access-token") token: String?, @Path("youtubeKey") youtubeKey: String?, @Query("type") type: String, @Query("orgId") orgId: Int) = mApiHelper.validateResourceVideo(token, youtubeKey, type, orgId)

	/**
	 * Hands the org id and both tokens to preferences in one call. authToken and xAuthToken are
	 * adjacent nullable Strings, so swapping them compiles without complaint.
	 */
	override fun backupCriticalData(orgId: String?, authToken: String?, xAuthToken: String?) = mPreferencesHelper.backupCriticalData(orgId, authToken, xAuthToken)

	/**
	 * Every /cams/graph-api method in this class posts to the same route with no token parameter.
	 * What is asked for lives entirely in the JsonObject body, and the methods differ only in the
	 * delegate they reach and the response type they declare. The capitalised name is the
	 * interface member's own and must match it to override.
	 */
	@POST("/cams/graph-api")
	override fun CreateCoupon(@Body body: JsonObject?) = mApiHelper.CreateCoupon(body)

	/**
	 * Nothing in the signature chooses between accepting and rejecting, so that choice has to
	 * travel in the body. The JSON Content-Type header is declared alongside the PATCH.
	 */
	@Headers("Content-Type: application/json")
	@PATCH("batches/{batchCode}/requests")
	override fun acceptRejectStudent(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body body: JsonObject?) = mApiHelper.acceptRejectStudent(token, batchCode, body)
	/**
	 * No body is declared; courseId alone, placed in the path, says which course's updates are
	 * accepted. It is a non-null Int, so the path always has a value.
	 */
	@POST("/v2/course/content/updates/accept/{courseId}")
	override fun acceptUpdatesForCourse(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int) = mApiHelper.acceptUpdatesForCourse(token, courseId)
	/**
	 * Unlike most neighbours, the body is a typed AddShipmentAddressModel and non-null, so Kotlin
	 * rejects null before mApiHelper is reached. editAddress takes the same model.
	 */
	@POST("v2/course/student/address")
	override fun addAddressShipment(@Header("x-access-token") token: String?, @Body addShipmentAddressModel: AddShipmentAddressModel)  = mApiHelper.addAddressShipment(token, addShipmentAddressModel)
	/**
	 * The route has no leading slash, so as declared it is appended to the base URL's own path:
	 * with a base path of /api/ it resolves to /api/v2/tutors/register.
	 */
	@POST("v2/tutors/register")
	override fun addAssignLead(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addAssignLead(token, body)
	/**
	 * Batch folders take attachments at v2/documents while free-resource folders, next, use
	 * v2/attachments. The removal calls deleteAttachmentInBatchResFolder and
	 * deleteAttachmentInFreeResFolder mirror that split.
	 */
	@POST("v2/documents")
	override fun addAttachmentInBatchFolder(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addAttachmentInBatchFolder(token, body)
	/**
	 * Free-resource counterpart of addAttachmentInBatchFolder; the target folder and files are all
	 * described in the body.
	 */
	@POST("v2/attachments")
	override fun addAttachmentInFreeResFolder(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addAttachmentInFreeResFolder(token, body)
	/**
	 * batchCode comes after the body in the argument list, unlike most batch calls here where it
	 * comes before; positional callers must follow this order.
	 */
	@Headers("Content-Type: application/json")
	@POST("v2/batches/create/{batchCode}")
	override fun addBatch(@Header("x-access-token") token: String?, @Body body: JsonObject?, @Path("batchCode") batchCode: String?) = mApiHelper.addBatch(token, body, batchCode)
	/**
	 * The placeholder is named batchId but the value is a String?, inserted as text. As declared,
	 * Retrofit encodes a slash inside it as %2F rather than letting it split the path.
	 */
	@POST("v2/folders/{batchId}")
	override fun addBatchResourceFolderInStudy(@Header("x-access-token") token: String?, @Path("batchId") batchId: String?, @Body body: JsonObject?) = mApiHelper.addBatchResourceFolderInStudy(token, batchId, body)
	/**
	 * Video folders for a batch are keyed by batchCode, while study folders above use batchId.
	 * editBatchResourceFolderInVideos and deleteBatchResourceFolderInVideos further down use the
	 * same v2/resources/{batchCode} base.
	 */
	@POST("v2/resources/{batchCode}")
	override fun addBatchResourceFolderInVideos(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body body: JsonObject?) = mApiHelper.addBatchResourceFolderInVideos(token, batchCode, body)

	/**
	 * Payment caretakers go to v2/fees/caretakers. addPaymentsCaretakersFromContacts declares the
	 * same route with a leading slash, which as declared resolves from the host root rather than
	 * from the base path.
	 */
	@POST("v2/fees/caretakers")
	override fun addCaretaker(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addCaretaker(token, body)
	/**
	 * deleteClass pairs with this route by addressing one class by id in the path; updateClass
	 * takes its class details in a body with no id parameter.
	 */
	@Headers("Content-Type: application/json")
	@POST("v2/batch/class")
	override fun addClass(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addClass(token, body)
	/**
	 * Two co-owner routes exist: batches/{batchCode}/coowners here and
	 * v2/batches/coowners/{batchCode} in addCoownerV2. Both take the code in the path and a JSON
	 * body; callers choose by method name.
	 */
	@Headers("Content-Type: application/json")
	@POST("batches/{batchCode}/coowners")
	override fun addCoowner(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body body: JsonObject?) = mApiHelper.addCoowner(token, batchCode, body)
	/**
	 * Same inputs as addCoowner; only the declared route and delegate member differ.
	 */
	@Headers("Content-Type: application/json")
	@POST("v2/batches/coowners/{batchCode}")
	override fun addCoownerV2(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body body: JsonObject?) = mApiHelper.addCoownerV2(token, batchCode, body)
	/**
	 * Everything that identifies the course travels in the body; there is no path or query
	 * parameter.
	 */
	@POST("/v2/course/shared/addCourseToLibrary")
	override fun addCourseToLibrary(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addCourseToLibrary(token, body)
	/**
	 * tutorId is a nullable query. When it is null Retrofit leaves tutorId out of the URL entirely
	 * rather than sending an empty value; with 42 the query reads ?tutorId=42.
	 */
	@POST("/enquiries")
	override fun addEnquiry(@Header("x-access-token") token: String?, @Body body: JsonObject?, @Query("tutorId") tutorId: Int?) = mApiHelper.addEnquiry(token, body, tutorId)
	/**
	 * enquiryId is a non-null Int placed in the path, so an activity is always added under one
	 * enquiry; enquiry 17 gives /enquiries/17/activities.
	 */
	@POST("/enquiries/{enquiryId}/activities")
	override fun addEnquiryActivity(@Header("x-access-token") token: String?, @Path("enquiryId") enquiryId: Int, @Body body: JsonObject?, @Query("tutorId") tutorId: Int?) = mApiHelper.addEnquiryActivity(token, enquiryId, body, tutorId)
	/**
	 * addEnquiryCaretaker and addEnquiryCaretakersFromContacts, next, declare the same POST route
	 * and body type; they differ only in which ApiHelper member receives the call.
	 */
	@POST("/v2/enquiry/caretakers")
	override fun addEnquiryCaretaker(@Header("x-access-token") token: String?, @Body body : JsonObject?) = mApiHelper.addEnquiryCaretaker(token, body)
	@POST("/v2/enquiry/caretakers")
	override fun addEnquiryCaretakersFromContacts(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addEnquiryCaretakersFromContacts(token, body)
	/**
	 * courseId fills the path, so every faculty entry in the body is attached to that one course.
	 */
	@POST("v2/course/coowner/{courseId}")
	override fun addFacultyInCourse(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int, @Body body: JsonObject?) = mApiHelper.addFacultyInCourse(token, courseId, body)
	/**
	 * Free resources are created at v2/videos; deleteFreeResource removes through the same path
	 * with a DELETE that carries a body.
	 */
	@Headers("Content-Type: application/json")
	@POST("v2/videos")
	override fun addFreeResource(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addFreeResource(token, body)
	/**
	 * Folder creation has two routes: v2/folders here for study material and v2/videos/folders
	 * next for videos. editFreeResFolder and deleteFreeResFolder use the first, the InVideos
	 * variants the second.
	 */
	@POST("v2/folders")
	override fun addFreeResourceFolder(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addFreeResourceFolder(token, body)
	/**
	 * Video-section folder creation; the edit and delete calls for these folders share the
	 * v2/videos/folders base.
	 */
	@POST("v2/videos/folders")
	override fun addFreeResourceFolderInVideos(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addFreeResourceFolderInVideos(token, body)
	/**
	 * The route names multiple caretakers, and no parameter other than the body carries them, so
	 * any list of them has to travel in the body.
	 */
	@POST("/v2/enquiries/caretaker/multiple")
	override fun addMultiAssignLead(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addMultiAssignLead(token, body)
	/**
	 * One request can link several students to several batches; all ids must be in the body, since
	 * the signature carries only the token.
	 */
	@POST("/v2/batches/multiple/appDownloads")
	override fun addMultipleStudentsToMultipleBatches(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addMultipleStudentsToMultipleBatches(token, body)
	/**
	 * studentId goes in the path and comes after the body in argument order. deleteParent removes
	 * by studentId and parentId together.
	 */
	@Headers("Content-Type: application/json")
	@POST("tutors/students/{studentId}/parents")
	override fun addParent(@Header("x-access-token") token: String?, @Body body: JsonObject?, @Path("studentId") studentId: Int) = mApiHelper.addParent(token, body, studentId)
	@POST("/v2/fees/caretakers")
	override fun addPaymentsCaretakersFromContacts(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addPaymentsCaretakersFromContacts(token,body)
	/**
	 * deleteResourceApi removes a resource under the same batches/{batchCode}/resources base,
	 * adding the resource id as a further path segment.
	 */
	@Headers("Content-Type: application/json")
	@POST("batches/{batchCode}/resources")
	override fun addResource(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body body: JsonObject?) = mApiHelper.addResource(token, batchCode, body)
	/**
	 * Tags created here are read back with getResourceTags, which takes optional default,
	 * batchCode and batchFreeResource queries.
	 */
	@POST("v2/tags")
	override fun addResourceTag(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addResourceTag(token, body)
	/**
	 * searchStudentForParent posts to parents/students/search under the same parents/students
	 * base; this call adds through parents/students itself.
	 */
	@Headers("Content-Type: application/json")
	@POST("parents/students")
	override fun addStudentForParent(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addStudentForParent(token, body)
	/**
	 * Single student, several batches; addMultipleStudentsToMultipleBatches is the plural form on
	 * a separate /v2 route.
	 */
	@POST("batches/students/multiple")
	override fun addStudentToMultipleBatches(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addStudentToMultipleBatches(token, body)
	/**
	 * batchCode in the path fixes the target batch, so every contact in the body is added to that
	 * same batch.
	 */
	@POST("batches/{batchCode}/students")
	override fun addStudentsFromContacts(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body body: JsonObject?) = mApiHelper.addStudentsFromContacts(token, batchCode, body)
	/**
	 * The return type is inferred from mApiHelper.addToCart, as for every expression-bodied
	 * override in this block.
	 */
	@POST("v2/course/cart/addNew")
	override fun addToCart(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addToCart(token, body)
	/**
	 * fetchTutorCourses reads courses back keyed by a tutorId parameter, whereas this call
	 * identifies the tutor only through the token.
	 */
	@Headers("Content-Type: application/json")
	@POST("tutors/courses")
	override fun addTutorCourses(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addTutorCourses(token, body)
	/**
	 * Posts to v2/batch/subject although the method name speaks of tutors. fetchTutorSubjects
	 * reads subjects back per course and tutor.
	 */
	@Headers("Content-Type: application/json")
	@POST("v2/batch/subject")
	override fun addTutorSubjects(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.addTutorSubjects(token, body)
	/**
	 * A graph-api call like CreateCoupon: no token, same route, and the body alone says which
	 * coupon is applied.
	 */
	@POST("/cams/graph-api")
	override fun applyCoupon(@Body body: JsonObject?) = mApiHelper.applyCoupon(body)
	/**
	 * Unlike applyCoupon above, this goes to a fixed REST route and sends the access token in
	 * x-access-token. removeCourseCoupon, further down, takes a full URL instead of a fixed route.
	 */
	@POST("v2/course/dropcard/redemptionId")
	override fun applyCourseCoupon(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.applyCourseCoupon(token, body)
	/**
	 * Archiving is a PATCH that names the batches in the body, whereas deleteBatch names one batch
	 * in the path.
	 */
	@PATCH("v2/batches/archive")
	override fun archivebatch(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.archivebatch(token, body)
	/**
	 * Sits under the wl/v1 prefix like assignTestToStudentsV2 and getTestStatsV2; each of those
	 * has a counterpart on a v2 or v3 route in this class.
	 */
	@PATCH("wl/v1/batches/tests/stats/assignMarks")
	override fun assignMarksV2(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.assignMarksV2(token, body)
	/**
	 * assignTestToStudents and assignTestToStudentsV2 differ only by prefix, v2/batches/tests
	 * against wl/v1/batches/tests; both carry the whole assignment in the body.
	 */
	@POST("v2/batches/tests")
	override fun assignTestToStudents(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.assignTestToStudents(token, body)
	@POST("wl/v1/batches/tests")
	override fun assignTestToStudentsV2(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.assignTestToStudentsV2(token, body)
	/**
	 * assignmentId is in the path and the students to approve can only travel in the body. With id
	 * 9 the route is /v3/homework/bulkapprove/9, resolved from the host root because of the
	 * leading slash.
	 */
	@POST("/v3/homework/bulkapprove/{assignmentId}")
	override fun bulkApproveStudents(@Header("x-access-token") token: String?, @Path("assignmentId") assignmentId: Int, @Body body: JsonObject?) = mApiHelper.bulkApproveStudents(token, assignmentId, body)
	/**
	 * Body-only call with the token header; its reply type is inferred from mApiHelper.
	 */
	@POST("v3/captureTemplateExport")
	override fun captureTemplateExport(@Header("x-access-token") token: String?, @Body body: JsonObject?) = mApiHelper.captureTemplateExport(token, body)
	/**
	 * Uses the v2 homework route, while createAssignment, editAssignment and deleteHomework use v3
	 * routes; homeworkId fills the path.
	 */
	@PATCH("v2/homeworks/complete/{homeworkId}")
	override fun changeHomeworkStatus(@Header("x-access-token") token: String?, @Path("homeworkId") homeworkId: Int, @Body body: JsonObject?) = mApiHelper.changeHomeworkStatus(token, homeworkId, body)




	@GET("batches/{batchCode}/check")
	@Headers("Content-Type: application/json")
	override fun checkBatchCode(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?) =
		mApiHelper.checkBatchCode(token, batchCode)

	/**
	 * One of the few network calls with no token at all: the org code in the path and the app
	 * versionName in the query are the whole input.
	 */
	@GET("orgs/{orgCode}/forceUpdate")
	override fun checkForceUpdate(@Path("orgCode") orgCode: String?, @Query("versionName") versionName: String?) =
		mApiHelper.checkForceUpdate(orgCode, versionName)

	@GET("/v2/chats/conversations/check?conversationType=1")
	override fun checkIfConversationExits(@Header("x-access-token") token: String?, @Query("participantUserId") participantUserId: Int, @Query("tutorId") tutorId: Int?, @Query("userId") userId: Int?)  =
		mApiHelper.checkIfConversationExits(token, participantUserId, tutorId, userId)

	/**
	 * orderId is a nullable String used as a path value, and as declared Retrofit refuses a null
	 * path value when building the request. getOrderStatus reads an order by the same id through
	 * the cart route.
	 */
	@GET("v2/course/order/checkout/{orderId}")
	override fun courseCheckoutOrder(@Header("x-access-token") token: String?, @Path("orderId") orderId: String?) = mApiHelper.courseCheckoutOrder(token, orderId)

	/**
	 * Same graph-api route and token-free shape as the other coupon queries; the reply type is
	 * inferred.
	 */
	@POST("/cams/graph-api")
	override fun courseCoupons(@Body body: JsonObject?) = mApiHelper.courseCoupons(body)



    /**
     * Clears preferences only. Attachment paths are removed by deleteAllLocalPath and offline
     * content by removeAllContent, so clearing all three helpers' data takes all three calls.
     */
    override fun deleteAllData() {
        mPreferencesHelper.deleteAllData()
    }

    /**
     * Goes to messageAttachmentHelper, the same helper that insertAttachmentLocalPath writes to
     * and getAttachmentLocalPath reads from.
     */
    override fun deleteAllLocalPath() {
        messageAttachmentHelper.deleteAllLocalPath()
    }

    /**
     * The request is built by mApiHelper, since every method here only forwards to it. The Retrofit
     * annotations in this class repeat the endpoint for reference, so editing them alone does not
     * change what is sent. Keep them in step with ApiHelper when a route changes.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/retry")
    override fun doRetryOTPApiCallV2(@Body body: JsonObject?): Observable<GenerateOtp> {
        return mApiHelper.doRetryOTPApiCallV2(body)
    }

    /**
     * Neither OTP call takes a token parameter; the JsonObject alone identifies who the code is
     * for, and both parse into GenerateOtp.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/generate")
    override fun doGenerateOTPApiCallV2(@Body body: JsonObject?): Observable<GenerateOtp> {
        return mApiHelper.doGenerateOTPApiCallV2(body)
    }

    /**
     * doRefreshTokenApiCall and doRefreshTokenApiCallService share one route. This returns an
     * Observable, the Service one a Call the caller runs itself. Neither takes the access-token
     * header, so the refresh input has to be in the body.
     */
    @POST("users/refreshAccessToken")
    override fun doRefreshTokenApiCall(@Body body: JsonObject?): Observable<AuthTokenModel> {
        return mApiHelper.doRefreshTokenApiCall(body)
    }

    /**
     * A retrofit2 Call can be executed only once; sending the same refresh again needs clone()
     * first, or execute throws IllegalStateException.
     */
    @POST("users/refreshAccessToken")
    override fun doRefreshTokenApiCallService(@Body body: JsonObject?): Call<AuthTokenModel> {
        return mApiHelper.doRefreshTokenApiCallService(body)
    }

    /**
     * The leading slash on /v2/users/register makes it resolve from the host root, unlike the OTP
     * routes above, which are relative to the base path.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/users/register")
    override fun doSignUpApiCallV2(@Body body: JsonObject?): Observable<UsersRegisterVerifyAPIResponse> {
        return mApiHelper.doSignUpApiCallV2(body)
    }

    /**
     * doCaretakerBatchesApiCall, below, declares the same tutors/batches route and adds a tutorId
     * query. A null filter or batchType is left out of the query.
     */
    @GET("tutors/batches")
    override fun doTutorBatchesApiCall(
        @Header("x-access-token") accessToken: String?,
        @Query("filter") filter: String?,
        @Query("batchType") batchType: Int?
    ): Observable<BatchBaseListModel> {
        return mApiHelper.doTutorBatchesApiCall(accessToken, filter, batchType)
    }

    /**
     * Same tutors/batches prefix with a /details suffix and no query values, so only the token
     * accompanies the request.
     */
    @GET("tutors/batches/details")
    override fun doTutorBatchesDetailsApiCall(@Header("x-access-token") accessToken: String?): Observable<BatchListModel> {
        return mApiHelper.doTutorBatchesDetailsApiCall(accessToken)
    }

    /**
     * The argument named caretakerTutorId is sent under the query name tutorId; with 12 the query
     * includes tutorId=12, and null drops it.
     */
    @GET("tutors/batches")
    override fun doCaretakerBatchesApiCall(
        @Header("x-access-token") accessToken: String?,
        @Query("filter") filter: String?,
        @Query("batchType") batchType: Int?,
        @Query("tutorId") caretakerTutorId: Int?
    ): Observable<BatchBaseListModel> {
        return mApiHelper.doCaretakerBatchesApiCall(accessToken, filter, batchType, caretakerTutorId)
    }

    /**
     * Parameter names and query names differ: merchantId is sent as tutorId and addingUser as
     * userId. Argument order to mApiHelper is token, body, merchantId, addingUser.
     */
    @POST("/v2/chats/conversations/add")
    override fun doCreateConversationApiCall(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?,
        @Query("tutorId") merchantId: Int?,
        @Query("userId") addingUser: Int?
    ): Observable<CreateConversationResponse> {
        return mApiHelper.doCreateConversationApiCall(accessToken, body, merchantId, addingUser)
    }

    /**
     * A POST with no body: batchCode in the path and studentId in the query carry everything. A
     * null studentId is left out of the query.
     */
    @Headers("Content-Type: application/json")
    @POST("students/batches/{batchCode}/requests")
    override fun doStudentBatchRequestApiCall(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Query("studentId") studentId: Int?
    ): Observable<BaseResponseModel> {
        return mApiHelper.doStudentBatchRequestApiCall(accessToken, batchCode, studentId)
    }

    /**
     * Recipients and message both live in the body; the route carries no ids.
     */
    @Headers("Content-Type: application/json")
    @POST("tutor/broadcast")
    override fun doSendBroadcastApiCall(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.doSendBroadcastApiCall(accessToken, body)
    }

    /**
     * Returns a Call, so nothing is sent until the caller executes or enqueues it.
     * updateDeleteAnnouncement also returns a Call.
     */
    @POST("v1/announcement/add")
    override fun createAnnouncement(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Call<BaseResponseModel> {
        return mApiHelper.createAnnouncement(accessToken, body)
    }

    /**
     * createNotification and createNotificationWithoutUpload share v2/notifications. This one
     * hands back a Call the caller runs, the other an Observable; editNotification and
     * editNotificationWithoutUpload split the same way.
     */
    @POST("v2/notifications")
    override fun createNotification(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Call<BaseResponseModel> {
        return mApiHelper.createNotification(accessToken, body)
    }

    /**
     * Observable twin of createNotification on the same route and body.
     */
    @POST("v2/notifications")
    override fun createNotificationWithoutUpload(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.createNotificationWithoutUpload(accessToken, body)
    }

    /**
     * notifId is a String? used as a path value, inserted as text. markAsread and editNotification
     * address the same v2/notifications/{notificationId} resource.
     */
    @DELETE("v2/notifications/{notificationId}")
    override fun deleteNotification(
        @Header("x-access-token") accessToken: String?,
        @Path("notificationId") notifId: String?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteNotification(accessToken, notifId)
    }

    /**
     * createAgoraSession, editAgoraSession and deleteAgoraSession act on one route: POST creates,
     * PATCH edits with the same body type and reply, and DELETE names the session id as an extra
     * path segment.
     */
    @POST("/v2/live/classes/createSession")
    override fun createAgoraSession(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<CreateLiveSessionResponseModel> {
        return mApiHelper.createAgoraSession(accessToken, body)
    }

    /**
     * Same path and CreateLiveSessionResponseModel reply as the create call; only the verb is
     * PATCH.
     */
    @PATCH("/v2/live/classes/createSession")
    override fun editAgoraSession(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<CreateLiveSessionResponseModel> {
        return mApiHelper.editAgoraSession(accessToken, body)
    }

    /**
     * sessionId is Int? but fills the path; as declared, a null would make Retrofit refuse to
     * build the request.
     */
    @DELETE("/v2/live/classes/createSession/{sessionId}")
    override fun deleteAgoraSession(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteAgoraSession(accessToken, sessionId)
    }

    /**
     * The older v2 homework route takes everything in the body and returns BaseResponseModel.
     * createAssignment, next, targets v3 with the batch in the path.
     */
    @POST("v2/homeworks")
    override fun createHomework(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel> {
        return mApiHelper.createHomework(accessToken, body)
    }

    /**
     * For batch 31 the route is v3/31/homework, relative to the base URL path. The reply is parsed
     * into CreateHomeworkResponseModel rather than the plain base response.
     */
    @POST("v3/{batchId}/homework")
    override fun createAssignment(
        @Header("x-access-token") accessToken: String?,
        @Path("batchId") batchId: Int,
        @Body body: JsonObject?
    ): Observable<CreateHomeworkResponseModel> {
        return mApiHelper.createAssignment(accessToken, batchId, body)
    }

    /**
     * The Kotlin name is assignmentId but the placeholder is homeworkId; Retrofit matches by the
     * annotation name, so the value lands in {homeworkId}.
     */
    @PATCH("v3/homework/edit/{homeworkId}")
    override fun editAssignment(
        @Header("x-access-token") accessToken: String?,
        @Path("homeworkId") assignmentId: Int,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.editAssignment(accessToken, assignmentId, body)
    }

    /**
     * A DELETE with only a path id; no body is sent.
     */
    @DELETE("v3/homework/delete/{homeworkId}")
    override fun deleteHomework(
        @Header("x-access-token") accessToken: String?,
        @Path("homeworkId") homeworkId: Int
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteHomework(accessToken, homeworkId)
    }

    /**
     * The argument named testRowId fills {videoId}; batch code ABC and id 5 give
     * batches/ABC/resources/5.
     */
    @DELETE("batches/{batchCode}/resources/{videoId}")
    override fun deleteResourceApi(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("videoId") testRowId: Int
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteResourceApi(accessToken, batchCode, testRowId)
    }

    /**
     * Argument order is studentId then batchCode, the reverse of their order in the path. Retrofit
     * matches by name, so the path still reads students/batches/{batchCode}/{studentId}.
     */
    @DELETE("students/batches/{batchCode}/{studentId}")
    override fun deleteStudentFromBatch(
        @Header("x-access-token") accessToken: String?,
        @Path("studentId") studentId: Int,
        @Path("batchCode") batchCode: String?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteStudentFromBatch(accessToken, studentId, batchCode)
    }

    /**
     * Even a delete goes through the graph-api POST: the operation is named in the body, so no
     * DELETE verb is involved.
     */
    @POST("/cams/graph-api")
    override fun deleteCoupon(@Body body: JsonObject?): Observable<CouponEditResponse> {
        return mApiHelper.deleteCoupon(body)
    }

    @HTTP(method = "DELETE", path = "v2/users")
    override fun deleteUsers(
        @Header("x-access-token") accessToken: String?,
        @Query("userIds") body: String?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteUsers(accessToken, body)
    }

    /**
     * Only the token is sent, with no id; the sticky item is identified by the token's owner
     * alone.
     */
    @DELETE("v2/course/buynowsticky/remove")
    override fun deleteBuyNowStickyQuery(@Header("x-access-token") accessToken: String?): Observable<BaseResponseModel> {
        return mApiHelper.deleteBuyNowStickyQuery(accessToken)
    }

    /**
     * A plain DELETE on v2/live/classes/{id}. deleteOVVideo removes through a route that carries a
     * body, and deleteVideoV3 puts the id in a query.
     */
    @DELETE("v2/live/classes/{id}")
    override fun deleteVideo(
        @Header("x-access-token") accessToken: String?,
        @Path("id") videoId: Int
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteVideo(accessToken, videoId)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "v2/live/video/delete/{id}")
    override fun deleteOVVideo(
        @Header("x-access-token") accessToken: String?,
        @Path("id") videoId: Int,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteOVVideo(accessToken, videoId, body)
    }

    /**
     * Fee routes start with /fees and so, as declared, resolve from the host root.
     * caretakerTutorId is sent as tutorId and omitted when null. The reply is FeeRecordResponse,
     * the type updateFeeRecord also returns.
     */
    @POST("/fees/record")
    override fun createFeeRecord(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?,
        @Query("tutorId") caretakerTutorId: Int?
    ): Observable<FeeRecordResponse> {
        return mApiHelper.createFeeRecord(accessToken, body, caretakerTutorId)
    }

    /**
     * structId fills {structureId}; with 8 and tutorId 3 the request is
     * /fees/structure/8?tutorId=3.
     */
    @DELETE("/fees/structure/{structureId}")
    override fun deleteFeeStructure(
        @Header("x-access-token") accessToken: String?,
        @Path("structureId") structId: Int,
        @Query("tutorId") caretakerTutorId: Int?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteFeeStructure(accessToken, structId, caretakerTutorId)
    }

    /**
     * Same pattern as deleteFeeStructure: record id in the path and an optional tutorId query.
     */
    @DELETE("/fees/record/{recordId}")
    override fun deleteFeeRecord(
        @Header("x-access-token") accessToken: String?,
        @Path("recordId") recordId: Int,
        @Query("tutorId") caretakerTutorId: Int?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteFeeRecord(accessToken, recordId, caretakerTutorId)
    }

    /**
     * editEnquiry PATCHes and this DELETE removes the same /enquiries/{enquiryId} resource; both
     * send tutorId only when it is non-null.
     */
    @DELETE("/enquiries/{enquiryId}")
    override fun deleteEnquiry(
        @Header("x-access-token") accessToken: String?,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") caretakerTutorId: Int?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteEnquiry(accessToken, enquiryId, caretakerTutorId)
    }

    /**
     * Both ids are non-null Ints, so the path v2/tutors/remove/parent/{studentId}/{parentId}
     * always has both segments; addParent's route is keyed by studentId alone.
     */
    @DELETE("v2/tutors/remove/parent/{studentId}/{parentId}")
    override fun deleteParent(
        @Header("x-access-token") accessToken: String?,
        @Path("studentId") studentId: Int,
        @Path("parentId") parentId: Int
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteParent(accessToken, studentId, parentId)
    }

    /**
     * Pairs with addCaretaker under v2/fees/caretakers; the id goes into the path under the name
     * caretakerTutorId.
     */
    @DELETE("v2/fees/caretakers/{caretakerTutorId}")
    override fun deleteCaretaker(
        @Header("x-access-token") accessToken: String?,
        @Path("caretakerTutorId") caretakerId: Int
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteCaretaker(accessToken, caretakerId)
    }

    /**
     * Enquiry-side counterpart of deleteCaretaker, under /v2/enquiry/caretakers with a leading
     * slash.
     */
    @DELETE("/v2/enquiry/caretakers/{caretakerTutorId}")
    override fun deleteEnquiryCaretaker(
        @Header("x-access-token") accessToken: String?,
        @Path("caretakerTutorId") caretakerId: Int
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteEnquiryCaretaker(accessToken, caretakerId)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "v2/documents")
    override fun deleteAttachmentInBatchResFolder(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteAttachmentInBatchResFolder(accessToken, body)
    }

    /**
     * Same shape for free-resource attachments at v2/attachments.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/attachments")
    override fun deleteAttachmentInFreeResFolder(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteAttachmentInFreeResFolder(accessToken, body)
    }

    /**
     * createEvent posts to tutors/events and this removes one event by id under it. updateEvent
     * takes no id parameter, so its body must identify the event.
     */
    @DELETE("tutors/events/{id}")
    override fun deleteEvent(
        @Header("x-access-token") accessToken: String?,
        @Path("id") eventId: Int
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteEvent(accessToken, eventId)
    }

    /**
     * addressId is Int? but a path value; as declared, a null would stop Retrofit building the
     * request. The body is the same AddShipmentAddressModel that addAddressShipment sends, and the
     * reply is the single AddressResponse.
     */
    @PUT("v2/course/student/address/{id}")
    override fun editAddress(
        @Header("x-access-token") accessToken: String?,
        @Path("id") addressId: Int?,
        @Body addShipmentAddressModel: AddShipmentAddressModel
    ): Observable<AddressResponse> {
        return mApiHelper.editAddress(accessToken, addressId, addShipmentAddressModel)
    }

    /**
     * Same path shape as editAddress, sent as DELETE with no body.
     */
    @DELETE("v2/course/student/address/{id}")
    override fun deleteAddress(
        @Header("x-access-token") accessToken: String?,
        @Path("id") addressId: Int?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteAddress(accessToken, addressId)
    }

    /**
     * A DELETE without a body, yet a Content-Type header is declared; with no body it only adds
     * that header line.
     */
    @DELETE("v2/batch/class/{classId}")
    @Headers("Content-Type: application/json")
    override fun deleteClass(@Header("x-access-token") accessToken: String?, @Path("classId") classId: Int): Observable<BaseResponseModel> {
        return mApiHelper.deleteClass(accessToken, classId)
    }

    /**
     * The leading slash makes /v3/zoom/profile resolve from the host root, ignoring any base path.
     */
    @POST("/v3/zoom/profile")
    override fun createZoomProfile(@Header("x-access-token") accessToken: String?, @Body body: JsonObject?): Observable<BaseResponseModel> {
        return mApiHelper.createZoomProfile(accessToken, body)
    }

    /**
     * createOpenViduSession and editOpenViduSession both reply with
     * CreateOVLiveSessionResponseModel; deleteOpenViduSession and endOpenViduLiveSession take the
     * session id in the path.
     */
    @POST("v2/live/create/new")
    override fun createOpenViduSession(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<CreateOVLiveSessionResponseModel> {
        return mApiHelper.createOpenViduSession(accessToken, body)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "v2/live/delete/{sessionId}")
    override fun deleteOpenViduSession(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") videoId: Int?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteOpenViduSession(accessToken, videoId, body)
    }

    /**
     * The id is a query here, not a path value: session 5 gives mm/v3/video?sessionId=5. As a
     * non-null Int it is always present.
     */
    @DELETE("mm/v3/video")
    override fun deleteVideoV3(
        @Header("x-access-token") accessToken: String?,
        @Query("sessionId") videoId: Int
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteVideoV3(accessToken, videoId)
    }

    /**
     * updatePracticeTestToStudents takes a testId beside its body, while this create call has
     * none; both reply with CreatedPracticeTestResponse.
     */
    @POST("v3/batches/tests/create")
    override fun createPracticeTestToStudents(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<CreatedPracticeTestResponse> {
        return mApiHelper.createPracticeTestToStudents(accessToken, body)
    }

    /**
     * The reply is parsed as NameIdModel, the type many lookups in this class also use.
     */
    @POST("/v2/course/subcategory")
    override fun createCategory(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<NameIdModel> {
        return mApiHelper.createCategory(accessToken, body)
    }

    /**
     * courseCreateOrderDeeplink, next, sends the same body shape to a URL chosen at call time;
     * both reply with CartResponseModel, as walletCreateOrder does.
     */
    @POST("v2/course/order/create")
    override fun courseCreateOrder(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<CartResponseModel> {
        return mApiHelper.courseCreateOrder(accessToken, body)
    }

    @POST
    override fun courseCreateOrderDeeplink(
        @Header("x-access-token") accessToken: String?,
        @Url url: String?,
        @Body body: JsonObject?
    ): Observable<CartResponseModel> {
        return mApiHelper.courseCreateOrderDeeplink(accessToken, url, body)
    }

    /**
     * Deletion is done with a POST here, the target described in the body.
     */
    @POST("v2/course/installment/delete")
    override fun deleteInstallment(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteInstallment(accessToken, body)
    }

    /**
     * No token and no body: the caller-built URL, including any query string in it, is the entire
     * request. postCamsQuery and putCamsQuery follow the same pattern with other verbs.
     */
    @DELETE
    override fun deleteCamsQuery(@Url url: String?): Observable<BaseResponseModel> {
        return mApiHelper.deleteCamsQuery(url)
    }

    /**
     * courseId is non-null, so the route always ends in a concrete id.
     */
    @DELETE("v2/course/delete/{courseId}")
    override fun deleteCourse(@Header("x-access-token") accessToken: String?, @Path("courseId") courseId: Int): Observable<BaseResponseModel> {
        return mApiHelper.deleteCourse(accessToken, courseId)
    }

    /**
     * The lead details are all in the body, and the leading slash makes the route resolve from the
     * host root.
     */
    @POST("/v2/fees/ezCred/lead/create")
    override fun createLead(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<CreateLeadResponse> {
        return mApiHelper.createLead(accessToken, body)
    }

    /**
     * Sends its token in x-wl-access-token, not x-access-token, so the caller must pass the token
     * that header expects. editFreeTest declares the very same PATCH route; the two differ only in
     * the ApiHelper member called.
     */
    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    override fun deleteEditFreeTest(
        @Header("x-wl-access-token") accessToken: String?,
        @Path("testId") testId: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteEditFreeTest(accessToken, testId, body)
    }

    /**
     * Same x-wl-access-token header. editFreeTestFolder PATCHes the identical
     * tutor/api/v2/diy/folder route, and both identify the folder in the body.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "tutor/api/v2/diy/folder")
    override fun deleteFreeTestFolder(
        @Header("x-wl-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteFreeTestFolder(accessToken, body)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "v2/videos")
    @Headers("Content-Type: application/json")
    override fun deleteFreeResource(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteFreeResource(accessToken, body)
    }

    /**
     * Removes folders on the same v2/videos/folders route that addFreeResourceFolderInVideos posts
     * to, with the folders listed in the body.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/videos/folders")
    @Headers("Content-Type: application/json")
    override fun deleteFreeResourceVideoSectionFolder(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteFreeResourceVideoSectionFolder(accessToken, body)
    }

    /**
     * Study-material counterpart at v2/folders, where addFreeResourceFolder creates and
     * editFreeResFolder edits by id.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/folders")
    override fun deleteFreeResFolder(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteFreeResFolder(accessToken, body)
    }

    /**
     * Both batchCode and folderId are path values; code ABC with folder 4 gives
     * v2/resources/ABC/4.
     */
    @PATCH("v2/resources/{batchCode}/{folderId}")
    override fun editBatchResourceFolderInVideos(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("folderId") folderId: Int,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.editBatchResourceFolderInVideos(accessToken, batchCode, folderId, body)
    }

    /**
     * The batch code is the last path segment and no body is sent; archivebatch is the PATCH
     * alternative that names batches in a body.
     */
    @DELETE("batches/{batchCode}")
    @Headers("Content-Type: application/json")
    override fun deleteBatch(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteBatch(accessToken, batchCode)
    }

    /**
     * Unlike deleteBatch, the folders to remove are listed in the body while batchCode stays in
     * the path.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/resources/{batchCode}")
    @Headers("Content-Type: application/json")
    override fun deleteBatchResourceFolderInVideos(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteBatchResourceFolderInVideos(accessToken, batchCode, body)
    }

    /**
     * getTimeTableEventsApiCall reads events from v2/events, a different route from this
     * tutors/events create.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/events")
    override fun createEvent(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.createEvent(accessToken, body)
    }

    /**
     * Create and update share this one POST; nothing else in the signature chooses, so the body
     * decides which happens.
     */
    @POST("v2/batches/tests/stats")
    override fun createUpdateTestSections(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.createUpdateTestSections(accessToken, body)
    }

    /**
     * Keyed by an Int batchId, while addCoowner and addCoownerV2 take a String batchCode.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/batches/coowner/{batchId}")
    @Headers("Content-Type: application/json")
    override fun deleteCoowner(
        @Header("x-access-token") accessToken: String?,
        @Path("batchId") batchId: Int,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteCoowner(accessToken, batchId, body)
    }

    /**
     * The argument named testId fills {batchTestId}. deleteCMSTest, below, removes under wl/v1
     * with a nullable id.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "tests/{batchTestId}")
    @Headers("Content-Type: application/json")
    override fun deleteTest(
        @Header("x-access-token") accessToken: String?,
        @Path("batchTestId") testId: Int,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteTest(accessToken, testId, body)
    }

    /**
     * batchTestId is Int? here, unlike deleteTest; as declared, a null would be refused as a path
     * value.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "wl/v1/batches/tests/{batchTestId}")
    @Headers("Content-Type: application/json")
    override fun deleteCMSTest(
        @Header("x-access-token") accessToken: String?,
        @Path("batchTestId") batchTestId: Int?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.deleteCMSTest(accessToken, batchTestId, body)
    }


    /**
     * editCouponUsageLimit, editMinOrderValue, editUsagePerStudent and makeCouponActiveInactive
     * all post to graph-api and all parse CouponEditResponse, so the body alone decides which
     * setting changes.
     */
    @POST("/cams/graph-api")
    override fun editCouponUsageLimit(@Body request: JsonObject?):
            Observable<CouponEditResponse> {
        // Pure delegation: this class adds no caching, retry or error mapping, so a null request
        // or an error from mApiHelper reaches the caller unchanged.
        return mApiHelper.editCouponUsageLimit(request)
    }

    /**
     * A PUT, not a PATCH, with everything, including which course, in the body.
     */
    @PUT("/v2/course/edit")
    override fun editCourse(
        @Header("x-access-token") accessToken:
        String?, @Body request: JsonObject?):
            Observable<BaseResponseModel> {
        return mApiHelper.editCourse(accessToken, request)
    }

    /**
     * The tutorId type is spelled kotlin.Int? in full, the same type as Int?. A null tutorId is
     * left out of the query.
     */
    @PATCH("/enquiries/{enquiryId}")
    override fun editEnquiry(
        @Header("x-access-token") accessToken: String?,
        @Path("enquiryId") enquiryId: Int,
        @Body request: JsonObject?,
        @Query("tutorId") tutorId: kotlin.Int?
    ): Observable<BaseResponseModel> {
        return mApiHelper.editEnquiry(accessToken, enquiryId, request, tutorId)
    }

    /**
     * folderId is a non-null path value; deleteFreeResFolder on the same base names its folders in
     * a body instead.
     */
    @PATCH("v2/folders/{folderId}")
    override fun editFreeResFolder(
        @Header("x-access-token") accessToken: String?,
        @Path("folderId") folderId: Int,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.editFreeResFolder(accessToken, folderId, body)
    }

    /**
     * Video-section twin of editFreeResFolder, with the folder id in the path and changes in the
     * body.
     */
    @PATCH("v2/videos/folders/{folderId}")
    override fun editFreeResourceFolderInVideos(
        @Header("x-access-token") accessToken: String?,
        @Path("folderId") folderId: Int,
        @Body request: JsonObject?
    ):
            Observable<BaseResponseModel> {
        return mApiHelper.editFreeResourceFolderInVideos(accessToken, folderId, request)
    }

    /**
     * Same route and header as deleteEditFreeTest above. testId is a String?, not an Int like most
     * ids in this class.
     */
    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    override fun editFreeTest(
        @Header("x-wl-access-token") accessToken: String?,
        @Path("testId") testId: String?,
        @Body request: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.editFreeTest(accessToken, testId, request)
    }

    @PATCH("tutor/api/v2/diy/folder")
    override fun editFreeTestFolder(
        @Header("x-wl-access-token") accessToken: String?,
        @Body request: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.editFreeTestFolder(accessToken, request)
    }

    /**
     * Returns a Call rather than an Observable, so the caller runs it. There is no id parameter,
     * so the homework is identified inside the body.
     */
    @PATCH("v2/homeworks/edit")
    override fun editHomework(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Call<BaseResponseModel> {
        return mApiHelper.editHomework(accessToken, body)
    }

    @POST("/cams/graph-api")
    override fun editMinOrderValue(@Body request: JsonObject?):
            Observable<CouponEditResponse> {
        return mApiHelper.editMinOrderValue(request)
    }

    /**
     * Call-returning; editNotificationWithoutUpload, next, is the Observable twin on the same
     * route.
     */
    @PATCH("v2/notifications/{notificationId}")
    override fun editNotification(
        @Header("x-access-token") accessToken: String?,
        @Path("notificationId") notificationId: String?,
        @Body body: JsonObject?
    ): Call<BaseResponseModel> {
        return mApiHelper.editNotification(accessToken, notificationId, body)
    }

    @PATCH("v2/notifications/{notificationId}")
    override fun editNotificationWithoutUpload(
        @Header("x-access-token") accessToken: String?,
        @Path("notificationId") notificationId: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.editNotificationWithoutUpload(accessToken, notificationId, body)
    }

    /**
     * Edits through a PUT on v2/live/schedule/update, a different path from the create route; the
     * session is identified in the body.
     */
    @PUT("v2/live/schedule/update")
    override fun editOpenViduSession(
        @Header("x-access-token") accessToken: String?,
        @Body request: JsonObject?
    ): Observable<CreateOVLiveSessionResponseModel> {
        return mApiHelper.editOpenViduSession(accessToken, request)
    }

    /**
     * The token argument is named header here, but it is placed in x-access-token like the token
     * elsewhere.
     */
    @POST("tutors/update/profile")
    override fun editProfileByTutor(
        @Header("x-access-token") header: String?,
        @Body request: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.editProfileByTutor(header, request)
    }

    /**
     * Relative tests/stats/update path with a JSON Content-Type declared beside the body.
     */
    @Headers("Content-Type: application/json")
    @PATCH("tests/stats/update")
    override fun editTestStats(
        @Header("x-access-token") accessToken: String?, @Body body: JsonObject?
    ):
            Observable<BaseResponseModel> {
        return mApiHelper.editTestStats(accessToken, body)
    }

    @POST("/cams/graph-api")
    override fun editUsagePerStudent(@Body request: JsonObject?):
            Observable<CouponEditResponse> {
        return mApiHelper.editUsagePerStudent(request)
    }

    /**
     * tutorOffline is an optional Int query, dropped when null; session 12 with tutorOffline 1
     * gives v2/live/classes/session/end/12?tutorOffline=1.
     */
    @PATCH("v2/live/classes/session/end/{sessionId}")
    override fun endLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int, @Query("tutorOffline") tutorOffline: Int?
    ):
            Observable<SessionEndResponseModel> {
        return mApiHelper.endLiveSession(accessToken, sessionId, tutorOffline)
    }

    /**
     * The header line has no space after the colon; Retrofit trims the value, so it reads the same
     * as Content-Type: application/json. sessionId is required, tutorOffline optional, and a body
     * follows.
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/live/end/{sessionId}")
    override fun endOpenViduLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int,
        @Query("tutorOffline") tutorOffline: Int?,
        @Body request: JsonObject?
    ): Observable<EndLiveClassResponseModel> {
        return mApiHelper.endOpenViduLiveSession(accessToken, sessionId, tutorOffline, request)
    }

    /**
     * Returns FetchStoreTabsResponseModel, the same type fetchStoreTabs returns.
     */
    @POST("/cams/graph-api")
    override fun executeQuery(@Body dynamicStoreRequest: JsonObject?):
            Observable<FetchStoreTabsResponseModel> {
        return mApiHelper.executeQuery(dynamicStoreRequest)
    }

    /**
     * existingSessionV3 and liveExistingSessionV3 send the same GET with the same three optional
     * queries but parse the reply into different models, GetExistingSessionV3ResponseModel here
     * and GetLiveSessionV3Response there.
     */
    @GET("/mm/v3/session")
    override fun existingSessionV3(
        @Header("x-access-token") accessToken: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("entityType") entityType: String?,
        @Query("entityId") entityId: Int?
    ): Observable<GetExistingSessionV3ResponseModel> {
        return mApiHelper.existingSessionV3(accessToken, sessionId, entityType, entityId)
    }

    /**
     * The card fetchers with a cacheKey post to the same graph-api route. cacheKey rides as a
     * query next to the body, and a null cacheKey is left out.
     */
    @POST("/cams/graph-api")
    override fun fetchActionCarousel(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<ActionCarouselBaseResponseModel> {
        return mApiHelper.fetchActionCarousel(body, cacheKey)
    }

    /**
     * After the Int userId and tabCategoryId, five String? values follow, batchIdColl, courses,
     * startDate, endDate and testType, so a swap among them compiles. Each null one is dropped
     * from the query.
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
        return mApiHelper.fetchAssignmentByBatchIdDateFilter(
            accessToken, getUserId, tabCategoryId, batchIdColl, courses, startDate, endDate, testType
        )
    }

    /**
     * Unfiltered form of the call above on /v2/profiles/users/data. fetchBatchTabData,
     * fetchCoursesTabData and fetchInfoData use the same route, differing in the tabCategoryId
     * sent and the model the reply is parsed into.
     */
    @GET("/v2/profiles/users/data")
    override fun fetchAssignmentTabData(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") getUserId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<TabListResponseDataModel<AssignmentModel>> {
        return mApiHelper.fetchAssignmentTabData(accessToken, getUserId, tabCategoryId)
    }

    /**
     * limit and offset are non-null and always sent, while attDate, myClasses and search drop out
     * when null. A GET carries no body, so the Content-Type is only an extra header.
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
        return mApiHelper.fetchAttendanceTiming(accessToken, batchId, attDate, myClasses, limit, offset, search)
    }

    /**
     * The reply model is ContentCarouselBaseResponseModel, shared with no other method here
     * despite the banner name.
     */
    @POST("/cams/graph-api")
    override fun fetchBannerCarouselCards(
        @Body request: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<ContentCarouselBaseResponseModel> {
        return mApiHelper.fetchBannerCarouselCards(request, cacheKey)
    }

    /**
     * fetchStudentBatchDetail returns the same BatchDetailResponseModel<BatchList> and adds a
     * studentId.
     */
    @GET("v2/batches/{batchCode}/overview")
    override fun fetchBatchDetail(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?
    ): Observable<BatchDetailResponseModel<BatchList>> {
        return mApiHelper.fetchBatchDetail(accessToken, batchCode)
    }

    /**
     * ownerType is an optional query, omitted when null; the reply is the shared NameIdModel.
     */
    @Headers("Content-Type: application/json")
    @GET("v2/batch/coowner/{batchCode}")
    override fun fetchBatchFaculties(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Query("ownerType") ownerType: Int?
    ):
            Observable<NameIdModel> {
        return mApiHelper.fetchBatchFaculties(accessToken, batchCode, ownerType)
    }

    /**
     * Profile-tab read on /v2/profiles/users/data, parsed into
     * TabListResponseDataModel<BatchProgressModel>.
     */
    @GET("/v2/profiles/users/data")
    override fun fetchBatchTabData(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") getUserId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<TabListResponseDataModel<BatchProgressModel>> {
        return mApiHelper.fetchBatchTabData(accessToken, getUserId, tabCategoryId)
    }

    /**
     * Token-only GET resolved from the host root.
     */
    @GET("/v2/blockedPackages")
    override fun fetchBlockedPackages(@Header("x-access-token") accessToken: String?):
            Observable<BlockedPackagesResponseModel> {
        return mApiHelper.fetchBlockedPackages(accessToken)
    }

    /**
     * No cacheKey, unlike most graph-api card fetchers; the body alone is sent.
     */
    @POST("/cams/graph-api")
    override fun fetchCards(@Body request: JsonObject?):
            Observable<FetchCardsResponseModel> {
        return mApiHelper.fetchCards(request)
    }

    /**
     * Parsed into CarouselCardNewResponse; the body and cacheKey are passed as received.
     */
    @POST("/cams/graph-api")
    override fun fetchCarouselCardNew(
        @Body request: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CarouselCardNewResponse> {
        return mApiHelper.fetchCarouselCardNew(request, cacheKey)
    }

    /**
     * Apart from its reply type, CarouselCardsWithTextBaseResponseModel, it matches
     * fetchCarouselCardNew above.
     */
    @POST("/cams/graph-api")
    override fun fetchCarouselCardsWithText(
        @Body request: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CarouselCardsWithTextBaseResponseModel> {
        return mApiHelper.fetchCarouselCardsWithText(request, cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchCarouselEventsCards(
        @Body request: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CarouselEventsBaseResponseModel> {
        return mApiHelper.fetchCarouselEventsCards(request, cacheKey)
    }

    /**
     * The Kotlin name payoutCategoryIds is sent as pcIds, a single String, so several ids must
     * already be joined by the caller. postSelectedCategories posts back under the same /v2/orgCat
     * base.
     */
    @GET("/v2/orgCat/get")
    override fun fetchCategories(
        @Header("x-access-token") accessToken: String?,
        @Query("pcIds") payoutCategoryIds: String?
    ): Observable<CategoryResponseModel> {
        return mApiHelper.fetchCategories(accessToken, payoutCategoryIds)
    }

    /**
     * Returns DynamicCardCommonResponseModel, the same type getBuyNowStickyQuery returns.
     */
    @POST("/cams/graph-api")
    override fun fetchCommonCard(@Body body: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<DynamicCardCommonResponseModel> {
        return mApiHelper.fetchCommonCard(body, cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchContinue(
        @Body request: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<ContinueBaseResponseModel> {
        return mApiHelper.fetchContinue(request, cacheKey)
    }

    /**
     * The coupon graph-api reads take no cacheKey, unlike the card fetchers.
     */
    @POST("/cams/graph-api")
    override fun fetchCouponCode(@Body request: JsonObject?): Observable<CouponBaseModel> {
        return mApiHelper.fetchCouponCode(request)
    }

    @POST("/cams/graph-api")
    override fun fetchCouponList(@Body request: JsonObject?):
            Observable<CouponListingBaseModel> {
        return mApiHelper.fetchCouponList(request)
    }

    @POST("/cams/graph-api")
    override fun fetchCouponUsageList(@Body request: JsonObject?):
            Observable<CouponRedemptionBaseModel> {
        return mApiHelper.fetchCouponUsageList(request)
    }

    @POST("/cams/graph-api")
    override fun fetchCourseFeedBack(
        @Body request: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CourseFeedbackBaseResponseModel> {
        return mApiHelper.fetchCourseFeedBack(request, cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchCourseImageCarouselDescriptionTag(
        @Body request: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CarouselFeaturedCardBaseResponseModel> {
        return mApiHelper.fetchCourseImageCarouselDescriptionTag(request, cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchCourseListingFilterSortOne(
        @Body request: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CourseListingCardBaseResponseModel> {
        return mApiHelper.fetchCourseListingFilterSortOne(request, cacheKey)
    }

    /**
     * The route already holds level=1 and categoryId is appended, so 7 gives
     * ...?level=1&categoryId=7. getCourseCategories lets the caller choose the level instead.
     */
    @GET("v2/course/categoryList/get?level=1")
    override fun fetchCourseSubCategories(
        @Header("x-access-token") accessToken: String?,
        @Query("categoryId") categoryId: String?
    ): Observable<GetCategoriesModel> {
        return mApiHelper.fetchCourseSubCategories(accessToken, categoryId)
    }

    @GET("v2/courses")
    override fun fetchCourses(
        @Header("x-access-token") accessToken: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("search") searchQuery: String?,
        @QueryMap(encoded = false) params: Map<String, @JvmSuppressWildcards Any?>,
        @QueryMap(encoded = false) filterparams: Map<String, @JvmSuppressWildcards Any?>
    ): Observable<CourseListModel> {
        return mApiHelper.fetchCourses(accessToken, offset, limit, searchQuery, params, filterparams)
    }

    /**
     * Parsed into CouponStudentBaseModel, the type fetchStudentDetails also returns.
     */
    @POST("/cams/graph-api")
    override fun fetchCoursesSelected(@Body request: JsonObject?):
            Observable<CouponStudentBaseModel> {
        return mApiHelper.fetchCoursesSelected(request)
    }

    @GET("/v2/profiles/users/data")
    override fun fetchCoursesTabData(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") getUserId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<CoursesTabResponse> {
        return mApiHelper.fetchCoursesTabData(accessToken, getUserId, tabCategoryId)
    }

    /**
     * The path ends with a slash, v2/batch/class/, and both queries are non-null Ints, so batch 3
     * and day 2 give v2/batch/class/?batchId=3&day=2.
     */
    @Headers("Content-Type: application/json")
    @GET("v2/batch/class/")
    override fun fetchDayTiming(
        @Header("x-access-token") accessToken: String?,
        @Query("batchId") batchId: Int,
        @Query("day") day: Int
    ): Observable<BatchTimingModel> {
        return mApiHelper.fetchDayTiming(accessToken, batchId, day)
    }

    @POST("/cams/graph-api")
    override fun fetchEmptyResource(
        @Body request: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<EmptyResourceBaseResponseModel> {
        return mApiHelper.fetchEmptyResource(request, cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchEzCredCard(
        @Body request: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<EzCredCardResposeModel> {
        return mApiHelper.fetchEzCredCard(request, cacheKey)
    }

    /**
     * Token-only GET for the schemes that createLead works beside under the fees group.
     */
    @GET("v2/fees/ezCred/emi/schemes")
    override fun fetchEmiSchemes(@Header("x-access-token") accessToken: String?): Observable<EmiSchemesResponse> {
        return mApiHelper.fetchEmiSchemes(accessToken)
    }

    @POST("/cams/graph-api")
    override fun fetchFeedBack(
        @Body request: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<FeedbackBaseResponseModel> {
        return mApiHelper.fetchFeedBack(request, cacheKey)
    }

    /**
     * Every query here is nullable and dropped when null, so the smallest request carries only the
     * token; fetchFilters is the screenName-only form of the same route.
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
    ): Observable<GenericFiltersModel> {
        return mApiHelper.fetchFilterByTypeId(accessToken, typeId, searchQuery, offset, limit, screenName, tabCategoryId)
    }

    @GET("v2/course/filters")
    override fun fetchFilters(
        @Header("x-access-token") accessToken: String?,
        @Query("screenName") screenName: String?
    ): Observable<GenericFiltersModel> {
        return mApiHelper.fetchFilters(accessToken, screenName)
    }

    @POST("/cams/graph-api")
    override fun fetchFixed(
        @Body request: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ):
            Observable<FixedBaseResponseModel> {
        return mApiHelper.fetchFixed(request, cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchFocusContent(
        @Body request: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<FocusContentBaseResponseModel> {
        return mApiHelper.fetchFocusContent(request, cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchGamesCard(
        @Body request: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<GamesCardResposeModel> {
        return mApiHelper.fetchGamesCard(request, cacheKey)
    }

    /**
     * Coupon history through graph-api, parsed as CouponHistoryBaseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchHistoryList(@Body request: JsonObject?):
            Observable<CouponHistoryBaseModel> {
        return mApiHelper.fetchHistoryList(request)
    }

    @GET("/v2/org/home/tabs")
    override fun fetchHomeTabs(@Header("x-access-token") accessToken: String?):
            Observable<BottomTabsResponse> {
        return mApiHelper.fetchHomeTabs(accessToken)
    }

    @POST("/cams/graph-api")
    override fun fetchInfoCards(
        @Body request: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ):
            Observable<InfoBaseResponseModel> {
        return mApiHelper.fetchInfoCards(request, cacheKey)
    }

    @GET("/v2/profiles/users/data")
    override fun fetchInfoData(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") getUserId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<InfoResponseModel> {
        return mApiHelper.fetchInfoData(accessToken, getUserId, tabCategoryId)
    }

    /**
     * Uses Kotlin property syntax on mPreferencesHelper, which calls its getAccessToken getter;
     * setAccessToken writes the value this returns.
     */
    override fun getAccessToken(): String {
        return mPreferencesHelper.accessToken
    }

    /**
     * Property-style read of the helper's getter, returned unchanged.
     */
    override fun getApkScreenDensity(): String {
        return mPreferencesHelper.apkScreenDensity
    }

    override fun getAllowExceedsCapabilitiesExo(): Int {
        return mPreferencesHelper.allowExceedsCapabilitiesExo
    }

    /**
     * From here until getOnlineCourseDetail the overrides carry no Retrofit annotations; each is a
     * plain forward, and what is sent is decided by mApiHelper.
     */
    override fun fetchPaymentCarouselCards(
        requestBody: JsonObject?,
        cacheKey: String?,
    ): Observable<PaymentCarouselBaseResponseModel> {
        return mApiHelper.fetchPaymentCarouselCards(requestBody, cacheKey)
    }

    /**
     * Token-only; the reply is parsed as LandingScreenBaseResponseModel.
     */
    override fun fetchLandingScreens(accessToken: String?): Observable<LandingScreenBaseResponseModel> {
        return mApiHelper.fetchLandingScreens(accessToken)
    }

    /**
     * view and residence are passed as given. fetchLiveData, next, returns the same
     * LiveDataResponseModel from userId and type instead.
     */
    override fun fetchLiveClassDataMM(
        accessToken: String?,
        view: String?,
        residence: Int?,
    ): Observable<LiveDataResponseModel> {
        return mApiHelper.fetchLiveClassDataMM(accessToken, view, residence)
    }

    override fun fetchLiveData(
        accessToken: String?,
        userId: Int?,
        type: Int?,
    ): Observable<LiveDataResponseModel> {
        return mApiHelper.fetchLiveData(accessToken, userId, type)
    }

    /**
     * The spelling fetchWebVew must match the interface member exactly for this to override it.
     */
    override fun fetchWebVew(
        body: JsonObject?,
        cacheKey: String?,
    ): Observable<WebViewBaseResponseModel> {
        return mApiHelper.fetchWebVew(body, cacheKey)
    }

    /**
     * The reply is OnboardingProcessModel, despite the progress name.
     */
    override fun fetchProgressCards(
        body: JsonObject?,
        cacheKey: String?,
    ): Observable<OnboardingProcessModel> {
        return mApiHelper.fetchProgressCards(body, cacheKey)
    }

    /**
     * Takes only a body, like the coupon-side graph calls; the reply is
     * PercentageLimitResponseModel.
     */
    override fun fetchPercentageLimit(body: JsonObject?): Observable<PercentageLimitResponseModel> {
        return mApiHelper.fetchPercentageLimit(body)
    }

    override fun fetchStats(
        body: JsonObject?,
        cacheKey: String?,
    ): Observable<StatsCardBaseResponseModel> {
        return mApiHelper.fetchStats(body, cacheKey)
    }

    override fun fetchStaggeredText(
        body: JsonObject?,
        cacheKey: String?,
    ): Observable<StaggeredTextBaseResponseModel> {
        return mApiHelper.fetchStaggeredText(body, cacheKey)
    }

    override fun fetchTextList(
        body: JsonObject?,
        cacheKey: String?,
    ): Observable<TextListBaseResponseModel> {
        return mApiHelper.fetchTextList(body, cacheKey)
    }

    /**
     * fetchShare, fetchShareNewCard and fetchKycChangeCard all return ShareCardBaseResponseModel;
     * they differ in the ApiHelper member called and so in what that member requests.
     */
    override fun fetchShare(
        body: JsonObject?,
        cacheKey: String?,
    ): Observable<ShareCardBaseResponseModel> {
        return mApiHelper.fetchShare(body, cacheKey)
    }

    override fun fetchShareNewCard(
        body: JsonObject?,
        cacheKey: String?,
    ): Observable<ShareCardBaseResponseModel> {
        return mApiHelper.fetchShareNewCard(body, cacheKey)
    }

    /**
     * The parameter is named requestBody where neighbours use body; the name has no effect on the
     * call.
     */
    override fun fetchKycVideoCard(
        requestBody: JsonObject?,
        cacheKey: String?,
    ): Observable<KycVideoCardResposeModel> {
        return mApiHelper.fetchKycVideoCard(requestBody, cacheKey)
    }

    override fun fetchKycChangeCard(
        body: JsonObject?,
        cacheKey: String?,
    ): Observable<ShareCardBaseResponseModel> {
        return mApiHelper.fetchKycChangeCard(body, cacheKey)
    }

    /**
     * fetchLiveClassCard returns LiveClassesNewResponseModel, while fetchLiveCards below returns
     * LiveClassesMainResponseModel.
     */
    override fun fetchLiveClassCard(
        requestBody: JsonObject?,
        cacheKey: String?,
    ): Observable<LiveClassesNewResponseModel> {
        return mApiHelper.fetchLiveClassCard(requestBody, cacheKey)
    }

    override fun fetchJWInlineList(
        body: JsonObject?,
        cacheKey: String?,
    ): Observable<InlineVideoResponseModel> {
        return mApiHelper.fetchJWInlineList(body, cacheKey)
    }

    override fun fetchSafetyNetCard(
        body: JsonObject?,
        cacheKey: String?,
    ): Observable<SafetyNetBaseResponseModel> {
        return mApiHelper.fetchSafetyNetCard(body, cacheKey)
    }

    override fun fetchLiveCards(
        requestBody: JsonObject?,
        cacheKey: String?,
    ): Observable<LiveClassesMainResponseModel> {
        return mApiHelper.fetchLiveCards(requestBody, cacheKey)
    }

    override fun fetchListingWithoutFilterSort(
        body: JsonObject?,
        cacheKey: String?,
    ): Observable<ListingWithoutFilterBaseResponseModel> {
        return mApiHelper.fetchListingWithoutFilterSort(body, cacheKey)
    }

    override fun fetchPurchaseCourseCard(
        body: JsonObject?,
        cacheKey: String?,
    ): Observable<PurchaseCourseResponseModel> {
        return mApiHelper.fetchPurchaseCourseCard(body, cacheKey)
    }

    override fun fetchStatsTilesCard(
        body: JsonObject?,
        cacheKey: String?,
    ): Observable<StatsTilesResponseModel> {
        return mApiHelper.fetchStatsTilesCard(body, cacheKey)
    }

    /**
     * Takes the access token first and the body second, unlike the card fetchers'
     * body-then-cacheKey order.
     */
    override fun fetchSignedPayload(
        accessToken: String?,
        body: JsonObject?,
    ): Observable<SignedPayloadResponse> {
        return mApiHelper.fetchSignedPayload(accessToken, body)
    }

    /**
     * tutorId is a non-null Int, so a tutor must be chosen before calling; the reply is the shared
     * NameIdModel.
     */
    override fun fetchTutorCourses(
        accessToken: String?,
        tutorId: Int,
    ): Observable<NameIdModel> {
        return mApiHelper.fetchTutorCourses(accessToken, tutorId)
    }

    /**
     * courseId may be null but tutorId may not; argument order is token, courseId, tutorId.
     */
    override fun fetchTutorSubjects(
        accessToken: String?,
        courseId: Int?,
        tutorId: Int,
    ): Observable<NameIdModel> {
        return mApiHelper.fetchTutorSubjects(accessToken, courseId, tutorId)
    }

    /**
     * sessionId is nullable and passed through as received.
     */
    override fun fetchLiveSessionData(
        accessToken: String?,
        sessionId: Int?,
    ): Observable<GetLiveSessionDetailsResponse> {
        return mApiHelper.fetchLiveSessionData(accessToken, sessionId)

    }

    /**
     * Returns StudentListResponseModel from the coupon package; only a body is sent.
     */
    override fun fetchStudentList(requestBody: JsonObject?): Observable<StudentListResponseModel> {
        return mApiHelper.fetchStudentList(requestBody)
    }

    /**
     * Shares CouponStudentBaseModel with fetchCoursesSelected.
     */
    override fun fetchStudentDetails(body: JsonObject?): Observable<CouponStudentBaseModel> {
        return mApiHelper.fetchStudentDetails(body)
    }

    /**
     * A suspend call returning a retrofit2 Response: the caller checks isSuccessful, and body() is
     * null on an error status. sendSafetyNetJws returns the same DeviceAttestationResponse.
     */
    override suspend fun fetchSafetyNetDataForDevice(
        accessToken: String?,
        deviceId: String?,
    ): Response<DeviceAttestationResponse> {
        return mApiHelper.fetchSafetyNetDataForDevice(accessToken, deviceId)
    }

    /**
     * Takes a body as well as the token, unlike the token-only recharge reads.
     */
    override fun fetchSmsCount(
        accessToken: String?,
        body: JsonObject?,
    ): Observable<SmsCountModel> {
        return mApiHelper.fetchSmsCount(accessToken, body)
    }

    /**
     * Body-only; returns the same FetchStoreTabsResponseModel as executeQuery.
     */
    override fun fetchStoreTabs(body: JsonObject?): Observable<FetchStoreTabsResponseModel> {
        return mApiHelper.fetchStoreTabs(body)
    }

    override fun fetchTabs(
        accessToken: String?,
        userId: Int,
    ): Observable<TabsResponseModel> {
        return mApiHelper.fetchTabs(accessToken, userId)
    }

    /**
     * No token. retryOTPV2Identification resends through v2/otp/retry/identification with the same
     * GenerateOtp reply.
     */
    override fun generateOTPV2Identification(requestBody: JsonObject?): Observable<GenerateOtp> {
        return mApiHelper.generateOTPV2Identification(requestBody)
    }

    /**
     * userId, tabCategoryId and subTabId are three Ints in a row, so the compiler will not notice
     * two of them swapped.
     */
    override fun fetchPerformanceDetails(
        accessToken: String?,
        userId: Int,
        tabCategoryId: Int,
        subTabId: Int,
    ): Observable<PerformanceResponseModel> {
        return mApiHelper.fetchPerformanceDetails(accessToken, userId, tabCategoryId, subTabId)
    }

    /**
     * Three adjacent String? filters, courses, startDate and endDate, are forwarded in that order
     * after the three Ints.
     */
    override fun fetchPerformanceByCourseIdDateFilter(
        accessToken: String?,
        userId: Int,
        tabCategoryId: Int,
        subTabId: Int,
        courses: String?,
        startDate: String?,
        endDate: String?,
    ): Observable<PerformanceResponseModel> {
        return mApiHelper.fetchPerformanceByCourseIdDateFilter(
            accessToken,
            userId,
            tabCategoryId,
            subTabId,
            courses,
            startDate,
            endDate
        )
    }

    /**
     * Nine arguments are forwarded positionally; batchIdColl, courseIdColl, startDate, endDate and
     * testType are five consecutive String? values.
     */
    override fun fetchPerformanceByBatchIdDateFilter(
        accessToken: String?,
        userId: Int,
        tabCategoryId: Int,
        subTabId: Int,
        batchIdColl: String?,
        courseIdColl: String?,
        startDate: String?,
        endDate: String?,
        testType: String?,
    ): Observable<PerformanceResponseModel> {
        return mApiHelper.fetchPerformanceByBatchIdDateFilter(accessToken, userId, tabCategoryId, subTabId, batchIdColl, courseIdColl, startDate, endDate, testType)
    }

    override fun getActiveSurveys(accessToken: String?): Observable<ActiveSurveysResponseModel> {
        return mApiHelper.getActiveSurveys(accessToken)
    }

    /**
     * The list comes as AddressListResponse, while editAddress returns the single AddressResponse.
     */
    override fun getAddressesList(accessToken: String?): Observable<AddressListResponse> {
        return mApiHelper.getAddressesList(accessToken)
    }

    /**
     * getAgoraSession and getAgoraSessionStudent have the same signature and reply type; only the
     * ApiHelper member differs.
     */
    override fun getAgoraSession(
        accessToken: String?,
        body: JsonObject?,
    ): Observable<CreateLiveSessionResponseModel> {
        return mApiHelper.getAgoraSession(accessToken, body)
    }

    override fun getAgoraSessionStudent(
        accessToken: String?,
        body: JsonObject?,
    ): Observable<CreateLiveSessionResponseModel> {
        return mApiHelper.getAgoraSessionStudent(accessToken, body)
    }

    /**
     * courseId, limit and offset are non-null Ints in that order; only search may be null.
     */
    override fun getAllFaculties(
        accessToken: String?,
        courseId: Int,
        limit: Int,
        offset: Int,
        search: String?,
    ): Observable<AllFacultiesResponseModel> {
        return mApiHelper.getAllFaculties(accessToken, courseId, limit, offset, search)
    }

    /**
     * limit and offset are nullable here, unlike getAllFaculties, and batchId is a String?.
     */
    override fun getAllStudents(
        accessToken: String?,
        limit: Int?,
        offset: Int?,
        search: String?,
        batchId: String?,
    ): Observable<AllStudentsResponse> {
        return mApiHelper.getAllStudents(accessToken, limit, offset, search, batchId)
    }

    /**
     * page is a String? while limit is an Int?; they are forwarded in the order type, orgId,
     * tutorId, page, limit.
     */
    override fun getAnnouncementList(
        accessToken: String?,
        type: Int?,
        orgId: Int?,
        tutorId: Int?,
        page: String?,
        limit: Int?,
    ): Observable<NoticeHistoryModel> {
        return mApiHelper.getAnnouncementList(accessToken, type, orgId, tutorId, page, limit)
    }

    /**
     * Returns String?, so callers handle null; the value comes straight from the helper's
     * property-style getter.
     */
    override fun getApkInstalledAppVersion(): String? {
        return mPreferencesHelper.apkInstalledAppVersion
    }

    override fun getApkURL(): String? {
        return mPreferencesHelper.apkURL
    }

    override fun getAppIconUrl(): String? {
        return mPreferencesHelper.appIconUrl
    }

    override fun getAppUsageStartDate(): String? {
        return mPreferencesHelper.appUsageStartDate
    }

    /**
     * courseList is one String, so several courses must already be joined into it by the caller.
     */
    override fun getAssigneeList(
        accessToken: String?,
        courseList: String?,
        limit: Int?,
        offset: Int?,
    ): Observable<LiveAssigneeResponseModel> {
        return mApiHelper.getAssigneeList(accessToken, courseList, limit, offset)
    }

    override fun getAssignmentDetails(
        accessToken: String?,
        uid: Int,
    ): Observable<AssignmentDetailModel> {
        return mApiHelper.getAssignmentDetails(accessToken, uid)
    }

    override fun getAssignmentStudentDetail(
        accessToken: String?,
        uid: Int,
        studentId: Int,
    ): Observable<AssignmentStudentDetailModel> {
        return mApiHelper.getAssignmentStudentDetail(accessToken, uid, studentId)
    }

    /**
     * Paging here uses page, not offset; limit and page are passed as given and mApiHelper decides
     * how they map to the request.
     */
    override fun getAssignmentStudentsDetail(
        accessToken: String?,
        uid: Int,
        limit: Int,
        page: Int,
        search: String?,
        status: String?,
    ): Observable<AssignmentStudentModel> {
        return mApiHelper.getAssignmentStudentsDetail(accessToken, uid, limit, page, search, status)
    }

    /**
     * Only the token is passed; no session id is given.
     */
    override fun forceEndOngoingClass(accessToken: String?): Observable<BaseResponseModel> {
        return mApiHelper.forceEndOngoingClass(accessToken)
    }

    /**
     * Returns String?, so callers must handle null; insertAttachmentLocalPath stores what this
     * reads by the same messageId.
     */
    override fun getAttachmentLocalPath(messageId: String): String? {
        return messageAttachmentHelper.getAttachmentLocalPath(messageId)
    }

    override fun funnelEventTracking(
        accessToken: String?,
        requestBody: JsonObject?,
    ): Observable<BaseResponseModel> {
        return mApiHelper.funnelEventTracking(accessToken, requestBody)
    }

    /**
     * Parsed into DynamicScheduleCardResponseModel; cacheKey is passed beside the body.
     */
    override fun fetchYourScheduleTabs(
        requestBody: JsonObject?,
        cacheKey: String?,
    ): Observable<DynamicScheduleCardResponseModel> {
        return mApiHelper.fetchYourScheduleTabs(requestBody, cacheKey)
    }

    /**
     * Takes no cacheKey, unlike fetchYourScheduleTabs just above.
     */
    override fun fetchYourScheduleCards(requestBody: JsonObject?): Observable<ItemYourScheduleCardResponseModel> {
        return mApiHelper.fetchYourScheduleCards(requestBody)
    }

    /**
     * Same userId and tabCategoryId pair as the other profile-tab reads; the reply is
     * PaymentsResponseModel.
     */
    override fun fetchPaymentsData(
        accessToken: String?,
        userId: Int,
        tabCategoryId: Int,
    ): Observable<PaymentsResponseModel> {
        return mApiHelper.fetchPaymentsData(accessToken, userId, tabCategoryId)
    }

    /**
     * Student-side twin of fetchBatchDetail with a studentId added.
     */
    override fun fetchStudentBatchDetail(
        accessToken: String?,
        batchCode: String?,
        studentId: Int?,
    ): Observable<BatchDetailResponseModel<BatchList>> {
        return mApiHelper.fetchStudentBatchDetail(accessToken, batchCode, studentId)
    }

    /**
     * The spelling fetchRecommnedUsersFilters must match the interface member to override it;
     * screenCode and subTabId are optional.
     */
    override fun fetchRecommnedUsersFilters(
        accessToken: String?,
        screenCode: String?,
        subTabId: Int?,
    ): Observable<GenericFiltersModel> {
        return mApiHelper.fetchRecommnedUsersFilters(accessToken, screenCode, subTabId)
    }

    /**
     * userId and orgId are Int?, appVersionCode a String? and isIntlEnabled a Boolean?; all five
     * are passed as given.
     */
    override fun fetchRoadBlocks(
        accessToken: String?,
        userId: Int?,
        orgId: Int?,
        appVersionCode: String?,
        isIntlEnabled: Boolean?,
    ): Observable<InAppRoadblockResponseModel> {
        return mApiHelper.fetchRoadBlocks(accessToken, userId, orgId, appVersionCode, isIntlEnabled)
    }

    /**
     * Nullable map, so callers must handle null before reading any permission.
     */
    override fun getAppPermissionsMap(): Map<String, Boolean>? {
        return mPreferencesHelper.appPermissionsMap
    }


    /**
     * isManageAnnouncements is a non-null Int, so a value is always passed.
     */
    override fun getBatchesForAnnouncementsV2(accessToken: String?, isManageAnnouncements: Int, tutorId: Int?, userId: Int?): Observable<GetBatchesModel> {
        return mApiHelper.getBatchesForAnnouncementsV2(accessToken, isManageAnnouncements, tutorId, userId)
    }

    /**
     * Takes one messageId; getParentConversationMessages takes separate parent and child ids
     * instead.
     */
    override fun getConversationMessages(accessToken: String?, conversationId: String?, messageId: String?, tutorId: Int?, userId: Int?): Observable<ConversationMessagesResponse> {
        return mApiHelper.getConversationMessages(accessToken, conversationId, messageId, tutorId, userId)
    }

    /**
     * getConversation and getConversationList both return ConversationModelV2, as
     * getUnRepliedConversationList does.
     */
    override fun getConversation(accessToken: String?, conversationId: String?, tutorId: Int?, userId: Int?): Observable<ConversationModelV2> {
        return mApiHelper.getConversation(accessToken, conversationId, tutorId, userId)
    }

    override fun getConversationList(accessToken: String?, limit: Int, offset: Int, search: String?, filterId: Int?, tutorId: Int?, userId: Int?): Observable<ConversationModelV2> {
        return mApiHelper.getConversationList(accessToken, limit, offset, search, filterId, tutorId, userId)
    }

    /**
     * Twelve arguments are forwarded positionally. Seven nullable Strings come first, so mixing up
     * batchId, courseId and the two flags still compiles; limit, offset and filterNonAddedUser are
     * non-null Ints.
     */
    override fun getChatUsers(accessToken: String?, idleConversationId: String?, searchString: String?, batchId: String?, courseId: String?, isAppsDownloaded: String?, customIdsFlag: String?, limit: Int, offset: Int, filterNonAddedUser: Int, tutorId: Int?, userId: Int?): Observable<ChatUsersResponseModel> {
        return mApiHelper.getChatUsers(accessToken, idleConversationId, searchString, batchId, courseId, isAppsDownloaded, customIdsFlag, limit, offset, filterNonAddedUser, tutorId, userId)
    }

    override fun getConversationIdForTutor(accessToken: String?): Observable<ConversationResponse> {
        return mApiHelper.getConversationIdForTutor(accessToken)
    }

    /**
     * classId and isOneTimeClass may be null; batchId may not.
     */
    override fun getAttendanceHistory(accessToken: String?, batchId: Int, date: String?, classId: Int?, isOneTimeClass: Int?): Observable<GetAttendanceModel> {
        return mApiHelper.getAttendanceHistory(accessToken, batchId, date, classId, isOneTimeClass)
    }

    override fun getCustomGrades(accessToken: String?): Observable<GradeResponse> {
        return mApiHelper.getCustomGrades(accessToken)
    }

    override fun getChatContacts(accessToken: String?): Observable<ChatContactApiModel> {
        return mApiHelper.getChatContacts(accessToken)
    }

    /**
     * limit, offset, type, search and signedUpStatus are all optional. deleteUsers takes chosen
     * ids as one joined String.
     */
    override fun getDeleteUsers(accessToken: String?, limit: Int?, offset: Int?, type: String?, search: String?, signedUpStatus: Int?): Observable<DeleteUserApiModel> {
        return mApiHelper.getDeleteUsers(accessToken, limit, offset, type, search, signedUpStatus)
    }

    override fun getBatchesForTutor(accessToken: String?, tutorId: Int?): Observable<GetBatchesModel> {
        return mApiHelper.getBatchesForTutor(accessToken, tutorId)
    }

    override fun getBatchCategories(accessToken: String?): Observable<NameIdModel> {
        return mApiHelper.getBatchCategories(accessToken)
    }

    /**
     * getCaretakerTutors and getEnquiryCaretakerTutors both return GetTutorsModel;
     * getCaretakerList and getEnquiryCaretakerList both return GetCaretakersModel. The payment and
     * enquiry sides have separate calls for each.
     */
    override fun getCaretakerTutors(accessToken: String?): Observable<GetTutorsModel> {
        return mApiHelper.getCaretakerTutors(accessToken)
    }

    override fun getCaretakerList(accessToken: String?): Observable<GetCaretakersModel> {
        return mApiHelper.getCaretakerList(accessToken)
    }

    override fun getBatchSettings(accessToken: String?, batchCode: String?): Observable<BatchSettingsModel> {
        return mApiHelper.getBatchSettings(accessToken, batchCode)
    }

    /**
     * Keyed by sessionId despite the course name.
     */
    override fun getCourseDetails(accessToken: String?, sessionId: Int): Observable<LiveSessionCourseDetails> {
        return mApiHelper.getCourseDetails(accessToken, sessionId)
    }

    /**
     * batchId is a String? here while some batch calls use an Int; every filter is optional.
     */
    override fun getBatchTests(accessToken: String?, batchId: String?, studentId: Int?, search: String?, limit: Int?, offset: Int?): Observable<BatchTestModel> {
        return mApiHelper.getBatchTests(accessToken, batchId, studentId, search, limit, offset)
    }

    override fun getCourseListForLive(accessToken: String?, selectedCourses: String?, sortOrder: Int?, limit: Int?, offset: Int?, search: String?): Observable<CourseListResponseModel> {
        return mApiHelper.getCourseListForLive(accessToken, selectedCourses, sortOrder, limit, offset, search)
    }

    /**
     * subjectId and batchId are adjacent non-null Ints, so the compiler will not catch them
     * swapped.
     */
    override fun getChapters(accessToken: String?, subjectId: Int, batchId: Int): Observable<NameIdModel> {
        return mApiHelper.getChapters(accessToken, subjectId, batchId)
    }

    override fun getCourseSubCategories(accessToken: String?): Observable<NameIdModel> {
        return mApiHelper.getCourseSubCategories(accessToken)
    }

    override fun getBundleCourse(accessToken: String?, parentCourseId: String?): Observable<BaseBundleModel> {
        return mApiHelper.getBundleCourse(accessToken, parentCourseId)
    }

    override fun getCourseUpdates(accessToken: String?, batchId: Int, limit: Int, offset: Int): Observable<GetCourseUpdatesModel> {
        return mApiHelper.getCourseUpdates(accessToken, batchId, limit, offset)
    }

    override fun getCouponDetails(jsonObject: JsonObject?): Observable<CouponDetailsModel> {
        return mApiHelper.getCouponDetails(jsonObject)
    }

    /**
     * Takes a single String named encode and no token, unlike getCouponDetails just above, which
     * takes a JsonObject.
     */
    override fun getCamsQuery(encode: String?): Observable<BaseResponseModel> {
        return mApiHelper.getCamsQuery(encode)
    }

    override fun getBuyNowStickyQuery(accessToken: String?): Observable<DynamicCardCommonResponseModel> {
        return mApiHelper.getBuyNowStickyQuery(accessToken)
    }

    /**
     * strUrl is passed as a String; what it addresses is settled by mApiHelper.
     */
    override fun getCourseInCategory(accessToken: String?, strUrl: String?): Observable<CategoryDataModel> {
        return mApiHelper.getCourseInCategory(accessToken, strUrl)
    }

    override fun getCourseFooterList(accessToken: String?, strUrl: String?): Observable<CourseListModel> {
        return mApiHelper.getCourseFooterList(accessToken, strUrl)
    }

    override fun getCategoryListing(accessToken: String?, id: Int?): Observable<GetCategoryResponseModel> {
        return mApiHelper.getCategoryListing(accessToken, id)
    }

    /**
     * Takes a non-null String named json and returns a raw Gson JsonObject, leaving field access
     * to the caller.
     */
    override fun getDeviceIpAddress(json: String): Observable<JsonObject> {
        return mApiHelper.getDeviceIpAddress(json)
    }

    /**
     * saveBatchTabsOrder sends an order for one batchCode; this read takes a type instead.
     */
    override fun getBatchTabsOrder(accessToken: String?, type: String?): Observable<BatchTabsOrderSettings> {
        return mApiHelper.getBatchTabsOrder(accessToken, type)
    }

    override fun getCreditValues(accessToken: String?): Observable<CreditInfoModel> {
        return mApiHelper.getCreditValues(accessToken)
    }

    /**
     * limit and offset are both required Ints here.
     */
    override fun getCreditsHistory(accessToken: String?, limit: Int, offset: Int): Observable<CreditsModel> {
        return mApiHelper.getCreditsHistory(accessToken, limit, offset)
    }

    /**
     * level is chosen by the caller, unlike fetchCourseSubCategories, whose route fixes it.
     */
    override fun getCourseCategories(accessToken: String?, level: Int?, categoryId: String?): Observable<GetCategoriesModel> {
        return mApiHelper.getCourseCategories(accessToken, level, categoryId)
    }

    override fun getCounsellingVideos(accessToken: String?, limit: Int, offset: Int): Observable<CounsellingModel> {
        return mApiHelper.getCounsellingVideos(accessToken, limit, offset)
    }

    /**
     * Same BatchTabsOrderSettings model as getBatchTabsOrder, keyed by batchId.
     */
    override fun getCourseTabs(accessToken: String?, batchId: Int?): Observable<BatchTabsOrderSettings> {
        return mApiHelper.getCourseTabs(accessToken, batchId)
    }

    /**
     * test_id keeps its underscore spelling; it and studentId are passed through as given.
     */
    override fun getCMSAttemptDeeplink(accessToken: String?, test_id: String?, studentId: Int?): Observable<TestLinkModel> {
        return mApiHelper.getCMSAttemptDeeplink(accessToken, test_id, studentId)
    }

    /**
     * Returns SmsDetailsModel even for email, the same type getSmsRechargeData returns.
     */
    override fun getEmailRechargeDetails(accessToken: String?): Observable<SmsDetailsModel> {
        return mApiHelper.getEmailRechargeDetails(accessToken)
    }

    /**
     * batchCode is an Int? here, while most batchCode values in this class are Strings.
     */
    override fun getDiyBatchTestListToImport(accessToken: String?, folderId: String?, limit: Int?, offset: Int?, search: String?, isDiyBatch: Int?, batchCode: Int?): Observable<FreeTestResponseModel> {
        return mApiHelper.getDiyBatchTestListToImport(accessToken, folderId, limit, offset, search, isDiyBatch, batchCode)
    }

    /**
     * limit and offset are required Ints; tab, search and both group ids may be null.
     */
    override fun getBatchesNew(accessToken: String?, limit: Int, offset: Int, tab: String?, search: String?, batchGroupId: Int?, studentGroupId: Int?): Observable<BatchesListingModel> {
        return mApiHelper.getBatchesNew(accessToken, limit, offset, tab, search, batchGroupId, studentGroupId)
    }

    override fun getBatchStudents(accessToken: String?, batchId: String?, filterTab: Int?, type: String?, limit: Int?, offset: Int?, search: String?): Observable<StudentListModel> {
        return mApiHelper.getBatchStudents(accessToken, batchId, filterTab, type, limit, offset, search)
    }

    /**
     * The token parameter is named authorization; it is forwarded first like every token.
     */
    override fun getBatchStudentsV2(authorization: String?, batchCode: String?, batchTestId: Int?, isTestOnly: Int?): Observable<StudentListModel> {
        return mApiHelper.getBatchStudentsV2(authorization, batchCode, batchTestId, isTestOnly)
    }

    /**
     * getBatchResources and getBatchResourcesForStudents share one signature; psrePathId is a
     * JsonObject passed along with the two path ids.
     */
    override fun getBatchResources(accessToken: String?, pathId: String?, nextPathId: Int?, psrePathId: JsonObject?): Observable<FreeResourceV2ApiModel> {
        return mApiHelper.getBatchResources(accessToken, pathId, nextPathId, psrePathId)
    }

    override fun getBatchResourcesForStudents(accessToken: String?, pathId: String?, nextPathId: Int?, psrePathId: JsonObject?): Observable<FreeResourceV2ApiModel> {
        return mApiHelper.getBatchResourcesForStudents(accessToken, pathId, nextPathId, psrePathId)
    }



    /**
     * Fourteen positional arguments. Apart from tutorId, every value after limit and offset is a
     * String?, so a swap among followupType, status, the dates, the sources, assignedUserId and
     * courseId compiles silently.
     */
    override fun getEnquiriesV2(
        accessToken: String?,
        limit: Int?,
        offset: Int?,
        sort: String?,
        search: String?,
        followupType: String?,
        status: String?,
        tutorId : Int?,
        startDate : String?,
        endDate : String?,
        source : String?,
        subSource : String?,
        assignedUserId : String?,
        courseId:String?
    ): Observable<EnquiryListModel> {
        return mApiHelper.getEnquiriesV2(accessToken, limit, offset, sort, search, followupType, status,tutorId,startDate,endDate,source, subSource, assignedUserId, courseId)
    }

    /**
     * enquiryId is required; tutorId may be null.
     */
    override fun getEnquiryActivitiesV2(
        accessToken: String?,
        enquiryId: Int,
        tutorId: Int?
    ): Observable<EnquiryListActivityModel> {
        return mApiHelper.getEnquiryActivitiesV2(accessToken, enquiryId, tutorId)
    }

    override fun getEnquiryCaretakerList(accessToken: String?): Observable<GetCaretakersModel> {
        return mApiHelper.getEnquiryCaretakerList(accessToken)
    }

    /**
     * Read from preferences as a non-null Int.
     */
    override fun getEnquiryCaretakerTutorId(): Int {
        return mPreferencesHelper.getEnquiryCaretakerTutorId()
    }

    override fun getEnquiryCaretakerTutors(accessToken: String?): Observable<GetTutorsModel> {
        return mApiHelper.getEnquiryCaretakerTutors(accessToken)
    }

    /**
     * enquiryId is required; limit, offset and tutorId may be null.
     */
    override fun getEnquiryHistory(
        accessToken: String?,
        enquiryId: Int,
        limit: Int?,
        offset: Int?,
        tutorId: Int?
    ): Observable<EnquiryHistoryList> {
        return mApiHelper.getEnquiryHistory(accessToken, enquiryId, limit, offset, tutorId)
    }

    /**
     * isAgora is an Int? flag passed as given; getLiveClassInfo takes the same three arguments.
     */
    override fun getExistingSession(
        accessToken: String?,
        sessionId: Int?,
        isAgora: Int?
    ): Observable<GetExistingSessionResponseModel> {
        return mApiHelper.getExistingSession(accessToken, sessionId, isAgora)
    }

    /**
     * The count is kept per videoId string in preferences.
     */
    override fun getFailureOccurrenceCount(videoId: String): Int {
        return mPreferencesHelper.getFailureOccurrenceCount(videoId)
    }

    override fun getFcmDeviceId(): String {
        return mPreferencesHelper.getFcmDeviceId()
    }

    /**
     * feeRecordId is required and tutorId optional.
     */
    override fun getFeeRecord(
        accessToken: String?,
        feeRecordId: Int,
        tutorId: Int?
    ): Observable<FeeRecordModel> {
        return mApiHelper.getFeeRecord(accessToken, feeRecordId, tutorId)
    }

    override fun getFeeTransactions(
        accessToken: String?,
        searchStr: String?,
        transactionType: String?,
        limit: Int,
        offset: Int,
        startDate: String?,
        endDate: String?,
        tutorId: Int?,
        batchIds: String?
    ): Observable<FeeTransactionModel> {
        return mApiHelper.getFeeTransactions(accessToken, transactionType, searchStr, limit, offset, startDate, endDate, tutorId, batchIds)
    }

    /**
     * parentQuestionId may be null, as its type allows.
     */
    override fun getFeedbackQuestion(
        accessToken: String?,
        parentQuestionId: String?
    ): Observable<CustomerFeedbackResponseModel> {
        return mApiHelper.getFeedbackQuestion(accessToken, parentQuestionId)
    }

    /**
     * changeCount and updatedAt are Int? values forwarded beside the text filters.
     */
    override fun getFiltersData(
        accessToken: String?,
        searchText: String?,
        selectedFilter: String?,
        changeCount: Int?,
        updatedAt: Int?,
        tutorId: Int?,
        type: Int?
    ): Observable<FiltersData> {
        return mApiHelper.getFiltersData(accessToken, searchText,selectedFilter,changeCount,updatedAt,tutorId,type)
    }

    override fun getFlexibleUpdatePopupLastTiming(): Long {
        return mPreferencesHelper.getFlexibleUpdatePopupLastTiming()
    }

    /**
     * folderId is a non-null Int; the reply is FolderDetailModel.
     */
    override fun getFreeResFolderDetail(
        accessToken: String?,
        folderId: Int
    ): Observable<FolderDetailModel> {
        return mApiHelper.getFreeResFolderDetail(accessToken, folderId)
    }

    override fun getFreeResources(
        accessToken: String?,
        folderId: Int?,
        mapData: JsonObject?
    ): Observable<FreeResourceV2ApiModel> {
        // The JsonObject map is handed through untouched. Any query or body fields the caller put into it
        // reach the API layer as built, and no filtering or copying happens at this level.
        return mApiHelper.getFreeResources(accessToken,folderId,mapData)
    }

    /**
     * folderId is a String here, not the Int most folder calls use; studentId and all paging
     * values are optional.
     */
    override fun getFreeTestListForStudent(
        authToken: String?,
        folderId: String?,
        studentId: Int?,
        limit: Int?,
        offset: Int?,
        search: String?,
        sortBy: String?,
    ): Observable<FreeTestResponseModel> {
        return mApiHelper.getFreeTestListForStudent(authToken,folderId,studentId,limit,offset,search,sortBy)
    }

    /**
     * Tutor form without studentId; sortBy is optional.
     */
    override fun getFreeTestListForTutor(
        authToken: String?,
        folderId: String?,
        limit : Int?, offset : Int? , search: String?, sortBy : String?,
    ): Observable<FreeTestResponseModel> {
        return mApiHelper.getFreeTestListForTutor(authToken,folderId,limit,offset,search,sortBy)
    }

    /**
     * parentFolderId is a non-null String, the one required filter.
     */
    override fun getFreeTestListToImport(
        authToken: String?,
        parentFolderId: String,
        limit : Int?, offset : Int? , search: String?
    ): Observable<FreeTestResponseModel> {
        return mApiHelper.getFreeTestListToImport(authToken,parentFolderId,limit,offset,search)
    }

    /**
     * Fetches tax values over the network; getTutorTaxValue reads a stored Float instead.
     */
    override fun getGSTTaxValues(accessToken: String?): Observable<TaxGstResponseModel> {
        return mApiHelper.getGSTTaxValues(accessToken)
    }

    /**
     * courseIds is one String and parentFolderId an Int?; all six are passed in order.
     */
    override fun getGlobalFolder(
        authToken: String?,
        courseIds: String?,
        parentFolderId: Int?,
        search: String?,
        limit: Int?,
        offset: Int?
    ): Observable<GlobalFolderListResponseModel> {
        return mApiHelper.getGlobalFolder(authToken, courseIds, parentFolderId, search, limit, offset)
    }

    override fun getGuestId(): Int {
        return mPreferencesHelper.getGuestId()
    }

    override fun getHasVisitedLiveChatsBefore(): Boolean {
        return mPreferencesHelper.getHasVisitedLiveChatsBefore()
    }

    /**
     * Nullable list; callers must handle null.
     */
    override fun getHelpVideosData(): ArrayList<HelpVideoData>? {
        return mPreferencesHelper.getHelpVideosData()
    }

    override fun getImgMarketing(): String {
        return mPreferencesHelper.getImgMarketing()
    }

    /**
     * Four signed-URL calls share JWSignatureData as their reply: this one takes videoUrl and
     * contentId, the batch one videoUrl only, the live one a sessionId, the New one contentId
     * only. isVideoDownloadable is a non-null Boolean in all four.
     */
    override fun getJWSignedUrl(
        accessToken: String?,
        videoUrl: String?,
        contentId: String?,
        isVideoDownloadable: Boolean
    ): Observable<JWSignatureData> {
        return mApiHelper.getJWSignedUrl(accessToken,videoUrl, contentId, isVideoDownloadable)
    }

    override fun getJWSignedUrlForBatchVideo(
        accessToken: String?,
        videoUrl: String?,
        isVideoDownloadable: Boolean
    ): Observable<JWSignatureData> {
        return mApiHelper.getJWSignedUrlForBatchVideo(accessToken,videoUrl,isVideoDownloadable)
    }

    override fun getJWSignedUrlForLiveClass(
        accessToken: String?,
        sessionId: String?,
        isVideoDownloadable: Boolean
    ): Observable<JWSignatureData> {
        return mApiHelper.getJWSignedUrlForLiveClass(accessToken, sessionId, isVideoDownloadable)
    }

    override fun getJWSignedUrlNew(
        accessToken: String?,
        contentId: String?,
        isVideoDownloadable: Boolean
    ): Observable<JWSignatureData> {
        return mApiHelper.getJWSignedUrlNew(accessToken,contentId, isVideoDownloadable)
    }

    override fun getJWVideoDetails(
        accessToken: String?,
        vidKey: String?
    ): Observable<JWVideoData> {
        return mApiHelper.getJWVideoDetails(accessToken, vidKey)
    }

    override fun getLastSelectedQuality(): String {
        return mPreferencesHelper.getLastSelectedQuality()
    }

    override fun getLatestAPKVersion(): String {
        return mPreferencesHelper.getLatestAPKVersion()
    }

    /**
     * Same four arguments as getLiveClassAvailableSlotsMM; scheduledTime is a Long? and
     * nextDayChecked an Int?.
     */
    override fun getLiveClassAvailableSlots(
        authToken: String?,
        scheduledTime: Long?,
        courseIds: String?,
        nextDayChecked: Int?
    ): Observable<SlotsLiveClassResponseModel> {
        return mApiHelper.getLiveClassAvailableSlots(authToken, scheduledTime, courseIds, nextDayChecked)
    }

    override fun getLiveClassAvailableSlotsMM(
        authToken: String?,
        scheduledTime: Long?,
        courseIds: String?,
        nextDayChecked: Int?
    ): Observable<SlotsLiveClassResponseModel> {
        return mApiHelper.getLiveClassAvailableSlotsMM(authToken, scheduledTime, courseIds, nextDayChecked)
    }

    override fun getLiveClassInfo(
        accessToken: String?,
        sessionId: Int?,
        isAgora: Int?
    ): Observable<LiveClassInfoResponseModel> {
        return mApiHelper.getLiveClassInfo(accessToken, sessionId, isAgora)
    }

    /**
     * scheduledTime and expectedEndTime are both Long?, separated by courseIds; the MM twin below
     * takes the same six.
     */
    override fun getLiveClassScheduledSessionList(
        authToken: String?,
        scheduledTime: Long?,
        courseIds: String?,
        expectedEndTime: Long?,
        sessionId: Int?,
        isUpdated: Int?
    ): Observable<SuggestedSessionsLiveClassResponseModel> {
        return mApiHelper.getLiveClassScheduledSessionList(authToken, scheduledTime, courseIds, expectedEndTime, sessionId, isUpdated)
    }

    override fun getLiveClassScheduledSessionListMM(
        authToken: String?,
        scheduledTime: Long?,
        courseIds: String?,
        expectedEndTime: Long?,
        sessionId: Int?,
        isUpdated: Int?
    ): Observable<SuggestedSessionsLiveClassResponseModel> {
        return mApiHelper.getLiveClassScheduledSessionListMM(authToken, scheduledTime, courseIds, expectedEndTime, sessionId, isUpdated)
    }

    /**
     * A suspend call returning a Response the caller checks for success before reading the body.
     */
    override suspend fun getLiveClassSurveys(
        authToken: String?,
        type: Int?
    ): Response<LiveClassSurveyResponseModel> {
        return mApiHelper.getLiveClassSurveys(authToken, type)
    }

    /**
     * getLiveClasses and getLiveClassesCoursesNew share one signature and reply;
     * getLiveClassesCoursesNewService swaps folderId for a sessionStatus String.
     */
    override fun getLiveClasses(
        accessToken: String?,
        folderId: Int?,
        courseId: Int?,
        searchText: String?,
        limit: Int,
        offset: Int
    ): Observable<LiveClassListingResponseModel> {
        return mApiHelper.getLiveClasses(accessToken, folderId, courseId, searchText, limit, offset)
    }

    override fun getLiveClassesCoursesNew(
        accessToken: String?,
        folderId: Int?,
        courseId: Int?,
        searchText: String?,
        limit: Int,
        offset: Int
    ): Observable<LiveClassListingResponseModel> {
        return mApiHelper.getLiveClassesCoursesNew(accessToken, folderId, courseId, searchText, limit, offset)
    }

    override fun getLiveClassesCoursesNewService(
        accessToken: String?,
        sessionStatus: String?,
        courseId: Int?,
        searchText: String?,
        limit: Int,
        offset: Int
    ): Observable<LiveClassListingResponseModel> {
        return mApiHelper.getLiveClassesCoursesNewService(accessToken, sessionStatus, courseId, searchText, limit, offset)
    }

    override fun getLiveDataV3Session(
        accessToken: String?,
        sessionId: Int?,
        entityType: String?,
        entityId: Int?
    ): Observable<LiveDataResponseModel> {
        return mApiHelper.getLiveDataV3Session(accessToken, sessionId, entityType, entityId)
    }

    override fun getLiveStreamRechargeData(accessToken: String?): Observable<LiveStreamResponseModel> {
        return mApiHelper.getLiveStreamRechargeData(accessToken)
    }

    /**
     * limit, offset and viewAll are non-null; the three before them may be null.
     */
    override fun getMMCourseOverview(
        authToken: String?,
        courseId: Int?,
        facultyClasses: Int?,
        isWlOverview: Int?,
        limit: Int,
        offset: Int,
        viewAll: Int
    ): Observable<MMCourseOverviewResponseModel> {
        return mApiHelper.getMMCourseOverview(authToken, courseId, facultyClasses, isWlOverview, limit, offset, viewAll)
    }

    /**
     * A JSON string from preferences; parsing it is left to the caller.
     */
    override fun getMaxCouponModelJson(): String {
        return mPreferencesHelper.getMaxCouponModelJson()
    }

    override fun getMaxDiscountCoupon(map: JsonObject?): Observable<CourseMaxDiscountCouponModel> {
        // Unlike almost every other network call here, no access token is taken. Whatever the
        // request needs travels inside the JsonObject map supplied by the caller.
        return mApiHelper.getMaxDiscountCoupon(map)
    }

    override fun getMultiLevelSurvey(
        accessToken: String?,
        surveyId: String?,
        questionId: String?,
        optionId: String?
    ): Observable<MultiLevelDropDownModel> {
        return mApiHelper.getMultiLevelSurvey(accessToken, surveyId, questionId, optionId)
    }

    override fun getMultilevelFolderData(
        accessToken: String?,
        folderId: String?
    ): Observable<MultilevelFolderResponse> {
        return mApiHelper.getMultilevelFolderData(accessToken,folderId)
    }

    override fun getNewLiveServiceEnabled(): Int {
       return mPreferencesHelper.getNewLiveServiceEnabled()
    }

    override fun getNewLoader(): Int {
        return mPreferencesHelper.getNewLoader()
    }

    override fun getNewNotificationCount(): Int {
        return mPreferencesHelper.getNewNotificationCount()
    }

    override fun getNotificationEnabledForGuest(): Int {
        return mPreferencesHelper.getNotificationEnabledForGuest()
    }

    /**
     * teamCategory is optional.
     */
    override fun getNotificationRecipients(
        authToken: String?,
        teamCategory : String?
    ): Observable<NotificationRecipientsModel> {
        return mApiHelper.getNotificationRecipients(authToken,teamCategory)
    }

    /**
     * limit and offset are required; filter and studentId are optional.
     */
    override fun getNotifications(
        accessToken: String?,
        limit: Int,
        offset: Int,
        filter: String?,
        studentId: Int?
    ): Observable<NotificationResponseModel> {
        return mApiHelper.getNotifications(accessToken,limit,offset,filter,studentId)
    }

    override fun getNotificationsSoundOn(): Boolean {
        return mPreferencesHelper.getNotificationsSoundOn()
    }

    override fun getNotificationsVibrateOn(): Boolean {
        return mPreferencesHelper.getNotificationsVibrateOn()
    }

    override fun getOfflineCheckMaxHours(): Long {
        return mPreferencesHelper.getOfflineCheckMaxHours()
    }

    /**
     * An Int flag, not a Boolean, so callers compare it to a value.
     */
    override fun getOfflineDeletionOnLogout(): Int {
        return mPreferencesHelper.getOfflineDeletionOnLogout()
    }

    override fun getOfflineDeletionStartTime(): Long {
        return mPreferencesHelper.getOfflineDeletionStartTime()
    }

    /**
     * folderId, courseId and freeContent are Int? and may be null; limit and offset are required.
     */
    override fun getOnlineBatchContent(
        accessToken: String?,
        folderId: Int?,
        limit: Int,
        offset: Int,
        search: String?,
        courseId: Int?,
        freeContent: Int?
    ): Observable<GetBatchContentModel> {
        return mApiHelper.getOnlineBatchContent(accessToken,folderId,limit,offset,search,courseId,freeContent)
    }

    /**
     * topicOverview is a Boolean? and isWlOverview an Int?, both passed as given.
     */
    override fun getOnlineBatchOverview(
        accessToken: String?,
        courseId: Int?,
        topicOverview: Boolean?,
        isWlOverview: Int?
    ): Observable<GetOverviewModel> {
        return mApiHelper.getOnlineBatchOverview(accessToken,courseId,topicOverview,isWlOverview)
    }



    /**
     * The Retrofit annotations on these overrides are never read when a call goes through this
     * class, because mApiHelper issues the request. Editing a path, header or query here changes
     * nothing on the wire; the declaration on the interface Retrofit builds is what counts.
     */
    @GET("v2/course/{courseId}")
    override fun getOnlineCourseDetail(
        @retrofit2.http.Header("x-access-token") auth: String?,
        @retrofit2.http.Path("courseId") id: Int
    ): Observable<GetCourseDetailModel> {
        // Annotations resume here. Header and Path are written with their full retrofit2.http
        // package; they are the same annotation types as the imported short names.
        return mApiHelper.getOnlineCourseDetail(auth, id)
    }

    /**
     * Three non-null Ints follow the token; course 5 with limit 10 and offset 20 gives
     * v2/course/students/5?limit=10&offset=20, plus search when non-null.
     */
    @GET("v2/course/students/{courseId}")
    @Headers("Content-Type: application/json")
    override fun getOnlineCourseStudents(@Header("x-access-token") auth: String?, @Path("courseId") id: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?): Observable<StudentListModel> {
        return mApiHelper.getOnlineCourseStudents(auth, id, limit, offset, search)
    }

    /**
     * Several String? queries precede the two Int paging values, and each null one is dropped.
     * getOnlineCoursesInside and fetchCourses declare the same v2/courses route with other
     * parameter sets.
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
    ): Observable<CourseListModel> {
        return mApiHelper.getOnlineCourses(auth, tabCategoryId, search, sortId, filterId, categoryId, limit, offset )
    }

    @GET("v2/courses")
    override fun getOnlineCoursesInside(
        @Header("x-access-token") auth: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
        @Query("search") search: String?,
        @QueryMap queryParams: HashMap<String, String>?
    ): Observable<CourseListModel> {
        return mApiHelper.getOnlineCoursesInside(auth, limit, offset, tabCategoryId, search, queryParams)
    }

    /**
     * Three path values: courseId and contentId are Ints and testId a String?, so course 2, test
     * t1, content 9 give .../testStats/2/t1/9.
     */
    @GET("v2/course/content/testStats/{courseId}/{testId}/{contentId}")
    @Headers("Content-Type: application/json")
    override fun getOnlineStudentTestStats(
        @Header("x-access-token") accessToken: String?,
        @Path("courseId") courseId: Int,
        @Path("testId") testId: String?,
        @Path("contentId") contentId: Int,
        @Query("studentId") studentId: Int?
    ): Observable<StudentTestStatsModelv2> {
        return mApiHelper.getOnlineStudentTestStats(accessToken, courseId, testId, contentId, studentId)
    }

    /**
     * The request body is forwarded as given, and a null JsonObject is passed through to mApiHelper
     * unchanged.
     */
    @POST("v2/live/create/student")
    override fun getOpenViduSessionStudent(
        @Header("x-access-token") accessToken: String?,
        @Body createSessionBody: JsonObject?
    ): Observable<GetExistingSessionResponseModel> {
        return mApiHelper.getOpenViduSessionStudent(accessToken, createSessionBody)
    }

    /**
     * Reads an order by orderId on the cart route; courseCheckoutOrder addresses an order by the
     * same kind of id on another route.
     */
    @GET("v2/course/cart/orderStatus/{orderId}")
    override fun getOrderStatus(
        @Header("x-access-token") auth: String?,
        @Path("orderId") orderId: String?
    ): Observable<OrderStatusResponse> {
        return mApiHelper.getOrderStatus(auth, orderId)
    }

    /**
     * Preference getters return whatever mPreferencesHelper returns, and that includes any default
     * it applies when nothing has been stored.
     */
    override fun getOrgColor(): String {
        return mPreferencesHelper.getOrgColor()
    }

    /**
     * Long?, so callers handle null.
     */
    override fun getOrgCreatedDate(): Long? {
        return mPreferencesHelper.getOrgCreatedDate()
    }

    @GET("v2/org/details")
    override fun getOrgDetails(@Header("x-access-token") auth: String?): Observable<OrgDetailsResponse> {
        return mApiHelper.getOrgDetails(auth)
    }

    /**
     * Returned as a String; any structure inside it is parsed by the caller.
     */
    override fun getOrgDrawerFeaturesData(): String {
        return mPreferencesHelper.getOrgDrawerFeaturesData()
    }

    override fun getOrgName(): String {
        return mPreferencesHelper.getOrgName()
    }

    /**
     * No token. appCountryCode, appTimeZone, orgId and orgCode are all non-null, so all four
     * always appear in the query; getOrgSettingsLiveData, next, sends the same request but hands
     * back LiveData.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    override fun getOrgSettings(
        @Query("appCountryCode") appCountryCode: String,
        @Query("appTimeZone") appTimeZone: String,
        @Query("orgId") orgId: Int,
        @Query("orgCode") orgCode: String
    ): Observable<OrgSettingsResponse> {
        return mApiHelper.getOrgSettings(appCountryCode, appTimeZone, orgId, orgCode)
    }

    /**
     * A LiveData delivers its value only to observers; a caller that never observes it never sees
     * the response. An observer tied to a LifecycleOwner stops receiving once that owner is
     * destroyed.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    override fun getOrgSettingsLiveData(
        @Query("appCountryCode") appCountryCode: String,
        @Query("appTimeZone") appTimeZone: String,
        @Query("orgId") orgId: Int,
        @Query("orgCode") orgCode: String
    ): LiveData<OrgSettingsResponse> {
        return mApiHelper.getOrgSettingsLiveData(appCountryCode, appTimeZone, orgId, orgCode)
    }

    /**
     * The route fixes type=paid; getUnpaidSummary and getUpcomingSummary are the same call with
     * type=unpaid and type=upcoming. The student-side trio use students/fees/summary with a
     * studentId instead of tutorId and batchIds.
     */
    @GET("/fees/summary?type=paid")
    override fun getPaidSummary(
        @Header("x-access-token") accessToken: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String?
    ): Observable<PaidSummaryModel> {
        return mApiHelper.getPaidSummary(accessToken, search, startDate, endDate, tutorId, batchIds)
    }

    /**
     * Returns String?; the stored value is returned as received.
     */
    override fun getParentChildren(): String? {
        return mPreferencesHelper.getParentChildren()
    }

    /**
     * The parent and child message ids and the conversation id use underscore-prefixed query
     * names. These must match exactly what mApiHelper sends.
     */
    @GET("/v2/chats/conversations/get")
    override fun getParentConversationMessages(
        @Header("x-access-token") accessToken: String?,
        @Query("_conversationId") conversationId: String?,
        @Query("_parentMessageId") parentMessageId: String?,
        @Query("_childMessageId") childMessageId: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?
    ): Observable<ConversationMessagesResponse> {
        return mApiHelper.getParentConversationMessages(
            accessToken,
            conversationId,
            parentMessageId,
            childMessageId,
            tutorId,
            userId
        )
    }

    override fun getParentCurrentViewingStudentId(): Int {
        return mPreferencesHelper.getParentCurrentViewingStudentId()
    }

    override fun getParentId(): Int {
        return mPreferencesHelper.getParentId()
    }

    /**
     * _conversationId uses the same underscore query name as getParentConversationMessages; limit
     * and offset are required Ints.
     */
    @GET("/v2/chats/participants/get")
    override fun getParticipantsList(
        @Header("x-access-token") accessToken: String?,
        @Query("_conversationId") conversationId: String?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?
    ): Observable<ParticipantsResponseModel> {
        return mApiHelper.getParticipantsList(
            accessToken,
            conversationId,
            search,
            limit,
            offset,
            tutorId,
            userId
        )
    }

    /**
     * orgId and source are optional; getPaymentGatewaysFromUrl returns the same
     * GatewaysPayloadResponse from a caller-supplied URL.
     */
    @GET("v2/course/payment/gateways")
    override fun getPaymentGateways(
        @Header("x-access-token") auth: String?,
        @Query("orgId") orgId: Int?,
        @Query("source") source: String?
    ): Observable<GatewaysPayloadResponse> {
        return mApiHelper.getPaymentGateways(auth, orgId, source)
    }

    @GET
    override fun getPaymentGatewaysFromUrl(
        @Header("x-access-token") auth: String?,
        @Url url: String?
    ): Observable<GatewaysPayloadResponse> {
        return mApiHelper.getPaymentGatewaysFromUrl(auth, url)
    }

    @GET("v3/posterTemplateCategories")
    override fun getPosterFilterTags(@Header("x-access-token") auth: String?): Observable<PosterFilterTagsResponseModel> {
        return mApiHelper.getPosterFilterTags(auth)
    }

    /**
     * categoryId, limit and offset are all required Ints; category 3 with limit 12 and offset 24
     * gives categoryId=3&limit=12&offset=24.
     */
    @GET("v3/marketingCollateral")
    override fun getPosters(
        @Header("x-access-token") auth: String?,
        @Query("categoryId") categoryId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<PostersModel> {
        return mApiHelper.getPosters(auth, categoryId, limit, offset)
    }

    /**
     * A suspend call returning a Response; the wl/v1 route takes only the token.
     */
    @GET("wl/v1/premiumTutors")
    override suspend fun getPremiumTutorsList(@Header("x-access-token") auth: String?): Response<PremiumTutorsList> {
        return mApiHelper.getPremiumTutorsList(auth)
    }

    override fun getPurchaseCanceledCourseID(): Int {
        return mPreferencesHelper.getPurchaseCanceledCourseID()
    }

    /**
     * getEmail, getSms and getLiveCredits are optional Int queries; each null one is left out, so
     * the query carries only those supplied.
     */
    @GET("v2/org/details/rechargeSmsEmail/diy")
    override fun getRechargeHeaderData(
        @Header("x-access-token") token: String?,
        @Query("orgId") orgId: Int?,
        @Query("getEmail") getEmail: Int?,
        @Query("getSms") getSms: Int?,
        @Query("getLiveCredits") getLiveCredits: Int?
    ): Observable<RechargeHeaderData> {
        return mApiHelper.getRechargeHeaderData(token, orgId, getEmail, getSms, getLiveCredits)
    }

    /**
     * filterParams is a nullable map with nullable values; as declared, Retrofit rejects both a
     * null map and a null value inside it.
     */
    @GET("/v2/course/recommend/users")
    override fun getRecommendUsers(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("recommendCourseId") courseId: Int,
        @Query("search") query: String?,
        @QueryMap filterParams: Map<String, @JvmSuppressWildcards String?>?
    ): Observable<RecommendUserResponseModel> {
        return mApiHelper.getRecommendUsers(accessToken, limit, offset, courseId, query, filterParams)
    }

    override fun getRefreshToken(): String {
        return mPreferencesHelper.getRefreshToken()
    }

    /**
     * String?, so callers handle null.
     */
    override fun getRemovedGuestToken(): String? {
        return mPreferencesHelper.getRemovedGuestToken()
    }

    @GET("v2/chats/report/meta/get")
    override fun getReportChatMeta(
        @Header("x-access-token") accessToken: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?
    ): Observable<ReportConversationModel> {
        return mApiHelper.getReportChatMeta(accessToken, tutorId, userId)
    }

    /**
     * default, batchCode and batchFreeResource are all optional queries, each dropped when null.
     */
    @GET("v2/tags")
    override fun getResourceTags(
        @Header("x-access-token") accessToken: String?,
        @Query("default") default: Int?,
        @Query("batchCode") batchCode: String?,
        @Query("batchFreeResource") batchFreeResource: Int?
    ): Observable<TagsListModel> {
        return mApiHelper.getResourceTags(accessToken, default, batchCode, batchFreeResource)
    }

    override fun getRestrictScreenCast(): Int {
        return mPreferencesHelper.getRestrictScreenCast()
    }

    /**
     * Suspend and token-free: only orgCode in the path. The Response's body is null when the
     * status is not successful.
     */
    @GET("orgs/{orgCode}")
    override suspend fun getReviewer(@Path("orgCode") orgCode: String?): Response<ReviewerResponseModel> {
        return mApiHelper.getReviewer(orgCode)
    }

    /**
     * The map is returned as received. Because it is mutable, changes the caller makes may reach
     * whatever instance mPreferencesHelper holds.
     */
    override fun getRoadblockDataList(): MutableMap<Long, String> {
        return mPreferencesHelper.getRoadblockDataList()
    }

    override fun getSAMSSessionID(): String {
        return mPreferencesHelper.getSAMSSessionID()
    }

    override fun getSelectedLanguage(): String {
        return mPreferencesHelper.getSelectedLanguage()
    }

    override fun getSendSmsEnabled(): Int {
        return mPreferencesHelper.getSendSmsEnabled()
    }

    override fun getShareabilityShownDialogs(): HashSet<String> {
        return mPreferencesHelper.getShareabilityShownDialogs()
    }

    override fun getShouldInitiateGlobalChatSocket(): Int {
        return mPreferencesHelper.getShouldInitiateGlobalChatSocket()
    }

    /**
     * type=1 is fixed in the route; the other five queries are appended only when non-null.
     */
    @GET("v2/users?type=1")
    override fun getSignUps(
        @Header("x-access-token") authToken: String?,
        @Query("newStudents") newStudents: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") searchQuery: String?,
        @Query("signedUp") signedUp: Int?
    ): Observable<SignUpsModel> {
        return mApiHelper.getSignUps(authToken, newStudents, limit, offset, searchQuery, signedUp)
    }

    /**
     * Returns a Call the caller must execute or enqueue; only one execution is allowed per Call.
     */
    @POST("v2/users/getS3SignedUrl")
    override fun getSignedUrl(
        @Header("x-access-token") accessToken: String?,
        @Body data: JsonObject?
    ): Call<UploadResponseModel> {
        return mApiHelper.getSignedUrl(accessToken, data)
    }

    /**
     * No token header, unlike getSignedUrl above; the return type written as retrofit2.Call is the
     * same Call type.
     */
    @POST("v2/users/getS3SignedProfileUrl")
    override fun getSignedUrlProfile(@Body data: JsonObject?): retrofit2.Call<UploadResponseModelProfile> {
        return mApiHelper.getSignedUrlProfile(data)
    }

    @GET("v2/org/details/smsRecharge")
    override fun getSmsRechargeData(@Header("x-access-token") token: String?): Observable<SmsDetailsModel> {
        return mApiHelper.getSmsRechargeData(token)
    }

    @GET("/v2/enquiries/sources")
    override fun getSources(@Header("x-access-token") accessToken: String?): Observable<GetTutorResponse> {
        return mApiHelper.getSources(accessToken)
    }

    override fun getStandardDateFormat(): String {
        return mPreferencesHelper.getStandardDateFormat()
    }

    override fun getStandardTimeFormat(): String {
        return mPreferencesHelper.getStandardTimeFormat()
    }

    /**
     * A POST used for reading: the folder id is in the path and options in the body, and the reply
     * is MultilevelFolderResponse, the type getMultilevelFolderData also returns.
     */
    @POST("v2/folder/{folderId}")
    override fun getStudMaterialOfFolder(
        @Header("x-access-token") authToken: String?,
        @Path("folderId") folderId: Int,
        @Body options: JsonObject?
    ): Observable<MultilevelFolderResponse> {
        return mApiHelper.getStudMaterialOfFolder(authToken, folderId, options)
    }

    /**
     * batchCode path plus an optional studentId; the declared JSON Content-Type only adds a header
     * to this GET.
     */
    @GET("students/batches/{batchCode}/tests/details")
    @Headers("Content-Type: application/json")
    override fun getStudentAllBatchTests(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Query("studentId") studentId: Int?
    ): Observable<BatchTestModel> {
        return mApiHelper.getStudentAllBatchTests(token, batchCode, studentId)
    }

    /**
     * getStudentAttendance and getStudentAttendanceTutorView take the same seven arguments; the
     * tutor view adds /student to the path. month and year are optional, limit and offset
     * required.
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
    ): Observable<StudentAttendanceModel> {
        return mApiHelper.getStudentAttendance(auth, batchId, studentId, month, year, limit, offset)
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
    ): Observable<StudentAttendanceModel> {
        return mApiHelper.getStudentAttendanceTutorView(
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
    ): Observable<BatchDetailsModel> {
        return mApiHelper.getStudentBatchDetailsApi(auth, batchCode, studentId)
    }

    @GET("students/dashboard/batches/{batchCode}")
    override fun getStudentBatchTestDetails(
        @Header("x-access-token") auth: String?,
        @Path("batchCode") batchCode: String?,
        @Query("studentId") studentId: Int?
    ): Observable<StudentBatchTestModel> {
        return mApiHelper.getStudentBatchTestDetails(auth, batchCode, studentId)
    }

    /**
     * Only studentId accompanies the token; a null leaves it out of the query.
     */
    @GET("students/dashboard")
    override fun getStudentDashboardDetails(
        @Header("x-access-token") auth: String?,
        @Query("studentId") studentId: Int?
    ): Observable<StudentDashboardModel> {
        return mApiHelper.getStudentDashboardDetails(auth, studentId)
    }

    /**
     * Eight arguments in order; the Kotlin name transactionType is sent as type, and it and search
     * are adjacent String? values.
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
    ): Observable<FeeTransactionModel> {
        return mApiHelper.getStudentFeeTransactions(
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
    ): Observable<AssignmentStudentDetailModel> {
        return mApiHelper.getStudentHomeworkDetails(authToken, homeworkId, studentId)
    }

    /**
     * limit and offset are required; search, studentId and sortBy are optional.
     * getTutorHomeworkList is the tutor-side form on v3/{batchId}/homeworks.
     */
    @GET("v3/student/homeworks/{batchId}")
    override fun getStudentHomeworkList(
        @Header("x-access-token") authToken: String?,
        @Path("batchId") batchId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("studentId") studentId: Int?,
        @Query("sortBy") sortBy: String?
    ): Observable<HomeworkListModel> {
        return mApiHelper.getStudentHomeworkList(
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
        return mPreferencesHelper.getStudentId()
    }

    /**
     * Nullable model, so callers handle null.
     */
    override fun getStudentLastSessionPollResults(): StudentPollResultsModel? {
        return mPreferencesHelper.getStudentLastSessionPollResults()
    }

    @GET("students/fees/summary?type=paid")
    override fun getStudentPaidSummary(
        @Header("x-access-token") auth: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("studentId") studentId: Int?
    ): Observable<PaidSummaryModel> {
        return mApiHelper.getStudentPaidSummary(auth, search, startDate, endDate, studentId)
    }

    override fun getStudentParents(): String {
        return mPreferencesHelper.getStudentParents()
    }

    /**
     * studentId is a non-null path value; tutorId is optional.
     */
    @GET("/fees/student/{studentId}/summary")
    override fun getStudentPaymentSummary(
        @Header("x-access-token") auth: String?,
        @Path("studentId") studentId: Int,
        @Query("tutorId") tutorId: Int?
    ): Observable<StudentSummaryModel> {
        return mApiHelper.getStudentPaymentSummary(auth, studentId, tutorId)
    }

    @GET("/fees/student/{studentId}/transactions")
    override fun getStudentPaymentTransactions(
        @Header("x-access-token") token: String?,
        @Path("studentId") studentId: Int,
        @Query("type") type: String?,
        @Query("tutorId") tutorId: Int?
    ): Observable<FeeTransactionModel> {
        return mApiHelper.getStudentPaymentTransactions(
            token,
            studentId,
            type,
            tutorId
        )
    }

    /**
     * batchTestId is a non-null Int in the path.
     */
    @GET("students/tests/{batchTestId}/appear")
    override fun getStudentTestLink(@Header("x-access-token") token: String?, @Path("batchTestId") batchTestId: Int): Observable<TestLinkModel> {
        return mApiHelper.getStudentTestLink(token, batchTestId)
    }

    /**
     * Two path values, batchCode and batchTestId; studentId is optional.
     */
    @GET("v2/students/batches/{batchCode}/tests/{batchTestId}/stats")
    @Headers("Content-Type: application/json")
    override fun getStudentTestStats(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("batchTestId") batchTestId: Int,
        @Query("studentId") studentId: Int?
    ): Observable<StudentTestStatsModelv2> {
        return mApiHelper.getStudentTestStats(authToken, batchCode, batchTestId, studentId)
    }


    @GET("/fees/summary?type=unpaid")
    override fun getUnpaidSummary(@Header("x-access-token") accessToken: String?, @Query("search") search: String?, @Query("startDate") startDate: String?,
                                  @Query("endDate") endDate: String?, @Query("tutorId") tutorId: Int?, @Query("batchIds") batchIds: String?): Observable<UnpaidSummaryModel> {
        return mApiHelper.getUnpaidSummary(accessToken, search, startDate, endDate, tutorId, batchIds)
    }

    @GET("/fees/summary?type=upcoming")
    override fun getUpcomingSummary(@Header("x-access-token") accessToken: String?, @Query("search") search: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?,
                                    @Query("tutorId") tutorId: Int?, @Query("batchIds") batchIds: String?): Observable<UpcomingSummaryModel> {
        return mApiHelper.getUpcomingSummary(accessToken, search, startDate, endDate, tutorId, batchIds)
    }

    @GET("students/{studentId}/batches/{batchCode}/details")
    override fun getTutorStudentDetails(@Header("x-access-token") accessToken: String?, @Path("studentId") studentId: Int, @Path("batchCode") batchCode: String?): Observable<StudentDetailsModel> {
        return mApiHelper.getTutorStudentDetails(accessToken, studentId, batchCode)
    }

    @GET("students/fees/summary?type=unpaid")
    override fun getStudentUnpaidSummary(@Header("x-access-token") accessToken: String?, @Query("search") search: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?,
                                         @Query("studentId") studentId: Int?): Observable<UnpaidSummaryModel> {
        return mApiHelper.getStudentUnpaidSummary(accessToken, search, startDate, endDate, studentId)
    }

    @GET("students/fees/summary?type=upcoming")
    override fun getStudentUpcomingSummary(@Header("x-access-token") accessToken: String?, @Query("search") search: String?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?,
                                           @Query("studentId") studentId: Int?): Observable<UpcomingSummaryModel> {
        return mApiHelper.getStudentUpcomingSummary(accessToken, search, startDate, endDate, studentId)
    }

    @GET("tutors/dashboard")
    override fun getTutorDashboardDetails(@Header("x-access-token") accessToken: String?): Observable<TutorDashboardModel> {
        return mApiHelper.getTutorDashboardDetails(accessToken)
    }

    /**
     * getTutors, getSubjects and getSources all parse into GetTutorResponse; only the route
     * differs.
     */
    @GET("/v2/tutors/get")
    override fun getTutors(@Header("x-access-token") accessToken: String?): Observable<GetTutorResponse> {
        return mApiHelper.getTutors(accessToken)
    }

    @GET("/v2/enquiries/subjects")
    override fun getSubjects(@Header("x-access-token") accessToken: String?): Observable<GetTutorResponse> {
        return mApiHelper.getSubjects(accessToken)
    }

    /**
     * All four values after the token are required Ints: contentId fills the path, while courseId
     * goes in the query beside limit and offset.
     */
    @GET("/v2/course/content/leaderboard/{contentId}")
    override fun getSubjectiveTestLeaderboard(@Header("x-access-token") accessToken: String?, @Path("contentId") contentId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("courseId") courseId: Int): Observable<LeaderboardResponse> {
        return mApiHelper.getSubjectiveTestLeaderboard(accessToken, contentId, limit, offset, courseId)
    }

    override fun getSubscriberData(): String {
        return mPreferencesHelper.getSubscriberData()
    }

    /**
     * surveyId is a String? path value; saveSurveyData submits to /survey/{surveyId}/submit with
     * the same id.
     */
    @GET("/survey/{surveyId}/start")
    override fun getSurveyData(@Header("x-access-token") accessToken: String?, @Path("surveyId") surveyId: String?): Observable<SurveyResponseModel> {
        return mApiHelper.getSurveyData(accessToken, surveyId)
    }

    /**
     * Suspend with a Response of BaseResponseModel; the caller checks isSuccessful before reading
     * the body.
     */
    @GET("v2/course/tb/subscribed-test/tb-access")
    override suspend fun getTBTestAccess(@Header("x-access-token") accessToken: String?, @Query("testId") testId: String?, @Query("courseId") courseId: Int?, @Query("contentId") contentId: Int?): Response<BaseResponseModel> {
        return mApiHelper.getTBTestAccess(accessToken, testId, courseId, contentId)
    }

    @GET("v2/course/coursesTabList")
    override fun getTabs(@Header("x-access-token") accessToken: String?): Observable<TabsListModel> {
        return mApiHelper.getTabs(accessToken)
    }

    @GET("v3/users/bank/tnc")
    override fun getTermsAndCondition(@Header("x-access-token") accessToken: String?): Observable<TermsAndConditionResponseModel> {
        return mApiHelper.getTermsAndCondition(accessToken)
    }

    /**
     * sendTermsAndConditionsData posts to the same wl/v1/termsAndCondition route with only the
     * token.
     */
    @GET("wl/v1/termsAndCondition")
    override suspend fun getTermsAndConditionsData(@Header("x-access-token") accessToken: String?): Response<TermsAndConditionsDataModel> {
        return mApiHelper.getTermsAndConditionsData(accessToken)
    }

    /**
     * Uses x-cms-access-token, a different header from most calls, so the caller supplies the
     * token that header needs.
     */
    @GET("test/{testId}/instructions")
    override fun getTestInstructions(@Header("x-cms-access-token") cmsAccessToken: String?, @Path("testId") testId: String?): Observable<TestInstructionsResponse> {
        return mApiHelper.getTestInstructions(cmsAccessToken, testId)
    }

    /**
     * getTestStats sends the sort argument as sortBy while getTestStatsV2 sends it as sortByName.
     * sortType is a Boolean? query, sent as true or false when set.
     */
    @GET("v3/batch/tests/stats/{batchTestId}")
    @Headers("Content-Type: application/json")
    override fun getTestStats(@Header("x-access-token") accessToken: String?, @Path("batchTestId") testId: Int?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("sortBy") sortByName: String?, @Query("sortType") sortType: Boolean?): Observable<BatchStatsModel> {
        return mApiHelper.getTestStats(accessToken, testId, limit, offset, sortByName, sortType)
    }

    @GET("v2/batches/tests/students/{batchCode}/{batchTestId}")
    override fun getStudentsForEditTest(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchCode: String?, @Path("batchTestId") testId: Int?): Observable<StudentsArrayModel> {
        return mApiHelper.getStudentsForEditTest(accessToken, batchCode, testId)
    }

    @GET("wl/v1/batches/tests/stats/{batchTestId}")
    override fun getTestStatsV2(@Header("x-access-token") accessToken: String?, @Path("batchTestId") testId: Int?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("sortByName") sortByName: String?, @Query("sortType") sortType: Boolean?): Observable<BatchStatsModel> {
        return mApiHelper.getTestStatsV2(accessToken, testId, limit, offset, sortByName, sortType)
    }

    /**
     * Both ids are non-null Int path values side by side, so chapter 3 of batch 8 gives
     * tests/chapters/3/batchId/8.
     */
    @GET("tests/chapters/{chapterId}/batchId/{batchId}")
    @Headers("Content-Type: application/json")
    override fun getTestsOnline(@Header("x-access-token") accessToken: String?, @Path("chapterId") chapterId: Int, @Path("batchId") batchId: Int): Observable<TopicsModel> {
        return mApiHelper.getTestsOnline(accessToken, chapterId, batchId)
    }

    /**
     * The Kotlin name timestamp is sent as date; limit, offset and myClasses are required Ints and
     * always sent.
     */
    @GET("v2/events")
    override fun getTimeTableEventsApiCall(@Header("x-access-token") accessToken: String?, @Query("date") timestamp: String?, @Query("studentId") studentId: Int?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?, @Query("filter") filter: String?, @Query("myClasses") myClasses: Int): Observable<TimetableEventModel> {
        return mApiHelper.getTimeTableEventsApiCall(accessToken, timestamp, studentId, limit, offset, search, filter, myClasses)
    }

    override fun getToShowInfoHint(): Boolean {
        return mPreferencesHelper.getToShowInfoHint()
    }

    override fun getTokenExpiryTime(): String {
        return mPreferencesHelper.getTokenExpiryTime()
    }

    override fun getTooltipCount(): Int {
        return mPreferencesHelper.getTooltipCount()
    }

    override fun getTooltipStartDate(): String {
        return mPreferencesHelper.getTooltipStartDate()
    }

    @GET("v2/batches/details")
    override fun getTotalBatchesWithLimitedStudents(@Header("x-access-token") accessToken: String?, @Query("batchType") batchCountType: Int?): Observable<TotalBatchesModel> {
        return mApiHelper.getTotalBatchesWithLimitedStudents(accessToken, batchCountType)
    }

    /**
     * The caretaker variant adds tutorId, typed String? here though most tutorId values in this
     * class are Int?.
     */
    @GET("v2/batches/details")
    override fun getTotalBatchesWithLimitedStudentsCaretaker(@Header("x-access-token") accessToken: String?, @Query("tutorId") tutorId: String?, @Query("batchType") batchCountType: Int?): Observable<TotalBatchesModel> {
        return mApiHelper.getTotalBatchesWithLimitedStudentsCaretaker(accessToken, tutorId, batchCountType)
    }

    override fun getTotalFreeStudyMaterialCount(): Int {
        return mPreferencesHelper.getTotalFreeStudyMaterialCount()
    }

    override fun getTotalSignedUp(): Int {
        return mPreferencesHelper.getTotalSignedUp()
    }

    override fun getTotalStudents(): String {
        return mPreferencesHelper.getTotalStudents()
    }

    /**
     * liveSessionId fills {sessionId}.
     */
    @GET("v2/live/student/existing/{sessionId}")
    override fun getTrialClassDeeplinkModel(@Header("x-access-token") accessToken: String?, @Path("sessionId") liveSessionId: Int): Observable<TrialClassDeeplinkResponseModel> {
        return mApiHelper.getTrialClassDeeplinkModel(accessToken, liveSessionId)
    }

    @GET("payments/accounts")
    override fun getTutorBankDetails(@Header("x-access-token") accessToken: String?): Observable<TutorBankDetailsModel> {
        return mApiHelper.getTutorBankDetails(accessToken)
    }

    @GET("/fees/settings")
    override fun getTutorFeeSettings(@Header("x-access-token") accessToken: String?, @Query("tutorId") tutorId: Int?): Observable<FeeSettingsModel> {
        return mApiHelper.getTutorFeeSettings(accessToken, tutorId)
    }

    @GET("v3/{batchId}/homeworks")
    override fun getTutorHomeworkList(@Header("x-access-token") accessToken: String?, @Path("batchId") batchId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?, @Query("sortBy") sortBy: String?): Observable<HomeworkListModel> {
        return mApiHelper.getTutorHomeworkList(accessToken, batchId, limit, offset, search, sortBy)
    }

    override fun getTutorId(): Int {
        return mPreferencesHelper.getTutorId()
    }

    /**
     * type=chats is fixed in the route; only the token varies.
     */
    @GET("v3/careTaker/tutors?type=chats")
    override fun getTutorListChat(@Header("x-access-token") accessToken: String?): Observable<TutorListResponseModel> {
        return mApiHelper.getTutorListChat(accessToken)
    }

    override fun getTutorPremiumExpiry(): Long? {
        return mPreferencesHelper.getTutorPremiumExpiry()
    }

    override fun getTutorPremiumStatus(): Int {
        return mPreferencesHelper.getTutorPremiumStatus()
    }

    override fun getTutorPremiumType(): String {
        return mPreferencesHelper.getTutorPremiumType()
    }

    @GET("/fees/structure")
    override fun getTutorStructures(@Header("x-access-token") accessToken: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("tutorId") tutorId: Int?): Observable<FeeStructureModel> {
        return mApiHelper.getTutorStructures(accessToken, limit, offset, tutorId)
    }

    override fun getTutorTaxValue(): Float {
        return mPreferencesHelper.getTutorTaxValue()
    }

    override fun getTutorUpgradeToPro(): String {
        return mPreferencesHelper.getTutorUpgradeToPro()
    }

    /**
     * userId is Int? in the path; as declared, a null would stop the request being built.
     */
    @GET("wl/v1/users/{userId}")
    override fun getUnMaskedDetail(@Header("x-access-token") accessToken: String?, @Path("userId") userId: Int?): Observable<MaskedUserResponseModel> {
        return mApiHelper.getUnMaskedDetail(accessToken, userId)
    }

    @GET("v2/chats/conversationList/get")
    override fun getUnRepliedConversationList(@Header("x-access-token") accessToken: String?, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("filterId") filterId: Int?, @Query("tutorId") tutorId: Int?, @Query("userId") userId: Int?): Observable<ConversationModelV2> {
        return mApiHelper.getUnRepliedConversationList(accessToken, limit, offset, filterId, tutorId, userId)
    }

    /**
     * The Kotlin name myClasses is sent as facultyClasses; courseId, limit and offset are
     * required.
     */
    @GET("v2/course/live/upcoming")
    override fun getUpcomingClassesList(@Header("x-access-token") accessToken: String?, @Query("courseId") courseId: Int, @Query("facultyClasses") myClasses: Int?, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<UpcomingListResponseModel> {
        return mApiHelper.getUpcomingClassesList(accessToken, courseId, myClasses, limit, offset)
    }

    override fun getUserCreatedDate(): String {
        return mPreferencesHelper.getUserCreatedDate()
    }

    override fun getUserLastUsedEmail(): String {
        return mPreferencesHelper.getUserLastUsedEmail()
    }

    override fun getUserLastUsedMobileNumber(): String {
        return mPreferencesHelper.getUserLastUsedMobileNumber()
    }

    override fun getUserSettingsForEmail(): Int {
        return mPreferencesHelper.getUserSettingsForEmail()
    }

    override fun getUserSettingsForNotifications(): Int {
        return mPreferencesHelper.getUserSettingsForNotifications()
    }

    override fun getUserSettingsForSms(): Int {
        return mPreferencesHelper.getUserSettingsForSms()
    }

    /**
     * Returns a UtmModel; isUtmDataSynced and getUtmParamSentOnSignup are separate stored flags.
     */
    override fun getUtmData(): UtmModel {
        return mPreferencesHelper.getUtmData()
    }

    override fun getUtmParamSentOnSignup(): Boolean {
        return mPreferencesHelper.getUtmParamSentOnSignup()
    }

    override fun getUtmRefer(): String {
        return mPreferencesHelper.getUtmRefer()
    }

    override fun getVersionForUpdateUIOnHomeScreen(): String {
        return mPreferencesHelper.getVersionForUpdateUIOnHomeScreen()
    }

    @GET("https://www.googleapis.com/youtube/v3/videos")
    override fun getVideoMetadata(@Query("id") id: String?, @Query("key") key: String?, @Query("part") part: String?): Observable<YoutubeItemModel> {
        return mApiHelper.getVideoMetadata(id, key, part)
    }

    @GET("wallet/v1/credits")
    override fun getWalletBalance(@Header("x-access-token") accessToken: String?): Observable<WalletBalanceResponseModel> {
        return mApiHelper.getWalletBalance(accessToken)
    }

    /**
     * Suspend with a Response; orderId is a query, not a path value, so a null drops it.
     */
    @GET("wallet/v1/status/order")
    override suspend fun getWalletOrderStatus(@Header("x-access-token") accessToken: String?, @Query("orderId") orderId: String?): Response<WalletOrderStatusModel> {
        return mApiHelper.getWalletOrderStatus(accessToken, orderId)
    }

    /**
     * Every paging and date filter is optional.
     */
    @GET("wallet/v1/transactions")
    override fun getWalletTransactions(@Header("x-access-token") accessToken: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?): Observable<WalletTransactionsResponseModel> {
        return mApiHelper.getWalletTransactions(accessToken, limit, offset, startDate, endDate)
    }

    override fun getWebStoreUrl(): String {
        return mPreferencesHelper.getWebStoreUrl()
    }

    override fun getYourScheduleDotHashMap(): String {
        return mPreferencesHelper.getYourScheduleDotHashMap()
    }

    override fun getYoutubeHtml(): String {
        return mPreferencesHelper.getYoutubeHtml()
    }

    override fun getYoutubeKey(): String {
        return mPreferencesHelper.getYoutubeKey()
    }

    /**
     * Although named get, this is a POST: the JsonObject body is serialized as JSON and sent to the
     * server's youtubeCheck route, not to YouTube directly.
     */
    @POST("v2/youtubeCheck")
    override fun getYoutubeVideoMetadata(@Header("x-access-token") accessToken: String?, @Body scanFileProperties: JsonObject?): Observable<YoutubeItemModel> {
        return mApiHelper.getYoutubeVideoMetadata(accessToken, scanFileProperties)
    }

    /**
     * testId is an Int path value while batchTestId is a String? query, two separate values;
     * batchIds is sent under the name batchIdArray.
     */
    @GET("/v2/leaderboard/batches/tests/stats/{testId}")
    override fun getleaderBoard(@Header("x-access-token") accessToken: String?, @Path("testId") testId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("batchTestId") batchTestId: String?, @Query("batchIdArray") batchIds: String?): Observable<LeaderboardResponse> {
        return mApiHelper.getleaderBoard(accessToken, testId, limit, offset, batchTestId, batchIds)
    }

    /**
     * The request body is a raw JsonObject tree, so its field names are not checked at compile time.
     */
    @POST("/v1/100ms/getStreamUrl")
    override suspend fun hmsStreamUrl(@Header("x-access-token") accessToken: String?, @Body hmsTokenRequestBody: JsonObject?): Response<HmsStreamUrlResponse> {
        return mApiHelper.hmsStreamUrl(accessToken, hmsTokenRequestBody)
    }

    /**
     * sessionId is a String? sent as liveSessionId; suspend, returning a Response.
     */
    @GET("/v3/live/attendance")
    override suspend fun hybridSessionStudentCount(@Header("x-access-token") accessToken: String?, @Query("liveSessionId") sessionId: String?): Response<HybridSessionStudentCount> {
        return mApiHelper.hybridSessionStudentCount(accessToken, sessionId)
    }

    /**
     * A nullable JsonObject body; the params are sent as they are built by the caller.
     */
    @POST("v3/users/identityVerify")
    override fun identityVerify(@Header("x-access-token") accessToken: String?, @Body params: JsonObject?): Observable<BaseResponseModel> {
        return mApiHelper.identityVerify(accessToken, params)
    }

    /**
     * Both arguments are non-null; getAttachmentLocalPath reads back by the same messageId.
     */
    override fun insertAttachmentLocalPath(messageId: String, path: String) {
        messageAttachmentHelper.insertAttachmentLocalPath(messageId, path)
    }

    /**
     * The ContentItem is handed to contentHelper; the sync and update queries below change stored
     * items by their String id.
     */
    override fun insertContent(contentItem: ContentItem) {
        contentHelper.insertContent(contentItem)
    }

    /**
     * Sent as a POST with a JsonObject body to close the installment alert on the server.
     */
    @POST("v2/course/installment/alert")
    override fun installmentAlertClose(@Header("x-access-token") accessToken: String?, @Body data: JsonObject?): Observable<BaseResponseModel> {
        return mApiHelper.installmentAlertClose(accessToken, data)
    }

    /**
     * Despite the is prefix this returns an Int; setActiveSubscriber at the end of this group
     * writes it.
     */
    override fun isActiveSubscriber(): Int {
        return mPreferencesHelper.isActiveSubscriber()
    }

    override fun isApkAutoUpdateEnabled(): Boolean {
        return mPreferencesHelper.isApkAutoUpdateEnabled()
    }

    /**
     * Several is-getters here return Int and others Boolean, following PreferencesHelper's
     * declarations; the Int ones must be compared to a value, not used as conditions.
     */
    override fun isBatchFullPermission(): Int {
        return mPreferencesHelper.isBatchFullPermission()
    }

    override fun isBatchesEnabled(): Int {
        return mPreferencesHelper.isBatchesEnabled()
    }

    override fun isCaretaker(): Int {
        return mPreferencesHelper.isCaretaker()
    }

    override fun isContactsUploaded(): Boolean {
        return mPreferencesHelper.isContactsUploaded()
    }

    override fun isCourseFullPermission(): Int {
        return mPreferencesHelper.isCourseFullPermission()
    }

    override fun isCourseMultipleValidityEnabled(): Int {
        return mPreferencesHelper.isCourseMultipleValidityEnabled()
    }

    override fun isDiy(): Int {
        return mPreferencesHelper.isDiy()
    }

    /**
     * isDiyOrg returns a Boolean while isDiy just above returns an Int; they are separate
     * preferences.
     */
    override fun isDiyOrg(): Boolean {
        return mPreferencesHelper.isDiyOrg()
    }

    override fun isDiySubAdmin(): Int {
        return mPreferencesHelper.isDiySubAdmin()
    }

    override fun isDiySubAdminPremiumStatus(): Int {
        return mPreferencesHelper.isDiySubAdminPremiumStatus()
    }

    override fun isDiySubAdminSettingEnabled(): Int {
        return mPreferencesHelper.isDiySubAdminSettingEnabled()
    }


    /**
     * Kept as an explicit override even though the class delegates PreferencesHelper to
     * mPreferencesHelper. It still forwards there, so setting a token here changes what later reads
     * of it return.
     */
    override fun setAccessToken(accessToken: String?) {
        mPreferencesHelper.setAccessToken(accessToken)
    }

    /**
     * The single-expression form used from here on is the same forward written on one line; the
     * declared type must still match PreferencesHelper's.
     */
    override fun isSubAdmin(): Int = mPreferencesHelper.isSubAdmin()

    override fun isVoiceNotesSupported(): Int = mPreferencesHelper.isVoiceNotesSupported()

    override fun isEnquiryEnabled(): Int = mPreferencesHelper.isEnquiryEnabled()

    override fun isFirebaseEnabled(): Int = mPreferencesHelper.isFirebaseEnabled()

    override fun isWebStoreEnabled(): Int = mPreferencesHelper.isWebStoreEnabled()

    override fun isFlexibleUpdatePopupEnabled(): Boolean = mPreferencesHelper.isFlexibleUpdatePopupEnabled()

    override fun isForceUpdateAPKEnabled(): Int = mPreferencesHelper.isForceUpdateAPKEnabled()

    override fun isFreeMaterialEnabled(): Int = mPreferencesHelper.isFreeMaterialEnabled()

    override fun isGenericShare(): Int = mPreferencesHelper.isGenericShare()

    override fun isWebSocketEnabled(): Int = mPreferencesHelper.isWebSocketEnabled()

    override fun isStoreEnabled(): Int = mPreferencesHelper.isStoreEnabled()

    override fun isNewStoreUI(): Int = mPreferencesHelper.isNewStoreUI()

    override fun isGroupStudyEnabled(): Int = mPreferencesHelper.isGroupStudyEnabled()

    override fun isHelplineContactSaved(): Boolean = mPreferencesHelper.isHelplineContactSaved()

    override fun isInternationalFormat(): Int = mPreferencesHelper.isInternationalFormat()

    override fun isMultimediaNewLiveArch(): Int = mPreferencesHelper.isMultimediaNewLiveArch()

    override fun isNotificationSupported(): Int = mPreferencesHelper.isNotificationSupported()

    override fun isPdfWatermarkEnabled(): Int = mPreferencesHelper.isPdfWatermarkEnabled()

    override fun isPictureInPictureOn(): Boolean = mPreferencesHelper.isPictureInPictureOn()

    override fun isRenewalPending(): Int = mPreferencesHelper.isRenewalPending()

    override fun isReviewer(): Int = mPreferencesHelper.isReviewer()

    override fun isPermissionAccepted(): Boolean = mPreferencesHelper.isPermissionAccepted()

    override fun isPostfix(): Int = mPreferencesHelper.isPostfix()

    override fun isSubscriberDataSent(): Boolean = mPreferencesHelper.isSubscriberDataSent()

    override fun isSwitchHandRaise(): Boolean = mPreferencesHelper.isSwitchHandRaise()

    override fun isSwitchHandRaiseNotifications(): Boolean = mPreferencesHelper.isSwitchHandRaiseNotifications()

    override fun isUpdateSubscriberLoading(): Boolean = mPreferencesHelper.isUpdateSubscriberLoading()

    override fun isUserSignedUpCheck(): Boolean = mPreferencesHelper.isUserSignedUpCheck()

    override fun isWatermarkActive(): Int = mPreferencesHelper.isWatermarkActive()

    override fun isUtmDataSynced(): Boolean = mPreferencesHelper.isUtmDataSynced()

    /**
     * Expression body with no declared type, so it returns whatever
     * mPreferencesHelper.setActiveSubscriber returns; isActiveSubscriber reads the value back.
     */
    override fun setActiveSubscriber(activeSubscriber: Int) = mPreferencesHelper.setActiveSubscriber(activeSubscriber)

    /**
     * Returns JoinHMSSessionResponseModel; hmsStreamUrl and postSMD post to the same route group
     * as suspend calls.
     */
    @POST("/v1/100ms/joinSession")
    override fun joinHMSSession(
        @Header("x-access-token") accessToken: String?,
        @Body joinHmsPreviewRequestBody: JsonObject?
    ): Observable<JoinHMSSessionResponseModel> {
        return mApiHelper.joinHMSSession(accessToken, joinHmsPreviewRequestBody)
    }

    /**
     * Spelled leaveCovnersation to match the interface member it overrides; tutorId and userId are
     * optional queries.
     */
    @POST("/v2/chats/conversations/leave")
    override fun leaveCovnersation(
        @Header("x-access-token") accessToken: String?,
        @Body leaveConversationRequest: JsonObject?,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?
    ): Observable<BaseResponseModel> {
        return mApiHelper.leaveCovnersation(accessToken, leaveConversationRequest, tutorId, userId)
    }

    /**
     * Like and unlike share one route; the body must say which, since no other argument does.
     */
    @POST("/v2/course/like/update")
    override fun likeUnlikeCourse(
        @Header("x-access-token") accessToken: String?,
        @Body likeRequest: JsonObject?
    ): Observable<LikeResponseModel> {
        return mApiHelper.likeUnlikeCourse(accessToken, likeRequest)
    }

    @GET("/mm/v3/session")
    override fun liveExistingSessionV3(
        @Header("x-access-token") accessToken: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("entityType") entityType: String?,
        @Query("entityId") entityId: Int?
    ): Observable<GetLiveSessionV3Response> {
        return mApiHelper.liveExistingSessionV3(accessToken, sessionId, entityType, entityId)
    }

    /**
     * No token, as with the OTP and verify calls; returns UsersRegisterVerifyAPIResponse, the same
     * type as doSignUpApiCallV2 and verifyUser.
     */
    @POST("v3/guest/login")
    override fun loginGuest(@Body loginGuestBody: JsonObject?): Observable<UsersRegisterVerifyAPIResponse> {
        return mApiHelper.loginGuest(loginGuestBody)
    }

    /**
     * Batch-scoped status change in a PATCH body; makeStudentActiveInActiveInAllBatches covers
     * every batch through a GET with query values.
     */
    @PATCH("v2/batches/student/changeStatus")
    override fun makeBatchStudentActiveInactive(
        @Header("x-access-token") accessToken: String?,
        @Body activeInactiveRequestBody: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.makeBatchStudentActiveInactive(accessToken, activeInactiveRequestBody)
    }

    @POST("/cams/graph-api")
    override fun makeCouponActiveInactive(@Body couponEditRequest: JsonObject?): Observable<CouponEditResponse> {
        return mApiHelper.makeCouponActiveInactive(couponEditRequest)
    }

    @POST("v2/course/subscribe")
    override fun makeCoursePurchaseApi(
        @Header("x-access-token") accessToken: String?,
        @Body subscribeCourseRequest: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.makeCoursePurchaseApi(accessToken, subscribeCourseRequest)
    }

    /**
     * A GET that changes state: studentId and isActive are required Int queries, so student 5 with
     * isActive 0 gives ?studentId=5&isActive=0.
     */
    @GET("/v2/tutors/student/makeInactive")
    override fun makeStudentActiveInActiveInAllBatches(
        @Header("x-access-token") accessToken: String?,
        @Query("studentId") studentId: Int,
        @Query("isActive") isActive: Int
    ): Observable<BaseResponseModel> {
        return mApiHelper.makeStudentActiveInActiveInAllBatches(accessToken, studentId, isActive)
    }

    /**
     * markAllAsread PUTs the collection route, while markAsread PUTs one notification under its
     * id.
     */
    @PUT("v2/notifications")
    override fun markAllAsread(@Header("x-access-token") accessToken: String?): Observable<BaseResponseModel> {
        return mApiHelper.markAllAsread(accessToken)
    }

    @POST("/v2/course/feature/status/update")
    override fun markAsFeatured(
        @Header("x-access-token") accessToken: String?,
        @Body courseFeatureRequest: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.markAsFeatured(accessToken, courseFeatureRequest)
    }

    @PUT("v2/notifications/{notificationId}")
    override fun markAsread(
        @Header("x-access-token") accessToken: String?,
        @Path("notificationId") notificationId: String?
    ): Observable<BaseResponseModel> {
        return mApiHelper.markAsread(accessToken, notificationId)
    }

    /**
     * batchId is a non-null path value; updateAttendance takes the same batchId plus body pair.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/markAttendance/{batchId}")
    override fun markAttendance(
        @Header("x-access-token") accessToken: String?,
        @Path("batchId") batchId: Int,
        @Body markAttendanceRequest: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.markAttendance(accessToken, batchId, markAttendanceRequest)
    }

    /**
     * type=1 is fixed in the route and studentId is appended when non-null.
     */
    @POST("students/fees/transactions/pay?type=1")
    override fun payStudentFees(
        @Header("x-access-token") accessToken: String?,
        @Query("studentId") studentId: Int?,
        @Body studentPayFeesReq: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.payStudentFees(accessToken, studentId, studentPayFeesReq)
    }

    @POST
    override fun postCamsQuery(@Url url: String?): Observable<BaseResponseModel> {
        return mApiHelper.postCamsQuery(url)
    }

    /**
     * courseId is Int? but a path value; as declared, a null would be refused.
     */
    @POST("v2/event/{courseId}")
    override fun postCourseEvent(
        @Header("x-access-token") accessToken: String?,
        @Path("courseId") courseId: Int?,
        @Body courseEventRequest: JsonObject?
    ): Observable<BaseResponseModel> {

        return mApiHelper.postCourseEvent(accessToken, courseId, courseEventRequest)
    }

    /**
     * Unlike the other fee calls, the body is typed JsonArray rather than JsonObject. A null tutorId is left
     * out of the query.
     */
    @POST("/fees/structure")
    override fun postFeeStructure(
        @Header("x-access-token") authKey: String?,
        @Body feeStructureAppRequestModel: JsonArray?, @Query("tutorId") tutorId: Int?
    ): Observable<FeeStructurePostModel> {
        return mApiHelper.postFeeStructure(authKey, feeStructureAppRequestModel, tutorId)
    }

    /**
     * postSMD POSTs while postSMDV3 PATCHes a different route; both are suspend and return a
     * Response.
     */
    @POST("v1/100ms/updateMetadata")
    override suspend fun postSMD(
        @Header("x-access-token") accessToken: String?,
        @Body registerDeviceRequestBody: JsonObject?
    ): Response<BaseResponseModel> {
        return mApiHelper.postSMD(accessToken, registerDeviceRequestBody)
    }

    @PATCH("/mm/v3/session/updateMetadata")
    override suspend fun postSMDV3(
        @Header("x-access-token") accessToken: String?,
        @Body registerDeviceRequestBodyV3: JsonObject?
    ): Response<BaseResponseModel> {
        return mApiHelper.postSMDV3(accessToken, registerDeviceRequestBodyV3)
    }

    /**
     * Shares the /v2/orgCat base with fetchCategories; the reply is CategoryPostResponseModel.
     */
    @POST("/v2/orgCat/map")
    override fun postSelectedCategories(
        @Header("x-access-token") accessToken: String?,
        @Body categoryPostRequest: JsonObject?
    ): Observable<CategoryPostResponseModel> {
        return mApiHelper.postSelectedCategories(accessToken, categoryPostRequest)
    }

    @POST("v2/attendance/feedback")
    override fun postStudentFeedback(
        @Header("x-access-token") accessToken: String?,
        @Body postStudentFeedback: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.postStudentFeedback(accessToken, postStudentFeedback)
    }

    /**
     * The return type is written with its full package name; it is the same BaseResponseModel
     * imported above.
     */
    @POST("v2/batches/{batchCode}/study-material")
    override fun postStudyMaterial(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body postStudyMaterialReq: JsonObject?
    ): Observable<co.valmera.app.data.model.base.BaseResponseModel> {
        return mApiHelper.postStudyMaterial(accessToken, batchCode, postStudyMaterialReq)
    }

    /**
     * Both directions share one PUT; the body says which.
     */
    @PUT("v2/course/status")
    override fun publishUnpublish(
        @Header("x-access-token") accessToken: String?,
        @Body publishUnpublishRequestBody: JsonObject?
    ): Observable<PublishUnpublishResponseModel> {
        return mApiHelper.publishUnpublish(accessToken, publishUnpublishRequestBody)
    }

    @PUT
    override fun putCamsQuery(@Url url: String?): Observable<BaseResponseModel> {
        return mApiHelper.putCamsQuery(url)
    }

    @PUT
    override fun putCourseInCategory(
        @Header("x-access-token") accessToken: String?,
        @Url url: String?,
        @Body assignCourseRequest: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.putCourseInCategory(accessToken, url, assignCourseRequest)
    }

    /**
     * Resubmission has its own route; submitStudentHomeworkDetails takes the same assignmentId and
     * body.
     */
    @POST("/v3/student/homework/resubmit/{assignmentId}")
    override fun reSubmitStudentHomeworkDetails(
        @Header("x-access-token") accessToken: String?,
        @Path("assignmentId") assignmentId: Int,
        @Body postStudentAssignmentRequest: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.reSubmitStudentHomeworkDetails(
            accessToken,
            assignmentId,
            postStudentAssignmentRequest
        )
    }

    /**
     * rechargeEmail, rechargeLiveStream and rechargeSms each post a body to their own route;
     * rechargeFromWallet posts to messageRecharge/order.
     */
    @POST("v2/org/emailRecharge/coins/diy")
    override fun rechargeEmail(
        @Header("x-access-token") accessToken: String?,
        @Body rechargeRequest: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.rechargeEmail(accessToken, rechargeRequest)
    }

    @POST("messageRecharge/order")
    override fun rechargeFromWallet(
        @Header("x-access-token") accessToken: String?,
        @Body walletRechargeRequest: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.rechargeFromWallet(accessToken, walletRechargeRequest)
    }

    @POST("v2/org/liveVideoRecharge")
    override fun rechargeLiveStream(
        @Header("x-access-token") accessToken: String?,
        @Body rechargeRequest: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.rechargeLiveStream(accessToken, rechargeRequest)
    }

    @POST("v2/org/smsRecharge")
    override fun rechargeSms(
        @Header("x-access-token") accessToken: String?,
        @Body rechargeRequest: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.rechargeSms(accessToken, rechargeRequest)
    }

    @POST("/v2/course/recommend/notify")
    override fun recommendCourse(
        @Header("x-access-token") accessToken: String?,
        @Body generateRecommendationRequest: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.recommendCourse(accessToken, generateRecommendationRequest)
    }

    /**
     * tutorId is optional; the instalment details are in the body.
     */
    @POST("/fees/record/payment")
    override fun recordPayment(
        @Header("x-access-token") accessToken: String?,
        @Body instalmentPaidRequestModel: JsonObject?, @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel> {
        return mApiHelper.recordPayment(accessToken, instalmentPaidRequestModel, tutorId)
    }

    /**
     * removeDeviceTokenApiCall and its Sync variant delete from the same users/devices route with
     * the device token in a body.
     */
    @Headers("Content-Type: application/json")
    @POST("users/devices")
    override fun registerDeviceTokenApiCall(
        @Header("x-access-token") accessToken: String?,
        @Body apiRequest: JsonObject?
    ): Observable<co.valmera.app.data.model.base.BaseResponseModel> {
        return mApiHelper.registerDeviceTokenApiCall(accessToken, apiRequest)
    }

    @FormUrlEncoded
    @POST("v3/homework/notifyGenerate")
    override fun remindToSubmitStudent(
        @Header("x-access-token") accessToken: String?,
        @Field("assignmentId") assignmentId: Int,
        @Field("selectedStudent") selectedStudents: Int
    ): Observable<BaseResponseModel> {
        return mApiHelper.remindToSubmitStudent(accessToken, assignmentId, selectedStudents)
    }

    /**
     * Returning a Unit call's result is the same as just calling it.
     */
    override fun removeAllContent() {
        return contentHelper.removeAllContent()
    }

    /**
     * Removes by the String id the update queries also use.
     */
    override fun removeContent(id: String) {
        return contentHelper.removeContent(id)
    }

    /**
     * Takes an Int courseId, like getContentListByCourseID.
     */
    override fun removeCourseContent(courseId: Int) {
        return contentHelper.removeCourseContent(courseId)
    }

    /**
     * A DELETE to a caller-supplied URL; applyCourseCoupon, by contrast, uses a fixed route.
     */
    @DELETE
    override fun removeCourseCoupon(
        @Header("x-access-token") accessToken: String?,
        @Url url: String?
    ): Observable<BaseResponseModel> {
        return mApiHelper.removeCourseCoupon(accessToken, url)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "users/devices")
    @Headers("Content-Type: application/json")
    override fun removeDeviceTokenApiCall(
        @Header("x-access-token") accessToken: String?,
        @Body deviceToken: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.removeDeviceTokenApiCall(accessToken,deviceToken)
    }

    /**
     * The Sync variant returns a Call, which the caller can execute synchronously; the route and
     * body are the same as the Observable form.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "users/devices")
    @Headers("Content-Type: application/json")
    override fun removeDeviceTokenApiCallSync(
        @Header("x-access-token") accessToken: String?,
        @Body deviceToken: JsonObject?
    ): Call<BaseResponseModel> {
        return mApiHelper.removeDeviceTokenApiCallSync(accessToken, deviceToken)
    }

    /**
     * Batch videos are renamed with a POST to /v2/resource/{resourceID}, free-resource videos with
     * a PATCH to /v2/videos/{resourceID}; both take an Int? id.
     */
    @POST("/v2/resource/{resourceID}")
    override fun renameBatchVideo(
        @Header("x-access-token") accessToken: String?,
        @Path("resourceID") resourceId: Int?,
        @Body renameRequest: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.renameBatchVideo(accessToken, resourceId, renameRequest)
    }

    @PATCH("/v2/videos/{resourceID}")
    override fun renameFreeResourcesVideo(
        @Header("x-access-token") accessToken: String?,
        @Path("resourceID") resourceId: Int?,
        @Body renameRequest: JsonObject?
    ): Observable<BaseResponseModel> {

        return mApiHelper.renameFreeResourcesVideo(accessToken, resourceId, renameRequest)
    }

    /**
     * The attachment id is Int?; the header argument is named authKey but is sent as
     * x-access-token.
     */
    @POST("/v2/folder/file/{attachmentId}")
    override fun renameStudyMaterialAttachment(
        @Header("x-access-token") authKey: String?,
        @Path("attachmentId") attachmentId: Int?,
        @Body renameAPIReq: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.renameStudyMaterialAttachment(authKey, attachmentId, renameAPIReq)
    }

    /**
     * The body is a typed ReportAbusiveChat rather than JsonObject, so it is serialised from that model's
     * fields.
     */
    @POST("v2/chats/report/conversation/new")
    override fun reportAbusiveChat(
        @Header("x-access-token") accessToken: String?,
        @Body reportChat: ReportAbusiveChat,
        @Query("tutorId") tutorId: Int?,
        @Query("userId") userId: Int?
    ): Observable<BaseResponseModel> {
        return mApiHelper.reportAbusiveChat(accessToken, reportChat, tutorId, userId)
    }

    @POST("v3/receiveCallBack")
    override fun requestCallback(
        @Header("x-access-token") accessToken: String?,
        @Body requestCallBackRequest: JsonObject?
    ): Observable<CallbackRequestResponse> {
        return mApiHelper.requestCallback(accessToken, requestCallBackRequest)
    }

    @POST("v2/otp/retry/identification")
    override fun retryOTPV2Identification(@Body sendOTPV2Request: JsonObject?): Observable<GenerateOtp> {
        return mApiHelper.retryOTPV2Identification(sendOTPV2Request)
    }

    /**
     * The body comes before batchCode in the arguments, though batchCode fills the path.
     */
    @PATCH("v2/batch/tabs/{batchCode}")
    override fun saveBatchTabsOrder(
        @Header("x-access-token") accessToken: String?,
        @Body batchTabsOderRequest: JsonObject?,
        @Path("batchCode") batchCode: String?
    ): Observable<BaseResponseModel> {
        return mApiHelper.saveBatchTabsOrder(accessToken, batchTabsOderRequest, batchCode)
    }

    /**
     * Uses the x-wl-access-token header like the other diy test routes.
     */
    @POST("tutor/api/v2/diy/shared-test/multi/move")
    override fun saveFreeTestForTutor(
        @Header("x-wl-access-token") accessToken: String?,
        @Body addFreeTestToBatchRequest: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.saveFreeTestForTutor(accessToken, addFreeTestToBatchRequest)
    }

    @POST("v2/course/content/device/offline")
    override fun saveOfflineData(
        @Header("x-access-token") accessToken: String?,
        @Body offlineSaveRequest: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.saveOfflineData(accessToken, offlineSaveRequest)
    }

    @POST("/survey/{surveyId}/submit")
    override fun saveSurveyData(
        @Header("x-access-token") accessToken: String?,
        @Path("surveyId") surveyId: String?,
        @Body surveyRequest: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.saveSurveyData(accessToken, surveyId, surveyRequest)
    }

    /**
     * Search criteria go in a POST body rather than in query values; the reply is
     * SearchStudentModel.
     */
    @Headers("Content-Type: application/json")
    @POST("parents/students/search")
    override fun searchStudentForParent(
        @Header("x-access-token") accessToken: String?,
        @Body searchStudentPostModel: JsonObject?
    ): Observable<SearchStudentModel> {
        return mApiHelper.searchStudentForParent(accessToken, searchStudentPostModel)
    }

    @POST("v2/storeDeeplink")
    override fun sendDeeplink(
        @Header("x-access-token") accessToken: String?,
        @Body sendDeeplinkData: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.sendDeeplink(accessToken, sendDeeplinkData)
    }

    /**
     * tutorId comes before the body in the arguments, the reverse of addEnquiry.
     */
    @POST("v2/enquiry/{enquiryId}/message")
    override fun sendEnquirySms(
        @Header("x-access-token") accessToken: String?,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") tutorId: Int?,
        @Body enquirySmsSendRequest: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.sendEnquirySms(accessToken, enquiryId, tutorId, enquirySmsSendRequest)
    }

    /**
     * A GET with two path ids, so record 4 instalment 2 gives
     * /fees/record/4/instalment/2/reminder.
     */
    @GET("/fees/record/{recordId}/instalment/{instalmentId}/reminder")
    override fun sendPaymentReminder(
        @Header("x-access-token") accessToken: String?,
        @Path("recordId") recordId: Int,
        @Path("instalmentId") instalmentId: Int,
        @Query("tutorId") tutorId: Int?
    ): Observable<SendReminderModel> {
        return mApiHelper.sendPaymentReminder(accessToken, recordId, instalmentId, tutorId)
    }

    @POST("v2/enquiries/message")
    override fun sendSMStoMultipleEnquiries(
        @Header("x-access-token") accessToken: String?,
        @Body multipleEnquiriesSendRequest: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.sendSMStoMultipleEnquiries(accessToken, multipleEnquiriesSendRequest)
    }

    /**
     * The body is a typed SafetynetData?, not a JsonObject.
     */
    @POST("v3/verifyDevice")
    override suspend fun sendSafetyNetJws(
        @Header("x-access-token") accessToken: String?,
        @Body safetyNetData: SafetynetData?
    ): Response<DeviceAttestationResponse> {
        return mApiHelper.sendSafetyNetJws(accessToken, safetyNetData)
    }

    @POST("wl/v1/termsAndCondition")
    override suspend fun sendTermsAndConditionsData(@Header("x-access-token") accessToken: String?): Response<BaseResponseModel> {
        return mApiHelper.sendTermsAndConditionsData(accessToken)
    }

    /**
     * Sends its token in x-session-token under the argument name _cid; the suspend getSessionToken
     * near the top posts to the same analytics-api route group.
     */
    @POST("analytics-api/v1/event/capture")
    override suspend fun sendWebEngageEvent(
        @Header("x-session-token") _cid: String?,
        @Body webEngageRequest: JsonObject?
    ): Response<BaseResponseModel> {
        return mApiHelper.sendWebEngageEvent(_cid, webEngageRequest)
    }


    /**
     * Annotations stop again from here to the end; each remaining override is a plain forward, and
     * what is sent is decided by mApiHelper.
     */
    override fun studentRegisterPaymentApi(
        token: String?,
        jsonObject: JsonObject?,
        userId: Int?
    ): Observable<BaseResponseModel> {
        return mApiHelper.studentRegisterPaymentApi(
            token,
            jsonObject,
            userId
        )
    }

    override fun subjectiveTestSubmit(
        token: String?,
        jsonObject: JsonObject?
    ): Observable<SubmitTestResponseModel> {
        return mApiHelper.subjectiveTestSubmit(token, jsonObject)
    }

    override fun submitCustomerFeedback(
        token: String?,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.submitCustomerFeedback(token, jsonObject)
    }

    override fun submitStudentHomeworkDetails(
        token: String?,
        assignmentId: Int,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.submitStudentHomeworkDetails(
            token,
            assignmentId,
            jsonObject
        )
    }

    /**
     * Returns SubscribeCartResponseModel rather than the plain base response.
     */
    override fun subscribeToCart(
        token: String?,
        jsonObject: JsonObject?
    ): Observable<SubscribeCartResponseModel> {
        return mApiHelper.subscribeToCart(
            token,
            jsonObject
        )
    }

    /**
     * Thirteen values are passed positionally. start, end, lastSeek and duration are Longs, and
     * online, status, type, count, access and offlineCount are Ints, so two of the same type can
     * be swapped without a compile error. The Int returned comes from contentHelper unchanged.
     */
    override fun syncContentQuery(
        id: String,
        online: Int,
        status: Int,
        start: Long,
        end: Long,
        lastSeek: Long,
        type: Int,
        count: Int,
        timeStamp: String,
        duration: Long,
        courseName: String,
        access: Int,
        offlineCount: Int
    ): Int {
        return contentHelper.syncContentQuery(
            id,
            online,
            status,
            start,
            end,
            lastSeek,
            type,
            count,
            timeStamp,
            duration,
            courseName,
            access,
            offlineCount
        )
    }

    /**
     * syncDemoStudentTimer and syncDemoStudentTimerV3 share one signature; only the delegate
     * member differs.
     */
    override fun syncDemoStudentTimer(
        token: String?,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.syncDemoStudentTimer(token, jsonObject)
    }

    override fun syncDemoStudentTimerV3(
        token: String?,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.syncDemoStudentTimerV3(token, jsonObject)
    }

    /**
     * A suspend pair returning retrofit2.Response, written with its package; the caller checks the
     * status before reading the body.
     */
    override suspend fun syncPollResult(
        token: String?,
        jsonObject: JsonObject?
    ): retrofit2.Response<BaseResponseModel> {
        return mApiHelper.syncPollResult(token, jsonObject)
    }

    override suspend fun syncPollResultV3(
        token: String?,
        jsonObject: JsonObject?
    ): retrofit2.Response<BaseResponseModel> {
        return mApiHelper.syncPollResultV3(token, jsonObject)
    }

    override fun trackNotification(
        token: String?,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.trackNotification(token, jsonObject)
    }

    override fun updateAttendance(
        token: String?,
        batchId: Int,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateAttendance(
            token,
            batchId,
            jsonObject
        )
    }

    /**
     * updateBatchInfo and updateBatchPermissions both take a batchCode String? and a body.
     */
    override fun updateBatchInfo(
        token: String?,
        batchCode: String?,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateBatchInfo(
            token,
            batchCode,
            jsonObject
        )
    }

    override fun updateBatchPermissions(
        token: String?,
        batchCode: String?,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateBatchPermissions(
            token,
            batchCode,
            jsonObject
        )
    }

    /**
     * updateChat, updateConversation, updateParticipants and updatePermission all take body, then
     * orgId, then userId; how orgId and userId reach the request is set in mApiHelper.
     */
    override fun updateChat(
        token: String?,
        jsonObject: JsonObject?,
        orgId: Int?,
        userId: Int?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateChat(
            token,
            jsonObject,
            orgId,
            userId
        )
    }

    override fun updateClass(
        token: String?,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateClass(
            token,
            jsonObject
        )
    }

    /**
     * The content update queries all return an Int from contentHelper and take the item's String
     * id first; timeStamp is a String, not a Long.
     */
    override fun updateContentAccessQuery(id: String, timeStamp: String, access: Int): Int {
        return contentHelper.updateContentAccessQuery(id, timeStamp, access)
    }

    override fun updateContentCountQuery(id: String, timeStamp: String, count: Int): Int {
        return contentHelper.updateContentCountQuery(id, timeStamp, count)
    }

    override fun updateContentDownloadQuery(
        id: String,
        status: Int,
        timeStamp: String,
        duration: Long
    ): Int {
        return contentHelper.updateContentDownloadQuery(id, status, timeStamp, duration)
    }

    /**
     * lastSeek and update are both adjacent Longs, so their order is unchecked by the compiler.
     */
    override fun updateContentDurationQuery(
        id: String,
        timeStamp: String,
        lastSeek: Long,
        update: Long
    ): Int {
        return contentHelper.updateContentDurationQuery(id, timeStamp, lastSeek, update)
    }

    override fun updateContentLastSeekQuery(id: String, timeStamp: String, lastSeek: Long): Int {
        return contentHelper.updateContentLastSeekQuery(id, timeStamp, lastSeek)
    }

    /**
     * Takes no timeStamp, unlike its neighbours.
     */
    override fun updateContentOfflineCountQuery(id: String, count: Int): Int {
        return contentHelper.updateContentOfflineCountQuery(id, count)
    }

    override fun updateConversation(
        token: String?,
        jsonObject: JsonObject?,
        orgId: Int?,
        userId: Int?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateConversation(
            token,
            jsonObject,
            orgId,
            userId
        )
    }

    /**
     * lastSeek, currentPP and isOffline are three Longs in a row; isOffline is a Long, not a
     * Boolean.
     */
    override fun updateCurrentWatchContentDurationQuery(
        id: String,
        timeStamp: String,
        lastSeek: Long,
        currentPP: Long,
        isOffline: Long
    ): Int {
        return contentHelper.updateCurrentWatchContentDurationQuery(
            id,
            timeStamp,
            lastSeek,
            currentPP,
            isOffline
        )
    }

    /**
     * Returns a Call, like createAnnouncement.
     */
    override fun updateDeleteAnnouncement(
        token: String?,
        jsonObject: JsonObject?
    ): Call<BaseResponseModel> {
        return mApiHelper.updateDeleteAnnouncement(
            token,
            jsonObject
        )
    }

    /**
     * userId is a non-null Int between the token and the body.
     */
    override fun updateDetails(
        token: String?,
        userId: Int,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateDetails(
            token,
            userId,
            jsonObject
        )
    }

    /**
     * token, url and secureUrl are three adjacent String? values; the compiler accepts them in any
     * order.
     */
    override fun updateDrmData(id: String, token: String?, url: String?, secureUrl: String?): Int {
        return contentHelper.updateDrmData(id, token, url, secureUrl)
    }

    override fun updateEnquiry(
        token: String?,
        enquiryId: Int,
        jsonObject: JsonObject?,
        orgId: Int?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateEnquiry(
            token,
            enquiryId,
            jsonObject,
            orgId
        )
    }

    /**
     * enquiryId and activityId are both required Ints in that order; orgId is optional.
     */
    override fun updateEnquiryActivity(
        token: String?,
        enquiryId: Int,
        activityId: Int,
        jsonObject: JsonObject?,
        orgId: Int?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateEnquiryActivity(
            token,
            enquiryId,
            activityId,
            jsonObject,
            orgId
        )
    }

    override fun updateEvent(
        token: String?,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateEvent(
            token,
            jsonObject
        )
    }

    /**
     * organisationId is a non-null Int here, while the update calls around it take orgId as Int?.
     */
    override fun updateFacultyStatus(
        token: String?,
        organisationId: Int,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateFacultyStatus(
            token,
            organisationId,
            jsonObject
        )
    }

    /**
     * Returns FeeRecordResponse like createFeeRecord.
     */
    override fun updateFeeRecord(
        token: String?,
        jsonObject: JsonObject?,
        orgId: Int?
    ): Observable<FeeRecordResponse> {
        return mApiHelper.updateFeeRecord(
            token,
            jsonObject,
            orgId
        )
    }

    /**
     * The body is an JsonArray rather than the JsonObject used by the neighbouring update calls, and is
     * forwarded as given.
     */
    override fun updateFeeStructure(
        token: String?,
        body: JsonArray?,
        orgId: Int?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateFeeStructure(
            token,
            body,
            orgId
        )
    }

    override fun updateGrades(token: String?, jsonObject: JsonObject?): Observable<BaseResponseModel> {
        return mApiHelper.updateGrades(
            token,
            jsonObject
        )
    }

    /**
     * token, url and encKey are adjacent String? values, so their order is unchecked by the
     * compiler.
     */
    override fun updateHlsDecryptionData(
        id: String,
        token: String?,
        url: String?,
        encKey: String?
    ): Int {
        return contentHelper.updateHlsDecryptionData(id, token, url, encKey)
    }

    override fun updateNotificationSettings(
        token: String?,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateNotificationSettings(
            token,
            jsonObject
        )
    }

    override fun updateOfflineActivity(
        token: String?,
        jsonObject: JsonObject?
    ): Call<OfflineActivityResponse> {
        return mApiHelper.updateOfflineActivity(
            token,
            jsonObject
        )
    }

    /**
     * updateOfflineActivity and its UnAuthenticated twin share one signature and both return a
     * Call; both still take a token argument.
     */
    override fun updateOfflineActivityUnAuthenticated(
        token: String?,
        jsonObject: JsonObject?
    ): Call<OfflineActivityResponse> {
        return mApiHelper.updateOfflineActivityUnAuthenticated(
            token,
            jsonObject
        )
    }

    /**
     * id is a String? and the reply is AddStudentErrorModel rather than the base response.
     */
    override fun updateParentAsStudent(
        token: String?,
        id: String?,
        jsonObject: JsonObject?
    ): Observable<AddStudentErrorModel> {
        return mApiHelper.updateParentAsStudent(
            token,
            id,
            jsonObject
        )
    }

    override fun updateParticipants(
        token: String?,
        jsonObject: JsonObject?,
        orgId: Int?,
        userId: Int?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateParticipants(
            token,
            jsonObject,
            orgId,
            userId
        )
    }

    override fun updatePaymentNotificationSettings(
        token: String?,
        jsonObject: JsonObject?,
        orgId: Int?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updatePaymentNotificationSettings(
            token,
            jsonObject,
            orgId
        )
    }

    override fun updatePaymentTaxDetails(
        token: String?,
        jsonObject: JsonObject?,
        orgId: Int?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updatePaymentTaxDetails(
            token,
            jsonObject,
            orgId
        )
    }

    override fun updatePermission(
        token: String?,
        jsonObject: JsonObject?,
        orgId: Int?,
        userId: Int?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updatePermission(
            token,
            jsonObject,
            orgId,
            userId
        )
    }

    override fun updatePracticeTestToStudents(
        token: String?,
        testId: Int,
        jsonObject: JsonObject?
    ): Observable<CreatedPracticeTestResponse> {
        return mApiHelper.updatePracticeTestToStudents(
            token,
            testId,
            jsonObject
        )
    }

    override fun updateProfile(
        token: String?,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateProfile(
            token,
            jsonObject
        )
    }

    override fun updateRemark(
        token: String?,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateRemark(
            token,
            jsonObject
        )
    }

    /**
     * courseId is a String? and id an Int; both come before the body.
     */
    override fun updateResourceApi(
        token: String?,
        courseId: String?,
        id: Int,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateResourceApi(
            token,
            courseId,
            id,
            jsonObject
        )
    }

    override fun updateSharedPermission(
        token: String?,
        organisationId: Int,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateSharedPermission(
            token,
            organisationId,
            jsonObject
        )
    }

    /**
     * homeworkId and userId are adjacent non-null Ints.
     */
    override fun updateStudentStatus(
        token: String?,
        homeworkId: Int,
        userId: Int,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateStudentStatus(
            token,
            homeworkId,
            userId,
            jsonObject
        )
    }

    /**
     * updateSubscriberActivity returns a Call and updateSubscriberActivityCount an Observable,
     * both of SubscriberUpdateResponse.
     */
    override fun updateSubscriberActivity(
        token: String?,
        jsonObject: JsonObject?
    ): Call<SubscriberUpdateResponse> {
        return mApiHelper.updateSubscriberActivity(
            token,
            jsonObject
        )
    }

    override fun updateSubscriberActivityCount(
        token: String?,
        jsonObject: JsonObject?
    ): Observable<SubscriberUpdateResponse> {
        return mApiHelper.updateSubscriberActivityCount(
            token,
            jsonObject
        )
    }

    override fun updateTestAssignedToStudents(
        token: String?,
        id: Int,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateTestAssignedToStudents(
            token,
            id,
            jsonObject
        )
    }

    override fun updateTestMarks(
        token: String?,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateTestMarks(
            token,
            jsonObject
        )
    }

    /**
     * testId is required; the timings are in the body.
     */
    override fun updateTestTimings(
        token: String?,
        testId: Int,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateTestTimings(
            token,
            testId,
            jsonObject
        )
    }

    override fun updateTestV2(token: String?, jsonObject: JsonObject?): Observable<BaseResponseModel> {
        return mApiHelper.updateTestV2(
            token,
            jsonObject
        )
    }

    /**
     * orgId is non-null here, unlike the orgId arguments of most update calls above.
     */
    override fun updateUserProfileImage(
        token: String?,
        jsonObject: JsonObject?,
        orgId: Int
    ): Observable<BaseResponseModel> {
        return mApiHelper.updateUserProfileImage(token, jsonObject, orgId)
    }

    /**
     * Returns a Call; getUtmData and isUtmDataSynced are the stored side.
     */
    override fun updateUtm(token: String?, jsonObject: JsonObject?): Call<BaseResponseModel> {
        return mApiHelper.updateUtm(token, jsonObject)
    }

    /**
     * This returns the body type directly from a suspend call, so with Retrofit a non-2xx reply
     * surfaces as an exception at the caller. It takes an org.json JSONObject, not the JsonObject body
     * used by most other calls.
     */
    override suspend fun updateYoutubeSubscriberActivityNew(
        token: String?,
        jsonObject: JSONObject?
    ): BaseResponseModel {
        return mApiHelper.updateYoutubeSubscriberActivityNew(token, jsonObject)
    }

    /**
     * Spelled updateYoutuebSubscriberActivity to match the interface. It also takes an org.json
     * JSONObject, but returns a Call the caller must run.
     */
    override fun updateYoutuebSubscriberActivity(
        token: String?,
        jsonObject: JSONObject?
    ): Call<BaseResponseModel> {
        return mApiHelper.updateYoutuebSubscriberActivity(
            token,
            jsonObject
        )
    }

    /**
     * A raw RequestBody is sent to uploadUrl with contentType given separately. The reply is an
     * untyped ResponseBody, which the caller must close after reading.
     */
    override fun upload(
        uploadUrl: String?,
        resolver: RequestBody?,
        contentType: String?
    ): Call<ResponseBody> {
        return mApiHelper.upload(uploadUrl, resolver, contentType)
    }

    /**
     * Multipart variant taking a MultipartBody.Part instead of a RequestBody; its ResponseBody
     * also needs closing.
     */
    override fun uploadFile(
        uploadUrl: String?,
        file: MultipartBody.Part?,
        contentType: String?
    ): Call<ResponseBody> {
        return mApiHelper.uploadFile(uploadUrl, file, contentType)
    }

    override fun uploadTestStats(token: String?, jsonObject: JsonObject?): Observable<BaseResponseModel> {
        return mApiHelper.uploadTestStats(token, jsonObject)
    }

    override fun userDetailsApiCall(token: String?): Observable<UserDetailsAPIResponse> {
        return mApiHelper.userDetailsApiCall(token)
    }

    /**
     * email is passed as a String?; verifyEmailUpdate sends a body and gets
     * VerifyOtpEmailResponseModel.
     */
    override fun verifyEmailProfile(token: String?, email: String?): Observable<VerifyEmailResponseModel> {
        return mApiHelper.verifyEmailProfile(token, email)
    }

    override fun verifyEmailUpdate(
        token: String?,
        jsonObject: JsonObject?
    ): Observable<VerifyOtpEmailResponseModel> {
        return mApiHelper.verifyEmailUpdate(token, jsonObject)
    }

    override fun verifyUser(jsonObject: JsonObject?): Observable<UsersRegisterVerifyAPIResponse> {
        return mApiHelper.verifyUser(jsonObject)
    }

    /**
     * Returns a Call for the same verify step as verifyUser, which a caller can execute
     * synchronously.
     */
    override fun verifyUserSync(jsonObject: JsonObject?): Call<UsersRegisterVerifyAPIResponse> {
        return mApiHelper.verifyUserSync(jsonObject)
    }

    /**
     * Returns CartResponseModel, the type the course order calls also return.
     */
    override fun walletCreateOrder(
        token: String?,
        jsonObject: JsonObject?
    ): Observable<CartResponseModel> {
        return mApiHelper.walletCreateOrder(token, jsonObject)
    }
}
