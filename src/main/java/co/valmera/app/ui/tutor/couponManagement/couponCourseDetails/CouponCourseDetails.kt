/*
 * Shares the coupon's chosen courses between the list, the count label and the Assign request
 * through one map keyed by course id. CouponPresenter loads pages through fetchCourses2 and
 * answers in onCoursesFetched, where a reset page replaces the rows. The scroll listener asks for
 * the next page, and each change in the search box starts over from the first. Ticks survive a new
 * search because reloads never clear the map, so Assign can include courses that are no longer
 * listed. Shading is recomputed from the map whenever a row attaches or the ticks change.
 */
package co.valmera.app.ui.tutor.couponManagement.couponCourseDetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coupon2.CouponContract
import app.coupon2.CouponPresenter
import app.filters.FilterModel
import app.filters.GenericFiltersModel
import app.ui.binding.CouponCourseDetailsBinding
import app.videostore.adapter.CourseListAdapter2
import app.videostore.adapter.CourseSelectionListener
import co.valmera.app.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.coupon.CouponCreateModel
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon
import com.google.gson.Gson
import javax.inject.Inject

/**
 * The courses of a new coupon assigned to specific courses (extra CreateCoupon.EXTRA_COUPON, the
 * coupon just made): app.coupon2's CouponPresenter pages in the org's courses (fetchCourses2,
 * CourseListAdapter2's rows), searched by name; a tap on a course ticks it (its row shaded) or
 * takes the tick off, "Select all" ticks the listed ones, the count shows how many are ticked;
 * Assign applies the coupon to the ticked ones (createCouponForCourses: one filter whose
 * returnKey is "courseIds") and the coupon list shows again.
 */
class CouponCourseDetails : BaseActivity(), CouponContract.CouponView, CourseSelectionListener {

    /** Injected from the screen's graph. */
    @Inject
    lateinit var presenter: CouponPresenter

    private lateinit var binding: CouponCourseDetailsBinding
    private lateinit var model: CouponCreateModel
    private lateinit var adapter: CourseListAdapter2
    /**
     * Handed to CourseListAdapter2. shade reads it by a row's adapter position, so its order has
     * to follow the adapter's rows.
     */
    private val courses = ArrayList<CourseBaseModel>()
    /**
     * The NameId values become the filter's selected items on Assign.
     */
    private val ticked = LinkedHashMap<Int, NameId>()

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCouponCourseDetails(this)
        super.onCreate(savedInstanceState)
        binding = CouponCourseDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only the coupon's code is read from this model, on Assign.
        model = Gson().fromJson(intent.getStringExtra(CreateCoupon.EXTRA_COUPON), CouponCreateModel::class.java)
        adapter = CourseListAdapter2(this, courses, this)
        binding.rvCourses.layoutManager = LinearLayoutManager(this)
        binding.rvCourses.adapter = adapter
        binding.rvCourses.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            // A row scrolled into view may be a recycled one that is still shaded for another
            // course.
            override fun onChildViewAttachedToWindow(view: View) = shade(view)
            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        binding.rvCourses.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires when the list cannot scroll further down, more pages exist and no request
                // is running, so only one page is requested at a time.
                if (!recyclerView.canScrollVertically(1) && presenter.getHasMore() && !presenter.isLoading()) load(false)
            }
        })
        // Every change, even a single letter, restarts from the first page with the current text.
        binding.etSearch.doAfterTextChanged { load(true) }
        binding.selectDeselectCourses.setOnClickListener {
            // Only loaded courses are ticked; courses on pages not yet fetched stay unticked.
            courses.forEach { ticked[it.id] = NameId(it.name.orEmpty(), it.id) }
            showTicks()
        }
        binding.button.setOnClickListener {
            // Sends a one-element array whose filter has returnKey "courseIds" and a copy of the
            // ticks. Example: with courses 4 and 9 ticked, one filter holding both is sent.
            presenter.createCouponForCourses(Gson().toJsonTree(listOf(FilterModel(returnKey = "courseIds", selectedItems = HashMap(ticked)))).asJsonArray,
                model.code.orEmpty())
        }
        presenter.onAttach(this)
        showTicks()
        load(true)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    private fun load(reset: Boolean) = presenter.fetchCourses2(reset, binding.etSearch.text?.toString(), null, null, null)

    override fun onCoursesFetched(reset: Boolean, courses: CourseListModel?) {
        if (reset) adapter.clearCourses()
        adapter.addCourses(courses?.courseList?.courses)
        binding.llNoContent.isVisible = this.courses.isEmpty()
    }

    override fun onCourseSelected(course: CourseBaseModel) {
        // remove returns null when the course was not ticked, so one tap adds the course and the
        // next tap removes it.
        if (ticked.remove(course.id) == null) ticked[course.id] = NameId(course.name.orEmpty(), course.id)
        showTicks()
    }

    private fun showTicks() {
        // The count is passed twice: once to choose the plural form and once as the number shown.
        binding.selectedCourses.text = resources.getQuantityString(R.plurals.courses_count, ticked.size, ticked.size)
        binding.rvCourses.children.forEach { shade(it) }
    }

    private fun shade(row: View) {
        // A row with no adapter position gives -1, which getOrNull turns into null, so that row is
        // left alone.
        val course = courses.getOrNull(binding.rvCourses.getChildAdapterPosition(row)) ?: return
        row.setBackgroundColor(ContextCompat.getColor(this, if (course.id in ticked) R.color.grayE5 else R.color.white))
    }

    /** The coupon applies to the ticked courses. */
    override fun onCouponCoursesUpdated(coupon: CouponBaseModel?) {
        showMessage(R.string.coupon_created)
        // CLEAR_TOP with SINGLE_TOP returns to a coupon list already in the task and closes the
        // creation screens above it. CouponListing then reloads in onRestart.
        startActivity(Intent(this, CouponListing::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        finish()
    }

    override fun showError(message: String?) = onError(message)

    override fun showErrorRes(messageRes: Int) = onError(messageRes)

    override fun onShowProgress() = showLoading()

    override fun onHideProgress() = hideLoading()

    // What this screen does not ask for (the coupon is made before its courses are picked).
    override fun onFiltersFetched(filters: GenericFiltersModel?) {}
    override fun onCouponCreated(coupon: CouponBaseModel?) {}
}
