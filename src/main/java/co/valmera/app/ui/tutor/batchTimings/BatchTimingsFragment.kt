package co.valmera.app.ui.tutor.batchTimings

import androidx.fragment.app.Fragment
import app.schedule.BatchTimingsView

/**
 * A batch's class timings. BatchTimingsActivityInjector sets its presenter.
 */
class BatchTimingsFragment : Fragment() {

    @JvmField
    var presenter: BatchTimingsView? = null
}
