package co.valmera.app.data.model.leaderboard

import com.google.gson.annotations.SerializedName

/**
 * One student's row of a test leaderboard: rank (-1 when the student has none), marks, accuracy
 * and the time taken.
 */
class Leaderboard {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("rank")
    var rank: Int? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("scoredMarks")
    var scoredMarks: Double? = null

    @SerializedName("accuracy")
    var accuracy: String? = null

    @SerializedName("duration")
    var duration: String? = null
}
