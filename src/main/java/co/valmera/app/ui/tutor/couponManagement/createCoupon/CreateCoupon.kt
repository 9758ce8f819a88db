package co.valmera.app.ui.tutor.couponManagement.createCoupon

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.coupon2.CouponContract
import app.filters.GenericFiltersModel
import app.ui.binding.CouponCreationBinding
import co.valmera.app.R
import co.valmera.app.data.model.coupon.CouponCreateModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponCourseDetails.CouponCourseDetails
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection
import com.google.gson.Gson
import coupon2.CouponListView
import coupon2.CouponPresenter
import coupon2.CreateCouponView
import javax.inject.Inject

/**
 * The second step of a new coupon (extra EXTRA_COUPON: the discount step's CouponCreateModel as
 * JSON): its name and code, the code checked free by the coupon2 presenter (a code in use is
 * shown as the code's error), public or private, active, its limits; then a public coupon is
 * created through app.coupon2's CouponPresenter and the coupon list shows again (one for specific
 * courses goes on to its courses, CouponCourseDetails), a private one goes on to its students
 * (CouponStudentSelection).
 */
class CreateCoupon : BaseActivity(), CouponListView, CouponContract.CouponView {
    /** Set as CreateCouponInjector sets it. */
    @Inject
    lateinit var presenter: CreateCouponView

    /** Injected from the screen's graph. */
    @Inject
    lateinit var creator: app.coupon2.CouponPresenter

    private lateinit var binding: CouponCreationBinding
    private lateinit var model: CouponCreateModel

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCreateCoupon(this)
        super.onCreate(savedInstanceState)
        binding = CouponCreationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        model = Gson().fromJson(intent.getStringExtra(EXTRA_COUPON), CouponCreateModel::class.java) ?: CouponCreateModel()
        binding.button.setOnClickListener {
            binding.couponCodeError.visibility = View.GONE
            presenter.checkCouponCode(binding.couponCode.text.toString().trim())
        }
        (presenter as CouponPresenter).onAttach(this)
        creator.onAttach(this)
    }

    override fun onDestroy() {
        (presenter as CouponPresenter).onDetach()
        creator.onDetach()
        super.onDestroy()
    }

    /** The coupon looked up by its code: none (an empty list) leaves the code free. */
    override fun showCoupon(couponBaseModel: CouponBaseModel?) {
        if ((couponBaseModel?.data as? Map<*, *>)?.get("coupon") is Map<*, *>) {
            showError(getString(R.string.coupon_code_taken))
            return
        }
        binding.greenTick.visibility = View.VISIBLE
        model.name = binding.couponName.text.toString().trim()
        model.code = binding.couponCode.text.toString().trim()
        model.couponType = if (binding.privateCoupon.isChecked) "PRIVATE" else "PUBLIC"
        model.isVisible = !binding.privateCoupon.isChecked
        model.isActive = binding.toggle.isChecked
        model.totalLimit = if (binding.chkCouponUnlimited.isChecked) null else binding.editCodeMaximum.text.toString().toIntOrNull()
        model.userLimit = if (binding.chkPerStudent.isChecked) null else binding.editStudentMaximum.text.toString().toIntOrNull()
        model.isApplicableToAllCourses = !binding.assignSpecific.isChecked
        model.isApplicableToAllStudents = !binding.privateCoupon.isChecked
        if (binding.privateCoupon.isChecked) {
            // A private coupon is created once its students are chosen.
            startActivity(Intent(this, CouponStudentSelection::class.java).putExtra(EXTRA_COUPON, Gson().toJson(model)))
        } else {
            creator.createCoupon(model, false)
        }
    }

    /** The code could not be looked up. */
    override fun showCouponMessage(message: String?) {
        onError(null)
    }

    override fun showError(message: String?) {
        binding.couponCodeError.text = message
        binding.couponCodeError.visibility = View.VISIBLE
    }

    override fun onCouponCreated(coupon: CouponBaseModel?) {
        if (binding.assignSpecific.isChecked) {
            startActivity(Intent(this, CouponCourseDetails::class.java).putExtra(EXTRA_COUPON, Gson().toJson(model)))
            return finish()
        }
        showMessage(R.string.coupon_created)
        startActivity(Intent(this, CouponListing::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        finish()
    }

    override fun showErrorRes(messageRes: Int) {
        onError(messageRes)
    }

    override fun onShowProgress() = showLoading()

    override fun onHideProgress() = hideLoading()

    /** The course selection's (fetchCourses2, fetchRecommendedFilters, createCouponForCourses): CouponCourseDetails answers them. */
    override fun onCoursesFetched(reset: Boolean, courses: CourseListModel?) {}

    override fun onFiltersFetched(filters: GenericFiltersModel?) {}

    override fun onCouponCoursesUpdated(coupon: CouponBaseModel?) {}

    companion object {
        const val EXTRA_COUPON = "COUPON"
    }
}
