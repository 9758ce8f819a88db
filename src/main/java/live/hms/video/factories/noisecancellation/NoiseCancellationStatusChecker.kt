/*
 * Decides whether noise cancellation can be used by combining two sources: the model file bundled
 * in the app assets and two nullable flags that must both be true.
 */
package live.hms.video.factories.noisecancellation

import android.content.Context

import java.io.InputStream

class NoiseCancellationStatusChecker(
    context: Context,
    private val isFlagEnabled: () -> Boolean?,
    private val isEnabledFromTemplate: () -> Boolean?
) {

    internal val modelPath = "hms/"
    internal val modelName = "100ms_noise_cancellation_model"

    /**
     * Computed once, on first read, by listing the assets folder; a null listing counts as absent.
     */
    val libraryPresent by lazy {
        val assets = context.resources.assets
        assets.list(modelPath)?.contains(modelName) ?: false
    }

    private fun enabledFromDashboardInternal(): Boolean {
        // A null from either callback counts as disabled.
        return isFlagEnabled() == true && isEnabledFromTemplate() == true
    }

    fun enableWebrtcNoiseSuppression(): Boolean {
        // True whenever the feature is unavailable for either reason, so the platform suppression
        // is used instead.
        return isNoiseCancellationAvailable() != AvailabilityStatus.Available
    }

    fun enabledFromDashboard() = enabledFromDashboardInternal()

    fun getModelStream(context: Context): InputStream {
        val assets = context.resources.assets
        return assets.open(modelPath + modelName)
    }

    fun isNoiseCancellationAvailable(): AvailabilityStatus {

        return if(!libraryPresent) {
            AvailabilityStatus.NotAvailable("Add the import for live.100ms:hms-noise-cancellation-android:\$version to enable noise cancellation.")
        } else if(enabledFromDashboardInternal()) {
            AvailabilityStatus.Available
        } else {
            AvailabilityStatus.NotAvailable("Noise Cancellation is disabled in the 100ms dashboard. Enable it there to turn it on.")
        }
    }

}
