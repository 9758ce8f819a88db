/*
 * Checks toContentItem, which turns a ContentBaseModel into the content item its offline download
 * is stored as. One helper builds the model with fixed ids and limits, varying only the tab and
 * the duration text. The tests read the mapped fields back.
 */
package app.common

import co.valmera.app.data.model.videostore.content.ContentBaseModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** A course content turned into the offline row its download is stored as. */
class DownloadJsonMapperTest {

    /**
     * durationInMiliSecond (90,000) is the value expected whenever the duration text cannot be
     * read.
     */
    private fun content(tab: String?, durationText: String?) = ContentBaseModel().apply {
        id = 41
        name = "Lesson 1"
        courseId = 9
        duration = durationText
        durationInMiliSecond = 90_000L
        videoMaxCount = 3
        videoMaxDuration = -1L
        securedDownloads = 1
        liveSessionId = 77
        videoTab = tab
    }

    @Test
    fun offlineRowKeepsTheWatchLimitsAndEncryption() {
        // "1:02:03" is 3,600 + 120 + 3 = 3,723 s, which is 3,723,000 ms. videoMaxCount 3 maps to
        // count-restricted 1, videoMaxDuration -1 to duration-restricted 0, and securedDownloads 1
        // to encrypted 1.
        val item = content("LIVE_CLASS", "1:02:03").toContentItem()

        assertEquals("41", item.id)
        assertEquals(3_723_000L, item.totalDuration)
        assertEquals(1, item.isCountRestricted)
        assertEquals(0, item.isDurationRestricted)
        assertEquals(1, item.isEncrypted)
        assertEquals(77, item.liveSessionId)
    }

    @Test
    fun unreadableDurationFallsBackToMillisecondsAndOnlyLiveClassesKeepTheirSession() {
        // "soon" cannot be read as a duration, so 90,000 ms is used instead. The VIDEOS tab is not
        // LIVE_CLASS, so liveSessionId becomes -1 rather than 77.
        val item = content("VIDEOS", "soon").toContentItem()

        assertEquals(90_000L, item.totalDuration)
        assertEquals(-1, item.liveSessionId)
    }
}
