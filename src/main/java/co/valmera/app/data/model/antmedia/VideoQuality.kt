package co.valmera.app.data.model.antmedia

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

/**
 * A quality the live player can be switched to: its label ("360", "Auto", ...), its bitrate, and
 * the renderer and track override that select it (no override means adaptive).
 */
data class VideoQuality(
    val videoBitrate: String,
    val bitrate: Int,
    val rendererIndex: Int,
    val selectionOverride: DefaultTrackSelector.SelectionOverride?
)
