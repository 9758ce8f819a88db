package live.hms.video.whiteboard

/**
 * Sealed, so a when over Start and Stop needs no else branch.
 */
sealed class HMSWhiteboardUpdate {
    /**
     * Fired when a whiteboard is started.
     */
    data class Start(val hmsWhiteboard: HMSWhiteboard) : HMSWhiteboardUpdate()

    /**
     * Fired when a whiteboard is stopped.
     */
    data class Stop(val hmsWhiteboard: HMSWhiteboard) : HMSWhiteboardUpdate()
}
