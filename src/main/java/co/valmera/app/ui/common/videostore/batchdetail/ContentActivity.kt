package co.valmera.app.ui.common.videostore.batchdetail

import android.content.Intent
import android.os.Bundle
import app.coursecontent.ContentListener
import app.coursecontent.ContentPresenter
import app.coursecontent.CourseContentFragment
import app.ui.binding.ContentBinding
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.BaseActivity

/**
 * The course content screen: a course's folder (PARAM_COURSE_ID, PARAM_FOLDER_ID, -1 the course's
 * root; PARAM_IS_FREE_CONTENT), or one content in detail (PARAM_IS_DETAIL_VIEW with
 * PARAM_CONTENT_MODEL), shown by CourseContentFragment, whose listener contract (ContentListener)
 * this screen is: the course's price (PARAM_AMOUNT) and purchase state (PARAM_IS_PURCHASED), and a
 * folder or content opened in a screen of its own.
 */
class ContentActivity : BaseActivity(), ContentListener {

    /** Set by ContentActivityInjector. */
    @JvmField
    var presenter: ContentPresenter? = null

    private var courseId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        courseId = intent.getIntExtra("PARAM_COURSE_ID", -1)
        binding.toolbar.title = intent.getStringExtra("PARAM_TITLE") ?: intent.getStringExtra("PARAM_COURSE_NAME")
        if (savedInstanceState == null) {
            val content = intent.getSerializableExtra("PARAM_CONTENT_MODEL") as? ContentBaseModel
            val fragment = if (intent.getBooleanExtra("PARAM_IS_DETAIL_VIEW", false) && content != null) {
                CourseContentFragment.newInstanceForDetail(courseId, content)
            } else {
                CourseContentFragment.newInstance(
                    intent.getIntExtra("PARAM_FOLDER_ID", -1), courseId, intent.getIntExtra("PARAM_IS_FREE_CONTENT", -1)
                )
            }
            supportFragmentManager.beginTransaction().replace(binding.frameLayout.id, fragment).commit()
        }
    }

    override fun navigateBack() = finish()

    override fun openCourseHome() = finish()

    override fun getCoursePrice(): Long = intent.getLongExtra("PARAM_AMOUNT", 0L)

    override fun isCoursePurchased(): Boolean = intent.getBooleanExtra("PARAM_IS_PURCHASED", false)

    override fun isCourseBought(): Boolean = isCoursePurchased()

    override fun isSamplingPurchased(): Boolean = isCoursePurchased()

    override fun trackEvent(event: String, isPurchased: Boolean) {
        WebEngageCentrailzedEvents.triggerWebEngageEvent(event, hashMapOf<String, Any>("course_id" to courseId), this)
    }

    override fun onSamplingUnavailable() {}

    /** A buy (the buy bar, the featured video's, a locked row's sheet): the course's page, whose overview sells it. */
    override fun onCourseRefresh(source: String, isPurchased: Boolean) {
        startActivity(OnlineBatchDetailActivity.createIntent(this, courseId, intent.getStringExtra("PARAM_COURSE_NAME")))
    }

    /** A folder of the course in a content screen of its own. */
    override fun openContent(contentId: Int?, coursePrice: Long, courseId: Int, name: String) {
        startActivity(
            Intent(this, ContentActivity::class.java)
                .putExtra("PARAM_COURSE_ID", courseId)
                .putExtra("PARAM_FOLDER_ID", contentId ?: -1)
                .putExtra("PARAM_TITLE", name)
                .putExtra("PARAM_AMOUNT", coursePrice)
                .putExtra("PARAM_IS_PURCHASED", isCoursePurchased())
        )
    }

    /** A content in detail (its featured video) in a content screen of its own. */
    override fun openContentDetail(courseId: Int, content: ContentBaseModel, coursePrice: Long, name: String) {
        startActivity(
            Intent(this, ContentActivity::class.java)
                .putExtra("PARAM_COURSE_ID", courseId)
                .putExtra("PARAM_IS_DETAIL_VIEW", true)
                .putExtra("PARAM_CONTENT_MODEL", content)
                .putExtra("PARAM_TITLE", name)
                .putExtra("PARAM_AMOUNT", coursePrice)
                .putExtra("PARAM_IS_PURCHASED", isCoursePurchased())
        )
    }
}
