/*
 * Drives the last steps of creating a private coupon. onCreate decodes the coupon from JSON and
 * loads the first page of students with no filters picked. A tap on the filter text asks the
 * presenter for filters; they come back to showFilters, and applying them stores the picks and
 * reloads. The button starts a chain of callbacks: createOrUpdateCoupon answers in
 * onCouponCreated, which calls applyCouponToStudents, which answers in onCouponUsersUpdated, which
 * picks the next screen. The filters field is state shared between the sheet and the apply step.
 */
package co.valmera.app.ui.tutor.couponManagement.couponStudentSelection

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.coupon3.StudentListAdapter
import app.filters.FilterBottomSheet
import app.filters.FilterModel
import app.filters.GenericFiltersModel
import app.filters.pickedAsQuery
import app.filters.picks
import app.ui.binding.CouponStudentSelectionBinding
import co.valmera.app.R
import co.valmera.app.data.model.coupon.CouponCreateModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponCourseDetails.CouponCourseDetails
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.UsersModel
import co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import coupon.CouponContract
import coupon.CouponView
import coupon.StudentListResponseModel
import javax.inject.Inject

/**
 * The students of a new private coupon (extra CreateCoupon.EXTRA_COUPON): the coupon
 * package's CouponPresenter lists the org's students, narrowed by the filters picked in the filter
 * sheet; the button creates the coupon and applies it to the students those filters select, then
 * the coupon list shows again (one for specific courses goes on to its courses, CouponCourseDetails).
 */
class CouponStudentSelection : BaseActivity(), CouponView {

    /** Injected from the screen's graph (ActivityModule's coupon CouponPresenter). */
    @Inject
    lateinit var presenter: CouponContract<CouponView>

    private lateinit var binding: CouponStudentSelectionBinding
    private lateinit var adapter: StudentListAdapter
    private lateinit var model: CouponCreateModel
    /**
     * Starts empty, so until filters are applied the list loads with a query of no picks, and the
     * apply step sends an empty array.
     */
    private var filters = ArrayList<FilterModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCouponStudentSelection(this)
        super.onCreate(savedInstanceState)
        binding = CouponStudentSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        model = Gson().fromJson(intent.getStringExtra(CreateCoupon.EXTRA_COUPON), CouponCreateModel::class.java)
        adapter = StudentListAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.tvFilter.setOnClickListener { presenter.loadFilters() }
        binding.button.setOnClickListener { presenter.createOrUpdateCoupon(model, false) }
        (presenter as coupon.CouponPresenter).onAttach(this)
        presenter.loadStudents(true, null, filters.pickedAsQuery())
    }

    override fun onDestroy() {
        (presenter as coupon.CouponPresenter).onDetach()
        super.onDestroy()
    }


    override fun onStudentsLoaded(firstPage: Boolean, response: StudentListResponseModel?) {
        // Converted through a JSON tree from the response's list, so only keys that match
        // UsersModel's names carry over into the rows.
        val students: ArrayList<UsersModel?> = Gson().fromJson(Gson().toJsonTree(response?.data?.list),
            object : TypeToken<ArrayList<UsersModel?>>() {}.type)
        if (firstPage) adapter.setItems(students) else adapter.addItems(students)
        // Counts loaded rows, so it grows as pages are added rather than showing a server total.
        binding.selectedStudents.text = adapter.itemCount.toString()
    }

    override fun showFilters(filters: GenericFiltersModel?) {
        val sheet = FilterBottomSheet()
        // A null reply opens the sheet with an empty list.
        sheet.setFilterData(filters?.getData()?.filters ?: arrayListOf())
        sheet.setFilterListener(object : FilterBottomSheet.FilterListener {
            override fun onApply(filters: ArrayList<FilterModel>) {
                // Kept for onCouponCreated, which applies the coupon by these filters; the list
                // then restarts from its first page.
                this@CouponStudentSelection.filters = filters
                presenter.loadStudents(true, null, filters.pickedAsQuery())
            }
        })
        sheet.show(supportFragmentManager, "filters")
    }

    /** Created: now applied to the students the picked filters select. */
    override fun onCouponCreated(coupon: CouponBaseModel?) {
        // Only filters with at least one pick are sent, as a JSON array; a null code is sent as
        // empty text.
        presenter.applyCouponToStudents(Gson().toJsonTree(filters.filter { it.picks().isNotEmpty() }).asJsonArray,
            model.code.orEmpty())
    }

    override fun onCouponUsersUpdated(coupon: CouponBaseModel?) {
        // Only an explicit false leads on to the courses; null takes the all-courses path back to
        // the list.
        if (model.isApplicableToAllCourses == false) {
            startActivity(Intent(this, CouponCourseDetails::class.java).putExtra(CreateCoupon.EXTRA_COUPON, Gson().toJson(model)))
            return finish()
        }
        showMessage(R.string.coupon_created)
        // CLEAR_TOP with SINGLE_TOP brings back an existing coupon list in the task and closes the
        // screens above it, instead of stacking another.
        startActivity(Intent(this, CouponListing::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        finish()
    }

    override fun showProgress() = showLoading()

    override fun hideProgress() = hideLoading()
}
