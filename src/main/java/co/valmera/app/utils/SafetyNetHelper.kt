package co.valmera.app.utils

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.safetynet.SafetynetData
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The device attestation: asks Google Play's Integrity service for a signed verdict on this
 * device for the server's nonce and sends it to the server, which decides whether the device may
 * play protected content. A device that gets no verdict sends nothing and so stays unverified.
 */
object SafetyNetHelper {

    private const val TAG = "SafetyNetHelper"

    /**
     * Attests the device with Play Integrity when the org uses it ([isPlayBasedSafetyNet]); the
     * older SafetyNet attestation ([apiKey]) is no longer offered by Google, so without Play
     * Integrity nothing is attested.
     */
    fun checkDeviceIntegrity(
        context: DataManager,
        apiKey: String,
        nonce: String,
        isPlayBasedSafetyNet: Boolean,
        cloudProjectNumber: String
    ) {
        if (!isPlayBasedSafetyNet || nonce.isEmpty()) return
        val request = IntegrityTokenRequest.builder().setNonce(nonce)
        cloudProjectNumber.toLongOrNull()?.let { request.setCloudProjectNumber(it) }
        IntegrityManagerFactory.create(ValmeraApplication.getContext())
            .requestIntegrityToken(request.build())
            .addOnSuccessListener { response ->
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        context.sendSafetyNetJws(context.accessToken, SafetynetData(response.token(), nonce, true))
                    } catch (e: Exception) {
                        AppLogger.e(TAG, "attestation not sent: ${e.message}")
                    }
                }
            }
            .addOnFailureListener { e ->
                AppLogger.e(TAG, "no integrity verdict: ${e.message}")
            }
    }
}
