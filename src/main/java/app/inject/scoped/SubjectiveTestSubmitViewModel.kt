/*
 * Builds and sends a subjective test submission. buildSubmitRequest turns the ids, the status and
 * the attachment list into a JSON body, and submitSubjectiveTest posts it through DataManager,
 * reporting progress in submitStatus. A success carries the response's previewDeeplink. A failure
 * sets an error Resource and passes the error to the delegated handleError with a tag and a
 * bundle.
 */
package app.inject.scoped

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class SubjectiveTestSubmitViewModel @Inject constructor (
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val baseView: BaseView
) : ViewModel(), BaseView4 by baseView{

    private var submitStatus = MutableLiveData<Resource<String?>>();

    fun getSubmitStatus(): LiveData<Resource<String?>> = submitStatus

    init {
        baseView.attachViewModel(this);
    }

    /**
     * Each attachment becomes an object with url, fileName, type (taken from format) and a
     * zero-based order that matches its list position, so three attachments get orders 0, 1 and 2.
     * An empty list yields an empty "files" array.
     */
    fun buildSubmitRequest(attachments: ArrayList<Attachment>, testId: String?, studentTestId: String?, status: Int): JsonObject {
        val request = JsonObject();
        request.addProperty("testId", testId);
        request.addProperty("studentTestId", studentTestId);
        // The status argument is sent under the key "contentId".
        request.addProperty("contentId", status);

        val filesRequest = JsonArray()
        var i = 0
        for (attachment in attachments) {
            val fileObject = JsonObject();
            fileObject.addProperty("url", attachment.url);
            fileObject.addProperty("fileName", attachment.fileName);
            fileObject.addProperty("type", attachment.format);
            fileObject.addProperty("order", i++);
            filesRequest.add(fileObject);
        }
        request.add("files", filesRequest);

        return request;
    }

    fun submitSubjectiveTest(attachments: ArrayList<Attachment>, testId: String, studentTestId: String, status: Int) {
        submitStatus.value = Resource.loading()
        // Inside run, the unqualified subjectiveTestSubmit resolves on dataManager, and plain this
        // would mean dataManager, so the error branch qualifies this to reach the view model.
        dataManager.run {
            compositeDisposable.add(subjectiveTestSubmit(dataManager.accessToken, buildSubmitRequest(attachments, testId, studentTestId, status))
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({
                    submitStatus.value = Resource.success(it.data.previewDeeplink);
                },{
                    submitStatus.value = Resource.error(Error("Error Occurred"));
                    // The bundle is empty, so no request arguments travel with the tag.
                    val bundle = Bundle()
                    this@SubjectiveTestSubmitViewModel.handleError(it as? RetrofitException, bundle, "CREATE_SUBJECTIVE_TEST_API")
                }))
        }
    }
}
