/*
 * Collects the coupon's discount and validity fields and passes them on as JSON in
 * CreateCoupon.EXTRA_COUPON. start and end hold the chosen moments with seconds and milliseconds
 * zeroed. Each picker checks its choice against the other before storing it, and shows an error
 * text instead when the check fails. The button goes straight to next for a flat discount; for a
 * percentage it first asks the presenter, whose answer returns through showPercentageLimit or
 * showPercentageLimitError. The presenter has to be coupon3's CouponPresenter, since onCreate and
 * onDestroy cast to it to attach and detach.
 */
package co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ui.binding.CouponCreateBinding
import co.valmera.app.R
import co.valmera.app.data.model.coupon.CouponCreateModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon
import com.google.gson.Gson
import coupon3.CouponContract
import coupon3.CouponPresenter
import coupon3.CouponView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * The first step of a new coupon, opened from the coupon list's add button: the discount (a
 * percentage, checked against the allowed limit, or a flat amount), its cap, the minimum order and
 * the validity window (a start not before now, an end after the start); then CreateCoupon.
 */
class CouponCreateDiscountType : BaseActivity(), CouponView {

    /** Injected from the screen's graph (ActivityModule's coupon3 CouponPresenter). */
    @Inject
    lateinit var presenter: CouponContract

    private lateinit var binding: CouponCreateBinding
    /**
     * Null until a valid choice is made; next then sends no date for it.
     */
    private var start: Calendar? = null
    private var end: Calendar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCouponCreateDiscountType(this)
        super.onCreate(savedInstanceState)
        binding = CouponCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.startDateTimePickerIcon.setOnClickListener {
            pick { date, hour, minute ->
                if (presenter.isBeforeNow(date, hour, minute)) {
                    error(binding.startDateTimeErrorText, R.string.event_time_after_current_time)
                } else if (end?.let { !it.after((date.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }) } == true) {
                    error(binding.startDateTimeErrorText, R.string.end_time_should_after_start_time)
                } else {
                    start = show(binding.startDateTimeEdit, binding.startDateTimeErrorText, date, hour, minute)
                }
            }
        }
        binding.endDateTimePickerIcon.setOnClickListener {
            pick { date, hour, minute ->
                if (presenter.isAtOrBeforeStart(date, start ?: Calendar.getInstance(), hour, minute)) {
                    error(binding.endDateTimeErrorText, R.string.end_time_should_after_start_time)
                } else {
                    end = show(binding.endDateTimeEdit, binding.endDateTimeErrorText, date, hour, minute)
                }
            }
        }
        binding.button.setOnClickListener {
            if (binding.percentageRadio.isChecked) {
                // Text that is not a whole number, such as 12.5 or a blank, is checked as 0.
                presenter.checkPercentageLimit(binding.discountAmountEdit.text.toString().toIntOrNull() ?: 0)
            } else {
                next()
            }
        }
        (presenter as CouponPresenter).onAttach(this)
    }

    override fun onDestroy() {
        (presenter as CouponPresenter).onDetach()
        super.onDestroy()
    }

    /** A date, then a time of that day. */
    private fun pick(done: (Calendar, Int, Int) -> Unit) {
        // Both dialogs open on today's date and the current time, and the time dialog uses a
        // 12-hour clock.
        val now = Calendar.getInstance()
        DatePickerDialog(this, { _, year, month, day ->
            TimePickerDialog(this, { _, hour, minute ->
                done(Calendar.getInstance().apply { set(year, month, day) }, hour, minute)
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun show(edit: TextView, error: TextView, date: Calendar, hour: Int, minute: Int): Calendar {
        val at = (date.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Uses the device's locale and time zone, for display only; iso writes the value that is
        // sent.
        edit.text = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(at.time)
        error.visibility = View.GONE
        return at
    }

    private fun error(view: TextView, message: Int) {
        view.setText(message)
        view.visibility = View.VISIBLE
    }

    private fun next() {
        val model = CouponCreateModel().apply {
            discountType = if (binding.percentageRadio.isChecked) "PERCENTAGE" else "FLAT"
            // Blank or unparsable fields go as null rather than 0.
            amount = binding.discountAmountEdit.text.toString().toFloatOrNull()
            maxAmount = binding.maximumDiscountEdit.text.toString().toFloatOrNull()
            minimumCartValueAllowed = binding.minOrderValueEdit.text.toString().toFloatOrNull()
            startDateTime = start?.let { iso(it) }
            endDateTime = end?.let { iso(it) }
        }
        startActivity(Intent(this, CreateCoupon::class.java).putExtra(CreateCoupon.EXTRA_COUPON, Gson().toJson(model)))
    }

    /**
     * Converts to UTC with a literal Z. At UTC+05:30, a local 17:30 becomes T12:00:00.000Z.
     * Locale.US keeps the digits ASCII.
     */
    private fun iso(at: Calendar) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(at.time)

    override fun showPercentageLimit(isReached: Boolean?) {
        // A null answer counts as not reached and moves on.
        if (isReached == true) error(binding.discountAmountErrorText, R.string.coupon_percentage_limit_reached) else next()
    }

    override fun showPercentageLimitError(message: String?) {
        binding.discountAmountErrorText.text = message
        binding.discountAmountErrorText.visibility = View.VISIBLE
    }

    /** A coupon fetched for editing (validateCoupon); this screen only creates. */
    override fun showCoupon(coupon: CouponBaseModel?) {}

    override fun showErrorMessage(message: String?) {
        onError(message)
    }

    override fun showError(messageRes: Int) {
        onError(messageRes)
    }
}
