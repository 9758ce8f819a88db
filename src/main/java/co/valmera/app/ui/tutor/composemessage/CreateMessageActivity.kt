/*
 * Keeps the chosen recipients in one ordered map from batch id to name, which the label, the
 * checkbox list and the send request all read and write. For a batch, the map starts with the
 * opening batch, and fetchBatches then fills the checkbox list through onBatchesFetched. For an
 * online course the map stays empty and only the course id is sent. The presenter calls
 * onAnnouncementCreated only on a successful response while the screen is attached.
 */
package co.valmera.app.ui.tutor.composemessage

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.RefreshAnnouncementsEvent
import app.ui.binding.ComposeMessageBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * Composes an announcement; the announcements tab opens it (request 555) for a batch
 * (PARAM_BATCH_ID, PARAM_BATCH_NAME; the tutor's other batches, getBatchesForAnnouncementsV2, can be
 * ticked too) or an online course (PARAM_COURSE_ID). The toolbar's send item creates it
 * (createAnnouncement: the entities, their type, 1 batches or 2 a course, the text and the SMS
 * choice; names guessed), posts RefreshAnnouncementsEvent on the app's bus (the list reloads) and
 * hands RESULT_OK back.
 */
class CreateMessageActivity : BaseActivity(), ComposeMessageScreen {

    @Inject
    lateinit var presenter: ComposeMessageView

    private lateinit var binding: ComposeMessageBinding
    /**
     * Insertion order keeps the opening batch first in the label. Values may be null until the
     * fetched list fills in the names.
     */
    private val picked = LinkedHashMap<Int, String?>()
    /**
     * Read from the intent on each use, so it keeps one value for the screen's life.
     */
    private val isOnlineCourse get() = intent.getBooleanExtra("PARAM_IS_ONLINE_COURSE", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCreateMessageActivity(this)
        super.onCreate(savedInstanceState)
        binding = ComposeMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.create_announcement)
        binding.toolbar.menu.add(0, R.id.menu_done, 0, R.string.send)
        // Any item in the toolbar menu sends.
        binding.toolbar.setOnMenuItemClickListener { send(); true }
        presenter.attachView(this)
        if (!isOnlineCourse) {
            // A missing PARAM_BATCH_ID puts id 0 here.
            picked[intent.getIntExtra("PARAM_BATCH_ID", 0)] = intent.getStringExtra("PARAM_BATCH_NAME")
            presenter.fetchBatches()
        }
        showRecipients()
    }

    private fun showRecipients() {
        binding.tvRecipientLabel.text = picked.values.joinToString()
    }

    override fun onBatchesFetched(batches: List<BatchBaseModel>) {
        // Only the names of batches already picked are replaced; nothing new is ticked here.
        batches.filter { it.id in picked }.forEach { picked[it.id] = it.name }
        showRecipients()
        binding.rvRecipients.layoutManager = LinearLayoutManager(this)
        binding.rvRecipients.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(CheckBox(parent.context)) {}
            override fun getItemCount() = batches.size
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val batch = batches[position]
                with(holder.itemView as CheckBox) {
                    // Cleared before isChecked is set, so a recycled checkbox does not fire the
                    // listener of the batch it showed before.
                    setOnCheckedChangeListener(null)
                    text = batch.name
                    isChecked = batch.id in picked
                    setOnCheckedChangeListener { _, on -> if (on) picked[batch.id] = batch.name else picked.remove(batch.id); showRecipients() }
                }
            }
        }
    }

    private fun send() {
        // Example: opened for batch 12 with batch 15 also ticked gives entityIds [12, 15]; an
        // online course gives only its PARAM_COURSE_ID.
        val ids = JsonArray().apply { if (isOnlineCourse) add(intent.getIntExtra("PARAM_COURSE_ID", 0)) else picked.keys.forEach { add(it) } }
        presenter.createAnnouncement(JsonObject().apply {
            add("entityIds", ids)
            addProperty("type", if (isOnlineCourse) 2 else 1)
            addProperty("description", binding.etMessage.text.toString().trim())
            addProperty("sendSms", if (binding.cbSendSms.isChecked) 1 else 0)
        })
    }

    override fun onAnnouncementCreated() {
        (applicationContext as ValmeraApplication).getRxBus().send(RefreshAnnouncementsEvent())
        setResult(Activity.RESULT_OK)
        finish()
    }
}
