/*
 * Shows a bottom sheet for one payment status (success, failure or pending) and reports what the
 * user does to the listener passed in when it was built. Lifecycle callbacks drive everything:
 * onCreateView inflates the binding, onViewCreated calls setupViews, and setupViews picks one of
 * three state renderers from the status. Success hides both controls and calls onSuccess at once,
 * failure sends the primary button to onRetry, and pending reports onDismissed once the sheet
 * closes.
 */
package wallet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.setGone
import app.common.showIfHidden
import app.ui.binding.LayoutPaymentStatusBinding
import co.valmera.app.R
import co.valmera.app.ui.base.BaseBottomSheet
import co.valmera.app.utils.AppConstants.PaymentStatus
import co.valmera.app.utils.PaymentHelper.PaymentStatusListener
import co.valmera.app.utils.ResourceUtils

/**
 * Bottom sheet showing one payment outcome. Its status and listener come through the constructor
 * rather than arguments, so a sheet recreated by the system, without them, closes itself.
 */
class PaymentStatusDialog(
    private val status: String? = null,
    private val listener: PaymentStatusListener? = null
) : BaseBottomSheet() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system, it has no status nor anyone to tell.
        if (listener == null) dismissAllowingStateLoss()
    }

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: LayoutPaymentStatusBinding

    private fun setupViews() {
        // Returns early so the state renderers never touch a binding that onCreateView has not yet
        // assigned.
        if (!::binding.isInitialized) return
        binding.apply {
            closeIcon.setOnClickListener { dismiss() }
            applyButton.setOnClickListener { handlePrimaryAction() }
            // A null or unmatched status leaves the inflated layout as it is and never calls the
            // listener.
            when (status) {
                PaymentStatus.SUCCESS.value -> showSuccessState()
                PaymentStatus.FAILURE.value -> showFailureState()
                PaymentStatus.PENDING.value -> showPendingState()
            }
        }
    }

    private fun handlePrimaryAction() {
        // On failure the sheet stays open and the listener decides what to do; for any other
        // status the button just closes the sheet.
        if (status == PaymentStatus.FAILURE.value) listener?.onRetry() else dismiss()
    }

    private fun LayoutPaymentStatusBinding.showTitleAndMessage(
        title: String,
        message: String
    ) {
        // Only the success state hides these controls; the failure and pending states make sure
        // both are visible.
        closeIcon.showIfHidden()
        applyButton.showIfHidden()
        titleText.text = title
        descText.text = message
    }

    private fun LayoutPaymentStatusBinding.showFailureState() {
        mainIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_payment_failed, requireContext()))
        val title = getString(R.string.payment_failed_exclaim)
        val message = getString(R.string.payment_unsuccessful_retry)
        showTitleAndMessage(title, message)
    }

    private fun LayoutPaymentStatusBinding.showPendingState() {
        mainIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_payment_processing, requireContext()))
        // Only the pending state relabels the button; the failure state keeps the layout's own
        // label.
        applyButton.text = getString(R.string.okay_no_caps)
        val title = getString(R.string.payment_in_process)
        val message = getString(R.string.payment_processing_bank)
        showTitleAndMessage(title, message)
    }

    private fun LayoutPaymentStatusBinding.showSuccessState() {
        mainIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_payment_success, requireContext()))
        closeIcon.setGone()
        applyButton.setGone()
        titleText.text = getString(R.string.congratulations)
        descText.text = getString(R.string.money_added)
        // onSuccess fires each time the success view is set up; a sheet the system recreates
        // closes before that, so it does not fire again.
        listener?.onSuccess()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every way of closing, whether the close icon, the button or the system, but
        // only a pending status is reported back.
        if (status == PaymentStatus.PENDING.value) listener?.onDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The parent is passed only for layout parameters, because the fragment attaches the
        // returned root itself.
        binding = LayoutPaymentStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

}
