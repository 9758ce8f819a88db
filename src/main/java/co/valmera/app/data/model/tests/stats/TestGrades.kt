package co.valmera.app.data.model.tests.stats

import com.google.gson.annotations.SerializedName

/**
 * How many students of a batch test got each grade, A to F (guessed keys: the grades' letters).
 */
class TestGrades {
    @SerializedName("A") var a: Int = 0
    @SerializedName("B") var b: Int = 0
    @SerializedName("C") var c: Int = 0
    @SerializedName("D") var d: Int = 0
    @SerializedName("E") var e: Int = 0
    @SerializedName("F") var f: Int = 0

    companion object {
        /** The counts in the order of the grade chart's labels, A to F. */
        @JvmStatic
        fun getGradeValues(grades: TestGrades): ArrayList<Int> = arrayListOf(grades.a, grades.b, grades.c, grades.d, grades.e, grades.f)
    }
}
