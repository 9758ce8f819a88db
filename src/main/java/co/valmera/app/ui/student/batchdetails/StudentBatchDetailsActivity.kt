package co.valmera.app.ui.student.batchdetails

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.batch.detail.BatchDetailPresenter
import app.batch.detail.BatchDetailsView
import app.batch.detail.DrasaVexView
import app.ui.binding.BatchDetailsBinding
import attendance.StudentAttendanceFragment
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import testlist.BatchTestsFragment
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings.BatchTabsBaseModel.BatchTabsModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * A student's (or parent's) batch screen, opened from the batch lists with the batch in the
 * intent (PARAM_BATCH_CODE). BatchDetailsMembersInjector sets its presenter. The header shows the
 * batch the server holds for the student (showTitle), then the tabs follow the batch's tab order
 * (showDetails), the hidden ones left out. The attendance tab is StudentAttendanceFragment (the
 * student's classes by month, a class rated with RatingDialogFragment); the tests tab is
 * testlist.BatchTestsFragment (attempt a test, see a result, a peer challenge); the others are empty pages.
 */
class StudentBatchDetailsActivity : BaseActivity(), DrasaVexView, StudentAttendanceFragment.AttendanceViewCallbacks,
    BatchTestsFragment.BatchTestsListener {

    @Inject
    @JvmField
    var presenter: BatchDetailsView? = null

    private lateinit var binding: BatchDetailsBinding
    private var batchCode: String = ""
    private var batch: BatchList? = null
    private val tabs = ArrayList<BatchTabsModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectStudentBatchDetailsActivity(this)
        super.onCreate(savedInstanceState)
        binding = BatchDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        batchCode = intent.getStringExtra("PARAM_BATCH_CODE").orEmpty()
        binding.ivBack.setOnClickListener { finish() }
        binding.ivToolbarSettings.visibility = View.GONE
        binding.fabBatchDetails.visibility = View.GONE
        binding.viewPagerBatchDetails.adapter = TabsAdapter()
        binding.tabLayoutBatchDetails.setupWithViewPager(binding.viewPagerBatchDetails)
        (presenter as BatchDetailPresenter).onAttach(this)
        presenter?.showTitle(batchCode)
    }

    override fun onDestroy() {
        (presenter as BatchDetailPresenter).onDetach()
        super.onDestroy()
    }

    override fun showBatchList(batchList: BatchList) {
        batch = batchList
        binding.tvToolbarBatchName.text = batchList.name
        presenter?.showDetails(batchCode)
    }

    override fun showTabsOrder(tabOrder: BatchTabsOrderSettings) {
        tabs.clear()
        tabs.addAll(tabOrder.data.orEmpty().filter { it.isActive == 1 })
        binding.viewPagerBatchDetails.adapter?.notifyDataSetChanged()
    }

    /** The attendance tab loads the month's classes once it is set up. */
    override fun reload() {
        supportFragmentManager.fragments.filterIsInstance<StudentAttendanceFragment>().forEach { it.refreshData() }
    }

    /** The earliest month the attendance tab goes back to: the batch's start. */
    override fun getStartDate(): String? = batch?.createdDate

    /** No tab of this build checks a video (showResult). */
    override fun showResourceStatus(resourceStatusResponseModel: ResourceStatusResponseModel) {}

    /** The tests tab: a student attempts the batch's tests and sees results; nothing is managed here. */
    override fun canManageBatch(): Boolean = false

    override fun onAddStudentsRequested() {}

    private inner class TabsAdapter : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = tabs.size

        override fun getPageTitle(position: Int): CharSequence? = tabs[position].label

        override fun getItem(position: Int): Fragment = when (tabs[position].label.orEmpty().lowercase()) {
            ATTENDANCE_TAB -> StudentAttendanceFragment.newInstance(batchCode, batch?.batchId?.toIntOrNull() ?: -1,
                StudentBaseModel().apply { studentId = ValmeraApplication.getInstance().dataManager.studentId })
                .apply { setListener(this@StudentBatchDetailsActivity) }
            "tests" -> BatchTestsFragment.newInstance(BatchBaseModel().apply { id = batch?.batchId?.toIntOrNull() ?: 0; batchCode = this@StudentBatchDetailsActivity.batchCode; name = batch?.name }, BatchCoownerSettings())
            else -> Fragment()
        }
    }

    companion object {
        const val ATTENDANCE_TAB = "attendance"
    }
}
