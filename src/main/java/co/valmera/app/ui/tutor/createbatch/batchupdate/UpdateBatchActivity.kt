/*
 * Edits an existing batch's name, reusing the create form's BatchInfoBinding. The code and the
 * batch come from the intent; Done sends the trimmed name through updateBatch, and onBatchUpdated
 * closes the screen with RESULT_OK.
 */
package co.valmera.app.ui.tutor.createbatch.batchupdate

import android.app.Activity
import android.os.Bundle
import app.ui.binding.BatchInfoBinding
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Edits a batch's name; the batch overview's edit button opens it (PARAM_BATCH_CODE, the batch: param_batch_details).
 * Done saves it (updateBatchInfo, the body's "name" guessed) and closes with RESULT_OK.
 */
class UpdateBatchActivity : BaseActivity(), BatchUpdateScreen {

    @Inject
    lateinit var presenter: BatchUpdateView

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectUpdateBatchActivity(this)
        super.onCreate(savedInstanceState)
        val binding = BatchInfoBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        val batchCode = intent.getStringExtra("PARAM_BATCH_CODE")
        binding.etBatchCode.setText(batchCode)
        // Locked, because the code identifies the batch and is sent unchanged with the update.
        binding.etBatchCode.isEnabled = false
        // A missing extra, or one that is not a BatchList, leaves the name field empty.
        binding.etBatchName.setText((intent.getSerializableExtra("param_batch_details") as? BatchList)?.name)
        presenter.attachView(this)
        binding.btnDone.setOnClickListener { presenter.updateBatch(batchCode, binding.etBatchName.text.toString().trim()) }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onBatchUpdated() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
