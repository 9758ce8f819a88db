package co.valmera.app.ui.tutor.batchdetails.settings.batchTabsSettings

import androidx.appcompat.app.AppCompatActivity
import drasavex.BatchTabsSettingsView

/**
 * Reorders and hides a batch's tabs. BatchTabsSettingsActivityInjector sets its presenter.
 */
class BatchTabsSettingsActivity : AppCompatActivity() {

    @JvmField
    var presenter: BatchTabsSettingsView? = null
}
