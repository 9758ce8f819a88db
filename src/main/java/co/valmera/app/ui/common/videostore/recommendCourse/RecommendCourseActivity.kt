/*
 * Lets the user send a course recommendation with a title, a message, an SMS option and the chosen
 * recipients. The title and message start from the launch extras and are sent as typed. Recipients
 * come from RecommendReceiptActivity and are held in two places: in students, which is sent, and
 * in the adapter, which shows them. Done hands all of this to the presenter, which is attached in
 * onCreate and detached in onDestroy.
 */
package co.valmera.app.ui.common.videostore.recommendCourse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.injection.RecommendCourseMvpPresenter
import app.injection.RecommendCourseView
import app.ui.binding.RecommendCourseBinding2
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUser
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity
import javax.inject.Inject
import recommend.RecommendUsersAdapter

/**
 * The screen that recommends a course to students: its title and message (pre-filled from the
 * course) are sent by RecommendCoursePresenter, set by RecommendCourseActivity_MembersInjector.
 */
class RecommendCourseActivity : BaseActivity(), RecommendCourseView {
    @Inject
    lateinit var presenter: RecommendCourseMvpPresenter<RecommendCourseView>

    private lateinit var binding: RecommendCourseBinding2
    /**
     * The recipients that Done sends; each picker result replaces them rather than adding to them.
     */
    private val students = ArrayList<RecommendUser>()
    private lateinit var recipients: RecommendUsersAdapter

    companion object {
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        const val PARAM_COURSE_NAME = "PARAM_COURSE_NAME"
        const val PARAM_TITLE = "PARAM_TITLE"
        const val PARAM_MESSAGE = "PARAM_MESSAGE"

        @JvmStatic
        fun makeInstance(context: Context, courseId: Int, courseName: String, title: String?, message: String?): Intent =
            Intent(context, RecommendCourseActivity::class.java).putExtra(PARAM_COURSE_ID, courseId)
                .putExtra(PARAM_COURSE_NAME, courseName).putExtra(PARAM_TITLE, title).putExtra(PARAM_MESSAGE, message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectRecommendCourseActivity(this)
        super.onCreate(savedInstanceState)
        binding = RecommendCourseBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = intent.getStringExtra(PARAM_COURSE_NAME)
        binding.etRecommendTitle.setText(intent.getStringExtra(PARAM_TITLE))
        binding.etRecommendText.setText(intent.getStringExtra(PARAM_MESSAGE))
        recipients = RecommendUsersAdapter(this, false)
        binding.rvRecipients.layoutManager = LinearLayoutManager(this)
        binding.rvRecipients.adapter = recipients
        (presenter as app.injection.RecommendCoursePresenter).onAttach(this)
        binding.ivAddRecipient.setOnClickListener {
            // Request code 1, which onActivityResult does not check.
            startActivityForResult(RecommendReceiptActivity.createIntent(this, intent.getIntExtra(PARAM_COURSE_ID, -1)), 1)
        }
        binding.bDone.setOnClickListener {
            // The course id is -1 when the extra is missing; an empty recipient list is passed as
            // it is.
            presenter.recommendCourse(intent.getIntExtra(PARAM_COURSE_ID, -1), binding.etRecommendTitle.text.toString(),
                binding.etRecommendText.text.toString(), binding.cbSendSms.isChecked, students)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result that carries SELECTED_USERS replaces the recipients, whatever its codes; the
        // picker sets no result on back, so data is null and nothing changes.
        data?.getParcelableArrayListExtra<RecommendUser>(RecommendReceiptActivity.SELECTED_USERS)?.let {
            students.clear()
            students.addAll(it)
            // false is the value the picker itself passes on a clearing load, so the shown rows
            // are replaced too.
            recipients.addItems(false, it)
        }
    }

    override fun onDestroy() {
        (presenter as app.injection.RecommendCoursePresenter).onDetach()
        super.onDestroy()
    }

    /**
     * This screen shows no course list.
     */
    override fun showCourseList(tiedInstituteId: Int, tiedCourseName: String?, tiedCourseDesc: String?, titleVisible: Boolean, recommendedCoursesList: ArrayList<*>?) {}

    override fun showError(message: String?) = onError(message)

    /**
     * There is no progress indicator to hide.
     */
    override fun hideProgress() {}
}
