/*
 * One page of a peer search parsed from JSON: the iterator id for later pages, the page limit, the
 * total count, an end flag and the page's peers.
 */
package live.hms.video.sdk.models

import com.google.gson.annotations.SerializedName

data class FindPeerResponse(@SerializedName("iterator") val iteratorId: String,
                            @SerializedName("limit") val limit: Int,
                            @SerializedName("total") val total: Int,
                            @SerializedName("eof") val eof: Boolean,
                            @SerializedName("peers") val peers: ArrayList<HMSNotifications.Peer>) {}
