/*
 * A ViewModel that passes its view and attachment duties to injected delegates, keeps the batch
 * code that getBatchCode serves, and checks whether a time on a given day has already passed. The
 * base view receives this model at construction. getBatchCode returns null until setBatchCode has
 * run.
 */
package app.batch

import androidx.lifecycle.ViewModel
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.AttachmentHelper
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.BatchAttachmentView
import java.util.Calendar
import javax.inject.Inject

class BatchViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val base: BaseView,
    private val attachments: AttachmentHelper
) : ViewModel(), BaseView4 by base, BatchAttachmentView by attachments {

    init {
        base.attachViewModel(this)
    }
    private var batchCode: String? = null
    fun getDataManager() = dataManager

    fun isVoiceNotesSupported() = dataManager.isVoiceNotesSupported()

    /**
     * Takes the day from c and sets the given hour and minute; seconds and millis come from now.
     * For example, with c on today, 9:30 checked at 10:00 gives true.
     */
    fun isTimeBefore(c: Calendar, hour: Int, minute: Int): Boolean {
        val scheduled = Calendar.getInstance().apply {
            this.set(Calendar.YEAR, c.get(Calendar.YEAR))
            this.set(Calendar.MONTH, c.get(Calendar.MONTH))
            this.set(Calendar.DATE, c.get(Calendar.DATE))
            this.set(Calendar.HOUR_OF_DAY, hour)
            this.set(Calendar.MINUTE, minute)
        }
        val current = Calendar.getInstance()
        return scheduled.time.before(current.time)
    }

    override fun getBatchCode(): String? = batchCode
    fun setBatchCode(batchCode: String) {
        this.batchCode = batchCode
    }
}
