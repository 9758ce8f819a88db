/*
 * Checks plain SDK classes. The stats samplers gather polls into time windows and turn each window
 * into one sample. PeerListIterator pages through peers by the id its first call returns.
 * SessionInfoManager updates the store's room. Samplers are driven by shouldSample with a time and
 * by add with readings, and samples are read with getCollectedSamples. The fakes here record calls
 * or results in lists, so their order and counts can be asserted.
 */
package live.hms.video

import live.hms.video.connection.stats.clientside.model.AudioSamplesPublish
import live.hms.video.connection.stats.clientside.model.AudioSamplesSubscribe
import live.hms.video.connection.stats.clientside.model.VideoSamplesSubscribe
import live.hms.video.connection.stats.clientside.sampler.PublishAudioStatsSampler
import live.hms.video.connection.stats.clientside.sampler.SubscribeAudioStatsSampler
import live.hms.video.connection.stats.clientside.sampler.SubscribeVideoStatsSampler
import live.hms.video.error.HMSException
import live.hms.video.sdk.FindPeerListener
import live.hms.video.sdk.IPeerListIterator
import live.hms.video.sdk.SDKStore
import live.hms.video.sdk.listeners.PeerListResultListener
import live.hms.video.sdk.managers.SessionInfoManager
import live.hms.video.sdk.models.FindPeerResponse
import live.hms.video.sdk.models.HMSNotifications
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.HMSRoom
import live.hms.video.sdk.models.PeerListIterator
import live.hms.video.sdk.models.PeerListIteratorOptions
import live.hms.video.sdk.models.SDKUpdate
import live.hms.video.sdk.models.enums.HMSRoomUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rules of the live-class SDK code the first commit holds: stats windows, peer paging, room info. */
class StatsAndRoomRulesTest {

    @Test
    fun publishAudioSamplerAveragesOneWindowAndDropsZeroBitrateReadings() {
        // The window is 10000 long and is measured from the poll that opens it: opened at 5000, it
        // closes at 15000, not at 14999.
        val sampler = PublishAudioStatsSampler(10_000.0, "track", "ssrc")
        assertFalse(sampler.shouldSample(5_000.0)) // opens the window only
        sampler.add(availableOutgoingBitrate = 0.0, bitrate = 1.9)
        sampler.add(availableOutgoingBitrate = 300.0, bitrate = 3.0)
        sampler.add(jitter = 0.042, packetsLost = 7, roundTripTime = 0.1)
        assertFalse(sampler.shouldSample(14_999.0))
        assertTrue(sampler.shouldSample(15_000.0))

        val sample = sampler.getCollectedSamples().audioSamples.single() as AudioSamplesPublish
        // 15000 is the closing poll. 100 and 42 match the round trip 0.1 and the jitter 0.042
        // times 1000, and 7 is the lost packets. 2450 is the mean of bitrates 1.9 and 3.0 times
        // 1000. 300 is the only available bitrate kept once the 0.0 reading is dropped.
        assertEquals(AudioSamplesPublish(15_000, 100, 42f, 7, 2450, 300), sample)
        // the window was cleared: the next call only reopens it
        assertTrue(sampler.avgBitrateBps.isEmpty())
        // 40000 is past 15000 plus the window, yet the call returns false: after a sample, the
        // publish sampler needs a poll to reopen the window before one can close it.
        assertFalse(sampler.shouldSample(40_000.0))
    }

    @Test
    fun subscribeSamplersReportDeltasSinceTheLastSample() {
        val video = SubscribeVideoStatsSampler(1_000.0, "track", "ssrc")
        video.shouldSample(1.0)
        // In each poll the first value, 300, drives framesReceived and the fourth, 2, is the PLI
        // total. The last two, 50 and 2.0, give a jitter buffer delay of 2.0 / 50 = 0.04.
        repeat(4) { video.add(300, 8L, 280L, 2, 3, 640, 360, 50, 2.0) }
        assertTrue(video.shouldSample(2_000.0))
        // Against the last sample, this poll adds 120 frames and 3 PLIs (5 - 2), with no frames
        // emitted.
        video.add(420, 8L, 400L, 5, 3, 640, 360, 0, 1.0)
        assertTrue(video.shouldSample(3_000.0))
        val (first, second) = video.getCollectedSamples(false).videoSamples.map { it as VideoSamplesSubscribe }
        assertEquals(75f, first.framesReceived, 0f) // 300 frames over the window's 4 polls
        assertEquals(0.04f, first.jitter_buffer_delay_seconds, 1e-6f)
        assertEquals(120f, second.framesReceived, 0f) // 420 - 300 over 1 poll
        assertEquals(3, second.total_pli_count)
        assertEquals(0f, second.jitter_buffer_delay_seconds, 0f) // no frames emitted: skipped

        val audio = SubscribeAudioStatsSampler(1_000.0, "track", "ssrc")
        audio.shouldSample(1.0)
        // Each poll passes 50 as the packets-received total, and the sample reports 50, not 150,
        // so totals are not summed across polls.
        for (level in listOf(0.5, 0.01, 0.2)) audio.add(level, 10, 100, 1, 0, 0, 1f, 50, 2, 0.0, 0)
        assertTrue(audio.shouldSample(2_000.0))
        val sample = audio.getCollectedSamples(false).audioSamples.single() as AudioSamplesSubscribe
        assertEquals(2L, sample.audio_level) // two of the three polls were above 0.05
        assertEquals(50L, sample.total_packets_received)
    }

    @Test
    fun subscribeSamplersCountEachWindowFromTheLastTotals() {
        val video = SubscribeVideoStatsSampler(1_000.0, "track", "ssrc")
        val audio = SubscribeAudioStatsSampler(1_000.0, "track", "ssrc")
        video.shouldSample(1.0)
        audio.shouldSample(1.0)
        // PLI totals 2, 5, 9 and packet totals 20, 50, 90 each close their own window. Each sample
        // reports the rise since the previous one, and the first rise is counted from zero.
        for ((i, total) in listOf(2, 5, 9).withIndex()) {
            video.add(300, 8L, 280L, total, 3, 640, 360, 50, 2.0)
            audio.add(0.5, 10, 100, 1, 0, 0, 1f, total * 10L, 2, 0.0, 0)
            // Unlike the publish sampler, these need no reopening poll between windows: polls a
            // second apart at 2000, 3000 and 4000 each produce a sample.
            assertTrue(video.shouldSample(1_000.0 * (i + 2)) && audio.shouldSample(1_000.0 * (i + 2)))
        }
        assertEquals(listOf(2, 3, 4), video.getCollectedSamples(false).videoSamples.map { (it as VideoSamplesSubscribe).total_pli_count })
        assertEquals(listOf(20L, 30L, 40L), audio.getCollectedSamples(false).audioSamples.map { (it as AudioSamplesSubscribe).total_packets_received })
    }

    @Test
    fun peerListIteratorOpensOnceThenPagesByIdUntilEof() {
        // calls records which server method ran, with its id and limit, to show that findPeers
        // runs once and later pages use peerIteratorNext.
        val calls = mutableListOf<String>()
        val server = object : IPeerListIterator {
            override fun findPeers(options: PeerListIteratorOptions?, listener: FindPeerListener) {
                calls += "find"
                // The first reply gives iterator id it-1, a total of 3 and eof false, so hasNext
                // stays true.
                listener.onResult(FindPeerResponse("it-1", 2, 3, false, arrayListOf()))
            }

            override fun peerIteratorNext(iteratorId: String, limit: Int, listener: FindPeerListener) {
                calls += "next $iteratorId $limit"
                // This reply echoes the id with eof true, which ends the paging, so hasNext turns
                // false after this page.
                listener.onResult(FindPeerResponse(iteratorId, 2, 3, true, arrayListOf()))
            }

            override fun convertToHMSPeer(peers: ArrayList<HMSNotifications.Peer>) = ArrayList<HMSPeer>()
        }
        val results = mutableListOf<Int>()
        val listener = object : PeerListResultListener {
            override fun onError(error: HMSException) = throw error
            override fun onSuccess(result: ArrayList<HMSPeer>) { results += result.size }
        }
        val iterator = PeerListIterator(null)
        iterator.next(listener) // no server yet: nothing happens
        // The server can be set after construction; the earlier next made no server call, as calls
        // shows.
        iterator.iteratorImpl = server
        iterator.next(listener)
        assertTrue(iterator.hasNext())
        iterator.next(listener)
        assertFalse(iterator.hasNext())
        // 10 is the page size the iterator sends when built with null.
        assertEquals(listOf("find", "next it-1 10"), calls)
        assertEquals(3, iterator.totalCount)
        // Two successful pages, each an empty list, give two entries; the call made with no server
        // gave none.
        assertEquals(2, results.size)
    }

    @Test
    fun sessionInfoRaisesAnUpdateOnlyWhenThePeerCountChanges() {
        val store = SDKStore()
        val manager = SessionInfoManager(store)
        assertTrue(manager.manage(HMSNotifications.SessionInfo("room", "s1", 3)).isEmpty()) // no room yet
        // Once the store has a room, a peer count of 3 differs from the room's current count and
        // raises ROOM_PEER_COUNT_UPDATED.
        store._room = HMSRoom("room", "Physics")
        assertEquals(
            listOf(SDKUpdate.Room(HMSRoomUpdate.ROOM_PEER_COUNT_UPDATED)),
            manager.manage(HMSNotifications.SessionInfo("room", "s1", 3))
        )
        // The same count 3 in a new session raises nothing, though the store's sessionId is still
        // updated to s2.
        assertTrue(manager.manage(HMSNotifications.SessionInfo("room", "s2", 3)).isEmpty())
        assertEquals("s2", store._room!!.sessionId)
    }
}
