package co.valmera.app.data.model.safetynet

import com.google.gson.annotations.SerializedName

/** The device's attestation as sent to the server to verify: the signed verdict and its nonce. */
class SafetynetData(
    @SerializedName("jws") val jws: String?,
    @SerializedName("nonce") val nonce: String?,
    @SerializedName("isPlayIntegrity") val isPlayIntegrity: Boolean
)
