/*
 * Shows and edits one coupon. onCreate reads the code, wires every control and asks the presenter
 * for the details, which arrive in onCouponDetailsFetched and fill the screen. Each edit, toggle
 * or delete goes to the presenter with the code. It comes back through onCouponFieldEdited or
 * onCouponUpdated, which fetch the details again or close the screen after a delete. The active
 * field mirrors the last fetched status and decides what the toggle sends.
 */
package co.valmera.app.ui.tutor.couponManagement.coupondetails

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.dialog.InputDialogFragment
import app.listener.DialogCallback
import app.ui.binding.CouponDetailsBinding
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponHistory.CouponHistory
import co.valmera.app.ui.tutor.couponManagement.couponSelectedCourses.CouponSelectedCourses
import co.valmera.app.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails
import co.valmera.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponDetailsModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponEditResponse
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.DateUtils2
import coupon.presenter.CouponDetailsView
import coupon.presenter.CouponPresenter
import javax.inject.Inject

/**
 * One coupon's details, opened from a row of the coupon list (extra EXTRA_COUPON_CODE): the
 * coupon.presenter CouponPresenter fetches them; the usage limit, the usage per student and the
 * minimum order value are edited through an input dialog (empty: no limit), the coupon is
 * switched on or off and deleted; its history, usage, courses and students open their screens.
 * Its code is shared through the apps that take it, or through WhatsApp.
 */
class CouponDetails : BaseActivity(), CouponDetailsView {

    /** Injected from the screen's graph. */
    @Inject
    lateinit var presenter: CouponPresenter

    private lateinit var binding: CouponDetailsBinding
    private var code = ""
    /**
     * False until the first fetch, so a toggle before the details arrive sends true.
     */
    private var active = false

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCouponDetails(this)
        super.onCreate(savedInstanceState)
        binding = CouponDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        code = intent.getStringExtra(EXTRA_COUPON_CODE).orEmpty()
        binding.couponUsageLimit.setOnClickListener {
            // toIntOrNull turns "12" into 12 and turns "1.5", "abc" or empty text into null, and
            // null is sent as well.
            edit(binding.couponUsageLimitText) { presenter.updateUsageLimit(code, it.toIntOrNull()) }
        }
        binding.usagePerStudent.setOnClickListener {
            edit(binding.usagePerStudentText) { presenter.updateUsagePerStudent(code, it.toIntOrNull()) }
        }
        binding.llMinimumOrderValue.setOnClickListener {
            // toFloatOrNull reads "99.5" as 99.5; text that is not a number is sent as null.
            edit(binding.minOrderValueText) { presenter.updateMinOrderValue(code, it.toFloatOrNull()) }
        }
        // Sends the opposite of the last fetched status; the refetch in onCouponUpdated then
        // updates active for the next tap.
        binding.llMakeInactive.setOnClickListener { presenter.updateActiveStatus(code, !active) }
        binding.deleteLayout.setOnClickListener { presenter.deleteCoupon2(code) }
        binding.tvViewHistory.setOnClickListener { open(CouponHistory::class.java) }
        binding.tvUsageTillDate.setOnClickListener { open(CouponUsageDetails::class.java) }
        binding.llAssignedCourses.setOnClickListener { open(CouponSelectedCourses::class.java) }
        binding.tvTotalStudents.setOnClickListener { open(CouponStudentDetails::class.java) }
        binding.shareCouponButton.setOnClickListener { CurrencyUtils.getInstance().shareText(this, code) }
        binding.llShareWhatsapp.setOnClickListener { shareToWhatsApp() }
        // Attached before the fetch so its answer has a view to reach.
        presenter.onAttach(this)
        presenter.fetchCouponDetails(code)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    /**
     * Every screen opened here gets the code under EXTRA_COUPON_CODE, the key each of them reads.
     */
    private fun open(screen: Class<*>) = startActivity(Intent(this, screen).putExtra(EXTRA_COUPON_CODE, code))

    /** The code through WhatsApp alone, as the shareability sheet does; without WhatsApp, through the apps that take it. */
    private fun shareToWhatsApp() {
        // setPackage limits the share to WhatsApp. With WhatsApp absent, startActivity throws
        // ActivityNotFoundException and the catch falls back to the general share.
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, code).setPackage("com.whatsapp")
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            CurrencyUtils.getInstance().shareText(this, code)
        }
    }

    private fun edit(label: android.widget.TextView, send: (String) -> Unit) {
        // The label's current text is the dialog's first argument, followed by the cancel and save
        // strings.
        val dialog = InputDialogFragment.newInstance(label.text.toString(), getString(R.string.cancel),
            getString(R.string.save), null, false, null)
        dialog.setListener(object : DialogCallback {
            override fun onCancel(editText: String) = dialog.dismiss()

            override fun onConfirm(editText: String) {
                // The dialog is dismissed first, then the text is trimmed before it is parsed, so
                // " 25 " reaches the limit update as 25.
                dialog.dismiss()
                send(editText.trim())
            }
        })
        dialog.show(supportFragmentManager, InputDialogFragment.TAG)
    }

    override fun onCouponDetailsFetched(details: CouponDetailsModel?) {
        // With no reply or no data, nothing on screen changes and active keeps its value.
        val coupon = details?.data ?: return
        active = coupon.isActive == true
        binding.couponName.text = coupon.name
        binding.couponCode.text = coupon.code
        binding.couponCreatedBy.text = coupon.createdBy
        binding.couponStatus.setText(if (active) R.string.active else R.string.inactive)
        binding.makeInactiveButton.setText(if (active) R.string.make_inactive else R.string.make_active)
        val unlimited = getString(R.string.unlimited)
        // A null limit shows the unlimited text; 0 shows as 0.
        binding.numberCouponUsageLimit.text = coupon.totalLimit?.toString() ?: unlimited
        binding.numberUsagePerStudent.text = coupon.userLimit?.toString() ?: unlimited
        binding.numberMinimumOrderValue.text = coupon.minimumCartValueAllowed?.toString() ?: "-"
        val amount = coupon.amount?.let {
            // Float.toBigDecimal goes through the float's text, so 20.0 becomes 20.0, then 2E+1
            // after stripTrailingZeros, then 20 with toPlainString; 12.5 stays 12.5.
            if (coupon.type == "PERCENTAGE") it.toBigDecimal().stripTrailingZeros().toPlainString() + getString(R.string.percent_off)
            else CurrencyUtils.getInstance().formatPrice(it.toString())
        }
        // A null amount shows a dash in the price row.
        binding.amountLabel.text = getString(R.string.price_row, getString(R.string.amount), amount ?: "-")
        binding.startDateTime.text = getString(R.string.price_row, getString(R.string.start_date_and_time), DateUtils2.dateFormatter.format(coupon.startDateTime))
        binding.endDateTime.text = getString(R.string.price_row, getString(R.string.end_date_and_time), DateUtils2.dateFormatter.format(coupon.endDateTime))
        binding.numberUsageTillDate.text = coupon.redeemCount?.toString() ?: "-"
        binding.numberAssignedCourses.text = coupon.courseCount?.toString() ?: "-"
        binding.numberTotalStudents.text = coupon.userCount?.toString() ?: "-"
        // A null coupon type leaves the label as it was; any value other than PRIVATE shows
        // public.
        coupon.couponType?.let { binding.studentType.setText(if (it == "PRIVATE") R.string.private_coupon else R.string.public_coupon) }
        binding.usageExhaustedLayout.visibility = if (coupon.isExhausted == true) View.VISIBLE else View.GONE
        binding.content.visibility = View.VISIBLE
    }

    override fun onCouponFieldEdited(response: CouponEditResponse?, field: Int) {
        // Every field edit fetches the whole coupon again, whichever field changed.
        presenter.fetchCouponDetails(code)
    }

    override fun onCouponUpdated(response: CouponEditResponse?, deleted: Boolean, active: Boolean) {
        // After a delete the screen closes; any other update fetches the details again, which also
        // refreshes active.
        if (deleted) {
            showMessage(R.string.deleted_successfully)
            finish()
        } else {
            presenter.fetchCouponDetails(code)
        }
    }

    override fun showError(message: String?) {
        onError(message)
    }

    companion object {
        /**
         * The key under which the code reaches this screen and travels on to each screen it opens.
         */
        const val EXTRA_COUPON_CODE = "COUPON_CODE"
    }
}
