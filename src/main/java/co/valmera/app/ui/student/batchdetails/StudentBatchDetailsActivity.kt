package co.valmera.app.ui.student.batchdetails

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.batch.detail.BatchDetailPresenter
import app.batch.detail.BatchDetailsView
import app.batch.detail.StudentBatchDetailsScreen
import announcements.AnnouncementListFragment
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import app.injection.application.BatchDetailsFragment
import app.studymaterial.StudyMaterialFragment
import app.ui.binding.BatchDetailsBinding
import co.valmera.app.R
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import attendance.StudentAttendanceFragment
import app.homework.HomeworkFragment
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import testlist.BatchTestsFragment
import batch.resources.ResourcesFragment
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings.BatchTabsBaseModel.BatchTabsModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * A student's (or parent's) batch screen, opened from the batch lists with the batch in the
 * intent (PARAM_BATCH_CODE). BatchDetailsMembersInjector sets its presenter. The header shows the
 * batch the server holds for the student (loadBatchDetail), then the tabs follow the batch's tab
 * order (loadTabsOrder), the hidden ones left out. The attendance tab is StudentAttendanceFragment (the
 * student's classes by month, a class rated with RatingDialogFragment); the announcements tab is
 * AnnouncementListFragment (the batch's notices, loaded the first time the tab shows); the homework
 * tab is HomeworkFragment (the student's homework, a tapped one opening StudentHomeworkDetailActivity);
 * the overview tab is BatchDetailsFragment; the study material tab is StudyMaterialFragment (the
 * batch's folders and files, loaded once it is set up); the tests tab is testlist.BatchTestsFragment
 * (attempt a test, see a result, a peer challenge); the videos tab is ResourcesFragment (the batch's
 * videos the student may watch, loaded once its view is set up); the others are empty pages.
 */
class StudentBatchDetailsActivity : BaseActivity(), StudentBatchDetailsScreen, StudentAttendanceFragment.AttendanceViewCallbacks,
    AnnouncementListFragment.AnnouncementListener, HomeworkFragment.HomeworkListener, StudyMaterialFragment.Listener,
    BatchTestsFragment.BatchTestsListener, ResourcesFragment.ResourcesHost {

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
        presenter?.loadBatchDetail(batchCode)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                (f as? AnnouncementListFragment)?.takeIf { !it.isDataLoaded() }?.loadData()
            }
        }, false)
    }

    override fun onDestroy() {
        (presenter as BatchDetailPresenter).onDetach()
        super.onDestroy()
    }

    override fun showBatchList(batchList: BatchList) {
        batch = batchList
        binding.tvToolbarBatchName.text = batchList.name
        presenter?.loadTabsOrder(batchCode)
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

    override fun onAddStudentsClicked() {}

    override fun isAttached(): Boolean = !isFinishing && !isDestroyed

    override fun onScrolledToTop(it: Boolean) {}

    /** A student adds no homework: the screen has no add button to show. */
    override fun can(can: Boolean) {}

    override val isTabSelected: Boolean
        get() = tabs.getOrNull(binding.viewPagerBatchDetails.currentItem)?.label.orEmpty().lowercase() == HOMEWORK_TAB

    override fun onAddRequested() {}

    override fun onTagFilterChanged(hasTagFilter: Boolean) {}

    override fun onFragmentReady() {
        supportFragmentManager.fragments.filterIsInstance<StudyMaterialFragment>().forEach { it.loadData() }
    }

    override fun canInteract(): Boolean = isAttached()

    override fun openNoticeFile(item: NoticeHistoryItem) {
        item.attachments.firstOrNull()?.url?.let { url ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                onError(R.string.no_app_to_open_file)
            }
        }
    }

    /** No tab of this build checks a video (validateResourceVideo). */
    override fun showResourceStatus(resourceStatusResponseModel: ResourceStatusResponseModel) {}

    /** The tests tab: a student attempts the batch's tests and sees results; nothing is managed here. */
    override fun canManageBatch(): Boolean = false

    override fun onAddStudentsRequested() {}

    /** The videos tab loads the student's videos of the batch once its view is set up. */
    override fun onResourcesViewCreated() {
        supportFragmentManager.fragments.filterIsInstance<ResourcesFragment>().forEach { it.fetchResources() }
    }

    override fun onFilterApplied(isFilterApplied: Boolean) {}

    override fun isActionAllowed(): Boolean = isAttached()

    private inner class TabsAdapter : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = tabs.size

        override fun getPageTitle(position: Int): CharSequence? = tabs[position].label

        override fun getItem(position: Int): Fragment = when (tabs[position].label.orEmpty().lowercase()) {
            ATTENDANCE_TAB -> StudentAttendanceFragment.newInstance(batchCode, batch?.batchId?.toIntOrNull() ?: -1,
                StudentBaseModel().apply { studentId = ValmeraApplication.getInstance().dataManager.studentId })
                .apply { setListener(this@StudentBatchDetailsActivity) }
            OVERVIEW_TAB -> BatchDetailsFragment.newInstance(batchCode)
            STUDY_MATERIAL_TAB -> StudyMaterialFragment.newInstance(BatchBaseModel().apply {
                id = batch?.batchId?.toIntOrNull() ?: -1
                batchCode = this@StudentBatchDetailsActivity.batchCode
                name = batch?.name
                ownerId = batch?.ownerId ?: 0
            }, null, false, 0)
            HOMEWORK_TAB -> HomeworkFragment.newInstance(batchCode, batch?.name, batch?.batchId?.toIntOrNull() ?: -1, batch?.ownerId ?: -1, null)
            ANNOUNCEMENTS_TAB -> AnnouncementListFragment.newBatchInstance(batchCode, batch?.batchId?.toIntOrNull(), batch?.ownerId ?: -1, null, batch?.name)
            VIDEOS_TAB -> ResourcesFragment.newInstance(BatchBaseModel().apply {
                id = batch?.batchId?.toIntOrNull() ?: -1
                batchCode = this@StudentBatchDetailsActivity.batchCode
                name = batch?.name
            }, null, false, 0)
            "tests" -> BatchTestsFragment.newInstance(BatchBaseModel().apply { id = batch?.batchId?.toIntOrNull() ?: 0; batchCode = this@StudentBatchDetailsActivity.batchCode; name = batch?.name }, BatchCoownerSettings())
            else -> Fragment()
        }
    }

    companion object {
        const val ATTENDANCE_TAB = "attendance"
        const val ANNOUNCEMENTS_TAB = "announcements"
        const val HOMEWORK_TAB = "homework"
        const val STUDY_MATERIAL_TAB = "study material"
        const val OVERVIEW_TAB = "overview"
        const val VIDEOS_TAB = "videos"
    }
}
