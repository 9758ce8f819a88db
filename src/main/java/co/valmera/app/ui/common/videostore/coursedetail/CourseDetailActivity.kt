package co.valmera.app.ui.common.videostore.coursedetail

import android.os.Bundle
import app.courses.CoursePresenter
import app.courses.CourseView
import app.ui.binding.ActivityCourseDetailBinding
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * A course's detail page (param_course_id, as the course screens pass a course): app.courses'
 * CoursePresenter fetches the course, whose name the page shows. Buying it (purchaseCourse) needs
 * a payment gateway transaction, which nothing built here makes.
 */
class CourseDetailActivity : BaseActivity(), CourseView {

    /** Injected from the screen's graph. */
    @Inject
    lateinit var presenter: CoursePresenter

    private lateinit var binding: ActivityCourseDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCourseDetailActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityCourseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.onAttach(this)
        presenter.fetchCourseDetail(intent.getIntExtra("param_course_id", 0))
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showCourseDetail(course: CourseBaseModel?) {
        binding.tvCourseName.text = course?.name
        binding.tvCoverCourseName.text = course?.name
    }

    override fun onPurchaseSuccess() {}

    override fun showError(message: String?) {
        onError(message)
    }

    override fun showProgress() = showLoading()

    override fun hideProgress() = hideLoading()
}
