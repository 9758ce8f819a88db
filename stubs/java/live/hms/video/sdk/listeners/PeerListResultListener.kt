// Stand-in for the 100ms video SDK (live.hms.video), which is not served: the result of one page
// of a PeerListIterator (src/main/java).
package live.hms.video.sdk.listeners

import live.hms.video.error.HMSException
import live.hms.video.sdk.models.HMSPeer

interface PeerListResultListener {
    fun onError(error: HMSException)
    fun onSuccess(result: ArrayList<HMSPeer>)
}
