package co.valmera.app.ui.tutor.testdetails

import android.os.Bundle
import android.widget.FrameLayout
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.tests.stats.BatchStats
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.tutor.testdetails.editmarks.EditMarksFragment
import co.valmera.app.ui.tutor.testdetails.stats.TestStatsFragment
import co.valmera.app.utils.AppConstants
import javax.inject.Inject

/**
 * A batch test's performance, opened by the batch's tests tab (BatchTestsFragment.openTutorPerformance)
 * with the test ("param_test"), the batch ("param_batch_details") and the co-owner's rights
 * ("param_coowner_settings"): the test's statistics are fetched (TestDetailsPresenterImpl) and shown
 * in TestStatsFragment, whose StatsHost this screen is. The stats treat the test as online when its
 * type is (the tests tab always passes "param_is_ongoing" as true). Marks are edited on offline tests,
 * by the batch's owner or a co-owner with the tests right, on the edit-marks page (EditMarksFragment),
 * whose saved marks bring the stats back, fetched again.
 */
class TestPerformanceActivity : BaseActivity(), TestPerformanceView, TestStatsFragment.StatsHost {

    @Inject
    lateinit var presenter: TestDetailsView

    private lateinit var test: TestBaseModel
    private var batch: BatchBaseModel? = null
    private var coownerSettings: BatchCoownerSettings? = null
    private var stats: BatchStats? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectTestPerformanceActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        test = intent.getParcelableExtra("param_test") ?: TestBaseModel()
        batch = intent.getParcelableExtra("param_batch_details")
        coownerSettings = intent.getParcelableExtra("param_coowner_settings")
        title = test.testName
        presenter.attachView(this)
        if (supportFragmentManager.findFragmentById(R.id.container) == null) presenter.fetchStats(test)
    }

    override fun onDestroy() {
        (presenter as BasePresenter<*>).onDetach()
        super.onDestroy()
    }

    override fun onStatsFetched(stats: BatchStats) {
        this.stats = stats
        val online = test.testType == AppConstants.TestType.Online.value
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, TestStatsFragment.newInstance(stats, test, online), TestStatsFragment.TAG)
            .commitAllowingStateLoss()
    }

    override fun getCachedBatchStats(): BatchStats? = stats

    override fun canEditMarks(): Boolean = test.testType == AppConstants.TestType.Offline.value

    override fun hasFacultyAccess(): Boolean =
        batch?.ownerId == (application as ValmeraApplication).dataManager.tutorId || coownerSettings?.testPermission == AppConstants.YesNo.YES.value

    override fun openEditMarks() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, EditMarksFragment().apply { arguments = Bundle().apply { putParcelable("param_test", test) } })
            .addToBackStack(null)
            .commit()
    }

    /** The edit-marks page saved the marks: back to the stats, fetched again. */
    fun onMarksSaved() {
        supportFragmentManager.popBackStack()
        presenter.fetchStats(test)
    }
}
