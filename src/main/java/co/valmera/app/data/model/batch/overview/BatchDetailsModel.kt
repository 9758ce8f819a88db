package co.valmera.app.data.model.batch.overview

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

class BatchDetailsModel {

    /**
     * A live class card of a course or batch: its picture and texts (text1, the scheduled time in
     * epoch milliseconds and text2 make up the line a student reads), its buttons (cta, cta1,
     * cta2), the emblems under and beside it, what the viewer may do with it (YesNo values), and
     * whether the viewer may join (isLiveClassEligible); when not, eligibilityText says why and
     * showRechargeButton (1) offers a recharge.
     */
    class LiveCard {
        @SerializedName("imageUrl")
        var imageUrl: String? = null

        @SerializedName("text")
        var text: String? = null

        @SerializedName("text1")
        var text1: String? = null

        @SerializedName("text2")
        var text2: String? = null

        @SerializedName("scheduledTime")
        var scheduledTime: Long? = null

        @SerializedName("cta")
        var cta: Cta? = null

        @SerializedName("cta1")
        var cta1: Cta? = null

        @SerializedName("cta2")
        var cta2: Cta? = null

        @SerializedName("emblem")
        var emblem: Emblem? = null

        @SerializedName("emblem2")
        var emblem2: Emblem? = null

        @SerializedName("canEdit")
        var canEdit: Int? = null

        @SerializedName("canDelete")
        var canDelete: Int? = null

        @SerializedName("canStartnew")
        var canStartnew: Int? = null

        @SerializedName("isLiveClassEligible")
        var isLiveClassEligible: Int? = null

        @SerializedName("eligibilityText")
        var eligibilityText: String? = null

        @SerializedName("showRechargeButton")
        var showRechargeButton: Int? = null
    }

    /** A live card's button: its text, where it leads, and whether it rejoins a running session. */
    class Cta {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null

        @SerializedName("isExistingSession")
        var isExistingSession: Int? = null
    }

    /** A live card's emblem: its text and icon, its colours, or the times (epoch ms) it spans. */
    class Emblem {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("iconUrl")
        var iconUrl: String? = null

        @SerializedName("color")
        var color: String? = null

        @SerializedName("bgColor")
        var bgColor: String? = null

        @SerializedName("startDateEpoch")
        var startDateEpoch: Long? = null

        @SerializedName("endDateEpoch")
        var endDateEpoch: Long? = null
    }
}
