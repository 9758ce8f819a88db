package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import app.batch.AssignmentEditFragment
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.homework.AssignmentDetail
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AttachmentUploader
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Creates a homework for a batch; the homework list opens it for a result (PARAM_BATCH_ID,
 * PARAM_BATCH_CODE, PARAM_TOTAL_STU). It shows AssignmentEditFragment (a screen made in code: the
 * first commit has no layout for it); when the editor saves, the files picked are uploaded (a
 * signed URL each, then the file) and the homework is sent for the batch, which closes the screen.
 */
class AddHomeworkActivity : BaseActivity(), AssignmentEditFragment.OnAssignmentSaveListener {

    private val disposables = CompositeDisposable()
    private var batchId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = android.R.id.widget_frame }
        setContentView(container)
        batchId = intent.getIntExtra("PARAM_BATCH_ID", -1)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(container.id, AssignmentEditFragment.createInstance(null,
                intent.getStringExtra("PARAM_BATCH_CODE"), false, intent.getIntExtra("PARAM_TOTAL_STU", 0), batchId),
                AssignmentEditFragment.TAG).commitNow()
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onAssignmentSaved(homework: AssignmentDetail) {
        val editor = supportFragmentManager.findFragmentByTag(AssignmentEditFragment.TAG) as AssignmentEditFragment
        val dataManager = ValmeraApplication.getInstance().dataManager
        showLoading()
        disposables.add(Observable.fromCallable { editor.getAllAttachments().map { AttachmentUploader.upload(it) } }
            .flatMap { attachments ->
                homework.attachments = ArrayList(attachments)
                dataManager.createAssignment(dataManager.accessToken, batchId, Gson().toJsonTree(homework).asJsonObject)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoading()
                setResult(Activity.RESULT_OK)
                finish()
            }, {
                hideLoading()
                onError((it as? RetrofitException)?.errorMessage ?: it.message)
            }))
    }
}
