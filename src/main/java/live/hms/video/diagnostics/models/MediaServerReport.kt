/*
 * Holds the media server side of a connectivity check, with publish and subscribe connections
 * tracked separately: ICE connected flags, a stats report, a quality score, the gathered
 * candidates and the selected candidate pair. Only this module can assign the scalar fields.
 */
package live.hms.video.diagnostics.models

import org.webrtc.IceCandidate
import live.hms.video.connection.stats.HMSRTCStatsReport

class MediaServerReport {
    var isPublishICEConnected = false
        internal set

    var isSubcribeICEConnected = false
        internal set
    var stats: HMSRTCStatsReport? = null
        internal set
    var connectionQualityScore: Float? = null
        internal set
    /**
     * The candidate lists are exposed as mutable lists, so gathered candidates are appended in
     * place rather than assigned.
     */
    val publishIceCandidatesGathered = mutableListOf<IceCandidate>()
    val subscribeIceCandidatesGathered = mutableListOf<IceCandidate>()
    /**
     * Starts as a default IceCandidatePair until the selected pair is assigned.
     */
    var publishICECandidatePairSelected = IceCandidatePair()
        internal set
    var subscribeICECandidatePairSelected = IceCandidatePair()
        internal set

    override fun toString(): String {
        return "MediaServerReport(isPublishICEConnected=$isPublishICEConnected, isSubcribeICEConnected=$isSubcribeICEConnected, stats=$stats, connectionQualityScore=$connectionQualityScore, publishIceCandidatesGathered=$publishIceCandidatesGathered, subscribeIceCandidatesGathered=$subscribeIceCandidatesGathered, publishICECandidatePairSelected=$publishICECandidatePairSelected, subscribeICECandidatePairSelected=$subscribeICECandidatePairSelected)"
    }
}
