/*
 * Opens FolderDetailActivity from a deeplink intent against a StubServer. The server is seeded
 * with one folder holding one attachment, plus an empty reply for the delete endpoint, and the
 * user is signed in as a tutor through CouponListingTest's helper. The test waits for the adapter
 * and then for a laid-out row, taps the row, checks each text of the confirmation dialog and
 * confirms. It then reads the requests the server recorded: a second fetch of the folder, and one
 * delete body naming the folder and the attachment.
 */
package app.freeresources

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.fingerTap
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A tutor opens a free-resource folder (deeplink SCREEN_FREE_RESOURCE_FOLDER): its attachments
 * show, and a tapped one is deleted once confirmed (the confirmation's words read whole), after
 * which the folder is asked for again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class FolderDetailTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theTutorDeletesAnAttachmentOfAFolder() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/v2/attachments/7": {"id": 7, "name": "Formulas", "attachments": [{"id": 31, "fileName": "algebra.pdf",
              "url": "https://files.example/algebra.pdf"}]}, "/v2/attachments": {}}"""
        StubServer.startWith(seed).use { server ->
            CouponListingTest.signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_FREE_RESOURCE_FOLDER"; paramOne = "7" })
            val folder = Robolectric.buildActivity(FolderDetailActivity::class.java, intent).setup().get()
            val list = folder.findViewById<RecyclerView>(R.id.rv_docs)
            // The adapter count and the child count are awaited separately, since data can reach
            // the adapter before the list has laid out a row.
            await { list.adapter?.itemCount == 1 }
            assertEquals("Formulas", folder.findViewById<TextView>(R.id.tv_folder_name).text.toString())
            await { list.childCount == 1 }
            // Each row of this list is itself a TextView.
            assertEquals("algebra.pdf", (list.getChildAt(0) as TextView).text.toString())

            fingerTap(list.getChildAt(0))
            // The confirmation's title, question and both buttons each read whole on one line:
            // Robolectric's text is narrower than drawn text, so each also has half an em a
            // character.
            val dialog = ShadowDialog.getLatestDialog()
            for (id in listOf(R.id.tv_dialog_title, R.id.tv_dialog_description, R.id.tv_no, R.id.tv_done)) {
                val words = dialog.findViewById<TextView>(id)
                // The expected list is 1, 0, 1: one line, no ellipsis on it, and a content width
                // of at least half the text size per character. For example, a 10-character text
                // at 42 px needs 210 px. The text is the failure message, so a failure names the
                // view.
                assertEquals(words.text.toString(), listOf(1, 0, 1), listOf(words.lineCount, words.layout.getEllipsisCount(0),
                    if (words.width - words.totalPaddingLeft - words.totalPaddingRight >= words.text.length * words.textSize / 2) 1 else 0))
            }
            fingerTap(dialog.findViewById(R.id.tv_done))
            // A second request for folder 7 shows the folder was loaded again after the delete.
            await { server.requestsTo("/v2/attachments/7").size == 2 }
            // The delete body sends both ids as strings, and the attachment ids as an array.
            val sent = server.requestsTo("/v2/attachments").single().json.asJsonObject
            assertEquals("7", sent["folderId"].asString)
            assertEquals("31", sent["attachmentsIdColl"].asJsonArray[0].asString)
        }
    }
}
