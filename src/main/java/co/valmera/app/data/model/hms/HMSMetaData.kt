package co.valmera.app.data.model.hms

import app.handraise.HandRaiseStatus
import com.google.gson.annotations.SerializedName

/**
 * The metadata the local peer sets on itself in a live room; a student's carries where its raised
 * hand stands.
 */
data class HMSMetaData(
    @SerializedName("handraiseStatus")
    val handleHandRaiseStatus: HandRaiseStatus? = null
)
