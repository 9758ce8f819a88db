package co.valmera.app.data.model.attendance

import com.google.gson.annotations.SerializedName

/**
 * A page of a student's attendance in a batch for one month, with the month's and the overall
 * counts.
 */
class StudentAttendanceModel {
    @SerializedName("data")
    var attendanceData: AttendanceData? = null

    class AttendanceData {
        @SerializedName("studentAttendances")
        var studentAttendances: ArrayList<StudentAttendance>? = null

        @SerializedName("totalAttendance")
        var totalAttendance: Int = 0

        @SerializedName("totalPresentCount")
        var totalPresentCount: Int = 0

        @SerializedName("monthTotalCount")
        var monthTotalCount: Int = 0

        @SerializedName("monthPresentCount")
        var monthPresentCount: Int = 0
    }
}
