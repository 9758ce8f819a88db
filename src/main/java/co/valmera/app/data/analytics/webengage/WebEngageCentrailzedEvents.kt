/*
 * Records analytics events, adds shared user data and the previous event name to each, and queues
 * them for sending through DataManager under a session token. A few event names are also forwarded
 * to Firebase Analytics. Every public trigger ends in triggerWebEngageEvent, which queues a
 * one-event request body and calls pushEvents. pushEvents either requests a session token or
 * drains the queue, and sendWebEngageEvent posts the events one at a time. The queue and the
 * isSendingEvents, isSessionCreating and retry flags are shared state guarded by queueLock, so
 * only one drain and one session request run at once. A stored session token must exist before any
 * event is posted.
 */
package co.valmera.app.data.analytics.webengage

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import app.common.isNotEmpty
import app.common.isValidInt
import app.common.toSafeBoolean
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataManager
import co.valmera.app.data.analytics.UserBaseAnalyticsData
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.videostore.overview.CourseMaxCouponModel
import co.valmera.app.data.network.env.CredentialProvider
import co.valmera.app.utils.AppLogger
import co.valmera.app.utils.ErrorLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import java.util.HashSet
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Being an object, its queue, flags and gtmEvents set are one instance for the whole process,
 * shared by every caller and every coroutine it launches.
 */
object WebEngageCentrailzedEvents {

    /**
     * Log tag used by the Log.d and Log.e calls in triggerWebEngageEvent.
     */
    const val TAG = "WEBENGAGE_EVENT"

    /**
     * These flags are shared by coroutines launched on GlobalScope; checks and updates go through
     * queueLock.
     */
    @Volatile private var isSendingEvents = false
    /**
     * Set while a session request is in flight; a second caller of getSessionToken returns at once
     * instead of waiting for it.
     */
    @Volatile private var isSessionCreating = false
    /**
     * Cleared by sendWebEngageEvent when a send fails, which ends the drain loop in
     * sendQueuedEvents; each new drain sets it back to true.
     */
    @Volatile internal var retry = true
    /**
     * Each element is a complete request body of the form {"events":[{...}]} holding one event.
     * New events go to the tail, and a failed event is put back at the head so order is kept.
     */
    internal var eventQueue: LinkedList<JsonObject> = LinkedList()
    /**
     * Lock for eventQueue and for the check-and-set of the flags above.
     */
    private val queueLock = Any()

    /**
     * Looked up on every call, so the application instance must already exist when any send or
     * session step runs.
     */
    private fun getDataManager() : DataManager = ValmeraApplication.getInstance().getDataManager()

    /**
     * These values, not the constant names, are what gets sent as event_name. Some values contain
     * spaces or capitals, and some *_CLICK constants hold card names without a click suffix; all
     * are sent exactly as written.
     */
    const val BATCH_LISTING_ADD_ICON_CLICK = "batch_listing_add_icon_click"
    const val BATCH_DETAILS_EDIT_ICON_CLICK = "batch_details_edit_icon_click"
    const val BATCH_DETAILS_EDIT_SAVED = "batch_details_edit_saved"
    const val BATCH_DETAILS_EDIT_TIMING_ICON_CLICK = "batch_details_edit_timing_icon_click"
    const val BATCH_DETAILS_TIMING_SAVED = "batch_details_timing_saved"
    const val BATCH_DETAILS_GO_LIVE_CLICK = "batch_details_go_live_click"
    const val BATCH_DETAILS_GO_LIVE_NOW = "batch_details_go_live_now"
    const val BATCH_LIVE_CLASS_END_CLICK = "batch_live_class_end_click"
    const val BATCH_ATTENDANCE_MARK_CLICK = "batch_attendance_mark_click"
    const val BATCH_ATTENDANCE_MARKED = "batch_attendance_marked"
    const val BATCH_TIMETABLE_ADD_CLASS_CLICK = "batch_timetable_add_class_click"
    const val BATCH_TIMETABLE_ADD_CLASS_DONE = "batch_timetable_add_class_done"
    const val BATCH_STUDY_MATERIAL_ADD_CLICK = "batch_study_material_add_click"
    const val BATCH_STUDY_MATERIAL_ADDED = "batch_study_material_added"
    const val BATCH_SETTINGS_ADD_FACULTY_CLICK = "batch_settings_add_faculty_click"
    const val BATCH_SETTINGS_ADD_FACULTY = "batch_settings_add_faculty"
    const val BATCH_VIDEO_ADD_NEW_CLICK = "batch_video_add_new_click"
    const val BATCH_VIDEO_ADDED = "batch_video_added"
    const val BATCH_DPP_UPLOAD_QUESTION_PAPER_CLICK = "batch_dpp_upload_question_paper_click"
    const val BATCH_DPP_AFTER_ATTEMPT_EDIT_CLICK = "batch_dpp_after_attempt_edit_click"
    const val BATCH_DPP_LEADERBOARD_CLICK = "batch_dpp_leaderboard_click"
    const val BATCH_DPP_ASSIGN_TEST = "batch_dpp_assign_test"
    const val BATCH_DPP_EDIT_CLICK = "batch_dpp_edit_click"
    const val BATCH_ONLINE_TEST_LEADERBOARD_CLICK = "batch_online_test_leaderboard_click"
    const val BATCH_ASSIGNMENT_ADD_CLICK = "batch_assignment_add_click"
    const val BATCH_DPP_SAVE_PAPER = "batch_dpp_save_paper"
    const val BATCH_DPP_EDIT_SAVE_PAPER = "batch_dpp_edit_save_paper"
    const val BATCH_ONLINE_TEST_CREATE = "batch_online_test_create"
    const val BATCH_ONLINE_TEST_ASSIGN = "batch_online_test_assign"
    const val BATCH_CLASS_TEST_CREATE = "batch_class_test_create"
    const val BATCH_CLASS_TEST_ASSIGN = "batch_class_test_assign"
    const val BATCH_OFFLINE_TEST_MARKS_UPLOAD = "batch_offline_test_marks_upload"
    const val BATCH_ASSIGNMENT_CREATED_CLICK = "batch_assignment_created_click"
    const val INTERNET_ISSUE = "internet_issue"
    const val SOMETHING_WENT_WRONG = "something_went_wrong"
    const val ASSIGNMENT_LATE_SUBMISSION_CLICK = "Assignment_late submission click"
    const val ASSIGNMENT_NOT_SUBMITTED_SMS = "Assignment_not Submitted SMS"
    const val ASSIGNMENT_EDIT_STATUS_CLICK = "Assignment_edit status click"
    const val ASSIGNMENT_EDIT_STATUS_DONE = "Assignment_edit status done"
    const val ANNOUNCEMENT_ADD_ATTACHMENT = "Announcement_add attachment click"
    const val BATCH_ANNOUNCEMENT_CREATE_ANNOUNCEMENT_CLICK = "batch_announcement_create_announcement_click"
    const val BATCH_ANNOUNCEMENT_SEND_CLICK = "batch_announcement_send_click"
    const val ASSIGNMENT_DELETED = "Assignment_deleted"
    const val ASSIGNMENT_DELETE_CLICK = "Assignment_delete click"
    const val ASSIGNMENT_CREATED_SMS_SENT_TO_STUDENTS = "Assignment_created sms sent to students"
    const val VIDEO_EXO_PLAYER_ERROR = "video_exo_player_error"
    const val SHARE_VIDEO_ACTION = "SHARE_VIDEO_ACTION"
    const val GROW_VIDEO_DELETE_CLICK = "grow_video_delete_click"
    const val GROW_VIDEO_EDIT_CLICK = "grow_video_edit_click"
    const val GROW_VIDEO_DOWNLOAD_CLICK = "grow_video_download_click"
    const val GROW_VIDEO_SHARE_CLICK = "grow_video_share_click"
    const val GROW_VIDEO_CREATE_CLICK = "grow_video_create_click"
    const val GROW_VIDEO_YOUR_VIDEOS_CLICK = "grow_video_your_videos_click"
    const val SHAREABILITY_SHARE_VIDEO_ICON_CLICK = "shareability_share_video_icon_click"
    const val SHAREABILITY_ACHIEVEMENT_APP_LAUNCH = "shareability_achievement_app_launch"
    const val SHAREABILITY_SHARE_VIA_OTHER_APPS_CLICK = "shareability_share_via_other_apps_click"
    const val SHAREABILITY_DOWNLOAD_IMAGE_CLICK =  "shareability_download_image_click"
    const val SHAREABILITY_SHARE_ON_WHATSAPP_CLICK = "shareability_share_on_whatsapp_click"
    const val SHAREABILITY_SHARE_ON_VIDEO_CLICK = "shareability_share_on_video_click"
    const val SHAREABILITY_SHARE_ON_WHATSAPP_VIDEO_CLICK = "shareability_share_on_whatsapp_video_click"
    const val SHAREABILITY_SHARE_VIA_OTHER_APP_VIDEO_CLICK = "shareability_share_via_other_app_video_click"
    const val SHAREABILITY_SHARE_ON_WHATSAPP_SCORE_CARD_CLICK = "shareability_share_on_whatsapp_score_card_click"
    const val GROW_POSTER_CLICK = "grow_poster_click"
    const val GROW_POSTER_DOWNLOAD_CLICK = "grow_poster_download_click"
    const val GROW_POSTER_EDIT_CLICK = "grow_poster_edit_click"
    const val GROW_POSTER_EDIT_SAVE_CLICK = "grow_poster_edit_save_click"
    const val GROW_POSTER_SHARE_CLICK = "grow_poster_share_click"
    const val GROW_POSTER_SHARE_MEDIUM_CLICK = "grow_poster_share_medium_click"
    const val ATTEMPT_TEST_CLICK = "attempt_test_click"
    const val TEXT_LIST_CARD_CLICK = "text_list_card"
    const val LIVE_SESSION_CARD_CLICK = "live_session_card"
    const val FEEDBACK_INPUT_CARD_CLICK = "feedback_input_card"
    const val FEEDBACK_OPTIONS_CARD_CLICK = "feedback_options_card"
    const val FEEDBACK_CONTENT_RATING_CARD_CLICK = "feedback_content_rating_card"
    const val FEEDBACK_STAR_CARD_CLICK = "feedback_star_card"
    const val COURSE_IMAGE_CAROUSEL_V2_CARD_CLICK = "course_image_carousel_v2_card"
    const val SHARE_CARD_CLICK = "share_card"
    const val FIXED_CARD_CLICK = "fixed_card"
    const val SHARE_NEW_CARD_CLICK = "share_new_card"
    const val EMPTY_RESOURCE_CARD_CLICK = "empty_resource_card"
    const val CONTENT_CAROUSEL_CARD_CLICK = "content_carousel_card"
    const val TAB_CARD_CLICK = "tab_card_click"
    const val STATS_TILES_CARD_CLICK = "stats_tiles_card"
    const val STATS_TILES_CARD_V2_CLICK = "stats_tiles_card_v2"
    const val STAGGERED_TEXT_CARD_CLICK = "staggered_text_card"
    const val IMAGE_CAROUSEL_TITLE_TAG_CARD_CLICK = "image_carousel_title_tag_card"
    const val COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_CARD_CLICK = "course_image_carousel_description_tag_card"
    const val ACTION_CAROUSEL_CARD_CLICK = "action_carousel_card"
    const val PAYMENT_CAROUSEL_CARD_CLICK = "payment_carousel_card"
    const val BANNER_CAROUSEL_CARD_CLICK = "banner_carousel_card"
    const val EZ_CREDIT_CARD_CLICK = "ez_credit_card"
    const val STATS_CARD_CLICK = "stats_card"
    const val MY_DOWNLOAD_FIXED_CARD_CLICK = "my_download_fixed_card"
    const val CARDS_GENERIC_SEE_ALL_CLICK = "cards_generic_see_all_click"
    const val CAROUSEL_CARDS_WITH_TEXT_1_CARD_CLICK = "carousel_cards_with_text_1_card"
    const val CAROUSEL_CARDS_WITH_TEXT_2_CARD_CLICK = "carousel_cards_with_text_2_card"
    const val CAROUSEL_CARDS_WITH_TEXT_3_CARD_CLICK = "carousel_cards_with_text_3_card"
    const val CAROUSEL_CARDS_WITH_TEXT_4_CARD_CLICK = "carousel_cards_with_text_4_card"
    const val CAROUSEL_PURCHASE_V2_CARD_CLICK = "carousel_purchase_v2_card"
    const val CAROUSEL_CATEGORIES_CARD_CLICK = "carousel_categories_card"
    const val FOCUS_CONTENT_CARD_CLICK = "focus_content_card"
    const val CAROUSEL_COUPON_CARD_CLICK = "carousel_coupon_card"
    const val CAROUSEL_EVENTS_CARD_CLICK = "carousel_events_card"
    const val CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT_CARD_CLICK = "carousel_cards_with_text_4_announcement_card"
    const val TRUECALLER_FAILURE = "truecaller_failure"
    const val TRUECALLER_SUCCESS = "truecaller_success"
    const val COIN_INFO_CLICKED = "Coins_Infromation Button Click"
    const val COIN_REDEEM_CLICKED = "Coins_Redeem Now Click"
    const val CONTENT_MARKET_CLICK = "content_market_click"
    const val CONTENT_MARKET_COURSE_IMPORTED_CLICK = "content_market_course_imported"
    const val CONTENT_MARKET_COURSE_PUBLISHED_CLICK = "content_market_course_published"
    const val CONTENT_MARKET_PARTICULAR_COURSE_CLICKED = "content_market_particular_course_clicked"
    const val APP_LAUNCHED = "app_launched"
    const val TALK_TO_TUTOR = "Talk to tutor"
    const val BANK_DETAILS_SAVE_CLICK = "bank_details_save_click"
    const val ONBOARDING_PROGRESS_CARD_CLICK = "onboarding_progress_card"
    const val HOME_RENEW_NOW_CLICK = "home_renew_now_click"
    const val CHAT_MESSAGE_SENT = "chat_message_sent"
    const val CHAT_PLUS_ICON_CLICK = "chat_plus_icon_click"
    const val CHAT_REPLY_CLICK = "chat_reply_click"
    const val CHAT_ICON_CLICK = "chat_icon_click"
    const val CHAT_BROADCAST_MESSAGE_SENT = "chat_broadcast_message_sent"
    const val CHAT_START_A_BROADCAST_CLICK = "chat_start_a_broadcast_click"
    const val CHAT_MULTI_BATCH_ANNOUNCEMENT_CLICK = "chat_multi_batch_announcement_click"
    const val CHAT_MULTI_BATCH_ANNOUNCEMENT_SEND = "chat_multi_batch_announcement_send"
    const val CREATE_NOTIFICATION_CLICK = "create_notification_click"
    const val SEND_NOTIFICATION_CLICK = "send_notification_click"
    const val COURSE_COUPON_LIST_VIEW = "course_coupons_list_view"
    const val IN_APP_NOTIFICATION_CLICK = "in_app_notification_click"
    const val IN_APP_NOTIFICATION_DISMISS = "in_app_notification_dismiss"
    const val IN_APP_NOTIFICATION_IMPRESSION = "in_app_notification_impression"
    const val NOTIFICATION_ICON_CLICK = "notification_icon_click"
    const val DPP_ASSIGNED = "DPP_assigned"
    const val LIVE_CLASS_ASSIGNED = "live_class_assigned"
    const val LIVE_CLASS_SHARE_CLICK = "live_class_share_click"
    const val LIVE_CLASS_EDIT_CLICK = "live_class_edit_click"
    const val LIVE_CLASS_DUPLICATE_CLICK = "live_class_duplicate_click"
    const val LIVE_CLASS_DELETE_CLICK = "live_class_delete_click"
    const val LIVE_CLASS_MORE_OPTIONS_CLICK = "live_class_more_options_click"
    const val LIVE_CLASS_VIEW_ALL_DETAILS = "live_class_view_all_details"
    const val LIVE_CLASS_PREVIEW_CAMERA = "live_class_preview_camera"
    const val LIVE_CLASS_PREVIEW_MIC = "live_class_preview_mic"
    const val LIVE_CLASS_MIC_CHANGE = "live_class_mic_change"
    const val LIVE_CLASS_CAMERA_CHANGE = "live_class_camera_change"
    const val LIVE_CLASS_SETTINGS_CLICK = "live_class_settings_click"
    const val LIVE_CLASS_NOTIFICATION_SOUND = "live_class_notification_sound"
    const val LIVE_CLASS_CHAT = "live_class_chat"
    const val LIVE_CLASS_HAND_RAISE = "live_class_hand_raise"
    const val LIVE_CLASS_PRIVATE_CHAT = "live_class_private_chat"
    const val LIVE_CLASS_DEMO_JOINED = "live_class_demo_joined"
    const val LIVE_CLASS_DEMO_MODEL_ACTIVITY = "live_class_demo_modal_activity"
    const val LIVE_CLASS_DEMO_FEATURE_CLICKED = "live_class_demo_feature_clicked"
    const val LIVE_CLASS_DEMO_PURCHASE_MODEL_OPEN = "live_class_demo_purchase_modal_open"
    const val BLOCK_LIVE_CLASS_USER_CLICK = "block_live_class_user_click"
    const val STORE_COURSE_SEARCH = "Courses Search"
    const val STATS_TILES_HORIZONTAL_CARD_CLICK = "stats_tiles_horizontal_card"
    const val ACTION_CAROUSEL_CARD_V2_CLICK = "exam_categories_card"
    const val LIVE_CLASS_DELETED = "live_class_deleted"
    const val BATCH_ADD_STUDENTS_STUDENT_INACTIVE_FROM_BATCH = "batch_add_students_student_inactive_from_batch"
    const val BATCH_ADD_STUDENTS_MANUALLY_DONE = "batch_add_students_manually_done"
    const val BATCH_ADD_STUDENTS_CONTACTS_DONE = "batch_add_students_contact_done"
    const val BATCH_ADD_STUDENTS_APP_DOWNLOADS_DONE = "batch_add_students_app_downloads_done"
    const val BATCH_ADD_STUDENTS_JOIN_REQUEST_ACCEPTED = "batch_add_students_join_request_accepted"
    const val BATCH_ADD_STUDENTS_JOIN_REQUEST_DECLINED = "batch_add_students_join_request_declined"
    const val BATCH_ADD_STUDENTS_STUDENT_ACTIVE_FROM_BATCH = "batch_add_students_student_active_from_batch"
    const val BATCH_ADD_STUDENTS_STUDENT_REMOVED_FROM_BATCH = "batch_add_students_student_removed_from_batch"
    const val BATCH_ADD_STUDENTS_JOIN_REQUEST_CLICK = "batch_add_students_join_requests_click"
    const val BATCH_ADD_STUDENTS_CLICK = "batch_add_students_click"
    const val BATCH_DETAILS_WHATSAPP_SHARE = "batch_details_whatsapp_share"
    const val BATCH_DETAILS_ADD_COURSE = "batch_details_add_course"
    const val BATCH_DETAILS_ADD_SUBJECT = "batch_details_add_subject"
    const val BATCH_DETAILS_ZOOM_GO_LIVE_CLICK = "batch_details_zoom_go_live_click"
    const val GUEST_CHECK_CONTENT_CLICK = "guest_check_content_click"
    const val GUEST_SIGNUP_CLICK = "guest_signup_click"
    const val GUEST_COURSE_BUY_NOW_CLICK = "guest_course_buy_now_click"
    const val GUEST_EXPLOREASGUEST_CLICK = "guest_exploreasguest_click"
    const val APP_DOWN = "app_down"
    const val INFO_1_CARD_CLICK = "info_1_card"
    const val INFO_2_CARD_CLICK = "info_2_card"
    const val INFO_3_CARD_CLICK = "info_3_card"
    const val INFO_4_CARD_CLICK = "info_4_card"
    const val COURSE_LISTING_FILTER_SORT_1_CARD_CLICK = "course_listing_filter_sort_1_card"
    const val LISTING_WITHOUT_FILTER_SORT_CARD_CLICK = "listing_without_filter_sort_card"
    const val LIVE_ERROR_EVENT = "live_error"
    const val BATCH_DPP_ADD_FILE = "batch_dpp_add_file"
    const val BATCH_DPP_EDIT_FILES_ADDED = "batch_dpp_edit_files_added"
    const val CONTINUE_CARD_CLICK = "continue_card"
    const val SIDEPANEL_PARTICULAR_TAB_CLICK = "sidepanel_particular_tab_click"
    const val CREATE_COUPON_CLICK = "create_coupon_click"
    const val COUPON_CREATED = "coupon_created"
    const val GROUP_STUDY_TOGGLED = "Settings_Group Study Toggle Click"
    const val SETTING_CONTENT_STORE_TOGGLED = "Settings_Content Store Toggle Click"
    const val PIN_CHAT_CLICK = "pin_chat_click"
    const val PIN_CHAT = "pin_chat"
    const val STORE_ICON_CLICK = "store_icon_click"
    const val COURSE_OVERVIEW_BACKPRESS = "course_overview_back_press"
    const val STORE_SCREEN_BACKPRESS = "store_screen_backpress"
    const val COURSE_OVERVIEW_FROM_LISTING = "course_overview_from_listing"
    const val COURSE_DROP_CARD_BUY_NOW_CLICK  = "course_drop_card_buy_now_click"
    const val COURSE_STICKY_CARD_BUY_NOW_CLICK = "course_sticky_card_buy_now_click"
    const val COURSE_PURCHASE_SUCCESSFUL = "Purchase successful"
    const val COURSE_PURCHASE_FAILED = "Purchase failed"
    const val COURSE_PAYMENT_SUCCESSFUL = "course_payment_successful"
    const val COURSE_PAYMENT_FAILED = "course_payment_failed"
    const val SIGNED_UP = "signed_up"
    const val BATCH_DETAILS_MARK_ATTENDANCE_CLICK = "batch_details_mark_attendance_click"
    const val OFFLINE_DOWNLOADS_INTERNET_ERROR_STATE = "offline_downloads_internet_error_state"
    const val BATCH_LISTING_BATCH_CREATED = "batch_listing_batch_created"
    const val OFFLINE_DOWNLOADS_CLICK = "offline_downloads_click"
    const val MAINTENANCE_MODE_ON = "maintenance_mode_on"
    const val COURSE_PAY_VIA_INSTALLMENTS = "course_pay_via_installments"
    const val COURSE_PAY_VIA_INSTALLMENTS_WITH_PENDING_AMOUNT = "course_pay_via_installments_with_pending_amount"

    const val COURSE_OVERVIEW_DROP_CARD = "course_overview_drop_card"
    const val COURSE_OVERVIEW_STICKY_CARD = "course_overview_sticky_card"
    const val MULTIPLE_VALIDITY_OPTION_ADDED = "multiple_validity_option_added"
    const val MULTIPLE_VALIDITY_EDIT_CLICK = "multiple_validity_edit_click"
    const val MULTIPLE_VALIDITY_SAVED = "multiple_validity_saved"
    const val MULTIPLE_VALIDITY_DELETED = "multiple_validity_deleted"

    const val COURSE_DELETED = "course_deleted"
    const val COURSE_PUBLISHED = "course_published"
    const val COURSE_GO_LIVE = "course_go_live"
    const val COURSE_EDIT_CLICK = "course_edit_click"
    const val COURSE_EDIT_DONE = "course_edit_done"
    const val COURSE_UNPUBLISHED = "course_unpublished"
    const val COURSE_MARKED_AS_FEATURED = "course_marked_as_featured"
    const val COURSE_UNMARKED_AS_FEATURED = "course_unmarked_as_featured"
    const val COURSE_BUY_CLICK = "Buy Course"
    const val COURSE_OVERVIEW = "course_overview"
    const val APP_STATE = "app_state"
    const val WEBVIEW_CARD_CLICK = "webview_card"
    const val WEBVIEW_V2_CARD_CLICK = "webview_v2_card"
    const val SIGN_UP_TO_SEE_MORE_CONTENT = "Click on Sign Up to see course contents"
    const val TIMETABLE_ADD_NEW_CLASS_CLICK = "Timetable_add new class click"
    const val TIMETABLE_EDIT_CLASS_CLICK = "Timetable_edit class click"
    const val TIMETABLE_EDIT_CLASS_SAVE_CLICK = "Timetable_edit class save click"
    const val TIMETABLE_REMOVE_CLASS_CLICK = "Timetable_remove class click"
    const val PROFILE_CHAT_CLICK = "profile_chat_click"
    const val PROFILE_CALL_CLICK = "profile_call_click"

    const val CONTENT_MARKET_SEARCH_COURSE = "content_market_search_course"

    const val APK_UPDATE = "apk_updated"
    const val PROFILE_IMAGE_DELETED = "Profile_Delete Picture Done"
    const val PROFILE_EDIT_PARENT_SAVE = "Profile_Parent Edit Save"
    const val PROFILE_PARENT_ADD_SAVE = "Profile_Parent Add Save"
    const val PROFILE_DOWNLOAD_RECEIPT = "Profile_Course Receipt"
    const val PROFILE_DELETE_CANCEL = "Profile_Delete Cancel"
    const val PRIVATE_CHAT_CLICK = "private_chat_click"
    const val LOGGED_IN = "logged_in"
    const val USER_SIGNOUT = "user_signout"
    const val APP_FRESH_INSTALL = "app_fresh_install"
    const val APP_INSTALLED = "app_installed"

    const val COURSE_BUY_NOW_CLICK = "course_buy_now_click"
    const val COURSE_SHARE_CLICK = "course_share_click"
    const val COURSE_LIKE_CLICK = "course_like_click"
    const val COURSE_COUPON_APPLIED = "course_coupon_applied"
    const val COURSE_COUPON_REMOVED = "course_coupon_removed"
    const val READ_MORE = "Read More Click"
    const val COURSE_RECOMMEND_CLICK = "course_recommend_click"
    const val GROW_TILES_CARD = "grow_tiles_card"
    const val COURSE_FREE_CONTENT_VIEW = "course_free_content_view"
    const val COURSE_ALL_COURSE_CONTENT_CLICK = "course_all_course_content_click"
    const val COURSE_SINGLE_PAYMENT_SHARE_CLICK = "course_single_payment_share_click"
    const val COURSE_CONTENT_TAB_CLICK = "course_content_tab_click"

    /**
     * Event names that triggerWebEngageEvent also forwards to Firebase Analytics; any other name
     * goes only to the queue.
     */
    private val gtmEvents: HashSet<String> = HashSet()

    /**
     * Filled once when the object is first used; nothing else in the object changes the set.
     */
    init {
        gtmEvents.addAll(listOf(
            SIGNED_UP,
            STORE_ICON_CLICK,
            COURSE_OVERVIEW,
            COURSE_CONTENT_TAB_CLICK,
            COURSE_LIKE_CLICK,
            COURSE_COUPON_APPLIED,
            COURSE_BUY_NOW_CLICK,
            COURSE_PAY_VIA_INSTALLMENTS,
            COURSE_PAY_VIA_INSTALLMENTS_WITH_PENDING_AMOUNT,
            COURSE_PAYMENT_FAILED,
            COURSE_PAYMENT_SUCCESSFUL,
            COURSE_SHARE_CLICK
        ))
    }

    /**
     * Builds the body of the session-token request from the user and organisation data held by
     * DataManager.
     */
    private fun getSessionJson() : JsonObject {
        val json = JsonObject()
        getDataManager().run {
            // Inside run, getSessionToken() resolves to the DataManager member, since the
            // innermost implicit receiver wins, so this adds the currently stored token, which may
            // be null or empty.
            json.addProperty("token", getSessionToken())
            json.addProperty("name", currentUserName)
            json.addProperty("org_code", CredentialProvider.orgCode)
            // toInt() throws if orgId is not numeric; the exception reaches the catch in
            // getSessionToken, so no session request is sent.
            json.addProperty("org_id", CredentialProvider.orgId.toInt())
            json.addProperty("phone", currentUserMobile)
            json.addProperty("email", currentUserEmail)
            json.addProperty("org_created_date", orgCreatedDate)
            // Epoch milliseconds at the moment the request body is built.
            json.addProperty("datetime", System.currentTimeMillis())
            json.addProperty("is_renewed", isRenewalPending.toSafeBoolean())
            json.addProperty("is_store", isStoreEnabled)
            json.addProperty("premium_expiry", tutorPremiumExpiry)
            // user_type and premium_status are added only when isValidInt accepts them; otherwise
            // the keys are left out entirely.
            if (currentUserType.isValidInt()) json.addProperty("user_type", currentUserType)
            if (tutorPremiumStatus.isValidInt()) json.addProperty("premium_status", tutorPremiumStatus)

            // Sent as a string, unlike org_id, which is sent as a number.
            if (currentUserId.isValidInt()) json.addProperty("source_user_id", currentUserId.toString())
            // The utm keys are written only when utmData exists; an individual null field is
            // written by Gson as a JSON null.
            utmData?.let {
                json.addProperty("utm_source", utmData?.utm_source)
                json.addProperty("utm_medium", utmData?.utm_medium)
                json.addProperty("utm_campaign", utmData?.utm_campaign)
            }
        }
        return json
    }

    /**
     * Requests a new session token, stores it and then drains the queue. It returns nothing;
     * callers learn the result only through the stored token.
     */
    private suspend fun getSessionToken() {
        synchronized(queueLock) {
            // Check and set happen under the lock together, so two coroutines cannot both start a
            // request.
            if (isSessionCreating) return
            isSessionCreating = true
        }
        try {
            // The session body is built inside the try, so a failure while building it is
            // swallowed like a network failure.
            val response = getDataManager().getSessionToken(getDataManager().getAccessToken(), getSessionJson())
            // On a non-success response the stored token is left unchanged and nothing is drained;
            // the next triggerWebEngageEvent tries again through pushEvents.
            if (response.isSuccessful) {
                val responseModel = response.body()
                val updatedToken = responseModel?.data?.token
                // The stored value can be null if the body lacks a token; the drain that follows
                // then puts the first event back and stops.
                getDataManager().setSessionToken(updatedToken)
                sendQueuedEvents()
            }
        } catch (ex: Exception) {
        } finally {
            // Reset in finally so an exception cannot leave session creation blocked for good.
            isSessionCreating = false
        }
    }

    /**
     * Entry point after every queued event. With no stored token it requests one, and that request
     * drains the queue on success; otherwise it drains directly.
     */
    private fun pushEvents() {
        // GlobalScope ties the send to no screen or lifecycle, so it continues after the caller is
        // gone.
        GlobalScope.launch {
            val sessionToken = getDataManager().getSessionToken()
            if (sessionToken.isNullOrEmpty()) {
                getSessionToken()
            } else {
                sendQueuedEvents()
            }
        }
    }

    /**
     * Sends queued events until the queue is empty or a send fails. A call made while a drain is
     * already running returns at once, and the running loop picks up the new event.
     */
    private suspend fun sendQueuedEvents() {
        synchronized(queueLock) {
            if (isSendingEvents || eventQueue.isEmpty()) return
            isSendingEvents = true
            // Reset under the lock so a false left by the previous drain's failure does not stop
            // this drain before its first send.
            retry = true
        }
        // Holds the result of the last send. A failed send clears retry and ends the loop, so
        // after the loop it is true only when the final send got a 401.
        var sessionExpired = false
        // The condition is re-read under the lock on every pass, so events added during the drain
        // go out in the same drain.
        while (synchronized(queueLock) { eventQueue.isNotEmpty() && retry }) {
            // poll returns null on an empty queue; the break covers that instead of sending null.
            val eventJson = synchronized(queueLock) { eventQueue.poll() } ?: break
            // An exception inside the send is caught there and returns false while retry stays
            // true, so that event, already polled, is not re-queued and the loop moves on.
            sessionExpired = sendWebEngageEvent(eventJson)
        }
        // Cleared before any renewal so the drain started after a new token is stored is not
        // rejected by the guard.
        isSendingEvents = false
        // The session is renewed only after this drain has ended, so the renewal can drain again.
        if (sessionExpired) getSessionToken()
    }

    /** @return true when the server answered 401, so the session must be renewed */
    private suspend fun sendWebEngageEvent(eventJson: JsonObject): Boolean {
        // This waits on the IO dispatcher until the send finishes, so the drain loop in
        // sendQueuedEvents sends one event at a time. A failure clears retry before the next poll.
        return withContext(Dispatchers.IO) {
            // Every path returns a Boolean; only an HTTP 401 produces true.
            try {
                val sessionToken = getDataManager().getSessionToken()
                // With no token the event goes back to the head and draining stops. This returns
                // false, so no renewal is started from here.
                if (sessionToken.isNullOrEmpty()) {
                    synchronized(queueLock) {
                        eventQueue.addFirst(eventJson)
                        retry = false
                    }
                    return@withContext false
                }
                // The token is read again for the request; it is the same stored value checked
                // just above.
                val response = getDataManager().sendWebEngageEvent(getDataManager().getSessionToken(), eventJson)
                if (!response.isSuccessful) {
                    // Put the event back and stop draining; an expired session is renewed first
                    synchronized(queueLock) {
                        eventQueue.addFirst(eventJson)
                        retry = false
                    }
                    // Example: a 500 response re-queues the event and returns false, so it waits
                    // for the next trigger; a 401 returns true and sendQueuedEvents then renews
                    // the session.
                    return@withContext response.code() == HttpURLConnection.HTTP_UNAUTHORIZED
                }
                // Success: the polled event is not re-queued, so it leaves the queue for good.
                false
            } catch (ex: Exception) {
                // Only the message is logged and false is returned.
                AppLogger.logError("Send WebEngage Error", ex.message)
                false
            }
        }
    }

    /**
     * Turns the map's key-value pairs into a Bundle through bundleOf, which throws for value types
     * a Bundle cannot hold; triggerGTMEvent catches that.
     */
    fun HashMap<String, Any>.toBundle(): Bundle {
        return bundleOf(*toList().toTypedArray())
    }

    /**
     * Sends APP_LAUNCHED. When a saved coupon belongs to the current user, its course and coupon
     * details are attached.
     */
    fun triggerAppLaunchEvent(
        pref: String?,
        id: Int,
        tutorId: Int,
        context: Context
    ) {
        try {
            val properties = HashMap<String, Any>()

            // -1 means no tutor id; the key is then omitted.
            if (tutorId != -1)
                properties["tutor_id"] = tutorId

            // pref is expected to be CourseMaxCouponModel JSON; malformed JSON makes Gson throw,
            // the catch below logs it, and no launch event is sent at all.
            if (pref.isNotEmpty()) {
                val coupon = Gson().fromJson(pref, CourseMaxCouponModel::class.java)
                // The coupon is used only when its userID equals id; for example, a coupon saved
                // with userID 7 adds nothing when id is 12.
                if (coupon.userID == id) {
                    properties["course_id"] = coupon.courseID
                    // The map holds only non-null values, so the nullable name and code fall back
                    // to an empty string.
                    properties["course_name"] = coupon.courseName ?: ""
                    properties["has_coupon"] = coupon.hasCoupon
                    properties["course_price"] = coupon.coursePrice
                    properties["final_amount"] = coupon.finalAmount
                    properties["max_discount"] = coupon.maxDiscount
                    properties["coupon_code"] = coupon.couponCode ?: ""
                }
            }

            triggerWebEngageEvent(APP_LAUNCHED, properties, context)
        } catch (e: Exception) {
            // Any failure here is logged as a warning and the launch event is skipped.
            ErrorLogger.logWarning(e)
        }
    }

    /**
     * Logs the event to Firebase Analytics with the properties as event parameters; failures are
     * only logged.
     */
    fun triggerGTMEvent(ctx: Context, eventName: String, properties: HashMap<String, Any>) {
        try {
            FirebaseAnalytics.getInstance(ctx).logEvent(eventName, properties.toBundle())
        } catch (e: Exception) {
            AppLogger.log("GTM Error", e.message.toString())
        }
    }

    /**
     * Central path for every event. It mutates the caller's map by adding base user data,
     * last_action and event_name, then queues the event and starts a send.
     */
    fun triggerWebEngageEvent(eventName: String, properties: HashMap<String, Any>, ctx: Context) {
        try {
            // putAll overwrites any caller key that has the same name as a base user data key.
            properties.putAll(UserBaseAnalyticsData.getBaseUserData(ctx))
            // The previous event name goes into this event, and this name is stored for the next
            // one. Example: after course_overview, a course_like_click event carries last_action
            // "course_overview".
            val lastEventName = ValmeraApplication.lastWEAnalyticsAction
            properties["last_action"] = lastEventName
            ValmeraApplication.lastWEAnalyticsAction = eventName

            // Firebase receives the properties before event_name is added, so its parameters never
            // contain that key.
            if (gtmEvents.contains(eventName)) {
                triggerGTMEvent(ctx, eventName, properties)
            }

            Log.d(TAG, "$eventName: $properties")
            // Added after the log line, so the debug output shows the name only as its prefix.
            properties["event_name"] = eventName

            // Builds the request body, for example
            // {"events":[{"event_name":"app_launched","tutor_id":5,...}]}, with exactly one event
            // per queue entry.
            val json = JsonObject()
            val event = JsonArray()

            event.add(Gson().toJsonTree(properties))
            json.add("events", event)

            println("ClickHouse Events: $json")

            // Events beyond 50 pending ones are dropped
            synchronized(queueLock) {
                // The cap counts request bodies: with 49 pending the event is added and the count
                // becomes 50; at 50 the event is silently dropped, though it was already logged
                // and possibly sent to Firebase.
                if (eventQueue.size < 50)
                    eventQueue.add(json)
            }

            // Called even when the event was dropped, so any earlier queued events still get a
            // send attempt.
            pushEvents()
        } catch (ex: Exception) {
            // Any failure in building or queueing is logged, and the event is lost.
            Log.e(TAG, "triggerWebEngage Exception ${ex.message}")
        }
    }

    /**
     * Adds card position, screen, title, cache key, CTA and deeplink details to the caller's map,
     * then sends the event under cardName. Only values that are present are written, so absent
     * fields become missing keys rather than nulls.
     */
    fun triggerWebEngageEventForCards(
        ctx: Context,
        h: Int,
        v: Int,
        cardName: String,
        data: CTAModel? = null,
        deeplink: DeeplinkModel?,
        screenName: String?,
        title: String?,
        cacheKey: String?,
        properties: HashMap<String, Any>,
    ) {
        // -1 marks an absent position for both h and v, so a card at index 0 is still reported.
        if (h != -1)
            properties["horizontal_position"] = h

        if (v != -1) {
            properties["vertical_position"] = v
        }

        if (title != null) {
            properties["title"] = title
        }

        if (screenName != null) {
            // Lower-cased so the same screen reported with different case becomes one value.
            properties["screen_name"] = screenName.lowercase()
        }

        if (cacheKey != null) {
            properties["cache_key"] = cacheKey
        }

        // CTA keys are added only when data is non-null, and each one only when its own field is
        // set.
        data?.let {
            if (data.text != null) {
                properties["cta_text"] = data.text!!
            }
            if (data.type != null) {
                properties["cta_type"] = data.type!!
            }
        }

        // Each deeplink field becomes its own key, and only when that field is non-null.
        deeplink?.let {
            if (deeplink.paramOne != null) {
                properties["deeplink_param_one"] = deeplink.paramOne!!
            }
            if (deeplink.paramTwo != null) {
                properties["deeplink_param_two"] = deeplink.paramTwo!!
            }
            if (deeplink.screen != null) {
                properties["deeplink_screen"] = deeplink.screen!!
            }
            if (deeplink.paramThree != null) {
                properties["deeplink_param_three"] = deeplink.paramThree!!
            }
            if (deeplink.paramFour != null) {
                properties["deeplink_param_four"] = deeplink.paramFour!!
            }
            if (deeplink.paramFive != null) {
                properties["deeplink_param_five"] = deeplink.paramFive!!
            }
            if (deeplink.paramTracking != null) {
                properties["deeplink_param_tracking"] = deeplink.paramTracking!!
            }
        }

        // The card name becomes the event name, and the map passes through the same enrichment,
        // Firebase check and queue cap as every other event.
        triggerWebEngageEvent(cardName, properties, ctx)
    }
}
