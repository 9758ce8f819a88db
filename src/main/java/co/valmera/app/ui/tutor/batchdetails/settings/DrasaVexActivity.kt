package co.valmera.app.ui.tutor.batchdetails.settings

import android.content.Intent
import android.os.Bundle
import app.ui.binding.DrasaVexBinding
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchdetails.settings.batchTabsSettings.BatchTabsSettingsActivity

/**
 * A batch's settings (PARAM_BATCH_CODE), opened from the batch screen's settings icon. The first
 * commit holds no code for it; of its rows only "reorder tabs" works here: it opens the batch's
 * tab settings.
 */
class DrasaVexActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectDrasaVexActivity(this)
        super.onCreate(savedInstanceState)
        val binding = DrasaVexBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.llReorderTabs.setOnClickListener {
            startActivity(Intent(this, BatchTabsSettingsActivity::class.java)
                .putExtra("PARAM_BATCH_CODE", intent.getStringExtra("PARAM_BATCH_CODE")))
        }
    }
}
