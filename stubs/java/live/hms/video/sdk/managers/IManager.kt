// Stand-in for the 100ms video SDK (live.hms.video), which is not served: the contract of the
// notification managers in src/main/java/live/hms/video/sdk/managers.
package live.hms.video.sdk.managers

import live.hms.video.sdk.SDKStore
import live.hms.video.sdk.models.SDKUpdate

interface IManager<T> {
    val store: SDKStore
    fun manage(params: T): List<SDKUpdate>
}
