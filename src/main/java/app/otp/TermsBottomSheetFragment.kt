/*
 * onCreate applies the sheet style and closes a system-recreated instance. onCreateView inflates
 * the binding, builds TermsViewModel from the factory, starts the fetch and observes the result. A
 * successful response fills the heading, texts and both buttons through populateCard, while
 * loading and error states go to the base sheet's helpers. The dialog opens fully expanded and
 * cannot be dragged away.
 */
package app.otp

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.TermsConditionBinding
import app.viewmodel.TermsViewModel
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.data.model.editProfile.TermsAndConditionResponseModel
import co.valmera.app.ui.base.BaseBottomSheet
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.base.ViewModelFactory
import co.valmera.app.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import editprofile.StateView

/**
 * Bottom sheet showing terms and conditions; its text and button labels come from the view model's
 * card response. The sheet can only be closed through its two buttons or the back key. Recreated
 * by the system, without the factory and the callback, it closes itself.
 */
class TermsBottomSheetFragment(
    private val vmFactory: ViewModelFactory? = null,
    private val bottomSheetCallback: StateView? = null
) : BaseBottomSheet() {
    companion object

    private lateinit var tcBinding: TermsConditionBinding
    private lateinit var viewModel: TermsViewModel

    private fun setupClickListeners() {
        // The terms load as soon as the buttons are wired, so each new view requests them again.
        viewModel.fetchTermsAndConditions()
        tcBinding.tvCancel.setOnClickListener {
            dismissSheet()
        }
        tcBinding.tvUpdate.setOnClickListener {
            dismissSheet()
            // Update also tells the callback to hide its loading; cancel does not.
            bottomSheetCallback?.hideLoading()
        }
    }

    private fun observeTerms() {
        // The observer is tied to viewLifecycleOwner, so updates stop with the view. The SUCCESS
        // payload is cast to TermsAndConditionResponseModel, and null data leaves the card
        // unchanged.
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.LOADING -> showLoading()

                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    populateCard((it.data as TermsAndConditionResponseModel?)?.data)
                }

                ResourceStatus.ERROR -> {
                    hideLoading()
                    showError(it.error?.message)
                }

                else -> {}
            }
        }
    }

    private fun dismissSheet() {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.apply {

            //make bottom sheet non-cancellable
            setCancelable(false)
            // Back is consumed and closes the sheet directly; with setCancelable(false), the
            // dialog would otherwise ignore it.
            setOnKeyListener { _, keyCode, _ ->
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        dismissSheet()
                        true
                    }

                    else -> false
                }
            }
            setCanceledOnTouchOutside(false)

            behavior.apply {
                // Because the sheet is not hideable, a downward drag cannot close it; it also
                // opens fully expanded.
                isHideable = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }

        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before onCreateDialog runs, so DialogStyleSheet is the theme
        // passed to BottomSheetDialog there.
        setStyle(STYLE_NORMAL, R.style.DialogStyleSheet)
        // Made again by the system, it has no view model factory nor anyone to tell.
        if (vmFactory == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        tcBinding = TermsConditionBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so it lives as long as the sheet rather than
        // the hosting activity.
        viewModel = ViewModelProvider(this, vmFactory!!)[TermsViewModel::class.java]
        setupClickListeners()
        observeTerms()
        return tcBinding.root
    }

    /**
     * Null data changes nothing. A missing emblem leaves its button's text and colour as inflated,
     * and each emblem colour is applied with color_3C4852 as the default passed to
     * ViewUtils.applyColor.
     */
    fun populateCard(data: CardResponseModel?) {
        data?.let {
            tcBinding.apply {
                tvHeading.text = it.heading
                tvSubHeading.text = it.subHeading
                tvDesc.text = it.description

                it.emblem1?.let { emblem1 ->
                    tvCancel.text = emblem1.text
                    ViewUtils.applyColor(
                        tvCancel,
                        emblem1.color,
                        ViewUtils.getColor(
                            requireContext(),
                            R.color.color_3C4852
                        )
                    )
                }

                it.emblem2?.let { emblem2 ->
                    tvUpdate.text = emblem2.text
                    ViewUtils.applyColor(
                        tvUpdate,
                        emblem2.color,
                        ViewUtils.getColor(
                            requireContext(),
                            R.color.color_3C4852
                        )
                    )
                }
            }

        }
    }
}
