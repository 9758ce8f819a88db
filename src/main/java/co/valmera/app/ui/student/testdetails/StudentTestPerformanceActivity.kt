package co.valmera.app.ui.student.testdetails

import android.os.Bundle
import app.ui.binding.ActivityStudentTestPerformanceBinding
import app.ui.binding.ScoreSummaryBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.tests.student.StudentTestStatsv2
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * A student's result in a test, opened by the batch tests list (BatchTestsFragment, request 102)
 * with the test ("param_test"), the batch ("param_batch_details") and whether it is an online test:
 * the test's name and the student's score card (ScoreSummaryBinding: marks out of the maximum,
 * the highest marks, rank and grade) from getStudentTestStats. The list reloads when it closes.
 */
class StudentTestPerformanceActivity : BaseActivity() {

    lateinit var binding: ActivityStudentTestPerformanceBinding
    lateinit var summary: ScoreSummaryBinding
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectStudentTestPerformanceActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityStudentTestPerformanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val test = intent.getParcelableExtra<TestBaseModel>("param_test")
        val batch = intent.getParcelableExtra<BatchBaseModel>("param_batch_details")
        binding.toolbar.title = test?.testName
        summary = ScoreSummaryBinding.bind(layoutInflater.inflate(R.layout.score_summary, binding.llDoneTest, false))
        binding.llDoneTest.addView(summary.root)
        setResult(RESULT_OK)
        val dataManager = ValmeraApplication.getInstance().dataManager
        showLoading()
        disposables.add(dataManager.getStudentTestStats(dataManager.accessToken, batch?.batchCode, test?.batchTestId ?: 0, dataManager.studentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoading()
                it.studentTestStats?.let(summary::showStats)
            }, {
                hideLoading()
                onError((it as? RetrofitException)?.errorMessage ?: it.message)
            }))
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        /** The extra saying whether the test is an online test. */
        @JvmStatic
        fun getOnlineTestExtraKey(): String = "param_is_online_test"
    }
}

/** Fills the score card with a student's stats: marks out of the maximum, the highest, rank and grade. */
fun ScoreSummaryBinding.showStats(stats: StudentTestStatsv2) {
    tvScoreValue.text = marks(stats.scoredMarks)
    tvScoreMaxValue.text = root.context.getString(R.string.out_of_marks, marks(stats.maxMarks))
    tvHighestScoreValue.text = marks(stats.highestMarks)
    tvHighestScoreMaxValue.text = tvScoreMaxValue.text
    tvYourRankValue.text = stats.rank?.toString() ?: "-"
    tvYourGradeValue.text = stats.grade ?: "-"
}

/** Whole marks without decimals (12, 12.5); "-" while there are none. */
private fun marks(value: Double?): String = value?.let { if (it % 1.0 == 0.0) it.toLong().toString() else it.toString() } ?: "-"
