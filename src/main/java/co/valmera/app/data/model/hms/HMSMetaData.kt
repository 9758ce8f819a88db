package co.valmera.app.data.model.hms

import co.valmera.app.data.model.antmedia.LeaderboardData

import app.handraise.HandRaiseStatus
import co.valmera.app.data.model.antmedia.CreatedPollData
import com.google.gson.annotations.SerializedName

/**
 * The metadata the local peer sets on itself in a live room; a student's carries where its raised
 * hand stands. A poll the tutor creates comes in the same shape.
 */
data class HMSMetaData(
    @SerializedName("handraiseStatus")
    val handleHandRaiseStatus: HandRaiseStatus? = null,
    @SerializedName("poll")
    val poll: CreatedPollData? = null,
    /** A poll's results carry the class's quiz leaderboard with them. */
    @SerializedName("leaderboard")
    val leaderboard: ArrayList<LeaderboardData>? = null
)
