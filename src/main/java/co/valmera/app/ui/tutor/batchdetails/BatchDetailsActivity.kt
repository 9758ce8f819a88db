package co.valmera.app.ui.tutor.batchdetails

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import co.valmera.app.R
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.attendance.BatchAttendanceFragment
import app.batch.detail2.BatchDetailViewModel
import app.homework.HomeworkFragment
import app.liveclass2.LiveClassListFragment
import announcements.AnnouncementListFragment
import app.injection.application.BatchDetailsFragment
import app.studymaterial.StudyMaterialFragment
import testlist.BatchTestsFragment
import app.ui.binding.BatchDetailsBinding
import batch.resources.ResourcesFragment
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings.BatchTabsBaseModel.BatchTabsModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.utils.AppConstants
import co.valmera.app.ui.tutor.batchdetails.settings.DrasaVexActivity
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsFragment

/**
 * A tutor's batch screen, opened from the batch list with the batch's code and id
 * (PARAM_BATCH_CODE, PARAM_BATCH_ID; param_open_tab names the tab to open). The header shows the
 * batch the server holds (BatchDetailViewModel.fetchBatchDetail), then the tabs follow the batch's
 * tab order, the hidden ones left out; a tab this build has no page for shows an empty page.
 * The homework tab is HomeworkFragment: the screen's add button shows while the tab's own one is
 * scrolled away, and a batch with no students sends its "add students" to the students tab.
 * The live classes tab is LiveClassListFragment, whose list is asked for each time it shows; its
 * "add students" also goes to the students tab.
 * The attendance tab is BatchAttendanceFragment: the day's classes, asked for each time it shows; a
 * class opens AttendanceActivity, and its "add students" goes to the students tab too.
 * The overview tab is BatchDetailsFragment (the batch's overview). The videos tab is
 * ResourcesFragment for the batch (its ResourcesHost: it loads once its view is set up, and every
 * action is allowed).
 * The announcements tab is AnnouncementListFragment for the batch, loaded the first time it shows;
 * its "add students" goes to the students tab, and a notice opens its first attachment.
 * The study material tab is StudyMaterialFragment for the batch, which loads once it is set up.
 * The tests tab is testlist.BatchTestsFragment: the batch's tests, which the batch's owner adds
 * (CreateTestActivity) and opens (TestPerformanceActivity).
 * The students tab is BatchStudentsFragment: the batch's students, and its Add students.
 */
class BatchDetailsActivity : BaseActivity(), HomeworkFragment.HomeworkListener, LiveClassListFragment.ActionListener,
    BatchStudentsFragment.OnFragmentInteractionListener, BatchAttendanceFragment.BatchListener, BatchTestsFragment.BatchTestsListener,
    ResourcesFragment.ResourcesHost, AnnouncementListFragment.AnnouncementListener, StudyMaterialFragment.Listener {

    private lateinit var binding: BatchDetailsBinding
    private lateinit var viewModel: BatchDetailViewModel
    private var batchCode: String? = null
    private var batchId = -1
    private var batch: BatchList? = null
    private val tabs = ArrayList<BatchTabsModel>()
    private var homeworkCanAdd = false

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectBatchDetailsActivity(this)
        super.onCreate(savedInstanceState)
        binding = BatchDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        batchCode = intent.getStringExtra("PARAM_BATCH_CODE")
        batchId = intent.getIntExtra("PARAM_BATCH_ID", -1)
        binding.ivBack.setOnClickListener { finish() }
        binding.ivToolbarSettings.setOnClickListener {
            startActivity(Intent(this, DrasaVexActivity::class.java).putExtra("PARAM_BATCH_CODE", batchCode))
        }
        binding.fabBatchDetails.visibility = View.GONE
        binding.fabBatchDetails.setOnClickListener { homeworkTab()?.showAddAssignmentDialog() }
        binding.viewPagerBatchDetails.adapter = TabsAdapter()
        binding.tabLayoutBatchDetails.setupWithViewPager(binding.viewPagerBatchDetails)
        binding.viewPagerBatchDetails.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                can(homeworkCanAdd)
            }
        })

        viewModel = ViewModelProvider(this, vmFactory).get(BatchDetailViewModel::class.java)
        viewModel.getBatchDetailLiveData().observe(this) {
            when (it.status) {
                ResourceStatus.SUCCESS -> showBatch(it.data!!)
                ResourceStatus.ERROR -> onError(it.error?.message)
                else -> {}
            }
        }
        viewModel.getBatchTabsOrderLiveData().observe(this) {
            when (it.status) {
                ResourceStatus.SUCCESS -> showTabs(it.data?.data.orEmpty())
                ResourceStatus.ERROR -> onError(it.error?.message)
                else -> {}
            }
        }
        viewModel.fetchBatchDetail(batchCode, batchCode)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                (f as? LiveClassListFragment)?.refreshIfValid()
                (f as? BatchAttendanceFragment)?.refreshAttendance()
                (f as? AnnouncementListFragment)?.takeIf { !it.isDataLoaded() }?.loadData()
            }
        }, false)
    }

    private fun showBatch(batch: BatchList) {
        this.batch = batch
        binding.tvToolbarBatchName.text = batch.name
        // The tabs' pages are made for the batch, so they are asked for once it is known.
        viewModel.fetchBatchTabsOrder(batchCode)
    }

    private fun showTabs(order: List<BatchTabsModel>) {
        tabs.clear()
        tabs.addAll(order.filter { it.isActive == 1 })
        binding.viewPagerBatchDetails.adapter?.notifyDataSetChanged()
        val openTab = tabs.indexOfFirst { keyOf(it) == intent.getStringExtra("param_open_tab") }
        if (openTab >= 0) binding.viewPagerBatchDetails.currentItem = openTab
    }

    private fun keyOf(tab: BatchTabsModel): String = tab.label.orEmpty().lowercase()

    private fun currentKey(): String? = tabs.getOrNull(binding.viewPagerBatchDetails.currentItem)?.let { keyOf(it) }

    private fun homeworkTab(): HomeworkFragment? =
        supportFragmentManager.fragments.filterIsInstance<HomeworkFragment>().firstOrNull()

    override fun can(can: Boolean) {
        homeworkCanAdd = can
        binding.fabBatchDetails.visibility = if (can && isTabSelected) View.VISIBLE else View.GONE
    }

    override val isTabSelected: Boolean
        get() = currentKey() == HOMEWORK_TAB

    override fun onAddRequested() {
        val students = tabs.indexOfFirst { keyOf(it) == BatchStudentsFragment.TAB_NAME }
        if (students >= 0) binding.viewPagerBatchDetails.currentItem = students
    }

    override fun isAttached(): Boolean = !isFinishing && !isDestroyed

    override fun onDeleteConfirmed() = onAddRequested()

    /** The attendance tab acts only while this screen is on. */
    override fun isActive(): Boolean = isAttached()

    override fun onAddStudents() = onAddRequested()

    override fun getBatch(): BatchList? = batch

    override fun onAddStudentsClicked() = onAddRequested()

    override fun onScrolledToTop(it: Boolean) {}

    override fun openNoticeFile(item: NoticeHistoryItem) {
        item.attachments.firstOrNull()?.url?.let { url ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                onError(R.string.no_app_to_open_file)
            }
        }
    }

    override fun onTagFilterChanged(hasTagFilter: Boolean) {}

    override fun onFragmentReady() {
        supportFragmentManager.fragments.filterIsInstance<StudyMaterialFragment>().forEach { it.loadData() }
    }

    override fun canInteract(): Boolean = isAttached()

    override fun onResourcesViewCreated() {
        supportFragmentManager.fragments.filterIsInstance<ResourcesFragment>().forEach { it.fetchResources() }
    }

    override fun onFilterApplied(isFilterApplied: Boolean) {}

    override fun isActionAllowed(): Boolean = isAttached()

    /** The batch as the resources and tests tabs are given it. */
    private fun batchModel() = BatchBaseModel().apply {
        id = this@BatchDetailsActivity.batchId
        batchCode = this@BatchDetailsActivity.batchCode
        name = batch?.name
        ownerId = batch?.ownerId ?: 0
    }

    /** The tests tab: this screen is the tutor's, so the batch's tests are managed here. */
    override fun canManageBatch(): Boolean = true

    override fun onAddStudentsRequested() = onAddRequested()

    private inner class TabsAdapter : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = tabs.size

        override fun getPageTitle(position: Int): CharSequence? = tabs[position].label

        override fun getItem(position: Int): Fragment = when (keyOf(tabs[position])) {
            HOMEWORK_TAB -> HomeworkFragment.newInstance(batchCode, batch?.name, batchId, batch?.ownerId ?: -1, null)
            LIVE_TAB -> LiveClassListFragment.newInstance(batchId, AppConstants.CourseType.COURSE.value, batch?.name)
            ATTENDANCE_TAB -> BatchAttendanceFragment.newInstance(BatchCoownerSettings())
            ANNOUNCEMENTS_TAB -> AnnouncementListFragment.newBatchInstance(batchCode, batchId, batch?.ownerId ?: -1, BatchCoownerSettings(), batch?.name)
            OVERVIEW_TAB -> BatchDetailsFragment.newInstance(batchCode)
            STUDY_MATERIAL_TAB -> StudyMaterialFragment.newInstance(batchModel(), BatchCoownerSettings(), false, 0)
            VIDEOS_TAB -> ResourcesFragment.newInstance(batchModel(), BatchCoownerSettings(), false, 0)
            TESTS_TAB -> BatchTestsFragment.newInstance(batchModel(), BatchCoownerSettings())
            BatchStudentsFragment.TAB_NAME -> BatchStudentsFragment.newInstance(batchCode, batch)
            else -> Fragment()
        }
    }

    companion object {
        const val HOMEWORK_TAB = "homework"
        const val LIVE_TAB = "live classes"
        const val ATTENDANCE_TAB = "attendance"
        const val VIDEOS_TAB = "videos"
        const val STUDY_MATERIAL_TAB = "study material"
        const val OVERVIEW_TAB = "overview"
        const val ANNOUNCEMENTS_TAB = "announcements"
        const val TESTS_TAB = "tests"
    }
}
