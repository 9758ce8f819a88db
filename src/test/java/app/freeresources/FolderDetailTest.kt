package app.freeresources

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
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
 * show, and a tapped one is deleted once confirmed, after which the folder is asked for again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class FolderDetailTest {

    @Test
    fun theTutorDeletesAnAttachmentOfAFolder() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/v2/attachments/7": {"id": 7, "name": "Formulas", "attachments": [{"id": 31, "fileName": "algebra.pdf",
              "url": "https://files.example/algebra.pdf"}]}, "/v2/attachments": {}}"""
        StubServer.startWith(seed).use { server ->
            CouponListingTest.signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_FREE_RESOURCE_FOLDER"; paramOne = "7" })
            val folder = Robolectric.buildActivity(FolderDetailActivity::class.java, intent).setup().get()
            val list = folder.findViewById<RecyclerView>(R.id.rv_docs)
            await { list.adapter?.itemCount == 1 }
            assertEquals("Formulas", folder.findViewById<TextView>(R.id.tv_folder_name).text.toString())
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            assertEquals("algebra.pdf", (list.getChildAt(0) as TextView).text.toString())

            list.getChildAt(0).performClick()
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_done).performClick()
            await { server.requestsTo("/v2/attachments/7").size == 2 }
            val sent = server.requestsTo("/v2/attachments").single().json.asJsonObject
            assertEquals("7", sent["folderId"].asString)
            assertEquals("31", sent["attachmentsIdColl"].asJsonArray[0].asString)
        }
    }
}
