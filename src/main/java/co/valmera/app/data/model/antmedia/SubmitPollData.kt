package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/** A user's answer to a poll, sent on the class's chat socket ("poll_submitted"). */
class SubmitPollData(
    @SerializedName("pollId") val pollId: String?,
    @SerializedName("selection") val selection: Int?,
    @SerializedName("userId") val userId: String
)
