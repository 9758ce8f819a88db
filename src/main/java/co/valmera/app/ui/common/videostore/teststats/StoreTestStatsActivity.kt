package co.valmera.app.ui.common.videostore.teststats

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.binding.ScoreSummaryBinding
import co.valmera.app.R
import co.valmera.app.data.model.tests.student.StudentTestStatsv2
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.student.testdetails.showStats
import javax.inject.Inject
import storage.BatchTestStatsView
import storage.StorageService

/**
 * A student's stats of an online course's test, opened by the course content lists (the batch's
 * live classes tab, LiveClassListFragment) with the course, test and content ids ("PARAM_COURSE_ID",
 * "PARAM_BATCH_TEST_ID", "PARAM_CONTENT_ID"), the test's name and the attempts left. Its presenter
 * (BatchTestStatsPresenter, set by ActivityInjector.injectStoreTestStatsActivity) fetches the stats,
 * shown under "Your test stats" in the score card a batch test's result shows (marks, highest, rank, grade).
 */
class StoreTestStatsActivity : BaseActivity(), BatchTestStatsView {

    @Inject
    @JvmField
    var presenter: StorageService? = null

    private lateinit var progress: ProgressBar
    private lateinit var statsTitle: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectStoreTestStatsActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_test_stats)
        progress = findViewById(R.id.pb_stats)
        statsTitle = findViewById(R.id.tv_stats_title)
        findViewById<TextView>(R.id.tv_test_name).text = intent.getStringExtra("PARAM_TEST_NAME")
        findViewById<TextView>(R.id.tv_attempts_left).text =
            getString(R.string.attempts_left_count, intent.getIntExtra("PARAM_NO_OF_ATTEMPTS", 0))
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        presenter?.onAttach(this)
        presenter?.fetchBatchTestStats(intent.getIntExtra("PARAM_COURSE_ID", -1),
            intent.getIntExtra("PARAM_BATCH_TEST_ID", -1).toString(), intent.getIntExtra("PARAM_CONTENT_ID", -1))
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }

    override fun showProgress() {
        progress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progress.visibility = View.GONE
    }

    override fun showTestStats(studentTestStats: StudentTestStatsv2?) {
        statsTitle.visibility = View.VISIBLE
        val card = ScoreSummaryBinding.bind(findViewById(R.id.score_summary))
        card.root.visibility = View.VISIBLE
        studentTestStats?.let(card::showStats)
    }
}
