package co.valmera.app.ui.tutor.createtest

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.calendar.presenter.TestScheduleFragment
import app.notices.UploadPaperFragment
import app.test.assign.AssignTestViewModel
import co.valmera.app.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.tests.TestSections
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.base.Selectable
import co.valmera.app.ui.common.aboutus.CommonWebViewActivity
import co.valmera.app.ui.common.appWelronix.data.AppSharingData
import co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity
import co.valmera.app.ui.tutor.createtest.testtype.TestTypeFragment
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils
import co.valmera.app.utils.FileUtils
import co.valmera.app.utils.S3FileUploader
import co.valmera.app.utils.StringUtils2
import com.google.gson.Gson
import com.google.gson.JsonObject
import quarivex.ChapterSelectionFragment
import topics.TopicSelectionFragment
import ui.tutor.testmarks.MaxMarksFragment
import java.io.File
import java.util.Calendar
import upload.UploadCallback

/**
 * The create test screen, opened by the batch's tests tab (BatchTestsFragment) for a result with
 * the batch in "param_batch_details": a test of the batch is made step by step, first its type
 * (TestTypeFragment). An online test: its chapter (ChapterSelectionFragment), its topic
 * (TopicSelectionFragment), then its schedule (TestScheduleFragment). An offline test: its schedule,
 * then, in a DIY org (whose schedule step says Next and whose assign request carries them), its
 * maximum marks and sections (MaxMarksFragment). The test is assigned to the batch's students
 * (AssignTestViewModel) and handed back as RESULT_OK in "param_test", with the sharing it offers in
 * "PARAM_SHAREABILITY_DATA"; where the type step asked for picked students, they are picked and
 * given the test in AssignTestToStudentsActivity, whose test is handed back. A practice test: its question paper and marking scheme
 * (UploadPaperFragment); the paper's files are uploaded through the app's upload path (a signed URL,
 * then S3FileUploader) and the practice test created with them, whose web page (where it is
 * finished) opens as the screen hands the test back.
 */
class CreateTestActivity : BaseActivity(), ChapterSelectionFragment.ChaptersListener,
    TopicSelectionFragment.TopicSelectionListener, TestScheduleFragment.OnFragmentInteractionListener,
    TestTypeFragment.TestTypeListener, MaxMarksFragment.SubmitListener, UploadPaperFragment.Listener {

    var batchModel: BatchBaseModel? = null
    var test = TestBaseModel()
    private var date: Calendar? = null
    private var time: Calendar? = null
    private lateinit var viewModel: AssignTestViewModel
    private var paper = ArrayList<Attachment>()
    private var questions = 0
    private var correctMarks = 0.0
    private var incorrectMarks = 0.0
    private var totalMarks = 0.0
    private var pickStudents = false

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCreateTestActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        batchModel = intent.getParcelableExtra("param_batch_details")
        test.batchId = batchModel?.id ?: 0
        test.batchCode = batchModel?.batchCode
        test.testType = AppConstants.TestType.Online.value
        // The test goes to every student of the batch.
        test.isAllSelected = AppConstants.YesNo.YES.value
        // Results stay hidden until the tutor switches them on in the schedule.
        test.resultCheck = AppConstants.YesNo.NO.value
        viewModel = ViewModelProvider(this, vmFactory)[AssignTestViewModel::class.java]
        viewModel.getAssignTestDataSource().observe(this) { onAssigned(it) }
        viewModel.getPracticeTestDataSource().observe(this) { onPracticeTestCreated(it) }
        if (savedInstanceState == null) show(TestTypeFragment.newInstance(), TestTypeFragment.TAG)
    }

    override fun onTestTypeSelected(testType: Int, testName: String?) {
        test.testType = testType
        testName?.let { test.testName = it }
        // The schedule step reads the online engine of every test: an offline or practice test runs on none.
        if (testType != AppConstants.TestType.Online.value) test.onlineTestType = 0
        when (testType) {
            AppConstants.TestType.Offline.value ->
                show(TestScheduleFragment.newInstance(batchModel, test, date, time, null, null, null, false), TestScheduleFragment.TAG)
            AppConstants.TestType.Practice.value -> show(UploadPaperFragment.newBatchInstance(batchModel), "UploadPaperFragment")
            else -> show(ChapterSelectionFragment.newInstance(test, null, null), ChapterSelectionFragment.TAG)
        }
    }

    override fun onAssignToStudents() {
        pickStudents = true
    }

    /** The picked students got the test (AssignTestToStudentsActivity): it is handed back. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ASSIGN_STUDENTS && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onQuestionsChanged(questions: Int) {
        this.questions = questions
    }

    override fun onAttachmentsChanged(attachments: ArrayList<Attachment>) {
        paper = ArrayList(attachments)
    }

    override fun onCorrectMarksChanged(correctMarks: Double) {
        this.correctMarks = correctMarks
    }

    override fun onIncorrectMarksChanged(incorrectMarks: Double) {
        this.incorrectMarks = incorrectMarks
    }

    override fun onTotalMarksChanged(totalMarks: Double) {
        this.totalMarks = totalMarks
    }

    /** The paper and marking scheme are complete: the picked files are uploaded, then the practice test made. */
    override fun onFormValidated() {
        showLoading()
        val files = ArrayList(paper)
        Thread {
            val uploaded = files.mapNotNull { if (it.url.isNullOrEmpty()) upload(it) else it }
            runOnUiThread {
                if (uploaded.size < files.size) {
                    hideLoading()
                    onError(getString(R.string.upload_failed_try_again))
                } else viewModel.createPracticeTest(ArrayList(uploaded), test, correctMarks, incorrectMarks, totalMarks, questions)
            }
        }.start()
    }

    /** Uploads one picked file (on the calling thread): its signed URL, then the file; null when either fails. */
    private fun upload(attachment: Attachment): Attachment? {
        val file = File(attachment.localPath)
        val dataManager = viewModel.dataManager
        val signed = try {
            dataManager.getSignedUrl(dataManager.accessToken, StringUtils2.getUploadJson(FileUtils.getFileExtension(file), 1, false))
                .execute().takeIf { it.isSuccessful }?.body()?.data?.firstOrNull()
        } catch (e: Exception) {
            null
        } ?: return null
        var result: Attachment? = null
        S3FileUploader(file, signed.uploadSignedUrl, signed.key, attachment.fileName, dataManager).apply {
            setCallback(object : UploadCallback {
                override fun onProgress(progress: Long) {}
                override fun onSuccess(attachment: Attachment) {
                    result = attachment.apply { format = FileUtils.getFileExtension(file) }
                }
                override fun onError(exception: Exception) {}
            })
        }.start()
        return result
    }

    private fun onPracticeTestCreated(resource: Resource<Any>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.SUCCESS -> {
                hideLoading()
                (resource.data as? String)?.takeIf { it.isNotEmpty() }?.let {
                    startActivity(Intent(this, CommonWebViewActivity::class.java).putExtra("PARAM_URL", it))
                }
                setResult(RESULT_OK, Intent().putExtra("param_test", test))
                finish()
            }
            ResourceStatus.ERROR -> {
                hideLoading()
                onError(resource.error?.message)
            }
        }
    }

    /** The offline test's maximum marks, with its sections when the tutor made some; for picked students they go with the pick. */
    override fun onMarksSubmitted(sections: ArrayList<TestSections>?, maxMarks: String?, isCustom: Boolean) {
        if (pickStudents) startActivityForResult(Intent(this, AssignTestToStudentsActivity::class.java).putExtra("param_test", test)
            .putExtra("PARAM_MAX_MARKS", maxMarks?.toIntOrNull() ?: -1).putExtra("PARAM_SECTIONS", if (isCustom) Gson().toJson(sections) else null), REQUEST_ASSIGN_STUDENTS)
        else viewModel.assignTest(test, if (isCustom) sections else null, maxMarks?.toIntOrNull() ?: -1)
    }

    private fun show(fragment: Fragment, tag: String) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.container, fragment, tag)
        // The first step is not put on the back stack, so backing out of it closes the screen.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) transaction.addToBackStack(tag)
        transaction.commit()
    }

    /** The chapter, then the topic, was picked: the next step opens with the test as it stands. */
    override fun onTestSelected(testModel: TestBaseModel) {
        test = testModel
        if (supportFragmentManager.findFragmentById(R.id.container) is TopicSelectionFragment)
            show(TestScheduleFragment.newInstance(batchModel, test, date, time, null, null, null, false), TestScheduleFragment.TAG)
        else
            show(TopicSelectionFragment.newInstance(test, null, null, null, null), TopicSelectionFragment.TAG)
    }

    override fun onChapterSelected(selectedChapter: Selectable?) {}

    override fun onChaptersUpdated(list: ArrayList<*>?) {}

    override fun onSelectionTagChanged(tag: String?) {}

    override fun onTutorTopicsChanged(data: ArrayList<*>?) {}

    override fun onAllTopicsChanged(data: ArrayList<*>?) {}

    override fun onTopicSelected(data: Selectable?) {}

    override fun setDate(date: Calendar?) {
        this.date = date
    }

    override fun setTime(time: Calendar?) {
        this.time = time
    }

    override fun setStartTime(startTime: Calendar?) {
        test.startTime = startTime?.let { format(it) }
    }

    override fun setEndTime(endTime: Calendar?) {
        test.endTime = endTime?.let { format(it) }
    }

    override fun setResultTime(resultTime: Calendar?) {
        test.resultTime = resultTime?.let { format(it) }
    }

    override fun setSendSms(isChecked: Boolean) {
        test.sendSMS = isChecked
    }

    override fun setAttemptsLimit(attemptsLimit: Long) {
        test.numberOfAttempts = attemptsLimit
    }

    override fun setResultCheck(resultCheck: Int) {
        test.resultCheck = resultCheck
    }

    override fun setResultSms(checked: Boolean) {
        test.resultSMS = if (checked) 1 else 0
    }

    override fun onTestSaved() {
        // A test set on one date and time (not a CMS window) starts and ends then.
        val day = date
        val at = time
        if (day != null && at != null) {
            val moment = (day.clone() as Calendar).apply {
                set(Calendar.HOUR_OF_DAY, at.get(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, at.get(Calendar.MINUTE))
            }
            test.startTime = format(moment)
            test.endTime = test.startTime
        }
        if (test.testType == AppConstants.TestType.Offline.value && viewModel.isDiyOrg())
            show(MaxMarksFragment.newInstance(), MaxMarksFragment.getTag())
        else if (pickStudents)
            startActivityForResult(Intent(this, AssignTestToStudentsActivity::class.java).putExtra("param_test", test), REQUEST_ASSIGN_STUDENTS)
        else viewModel.assignTest(test, null, -1)
    }

    private fun onAssigned(resource: Resource<Any>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.SUCCESS -> {
                hideLoading()
                val (assigned, sharing) = resource.data as Pair<*, *>
                val result = Intent().putExtra("param_test", assigned as TestBaseModel)
                (sharing as? JsonObject)?.let {
                    result.putExtra("PARAM_SHAREABILITY_DATA", Gson().fromJson(it, AppSharingData::class.java))
                }
                setResult(RESULT_OK, result)
                finish()
            }
            ResourceStatus.ERROR -> {
                hideLoading()
                onError(resource.error?.message)
            }
        }
    }

    /** A picked date and time as the assign request reads it (the device's zone). */
    private fun format(calendar: Calendar): String =
        DateUtils.format(calendar.time, DateUtils.DATE_FORMAT) + " " + DateUtils.format(calendar.time, DateUtils.TIME_FORMAT)

    companion object {
        private const val REQUEST_ASSIGN_STUDENTS = 31
    }
}
