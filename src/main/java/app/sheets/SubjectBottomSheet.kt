/*
 * Shows a multi-select subject picker in a bottom sheet, reusing the category layout and
 * CategoryViewModel. onCreateView attaches observers to the load and save results, then setupViews
 * requests the load, retitles the layout, lays items out as wrapping rows and wires the buttons.
 * Loaded items go to CategorySelectionAdapter with the view model's charLimit, and saving sends
 * the selected subjects rather than one category id. Unlike CategoryBottomSheet, the dialog keeps
 * its default cancel behaviour with only dragging disabled, and the listener hears only of a
 * successful save.
 */
package app.sheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import category.CategoryViewModel
import app.wellenia.RefreshListener
import app.renravex.CategorySelectionAdapter
import app.ui.binding.BottomSheetCategoriesBinding
import co.valmera.app.R
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.base.BaseBottomSheet
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.base.ViewModelFactory
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SubjectBottomSheet(
    private val deeplinkModel: DeeplinkModel?,
    private var viewModelFactory: ViewModelFactory,
    private val categoryCallback: RefreshListener
) : BaseBottomSheet() {

    companion object

    private lateinit var binding: BottomSheetCategoriesBinding
    private lateinit var viewModel: CategoryViewModel
    private var adapter: CategorySelectionAdapter? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Cancel settings stay at their defaults, so back and outside touch dismiss the sheet
        // without calling the listener.
        dialog.behavior.apply {
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetCategoriesBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory)[CategoryViewModel::class.java]
        // Observers come first so the LOADING state from the load started in setupViews is shown.
        observeViewModel()
        setupViews()
        return binding.root
    }

    private fun observeViewModel() {
        viewModel.categoriesResult.observe(this) { result ->
            when (result.status) {
                ResourceStatus.LOADING -> showLoading()
                // A failed load only hides the loader; the listener is not notified and the sheet
                // stays open.
                ResourceStatus.ERROR -> hideLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    result.data?.let {
                        // The result is copied into a new ArrayList and handed over together with
                        // charLimit.
                        adapter?.updateCategories(ArrayList(it), viewModel.charLimit)
                    }
                }
                else -> {}
            }
        }
        viewModel.saveResult.observe(this) { result ->
            when (result.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.ERROR -> hideLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    // The sheet is dismissed before the listener refreshes; a null payload leaves
                    // it open.
                    result.data?.let {
                        dismiss()
                        categoryCallback.onRefresh()
                    }
                }
                else -> {}
            }
        }
    }

    private fun setupViews() {
        viewModel.loadCategories(deeplinkModel)
        binding.apply {
            // The shared layout's title is replaced and its subcategory text shown for subject
            // selection.
            titleText.text = getString(R.string.choose_your_subject)
            subCategoryText.visibility = View.VISIBLE

            // Applies one inset to all four sides; skipped when the fragment has no context.
            context?.resources?.getDimensionPixelSize(com.intuit.sdp.R.dimen._12sdp)?.let {
                categoriesList.setPadding(it, it, it, it)
            }

            // Items flow in rows from the start edge and wrap onto new lines when a row is full.
            categoriesList.layoutManager = FlexboxLayoutManager(requireContext()).apply {
                this.flexDirection = FlexDirection.ROW
                this.flexWrap = FlexWrap.WRAP
                this.justifyContent = JustifyContent.FLEX_START
            }

            categoriesList.adapter = CategorySelectionAdapter(arrayListOf()).also { adapter = it }

            // Save is requested even when no adapter exists, in which case the selected list is
            // null; the single category id argument is always null here.
            saveButton.setOnClickListener { _ ->
                val selectedSubjects = adapter?.getSelectedCategories()
                viewModel.saveCategory(deeplinkModel, null, selectedSubjects)
            }

            // Closes without notifying categoryCallback.
            closeButton.setOnClickListener { _ ->
                dismiss()
            }
        }
    }
}
