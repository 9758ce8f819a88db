/*
 * Pages through a room's peer list through an iterator implementation. The first next call starts
 * a search with the given options and stores the returned iterator id, and later calls fetch the
 * following pages by that id. Each result sets eof, limit and totalCount before its peers are
 * converted and passed to the listener. hasNext stays true until a page arrives with eof set.
 */
package live.hms.video.sdk.models

import live.hms.video.error.HMSException
import live.hms.video.sdk.FindPeerListener
import live.hms.video.sdk.IPeerListIterator
import live.hms.video.sdk.listeners.PeerListResultListener

class PeerListIterator(private val peerListIteratorOptions: PeerListIteratorOptions?) {

    internal var iteratorImpl: IPeerListIterator? = null
    internal var iteratorId: String? = null
    var totalCount: Int = 0
    private var eof: Boolean = false
    var limit: Int = 10

    fun hasNext(): Boolean {
        return !eof
    }

    fun next(peerListResultListener: PeerListResultListener) {
        // With no implementation attached, next returns without calling the listener.
        val impl = iteratorImpl ?: return
        if (iteratorId == null) {
            impl.findPeers(peerListIteratorOptions, object : FindPeerListener {
                override fun onError(error: HMSException) {
                    peerListResultListener.onError(error)
                }

                override fun onResult(result: FindPeerResponse) {
                    iteratorId = result.iteratorId
                    eof = result.eof
                    limit = result.limit
                    totalCount = result.total
                    peerListResultListener.onSuccess(impl.convertToHMSPeer(result.peers))
                }

            })
        } else {
            impl.peerIteratorNext(
                iteratorId!!, peerListIteratorOptions?.limit
                    ?: 10, object : FindPeerListener {
                    override fun onError(error: HMSException) {
                        peerListResultListener.onError(error)
                    }

                    override fun onResult(result: FindPeerResponse) {
                        eof = result.eof
                        limit = result.limit
                        totalCount = result.total
                        peerListResultListener.onSuccess(impl.convertToHMSPeer(result.peers))
                    }
                })
        }
    }
}
