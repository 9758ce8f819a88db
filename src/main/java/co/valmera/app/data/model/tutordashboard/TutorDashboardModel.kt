/*
 * Gson reads the answer's "data" object into Dashboard, and each of its fields from the JSON key
 * of the same name.
 */
package co.valmera.app.data.model.tutordashboard

import com.google.gson.annotations.SerializedName

/** The tutor home's dashboard (getTutorDashboardDetails): the tutor, coins, SMS and counts. */
class TutorDashboardModel {
    /**
     * This is null when the answer has no "data", so callers must check it before reading any
     * count.
     */
    @SerializedName("data")
    var data: Dashboard? = null

    class Dashboard {
        @SerializedName("name")
        var name: String? = null

        /**
         * This is an Int flag, not a Boolean.
         */
        @SerializedName("isPro")
        var isPro: Int = 0

        /**
         * Every number here defaults to 0, so a missing key reads as zero rather than null.
         */
        @SerializedName("coins")
        var coins: Int = 0

        @SerializedName("lastMonthCoins")
        var lastMonthCoins: Int = 0

        @SerializedName("projectedCoins")
        var projectedCoins: Int = 0

        @SerializedName("liveMinutesLeft")
        var liveMinutesLeft: Int = 0

        @SerializedName("smsLeft")
        var smsLeft: Int = 0

        @SerializedName("smsSent")
        var smsSent: Int = 0

        @SerializedName("batches")
        var batches: Int = 0

        @SerializedName("students")
        var students: Int = 0

        @SerializedName("signedUpStudents")
        var signedUpStudents: Int = 0

        @SerializedName("classes")
        var classes: Int = 0

        @SerializedName("classesConducted")
        var classesConducted: Int = 0

        @SerializedName("testsConducted")
        var testsConducted: Int = 0
    }
}
