/*
 * Shows an installment alert as a bottom sheet with an optional icon, a heading, a description, a
 * main button, an optional secondary link and a close button. onCreateView inflates the view
 * binding, and onViewCreated then fills it through setupViews. This order means the binding is set
 * before any view is touched. The main button either reports the purchase amount to
 * InstallmentAlertListener or opens a deeplink. The close button reports dismissal to the listener
 * and then closes the sheet.
 */
package app.course.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.valmera.app.R
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ViewUtils
import app.common.isNotEmpty
import app.common.toVisibleOrGone
import app.ui.binding.InfoWithButtonBottomsheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.core.content.ContextCompat

/**
 * Bottom sheet for an installment alert. Alert state 3 switches the main button from purchasing to
 * opening the button deeplink. The alert and listener come through the constructor, so a sheet
 * recreated by the system, with an empty alert and no listener, closes itself.
 */
class InstallmentAlertSheet(
    private val installmentAlert: GetOverviewModel.InstallmentAlert = GetOverviewModel.InstallmentAlert(),
    private val listener: InstallmentAlertListener? = null
) : BottomSheetDialogFragment() {


    /**
     * In this class only the close button calls onDismissed.
     */
    interface InstallmentAlertListener {
        fun onInstallmentSelected(amount: Long)
        fun onDismissed()
    }

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: InfoWithButtonBottomsheetBinding

    companion object {
        fun newInstance(
            installmentAlert: GetOverviewModel.InstallmentAlert,
            onBottomSheetCloseListener: InstallmentAlertListener
        ): InstallmentAlertSheet {
            return InstallmentAlertSheet(installmentAlert, onBottomSheetCloseListener)
        }
    }

    private fun setupViews() {
        // A null icon counts as empty, so the icon view is hidden and no image load is started.
        binding.installmentStatusIcon.visibility =
            (installmentAlert.icon?.isNotEmpty() == true).toVisibleOrGone()
        if (installmentAlert.icon?.isNotEmpty() == true) {
            ViewUtils.loadImageWithDrawable(
                binding.installmentStatusIcon,
                installmentAlert.icon,
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_payment_installments_icon
                )
            )
        }
        binding.tvInstallmentTitle.text = installmentAlert.heading
        binding.tvInstallmentDescription.text = installmentAlert.text
        // In alert state 3 the main button takes over the button model, so the secondary one is hidden
        if (installmentAlert.buttonModel != null && installmentAlert.alertState?.equals(3) != true) {
            binding.tvViewInstallments.visibility = View.VISIBLE
            binding.tvViewInstallments.text = installmentAlert.buttonModel?.text
            binding.tvViewInstallments.setOnClickListener {
                // A null deeplink makes the tap do nothing.
                installmentAlert.buttonModel?.deeplink?.let { deeplink ->
                    DeeplinkNavigator.openDeeplink(requireContext(), deeplink, null)
                }
            }
        } else {
            binding.tvViewInstallments.visibility = View.GONE
        }
        if (installmentAlert.alertState?.equals(3) != true) {
            binding.installmentButton.text = installmentAlert.purchaseText
        } else {
            binding.installmentButton.text = installmentAlert.buttonModel?.text
        }
        binding.installmentButton.setOnClickListener {
            if (installmentAlert.alertState?.equals(3) != true) {
                // A null purchaseAmount or a null listener makes the tap do nothing.
                installmentAlert.purchaseAmount?.toLong()?.let {
                    listener?.onInstallmentSelected(it)
                }
            } else {
                installmentAlert.buttonModel?.deeplink?.let { deeplink ->
                    DeeplinkNavigator.openDeeplink(requireContext(), deeplink, null)
                }
            }
        }
        binding.closeButton.setOnClickListener {
            listener?.onDismissed()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system, it has an empty alert and no one to tell.
        if (listener == null) dismissAllowingStateLoss()
    }

    /**
     * The binding exists by now because onCreateView runs first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment adds the returned root to the sheet itself.
        binding = InfoWithButtonBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }
}
