/*
 * Reads device and installed-package versions for analytics and turns a mixed-type property map
 * into a map of non-empty strings, alongside shared constant names for screens and property keys.
 * The version readers return an empty string when the package lookup fails, and
 * standardizeProperties then drops such empty values, so a missing WebView or Chrome yields no key
 * at all. The object holds no state.
 */
package co.valmera.app.data.analytics.webengage.utils

import android.content.Context
import android.os.Build
import java.util.Locale

object WebEngageUtils {

    /**
     * Returns the platform API level, for example 33 on Android 13.
     */
    fun getAndroidVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed; the catch
     * prints the trace and returns an empty string.
     */
    fun getWebViewVersion(context: Context): String {
        return try {
            context.packageManager.getPackageInfo("com.google.android.webview", 0).versionName.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Does the same lookup as getWebViewVersion but for the Chrome package, with the same
     * empty-string result on failure.
     */
    fun getChromeVersion(context: Context): String {
        return try {
            context.packageManager.getPackageInfo("com.android.chrome", 0).versionName.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Builds a new map whose keys are lowercased with Locale.ROOT, so results don't depend on the
     * device locale (for example, the Turkish dotless i), while values keep their case.
     */
    fun standardizeProperties(props: HashMap<String, Any>): HashMap<String, String> {
        val finalProperties: HashMap<String, String> = hashMapOf()
        for ((key, value) in props) {
            // This stays null only if toString throws, in which case the entry is skipped.
            var value_str: String? = null
            try {
                value_str = value.toString()
            } catch (e: Exception) {

            }

            // Empty strings are dropped, so a failed version lookup never reaches the output;
            // false and 0 become "false" and "0" and are kept.
            if (value_str != null && value_str.isNotEmpty()) {
                // Keys that differ only in case collide here, and the later one in HashMap
                // iteration order, which is unspecified, wins; for example, sub_heading_ICON
                // becomes sub_heading_icon.
                finalProperties[key.toLowerCase(Locale.ROOT)] = value_str
            }

        }

        return finalProperties
    }

    const val SCREEN_HOME = "home"
    const val SCREEN_BATCH = "batch"
    const val SCREEN_LIVE_CLASS = "live_class_screen"
    const val SCREEN_COURSE_LIVE_STREAM = "course_live_stream"
    const val SCREEN_CREATE_CLASSES = "create_classes_screen"
    const val SCREEN_STUDENTS_TAB = "students_tab"
    const val SCREEN_GROWTH = "growth"
    const val SCREEN_STORE = "store"
    const val SCREEN_NOTIFICATION = "notification"
    const val SCREEN_CHAT = "chat"
    const val SCREEN_NAME = "screen_name"
    const val SCREEN_VIDEO_PLAYER = "video_player_screen"
    const val SCREEN_OVERVIEW = "overview_tab"
    const val SCREEN_COURSE_OVERVIEW = "course_overview"
    const val SCREEN_COURSE_CONTENT = "course_content"
    const val SCREEN_COURSE_UPDATES = "course_updates"
    const val SCREEN_COURSE = "course"
    const val SCREEN_GROWTH_VIDEOS_LISTING = "growth_videos_listing"
    const val SCREEN_GROWTH_VIDEOS_PLAYER = "growth_videos_player"
    const val SCREEN_USER_PROFILE = "user_profile_screen"
    const val SCREEN_LOGIN = "login_screen"
    const val SCREEN_BATCH_CLASSES = "batch_classes_screen"
    const val SCREEN_TEST_STATS = "test_stats_screen"
    const val SCREEN_GROWTH_TEMPLATES_LISTING = "screen_growth_templates_listing"
    const val SCREEN_NAME_DROP_CARD = "drop_card"
    const val SCREEN_NAME_STICKY_CARD = "sticky_card"

    const val BATCH_STUDY_MATERIAL_SCREEN = "batch_study_material_screen"
    const val FREE_STUDY_MATERIAL_SCREEN = "free_study_material_screen"

    const val BATCH_VIDEOS_SCREEN = "batch_videos_screen"
    const val SCREEN_MARKETING_COLLATERAL = "screen_marketing_collateral"

    /**
     * KEY_ORG_NAME contains a space, which standardizeProperties keeps, so it differs from the
     * org_name key written in UserBaseAnalyticsData.
     */
    const val KEY_USER_NAME = "name"
    const val KEY_COUNTRY_CODE = "country_code"
    const val KEY_PHONE = "phone"
    const val KEY_EMAIL = "email"
    const val KEY_IS_SALE = "is_sale"
    const val KEY_IS_STORE = "is_store"
    const val KEY_IS_INTERNATIONAL = "is_international"
    const val KEY_ORG_NAME = "org name"
    const val KEY_USER_ID = "cp_user_id"
    const val KEY_USER_TYPE = "user_type"
    const val KEY_IS_TUTOR_PREMIUM = "premium_status"
    const val KEY_IS_USER_ID_EVEN = "is_user_id_even"
    const val KEY_ORG_ID = "org_id"
    const val KEY_ORG_CODE = "org_code"
    const val KEY_PLATFORM = "platform"
    const val KEY_COHORT = "cohort"
    const val KEY_IS_BLACKLISTED = "is_blacklisted"
    const val KEY_CATEGORY = "category"
    const val KEY_IS_RENEWED = "is_renewed"

    const val TYPE = "type"
    const val TEXT = "text"
    const val ATTACHMENT_TYPE = "attachment_type"
    /**
     * These attachment type values are capitalised; standardizeProperties lowercases only keys, so
     * they stay as written.
     */
    const val ATTACHMENT_TYPE_IMAGE = "Image"
    const val ATTACHMENT_TYPE_DOC = "Doc"
    const val ATTACHMENT_TYPE_VOICE_NOTE = "Voice"

    const val IS_INSTALLMENT = "is_installment"
    const val ORG_CREATED_DATE = "org_created_date"
    const val HEADING = "heading"
    const val SUB_TEXT = "sub_text"
    const val IMAGE_URL = "image_url"
    const val URL = "url"
    const val SUB_HEADING = "sub_heading"
    const val SUB_HEADING_ICON = "sub_heading_ICON"
    const val PRICE_TEXT = "price_text"
    const val STRIKE_THROUGH_PRICE_TEXT = "strike_through_price_text"
    const val HAS_COUPON = "has_coupon"
    const val COUPON_CODE = "coupon_code"
    const val HEADING_TEXT = "heading_text"
    const val PERCENTAGE_TEXT = "percentage_text"
    const val PERCENTAGE_PROGRESS = "percentage_progress"
    const val CATEGORY_TEXT = "category_text"
    const val CATEGORY_DEEPLINK_SCREEN = "category_deeplink_screen"
    const val CATEGORY_DEEPLINK_PARAMONE = "category_deeplink_paramone"
    const val CATEGORY_DEEPLINK_PARAMTWO = "category_deeplink_paramtwo"
    const val CATEGORY_DEEPLINK_PARAMTHREE = "category_deeplink_paramthree"
    const val SUBCATEGORY_TEXT = "subcategory_text"
    const val SUBCATEGORY_DEEPLINK_SCREEN = "subcategory_deeplink_screen"
    const val SUBCATEGORY_DEEPLINK_PARAMONE = "subcategory_deeplink_paramone"
    const val SUBCATEGORY_DEEPLINK_PARAMTWO = "subcategory_deeplink_paramtwo"
    const val COURSE_PRICE = "course_price"
    const val COURSE_ID = "course_id"
    const val COURSE_NAME = "course_name"
    const val PREMIUM_EXPIRY = "premium_expiry"



}
