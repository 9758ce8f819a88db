package co.valmera.app.data.model.timetable

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * One entry of the timetable: a batch class, a test or a tutor's own event, with its day(s) and
 * times ("yyyy-MM-dd" and "HH:mm:ss").
 */
class TimetableEvent {

    /** What an entry is, as its type says. */
    enum class EVENT_TYPE(val value: String) {
        Batch("batch"),
        OnlineTest("onlineTest"),
        OfflineTest("offlineTest"),
        PracticeTest("practiceTest"),
        Custom("custom")
    }

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    var type: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("batchName")
    var batchName: String? = null

    @SerializedName("facultyName")
    var facultyName: String? = null

    @SerializedName("startDate")
    var startDate: String? = null

    @SerializedName("endDate")
    var endDate: String? = null

    @SerializedName("startTime")
    var startTime: String? = null

    @SerializedName("endTime")
    var endTime: String? = null

    @SerializedName("time")
    var time: String? = null

    @SerializedName("deeplink")
    var deeplinkModel: DeeplinkModel? = null
}
