/*
 * Loads one course through the injected presenter and lets the user edit its name, validity plans,
 * GST rate and categories, then sends all of them in one JSON body. The presenter owns the plan
 * list: every add, edit or removal goes through it, and showPlans then copies its planRows into
 * the adapter. Plan edits and sub-category picks run in other activities; their results come back
 * through onActivityResult and are told apart by the three request codes. The presenter answers
 * through showOverview, showVideos (GST rates) and showFilters (categories), and showToast is
 * treated as a successful save that closes the screen with RESULT_OK.
 */
package co.valmera.app.ui.common.videostore.editCourse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ixdetor.CoursePlanPresenter
import app.ixdetor.EditCourseView
import app.ixdetor.OverviewView
import app.ixdetor.PlanAdapter
import app.ixdetor.ValidityView
import app.ui.binding.EditCourseBinding
import co.valmera.app.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.videostore.course.MultipleValidityModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.videostore.editCourse.subcategorySelection.MultiItemSelectActivity
import co.valmera.app.utils.CurrencyUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Currency
import java.util.Locale
import javax.inject.Inject

/**
 * Edits a course (DeeplinkNavigator's SCREEN_EDIT_COURSE, paramOne the course's id) through
 * CoursePlanPresenter: the course's name and validity plans from its overview (PlanAdapter; a
 * plan's delete is refused while too few remain), the GST rates and the categories from the
 * server (a picked category's sub-categories are picked in MultiItemSelectActivity); Done sends
 * the name, the plans, the picked rate and categories, and the active instalment plan is then
 * withdrawn. Plans are added or edited in AddEditCoursePlanActivity.
 */
class EditCourseActivity : BaseActivity(), OverviewView, ValidityView {

    companion object {
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        /**
         * onActivityResult tells the plan and sub-category results apart by these codes.
         */
        private const val REQUEST_ADD_PLAN = 301
        private const val REQUEST_EDIT_PLAN = 302
        private const val REQUEST_SUB_CATEGORIES = 303

        @JvmStatic
        fun createIntent(context: Context, courseId: Int): Intent =
            Intent(context, EditCourseActivity::class.java).putExtra(PARAM_COURSE_ID, courseId)
    }

    /**
     * Injected before super.onCreate; calls on it go through the safe-call operator.
     */
    @Inject
    @JvmField
    var presenter: EditCourseView? = null

    lateinit var binding: EditCourseBinding
    /**
     * Given to PlanAdapter when it is created; the rows shown after that come from showPlans.
     */
    private val planRows = ArrayList<MultipleValidityModel>()
    private lateinit var plans: PlanAdapter
    private val gstValues = ArrayList<Float>()
    private val categories = ArrayList<NameId>()
    /**
     * Maps a category id to its picked sub-category ids; filled from the picker's results and read
     * only by save.
     */
    private val subCategoryIds = HashMap<Int, ArrayList<Int>>()
    /**
     * Taken from the overview and passed to editCourse along with the body; it stays null until an
     * overview with a course arrives.
     */
    private var activeInstallmentId: Int? = null
    /**
     * -1 when the launch intent has no id.
     */
    private val courseId by lazy { intent.getIntExtra(PARAM_COURSE_ID, -1) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the presenter is set before anything uses it.
        getActivityInjector().injectEditCourseActivity(this)
        super.onCreate(savedInstanceState)
        binding = EditCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarEdit.setTitle(R.string.edit_course)
        binding.headerCourseDetails.tvSectionName.setText(R.string.course_details)
        // Restriction, sharing, shipment and PDF settings: no model of the code holds their keys.
        listOf(binding.headerCourseRestriction.root, binding.llCourseRestriction, binding.headerCourseSharing.root,
            binding.llCourseSharing, binding.headerCourseOfflineShipment.root, binding.llOfflinePaymentShipment,
            binding.headerCoursePdfDownload.root, binding.llPdfDownloadInfo).forEach { it.visibility = View.GONE }
        val section = binding.courseDetailsSection
        // The plan rows show the app currency code's symbol as written for the en-IN locale.
        plans = PlanAdapter(planRows, this, Currency.getInstance(CurrencyUtils.getInstance().currencyCode).getSymbol(Locale("en", "IN")))
        section.rvValidity.layoutManager = LinearLayoutManager(this)
        section.rvValidity.adapter = plans
        section.rvCategories.layoutManager = LinearLayoutManager(this)
        section.rvCategories.adapter = CategoryRows()
        binding.btnDone.setOnClickListener { save() }
        @Suppress("UNCHECKED_CAST")
        (presenter as CoursePlanPresenter).onAttach(this)
        // Shows the plans the presenter already holds until the overview arrives.
        showPlans()
        presenter?.loadOverview(courseId, false)
        presenter?.loadGstTaxValues()
    }

    override fun onDestroy() {
        (presenter as? CoursePlanPresenter)?.onDetach()
        super.onDestroy()
    }

    @Suppress("UNCHECKED_CAST")
    private fun showPlans() {
        // A fresh copy on each call, so the adapter never shares the presenter's own list.
        plans.updateList(ArrayList(presenter?.planRows as ArrayList<MultipleValidityModel>))
    }

    private fun save() {
        val body = JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("name", binding.courseDetailsSection.etCourseName.text.toString().trim())
            // The plans sent come from the presenter's validities, not from the adapter's rows.
            add("multipleValidity", Gson().toJsonTree(presenter?.validities))
            // The rate sits at the spinner's position in gstValues; when no rates are loaded that
            // position finds nothing and taxGSTValue is left out.
            gstValues.getOrNull(binding.courseDetailsSection.spinnerGst.selectedItemPosition)?.let { addProperty("taxGSTValue", it) }
            // Each ticked category's id is followed by its picked sub-category ids, so category 5
            // with picks 12 and 13 adds 5, 12, 13; ids kept for a category that was unticked later
            // are skipped.
            add("categoryIds", JsonArray().apply { categories.filter { it.isSelected }.forEach { add(it.id); subCategoryIds[it.id]?.forEach { id -> add(id) } } })
        }
        presenter?.editCourse(body, courseId, activeInstallmentId)
    }

    override fun showOverview(data: GetOverviewModel.OverViewModel?) {
        // Nothing changes when the overview or its course is missing.
        val course = data?.overViewCourseModel ?: return
        course.details?.name?.let { binding.courseDetailsSection.etCourseName.setText(it) }
        // An empty or missing plan list leaves the presenter's current plans in place.
        course.multipleValidity?.takeIf { it.isNotEmpty() }?.let {
            presenter?.setValidities(ArrayList(it))
            showPlans()
        }
        // Overwritten by every overview, including with null.
        activeInstallmentId = course.activeInstallmentId
    }

    /** The GST rates the course's price may carry. */
    override fun showVideos(videoList: ArrayList<*>?) {
        gstValues.clear()
        // Entries that are not numbers are dropped; the spinner is built from the remaining rates
        // in order, so its positions match gstValues for save.
        videoList?.filterIsInstance<Number>()?.forEach { gstValues.add(it.toFloat()) }
        binding.courseDetailsSection.spinnerGst.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item,
            gstValues.map { getString(R.string.gst_rate, it.toString().removeSuffix(".0")) })
    }

    /** The top-level categories. */
    override fun showFilters(filters: ArrayList<*>?) {
        categories.clear()
        // Only NameId entries are kept; their incoming isSelected flags decide which rows start
        // ticked.
        filters?.filterIsInstance<NameId>()?.let { categories.addAll(it) }
        binding.courseDetailsSection.rvCategories.adapter?.notifyDataSetChanged()
    }

    /**
     * This screen shows no course list.
     */
    override fun showCourses(courseList: ArrayList<*>?) {}

    /** The edit is saved. */
    override fun showToast(msg: String?) {
        showMessage(msg)
        setResult(RESULT_OK)
        finish()
    }

    override fun showError(errorMessage: String?) = onError(errorMessage)

    /** A plan's delete. */
    override fun onValidityAdded(data: MultipleValidityModel) {
        // Removes the given plan through the presenter, then redraws from the presenter's rows.
        presenter?.removeValidity(data)
        showPlans()
    }

    /** A plan's edit opens the plan screen with it. */
    override fun onValidityRemoved(validityModels: MultipleValidityModel) {
        // An edited plan keeps its own handling factor.
        startActivityForResult(AddEditCoursePlanActivity.createIntent(this, validityModels, validityModels.handlingFactor), REQUEST_EDIT_PLAN)
    }

    /** The add-plan row opens the plan screen. */
    override fun onValidityCleared() {
        // A new plan takes the first existing plan's handling factor, or 0 when there is no plan.
        startActivityForResult(AddEditCoursePlanActivity.createIntent(this, null, presenter?.validities?.firstOrNull()?.handlingFactor ?: 0f), REQUEST_ADD_PLAN)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen changes nothing.
        if (resultCode != RESULT_OK) return
        if (requestCode == REQUEST_SUB_CATEGORIES && data != null) {
            // Keyed by the category id that the picker echoes back; a repeat pick for the same
            // category replaces its earlier ids.
            subCategoryIds[data.getIntExtra(MultiItemSelectActivity.PARAM_CATEGORY_ID, -1)] =
                data.getIntegerArrayListExtra(MultiItemSelectActivity.PARAM_SUB_CATEGORY_IDS) ?: arrayListOf()
        }
        // Sub-category results carry no PARAM_PLAN, so planOf gives null and the method stops
        // here.
        val plan = AddEditCoursePlanActivity.planOf(data) ?: return
        // A plan returned under any other request code only triggers a redraw.
        if (requestCode == REQUEST_ADD_PLAN) presenter?.addValidity(plan) else if (requestCode == REQUEST_EDIT_PLAN) presenter?.updateValidity(plan)
        showPlans()
    }

    private inner class CategoryRows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(CheckBox(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val category = categories[position]
            (holder.itemView as CheckBox).apply {
                // Clearing the listener first keeps the isChecked below, on a recycled row, from
                // firing the previous category's listener.
                setOnCheckedChangeListener(null)
                text = category.name
                isChecked = category.isSelected
                // Unticking only clears the flag, while every tick, including a re-tick, opens the
                // picker again.
                setOnCheckedChangeListener { _, checked ->
                    category.isSelected = checked
                    // A picked category's sub-categories are picked in their own screen.
                    if (checked) this@EditCourseActivity.startActivityForResult(
                        MultiItemSelectActivity.createIntent(this@EditCourseActivity, category.id), REQUEST_SUB_CATEGORIES)
                }
            }
        }

        override fun getItemCount() = categories.size
    }
}
