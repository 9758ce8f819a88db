package co.valmera.app.ui.common.videostore.batchdetail.settings

import android.os.Bundle
import app.injection.onlinebatch.DeleteBatchPresenter
import app.injection.onlinebatch.OnlineBatchSettingsScreen
import app.injection.onlinebatch.OnlineBatchSettingsView
import app.ui.binding.OnlineDrasaVexBinding
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * The settings of an online course's batch (PARAM_BATCH_CODE, as the batch settings screen takes
 * it): its delete row deletes the batch through DeleteBatchPresenter (set as
 * OnlineDrasaVexInjector sets it); deleted, the screen closes, refused, the server's message shows.
 */
class OnlineDrasaVexActivity : BaseActivity(), OnlineBatchSettingsScreen {
    @Inject
    lateinit var presenter: OnlineBatchSettingsView

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectOnlineDrasaVexActivity(this)
        super.onCreate(savedInstanceState)
        val binding = OnlineDrasaVexBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (presenter as DeleteBatchPresenter).onAttach(this)
        binding.llDelete.setOnClickListener { presenter.deleteBatch(intent.getStringExtra("PARAM_BATCH_CODE").orEmpty()) }
    }

    override fun onDestroy() {
        (presenter as DeleteBatchPresenter).onDetach()
        super.onDestroy()
    }

    /** A null message: the batch was deleted; otherwise the server's refusal. */
    override fun showDeleteResult(errorMessage: String?) {
        if (errorMessage == null) {
            showMessage(R.string.deleted_successfully)
            finish()
        } else {
            showMessage(errorMessage)
        }
    }
}
