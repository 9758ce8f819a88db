package co.valmera.app.data.model.tests.stats

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A batch test's statistics as its stats screen reads them (TestStatsFragment): how many of the
 * batch's students appeared, the average marks, time and grade, the grade counts, whether the test
 * has sections, and one page of the students' marks. Handed to the screen as a parcel (its JSON).
 * Guessed keys: those of the members' names.
 */
class BatchStats() : Parcelable {
    @SerializedName("appearedStudents")
    var appearedStudents: Int = 0

    @SerializedName("totalStudents")
    var totalStudents: Int = 0

    @SerializedName("maxMarks")
    var maxMarks: Double = 0.0

    @SerializedName("avgMarks")
    var avgMarks: Double = 0.0

    /** The average time taken by an online test's students, in seconds. */
    @SerializedName("avgTimeTaken")
    var avgTimeTaken: Long = 0

    @SerializedName("avgGrade")
    var avgGrade: String? = null

    /** How many students got each grade. */
    @SerializedName("grades")
    var grades: TestGrades? = null

    @SerializedName("isSectionsEnabled")
    @get:JvmName("getIsSectionsEnabled")
    var isSectionsEnabled: Int = 0

    @SerializedName("testDetails")
    var testDetails: TestDetails? = null

    @SerializedName("students")
    var students: ArrayList<StudentMarks> = ArrayList()

    /** The test the statistics are of (the leaderboard is asked for it). */
    class TestDetails {
        @SerializedName("testId")
        var testId: Int = 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BatchStats> {
        override fun createFromParcel(parcel: Parcel): BatchStats = Gson().fromJson(parcel.readString(), BatchStats::class.java)
        override fun newArray(size: Int): Array<BatchStats?> = arrayOfNulls(size)
    }
}
