// Stand-in for the 100ms video SDK (live.hms.video), which is not served: why the published video
// was limited, as the SDK's PublishVideoStatsSampler reads it.
package live.hms.video.connection.degredation

data class QualityLimitationReasons(
    val bandWidth: Double,
    val cpu: Double,
    val none: Double = 0.0,
    val other: Double = 0.0
)
