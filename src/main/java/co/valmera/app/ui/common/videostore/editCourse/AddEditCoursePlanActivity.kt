/*
 * Collects one validity plan's duration, unit, price, discount and promoted flag, starting from
 * the plan in the launch intent when editing and from empty fields when adding. The same
 * PARAM_PLAN key carries the plan as Gson JSON both ways: createIntent writes it, and planOf reads
 * it from either the launch intent or the returned result. The effective price is recomputed after
 * every change to either price field. save validates the fields first, and only then builds a
 * MultipleValidityModel and finishes with RESULT_OK; a refused save stays on screen with its
 * reason shown.
 */
package co.valmera.app.ui.common.videostore.editCourse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.widget.doAfterTextChanged
import app.ui.binding.ActivityAddEditCoursePlanBinding
import co.valmera.app.R
import co.valmera.app.data.model.videostore.course.MultipleValidityModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.CurrencyUtils
import com.google.gson.Gson

/**
 * Adds a validity plan to the course being edited, or edits one (ActivityAddEditCoursePlanBinding,
 * the plan in "PARAM_PLAN" as JSON): how long it lasts (days, months or years), its price and
 * discount, the effective price, whether it is the promoted plan. Save hands the plan back to
 * EditCourseActivity; a plan without duration or price, or with a discount above the price, is
 * refused with its reason.
 */
class AddEditCoursePlanActivity : BaseActivity() {

    companion object {
        const val PARAM_PLAN = "PARAM_PLAN"
        const val PARAM_HANDLING_FACTOR = "PARAM_HANDLING_FACTOR"

        @JvmStatic
        fun createIntent(context: Context, plan: MultipleValidityModel?, handlingFactor: Float): Intent =
            Intent(context, AddEditCoursePlanActivity::class.java)
                .putExtra(PARAM_PLAN, plan?.let { Gson().toJson(it) })
                .putExtra(PARAM_HANDLING_FACTOR, handlingFactor)

        /** The plan a result hands back. */
        @JvmStatic
        fun planOf(data: Intent?): MultipleValidityModel? =
            data?.getStringExtra(PARAM_PLAN)?.let { Gson().fromJson(it, MultipleValidityModel::class.java) }
    }

    lateinit var binding: ActivityAddEditCoursePlanBinding
    /**
     * Read once, on first use, from the launch intent; null picks the add title here and an id of
     * -1 on save.
     */
    private val plan by lazy { planOf(intent) }
    /**
     * 0 when the extra is absent; it is only passed through into the saved model and used to show
     * or hide the handling note.
     */
    private val handlingFactor by lazy { intent.getFloatExtra(PARAM_HANDLING_FACTOR, 0f) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddEditCoursePlanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(if (plan == null) R.string.add_plan else R.string.edit_plan)
        binding.toolbar.menu.add(R.string.save_plan).setOnMenuItemClickListener { save(); true }
        // dateType 1 day, 2 month, 3 year: the spinner's positions 0 to 2.
        binding.spinnerDateType.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item,
            listOf(getString(R.string.day), getString(R.string.month), getString(R.string.year)))
        binding.tvInternetHandlingInfo.visibility = if (handlingFactor > 0f) View.VISIBLE else View.GONE
        // removeSuffix trims a whole number's trailing ".0", so a factor of 2.0 shows as "2" while
        // 2.5 stays "2.5"; the text is set even when the line is hidden.
        binding.tvInternetHandlingInfo.text = getString(R.string.plan_handling_info, handlingFactor.toString().removeSuffix(".0"))
        plan?.let {
            binding.etYearMonth.setText(it.dateValue.toString())
            // A missing dateType falls back to 2, month, at position 1; values outside 1 to 3 are
            // clamped, so 5 shows as year.
            binding.spinnerDateType.setSelection(((it.dateType ?: 2) - 1).coerceIn(0, 2))
            binding.etPrice.setText(it.price.toString().removeSuffix(".0"))
            // The discount is not stored but rebuilt as price minus final price: 1000.0 and 800.0
            // give "200".
            binding.etDiscount.setText((it.price - it.finalPrice).toString().removeSuffix(".0"))
            binding.cbInfo.isChecked = it.isPromoted == 1
        }
        binding.etPrice.doAfterTextChanged { showEffectivePrice() }
        binding.etDiscount.doAfterTextChanged { showEffectivePrice() }
        // The direct call covers the prefilled values, since setText above ran before these
        // listeners were added.
        showEffectivePrice()
    }

    /**
     * Null for blank or non-numeric text, which save treats as a missing price.
     */
    private fun price() = binding.etPrice.text.toString().toFloatOrNull()

    /**
     * A blank or non-numeric discount counts as 0, so on its own it never blocks save.
     */
    private fun discount() = binding.etDiscount.text.toString().toFloatOrNull() ?: 0f

    private fun showEffectivePrice() {
        // A missing price counts as 0 only here; price 500 and discount 50 format "450.0", and a
        // discount above the price shows a negative amount that save then refuses.
        binding.tvEffectivePriceAmount.text = CurrencyUtils.getInstance().formatPrice(((price() ?: 0f) - discount()).toString())
    }

    private fun save() {
        val price = price()
        val duration = binding.etYearMonth.text.toString().toIntOrNull()
        val error = when {
            // Duration must parse as a whole number above 0, so "0" or "1.5" fail just like an
            // empty field.
            price == null || duration == null || duration <= 0 -> R.string.plan_needs_duration_and_price
            // A discount equal to the price passes, giving a final price of 0.
            discount() > price -> R.string.plan_discount_above_price
            else -> null
        }
        binding.tvErrorInfo.visibility = if (error == null) View.GONE else View.VISIBLE
        // The null checks repeat the when's so that the compiler treats price and duration as
        // non-null below.
        if (error != null || price == null || duration == null) {
            error?.let { binding.tvErrorInfo.setText(it) }
            return
        }
        val dateType = binding.spinnerDateType.selectedItemPosition + 1
        // The label joins the duration with the spinner's shown text; the model also gets price
        // less discount, the handling factor, duration, dateType, the promoted flag as 1 or 0, the
        // full price, and the edited plan's id, or -1 for a new plan.
        val saved = MultipleValidityModel(
            "$duration ${binding.spinnerDateType.selectedItem}", price - discount(), handlingFactor, duration, dateType,
            if (binding.cbInfo.isChecked) 1 else 0, price, plan?.id ?: -1
        )
        // Written under PARAM_PLAN so that the caller reads it back with planOf.
        setResult(RESULT_OK, Intent().putExtra(PARAM_PLAN, Gson().toJson(saved)))
        finish()
    }
}
