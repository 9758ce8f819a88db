package co.valmera.app.ui.tutor.enquiry.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EnquiryActivityItemBinding
import app.ui.binding.EnquiryDetailsBinding
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.enquiry.Enquiry
import co.valmera.app.data.model.enquiry.EnquiryActivity
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel
import co.valmera.app.data.model.enquiry.EnquiryStatus
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity
import co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryActivity
import co.valmera.app.utils.DateUtils
import enquiry.EnquiryMvpPresenter
import enquiry.EnquiryPresenter
import enquiry.EnquiryView
import javax.inject.Inject

/**
 * One enquiry: its follow-ups, status, and adding its student to batches. It opens with the
 * enquiry ([PARAM_ENQUIRY]) and loads the enquiry's open follow-ups from EnquiryPresenter.
 */
class EnquiryDetailsActivity : BaseActivity(), EnquiryView {

    @Inject
    @JvmField
    var presenter: EnquiryMvpPresenter? = null

    lateinit var binding: EnquiryDetailsBinding
    lateinit var enquiry: Enquiry
    private val activities = ArrayList<EnquiryActivity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectEnquiryDetailsActivity(this)
        super.onCreate(savedInstanceState)
        binding = EnquiryDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enquiry = intent.getParcelableExtra(PARAM_ENQUIRY) ?: Enquiry()
        binding.toolbar.title = enquiry.name
        binding.tvNotes.text = enquiry.notes
        binding.toolbar.menu.add(R.string.enquiry_history).setOnMenuItemClickListener {
            startActivity(EnquiryHistoryActivity.createIntent(this, enquiry.id, caretakerTutorId()))
            true
        }
        binding.llEnquiryEditNotes.setOnClickListener { editEnquiry.launch(EditEnquiryActivity.createIntent(this, enquiry)) }
        binding.rvActivities.layoutManager = LinearLayoutManager(this)
        binding.rvActivities.adapter = ActivitiesAdapter()
        (presenter as EnquiryPresenter).onAttach(this)
        presenter?.loadEnquiryActivities(enquiry.id, caretakerTutorId())
    }

    /** The edited enquiry, handed back by its edit screen. */
    private val editEnquiry = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableExtra<Enquiry>(EditEnquiryActivity.PARAM_ENQUIRY)?.let {
            enquiry = it
            binding.toolbar.title = it.name
            binding.tvNotes.text = it.notes
        }
    }

    private fun caretakerTutorId() = intent.getIntExtra(PARAM_CARETAKER_TUTOR_ID, -1)

    override fun showEnquiryActivities(enquiryListActivityModel: EnquiryListActivityModel?) {
        activities.clear()
        enquiryListActivityModel?.data?.let { activities.addAll(it) }
        binding.rvActivities.adapter?.notifyDataSetChanged()
    }

    override fun onEnquiryStatusUpdated(enquiryStatus: EnquiryStatus?) {
        binding.tvEnquiryStatus.text = enquiryStatus?.label
    }

    override fun showEnquiryList(enquiryListActivityModel: EnquiryListActivityModel?) {}

    override fun showStatusFilter(enquiryStatus: EnquiryStatus?) {}

    override fun showEnquiries(arrayList: ArrayList<*>?) {}

    override fun hideProgress() = hideLoading()

    override fun showEmpty() {}

    override fun onStudentAdded() {}

    override fun showBatches(batches: ArrayList<BatchBaseModel>?) {}

    private inner class ActivitiesAdapter : RecyclerView.Adapter<ActivitiesAdapter.Holder>() {
        inner class Holder(val row: EnquiryActivityItemBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(EnquiryActivityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = activities.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val activity = activities[position]
            holder.row.tvActivityDate.text = presenter?.toDisplayDate(activity.endTime, DateUtils.getDefaultFormat())
            holder.row.tvFollowupStatusUpdate.text = activity.status
        }
    }

    companion object {
        const val PARAM_ENQUIRY = "param_enquiry"
        const val PARAM_CARETAKER_TUTOR_ID = "ENQUIRY_CARETAKER_TUTOR_ID"

        @JvmStatic
        fun createIntent(context: Context, enquiry: Enquiry): Intent =
            Intent(context, EnquiryDetailsActivity::class.java).putExtra(PARAM_ENQUIRY, enquiry)
    }
}
