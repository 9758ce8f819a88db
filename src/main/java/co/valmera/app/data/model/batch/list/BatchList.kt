package co.valmera.app.data.model.batch.list

import com.google.gson.annotations.SerializedName

/**
 * One batch's detail as its screens show it.
 */
class BatchList : java.io.Serializable {
    @SerializedName("ownerId")
    var ownerId: Int? = null

    @SerializedName("batchStudyMaterialUrl")
    var batchStudyMaterialUrl: String? = null

    @SerializedName("batchId")
    var batchId: String = ""

    /** The link students join the batch by (its key guessed). */
    @SerializedName("batchUrl")
    var batchUrl: String? = null

    @SerializedName("name")
    var name: String = ""

    /** When the batch was made (ISO-8601, UTC); the attendance days start there. */
    @SerializedName("createdDate")
    var createdDate: String? = null

    /** The overview tab's parts: the code, the classes of the week, the faculties and students
     *  (the first few, with their counts), the attendance counts, the latest notice and the live
     *  class scheduled. */
    @SerializedName("batchCode")
    var batchCode: String? = null

    @SerializedName("timings")
    var timings: ArrayList<co.valmera.app.data.model.batch.overview.Timing>? = null

    @SerializedName("faculties")
    var faculties: ArrayList<co.valmera.app.data.model.batch.settings.BatchOwner>? = null

    @SerializedName("batchFaculties")
    var batchFaculties: Int = 0

    @SerializedName("students")
    var students: ArrayList<co.valmera.app.data.model.base.StudentBaseModel>? = null

    @SerializedName("batchStudents")
    var batchStudents: Int = 0

    @SerializedName("numberPresent")
    var numberPresent: Int = 0

    @SerializedName("numberAbsent")
    var numberAbsent: Int = 0

    @SerializedName("latestAnnouncement")
    var latestAnnouncement: co.valmera.app.data.model.notices.history.NoticeHistory? = null

    @SerializedName("liveCard")
    var liveCard: LiveCard? = null

    /** Whether a list of batches has this one picked; not sent by the server (kept in a copy of the list). */
    var isSelected: Boolean = false
        private set

    fun setIsSelected(selected: Boolean) {
        isSelected = selected
    }

    /**
     * Whether the batch can run live classes, and the text that says why not.
     */
    class LiveCard : java.io.Serializable {
        @SerializedName("eligibilityText")
        var eligibilityText: String? = null

        /** 1 offers a recharge of live-class credits. */
        @SerializedName("showRechargeButton")
        var showRechargeButton: Int? = null

        @SerializedName("liveSessionId")
        var liveSessionId: Int? = null

        /** The live stack of the session (AppConstants.LiveClassType). */
        @SerializedName("isAgora")
        var isAgora: Int? = null

        /** 1 when a live class can be started now; else the card's sheet says why not. */
        @SerializedName("isLiveClassEligible")
        var isLiveClassEligible: Int? = null

        @SerializedName("cta")
        var cta: co.valmera.app.data.model.wellenia.CTAModel? = null

        @SerializedName("creditsExhaustedMessage")
        var creditsExhaustedMessage: co.valmera.app.data.model.renleRel.CreditsExhaustedMessage? = null

        /** The scheduled session as the live service names it (its id, entity and stack). */
        @SerializedName("paramList")
        var paramList: co.valmera.app.data.model.common.deeplink.ParamList? = null
    }
}
