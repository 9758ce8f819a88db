package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.SerializedName

class GetOverviewModel {
    @SerializedName("data")
    var overviewModel: OverViewModel? = null

    /**
     * A course bundle that holds this course: its name and type, the share the tutor gets of a
     * sale (cpShare) and its image.
     */
    class Bundle {
        @SerializedName("courseName")
        var courseName: String? = null

        @SerializedName("courseType")
        var courseType: String? = null

        @SerializedName("cpShare")
        var cpShare: String? = null

        @SerializedName("imageUrl")
        var imageUrl: String? = null
    }

    /**
     * The notice shown about paying a course in instalments: its icon, heading and text, the
     * button that opens the instalments (its text and deeplink), the state of the instalment plan
     * (3: the button replaces the purchase) and the amount and label of the next purchase.
     */
    class InstallmentAlert {
        @SerializedName("icon")
        var icon: String? = null

        @SerializedName("heading")
        var heading: String? = null

        @SerializedName("text")
        var text: String? = null

        @SerializedName("button")
        var buttonModel: ButtonModel? = null

        @SerializedName("alertState")
        var alertState: Int? = null

        @SerializedName("purchaseText")
        var purchaseText: String? = null

        @SerializedName("purchaseAmount")
        var purchaseAmount: Double? = null
    }

    /** A button sent by the server: its label and the screen it opens. */
    class ButtonModel {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("deeplink")
        var deeplink: co.valmera.app.data.model.common.deeplink.DeeplinkModel? = null
    }

    /**
     * The apps a course is shared to (the share sheet's targets, ShareCourseAdapter) and the text
     * shared.
     */
    class SocialLinks {
        @SerializedName("links")
        var links: ArrayList<Links>? = null

        @SerializedName("shareText")
        var shareText: String? = null
    }

    /**
     * The overview of one course as the server sends it.
     */
    class OverViewModel {
        @SerializedName("course")
        var overViewCourseModel: OverViewCourseModel? = null
    }

    /**
     * The course itself.
     */
    class OverViewCourseModel {
        @SerializedName("metadata")
        var metadata: MetaData? = null

        @SerializedName("details")
        var details: Details? = null

        @SerializedName("priceDetails")
        var priceDetails: PriceDetails? = null

        /** The coupons and their prices as a guest (not signed in) sees them. */
        @SerializedName("priceDetailsForGuest")
        var priceDetailsForGuest: CourseCouponsModel.Data? = null

        @SerializedName("installments")
        var installments: Installments? = null

        @SerializedName("physicalShipment")
        var physicalShipment: PhysicalShipment? = null

        /** The states the course can be bought in (the address form's choices). */
        @SerializedName("states")
        var states: ArrayList<States>? = null

        @SerializedName("userShipmentAddress")
        var userShipmentAddress: ShipmentAddress? = null

        @SerializedName("createdBy")
        var createdBy: CreatedBy? = null

        @SerializedName("socialLinks")
        var socialLinks: SocialLinks? = null

        /** YesNo: the course is sold in several validities (multipleValidity). */
        @SerializedName("multipleValiditySelected")
        var multipleValiditySelected: Int? = null

        @SerializedName("multipleValidity")
        var multipleValidity: ArrayList<co.valmera.app.data.model.videostore.course.MultipleValidityModel>? = null

        /** The instalment plan in force, which an edit of the plans withdraws. */
        @SerializedName("activeInstallmentId")
        var activeInstallmentId: Int? = null

        @SerializedName("paymentSummary")
        var paymentSummary: PaymentSummary? = null

        @SerializedName("categories")
        var categories: ArrayList<Category>? = null

        @SerializedName("zoomLiveCard")
        var zoomLiveCard: co.valmera.app.data.model.batch.overview.BatchDetailsModel.LiveCard? = null

        @SerializedName("goLiveCard")
        var goLiveCard: co.valmera.app.data.model.batch.overview.BatchDetailsModel.LiveCard? = null

        @SerializedName("liveCard")
        var liveCard: co.valmera.app.data.model.batch.overview.BatchDetailsModel.LiveCard? = null

        @SerializedName("upcomingRenleRel")
        var upcomingLiveClasses: MMCourseOverviewResponseModel.UpcomingLiveClasses? = null

        @SerializedName("coownerMeta")
        var coownerMeta: CoownerMeta? = null

        /** The course's faculties (co-owners). */
        @SerializedName("coownerList")
        var coownerList: ArrayList<co.valmera.app.data.model.videostore.overview.faculty.FacultiesInfoModel>? = null

        @SerializedName("likes")
        var likes: Likes? = null

        @SerializedName("label")
        var label: Label? = null

        @SerializedName("samplingLabel")
        var samplingLabel: Label? = null

        @SerializedName("importInfo")
        var importInfo: Label? = null

        /** The footer cards (more courses) under the overview. */
        @SerializedName("cardData")
        var cardData: ArrayList<co.valmera.app.data.model.videostore.course.CourseFooterModel>? = null

        @SerializedName("certificateDetail")
        var certificateDetail: CertificateDetail? = null

        @SerializedName("resources")
        var resources: Resources? = null

        @SerializedName("videoRestriction")
        var videoRestrictionModel: VideoRestrictionModel? = null

        @SerializedName("sampling")
        var samplingData: SamplingData? = null

        @SerializedName("videoDisclaimer")
        var videoDisclaimerModel: VideoDisclaimerModel? = null

        /** A message banner over the overview. */
        @SerializedName("alert")
        var alert: String? = null

        /** Whom a student chats with about the course. */
        @SerializedName("chatUser")
        var chatUser: co.valmera.app.data.model.base.UserBaseModel? = null

        @SerializedName("freeContent")
        var freeContent: ArrayList<co.valmera.app.data.model.videostore.content.ContentBaseModel>? = null

        /** The purchase card shown when a trial ends. */
        @SerializedName("endSessionCard")
        var endSessionCard: EndSessionCard? = null
    }

    /** The course's name, description and other texts. Dates are ISO-8601. */
    class Details {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("duration")
        var duration: String? = null

        @SerializedName("courseExpiresAt")
        var courseExpiresAt: String? = null

        @SerializedName("shareStatus")
        var shareStatus: String? = null

        @SerializedName("shareUrl")
        var shareUrl: String? = null

        @SerializedName("thumbnail")
        var thumbnail: String? = null

        @SerializedName("tncUrl")
        var tncUrl: String? = null

        @SerializedName("isAvailableOnWeb")
        var isAvailableOnWeb: Int? = null
    }

    /**
     * The course's price: its price, discount and handling charges, the totals in hundredths
     * (totalAmount -1 when not shown), and the reseller's breakup or resale pricing.
     */
    class PriceDetails {
        @SerializedName("isPreview")
        var isPreview: Int? = null

        @SerializedName("coursePrice")
        var coursePrice: Float? = null

        @SerializedName("discount")
        var discount: Float? = null

        @SerializedName("handlingCharges")
        var handlingCharges: Float? = null

        @SerializedName("totalPayableAmount")
        var totalPayableAmount: Long = 0

        @SerializedName("totalAmount")
        var totalAmount: Long = 0

        @SerializedName("priceBreakup")
        var priceBreakup: PriceBreakupModel? = null

        @SerializedName("resalePricing")
        var resalePricing: ResalePricingModel? = null

        @SerializedName("isPriceDetails")
        var isPriceDetails: Int? = null

        @SerializedName("tncUrl")
        var tncUrl: String? = null
    }

    /** How the course is paid in instalments. */
    class Installments {
        @SerializedName("installmentData")
        var installmentData: InstallmentsData? = null

        @SerializedName("installmentEmblem")
        var installmentEmblem: InstallmentEmblem? = null

        @SerializedName("installmentPaymentData")
        var installmentPaymentData: InstallmentPaymentData? = null

        @SerializedName("paidInstallmentSummary")
        var paidInstallmentSummary: PaidInstallmentSummary? = null

        @SerializedName("purchasedViaInstallment")
        var purchasedViaInstallment: Int? = null

        @SerializedName("stateOfPurchase")
        var stateOfPurchase: States? = null
    }

    /** The instalments card: its icon, heading, text, arrow and where it leads. */
    open class InstallmentsData {
        @SerializedName("icon")
        var icon: String? = null

        @SerializedName("heading")
        var heading: String? = null

        @SerializedName("text")
        var text: String? = null

        @SerializedName("arrowIcon")
        var arrowIcon: String? = null

        @SerializedName("deeplink")
        var deeplink: co.valmera.app.data.model.common.deeplink.DeeplinkModel? = null
    }

    /** The instalments emblem of a student's overview (as the instalments card). */
    class InstallmentEmblem : InstallmentsData()

    /** The next instalment to pay: the buy button's text and its amount (in hundredths). */
    class InstallmentPaymentData {
        @SerializedName("purchaseText")
        var purchaseText: String? = null

        @SerializedName("purchaseAmount")
        var purchaseAmount: Long? = null
    }

    /** The instalments paid so far: up to three rows and a button. */
    class PaidInstallmentSummary {
        @SerializedName("info")
        var info: ArrayList<InfoRow>? = null

        @SerializedName("button")
        var buttonModel: ButtonModel? = null
    }

    /** A row of the paid instalments: its key, and its value with the value's colour. */
    class InfoRow {
        @SerializedName("key")
        var key: String? = null

        @SerializedName("value")
        var value: InfoValue? = null
    }

    class InfoValue {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("color")
        var color: String? = null
    }

    /** Whether the course ships physical material, with its icon, text and delivery days. */
    class PhysicalShipment {
        @SerializedName("isPhysicalDeliveryEnabled")
        var isPhysicalDeliveryEnabled: Int? = null

        @SerializedName("icon")
        var icon: String? = null

        @SerializedName("text")
        var text: String? = null

        @SerializedName("tentativeDeliveryDays")
        var tentativeDeliveryDays: String? = null
    }

    /** The address a student saved for the shipment. */
    class ShipmentAddress {
        @SerializedName("deliveryAddressId")
        var deliveryAddressId: Int? = null

        @SerializedName("address")
        var address: String? = null

        @SerializedName("phoneNumber")
        var phoneNumber: String? = null
    }

    /** Who made the course, and what a reseller of it may do. */
    class CreatedBy {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("institute")
        var institute: String? = null

        @SerializedName("phoneNumber")
        var phoneNumber: String? = null

        @SerializedName("sharedPermissions")
        var sharedPermissions: ArrayList<String>? = null
    }

    /** What the student paid, and when (ISO-8601), with the receipt. */
    class PaymentSummary {
        @SerializedName("amount")
        var amount: String? = null

        @SerializedName("receiptDate")
        var receiptDate: String? = null

        @SerializedName("receiptUrl")
        var receiptUrl: String? = null
    }

    /** A category of the course and its sub-categories. */
    class Category {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("subCat")
        var subCat: ArrayList<Category>? = null
    }

    /** The faculties list's header and whether it is new. */
    class CoownerMeta {
        @SerializedName("header")
        var header: String? = null

        @SerializedName("isNew")
        var isNew: Boolean? = null
    }

    class Likes {
        @SerializedName("icon")
        var icon: String? = null

        @SerializedName("value")
        var value: String? = null
    }

    /** A label: its text and its colours (hex). */
    class Label {
        @SerializedName("text")
        var text: String = ""

        @SerializedName("txtColor")
        var txtColor: String = ""

        @SerializedName("bgColor")
        var bgColor: String = ""
    }

    /** The certificate the course gives, and where its card leads. */
    class CertificateDetail {
        @SerializedName("icon")
        var icon: String? = null

        @SerializedName("nextIcon")
        var nextIcon: String? = null

        @SerializedName("text")
        var text: String? = null

        @SerializedName("subText")
        var subText: String? = null

        @SerializedName("deeplink")
        var deeplink: co.valmera.app.data.model.common.deeplink.DeeplinkModel? = null
    }

    /** How many videos, files and tests the course holds. */
    class Resources {
        @SerializedName("videos")
        var videos: Int = 0

        @SerializedName("files")
        var files: Int = 0

        @SerializedName("tests")
        var tests: Int = 0
    }

    /** Where the course's videos may be watched, with the texts that tell it. */
    class VideoRestrictionModel {
        @SerializedName("isWebVideoAllowed")
        var isWebVideoAllowed: Int? = null

        @SerializedName("isVideoRestricted")
        var isVideoRestricted: Int? = null

        @SerializedName("restrictionTexts")
        var restrictionTexts: List<String>? = null
    }

    /** Sampling (a preview of the course): whether it is on, and its hint. */
    class SamplingData {
        @SerializedName("isEnabled")
        var isEnabled: Int? = null

        @SerializedName("showHint")
        var showHint: Int? = null

        @SerializedName("hintText")
        var hintText: String? = null
    }

    /** The limits on watching the course's videos: how often and how long. */
    class VideoDisclaimerModel {
        @SerializedName("views")
        var restrictionViewsModel: OverviewRestrictionInfoModel? = null

        @SerializedName("duration")
        var restrictionDurationModel: OverviewRestrictionInfoModel? = null
    }

    /** One limit: its heading and its rules. */
    class OverviewRestrictionInfoModel {
        @SerializedName("subHeading")
        var subHeading: String = ""

        @SerializedName("textList")
        var textList: List<String>? = null
    }

    /**
     * The card offered when a trial ends: the course, its price and discount, the coupon in its
     * footer and the buy button.
     */
    class EndSessionCard {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("courseImageUrl")
        var courseImageUrl: String? = null

        @SerializedName("courseName")
        var courseName: String? = null

        @SerializedName("price")
        var price: Double? = null

        @SerializedName("discount")
        var discount: Double? = null

        @SerializedName("handlingChargesText")
        var handlingChargesText: String? = null

        @SerializedName("text")
        var text: String? = null

        @SerializedName("buttonText")
        var buttonText: String? = null

        @SerializedName("bottomDrawerFooter")
        var bottomDrawerFooter: BottomDrawerFooter? = null
    }

    class BottomDrawerFooter {
        @SerializedName("icon")
        var icon: String? = null

        @SerializedName("heading")
        var heading: String? = null

        @SerializedName("subHeading")
        var subHeading: String = ""

        @SerializedName("emblem")
        var emblem: FooterEmblem? = null
    }

    class FooterEmblem {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("txtColor")
        var txtColor: String? = null
    }

    /** The bundle holding this course, and the bundles offered. */
    class BundleData {
        @SerializedName("bundleId")
        var bundleId: Int? = null

        @SerializedName("bundles")
        var bundles: ArrayList<Bundle>? = null
    }

    /**
     * Facts about a course that decide what its overview offers (YesNo values).
     */
    class MetaData {
        @SerializedName("isFreeCourse")
        var isFreeCourse: Int? = null

        @SerializedName("id")
        var id: Int = 0

        /** 1 liked, 0 not, -1 when liking is not offered. */
        @SerializedName("isLiked")
        var isLiked: Int = -1

        @SerializedName("bundleData")
        var bundleData: BundleData? = null

        @SerializedName("canEditPermissions")
        var canEditPermissions: Int? = null

        @SerializedName("canPublishCourse")
        var canPublishCourse: Int? = null

        @SerializedName("hasCoupon")
        var hasCoupon: Int? = null

        @SerializedName("hasViewed")
        var hasViewed: Int? = null

        @SerializedName("isFeatured")
        var isFeatured: Int? = null

        @SerializedName("isOwn")
        var isOwn: Int? = null

        @SerializedName("isPhysicalDeliveryEnabled")
        var isPhysicalDeliveryEnabled: Int? = null

        @SerializedName("isPriceEditable")
        var isPriceEditable: Int? = null

        @SerializedName("isPublished")
        var isPublished: Int? = null

        @SerializedName("isPurchased")
        var isPurchased: Int? = null

        @SerializedName("isRecommendedCourseAvailable")
        var isRecommendedCourseAvailable: Int? = null

        @SerializedName("isResellerUpdated")
        var isResellerUpdated: Int? = null

        @SerializedName("isReselling")
        var isReselling: Int? = null

        @SerializedName("maxDiscount")
        var maxDiscount: Double? = null

        @SerializedName("price")
        var price: Double? = null

        @SerializedName("recommendMessage")
        var recommendMessage: String? = null

        @SerializedName("recommendTitle")
        var recommendTitle: String? = null

        @SerializedName("showSignUp")
        var showSignUp: Int? = null

        @SerializedName("toShowShareObjects")
        var toShowShareObjects: Int? = null
    }

    /** A place a course can be shared to: the app's kind and name, its icon and the text shared. */
    class Links {
        @SerializedName("type")
        var type: String? = null

        @SerializedName("appName")
        var appName: String? = null

        @SerializedName("iconUrl")
        var iconUrl: String? = null

        @SerializedName("shareText")
        var shareText: String? = null

        /** The app's package, which gets the text in its own share screen. */
        @SerializedName("packageName")
        var packageName: String? = null
    }

    /**
     * A state (region) of the address form: its code and its name.
     */
    class States {
        @SerializedName("key")
        var key: String = ""

        @SerializedName("name")
        var name: String = ""
    }
}
