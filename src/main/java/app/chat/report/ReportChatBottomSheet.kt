package app.chat.report

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ReportConversationBinding
import co.valmera.app.R
import co.valmera.app.data.model.chatV2.ReportAbuseType
import co.valmera.app.data.model.chatV2.ReportChatModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.core.content.ContextCompat

class ReportChatBottomSheet(
    private var reportChatModel: ReportChatModel = ReportChatModel(),
    private var listener: ReportSubmitListener? = null
) : BottomSheetDialogFragment(), ReportTypeAdapter.SelectionListener {
    private lateinit var adapter: ReportTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system (a rotation), it has no reasons to show nor anyone to tell.
        if (listener == null) dismissAllowingStateLoss()
    }

    /**
     * All selected ids from Recycler view,
     * using a HashSet to prevent duplicate id insertion
     * Will be set using [onSelectionChanged] call back from
     * [ReportTypeAdapter]
     */
    private var selectedReportIds: HashSet<Int> = HashSet()

    private var binding: ReportConversationBinding? = null

    /**
     * A listener interface in order to pass collected details back to the caller
     * as a callback
     */
    interface ReportSubmitListener {
        fun onReportSubmit(selectedReportIds: ArrayList<Int>, description: String)
    }

    /**
     * PRIVATE: this function is used to expand
     * the BottomSheetDialog to full screen height
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val parentLayout =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
        // If the sheet container is missing or not a FrameLayout, the sheet keeps its default
        // height instead of failing.
        parentLayout?.let {
            val behaviour = BottomSheetBehavior.from(it)
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * PRIVATE : Handler function to handle cancel ('X') button
     * click on the bottom sheet
     *
     * dismisses the bottom sheet without recording any events
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * PRIVATE : Handler function to handle submit button
     * click on the bottom sheet
     *
     * passes the selected report ids and the description to the listener,
     * then dismisses the bottom sheet.
     */
    private fun onSubmitClick(view: View) {
        // The set is copied into a list because the listener takes an ArrayList; the order follows
        // the HashSet's iteration, not the order of the rows.
        val selectedReportIdsArrayList = ArrayList<Int>()
        for (reportId in selectedReportIds) {
            selectedReportIdsArrayList.add(reportId)
        }
        // The description is sent as typed and may be empty; only a non-empty selection is
        // required for submit to be enabled.
        listener?.onReportSubmit(
            selectedReportIdsArrayList,
            getBinding().descriptionEdit.text.toString()
        )
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view tree be released while the fragment itself may
        // outlive its view.
        binding = null
    }

    /**
     * The show listener runs after the dialog's views exist, so the sheet container can be found
     * and expanded only then; set earlier, the lookup would find nothing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            expandBottomSheet(it)
        }
        return dialog
    }

    private fun getBinding(): ReportConversationBinding {
        return checkNotNull(binding)
    }

    /**
     * Utility for making the submit button enabled or disabled based on boolean
     * and changing the button color accordingly.
     */
    private fun updateSubmitButton(enabled: Boolean) {
        getBinding().submitButton.isEnabled = enabled
        if (enabled) {
            getBinding().submitButton.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.colorPrimary
            )
        } else {
            getBinding().submitButton.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.gray_light
            )
        }
    }

    /**
     * this method is a callback call
     * executed when user selects one or more item from the report type list.
     * makes the submit button active or inactive depending on the number of selected items
     * and fetches all the selected items back to main set to be used if needed by the main class
     */
    override fun onSelectionChanged(updatedReportIds: HashSet<Int>) {
        // This keeps a reference to the adapter's own set, not a copy, so later changes in the
        // adapter show up here without another callback.
        selectedReportIds = updatedReportIds
        // An empty set disables submit again, so unchecking the last item blocks submission.
        if (updatedReportIds.isNotEmpty()) {
            updateSubmitButton(true)
        } else {
            updateSubmitButton(false)
        }
    }

    /**
     * Called after the view is created
     * sets all the data to the main elements of the sheet
     * fetched from the model [ReportChatModel]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().mainHeading.text = reportChatModel.headerText
        getBinding().headerDescription.text = reportChatModel.headerDescription
        val verticalLayoutManager = LinearLayoutManager(requireContext())
        getBinding().reportTypeList.layoutManager = verticalLayoutManager
        // The cast fails with a ClassCastException if the model's options are not an ArrayList.
        adapter = ReportTypeAdapter(reportChatModel.options as ArrayList<ReportAbuseType>, this)
        getBinding().reportTypeList.adapter = adapter
        getBinding().close.setOnClickListener {
            onCancelClick(it)
        }
        // Submit starts disabled, since no report type is selected yet; onSelectionChanged enables
        // it once at least one id is in the set.
        updateSubmitButton(false)
        getBinding().submitButton.setOnClickListener { onSubmitClick(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding lives from here until onDestroyView; getBinding fails with an
        // IllegalStateException outside that window.
        binding = ReportConversationBinding.inflate(inflater, container, false)
        return getBinding().root
    }
}
