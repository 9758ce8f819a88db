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
     * Where a course can be found outside the app: its social media pages.
     */
    class SocialLinks {
        @SerializedName("facebook")
        var facebook: String? = null

        @SerializedName("instagram")
        var instagram: String? = null

        @SerializedName("youtube")
        var youtube: String? = null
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

        @SerializedName("multipleValidity")
        var multipleValidity: ArrayList<co.valmera.app.data.model.videostore.course.MultipleValidityModel>? = null

        /** The instalment plan in force, which an edit of the plans withdraws. */
        @SerializedName("activeInstallmentId")
        var activeInstallmentId: Int? = null
    }

    class Details {
        @SerializedName("name")
        var name: String? = null
    }

    /**
     * Facts about a course that decide what its overview offers (YesNo values).
     */
    class MetaData {
        @SerializedName("isFreeCourse")
        var isFreeCourse: Int? = null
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
