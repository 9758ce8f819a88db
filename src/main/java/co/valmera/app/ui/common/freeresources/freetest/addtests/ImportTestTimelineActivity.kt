package co.valmera.app.ui.common.freeresources.freetest.addtests

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.presenter.di.FreeTestSaveViewModel
import app.testsheet.FreeTestAttemptsBottomSheet
import app.testsheet.FreeTestBottomSheetCallback
import app.testsheet.FreeTestScheduleBottomSheet
import app.testsheet.TestSaveBottomSheet
import app.ui.binding.FreeTestTimelineBinding
import co.valmera.app.R
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.utils.DateUtils2

/**
 * Saves a test into the free tests, or edits a saved one (PARAM_EDIT), on FreeTestSaveViewModel
 * (FreeTestTimelineBinding): the test, when students may attempt it (FreeTestScheduleBottomSheet)
 * and how many times (FreeTestAttemptsBottomSheet); Save sends it and, once the server took it,
 * shows TestSaveBottomSheet, whose close hands RESULT_OK back. A refused save keeps the screen and
 * shows why. A
 * screen of this build's, written from its binding, the sheets and the view model: the first
 * commit holds only its injection and the intent the free tests build.
 */
class ImportTestTimelineActivity : BaseActivity(), FreeTestBottomSheetCallback, TestSaveBottomSheet.TestSaveCallback {

    private lateinit var binding: FreeTestTimelineBinding
    private lateinit var viewModel: FreeTestSaveViewModel
    private lateinit var test: TestFolderListItem
    private var edit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectImportTestTimelineActivity(this)
        super.onCreate(savedInstanceState)
        binding = FreeTestTimelineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, vmFactory)[FreeTestSaveViewModel::class.java]
        test = intent.getSerializableExtra(PARAM_TEST) as TestFolderListItem
        edit = intent.getBooleanExtra(PARAM_EDIT, false)
        binding.toolbar.setTitle(if (edit) R.string.edit_test else R.string.import_test)
        with(binding.testInfo) {
            tvTestTitle.text = test.name
            listOf(ivMoreOptions, ivShare, rbSelectTest, tvPreviewTest, llAttemptsView, llUpcomingView).forEach { it.visibility = View.GONE }
        }
        if (edit) {
            viewModel.attemptsText = test.noOfAttempts?.let { if (it == -1) getString(R.string.unlimited) else it.toString() } ?: ""
            test.epochStartTime?.let { onStartDateSelected(DateUtils2.formatDate(it), it) }
            test.epochEndTime?.let { onEndDateSelected(DateUtils2.formatDate(it), it) }
        }
        showAttempts()
        if (viewModel.epochEndTime == -1L) onEndDateSelected("", -1L)
        binding.tvChange1.setOnClickListener {
            val start = binding.tvTestTime1.text.toString().takeIf { viewModel.epochStartTime != -1L }
            FreeTestScheduleBottomSheet(this, start, binding.tvTestTime2.text.toString())
                .show(supportFragmentManager, FreeTestScheduleBottomSheet::class.java.simpleName)
        }
        binding.tvChange2.setOnClickListener {
            FreeTestAttemptsBottomSheet(this, viewModel.attemptsText).show(supportFragmentManager, FreeTestAttemptsBottomSheet::class.java.simpleName)
        }
        binding.btnSaveTestDetails.setText(if (edit) R.string.save_changes else R.string.save_test)
        binding.btnSaveTestDetails.setOnClickListener { if (edit) viewModel.editFreeTest(test) else viewModel.saveFreeTest(test) }
        viewModel.getSaveStatusLiveData().observe(this) { onSaved(it) }
        viewModel.getEditStatusLiveData().observe(this) { onSaved(it) }
        // A refused save: the server's reason.
        viewModel.base.uiEvents.observe(this) { if (it is BaseView.UiEvent.Message.TextMessage) showMessage(it.text) }
    }

    private fun onSaved(response: Resource<BaseResponseModel?>?) {
        when (response?.status) {
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.SUCCESS -> {
                hideLoading()
                TestSaveBottomSheet(this, edit).show(supportFragmentManager, TestSaveBottomSheet::class.java.simpleName)
            }
            else -> hideLoading()
        }
    }

    private fun showAttempts() {
        binding.tvTestAns2.text = viewModel.attemptsText.ifEmpty { getString(R.string.unlimited) }
    }

    override fun onAttemptsSaved(attempts: String) {
        viewModel.attemptsText = attempts
        showAttempts()
    }

    override fun onStartDateSelected(text: String, millis: Long) {
        viewModel.epochStartTime = millis
        binding.tvTestTime1.text = text
    }

    /** No end: the start alone is shown. */
    override fun onEndDateSelected(text: String, millis: Long) {
        viewModel.epochEndTime = millis
        binding.tvTestTime2.text = text
        val shown = if (millis == -1L) View.GONE else View.VISIBLE
        binding.tvTestTo.visibility = shown
        binding.tvTestTime2.visibility = shown
    }

    override fun onTestSaved() {
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        /** The test (TestFolderListItem) and whether it is edited. */
        const val PARAM_TEST = "param_test_folder_list_item"
        const val PARAM_EDIT = "param_test_edit_type"
    }
}
