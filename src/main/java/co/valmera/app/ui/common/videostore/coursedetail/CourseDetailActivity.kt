/*
 * Fills a course page from the presenter's answer and runs the buy flow. onCreate attaches to the
 * presenter, reads the course id and asks for the detail. showCourseDetail fills the views and the
 * batch list and sets the buy button again with the current final price. A completed payment goes
 * back to the presenter with its id and amount. onPurchaseSuccess then fetches the detail again,
 * so the page shows the purchase, and a purchased course hides the buy area.
 */
package co.valmera.app.ui.common.videostore.coursedetail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.courses.CoursePresenter
import app.courses.CourseView
import app.ui.binding.ActivityCourseDetailBinding
import co.valmera.app.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.stubs.gateway.PaymentGateway
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.CurrencyUtils
import javax.inject.Inject
import kotlin.math.roundToLong

/**
 * A course's detail page (param_course_id, as the course screens pass a course): app.courses'
 * CoursePresenter fetches the course, which fills the page (name, price, discount, final price,
 * description, subject, class, timings and batches). Buy pays the final price through the payment
 * gateway; a paid answer is recorded (purchaseCourse) and the course fetched again, unpaid is shown.
 */
class CourseDetailActivity : BaseActivity(), CourseView {

    /** Injected from the screen's graph. */
    @Inject
    lateinit var presenter: CoursePresenter

    private lateinit var binding: ActivityCourseDetailBinding
    /**
     * Read once from the intent, 0 when missing, and used by every fetch and purchase.
     */
    private var courseId = 0
    /**
     * Backs the batch list adapter; replaced on each detail answer.
     */
    private var batches: List<BatchBaseModel> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCourseDetailActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityCourseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.onAttach(this)
        courseId = intent.getIntExtra("param_course_id", 0)
        binding.rvBatches.layoutManager = LinearLayoutManager(this)
        binding.rvBatches.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun getItemCount() = batches.size
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = batches[position].name
            }
        }
        presenter.fetchCourseDetail(courseId)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showCourseDetail(course: CourseBaseModel?) {
        binding.tvCourseName.text = course?.name
        binding.tvCoverCourseName.text = course?.name
        val currency = CurrencyUtils.getInstance()
        binding.tvPrice.text = currency.formatCurrency(course?.price?.toString())
        binding.tvDiscount.text = currency.formatCurrency(course?.discount?.toString())
        binding.tvFinalPrice.text = currency.formatCurrency(course?.totalPayableAmount?.toString())
        binding.tvCourseDesc.text = course?.courseDescription
        binding.tvSubject.text = course?.subject
        binding.tvClass.text = course?.className
        binding.tvTimings.text = course?.timings
        // A course without batches shows an empty list.
        batches = course?.batches.orEmpty()
        binding.rvBatches.adapter?.notifyDataSetChanged()
        // isPurchased is an int flag; only 1 hides the buy area.
        binding.llPurchase.visibility = if (course?.isPurchased == 1) View.GONE else View.VISIBLE
        // The final price in paise, as the overview's purchase pays it.
        val amount = ((course?.totalPayableAmount ?: 0f) * 100).roundToLong()
        // The listener is set again on each answer, so a fetch after the purchase uses the new
        // amount.
        binding.btnPurchase.setOnClickListener {
            // The receipt id names the course and the amount is passed as a double. A payment
            // counts only when it is reported paid and has a payment id.
            PaymentGateway.checkout("course_$courseId", amount.toDouble(), null) { _, paymentId, paid ->
                if (paid && paymentId != null) presenter.purchaseCourse(courseId, paymentId, amount)
                else showMessage(R.string.payment_not_completed)
            }
        }
    }

    override fun onPurchaseSuccess() {
        showMessage(R.string.courses_purchased)
        // Fetching again shows the course's new purchased state.
        presenter.fetchCourseDetail(courseId)
    }

    /**
     * Errors from the presenter go to the base screen's onError.
     */
    override fun showError(message: String?) {
        onError(message)
    }

    override fun showProgress() = showLoading()

    override fun hideProgress() = hideLoading()
}
