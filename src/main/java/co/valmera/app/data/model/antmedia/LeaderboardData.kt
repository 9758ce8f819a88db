package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * A student's row of a live class's quiz leaderboard: rank, and how many answers were right and
 * wrong.
 */
data class LeaderboardData(
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("rank")
    val rank: Int? = null,
    @SerializedName("correctAnswers")
    val correctAnswers: Int? = null,
    @SerializedName("wrongAnswers")
    val wrongAnswers: Int? = null
)
