/*
 * Runs device and network diagnostics: camera, microphone and speaker checks, plus a connectivity
 * test that joins a diagnostic room and records what happens there. Every check writes its pass or
 * fail into the shared `result`. A connectivity run replaces `result` at start, and
 * tearDownDiagnostic resets it after completion. The connectivity path goes token fetch, join, a
 * timed leave posted on the main-thread handler, then handleTestCompletion. Meanwhile
 * transportListener fills state, signalling and ICE fields, and turns quality reports into a
 * per-second series whose average becomes the score. The speaker check plays back the file the mic
 * check records, or a remote sample when no recording path exists.
 */
package live.hms.video.diagnostics

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import org.webrtc.AudioTrack
import org.webrtc.CandidatePairChangeEvent
import org.webrtc.IceCandidate
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import live.hms.video.connection.stats.HMSRTCStatsReport
import live.hms.video.connection.stats.HMSStatsObserver
import live.hms.video.diagnostics.models.ConnectivityCheckResult
import live.hms.video.diagnostics.models.ConnectivityState
import live.hms.video.error.ErrorFactory
import live.hms.video.error.HMSException
import live.hms.video.media.settings.HMSVideoTrackSettings
import live.hms.video.media.tracks.HMSLocalVideoTrack
import live.hms.video.media.tracks.HMSRemoteAudioTrack
import live.hms.video.media.tracks.HMSTrack
import live.hms.video.media.tracks.HMSVideoTrack
import live.hms.video.sdk.HMSActionResultListener
import live.hms.video.sdk.HMSUpdateListener
import live.hms.video.sdk.SDKDelegate
import live.hms.video.sdk.models.HMSConfig
import live.hms.video.sdk.models.HMSMessage
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.HMSRoleChangeRequest
import live.hms.video.sdk.models.HMSRoom
import live.hms.video.sdk.models.enums.HMSPeerUpdate
import live.hms.video.sdk.models.enums.HMSRoomUpdate
import live.hms.video.sdk.models.enums.HMSTrackUpdate
import live.hms.video.sdk.models.trackchangerequest.HMSChangeTrackStateRequest
import live.hms.video.utils.HMSCoroutineScope
import live.hms.video.utils.HMSLogger

/**
 * Constructing the object starts the delegate's audio manager and binds the handler to the main
 * looper, so every posted runnable runs on the main thread.
 */
class HMSDiagnostics constructor(private val delegate: SDKDelegate, mediaUtils: String?) {

    /**
     * Set by startCameraCheck only after any camera switch succeeds; stopCameraCheck stops capture
     * through it.
     */
    var videoTrack: HMSLocalVideoTrack? = null
    private var recorder: MediaRecorder? = null
    private var mp: MediaPlayer? = null
    /**
     * True from prepareAsync until the prepared or error callback fires. It blocks
     * startSpeakerCheck from building a second player meanwhile.
     */
    private var isPreparing: Boolean = false
    /**
     * Set by startMicCheck and read by startSpeakerCheck; it stays set after stopMicCheck, so
     * later speaker checks keep replaying that file.
     */
    private var recordingPath: String? = null
    /**
     * Shared by the mic amplitude polling loop and the timed leave of the connectivity test.
     */
    val handler: Handler
    private var connectivityCheckListener: ConnectivityCheckListener? = null
    internal var result: ConnectivityCheckResult = ConnectivityCheckResult()
    /**
     * Wall-clock time of the last quality entry or padding; 0 until the first quality value
     * arrives.
     */
    private var lastNetworkQualityUpdatedAt: Long = 0

    init {
        delegate.startAudioManager()
        handler = Handler(Looper.getMainLooper())
    }

    fun startCameraCheck(
        cameraFacing: HMSVideoTrackSettings.CameraFacing = HMSVideoTrackSettings.CameraFacing.FRONT,
        listener: HMSCameraCheckListener
    ) {
        // Runs in HMSCoroutineScope so the camera switch can suspend; listener callbacks arrive on
        // that scope, not necessarily on the main thread.
        HMSCoroutineScope.launch {
            try {
                val localVideoTrack: HMSLocalVideoTrack = delegate.getLocalVideoTrack() as HMSLocalVideoTrack
                // The delegate's track faces as the SDK's settings say; it is turned to the facing
                // asked for first, and a failed turn fails the check.
                if (localVideoTrack.settings.cameraFacing != cameraFacing) suspendCoroutine<Unit> { turned ->
                    localVideoTrack.switchCamera(object : HMSActionResultListener {
                        // resumeWithException rethrows the error out of suspendCoroutine into the
                        // catch below, so the video input report is marked failed.
                        override fun onError(error: HMSException) = turned.resumeWithException(error)
                        override fun onSuccess() = turned.resume(Unit)
                    })
                }
                // Stored before capture starts so stopCameraCheck can reach the track.
                videoTrack = localVideoTrack
                (videoTrack as HMSLocalVideoTrack).capturer.start()
                listener.onVideoTrack(videoTrack as HMSVideoTrack)
                // Passed is set only after capture starts and onVideoTrack returns.
                result.deviceTestReport.videoInputReport.passed = true
            } catch (ex: HMSException) {
                listener.onError(ex)
                result.deviceTestReport.videoInputReport.passed = false
            }
        }
    }

    @SuppressLint("MissingPermission", "InlinedApi")
    fun startMicCheck(context: Context, listener: HMSAudioDeviceCheckListener) {
        // Any recorder from an earlier call is released first so a repeated start does not leave
        // the microphone held.
        recorder?.release()
        recorder = MediaRecorder()

        // Polls the recorder's amplitude every 10 ms until the handler is cleared
        runnable = Runnable {
            try {
                // MediaRecorder reports the peak amplitude since its previous call, so each tick
                // gives the peak of roughly the last 10 ms; a null recorder reports 0.
                val maxAmplitude = recorder?.maxAmplitude ?: 0

                listener.onAudioLevelChanged(maxAmplitude)
                // The runnable reposts itself, so polling runs until removeCallbacks. An
                // IllegalStateException skips the repost, ending the loop.
                runnable?.let {
                    handler.postDelayed(it, 10)
                }
            } catch (e: IllegalStateException) {

            }
        }
        try {
            recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            // Polling is scheduled before the recorder is configured, so the first tick comes
            // about 10 ms later, possibly before start.
            runnable?.let {
                handler.postDelayed(it, 10)
            }
            recorder?.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT)
            recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT)
            // Every run writes to the same file in the cache directory, overwriting the previous
            // recording.
            recordingPath = File(context.cacheDir, "MediaUtil#micAvailTestFile").absolutePath
            recorder?.setOutputFile(recordingPath)
            recorder?.prepare()
            recorder?.start()
            // Success is reported once recording starts; levels keep flowing until stopMicCheck
            // removes the runnable.
            listener.onSuccess()
            result.deviceTestReport.audioInputReport.passed = true
        } catch (e: Exception) {
            // On any failure, polling is stopped and the recorder released and nulled, so a later
            // stopMicCheck does nothing.
            runnable?.let { handler.removeCallbacks(it) }
            recorder?.release()
            recorder = null
            // The exception's message is used when non-empty, otherwise a fixed text.
            listener.onError(
                ErrorFactory.TracksErrors.CantAccessCaptureDevice(
                    ErrorFactory.Action.TRACK,
                    "microphone", e.message?.takeIf { it.isNotEmpty() }
                        ?: "Exception in starting mic",
                    false
                )
            )
            result.deviceTestReport.audioInputReport.passed = false
        }
    }

    /**
     * Reassigned on every startMicCheck, so removeCallbacks always targets the latest polling
     * loop.
     */
    private var runnable: Runnable? = null

    /**
     * A single instance, so tearDownDiagnostic can cancel the pending timed leave by identity.
     */
    private val leaveRunnable = Runnable { leaveConnectivityTestRoom() }

    fun startSpeakerCheck() {
        // A repeated call while playing or preparing returns without touching the report.
        if (mp?.isPlaying == true || isPreparing) {
            return
        }
        try {
            mp?.release()
            mp = MediaPlayer()
            isPreparing = true

            // Plays the mic check's recording when one was made; otherwise the remote sample.
            if (recordingPath.isNullOrEmpty().not())
                mp?.setDataSource(recordingPath)
            else
                mp?.setDataSource("https://media-host.example/test-audio.wav")
            // Playback begins only once asynchronous preparation finishes.
            mp?.setOnPreparedListener { player -> player.start(); isPreparing = false }
            mp?.setOnErrorListener { _, _, _ ->
                isPreparing = false
                result.deviceTestReport.audioOutputReport.passed = false
                // Returning false marks the error as unhandled, so MediaPlayer would go on to call
                // a completion listener; none is set here.
                false
            }
            mp?.prepareAsync()
            // Passed is set as soon as preparation is issued; the error listener may later set it
            // back to false.
            result.deviceTestReport.audioOutputReport.passed = true
        } catch (e: IOException) {
            isPreparing = false
            HMSLogger.e(TAG, " error while playing :${e.message}")
            result.deviceTestReport.audioOutputReport.passed = false
        }
    }

    fun stopCameraCheck() {
        // Only stops capture; videoTrack keeps its reference.
        videoTrack?.stopCapturing()
    }

    fun stopMicCheck() {
        runnable?.let { handler.removeCallbacks(it) }
        // When the mic check failed earlier, recorder is already null and these calls do nothing.
        recorder?.stop()
        recorder?.release()
        recorder = null
    }

    fun stopSpeakerCheck() {
        try {
            // stop throws IllegalStateException when the player never started; it is swallowed so
            // release still runs.
            mp?.stop()
        } catch (e: IllegalStateException) {

        }
        mp?.release()
        mp = null
        // Reset so the next startSpeakerCheck is not blocked by a preparation that never finished.
        isPreparing = false
    }

    /**
     * timeInMillis is how long to stay in the room after joining before the timed leave; default
     * 20 seconds.
     */
    fun startConnectivityCheck(region: String?, listener: ConnectivityCheckListener, timeInMillis: Long = 20_000) {
        HMSLogger.d(TAG, "startConnectivityCheck called")
        // Stored before setConnectivityCheckValues so the STARTING state reaches this listener.
        connectivityCheckListener = listener

        setConnectivityCheckValues()

        HMSCoroutineScope.launch {
            try {
                val token = DiagnosticTokenService.getDiagnosticRoomToken(region, null).token
                // With a null token the test completes without joining.
                token?.let {
                    joinConnectivityTestRoom(it, timeInMillis)
                } ?: handleTestCompletion()
            } catch (e: HMSException) {
                HMSLogger.e(TAG, "Error in getting token from Diagnostic API :: " + e.message)
                (result.errors as ArrayList<HMSException>).add(e)
                handleTestCompletion()
            }
        }
    }

    // Repeats the last quality value once for every full second elapsed since the last update
    internal fun addPendingCQSTillNow() {
        // With no values yet this does nothing, so the clock is only started by the first quality
        // report. Example: [4.0], last update 3.7 s ago, gives timePassed 3 by integer division,
        // so the list becomes [4, 4, 4, 4] and the 0.7 s remainder is dropped when the clock
        // resets.
        if (result.networkQualityValues.size > 0) {
            val timePassed =
                (System.currentTimeMillis() - lastNetworkQualityUpdatedAt) / 1000
            for (i in 0 until timePassed) {
                result.networkQualityValues.add(result.networkQualityValues.last())
            }
            lastNetworkQualityUpdatedAt = System.currentTimeMillis()
        }
    }

    /**
     * The listener gets COMPLETED, then onCompleted with the current result object. Teardown then
     * swaps in a new object, so later transport callbacks do not change what was delivered.
     */
    internal fun handleTestCompletion() {
        val state = ConnectivityState.COMPLETED
        result.connectivityState = state
        connectivityCheckListener?.onConnectivityStateChanged(state)
        connectivityCheckListener?.onCompleted(result)

        // Teardown nulls the listener and cancels the timed leave, so a second completion notifies
        // no one.
        tearDownDiagnostic()
    }

    internal fun joinConnectivityTestRoom(token: String, timeInMillis: Long) {
        // Registered before joining so signalling and ICE events from the join itself are
        // captured.
        delegate.addDiagnosticListener(transportListener)

        val hmsConfig = HMSConfig(
            username = "diagnostic-test",
            authtoken = token
        )
        HMSCoroutineScope.launch {
            delegate.join(config = hmsConfig, listener = object : HMSUpdateListener {
                override fun onError(error: HMSException) {
                    HMSLogger.e(TAG, "error :: " + error.message)
                    (result.errors as ArrayList<HMSException>).add(error)
                    // Only terminal errors end the test; others are recorded and the timed leave
                    // still decides the end.
                    if (error.isTerminal) {
                        HMSLogger.e(
                            TAG,
                            "Terminal error received. Completing the test"
                        )
                        handleTestCompletion()
                    }
                }

                override fun onJoin(room: HMSRoom) {
                    HMSLogger.d(TAG, "Joined Diagnostic room")
                    // Each report overwrites the last, so the result holds the most recent stats.
                    delegate.addStatsObserver(object : HMSStatsObserver {
                        override fun onRTCStats(rtcStats: HMSRTCStatsReport) {
                            HMSLogger.d(TAG, "Cumulative stats: $rtcStats")
                            result.mediaServerReport.stats = rtcStats
                        }
                    })
                    // The test duration counts from the moment of joining, not from
                    // startConnectivityCheck.
                    handler.postDelayed(leaveRunnable, timeInMillis)
                }

                override fun onPeerUpdate(type: HMSPeerUpdate, peer: HMSPeer) {

                }

                override fun onRoleChangeRequest(request: HMSRoleChangeRequest) {

                }

                override fun onReconnecting(error: HMSException) {
                    HMSLogger.e(TAG, "onReconnecting")
                    // Pads the series to the moment of reconnecting and refreshes the average, so
                    // the score stays current while the connection recovers.
                    addPendingCQSTillNow()
                    updateAverageCQSInResult()
                }

                override fun onRoomUpdate(type: HMSRoomUpdate, hmsRoom: HMSRoom) {

                }

                override fun onTrackUpdate(
                    type: HMSTrackUpdate,
                    track: HMSTrack,
                    peer: HMSPeer
                ) {
                    HMSLogger.d(TAG, "onTrackUpdate :: $type" + " track :: " + track)
                }

                override fun onChangeTrackStateRequest(details: HMSChangeTrackStateRequest) {

                }

                override fun onMessageReceived(message: HMSMessage) {
                }
            })
        }
    }

    internal fun leaveConnectivityTestRoom() {
        // After leaving, the series is padded up to the leave time and the average finalised
        // before completion is reported.
        HMSCoroutineScope.launch {
            delegate.leave()
            HMSLogger.d(TAG, "Left diagnostic room")
            addPendingCQSTillNow()
            updateAverageCQSInResult()
            handleTestCompletion()
        }
    }

    private fun setConnectivityCheckValues() {
        // Each run starts from a fresh result with state STARTING and the start time stamped.
        result = ConnectivityCheckResult()

        val state = ConnectivityState.STARTING
        result.connectivityState = state
        connectivityCheckListener?.onConnectivityStateChanged(state)

        result.testTimestamp = System.currentTimeMillis()
    }

    private fun tearDownDiagnostic() {
        // Cancels any pending timed leave, so a test ended early or by error does not leave again
        // later.
        handler.removeCallbacks(leaveRunnable)
        connectivityCheckListener = null
        result = ConnectivityCheckResult()
        lastNetworkQualityUpdatedAt = 0
    }

    /**
     * Ends the test early through the same leave path as the timer, so partial results are still
     * delivered.
     */
    fun stopConnectivityCheck() {
        HMSLogger.d(TAG, "stopConnectivityCheck called")
        leaveConnectivityTestRoom()
    }

    companion object {
        private const val TAG = "HMSDiagnostic"

    }

    /**
     * Receives transport events from the delegate during the connectivity test and writes them
     * into the current result.
     */
    private val transportListener = object : ITransportListener {
        override fun onError(error: HMSException) {

        }

        override fun onIceCandidate(candidate: IceCandidate, isPublish: Boolean) {
            // isPublish chooses which gathered-candidate list gets the candidate.
            if (isPublish) {
                (result.mediaServerReport.publishIceCandidatesGathered as ArrayList<IceCandidate>)
                    .add(candidate)
            } else {
                (result.mediaServerReport.subscribeIceCandidatesGathered as ArrayList<IceCandidate>)
                    .add(candidate)
            }

        }

        override fun onICEConnected(isPublish: Boolean) {
            HMSLogger.d(TAG, "onICEConnected , isPublish :: $isPublish")
            // ICE_ESTABLISHED is reported only once both sides are connected, by whichever side
            // connects second; if publish connects first, the subscribe callback sets it.
            if (isPublish) {
                result.mediaServerReport.isPublishICEConnected = true
                result.isPublishICEConnected = true
                if (result.isSubscribeICEConnected) {
                    result.connectivityState = ConnectivityState.ICE_ESTABLISHED
                    connectivityCheckListener?.onConnectivityStateChanged(result.connectivityState)
                }
            } else {
                result.mediaServerReport.isSubcribeICEConnected = true
                result.isSubscribeICEConnected = true
                if (result.isPublishICEConnected) {
                    result.connectivityState = ConnectivityState.ICE_ESTABLISHED
                    connectivityCheckListener?.onConnectivityStateChanged(result.connectivityState)
                }
            }
        }

        override fun onWebSocketConnected(websocketUrl: String) {
            HMSLogger.d(TAG, "onWebSocketConnected")
            val state = ConnectivityState.SIGNAL_CONNECTED
            // The listener hears SIGNAL_CONNECTED before the result fields are updated.
            connectivityCheckListener?.onConnectivityStateChanged(state)

            result.connectivityState = state
            result.signallingReport.connected = true
            result.signallingReport.websocketUrl = websocketUrl
        }

        override fun onInitFetched() {
            HMSLogger.d(TAG, "onInitFetched")
            result.signallingReport.initConnected = true

            val state = ConnectivityState.INIT_FETCHED
            result.connectivityState = state
            connectivityCheckListener?.onConnectivityStateChanged(state)
        }

        override fun onMediaCaptured() {
            val state = ConnectivityState.MEDIA_CAPTURED
            result.connectivityState = state
            connectivityCheckListener?.onConnectivityStateChanged(state)
        }

        override fun onMediaPublished() {
            val state = ConnectivityState.MEDIA_PUBLISHED
            result.connectivityState = state
            connectivityCheckListener?.onConnectivityStateChanged(state)
        }

        override fun onSelectedCandidatePairChanged(
            event: CandidatePairChangeEvent?,
            isPublish: Boolean
        ) {
            if (isPublish) {
                // A null event clears the stored pair for that direction.
                result.mediaServerReport.publishICECandidatePairSelected.local = event?.local
                result.mediaServerReport.publishICECandidatePairSelected.remote = event?.remote
            } else {
                result.mediaServerReport.subscribeICECandidatePairSelected.local = event?.local
                result.mediaServerReport.subscribeICECandidatePairSelected.remote = event?.remote
            }
        }

        override fun onRTCTrackAdded(track: HMSTrack) {
            // Remote audio in the diagnostic room is muted by setting its native volume to 0.
            if (track is HMSRemoteAudioTrack) {
                HMSLogger.d(TAG, "Setting volume of remote track to 0")
                (track.nativeTrack as AudioTrack).setVolume(0.0)
            }

        }

        override fun onCompleted() {
        }

        override fun onNetworkQuality(quality: Int) {
            // Negative qualities are ignored: nothing is recorded and the clock is not moved.
            if (quality < 0) return

            // The first value starts the clock; later values first pad the gap, then append.
            // Example: 3 at 0 s, then 5 at 2.4 s gives [3, 3, 3, 5], average 3.5.
            if (result.networkQualityValues.size == 0) {
                result.networkQualityValues.add(quality.toFloat())
                lastNetworkQualityUpdatedAt = System.currentTimeMillis()
            } else {
                addPendingCQSTillNow()
                result.networkQualityValues.add(quality.toFloat())
            }

            updateAverageCQSInResult()
        }
    }

    /**
     * With no values the score keeps the default it had.
     */
    internal fun updateAverageCQSInResult() {
        if (result.networkQualityValues.isNotEmpty()) {
            result.mediaServerReport.connectionQualityScore = result.networkQualityValues.average().toFloat()
        }
    }
}
