/*
 * Drives FolderViewModel against a StubServer that records each request, and checks the JSON body
 * that a folder create or rename sends and the status its LiveData ends with. setUp builds a fresh
 * server and model for each test and fills in the batch code, folder name and tags. Each test then
 * stubs one path, calls the model and reads the recorded request. Results are read right after the
 * call, so the InPlaceSchedulers passed in must let the work finish before the call returns.
 */
package folders

import app.batches.InPlaceSchedulers
import app.batches.stubDataManager
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataLayerTestApplication
import co.valmera.app.data.model.base.NameId
import co.valmera.app.stubs.StubServer
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.ResourceStatus
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Creating and renaming a batch's video folder: the bodies sent and a refused rename. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTestApplication::class)
class FolderViewModelTest {

    private lateinit var server: StubServer
    private lateinit var model: FolderViewModel

    @Before
    fun setUp() {
        server = StubServer.startWith("{}")
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The data manager is pointed at this test's server, so every call the model makes lands
        // in the server's request log.
        val dataManager = stubDataManager(app, server)
        model = FolderViewModel(dataManager, CompositeDisposable(), InPlaceSchedulers,
            BaseView(dataManager, InPlaceSchedulers, CompositeDisposable(), app))
        model.batchCode = "B1"
        model.folderName = "Week 1"
        // Only Maths is marked selected, so only its id 3 should reach the body; Physics (5)
        // checks that unselected tags are left out.
        model.selectedTags = arrayListOf(NameId("Maths", 3).apply { isSelected = true }, NameId("Physics", 5))
    }

    /**
     * Stops the server started in setUp, so the next test starts with a fresh one.
     */
    @After
    fun tearDown() = server.stop()

    @Test
    fun aNewTopLevelFolderIsSentWithItsNameAndSelectedTags() {
        server.put("/v2/resources/B1", JsonObject())
        model.addBatchVideosFolder()

        val body = server.requestsTo("/v2/resources/B1").single().json.asJsonObject
        assertEquals("Week 1", body["name"].asString)
        assertEquals(listOf(3), body["tagsIdColl"].asJsonArray.map { it.asInt })
        // This test sets no folderId, and the body then carries no parentFolderId key.
        assertFalse(body.has("parentFolderId"))
        assertEquals(ResourceStatus.SUCCESS, model.getAddStudyFolderResult().value?.status)
    }

    @Test
    fun aRefusedRenameIsAnErrorWithTheServersMessage() {
        model.folderId = 9
        // The rename path joins batchCode B1 and folderId 9. Failing it with 400 lets the test
        // check that the server's text becomes the error message.
        server.failPath("/v2/resources/B1/9", 400, "Name taken")
        model.editBatchVideosFolder(isEdit = true)

        assertEquals("Week 1", server.requestsTo("/v2/resources/B1/9").single().json.asJsonObject["name"].asString)
        assertEquals(ResourceStatus.ERROR, model.getEditVideoFolderResult().value?.status)
        assertEquals("Name taken", model.getEditVideoFolderResult().value?.error?.message)
    }
}
