package co.valmera.app.ui.tutor.createbatch

import android.app.Activity
import android.os.Bundle
import app.ui.binding.CreateBatchBinding
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.createbatch.batchinfo.CreateBatchInfoFragment
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * Creates a batch; the batch list opens it for a result (1231, with TOTAL_BATCH_COUNT). Its form is
 * CreateBatchInfoFragment; the batch it hands over is added (addBatch) and RESULT_OK goes back.
 */
class CreateBatchActivity : BaseActivity(), CreateBatchView {

    @Inject
    lateinit var presenter: CreateBatchPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCreateBatchActivity(this)
        super.onCreate(savedInstanceState)
        val binding = CreateBatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.add_batch)
        presenter.attachView(this)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(binding.frameLayout.id, CreateBatchInfoFragment()).commit()
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    fun addBatch(batchCode: String, body: JsonObject) = presenter.addBatch(batchCode, body)

    override fun onBatchAdded() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
