/*
 * Shows a bottom sheet listing categories for one deeplink target, loaded and saved through
 * CategoryViewModel. onCreateView attaches observers to the load and save results, then setupViews
 * requests the load and wires the adapter and buttons. Load results fill the adapter, and a save
 * with a non-null result notifies the RefreshListener and closes the sheet. The sheet can be left
 * only through the close button, the back key or such a save. The listener is also told on a
 * failed load, but on close or an empty list only after setCloseCallbackEnabled(true).
 */
package app.sheets

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import category.CategoryViewModel
import app.wellenia.RefreshListener
import app.renravex.CategoryAdapter
import app.ui.binding.BottomSheetCategoriesBinding
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.courseIn.CategoryItem
import co.valmera.app.ui.base.BaseBottomSheet
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.base.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList
import java.util.HashMap

class CategoryBottomSheet(
    private val deeplinkModel: DeeplinkModel?,
    private var viewModelFactory: ViewModelFactory,
    private val categoryCallback: RefreshListener,
    private val categoryIdMap: HashMap<String, Any>? = null,
) : BaseBottomSheet() {

    companion object

    private lateinit var binding: BottomSheetCategoriesBinding
    private lateinit var viewModel: CategoryViewModel
    /**
     * Stays null until setupViews creates the adapter; the observers use safe calls, so a result
     * that arrives before then is skipped.
     */
    private var adapter: CategoryAdapter? = null
    /**
     * Defaults to false, so closing the sheet or receiving an empty list notifies nobody unless
     * setCloseCallbackEnabled(true) was called.
     */
    private var closeCallbackEnabled = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Cancelling, outside touch and dragging are all turned off, so the sheet cannot close
        // silently; the key listener sends back to dismissSheet instead.
        dialog.setCancelable(false)
        dialog.setOnKeyListener { di, keyCode, event ->
            handleBackKey(di, keyCode, event)
        }
        dialog.setCanceledOnTouchOutside(false)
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
        // Scoped to this fragment and built through the injected factory.
        viewModel = ViewModelProvider(this, viewModelFactory)[CategoryViewModel::class.java]
        // Observers are attached before setupViews starts the load, so the LOADING state it
        // produces reaches showLoading.
        observeViewModel()
        setupViews()
        return binding.root
    }

    private fun observeViewModel() {
        viewModel.categoriesResult.observe(this) { result ->
            when (result.status) {
                ResourceStatus.LOADING -> showLoading()
                // A failed load hides the loader and notifies the listener whatever
                // closeCallbackEnabled says.
                ResourceStatus.ERROR -> { hideLoading(); categoryCallback.onRefresh() }
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    if (result.data.isNullOrEmpty()) {
                        if (closeCallbackEnabled) categoryCallback.onRefresh()
                    } else {
                        adapter?.updateCategories(result.data as ArrayList<CategoryItem>)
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
                    // Only a non-null payload counts as saved; with null data the loader hides and
                    // the sheet stays open.
                    result.data?.let {
                        categoryCallback.onRefresh()
                        dismiss()
                    }
                }
                else -> {}
            }
        }
    }

    private fun setupViews() {
        viewModel.loadCategories(deeplinkModel)

        binding.categoriesList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = CategoryAdapter(arrayListOf(), categoryIdMap).also { this@CategoryBottomSheet.adapter = it }
        }

        // Nothing is saved until the adapter reports a selected item; its id goes in the second
        // argument and the third is left null.
        binding.saveButton.setOnClickListener { _ ->
            adapter?.getSelectedItem()?.let { category ->
                viewModel.saveCategory(deeplinkModel, category.id, null)
            }
        }

        binding.closeButton.setOnClickListener { _ ->
            dismissSheet()
        }
    }

    private fun handleBackKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Returning true consumes back so the dialog's own cancel handling never runs; other
            // keys return false and keep default handling.
            KeyEvent.KEYCODE_BACK -> {
                dismissSheet()
                true
            }
            else -> false
        }
    }

    /**
     * Dismisses first and then, only if enabled, tells the listener; shared by the close button
     * and the back key.
     */
    fun dismissSheet() {
        dismiss()
        if (closeCallbackEnabled) categoryCallback.onRefresh()
    }

    fun setCloseCallbackEnabled(enabled: Boolean) {
        closeCallbackEnabled = enabled
    }
}
