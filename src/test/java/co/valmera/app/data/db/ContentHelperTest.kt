/*
 * Writes ContentItem rows through ContentHelperImpl into the app's database under Robolectric and
 * reads them back. Every database call runs through offMain on one background thread and blocks
 * until it has a result, and the reads, which return Singles, are awaited with blockingGet. The
 * tests cover filtering by course and status, the replacement of a row with a repeated id, and the
 * encryption type that gets stored.
 */
package co.valmera.app.data.db

import co.valmera.app.data.DataLayerTestApplication
import co.valmera.app.data.db.offlinePlayer.ContentHelperImpl
import co.valmera.app.data.db.offlinePlayer.ContentItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The offline-content table through ContentHelperImpl and the first commit's ContentDao_Impl. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTestApplication::class)
class ContentHelperTest {

    private val helper = ContentHelperImpl(RuntimeEnvironment.getApplication())

    /** The app reaches the database off the main thread, as Room requires. */
    private fun <T> offMain(block: () -> T): T = executor.submit(block).get()

    /**
     * This is declared after offMain but only used once a test runs, so it is set by then. A
     * single thread keeps the inserts and reads in the order the test makes them.
     */
    private val executor = java.util.concurrent.Executors.newSingleThreadExecutor()

    /**
     * Only the id, course, status and encryption flag vary; courseId fills two constructor slots.
     * encryptionType always starts at 1, so the stored value shows whether the helper changed it.
     */
    private fun item(id: String, courseId: Int, status: Int, encrypted: Int = 0) =
        ContentItem(id, "Lesson $id", null, status, "video", "/files/$id", courseId, null, 600L, "Course $courseId",
            null, 0, 0L, courseId, 1, "hash-$id", 0).apply {
            isEncrypted = encrypted
            encryptionType = 1
        }

    @Test
    fun courseContentIsFoundByCourseAndStatus() {
        // Of the three rows, only a matches both course 5 and status 3: b has the wrong status and
        // c the wrong course.
        offMain { helper.insertContent(item("a", 5, 3)) }
        offMain { helper.insertContent(item("b", 5, 1)) }
        offMain { helper.insertContent(item("c", 6, 3)) }

        val found = offMain { helper.getContentForCourse("5", 3).blockingGet() }

        assertEquals(listOf("a"), found.map { it.id })
        assertEquals("/files/a", found[0].path)
    }

    @Test
    fun insertingTheSameIdReplacesTheRow() {
        offMain { helper.insertContent(item("a", 5, 1)) }
        // The same id a again, now with status 3, so the list must hold a single row with status
        // 3.
        offMain { helper.insertContent(item("a", 5, 3)) }

        assertEquals(listOf(3), offMain { helper.getContentList().blockingGet() }.map { it.status })
    }

    @Test
    fun encryptedContentIsStoredWithEncryptionType2() {
        offMain { helper.insertContent(item("plain", 5, 3)) }
        // Both rows are created with encryptionType 1; only the encrypted one must come back as 2.
        offMain { helper.insertContent(item("locked", 5, 3, encrypted = 1)) }

        val types = offMain { helper.getContentForCourse("5", 3).blockingGet() }.associate { it.id to it.encryptionType }

        assertEquals(mapOf("plain" to 1, "locked" to 2), types)
    }
}
