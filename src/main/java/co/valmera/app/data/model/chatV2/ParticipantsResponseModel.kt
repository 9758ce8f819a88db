/*
 * Gson fills the private "data" field by reflection; callers reach the participant list only
 * through getParticipantsResponse.
 */
package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/**
 * One page of a conversation's participants.
 */
class ParticipantsResponseModel {
    @SerializedName("data")
    private var participantsResponse: ParticipantsResponse? = null

    fun getParticipantsResponse(): ParticipantsResponse? = participantsResponse

    class ParticipantsResponse {
        /**
         * Null when the key is missing.
         */
        @SerializedName("participantList")
        var participantList: ArrayList<ChatUser>? = null
    }
}
