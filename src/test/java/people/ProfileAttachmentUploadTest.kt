/*
 * Checks that AttachmentUploadTask uploads each field flagged for upload before the section is
 * saved. The task asks the data layer's getSignedUrl for a signed URL and sends the file with a
 * PUT to that URL on the stub storage server. It then passes the fields to the view's saveSection,
 * with the local path swapped for the storage address. The fake data layer answers getSignedUrl
 * through answered, and the test polls until saveSection runs rather than assuming it ran by the
 * time execute returns.
 */
package people

import android.os.Looper
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.s3Upload.UploadResponseModel
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.FakeDataLayer
import co.valmera.app.testing.await
import com.google.gson.Gson
import com.google.gson.JsonObject
import editprofile.AttachmentUploadTask
import editprofile.EditUserProfileView
import okhttp3.Request
import okio.Timeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/** Editing my profile: the files chosen for fields are uploaded before the fields are saved. */
@RunWith(RobolectricTestRunner::class)
class ProfileAttachmentUploadTest {

    private val data = FakeDataLayer()
    /**
     * Stands in for the storage host and records every request it receives; stop shuts it down
     * after each test.
     */
    private val storage = StubServer.startWith("{}")

    @After
    fun stop() = storage.stop()

    /** A call that answers at once with [body]. */
    private fun <T> answered(body: T): Call<T> = object : Call<T> {
        override fun execute(): Response<T> = Response.success(body)
        // enqueue calls back at once on the caller's thread, so the response arrives without any
        // executor.
        override fun enqueue(callback: Callback<T>) = callback.onResponse(this, execute())
        override fun isExecuted() = true
        override fun cancel() {}
        override fun isCanceled() = false
        override fun clone(): Call<T> = this
        // request must return a real Request, so it is built on the stub's base URL.
        override fun request(): Request = Request.Builder().url(storage.baseUrl).build()
        override fun timeout(): Timeout = Timeout.NONE
    }

    @Test
    fun aChosenFileIsUploadedAndItsUrlReplacesTheLocalPath() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "marksheet.pdf").apply { writeText("{\"page\":1}") }
        // The signed URL points at the stub, so the upload PUT lands on storage and can be counted
        // in the last assertion.
        val signedUrl = storage.baseUrl + "uploads/marksheet.pdf?signature=abc"
        data.answer("getSignedUrl") {
            // The expected saved value is storage.baseUrl plus key, for example base +
            // "uploads/marksheet.pdf", without the signature query that the signed URL carries.
            answered(Gson().fromJson("""{"data":[{"uploadSignedUrl":"$signedUrl","key":"uploads/marksheet.pdf"}]}""", UploadResponseModel::class.java))
        }
        val shown = mutableListOf<List<String?>>()
        val presenter = object : EditUserProfileView {
            override fun verifyEmail(email: String?) {}
            // Each save adds the list of field values; fields is asserted non-null here.
            override fun saveSection(sectionId: Int, fields: ArrayList<InfoItemModel>?) {
                shown += fields!!.map { it.value }
            }
            override fun getDataManager(): DataManager = data.dataManager
            override fun onUploadFailed(error: RetrofitException) {}
        }
        // Only the first field is flagged; the second must reach saveSection unchanged and must
        // not be uploaded.
        val fields = arrayListOf(
            InfoItemModel().apply { value = file.path; uploadFile = true },
            InfoItemModel().apply { value = "Class 10"; uploadFile = false }
        )
        AttachmentUploadTask(fields, presenter, 3).execute()
        await { shown.isNotEmpty() }

        assertEquals(listOf(listOf(storage.baseUrl + "uploads/marksheet.pdf", "Class 10")), shown)
        // The second argument of the first getSignedUrl call is a JsonObject whose fileType is the
        // extension of marksheet.pdf.
        assertEquals("pdf", (data.argsOf("getSignedUrl")[0][1] as JsonObject)["fileType"].asString)
        // Exactly one PUT: the unflagged "Class 10" field sends nothing to storage.
        assertEquals(1, storage.requests.count { it.method == "PUT" })
    }
}
