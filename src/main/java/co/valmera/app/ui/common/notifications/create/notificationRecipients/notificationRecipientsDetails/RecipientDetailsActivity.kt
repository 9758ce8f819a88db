/*
 * Lets the user pick recipients from a list that the injected presenter loads, and returns the
 * picks to the caller as the activity result. onCreate builds the list, attaches the presenter and
 * asks it to load recipients for the type that createIntent put in the intent. The presenter
 * answers through onRecipientsDetailRecieved, which stores the model and redraws the list. The
 * adapter reads both recipients and picked on every bind, so row taps and Select all only change
 * picked and then ask the list to redraw.
 */
package co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.notifications.NotificationRecipientsContract
import app.notifications.NotificationRecipientsPresenter
import app.ui.binding.ItemUserSelectBinding
import app.ui.binding.RecipientDetailsActivityBinding
import co.valmera.app.R
import co.valmera.app.data.model.notifications.NotificationRecipientsModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * The recipients a notification of one type can go to, opened from the compose screen's
 * recipients row; they are loaded when the screen opens, a tapped one is ticked (Select all ticks
 * all), and Done hands the ticked ones back ([PARAM_RECIPIENT_IDS], [PARAM_RECIPIENT_NAMES]).
 */
class RecipientDetailsActivity : BaseActivity(), NotificationRecipientsContract.NotificationRecipientsView {

    @Inject
    @JvmField
    var presenter: NotificationRecipientsContract.NotificationRecipientsPresenter? = null

    /** The recipients last loaded. */
    var recipients: NotificationRecipientsModel? = null
        private set

    /**
     * Ticked recipients, kept in the order they were first ticked. Because this is a set, ticking
     * one that is already held adds no duplicate, as when Select all runs twice. Membership uses
     * Recipient's equals and hashCode.
     */
    private val picked = LinkedHashSet<NotificationRecipientsModel.Recipient>()
    private lateinit var binding: RecipientDetailsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before the presenter calls at the end of onCreate, which need presenter
        // to be set.
        getActivityInjector().injectRecipientDetailsActivity(this)
        super.onCreate(savedInstanceState)
        binding = RecipientDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.select_recipients)
        binding.rvAllRecipients.layoutManager = LinearLayoutManager(this)
        binding.rvAllRecipients.adapter = RecipientAdapter()
        binding.tvRecipientSelectAll.setOnClickListener {
            // Adds every loaded recipient and never unticks any. When nothing has loaded yet,
            // orEmpty turns the null list into an empty one, so nothing is added.
            picked.addAll(recipients?.data?.batches.orEmpty())
            binding.rvAllRecipients.adapter?.notifyDataSetChanged()
        }
        binding.btnDone.setOnClickListener {
            // The names list holds an empty string for each recipient with no name. mapNotNull
            // leaves out any recipient whose id is null.
            setResult(RESULT_OK, Intent().putIntegerArrayListExtra(PARAM_RECIPIENT_IDS, ArrayList(picked.mapNotNull { it.id }))
                .putStringArrayListExtra(PARAM_RECIPIENT_NAMES, ArrayList(picked.map { it.name.orEmpty() })))
            finish()
        }
        (presenter as NotificationRecipientsPresenter).onAttach(this)
        // A missing type extra is sent as an empty string. The list stays empty until
        // onRecipientsDetailRecieved is called.
        presenter?.loadRecipients(intent.getStringExtra(EXTRA_TYPE) ?: "")
    }

    override fun onDestroy() {
        (presenter as NotificationRecipientsPresenter).onDetach()
        super.onDestroy()
    }

    /**
     * type is not used here. The new model replaces the old one whole, but picked is kept, so
     * ticks survive a reload when equal recipients come back.
     */
    override fun onRecipientsDetailRecieved(model: NotificationRecipientsModel, type: String) {
        recipients = model
        binding.rvAllRecipients.adapter?.notifyDataSetChanged()
    }

    override fun showProgress() {
        showLoading()
    }

    override fun hideProgress() {
        hideLoading()
    }

    private inner class RecipientAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Zero rows until a model with a batches list has arrived.
         */
        override fun getItemCount() = recipients?.data?.batches?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ItemUserSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only positions below getItemCount are bound, and that count is nonzero only when
            // data and batches are present.
            val recipient = recipients!!.data!!.batches!![position]
            val row = ItemUserSelectBinding.bind(holder.itemView)
            row.tvName.text = recipient.name
            row.ivSelected.visibility = if (recipient in picked) View.VISIBLE else View.INVISIBLE
            row.root.setOnClickListener {
                // remove returns false when the recipient was not picked, so each tap toggles it.
                // Example: an unticked row becomes ticked, and a second tap unticks it.
                if (!picked.remove(recipient)) picked.add(recipient)
                // Redraws just this row, using the position captured at bind time.
                notifyItemChanged(position)
            }
        }
    }

    companion object {
        private const val EXTRA_TYPE = "EXTRA_TYPE"
        const val PARAM_RECIPIENT_IDS = "PARAM_RECIPIENT_IDS"
        const val PARAM_RECIPIENT_NAMES = "PARAM_RECIPIENT_NAMES"

        fun createIntent(context: Context, type: String) =
            Intent(context, RecipientDetailsActivity::class.java).putExtra(EXTRA_TYPE, type)
    }
}
