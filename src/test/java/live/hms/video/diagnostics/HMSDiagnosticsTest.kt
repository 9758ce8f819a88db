/*
 * Runs HMSDiagnostics under Robolectric with an SDKDelegate built over the test application and
 * default track settings, and asks for a back-camera check. The listener's two callbacks complete
 * one CompletableFuture, which turns the asynchronous check into a blocking result.
 */
package live.hms.video.diagnostics

import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import live.hms.video.error.HMSException
import live.hms.video.media.settings.HMSTrackSettings
import live.hms.video.media.settings.HMSVideoTrackSettings
import live.hms.video.media.tracks.HMSLocalVideoTrack
import live.hms.video.media.tracks.HMSVideoTrack
import live.hms.video.sdk.SDKDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDK's device checks before a class: the camera check. */
@RunWith(RobolectricTestRunner::class)
class HMSDiagnosticsTest {

    @Test
    fun theCameraCheckStartsTheCameraItIsAskedFor() {
        val diagnostics = HMSDiagnostics(SDKDelegate(RuntimeEnvironment.getApplication(), HMSTrackSettings.Builder().build()), null)
        val track = CompletableFuture<HMSVideoTrack>()
        diagnostics.startCameraCheck(HMSVideoTrackSettings.CameraFacing.BACK, object : HMSCameraCheckListener {
            override fun onVideoTrack(localVideoTrack: HMSVideoTrack) { track.complete(localVideoTrack) }
            override fun onError(error: HMSException) { track.completeExceptionally(error) }
        })
        // get waits at most 10 seconds: if no callback comes it throws a TimeoutException, and
        // onError makes it throw with that error as the cause.
        val started = track.get(10, TimeUnit.SECONDS) as HMSLocalVideoTrack
        assertEquals(HMSVideoTrackSettings.CameraFacing.BACK, started.settings.cameraFacing)
    }
}
