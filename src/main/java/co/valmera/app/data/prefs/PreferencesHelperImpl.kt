/*
 * Keeps the app's user session, profile, permission flags, counters and cached server responses in
 * two private Android SharedPreferences files, behind the typed getters and setters of
 * PreferencesHelper. userPrefs holds values tied to the signed-in user and is the only file that
 * deleteAllData empties; appPrefs holds device- and organisation-level values that survive that
 * call. Each accessor maps to fixed keys from the companion object, or to an id string built at
 * call time, and nearly all writers use apply, which changes the in-memory value at once and
 * writes to disk in the background. Structured values go through a lazily created Gson as JSON
 * text, and each reader decides whether empty or unparseable text becomes null, an empty
 * collection or an exception.
 */
package co.valmera.app.data.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import co.valmera.app.data.model.antmedia.StudentPollResultsModel
import co.valmera.app.data.model.dynamicStore.DynamicStoreTabsModel
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.AppConstants.LoggedInMode
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.GoogleApiKeys
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Built once by the injector from a Context and two file names. Both files are opened in
 * MODE_PRIVATE at construction, so the two names decide which stored data the instance sees, and
 * they must stay the same between releases for old values to remain readable.
 */
@Singleton
class PreferencesHelperImpl @Inject constructor(
    context: Context,
    prefUserFileName: String,
    prefAppFileName: String
) : PreferencesHelper {

    /**
     * Per-user file: tokens, profile fields, permission flags, caches, backup values and the
     * id-keyed counters. deleteAllData clears every entry in it.
     */
    private val userPrefs: SharedPreferences = context.getSharedPreferences(prefUserFileName, Context.MODE_PRIVATE)
    /**
     * File for values that outlive deleteAllData, such as the session token, language, country
     * code, org branding, date and time formats and several feature switches; no method here
     * clears it.
     */
    private val appPrefs: SharedPreferences = context.getSharedPreferences(prefAppFileName, Context.MODE_PRIVATE)

    /**
     * Created on the first JSON read or write and then reused, except by getCachedStoreCardsData,
     * which builds its own Gson on each call.
     */
    private val gson: Gson by lazy { Gson() }

    /**
     * Each constant's string is the key actually stored on disk, and several differ from their
     * constant names, so changing a string instead of the constant name makes existing installs
     * lose that value. A key must also keep one value type, because a SharedPreferences getter of
     * another type throws ClassCastException when it reads it.
     */
    companion object {

        /**
         * Stored in userPrefs, so after deleteAllData getAccessToken returns null.
         */
        const val PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN"

        /**
         * Also in userPrefs and cleared with the access token.
         */
        const val PREF_KEY_REFRESH_TOKEN = "PREF_KEY_REFRESH_TOKEN"
        /**
         * Read and written through appPrefs, unlike the token keys around it, so it is kept when
         * deleteAllData runs.
         */
        const val PREF_KEY_AMS_SESSION_ID = "PREF_KEY_AMS_SESSION_ID"
        /**
         * Stored as an Int; getCurrentUserId returns -1 when it is absent.
         */
        const val PREF_KEY_CURRENT_USER_ID = "PREF_KEY_CURRENT_USER_ID"
        const val PREF_KEY_CURRENT_USER_NAME = "PREF_KEY_CURRENT_USER_NAME"
        const val PREF_KEY_CURRENT_USER_MOBILE = "PREF_KEY_CURRENT_USER_MOBILE"
        const val PREF_KEY_CURRENT_USER_EMAIL = "PREF_KEY_CURRENT_USER_EMAIL"
        /**
         * Stored as an Int with -1 returned when absent, so -1 means no type has been saved yet.
         */
        const val PREF_KEY_CURRENT_USER_TYPE = "PREF_KEY_CURRENT_USER_TYPE"
        const val PREF_KEY_CURRENT_USER_IMG_URL = "PREF_KEY_CURRENT_USER_IMG_URL"

        /**
         * Stored as an Int; isRenewalPending returns -1 when nothing is stored, so the result is a
         * three-way value rather than a boolean.
         */
        const val PREF_KEY_CURRENT_USER_RENEWAL_STATUS = "PREF_KEY_CURRENT_USER_RENEWAL_STATUS"

        const val PREF_KEY_CURRENT_USER_BIO = "PREF_KEY_CURRENT_USER_BIO"

        const val PREF_KEY_CURRENT_USER_DOB = "PREF_KEY_CURRENT_USER_DOB"

        /**
         * Its getter defaults to an empty string, while most neighbouring string getters default
         * to null.
         */
        const val PREF_KEY_USER_CREATED_DATE = "PREF_KEY_USER_CREATED_DATE"

        const val PREF_KEY_CURRENT_TUTOR_ID = "PREF_KEY_CURRENT_TUTOR_ID"

        const val PREF_KEY_CURRENT_TUTOR_UPGRADE_TO_PRO =
            "PREF_KEY_CURRENT_TUTOR_UPGRADE_TO_PRO"

        /**
         * Int value; getTutorPremiumStatus returns -1 when unset.
         */
        const val PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS =
            "PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS"
        /**
         * Holds a Long; getTutorPremiumExpiry also copes with a String stored under this key.
         */
        const val PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY =
            "PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY"
        const val PREF_KEY_CURRENT_TUTOR_PREMIUM_TYPE =
            "PREF_KEY_CURRENT_TUTOR_PREMIUM_TYPE"

        /**
         * The last-used email and mobile getters return an empty string, not null, when unset.
         */
        const val PREF_KEY_LAST_USED_EMAIL_ADDRESS =
            "PREF_KEY_LAST_USED_EMAIL_ADDRESS"

        const val PREF_KEY_LAST_USED_MOBILE_NUMBER =
            "PREF_KEY_LAST_USED_MOBILE_NUMBER"

        /**
         * The four VIEW keys back the chat getters and setters and each Int getter returns -1 when
         * nothing is stored.
         */
        const val PREF_KEY_VIEW_USER_ID =
            "PREF_KEY_VIEW_USER_ID"

        const val PREF_KEY_VIEW_TUTOR_NAME =
            "PREF_KEY_VIEW_TUTOR_NAME"

        const val PREF_KEY_VIEW_IMAGE_URL =
            "PREF_KEY_VIEW_IMAGE_URL"

        const val PREF_KEY_VIEW_TUTOR_ID =
            "PREF_KEY_VIEW_TUTOR_ID"

        /**
         * Student, parent and viewing-student ids are Ints read with -1 as the unset value; the
         * parents and children entries are plain strings stored as given.
         */
        const val PREF_KEY_CURRENT_STUDENT_ID = "PREF_KEY_CURRENT_STUDENT_ID"
        const val PREF_KEY_CURRENT_STUDENT_PARENTS = "PREF_KEY_CURRENT_STUDENT_PARENTS"
        const val PREF_KEY_CURRENT_PARENT_ID = "PREF_KEY_CURRENT_PARENT_ID"
        const val PREF_KEY_CURRENT_PARENT_CHILDREN = "PREF_KEY_CURRENT_PARENT_CHILDREN"
        const val PREF_KEY_CURRENT_PARENT_VIEWING_STUDENT_ID =
            "PREF_KEY_CURRENT_PARENT_VIEWING_STUDENT_ID"

        /**
         * Int value read with -1 when unset, which callers must tell apart from a stored yes or
         * no.
         */
        const val PREF_KEY_IS_ACTIVE_SUBSCRIBER = "PREF_KEY_IS_ACTIVE_SUBSCRIBER"

        /**
         * User-level watermark flag in userPrefs, separate from PREF_KEY_WATERMARK_ENABLED in
         * appPrefs.
         */
        const val PREF_KEY_CURRENT_USER_WATERMARK_ACTIVE =
            "PREF_KEY_CURRENT_USER_WATERMARK_ACTIVE"

        /**
         * Holds the UTM model as Gson JSON; setUtmData writes it in the same edit as
         * PREF_KEY_UTM_STR.
         */
        const val PREF_KEY_UTM_DATA = "PREF_KEY_UTM_DATA"
        const val PREF_KEY_UTM_PARAMS_SENT_ON_SIGNUP =
            "PREF_KEY_UTM_PARAMS_SENT_ON_SIGNUP"

        const val PREF_KEY_UTM_DATA_SYNC = "PREF_KEY_UTM_DATA_SYNC"

        /**
         * Raw UTM string returned by getUtmRefer, with an empty string when absent.
         */
        const val PREF_KEY_UTM_STR = "PREF_KEY_UTM_STR"

        //GUEST
        const val PREF_KEY_GUEST_ID = "PREF_KEY_GUEST_ID"

        /**
         * Read with AppConstants.YesNo.NO.value as the default rather than -1.
         */
        const val PREF_KEY_NOTIFICATION_FLAG = "PREF_KEY_NOTIFICATION_FLAG"

        /**
         * The stored key string uses a shorter spelling than the constant name.
         */
        const val PREF_KEY_GUEST_NOTIFICATION = "PREF_KEY_GUEST_NOTIF_ENABLED"

        const val PREF_KEY_NEW_NOTI_COUNT = "PREF_KEY_NEW_NOTI_COUNT"

        /**
         * Stored under the shorter strings PREF_KEY_TOOLTIP_DATE and PREF_KEY_TOOLTIP_COUNT.
         */
        const val PREF_KEY_TOOLTIP_START_SHOWN_DATE = "PREF_KEY_TOOLTIP_DATE"

        const val PREF_KEY_TOOLTIP_START_SHOWN_COUNT = "PREF_KEY_TOOLTIP_COUNT"

        const val PREF_KEY_TO_SHOW_INFO_HINT = "PREF_KEY_TO_SHOW_INFO_HINT"

        const val PREF_KEY_SIGNED_UP_COUNT = "PREF_KEY_SIGNED_UP_COUNT"

        const val PREF_KEY_IS_USER_SIGNUP = "PREF_KEY_IS_USER_SIGNUP"

        // App
        const val PREF_KEY_DEFAULT_lANGUAGE = "PREF_KEY_DEFAULT_lANGUAGE"

        /**
         * Facebook id and client token live in userPrefs, so deleteAllData removes them.
         */
        const val PREF_KEY_CURRENT_FACEBOOK_APP_ID = "PREF_KEY_CURRENT_FACEBOOK_APP_ID"
        const val PREF_KEY_CURRENT_FACEBOOK_CLIENT_TOKEN =
            "PREF_KEY_CURRENT_FACEBOOK_CLIENT_TOKEN"

        const val PREF_KEY_CONTACT_US_DEEPLINK = "PREF_KEY_CONTACT_US_DEEPLINK"

        /**
         * Org name, colour and app icon are in appPrefs and read with an empty string as the
         * default.
         */
        const val PREF_KEY_ORG_NAME = "PREF_KEY_ORG_NAME"
        const val PREF_KEY_ORG_COLOR = "PREF_KEY_ORG_COLOR"
        const val PREF_KEY_APP_ICON = "PREF_KEY_APP_ICON"

        const val PREF_KEY_IMG_MARKETING = "PREF_KEY_IMG_MARKETING"

        /**
         * Holds coupon JSON text that this class stores and returns without parsing.
         */
        const val PREF_KEY_COURSE_MAX_COUPON = "PREF_KEY_COURSE_MAX_COUPON"

        const val PREF_KEY_APK_INSTALLED_APP_VERSION = "PREF_KEY_APK_INSTALLED_APP_VERSION"

        /**
         * The selected-state string and the key and name pair read by getDefaultState all live in
         * userPrefs and default to an empty string.
         */
        const val PREF_KEY_DEFAULT_SELECTED_STATE = "PREF_KEY_DEFAULT_SELECTED_STATE"
        const val PREF_KEY_STATE_KEY = "PREF_KEY_STATE_KEY"
        const val PREF_KEY_STATE_NAME = "PREF_KEY_STATE_NAME"

        /**
         * Date and time pattern strings in appPrefs with built-in defaults in their getters.
         */
        const val PREF_KEY_APP_DATE_FORMAT = "PREF_KEY_APP_DATE_FORMAT"
        const val PREF_KEY_APP_TIME_FORMAT = "PREF_KEY_APP_TIME_FORMAT"

        const val PREF_KEY_USER_SETTINGS_NOTIFICATIONS =
            "PREF_KEY_USER_SETTINGS_NOTIFICATIONS"
        const val PREF_KEY_USER_SETTINGS_NOTIFICATIONS_SOUND =
            "PREF_KEY_USER_SETTINGS_NOTIFICATIONS_SOUND"
        const val PREF_KEY_USER_SETTINGS_NOTIFICATIONS_VIBRATE =
            "PREF_KEY_USER_SETTINGS_NOTIFICATIONS_VIBRATE"
        const val PREF_KEY_USER_SETTINGS_CONTENT_STORE =
            "PREF_KEY_USER_SETTINGS_CONTENT_STORE"
        const val PREF_KEY_USER_SETTINGS_SMS = "PREF_KEY_USER_SETTINGS_SMS"
        const val PREF_KEY_USER_SETTINGS_EMAIL = "PREF_KEY_USER_SETTINGS_EMAIL"
        const val PREF_KEY_COUNTRY_CODE = "PREF_KEY_COUNTRY_CODE"

        const val PREF_KEY_IS_POSTFIX = "PREF_KEY_IS_POSTFIX"

        const val PREF_KEY_IS_GENERIC_SHARE = "PREF_KEY_IS_GENERIC_SHARE"
        const val PREF_KEY_PIP = "PREF_KEY_PIP"

        const val PREF_KEY_IS_BATCHES_ENABLED = "PREF_KEY_IS_BATCHES_ENABLED"
        const val PREF_KEY_IS_SUBSCRIBER_DATA = "PREF_KEY_IS_SUBSCRIBER_DATA"
        const val PREF_KEY_SUBSCRIBER_DATA = "PREF_KEY_SUBSCRIBER_DATA"
        const val PREF_KEY_IS_UPDATE_SUBSCRIBER_LOADING = "PREF_KEY_IS_UPDATE_SUBSCRIBER_LOADING"
        /**
         * Stored under the bare string ATTESTATION_DATA.
         */
        const val PREF_KEY_ATTESTATION_DATA = "ATTESTATION_DATA"
        /**
         * Holds the Int type of a LoggedInMode, not the enum itself.
         */
        const val PREF_KEY_USER_LOGGED_IN_MODE = "PREF_KEY_USER_LOGGED_IN_MODE"
        const val PREF_KEY_FIREBASE_ENABLED = "PREF_KEY_FIREBASE_ENABLED"

        const val PREF_KEY_IS_CARETAKER: String = "PREF_KEY_IS_CARETAKER"
        const val PREF_KEY_CMS_PACKAGES_LIST = "cmsPackages"
        const val PREF_KEY_BLOCKED_PACKAGES = "blocked_packages"
        const val PREF_KEY_PACKAGES_LIST = "packages"
        const val PREF_KEY_WEB_STORE_URL = "PREF_KEY_WEB_STORE_URL"
        const val PREF_KEY_LATEST_APK_VERSION = "PREF_KEY_LATEST_APK_VERSION"
        const val PREF_KEY_APP_USAGE_START_DATE = "PREF_KEY_APP_USAGE_START_DATE"
        const val PREF_KEY_FCM_DEVICE_ID = "PREF_KEY_FCM_DEVICE_ID"
        const val PREF_LAST_SELECTED_QUALITY = "PREF_LAST_SELECTED_QUALITY"
        /**
         * Backup name, email and number sit in userPrefs, so deleteAllData clears them along with
         * the values they copy.
         */
        const val PREF_KEY_BACKUP_CURRENT_USER_NAME = "PREF_KEY_BACKUP_CURRENT_USER_NAME"
        const val PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_EMAIL =
            "PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_EMAIL"
        const val PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_NUMBER =
            "PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_NUMBER"
        /**
         * Float value read with -1F when unset.
         */
        const val PREF_KEY_TUTOR_TAX_AMOUNT = "PREF_KEY_TUTOR_TAX_AMOUNT"

        const val PREF_VISITED_LIVE_CLASS_CHATS = "PREF_VISITED_LIVE_CLASS_CHATS"

        const val PREF_KEY_INTERNATIONAL_FORMAT = "PREF_KEY_INTERNATIONAL_FORMAT"

        const val PREF_KEY_SELECTED_COUNTRY = "PREF_KEY_SELECTED_COUNTRY"

        const val PREF_KEY_YOUTUBE_HTML_SCRIPT = "PREF_KEY_YOUTUBE_HTML_SCRIPT"

        const val PREF_KEY_CURRENCY_SYMBOL = "PREF_KEY_CURRENCY_SYMBOL"

        const val PREF_KEY_INIT_GLOBAL_SOCKET = "PREF_KEY_INIT_GLOBAL_SOCKET"

        const val PREF_KEY_HAND_RAISE = "PREF_KEY_HAND_RAISE"
        const val PREF_KEY_HAND_RAISE_NOTIFICATION = "PREF_KEY_HAND_RAISE_NOTIFICATION"
        const val PREF_KEY_WEB_SOCKET_ENABLE = "PREF_KEY_WEB_SOCKET_ENABLE"
        const val PREF_KEY_CAN_ASSIGN_LIVE_CLASS = "PREF_KEY_CAN_ASSIGN_LIVE_CLASS"

        const val PREF_KEY_NEW_LIVE_SERVICE_ENABLED = "PREF_KEY_NEW_LIVE_SERVICE_ENABLED"

        const val PREF_KEY_CARETAKER_CHAT_PERMISSION = "PREF_KEY_CARETAKER_CHAT_PERMISSION"
        const val PREF_KEY_TOKEN_EXPIRY_TIME = "PREF_KEY_TOKEN_EXPIRY_TIME"

        const val PREF_KEY_IS_GROUP_STUDY_ENABLED = "PREF_KEY_IS_GROUP_STUDY_ENABLED"
        const val PREF_KEY_IS_NEW_LOADER = "PREF_KEY_IS_NEW_LOADER"
        const val PREF_KEY_IS_ALLOW_EXCEEDING_CAPABILITIES_EXO =
            "PREF_KEY_IS_ALLOW_EXCEEDING_CAPABILITIES_EXO"
        /**
         * String in appPrefs with an empty-string default.
         */
        const val PREF_KEY_SCREEN_DENSITY = "PREF_KEY_SCREEN_DENSITY"

        const val PREF_KEY_IS_APP_REVIEWER = "PREF_KEY_IS_APP_REVIEWER"

        /**
         * The session token key is used through appPrefs and so survives deleteAllData, unlike the
         * access and refresh tokens.
         */
        const val PREF_KEY_HAS_SESSION_TOKEN = "PREF_KEY_HAS_SESSION_TOKEN"

        const val PREF_KEY_SESSION_TOKEN = "PREF_KEY_SESSION_TOKEN"

        const val PREF_KEY_REMOVED_GUEST_TOKEN = "PREF_KEY_REMOVED_GUEST_TOKEN"

        const val PREF_KEY_SEND_SMS_ENABLED_STATUS = "PREF_KEY_SEND_SMS_ENABLED_STATUS"

        const val PREF_KEY_APK_URL = "PREF_KEY_APK_URL"

        const val PREF_KEY_IS_APK_AUTO_UPDATE_ENABLED = "PREF_KEY_IS_APK_AUTO_UPDATE_ENABLED"

        /**
         * Holds a string map in appPrefs that this class stores without parsing.
         */
        const val PREF_KEY_YOUR_SCHEDULE_DOT_HASH_MAP = "PREF_KEY_YOUR_SCHEDULE_DOT_HASH_MAP"


        const val PREF_KEY_IS_WEB_STORE_ENABLED = "PREF_KEY_IS_WEB_STORE_ENABLED"
        const val PREF_KEY_WATERMARK_ENABLED = "PREF_KEY_WATERMARK_ENABLED"

        const val PREF_KEY_IS_NEW_STORE_UI = "PREF_KEY_IS_NEW_STORE_UI"

        /**
         * The stored key string is CACHED_ORG_DETAILS; the cached org, home and store entries all
         * hold Gson JSON in userPrefs.
         */
        const val PREF_CACHED_ORG_SETTINGS = "CACHED_ORG_DETAILS"
        const val PREF_CACHED_HOME_CARDS = "PREF_CACHED_HOME_CARDS"
        const val PREF_CACHED_STORE_CARDS = "PREF_CACHED_STORE_CARDS"

        const val PREF_KEY_IS_SUB_ADMIN = "PREF_KEY_IS_SUB_ADMIN"
        const val PREF_KEY_IS_DIY = "PREF_KEY_IS_DIY"
        const val PREF_KEY_IS_BATCH_FULL_PERMISSION = "PREF_KEY_IS_BATCH_FULL_PERMISSION"
        const val PREF_KEY_IS_COURSE_FULL_PERMISSION = "PREF_KEY_IS_COURSE_FULL_PERMISSION"
        const val PREF_KEY_IS_FREE_STUDY_MATERIAL_PERMISSION =
            "PREF_KEY_IS_FREE_STUDY_MATERIAL_PERMISSION"
        const val PREF_KEY_IS_ENQUIRY_ENABLED = "PREF_KEY_IS_ENQUIRY_ENABLED"

        /**
         * Int in appPrefs, so it keeps the previous user id across deleteAllData.
         */
        const val PREF_KEY_OFFLINE_DOWNLOAD_PREV_USER_ID =
            "PREF_KEY_OFFLINE_DOWNLOAD_PREV_USER_ID"
        /**
         * JSON object whose Long keys Gson writes as JSON strings.
         */
        const val PREF_KEY_ROADBLOCK_DATA_MAP =
            "PREF_KEY_ROADBLOCK_DATA_MAP"
        const val PREF_KEY_RESTRICT_SCREEN_CAST =
            "PREF_KEY_RESTRICT_SCREEN_CAST"

        const val PREF_KEY_FREE_STUDY_MATERIAL_COUNT = "PREF_KEY_FREE_STUDY_MATERIAL_COUNT"

        /**
         * Holds a Long read by getOfflineCheckMaxHours, with a default computed there.
         */
        const val PREF_KEY_OFFLINE_DELETION_DAYS = "PREF_KEY_OFFLINE_DELETION_DAYS"
        const val PREF_KEY_OFFLINE_DELETION_ON_LOGOUT = "PREF_KEY_OFFLINE_DELETION_ON_LOGOUT"
        const val PREF_KEY_OFFLINE_DELETION_START_TIME = "PREF_KEY_OFFLINE_DELETION_START_TIME"

        const val PREF_KEY_PURCHASE_CANCELED_COURSE_ID = "PREF_KEY_PURCHASE_CANCELED_COURSE_ID"

        const val PREF_KEY_VOICE_NOTE_FLAG = "PREF_KEY_VOICE_NOTE_FLAG"

        const val PREF_KEY_IS_SUB_ADMIN_SETTINGS_ENABLED = "PREF_KEY_IS_SUB_ADMIN_SETTINGS_ENABLED"
        const val PREF_KEY_IS_DIY_SUB_ADMIN_PREMIUM_STATUS = "PREF_KEY_IS_DIY_SUB_ADMIN_PREMIUM_STATUS"
        const val PREF_KEY_IS_DIY_SUB_ADMIN= "PREF_KEY_IS_DIY_SUB_ADMIN"
        const val PREF_KEY_MM_NEW_LIVE_ARCHITECTURE= "PREF_KEY_MM_NEW_LIVE_ARCHITECTURE"
        const val PREF_KEY_GOOGLE_API= "PREF_KEY_GOOGLE_API"
        const val PREF_KEY_USER_PERMISSION_ACCEPTED= "PREF_KEY_USER_PERMISSION_ACCEPTED"
        const val PREF_KEY_IS_STORE_ENABLED= "PREF_KEY_IS_STORE_ENABLED"
        const val PREF_KEY_APP_PERMISSIONS_STATUS = "PREF_KEY_APP_PERMISSIONS_STATUS"
        const val PREF_KEY_IS_COURSE_MULTIPLE_VALIDITY_ENABLED = "PREF_KEY_IS_COURSE_MULTIPLE_VALIDITY_ENABLED"
        const val PREF_KEY_CONTACTS_UPLOAD_DONE = "PREF_KEY_CONTACTS_UPLOAD_DONE"
        /**
         * The stored string begins with PREF_KEY_GUEST_ rather than matching the constant name.
         */
        const val PREF_KEY_TOTAL_ORG_STUDENTS = "PREF_KEY_GUEST_TOTAL_ORG_STUDENTS"
        const val PREF_KEY_HELP_VIDEOS =
            "PREF_KEY_HELP_VIDEOS"
        const val PREF_KEY_SHOULD_SHOW_UPDATE_UI_HOME =
            "PREF_KEY_SHOULD_SHOW_UPDATE_UI_HOME"

        const val PREF_KEY_HELPLINE_CONTACT_SAVED =
            "PREF_KEY_HELPLINE_CONTACT_SAVED"

        /**
         * Holds a JSON array of strings for the shown-dialogs set.
         */
        const val PREF_KEY_ALREADY_SHOWN_DIALOGS_LIST = "PREF_KEY_ALREADY_SHOWN_DIALOGS_LIST"

        /**
         * Holds a Long; the getter returns 0 when unset.
         */
        const val PREF_KEY_ORG_CREATED_DATE_V2 = "PREF_KEY_ORG_CREATED_DATE_V2"

        const val PREF_KEY_ORG_DRAWER_DATA_V2 = "PREF_KEY_ORG_DRAWER_DATA_V2"

        const val PREF_KEY_SELECTED_LANGUAGE = "PREF_KEY_SELECTED_LANGUAGE"

        /**
         * Holds the last poll results as Gson JSON.
         */
        const val PREF_KEY_STUDENT_POLL_RESULTS= "PREF_KEY_STUDENT_POLL_RESULTS"

        /**
         * Holds a Long read with 0 as the default.
         */
        const val PREF_KEY_FLEXIBLE_UPDATE_DISMISS_LAST_TIMING = "PREF_KEY_FLEXIBLE_UPDATE_DISMISS_LAST_TIMING"

        const val PREF_KEY_IS_FLEXIBLE_UPDATE_POPUP_ENABLED = "PREF_KEY_IS_FLEXIBLE_UPDATE_POPUP_ENABLED"

        const val PREF_KEY_IS_FORCE_UPDATE_APK_ENABLED = "PREF_KEY_IS_FORCE_UPDATE_APK_ENABLED"

        const val PREF_KEY_IS_DIY_ORG = "PREF_KEY_IS_DIY_ORG"
    }

    /**
     * Three separate edits, each applied on its own; each apply updates memory at once, so a read
     * right after the call sees all three. A null argument removes its key, since putString with
     * null acts as remove. The keys live in userPrefs, so deleteAllData also clears them.
     */
    override fun backupCriticalData(name: String?, lastUsedEmail: String?, lastUsedNumber: String?) {
        userPrefs.edit().putString(PREF_KEY_BACKUP_CURRENT_USER_NAME, name).apply()
        userPrefs.edit().putString(PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_EMAIL, lastUsedEmail).apply()
        userPrefs.edit().putString(PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_NUMBER, lastUsedNumber).apply()
    }

    /**
     * Clears only userPrefs: tokens, profile, counters, caches and backup values go, while
     * appPrefs values such as the session token, language and org branding remain. Afterwards Int
     * getters fall back to their defaults, for example getCurrentUserId returns -1 and
     * getNewNotificationCount returns 0.
     */
    override fun deleteAllData() {
        userPrefs.edit().clear().apply()
    }

    override fun getAccessToken(): String? = userPrefs.getString(PREF_KEY_ACCESS_TOKEN, null)

    override fun getRefreshToken(): String? = userPrefs.getString(PREF_KEY_REFRESH_TOKEN, null)
    /**
     * Reads appPrefs, so the value outlives deleteAllData.
     */
    override fun getSAMSSessionID(): String? = appPrefs.getString(PREF_KEY_AMS_SESSION_ID, null)

    /**
     * Returns -1 when no id is stored, such as before login or after deleteAllData.
     */
    override fun getCurrentUserId(): Int = userPrefs.getInt(PREF_KEY_CURRENT_USER_ID, -1)

    override fun getCurrentUserName(): String? = userPrefs.getString(PREF_KEY_CURRENT_USER_NAME, null)

    override fun getCurrentUserMobile(): String? = userPrefs.getString(PREF_KEY_CURRENT_USER_MOBILE, null)

    override fun getCurrentUserEmail(): String? = userPrefs.getString(PREF_KEY_CURRENT_USER_EMAIL, null)

    override fun getCurrentUserType(): Int = userPrefs.getInt(PREF_KEY_CURRENT_USER_TYPE, -1)

    override fun getCurrentUserProfilePicUrl(): String? = userPrefs.getString(PREF_KEY_CURRENT_USER_IMG_URL, null)

    override fun getCurrentUserBio(): String? = userPrefs.getString(PREF_KEY_CURRENT_USER_BIO, null)

    override fun getCurrentUserDob(): String? = userPrefs.getString(PREF_KEY_CURRENT_USER_DOB, null)

    /**
     * An empty string comes back when nothing is stored, so callers testing only for null will not
     * see the unset case.
     */
    override fun getUserCreatedDate(): String? = userPrefs.getString(PREF_KEY_USER_CREATED_DATE, "")

    override fun getTutorId(): Int = userPrefs.getInt(PREF_KEY_CURRENT_TUTOR_ID, -1)

    override fun getTutorUpgradeToPro(): String? = userPrefs.getString(PREF_KEY_CURRENT_TUTOR_UPGRADE_TO_PRO, null)

    /**
     * Empty string when unset, as in the mobile-number getter below.
     */
    override fun getUserLastUsedEmail(): String? = userPrefs.getString(PREF_KEY_LAST_USED_EMAIL_ADDRESS, "")

    override fun getUserLastUsedMobileNumber(): String? = userPrefs.getString(PREF_KEY_LAST_USED_MOBILE_NUMBER, "")

    override fun getChatUserId(): Int = userPrefs.getInt(PREF_KEY_VIEW_USER_ID, -1)

    override fun getChatTutorName(): String? = userPrefs.getString(PREF_KEY_VIEW_TUTOR_NAME, null)

    override fun getChatImageUrl(): String? = userPrefs.getString(PREF_KEY_VIEW_IMAGE_URL, null)

    override fun getChatTutorId(): Int =  userPrefs.getInt(PREF_KEY_VIEW_TUTOR_ID, -1)

    /**
     * Returns the stored Int as is, or -1 when unset, despite the boolean-style name.
     */
    override fun isRenewalPending(): Int = userPrefs.getInt(PREF_KEY_CURRENT_USER_RENEWAL_STATUS, -1)

    override fun getTutorPremiumStatus(): Int = userPrefs.getInt(PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS, -1)

    override fun getTutorPremiumType(): String? = userPrefs.getString(PREF_KEY_CURRENT_TUTOR_PREMIUM_TYPE, "")

    /**
     * Defaults to AppConstants.YesNo.NO.value rather than -1, so an unset key reads as a stored
     * no.
     */
    override fun isStoreEnabled(): Int = userPrefs.getInt(PREF_KEY_IS_STORE_ENABLED, AppConstants.YesNo.NO.value)

    override fun setStoreEnabled(value: Int) {
        userPrefs.edit().putInt(PREF_KEY_IS_STORE_ENABLED, value).apply()
    }

    override fun getStudentParents(): String? = userPrefs.getString(PREF_KEY_CURRENT_STUDENT_PARENTS, null)

    override fun getParentId(): Int = userPrefs.getInt(PREF_KEY_CURRENT_PARENT_ID, -1)

    override fun getStudentId(): Int = userPrefs.getInt(PREF_KEY_CURRENT_STUDENT_ID, -1)

  override fun getParentChildren(): String? = userPrefs.getString(PREF_KEY_CURRENT_PARENT_CHILDREN, null)

    /**
     * Returns -1 until a viewing student id is saved.
     */
    override fun getParentCurrentViewingStudentId(): Int =  userPrefs.getInt(PREF_KEY_CURRENT_PARENT_VIEWING_STUDENT_ID, -1)

    /**
     * Two separate edits: the first removes whatever is stored under the key, of any type, and the
     * second writes the Long. A null expiry makes the !! throw after the removal has been applied,
     * so the key stays absent.
     */
    override fun setTutorPremiumExpiry(expiry: Long?) {
        userPrefs.edit().remove(PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY).apply()
        userPrefs.edit().apply { putLong(PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY, expiry!!).apply() }
    }

    /**
     * Looks up the stored object through all before calling getLong, which would throw
     * ClassCastException on a String. In that case the key is removed and 0L returned, the same as
     * when nothing is stored, so the nullable result is never null.
     */
    override fun getTutorPremiumExpiry(): Long? {
        // An older version stored this value as a String; drop it so getLong does not fail
        return if (userPrefs.all[PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY] is String) {
            userPrefs.edit().remove(PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY).apply();
            0L
        } else {
            userPrefs.getLong(PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY, 0L)
        }
    }

    override fun getFcmDeviceId(): String? = userPrefs.getString(PREF_KEY_FCM_DEVICE_ID, null)

    /**
     * Falls back to "en" when unset; this key is separate from PREF_KEY_SELECTED_LANGUAGE, which
     * getSelectedLanguage reads.
     */
    override fun getDefaultLanguage(): String? = appPrefs.getString(PREF_KEY_DEFAULT_lANGUAGE, "en")

    /**
     * Stored in userPrefs and therefore null after deleteAllData.
     */
    override fun getCurrentFacebookId(): String? = userPrefs.getString(PREF_KEY_CURRENT_FACEBOOK_APP_ID, null)

    override fun getCurrentFacebookClientToken(): String? =
            userPrefs.getString(PREF_KEY_CURRENT_FACEBOOK_CLIENT_TOKEN, null)

    override fun getContactUsDeeplink(): String? = appPrefs.getString(PREF_KEY_CONTACT_US_DEEPLINK, null)

    /**
     * Uses commit, so the value is on disk before the method returns and the calling thread waits
     * for the write; the annotation only silences lint's advice to use apply.
     */
    @SuppressLint("ApplySharedPref")
    override fun setContactUsDeeplink(deeplink: String?) {
        appPrefs.edit().putString(PREF_KEY_CONTACT_US_DEEPLINK, deeplink).commit()
    }

    /**
     * Org name, colour, icon and marketing image getters all return an empty string when unset.
     */
    override fun getOrgName(): String? = appPrefs.getString(PREF_KEY_ORG_NAME, "")

    override fun getOrgColor(): String? = appPrefs.getString(PREF_KEY_ORG_COLOR, "")

    override fun getAppIconUrl(): String? = appPrefs.getString(PREF_KEY_APP_ICON, "")

    override fun getImgMarketing(): String? =  appPrefs.getString(PREF_KEY_IMG_MARKETING, "")

    /**
     * Returns the JSON text exactly as stored, or null when absent; parsing is left to the caller.
     */
    override fun getMaxCouponModelJson(): String? = appPrefs.getString(PREF_KEY_COURSE_MAX_COUPON, null)

    override fun setMaxCouponModelJson(maxCouponJson: String?) {
        appPrefs.edit().putString(PREF_KEY_COURSE_MAX_COUPON, maxCouponJson).apply()
    }
    /**
     * Three-way Int: the stored value, or -1 when unset.
     */
    override fun isActiveSubscriber(): Int = userPrefs.getInt(PREF_KEY_IS_ACTIVE_SUBSCRIBER, -1)

    override fun setActiveSubscriber(value: Int) {
        userPrefs.edit().putInt(PREF_KEY_IS_ACTIVE_SUBSCRIBER, value).apply()
    }

    /**
     * Kept in appPrefs and null until first written.
     */
    override fun getApkInstalledAppVersion(): String? = appPrefs.getString(PREF_KEY_APK_INSTALLED_APP_VERSION, null)

    override fun getDefaultSelectedState(): String? = userPrefs.getString(PREF_KEY_DEFAULT_SELECTED_STATE, "")

    /**
     * Builds a new States object on each call from two separate keys. Both reads pass "" as the
     * default, and a key written with null is removed rather than stored, so the !! assertions
     * receive a string and an unset pair yields empty key and name.
     */
    override fun getDefaultState(): GetOverviewModel.States {
        val stateModel = GetOverviewModel.States()
        stateModel.key = userPrefs.getString(PREF_KEY_STATE_KEY, "")!!
        stateModel.name = userPrefs.getString(PREF_KEY_STATE_NAME, "")!!
        return stateModel
    }

    /**
     * Returns -1 when nothing is stored.
     */
    override fun isWatermarkActive(): Int = userPrefs.getInt(PREF_KEY_CURRENT_USER_WATERMARK_ACTIVE, -1)

    override fun setWatermarkActive(value: Int) {
        userPrefs.edit().putInt(PREF_KEY_CURRENT_USER_WATERMARK_ACTIVE, value).apply()
    }

    /**
     * Defaults to "IN" when no country code has been saved; the inferred return type is a nullable
     * String.
     */
    override fun getCountryCode() = appPrefs.getString(PREF_KEY_COUNTRY_CODE, "IN")

    override fun setCountryCode(countryCode: String?) {
        appPrefs.edit().putString(PREF_KEY_COUNTRY_CODE, countryCode).apply()
    }


    /**
     * Passing null removes the token.
     */
    override fun setAccessToken(accessToken: String?){
        userPrefs.edit().putString(PREF_KEY_ACCESS_TOKEN, accessToken).apply()
    }

    override fun setCurrentUserId(currentUserId: Int) {
        userPrefs.edit().putInt(PREF_KEY_CURRENT_USER_ID, currentUserId).apply()
    }

    override fun setCurrentUserName(currentUserName: String?) {
        userPrefs.edit().putString(PREF_KEY_CURRENT_USER_NAME, currentUserName).apply()
    }

    override fun setCurrentUserMobile(currentUserPhoneNumber: String?) {
        userPrefs.edit().putString(PREF_KEY_CURRENT_USER_MOBILE, currentUserPhoneNumber).apply()
    }

    override fun setCurrentUserEmail(currentUserEmail: String?) {
        userPrefs.edit().putString(PREF_KEY_CURRENT_USER_EMAIL, currentUserEmail).apply()
    }

    /**
     * Stores the Int type that getCurrentUserType returns, with -1 meaning unset.
     */
    override fun setCurrentUserType(currentUserType: Int) {
        userPrefs.edit().putInt(PREF_KEY_CURRENT_USER_TYPE, currentUserType).apply()
    }

    override fun setCurrentUserProfilePicUrl(profilePicUrl: String?) {
        userPrefs.edit().putString(PREF_KEY_CURRENT_USER_IMG_URL, profilePicUrl).apply()
    }

    /**
     * Stores an Int; the matching getter returns -1 when this was never called.
     */
    override fun setRenewalPending(isRenewalPending: Int){
        userPrefs.edit().putInt(PREF_KEY_CURRENT_USER_RENEWAL_STATUS, isRenewalPending).apply()
    }

    override fun setCurrentUserBio(bio: String?) {
        userPrefs.edit().putString(PREF_KEY_CURRENT_USER_BIO, bio).apply()
    }

    override fun setCurrentUserDob(dob: String?) {
        userPrefs.edit().putString(PREF_KEY_CURRENT_USER_DOB, dob).apply()
    }

    override fun setUserCreatedDate(date: String?) {
        userPrefs.edit().putString(PREF_KEY_USER_CREATED_DATE, date).apply()
    }

    override fun setTutorId(tutorId: Int) {
        userPrefs.edit().putInt(PREF_KEY_CURRENT_TUTOR_ID, tutorId).apply()
    }

    override fun setTutorUpgradeToPro(isUpgradeToPro: String?) {
        userPrefs.edit().putString(PREF_KEY_CURRENT_TUTOR_UPGRADE_TO_PRO, isUpgradeToPro).apply()
    }

    override fun setTutorPremiumType(premiumType: String?) {
        userPrefs.edit().putString(PREF_KEY_CURRENT_TUTOR_PREMIUM_TYPE, premiumType).apply()
    }

    /**
     * A null email removes the key, after which the getter returns an empty string.
     */
    override fun setUserLastUsedEmail(email: String?) {
        userPrefs.edit().putString(PREF_KEY_LAST_USED_EMAIL_ADDRESS, email).apply()
    }

    override fun setUserLastUsedMobileNumber(mobile: String?) {
        userPrefs.edit().putString(PREF_KEY_LAST_USED_MOBILE_NUMBER, mobile).apply()
    }

    /**
     * Chat view ids are read back with -1 as the unset value.
     */
    override fun setChatUserId(userId: Int) {
        userPrefs.edit().putInt(PREF_KEY_VIEW_USER_ID, userId).apply()
    }

    override fun setChatTutorName(tutorName: String?) {
        userPrefs.edit().putString(PREF_KEY_VIEW_TUTOR_NAME, tutorName).apply()
    }

    override fun setChatImageUrl(imageUrl: String?) {
        userPrefs.edit().putString(PREF_KEY_VIEW_IMAGE_URL, imageUrl).apply()
    }

    override fun setChatTutorId(tutorId: Int) {
        userPrefs.edit().putInt(PREF_KEY_VIEW_TUTOR_ID, tutorId).apply()
    }

    override fun setTutorPremiumStatus(premiumStatus: Int) {
        userPrefs.edit().putInt(PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS, premiumStatus).apply()
    }

    override fun setStudentId(studentId: Int) {
        userPrefs.edit().putInt(PREF_KEY_CURRENT_STUDENT_ID, studentId).apply()
    }

    override fun setParentId(parentId: Int) {
        userPrefs.edit().putInt(PREF_KEY_CURRENT_PARENT_ID, parentId).apply()
    }
    override fun setStudentParents(parents: String?) {
        userPrefs.edit().putString(PREF_KEY_CURRENT_STUDENT_PARENTS, parents).apply()
    }
    override fun setParentChildren(children: String?) {
        userPrefs.edit().putString(PREF_KEY_CURRENT_PARENT_CHILDREN, children).apply()
    }

    /**
     * Overwrites the previous viewing student id; -1 is read back when it was never set.
     */
    override fun setParentCurrentViewingStudentId(currentViewingStudentId: Int) {
        userPrefs.edit().putInt(PREF_KEY_CURRENT_PARENT_VIEWING_STUDENT_ID, currentViewingStudentId).apply()
    }

    /**
     * Writes appPrefs, so the value stays through deleteAllData.
     */
    override fun setSAMSSessionID(sessionId: String?) {
        appPrefs.edit().putString(PREF_KEY_AMS_SESSION_ID, sessionId).apply()
    }

    /**
     * Kept in userPrefs, so deleteAllData removes it.
     */
    override fun setFcmDeviceId(id: String?) {
        userPrefs.edit().putString(PREF_KEY_FCM_DEVICE_ID, id).apply()
    }

    /**
     * False until setUserSignedUpCheck stores true.
     */
    override fun isUserSignedUpCheck(): Boolean = userPrefs.getBoolean(PREF_KEY_IS_USER_SIGNUP, false)

    override fun setDefaultLanguage(id: String?) {
        appPrefs.edit().putString(PREF_KEY_DEFAULT_lANGUAGE, id).apply()
    }

    /**
     * Null when no removed guest token has been stored.
     */
    override fun getRemovedGuestToken(): String? = userPrefs.getString(PREF_KEY_REMOVED_GUEST_TOKEN, null)
    override fun setRemovedGuestToken(token: String?) {
        userPrefs.edit().putString(PREF_KEY_REMOVED_GUEST_TOKEN, token).apply()
    }

    override fun setRefreshToken(refreshToken: String?){
        userPrefs.edit().putString(PREF_KEY_REFRESH_TOKEN, refreshToken).apply()
    }
    override fun setCurrentFacebookId(id: String?) {
        userPrefs.edit().putString(PREF_KEY_CURRENT_FACEBOOK_APP_ID, id).apply()
    }

    override fun setCurrentFacebookClientToken(token: String?) {
        userPrefs.edit().putString(PREF_KEY_CURRENT_FACEBOOK_CLIENT_TOKEN, token).apply()
    }

    /**
     * The flag is stored, so a true written before the process ends still reads true on the next
     * launch until false is written.
     */
    override fun isUpdateSubscriberLoading(): Boolean =
        userPrefs.getBoolean(PREF_KEY_IS_UPDATE_SUBSCRIBER_LOADING, false)

    override fun setUpdateSubscriberLoading(loading: Boolean) {
        userPrefs.edit().putBoolean(PREF_KEY_IS_UPDATE_SUBSCRIBER_LOADING, loading).apply()
    }

    /**
     * Defaults to true, so it also reads true after setSubscriberData has removed this key.
     */
    override fun isSubscriberDataSent(): Boolean = userPrefs.getBoolean(PREF_KEY_IS_SUBSCRIBER_DATA, true)

    override fun setSubscriberDataSent(isSuccess: Boolean) {
        userPrefs.edit().putBoolean(PREF_KEY_IS_SUBSCRIBER_DATA, isSuccess).apply()
    }

    //GUEST
    override fun setGuestId(token: Int){
        userPrefs.edit().putInt(PREF_KEY_GUEST_ID, token).apply()
    }

    /**
     * Returns -1 when no guest id has been stored.
     */
    override fun getGuestId(): Int  = userPrefs.getInt(PREF_KEY_GUEST_ID, -1)

    override fun setNotificationSupported(notificationFlag: Int) {
        userPrefs.edit().putInt(PREF_KEY_NOTIFICATION_FLAG, notificationFlag).apply()
    }

    /**
     * Defaults to AppConstants.YesNo.NO.value when the flag was never written.
     */
    override fun isNotificationSupported(): Int = userPrefs.getInt(PREF_KEY_NOTIFICATION_FLAG, AppConstants.YesNo.NO.value)

    override fun setNotificationEnabledForGuest(guestNotification: Int) {
        userPrefs.edit().putInt(PREF_KEY_GUEST_NOTIFICATION, guestNotification).apply()
    }

    /**
     * Returns -1 when unset, unlike isNotificationSupported, which defaults to NO.
     */
    override fun getNotificationEnabledForGuest(): Int = userPrefs.getInt(PREF_KEY_GUEST_NOTIFICATION, -1)

    /**
     * Total students is kept as a string, null when absent.
     */
    override fun getTotalStudents(): String? = userPrefs.getString(PREF_KEY_TOTAL_ORG_STUDENTS, null)

    override fun setTotalStudents(totalStudents: String?) {
        userPrefs.edit().putString(PREF_KEY_TOTAL_ORG_STUDENTS, totalStudents).apply()
    }

    /**
     * Starts at 0 when nothing is stored, so an increment from a fresh install begins at 1.
     */
    override fun getNewNotificationCount(): Int = userPrefs.getInt(PREF_KEY_NEW_NOTI_COUNT, 0)

    override fun setNewNotificationCount(newNotiCount: Int) {
        userPrefs.edit().putInt(PREF_KEY_NEW_NOTI_COUNT, newNotiCount).apply()
    }

    override fun setTooltipStartDate(date: String?) {
        userPrefs.edit().putString(PREF_KEY_TOOLTIP_START_SHOWN_DATE, date).apply()
    }

    override fun getTooltipStartDate(): String? = userPrefs.getString(PREF_KEY_TOOLTIP_START_SHOWN_DATE, null)

    override fun setTooltipCount(date: Int) {
        userPrefs.edit().putInt(PREF_KEY_TOOLTIP_START_SHOWN_COUNT, date).apply()
    }

    /**
     * Count reads 0 and the start date reads null until they are first written.
     */
    override fun getTooltipCount(): Int = userPrefs.getInt(PREF_KEY_TOOLTIP_START_SHOWN_COUNT, 0)

    override fun setToShowInfoHint(showTooltip: Boolean) {
        userPrefs.edit().putBoolean(PREF_KEY_TO_SHOW_INFO_HINT, showTooltip).apply()
    }

    /**
     * Defaults to true, so the hint shows until false is written.
     */
    override fun getToShowInfoHint(): Boolean = userPrefs.getBoolean(PREF_KEY_TO_SHOW_INFO_HINT, true)

    override fun setTotalSignedUp(i: Int) {
        userPrefs.edit().putInt(PREF_KEY_SIGNED_UP_COUNT, i).apply()
    }

    /**
     * Returns -1 when nothing is stored, not 0.
     */
    override fun getTotalSignedUp(): Int  = userPrefs.getInt(PREF_KEY_SIGNED_UP_COUNT, -1)

    override fun setUserSignedUpCheck(isUserSignedUp: Boolean) {
        userPrefs.edit().putBoolean(PREF_KEY_IS_USER_SIGNUP, isUserSignedUp).apply()
    }

    override fun setApkInstalledAppVersion(apkInstalledAppVersion: String?) {
        appPrefs.edit().putString(PREF_KEY_APK_INSTALLED_APP_VERSION, apkInstalledAppVersion).apply()
    }

    /**
     * Reads appPrefs, so the stored id outlives deleteAllData; -1 when unset.
     */
    override fun getDeleteOfflineDownloadPrevUserId() = appPrefs.getInt(PREF_KEY_OFFLINE_DOWNLOAD_PREV_USER_ID, -1)

    override fun setDeleteOfflineDownloadPrevUserId(id: Int) {
        appPrefs.edit().putInt(PREF_KEY_OFFLINE_DOWNLOAD_PREV_USER_ID, id).apply()
    }

    override fun setDefaultSelectedState(state:String?) {
        userPrefs.edit().putString(PREF_KEY_DEFAULT_SELECTED_STATE, state).apply()
    }

    /**
     * Key and name are written in two separate edits; a null for either removes that key and
     * getDefaultState then reads it as "".
     */
    override fun setDefaultState(stateKey: String?, stateName: String?) {
        userPrefs.edit().putString(PREF_KEY_STATE_KEY, stateKey).apply()
        userPrefs.edit().putString(PREF_KEY_STATE_NAME, stateName).apply()
    }

    /**
     * Returns the raw string saved by setUtmData, or an empty string when none was saved.
     */
    override fun getUtmRefer(): String? {
        return userPrefs.getString(PREF_KEY_UTM_STR, "")
    }

    /**
     * Both values go into one editor and are applied together. A null model becomes the text
     * "null" through Gson, and a null string removes PREF_KEY_UTM_STR.
     */
    override fun setUtmData(utmModel: UtmModel?, utmStr: String?) {
        userPrefs.edit().putString(PREF_KEY_UTM_DATA, gson.toJson(utmModel)).putString(PREF_KEY_UTM_STR, utmStr).apply()
    }

    /**
     * Gson returns null for both the empty default and the stored text "null", so the result is
     * null until a model has been saved. Malformed text makes Gson throw, and nothing here catches
     * it.
     */
    override fun getUtmData(): UtmModel? {
        return gson.fromJson(userPrefs.getString(PREF_KEY_UTM_DATA, ""), UtmModel::class.java)
    }

    /**
     * False until setUtmParamSentOnSignup(true).
     */
    override fun getUtmParamSentOnSignup(): Boolean {
        return userPrefs.getBoolean(PREF_KEY_UTM_PARAMS_SENT_ON_SIGNUP, false)
    }

    override fun setUtmParamSentOnSignup(sent: Boolean) {
        userPrefs.edit().putBoolean(PREF_KEY_UTM_PARAMS_SENT_ON_SIGNUP, sent).apply()
    }

    /**
     * False until setUtmDataSynced(true).
     */
    override fun isUtmDataSynced(): Boolean {
        return userPrefs.getBoolean(PREF_KEY_UTM_DATA_SYNC, false)
    }

    override fun setUtmDataSynced(isSynced: Boolean) {
        userPrefs.edit().putBoolean(PREF_KEY_UTM_DATA_SYNC, isSynced).apply()
    }

    /**
     * appPrefs value with -1 when no course id is stored.
     */
    override fun getPurchaseCanceledCourseID(): Int {
        return appPrefs.getInt(PREF_KEY_PURCHASE_CANCELED_COURSE_ID, -1)
    }

    override fun setPurchaseCanceledCourseID(value: Int) {
        appPrefs.edit().putInt(PREF_KEY_PURCHASE_CANCELED_COURSE_ID, value).apply()
    }

    override fun setOrgName(name: String?) {
        appPrefs.edit().putString(PREF_KEY_ORG_NAME, name).apply()
    }

    override fun setOrgColor(value: String?) {
        appPrefs.edit().putString(PREF_KEY_ORG_COLOR, value).apply()
    }

    override fun setAppIconUrl(value: String?) {
        appPrefs.edit().putString(PREF_KEY_APP_ICON, value).apply()
    }

    override fun setImgMarketing(value: String?) {
        appPrefs.edit().putString(PREF_KEY_IMG_MARKETING, value).apply()
    }

    /**
     * Defaults to 0 when unset.
     */
    override fun isGenericShare(): Int = appPrefs.getInt(PREF_KEY_IS_GENERIC_SHARE, 0)

    override fun setGenericShare(value: Int) {
        appPrefs.edit().putInt(PREF_KEY_IS_GENERIC_SHARE, value).apply()
    }

    /**
     * Defaults to 0 when unset.
     */
    override fun isPostfix(): Int {
        return appPrefs.getInt(PREF_KEY_IS_POSTFIX, 0)
    }

    override fun setPostfix(value: Int) {
        appPrefs.edit().putInt(PREF_KEY_IS_POSTFIX, value).apply()
    }

    /**
     * Stored per user in userPrefs; the getter below defaults to true.
     */
    override fun setPictureInPictureOn(on: Boolean) {
        userPrefs.edit().putBoolean(PREF_KEY_PIP, on).apply()
    }

    override fun isPictureInPictureOn(): Boolean {
        return userPrefs.getBoolean(PREF_KEY_PIP, true)
    }

    /**
     * Defaults to AppConstants.YesNo.YES.value, so batches read as on until a value is written.
     */
    override fun isBatchesEnabled(): Int {
        return userPrefs.getInt(PREF_KEY_IS_BATCHES_ENABLED, AppConstants.YesNo.YES.value)
    }

    override fun setBatchesEnabled(value: Int) {
        userPrefs.edit().putInt(PREF_KEY_IS_BATCHES_ENABLED, value).apply()
    }

    /**
     * Null until attestation data is stored.
     */
    override fun getAttestationData(): String? {
        return userPrefs.getString(PREF_KEY_ATTESTATION_DATA, null)
    }

    override fun setAttestationData(data: String?) {
        userPrefs.edit().putString(PREF_KEY_ATTESTATION_DATA, data).apply()
    }

    /**
     * Defaults to LoggedInMode.MODE_LOGGED_OUT.type, so after deleteAllData the user reads as
     * logged out.
     */
    override fun getCurrentUserLoggedInMode(): Int =
        userPrefs.getInt(
            PREF_KEY_USER_LOGGED_IN_MODE, LoggedInMode.MODE_LOGGED_OUT.type
        )

    /**
     * Stores only mode.type; the getter returns that Int, not a LoggedInMode.
     */
    override fun setCurrentUserLoggedInMode(mode: LoggedInMode) =
        userPrefs.edit().putInt(PREF_KEY_USER_LOGGED_IN_MODE, mode.type).apply()

    override fun setFirebaseEnabled(value: Int) {
        appPrefs.edit().putInt(PREF_KEY_FIREBASE_ENABLED, value).apply()
    }

    /**
     * appPrefs flag with 0 as the default.
     */
    override fun isFirebaseEnabled(): Int {
        return appPrefs.getInt(PREF_KEY_FIREBASE_ENABLED, 0)
    }

    /**
     * Returns -1 when the caretaker flag was never set.
     */
    override fun isCaretaker(): Int {
        return userPrefs.getInt(PREF_KEY_IS_CARETAKER, -1)
    }

    override fun setCaretaker(value: Int) {
        userPrefs.edit().putInt(PREF_KEY_IS_CARETAKER, value).apply()
    }

    /**
     * Float value with -1F when unset.
     */
    override fun getTutorTaxValue(): Float =
        userPrefs.getFloat(PREF_KEY_TUTOR_TAX_AMOUNT, -1F)

    override fun setTutorTaxValue(value: Float) {
        userPrefs.edit().putFloat(PREF_KEY_TUTOR_TAX_AMOUNT, value).apply()
    }

    /**
     * appPrefs string, null when unset.
     */
    override fun getWebStoreUrl(): String? {
        return appPrefs.getString(PREF_KEY_WEB_STORE_URL, null)
    }

    /**
     * Stored in userPrefs with an empty-string default, unlike getApkInstalledAppVersion, which
     * uses appPrefs and null.
     */
    override fun getLatestAPKVersion(): String? =
        userPrefs.getString(PREF_KEY_LATEST_APK_VERSION, "")

    override fun setLatestAPKVersion(latestAPKVersion: String?) =
        userPrefs.edit().putString(PREF_KEY_LATEST_APK_VERSION, latestAPKVersion).apply()

    override fun setWebStoreUrl(value: String?) {
        appPrefs.edit().putString(PREF_KEY_WEB_STORE_URL, value).apply()
    }

    /**
     * Empty string when no quality has been chosen.
     */
    override fun getLastSelectedQuality(): String? = userPrefs.getString(
        PREF_LAST_SELECTED_QUALITY, ""
    )

    override fun setLastSelectedQuality(quality: String?) {
        userPrefs.edit().putString(PREF_LAST_SELECTED_QUALITY, quality).apply()
    }

    /**
     * Empty string until a start date has been stored.
     */
    override fun getAppUsageStartDate(): String? = userPrefs.getString(
        PREF_KEY_APP_USAGE_START_DATE, ""
    )

    override fun setAppUsageStartDate(appUsageStartDate: String?) {
        userPrefs.edit().putString(PREF_KEY_APP_USAGE_START_DATE, appUsageStartDate).apply()
    }

    /**
     * The three backup getters return null when unset, including after deleteAllData.
     */
    override fun getBackupUserName(): String? = userPrefs.getString(
        PREF_KEY_BACKUP_CURRENT_USER_NAME, null
    )

    override fun setBackupUserName(userName: String?) {
        userPrefs.edit().putString(PREF_KEY_BACKUP_CURRENT_USER_NAME, userName).apply()
    }

    override fun getBackupLastUsedEmail(): String? = userPrefs.getString(
        PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_EMAIL, null
    )

    override fun setBackupLastUsedEmail(userLastUsedEmail: String?) {
        userPrefs.edit().putString(PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_EMAIL, userLastUsedEmail).apply()
    }

    override fun getBackupLastUsedMobileNumber(): String? = userPrefs.getString(
        PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_NUMBER, null
    )

    override fun setBackupLastUsedMobileNumber(lastUsedMobileNumber: String?) {
        userPrefs.edit().putString(PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_NUMBER, lastUsedMobileNumber)
            .apply()
    }

    /**
     * False until setHasVisitedLiveChatsBefore stores true.
     */
    override fun getHasVisitedLiveChatsBefore(): Boolean = userPrefs.getBoolean(PREF_VISITED_LIVE_CLASS_CHATS, false)

    override fun setHasVisitedLiveChatsBefore(hasSeenValue: Boolean) {
        userPrefs.edit().putBoolean(PREF_VISITED_LIVE_CLASS_CHATS, hasSeenValue).apply()
    }

    /**
     * appPrefs flag with 0 as the default.
     */
    override fun isInternationalFormat(): Int {
        return appPrefs.getInt(PREF_KEY_INTERNATIONAL_FORMAT, 0)
    }

    override fun setInternationalFormat(value: Int) {
        appPrefs.edit().putInt(PREF_KEY_INTERNATIONAL_FORMAT, value).apply()
    }

    /**
     * The script text is stored per user in userPrefs and read back with an empty-string default.
     */
    override fun setYoutubeHtml(youtubeHtml: String?) {
        userPrefs.edit().putString(PREF_KEY_YOUTUBE_HTML_SCRIPT, youtubeHtml).apply()
    }

    override fun getYoutubeHtml(): String? {
        return userPrefs.getString(PREF_KEY_YOUTUBE_HTML_SCRIPT, "")
    }

    /**
     * appPrefs string with an empty-string default.
     */
    override fun setCurrencySymbol(symbol: String?) {
        appPrefs.edit().putString(PREF_KEY_CURRENCY_SYMBOL, symbol).apply()
    }

    override fun getCurrencySymbol(): String? {
        return appPrefs.getString(PREF_KEY_CURRENCY_SYMBOL, "")
    }

    override fun setShouldInitiateGlobalChatSocket(shouldInitiate: Int) {
        appPrefs.edit().putInt(PREF_KEY_INIT_GLOBAL_SOCKET, shouldInitiate).apply()
    }
    /**
     * Defaults to 1 when nothing is stored.
     */
    override fun getShouldInitiateGlobalChatSocket(): Int {
        return appPrefs.getInt(PREF_KEY_INIT_GLOBAL_SOCKET, 1)
    }

    /**
     * Both DIY sub-admin getters default to AppConstants.YesNo.NO.value.
     */
    override fun isDiySubAdminSettingEnabled(): Int = userPrefs.getInt(PREF_KEY_IS_SUB_ADMIN_SETTINGS_ENABLED, AppConstants.YesNo.NO.value)
    override fun isDiySubAdminPremiumStatus(): Int = userPrefs.getInt(PREF_KEY_IS_DIY_SUB_ADMIN_PREMIUM_STATUS, AppConstants.YesNo.NO.value)

    /**
     * Int key with -1 when unset, separate from the Boolean read by isDiyOrg.
     */
    override fun isDiy(): Int {
        return userPrefs.getInt(PREF_KEY_IS_DIY, -1)
    }

    override fun setDiy(isDiy: Int) {
        userPrefs.edit().putInt(PREF_KEY_IS_DIY, isDiy).apply()
    }

    override fun setDiySubAdminSettingEnabled(value: Int) {
        userPrefs.edit().putInt(PREF_KEY_IS_SUB_ADMIN_SETTINGS_ENABLED, value).apply()
    }

    override fun setDiySubAdminPremiumStatus(value: Int) {
        userPrefs.edit().putInt(PREF_KEY_IS_DIY_SUB_ADMIN_PREMIUM_STATUS, value).apply()
    }

    /**
     * Defaults to NO, while isSubAdmin uses a different key and defaults to -1.
     */
    override fun isDiySubAdmin(): Int = userPrefs.getInt(PREF_KEY_IS_DIY_SUB_ADMIN, AppConstants.YesNo.NO.value)
    override fun setDiySubAdmin(isSubAdmin: Int) {
        userPrefs.edit().putInt(PREF_KEY_IS_DIY_SUB_ADMIN, isSubAdmin).apply()
    }

    override fun isSubAdmin(): Int = userPrefs.getInt(PREF_KEY_IS_SUB_ADMIN, -1)

    override fun setSubAdmin(isSubAdmin: Int) {
        userPrefs.edit().putInt(PREF_KEY_IS_SUB_ADMIN, isSubAdmin).apply()
    }

    /**
     * appPrefs Int with -1 when unset.
     */
    override fun getSendSmsEnabled(): Int {
       return appPrefs.getInt(PREF_KEY_SEND_SMS_ENABLED_STATUS, -1)
    }

    override fun setSendSmsEnabled(enabled: Int) {
        appPrefs.edit().putInt(PREF_KEY_SEND_SMS_ENABLED_STATUS, enabled).apply()
    }

    /**
     * Empty string when no URL has been stored.
     */
    override fun getApkURL(): String? = userPrefs.getString(PREF_KEY_APK_URL, "")

    override fun setApkURL(apkUrl: String?) {
        userPrefs.edit().putString(PREF_KEY_APK_URL, apkUrl).apply()
    }

    /**
     * Returns the stored text, or an empty string when none exists; parsing is left to callers.
     */
    override fun getYourScheduleDotHashMap(): String? = appPrefs.getString(PREF_KEY_YOUR_SCHEDULE_DOT_HASH_MAP, "")

    override fun setYourScheduleDotHashMap(map: String?) {
        appPrefs.edit().putString(PREF_KEY_YOUR_SCHEDULE_DOT_HASH_MAP, map).apply()
    }

    /**
     * -1 when unset.
     */
    override fun getCanAssignLiveClass(): Int {
        return userPrefs.getInt(PREF_KEY_CAN_ASSIGN_LIVE_CLASS, -1)
    }

    override fun setCanAssignLiveClass(value: Int) {
        userPrefs.edit().putInt(PREF_KEY_CAN_ASSIGN_LIVE_CLASS, value).apply()
    }

    /**
     * -1 when unset.
     */
    override fun getCaretakerChatPermission(): Int {
        return userPrefs.getInt(PREF_KEY_CARETAKER_CHAT_PERMISSION, -1)
    }

    override fun setCaretakerChatPermission(chatPermission: Int) {
        userPrefs.edit().putInt(PREF_KEY_CARETAKER_CHAT_PERMISSION, chatPermission).apply()
    }

    /**
     * The expiry is kept as a string exactly as given; a null argument removes it.
     */
    override fun setTokenExpiryTime(expiryTime: String?) {
        userPrefs.edit().putString(PREF_KEY_TOKEN_EXPIRY_TIME, expiryTime).apply()
    }

    override fun getTokenExpiryTime(): String? {
        return userPrefs.getString(PREF_KEY_TOKEN_EXPIRY_TIME, null)
    }

    /**
     * Defaults to NO when unset.
     */
    override fun isGroupStudyEnabled(): Int {
        return userPrefs.getInt(PREF_KEY_IS_GROUP_STUDY_ENABLED, AppConstants.YesNo.NO.value)
    }

    override fun isBatchFullPermission(): Int {
        return userPrefs.getInt(PREF_KEY_IS_BATCH_FULL_PERMISSION, AppConstants.YesNo.NO.value)
    }

    /**
     * Batch and course full-permission flags both default to NO.
     */
    override fun isCourseFullPermission(): Int  = userPrefs.getInt(PREF_KEY_IS_COURSE_FULL_PERMISSION, AppConstants.YesNo.NO.value)

    override fun setBatchFullPermission(value: Int) {
        userPrefs.edit().putInt(PREF_KEY_IS_BATCH_FULL_PERMISSION, value).apply()
    }

    override fun setCourseFullPermission(value: Int) {
        userPrefs.edit().putInt(PREF_KEY_IS_COURSE_FULL_PERMISSION, value).apply()
    }

    override fun setGroupStudyEnabled(value: Int) {
        userPrefs.edit().putInt(PREF_KEY_IS_GROUP_STUDY_ENABLED, value).apply()
    }

    /**
     * appPrefs Int with -1 when unset.
     */
    override fun getNewLoader(): Int {
        return appPrefs.getInt(PREF_KEY_IS_NEW_LOADER, -1)
    }

    override fun setNewLoader(value: Int) {
        appPrefs.edit().putInt(PREF_KEY_IS_NEW_LOADER, value).apply()
    }

    /**
     * appPrefs Int with -1 when unset.
     */
    override fun getAllowExceedsCapabilitiesExo(): Int {
        return appPrefs.getInt(PREF_KEY_IS_ALLOW_EXCEEDING_CAPABILITIES_EXO, -1)
    }

    override fun setAllowExceedsCapabilitiesExo(value: Int) {
        appPrefs.edit().putInt(PREF_KEY_IS_ALLOW_EXCEEDING_CAPABILITIES_EXO, value).apply()
    }

    /**
     * Empty string when unset.
     */
    override fun getApkScreenDensity(): String? {
        return appPrefs.getString(PREF_KEY_SCREEN_DENSITY, "")
    }

    override fun setApkScreenDensity(screenDensity: String?) =
        appPrefs.edit().putString(PREF_KEY_SCREEN_DENSITY, screenDensity).apply()

    /**
     * Stored in appPrefs, so the reviewer flag is kept through deleteAllData; -1 when unset.
     */
    override fun isReviewer(): Int {
        return appPrefs.getInt(PREF_KEY_IS_APP_REVIEWER, -1)
    }

    override fun setReviewer(value: Int) {
        appPrefs.edit().putInt(PREF_KEY_IS_APP_REVIEWER, value).apply()
    }

    /**
     * Both hand-raise switches default to false.
     */
    override fun isSwitchHandRaise(): Boolean {
        return userPrefs.getBoolean(PREF_KEY_HAND_RAISE, false)
    }

    override fun setSwitchHandRaise(switchHandRaise: Boolean) {
        userPrefs.edit().putBoolean(PREF_KEY_HAND_RAISE, switchHandRaise).apply()
    }

    override fun isSwitchHandRaiseNotifications(): Boolean {
        return userPrefs.getBoolean(PREF_KEY_HAND_RAISE_NOTIFICATION, false)
    }

    override fun setSwitchHandRaiseNotifications(switchHandRaiseNotification: Boolean) {
        userPrefs.edit().putBoolean(PREF_KEY_HAND_RAISE_NOTIFICATION, switchHandRaiseNotification).apply()
    }

    /**
     * Boolean key separate from the Int read by isDiy; false when unset.
     */
    override fun isDiyOrg() =
        userPrefs.getBoolean(PREF_KEY_IS_DIY_ORG, false)

    override fun setDiyOrg(isDiyOrg: Boolean) {
        userPrefs.edit().putBoolean(PREF_KEY_IS_DIY_ORG, isDiyOrg).apply()
    }

    /**
     * Read from appPrefs, so the session token remains after deleteAllData clears the access and
     * refresh tokens.
     */
    override fun getSessionToken() = appPrefs.getString(PREF_KEY_SESSION_TOKEN, null)

    override fun setSessionToken(token: String?) {
        appPrefs.edit().putString(PREF_KEY_SESSION_TOKEN, token).apply()
    }

    /**
     * Defaults to YES when never written.
     */
    override fun isWebSocketEnabled(): Int {
        return userPrefs.getInt(PREF_KEY_WEB_SOCKET_ENABLE, AppConstants.YesNo.YES.value)
    }

    override fun setWebSocketEnabled(isWebSocketEnabled: Int) {
        userPrefs.edit().putInt(PREF_KEY_WEB_SOCKET_ENABLE, isWebSocketEnabled).apply()
    }

    override fun setApkAutoUpdateEnabled(value: Boolean) {
        userPrefs.edit().putBoolean(PREF_KEY_IS_APK_AUTO_UPDATE_ENABLED, value).apply()
    }

    /**
     * Defaults to true until a value is stored.
     */
    override fun isApkAutoUpdateEnabled(): Boolean {
        return userPrefs.getBoolean(PREF_KEY_IS_APK_AUTO_UPDATE_ENABLED, true)
    }

    /**
     * Defaults to NO.
     */
    override fun isVoiceNotesSupported(): Int {
        return userPrefs.getInt(PREF_KEY_VOICE_NOTE_FLAG, AppConstants.YesNo.NO.value)
    }

    override fun setVoiceNotesSupported(value: Int) {
        userPrefs.edit().putInt(PREF_KEY_VOICE_NOTE_FLAG, value).apply()
    }

    /**
     * Defaults to YES.
     */
    override fun isEnquiryEnabled(): Int {
        return userPrefs.getInt(PREF_KEY_IS_ENQUIRY_ENABLED, AppConstants.YesNo.YES.value)
    }

    override fun setEnquiryEnabled(isEnquiryEnable: Int) {
        userPrefs.edit().putInt(PREF_KEY_IS_ENQUIRY_ENABLED, isEnquiryEnable).apply()
    }

    /**
     * Uses a literal key string not declared in the companion object; -1 when unset.
     */
    override fun getEnquiryCaretakerTutorId(): Int {
        return userPrefs.getInt("ENQUIRY_CARETAKER_TUTOR_ID", -1)
    }

    override fun setEnquiryCaretakerTutorId(enquiryCaretakerTutorId: Int) {
        userPrefs.edit().putInt("ENQUIRY_CARETAKER_TUTOR_ID", enquiryCaretakerTutorId).apply()
    }

    /**
     * appPrefs Int with -1 when unset.
     */
    override fun getNewLiveServiceEnabled(): Int {
        return appPrefs.getInt(PREF_KEY_NEW_LIVE_SERVICE_ENABLED, -1)
    }


    override fun setNewLiveServiceEnabled(isNewLiveService: Int) {
        appPrefs.edit().putInt(PREF_KEY_NEW_LIVE_SERVICE_ENABLED, isNewLiveService).apply()
    }

    /**
     * Literal key CARETAKER_TUTOR_ID, read back by getCaretakerTutorId with -1 as the default.
     */
    override fun setCaretakerTutorId(findCaretakerTutorId: Int) {
        userPrefs.edit().putInt("CARETAKER_TUTOR_ID", findCaretakerTutorId).apply()
    }

    override fun getCaretakerTutorId(): Int {
        return userPrefs.getInt("CARETAKER_TUTOR_ID", -1)
    }

    // The course id itself is used as the preference key
    override fun getCourseViewedFrequency(courseId: Int): Int {
        // Course 42 is counted under key "42" in userPrefs, alongside the named keys, so a course
        // never viewed reads 0 and deleteAllData resets every course counter.
        return userPrefs.getInt(courseId.toString(), 0)
    }

    override fun setCourseViewedFrequency(courseId: Int, frequency: Int) {
        userPrefs.edit().putInt(courseId.toString(), frequency).apply()
    }

    // The video id itself is used as the preference key
    override fun getFailureOccurrenceCount(videoId: String): Int {
        // The video id string is the key in the same file as the course counters, so a video id
        // "42" and course 42 address the same entry; an unseen video reads 0.
        return userPrefs.getInt(videoId, 0)
    }

    override fun setFailureOccurrenceCount(videoId: String, count: Int) {
        userPrefs.edit().putInt(videoId, count).apply()
    }

    /**
     * Each call parses a new set, so adding to the returned set changes nothing stored until it is
     * passed to setShareabilityShownDialogs; malformed JSON makes Gson throw.
     */
    override fun getShareabilityShownDialogs(): HashSet<String> {
        // With nothing stored, the default "" is passed to Gson. Gson returns null for empty input,
        // so an empty set is returned in that case.
        return gson.fromJson<HashSet<String>>(
            userPrefs.getString(PREF_KEY_ALREADY_SHOWN_DIALOGS_LIST, ""),
            object :
                TypeToken<HashSet<String>>() {}.type) ?: HashSet()
    }

    /**
     * A null or empty set is ignored, so this setter cannot clear the stored list and the previous
     * JSON keeps being returned.
     */
    override fun setShareabilityShownDialogs(dialogList: HashSet<String>?) {
        if (dialogList != null && dialogList.isNotEmpty()) {
            userPrefs.edit().putString(PREF_KEY_ALREADY_SHOWN_DIALOGS_LIST,gson.toJson(dialogList)).apply()
        }
    }

    /**
     * Defaults to NO.
     */
    override fun isFreeMaterialEnabled(): Int = userPrefs.getInt(PREF_KEY_IS_FREE_STUDY_MATERIAL_PERMISSION, AppConstants.YesNo.NO.value)

    override fun isCourseMultipleValidityEnabled(): Int =
        userPrefs.getInt(PREF_KEY_IS_COURSE_MULTIPLE_VALIDITY_ENABLED, -1)

    /**
     * Expression bodies return the Unit from apply, matching the block-bodied setters.
     */
    override fun setCourseMultipleValidityEnabled(value: Int) =
        userPrefs.edit().putInt(PREF_KEY_IS_COURSE_MULTIPLE_VALIDITY_ENABLED, value).apply()

    override fun setFreeMaterialEnabled(isEnabled: Int) =
        userPrefs.edit().putInt(PREF_KEY_IS_FREE_STUDY_MATERIAL_PERMISSION, isEnabled).apply()


    /**
     * -1 when no count is stored.
     */
    override fun getTotalFreeStudyMaterialCount(): Int = userPrefs.getInt(PREF_KEY_FREE_STUDY_MATERIAL_COUNT, -1)

    override fun setTotalFreeStudyMaterialCount(count: Int) {
        userPrefs.edit().putInt(PREF_KEY_FREE_STUDY_MATERIAL_COUNT, count).apply()
    }

    /**
     * -1 when unset.
     */
    override fun getOfflineDeletionOnLogout(): Int =  userPrefs.getInt(PREF_KEY_OFFLINE_DELETION_ON_LOGOUT, -1)

    override fun setOfflineDeletionOnLogout(isOfflineDeletionDays: Int) {
        userPrefs.edit().putInt(PREF_KEY_OFFLINE_DELETION_ON_LOGOUT,isOfflineDeletionDays).apply()
    }

    /**
     * -1L when no start time is stored.
     */
    override fun getOfflineDeletionStartTime(): Long =  userPrefs.getLong(PREF_KEY_OFFLINE_DELETION_START_TIME, -1L)

    override fun setOfflineDeletionStartTime(value: Long) {
        userPrefs.edit().putLong(PREF_KEY_OFFLINE_DELETION_START_TIME, value).apply()
    }

    /**
     * Writes to the key named PREF_KEY_OFFLINE_DELETION_DAYS, the same one getOfflineCheckMaxHours
     * reads.
     */
    override fun setOfflineCheckMaxHours(value: Long) {
       userPrefs.edit().putLong(PREF_KEY_OFFLINE_DELETION_DAYS, value).apply()
    }

    /**
     * The default is 24 * 60 * 60 * 1000L = 86,400,000, that is 24 hours in milliseconds.
     */
    override fun getOfflineCheckMaxHours(): Long = userPrefs.getLong(PREF_KEY_OFFLINE_DELETION_DAYS, 24 * 60 * 60 * 1000L)

    /**
     * The fallback from GoogleApiKeys is evaluated on each call and returned only while no key has
     * been stored.
     */
    override fun getYoutubeKey(): String? =
        userPrefs.getString(PREF_KEY_GOOGLE_API, GoogleApiKeys.apiKey.get())

    override fun setYoutubeKey(key: String?) {
        // TextUtils.isEmpty is true for both null and "", so those inputs are ignored; once a key
        // is stored it cannot be reset to the fallback through this setter.
        if (!TextUtils.isEmpty(key)) {
            userPrefs.edit().putString(PREF_KEY_GOOGLE_API, key).apply()
        }
    }


    /**
     * appPrefs flag with 0 as the default.
     */
    override fun isMultimediaNewLiveArch(): Int  = appPrefs.getInt(PREF_KEY_MM_NEW_LIVE_ARCHITECTURE, 0)

    override fun setMultimediaNewLiveArch(value: Int) {
        appPrefs.edit().putInt(PREF_KEY_MM_NEW_LIVE_ARCHITECTURE, value).apply()
    }

    /**
     * Gson writes Long map keys as JSON strings, e.g. a map from 5 to "a" is stored as {"5":"a"}.
     */
    override fun setRoadblockDataList(data: Map<Long, String>) {
        appPrefs.edit().putString(PREF_KEY_ROADBLOCK_DATA_MAP, gson.toJson(data)).apply()
    }
    /**
     * The TypeToken makes Gson turn the string keys back into Long, e.g. {"5":"a"} returns a map
     * from 5L to "a".
     */
    override fun getRoadblockDataList(): Map<Long, String> {
        val type = object : TypeToken<Map<Long, String>>() {}.type

        val roadblockString: String? =
            appPrefs.getString(PREF_KEY_ROADBLOCK_DATA_MAP, "")
        // Missing or empty text returns a new empty HashMap without calling Gson.
        return if (roadblockString.isNullOrEmpty()) {
            hashMapOf()
        } else {
            // Reads the key a second time and parses it; !! throws if Gson returns null, as it
            // would for the text "null".
            gson.fromJson<Map<Long, String>>(
                appPrefs.getString(PREF_KEY_ROADBLOCK_DATA_MAP, ""),
                type
            )!!
        }
    }

    override fun setRestrictScreenCast(value: Int) {
        appPrefs.edit().putInt(PREF_KEY_RESTRICT_SCREEN_CAST, value).apply()
    }

    /**
     * Defaults to 0.
     */
    override fun getRestrictScreenCast(): Int {
        return appPrefs.getInt(PREF_KEY_RESTRICT_SCREEN_CAST, 0)
    }

    /**
     * False until acceptance is stored.
     */
    override fun isPermissionAccepted(): Boolean {
        return userPrefs.getBoolean(PREF_KEY_USER_PERMISSION_ACCEPTED, false)
    }

    override fun setPermissionAccepted(isAccepted: Boolean) {
        return userPrefs.edit().putBoolean(PREF_KEY_USER_PERMISSION_ACCEPTED, isAccepted).apply()
    }

    /**
     * Returns null when nothing is stored, because Gson yields null for the empty default;
     * malformed JSON throws out of this method.
     */
    override fun getAppPermissionsMap(): Map<String, Boolean>? {
        val type = object : TypeToken<Map<String, Boolean?>?>() {}.type
        return gson.fromJson<Map<String, Boolean>>(
                appPrefs.getString(PREF_KEY_APP_PERMISSIONS_STATUS, ""),
                type
        )
    }

    /**
     * A null map is ignored and the old value kept; an empty map is stored as "{}" and read back
     * as an empty map.
     */
    override fun setAppPermissionsMap(appPermissionsMap: Map<String, Boolean>?) {
        appPermissionsMap?.let {
            appPrefs.edit().putString(PREF_KEY_APP_PERMISSIONS_STATUS, gson.toJson(appPermissionsMap)).apply()
        }
    }

    /**
     * False until the upload is marked done.
     */
    override fun isContactsUploaded(): Boolean {
        return userPrefs.getBoolean(PREF_KEY_CONTACTS_UPLOAD_DONE, false)
    }

    override fun setContactsUploaded(isUploaded: Boolean) {
       return userPrefs.edit().putBoolean(PREF_KEY_CONTACTS_UPLOAD_DONE, isUploaded).apply()
    }

    /**
     * Defaults to the pattern "dd MMM yyyy" when none is stored.
     */
    override fun getStandardDateFormat(): String? {
        return appPrefs.getString(PREF_KEY_APP_DATE_FORMAT, "dd MMM yyyy")
    }

    override fun setStandardDateFormat(appDateFormat: String?) {
        appPrefs.edit().putString(PREF_KEY_APP_DATE_FORMAT, appDateFormat).apply()
    }

    /**
     * Defaults to "hh:mm aa", a 12-hour clock with an AM/PM marker in SimpleDateFormat terms.
     */
    override fun getStandardTimeFormat(): String? {
        return appPrefs.getString(PREF_KEY_APP_TIME_FORMAT, "hh:mm aa")
    }

    override fun setStandardTimeFormat(appTimeFormat: String?) {
        appPrefs.edit().putString(PREF_KEY_APP_TIME_FORMAT, appTimeFormat).apply()
    }

    /**
     * The notification, SMS and email settings are Ints with -1 when unset.
     */
    override fun getUserSettingsForNotifications(): Int {
        return userPrefs.getInt(PREF_KEY_USER_SETTINGS_NOTIFICATIONS, -1)
    }

    override fun setUserSettingsForNotifications(isEnable: Int) {
        userPrefs.edit().putInt(PREF_KEY_USER_SETTINGS_NOTIFICATIONS, isEnable).apply()
    }

    /**
     * Sound and vibration both default to true.
     */
    override fun getNotificationsSoundOn(): Boolean {
        return userPrefs.getBoolean(PREF_KEY_USER_SETTINGS_NOTIFICATIONS_SOUND, true)
    }

    override fun setNotificationsSoundOn(isOn: Boolean) {
        userPrefs.edit().putBoolean(PREF_KEY_USER_SETTINGS_NOTIFICATIONS_SOUND, isOn).apply()
    }

    override fun getNotificationsVibrateOn(): Boolean {
        return userPrefs.getBoolean(PREF_KEY_USER_SETTINGS_NOTIFICATIONS_VIBRATE, true)
    }

    override fun setNotificationsVibrateOn(isOn: Boolean) {
        userPrefs.edit().putBoolean(PREF_KEY_USER_SETTINGS_NOTIFICATIONS_VIBRATE, isOn).apply()
    }

    override fun getUserSettingsForSms(): Int {
        return userPrefs.getInt(PREF_KEY_USER_SETTINGS_SMS, -1)
    }

    override fun setUserSettingsForSms(isEnable: Int) {
        userPrefs.edit().putInt(PREF_KEY_USER_SETTINGS_SMS, isEnable).apply()
    }

    override fun getUserSettingsForEmail(): Int {
        return userPrefs.getInt(PREF_KEY_USER_SETTINGS_EMAIL, -1)
    }

    override fun setUserSettingsForEmail(isEnable: Int) {
        userPrefs.edit().putInt(PREF_KEY_USER_SETTINGS_EMAIL, isEnable).apply()
    }

    /**
     * Three cases yield null: nothing stored (empty text), the stored text "null" written for a
     * null response, and any exception while parsing, which is logged through ErrorLogger.w and
     * not rethrown.
     */
    override fun getCachedOrgSettings(): OrgSettingsResponse? {
        val response = userPrefs.getString(PREF_CACHED_ORG_SETTINGS, "")
        val orgSettingsResponse = try {
            if (response.isNotEmpty()) {
                gson.fromJson(response, OrgSettingsResponse::class.java)
            } else {
                null
            }
        } catch (ex: Exception) {
            ErrorLogger.w(ex)
            null
        }
        return orgSettingsResponse
    }

    /**
     * A null response is saved as the text "null", which the getter turns back into null.
     */
    override fun setCachedOrgSettings(response: OrgSettingsResponse?) {
        userPrefs.edit().putString(PREF_CACHED_ORG_SETTINGS, gson.toJson(response)).apply()
    }

    /**
     * Same pattern as the org settings cache: empty text, "null" or a parse error each return
     * null, and the error is logged.
     */
    override fun getCachedHomeCardsData(): FetchCardsResponseModel? {
        val response = userPrefs.getString(PREF_CACHED_HOME_CARDS, "")
        val homeCardsResponse = try {
            if (response.isNotEmpty()) {
                gson.fromJson(response, FetchCardsResponseModel::class.java)
            } else
                null
        } catch (ex: Exception) {
            ErrorLogger.w(ex)
            null
        }
        return homeCardsResponse
    }

    override fun setCachedHomeCardsData(model: FetchCardsResponseModel?) {
        userPrefs.edit().putString(PREF_CACHED_HOME_CARDS, gson.toJson(model)).apply()
    }

    /**
     * Parses into an ArrayList through a TypeToken with a new Gson each call; empty text, "null"
     * or a parse failure return null, with failures logged.
     */
    override fun getCachedStoreCardsData(): ArrayList<DynamicStoreTabsModel>? {
        val response = userPrefs.getString(PREF_CACHED_STORE_CARDS, "")
        val dynamicStoreTabsModelResponse = try {
            if (response.isNotEmpty()) {
                val listType: Type = object : TypeToken<java.util.ArrayList<DynamicStoreTabsModel?>?>() {}.type
                Gson().fromJson<java.util.ArrayList<DynamicStoreTabsModel>>(response,listType)
            } else
                null
        } catch (ex: Exception) {
            ErrorLogger.w(ex)
            null
        }
        return dynamicStoreTabsModelResponse
    }

    /**
     * A null list is saved as "null", which the getter reads back as null.
     */
    override fun setCachedStoreCardsData(list: ArrayList<DynamicStoreTabsModel>?) {
        userPrefs.edit().putString(PREF_CACHED_STORE_CARDS, gson.toJson(list)).apply()
    }

    /**
     * appPrefs Int with -1 when unset.
     */
    override fun isNewStoreUI(): Int {
        return appPrefs.getInt(PREF_KEY_IS_NEW_STORE_UI, -1)
    }

    override fun setNewStoreUI(value: Int) {
        appPrefs.edit().putInt(PREF_KEY_IS_NEW_STORE_UI, value).apply()
    }

    /**
     * appPrefs Int with -1 when unset.
     */
    override fun isWebStoreEnabled(): Int {
        return appPrefs.getInt(PREF_KEY_IS_WEB_STORE_ENABLED, -1)
    }

    override fun setWebStoreEnabled(value: Int) {
        appPrefs.edit().putInt(PREF_KEY_IS_WEB_STORE_ENABLED, value).apply()
    }

    /**
     * appPrefs flag defaulting to 0, stored apart from the per-user watermark key read by
     * isWatermarkActive.
     */
    override fun isPdfWatermarkEnabled(): Int {
        return appPrefs.getInt(PREF_KEY_WATERMARK_ENABLED, 0)
    }

    override fun setPdfWatermarkEnabled(value: Int) {
        appPrefs.edit().putInt(PREF_KEY_WATERMARK_ENABLED, value).apply()
    }

    /**
     * Null until a version string is stored.
     */
    override fun getVersionForUpdateUIOnHomeScreen(): String? {
        return  userPrefs.getString(PREF_KEY_SHOULD_SHOW_UPDATE_UI_HOME, null)
    }

    override fun setVersionForUpdateUIOnHomeScreen(value: String?) {
        return userPrefs.edit().putString(PREF_KEY_SHOULD_SHOW_UPDATE_UI_HOME, value).apply()
    }

    /**
     * False until set.
     */
    override fun isHelplineContactSaved(): Boolean{
        return userPrefs.getBoolean(PREF_KEY_HELPLINE_CONTACT_SAVED, false)
    }

    override fun setHelplineContactSaved(value: Boolean) {
        return userPrefs.edit().putBoolean(PREF_KEY_HELPLINE_CONTACT_SAVED, value).apply()
    }

    /**
     * Returns null when nothing is stored; malformed JSON throws, as this reader has no try block.
     */
    override fun getHelpVideosData(): ArrayList<HelpVideoData>? {
        return gson.fromJson(
            userPrefs.getString(PREF_KEY_HELP_VIDEOS, ""),
            object : TypeToken<ArrayList<HelpVideoData>>() {}.type
        )
    }

    /**
     * A null or empty list is ignored, so the previously stored videos remain.
     */
    override fun setHelpVideosData(data: ArrayList<HelpVideoData>?) {
        if (data != null && data.isNotEmpty()) {
            userPrefs.edit().putString(PREF_KEY_HELP_VIDEOS, gson.toJson(data)).apply()
        }
    }

    /**
     * Empty text, the stored text "null" or a parse error all give null; errors are logged.
     */
    override fun getStudentLastSessionPollResults(): StudentPollResultsModel? {
        val response = userPrefs.getString(PREF_KEY_STUDENT_POLL_RESULTS, "")
        val studentPollResultsModel = try {
            if (response.isNotEmpty()) {
                gson.fromJson(response, StudentPollResultsModel::class.java)
            } else
                null
        } catch (ex: Exception) {
            ErrorLogger.w(ex)
            null
        }
        return studentPollResultsModel
    }

    /**
     * A null model is stored as "null" and read back as null.
     */
    override fun setStudentLastSessionPollResults(model: StudentPollResultsModel?) {
           userPrefs.edit().putString(PREF_KEY_STUDENT_POLL_RESULTS, gson.toJson(model)).apply()
    }

    /**
     * The !! throws for a null value before anything is written. An empty value removes both keys,
     * after which getSubscriberData returns "" and isSubscriberDataSent returns its default true,
     * whatever isSubscriberDataSent argument was passed. A non-empty value writes the data and the
     * flag in two separate edits.
     */
    override fun setSubscriberData(value: String?, isSubscriberDataSent: Boolean){
        if(value!!.isEmpty()){
            userPrefs.edit().remove(PREF_KEY_SUBSCRIBER_DATA).apply()
            userPrefs.edit().remove(PREF_KEY_IS_SUBSCRIBER_DATA).apply()
        }else{
            userPrefs.edit().putString(PREF_KEY_SUBSCRIBER_DATA, value).apply()
            userPrefs.edit().putBoolean(PREF_KEY_IS_SUBSCRIBER_DATA, isSubscriberDataSent).apply()
        }
    }

    /**
     * Returns "" when nothing is stored; the !! does not fire for a missing key because the
     * default is non-null.
     */
    override fun getSubscriberData(): String {
       return userPrefs.getString(PREF_KEY_SUBSCRIBER_DATA, "")!!
    }

    /**
     * A null argument leaves the previously stored value unchanged.
     */
    override fun setOrgCreatedDate(epochSeconds: Long?) {
        epochSeconds?.let { userPrefs.edit().putLong(PREF_KEY_ORG_CREATED_DATE_V2, it).apply() }
    }

    /**
     * Returns 0 when unset, so the nullable result is never null.
     */
    override fun getOrgCreatedDate(): Long? {
        return userPrefs.getLong(PREF_KEY_ORG_CREATED_DATE_V2, 0)
    }

    /**
     * A null value removes the key and the getter then returns null.
     */
    override fun setOrgDrawerFeaturesData(value: String?) {
        userPrefs.edit().putString(PREF_KEY_ORG_DRAWER_DATA_V2, value).apply()
    }

    override fun getOrgDrawerFeaturesData(): String? {
        return userPrefs.getString(PREF_KEY_ORG_DRAWER_DATA_V2, null)
    }

    /**
     * Committed synchronously like setContactUsDeeplink, so the value is on disk when the call
     * returns.
     */
    @SuppressLint("ApplySharedPref")
    override fun setSelectedLanguage(value: String) {
        appPrefs.edit().putString(PREF_KEY_SELECTED_LANGUAGE, value).commit()
    }

    /**
     * Returns "en" both when the key is missing and, through the elvis operator, if getString
     * yields null.
     */
    override fun getSelectedLanguage(): String {
        return appPrefs.getString(PREF_KEY_SELECTED_LANGUAGE, "en") ?: "en"
    }

    override fun setFlexibleUpdatePopupLastTiming(value: Long) {
        userPrefs.edit().putLong(PREF_KEY_FLEXIBLE_UPDATE_DISMISS_LAST_TIMING, value).apply()
    }

    /**
     * 0 when no dismissal time is stored.
     */
    override fun getFlexibleUpdatePopupLastTiming(): Long {
        return userPrefs.getLong(PREF_KEY_FLEXIBLE_UPDATE_DISMISS_LAST_TIMING, 0)
    }

    override fun setFlexibleUpdatePopupEnabled(isEnabled: Boolean) {
        userPrefs.edit().putBoolean(PREF_KEY_IS_FLEXIBLE_UPDATE_POPUP_ENABLED, isEnabled).apply()
    }

    /**
     * Defaults to true.
     */
    override fun isFlexibleUpdatePopupEnabled(): Boolean {
        return userPrefs.getBoolean(PREF_KEY_IS_FLEXIBLE_UPDATE_POPUP_ENABLED, true)
    }

    override fun setForceUpdateAPKEnabled(isVisible: Int) {
        userPrefs.edit().putInt(PREF_KEY_IS_FORCE_UPDATE_APK_ENABLED, isVisible).apply()
    }

    /**
     * Defaults to NO when never written.
     */
    override fun isForceUpdateAPKEnabled(): Int {
        return userPrefs.getInt(PREF_KEY_IS_FORCE_UPDATE_APK_ENABLED, AppConstants.YesNo.NO.value)
    }
}
