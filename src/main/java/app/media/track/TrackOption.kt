/*
 * Describes a selectable media track with its label, index, selection override and optional
 * metadata.
 */
package app.media.track

import androidx.media3.common.TrackSelectionOverride

class TrackOption(
    var trackLabel: String = "",
    var index: Int = -1,
    var selectionOverride: TrackSelectionOverride,
    var groupId: Int? = null,
    var language: String? = null,
    var mimeType: String? = null
)
