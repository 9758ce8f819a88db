package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.drawer.DrawerOptionsModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import com.google.gson.annotations.SerializedName

/**
 * The organisation (institute) the app belongs to.
 */
class OrganizationDetails {
    @SerializedName("orgId")
    var orgId: String? = null

    @SerializedName("orgCode")
    var orgCode: String? = null

    /** YesNo value: whether the org is outside the home country. */
    @SerializedName("isInternational")
    var isInternational: Int? = null
    @SerializedName("countryISO")
    var countryISO: String? = null
    @SerializedName("appUrl")
    var appUrl: String? = null
    @SerializedName("appIconUrl")
    var appIconUrl: String? = null
    /** YesNo value: whether tutors may add videos to the resources lists. */
    @SerializedName("isBatchVideoUploadEnabled")
    var isBatchVideoUploadEnabled: Int? = null
    /** The org's name, as the share cards show it. */
    @SerializedName("orgName")
    var orgName: String? = null
    /** The newest APK's version name and address (APK builds update themselves from it). */
    @SerializedName("latestApkVersion")
    var latestApkVersion: String? = null
    @SerializedName("apkURL")
    var apkURL: String? = null
    /** YesNo values of the org's settings the home screens read. */
    @SerializedName("isForceUpdateAPKEnabled")
    var isForceUpdateAPKEnabled: Int = 0
    @SerializedName("isShareOnFacebookVisible")
    var isShareOnFacebookVisible: Int? = null
    @SerializedName("isWebSocketEnabled")
    var isWebSocketEnabled: Int? = null
    @SerializedName("initSocketOnLoad")
    var initSocketOnLoad: Int? = null
    @SerializedName("surveyEnabled")
    var surveyEnabled: Int? = null
    @SerializedName("showTCAcceptedDialog")
    var showTCAcceptedDialog: Int? = null
    /** The options of the home screens' drawer. */
    @SerializedName("drawerOptions")
    var drawerOptions: List<DrawerOptionsModel>? = null

    @SerializedName("mmServiceEnabledOnCourses")
    var mmServiceEnabledOnCourses: Int? = null

    /** YesNo value: whether live classes are shared with demo (trial) students, listed apart in a class's people. */
    @SerializedName("isLiveClassShareEnabled")
    var isLiveClassShareEnabled: Int? = null

    /** YesNo value: whether the org has the batch resources (videos) feature. */
    @SerializedName("isResourcesFeature")
    var isResourcesFeature: Int? = null

    /** The kind of app build the org runs (6 has its own labels on some screens). */
    @SerializedName("buildType")
    var buildType: Int? = null

    /** Whether the org is a DIY one (its offline tests take maximum marks and sections). */
    @SerializedName("isDiyOrg")
    var isDiyOrg: Boolean? = null

    /** Whether the player of downloaded videos shows the org's watermark image. */
    @SerializedName("isWatermarkImg")
    var isWatermarkImg: Boolean? = null

    /** Whether an APK build downloads a non-forced update by itself. */
    @SerializedName("isApkAutoUpdateEnabled")
    var isApkAutoUpdateEnabled: Boolean? = null
    /** YesNo values: whether homework, broadcasts and chat take voice notes, and push notifications are on. */
    @SerializedName("isVoiceNotesSupported")
    var isVoiceNotesSupported: Int? = null
    @SerializedName("isNotificationSupported")
    var isNotificationSupported: Int? = null
    /** The tutor who takes the org's enquiries. */
    @SerializedName("enquiryCaretakerTutorId")
    var enquiryCaretakerTutorId: Int? = null
    /** The tax (percent) on the org's fees, added to a due instalment's amount. */
    @SerializedName("tutorTaxValue")
    var tutorTaxValue: Float? = null
    /** The help videos the org shows on its screens. */
    @SerializedName("helpVideosData")
    var helpVideosData: ArrayList<HelpVideoData>? = null
}
