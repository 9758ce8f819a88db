/*
 * Reads the launching intent's extras into FolderViewModel in onCreate, then turns the toolbar's
 * done item into one of seven view-model calls, chosen by the type. Four save results all get the
 * same handling, so whichever call runs, its success sets RESULT_OK and closes the screen, while
 * an error leaves the form open. Tapping the tags row first fetches the tags. When they arrive,
 * the tag picker opens with the current picks ticked, and its result replaces the selected tags
 * and the row's text.
 */
package co.valmera.app.ui.common.freeresources.studymaterial.newfolder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.NewFolderBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.base.ViewModelFactory
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity
import folders.FolderViewModel
import schedulers.AppSchedulerProvider

/**
 * Creates or renames a resource folder on FolderViewModel; the resource screens open it for a
 * result (123). PARAM_TYPE says which: 1 a study-material folder (PARAM_BATCH_RESOURCE_ID, -1 for
 * the free ones), 2 a free video folder, 3 a batch's video folder (PARAM_BATCH_RESOURCE, its
 * code), each under PARAM_PARENT_FOLDER; 4, 5 and 6 rename those (PARAM_ID, PARAM_NAME, PARAM_TAGS),
 * 8 a free test folder (PARAM_TEST_FOLDER_ID). The tags row (shown with PARAM_FILTER_VISIBLE)
 * picks the folder's tags (SelectTagsActivity); the toolbar's done item saves and closes.
 */
class NewFolderActivity : BaseActivity() {

    private lateinit var binding: NewFolderBinding
    private lateinit var viewModel: FolderViewModel
    /**
     * The PARAM_TYPE extra, 0 when absent. It picks the toolbar title and which call save makes; a
     * value with no branch in save makes done do nothing.
     */
    private var type = 0

    /**
     * The picked list replaces the selection only when the picker returns RESULT_OK with a
     * PARAM_ITEMS list. A cancel or a missing list leaves the earlier tags and the row text as
     * they were.
     */
    private val pickTags = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val picked = result.data?.getParcelableArrayListExtra<NameId>("PARAM_ITEMS")
        if (result.resultCode == Activity.RESULT_OK && picked != null) {
            viewModel.selectedTags = picked
            binding.tvCategories.text = viewModel.joinSelectedTagNames()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewFolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val application = ValmeraApplication.getInstance()
        // With the activity as owner, the same FolderViewModel is returned after a configuration
        // change, and the extras below are read into it again.
        viewModel = ViewModelProvider(this, ViewModelFactory(application.dataManager, AppSchedulerProvider(), application))[FolderViewModel::class.java]
        type = intent.getIntExtra("PARAM_TYPE", 0)
        // Absent ids become -1 and absent strings null. These fields are all set here because save
        // itself passes the view model only the trimmed name.
        viewModel.parentFolderId = intent.getIntExtra("PARAM_PARENT_FOLDER", -1)
        viewModel.batchCode = intent.getStringExtra("PARAM_BATCH_RESOURCE")
        viewModel.batchId = intent.getIntExtra("PARAM_BATCH_RESOURCE_ID", -1)
        viewModel.folderId = intent.getIntExtra("PARAM_ID", -1)
        viewModel.setFreeTestFolderId(intent.getStringExtra("PARAM_TEST_FOLDER_ID"))
        // Incoming tags are the folder's current ones. Each is marked selected and kept as
        // originalTags, and selectedTags gets its own list copy, so a later pick replaces that
        // list without replacing originalTags.
        intent.getParcelableArrayListExtra<NameId>("PARAM_TAGS")?.let { tags ->
            tags.forEach { it.isSelected = true }
            viewModel.originalTags = tags
            viewModel.selectedTags = ArrayList(tags)
        }
        binding.etFolderName.setText(intent.getStringExtra("PARAM_NAME"))
        binding.tvCategories.text = viewModel.joinSelectedTagNames()
        // The tags row shows unless the caller passes PARAM_FILTER_VISIBLE as false.
        binding.llSelectCategory.visibility = if (intent.getBooleanExtra("PARAM_FILTER_VISIBLE", true)) android.view.View.VISIBLE else android.view.View.GONE
        // Tapping only requests the tags; the picker is launched from the tags observer below once
        // they load.
        binding.llSelectCategory.setOnClickListener { viewModel.fetchTags() }

        // Types 1 to 3 create and get the new-folder title; every other type, 0 included, gets the
        // rename title.
        binding.toolbar.setTitle(if (type in listOf(1, 2, 3)) R.string.new_folder else R.string.rename_folder)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.menu.add(0, R.id.menu_done, 0, R.string.done)
        // Returning true marks the menu click as handled.
        binding.toolbar.setOnMenuItemClickListener { save(); true }

        // observeSave gives all four results the same handling, so whichever of them a save call
        // posts to closes the screen on success.
        listOf(viewModel.getAddStudyFolderResult(), viewModel.getAddFreeFolderResult(), viewModel.getEditVideoFolderResult(),
            viewModel.getEditTestFolderResult()).forEach { observeSave(it) }
        viewModel.getTagsResult().observe(this) {
            when (it.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    @Suppress("UNCHECKED_CAST")
                    val fetched = (it.data as? ArrayList<NameId>) ?: ArrayList()
                    // The ids ticked in the current selection; for example, picks with ids 3 and 7
                    // give {3, 7}. Each fetched tag is then ticked exactly when its id is in that
                    // set, so the picker opens with the folder's tags checked.
                    val picked = viewModel.selectedTags.filter { tag -> tag.isSelected }.map { tag -> tag.id }.toSet()
                    fetched.forEach { tag -> tag.isSelected = tag.id in picked }
                    pickTags.launch(Intent(this, SelectTagsActivity::class.java)
                        .putParcelableArrayListExtra("param_selectable_list", fetched)
                        .putExtra("PARAM_SHOW_ADD_OPTION", true))
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    onError(it.error?.message)
                }
                else -> {}
            }
        }
    }

    /**
     * Loading shows the spinner. Success returns RESULT_OK to the opener and finishes. An error
     * shows its message and keeps the form for another try.
     */
    private fun observeSave(result: LiveData<Resource<Any>>) = result.observe(this) {
        when (it.status) {
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.SUCCESS -> {
                hideLoading()
                setResult(Activity.RESULT_OK)
                finish()
            }
            ResourceStatus.ERROR -> {
                hideLoading()
                onError(it.error?.message)
            }
            else -> {}
        }
    }

    private fun save() {
        // The name is trimmed before any call. The other inputs were set on the view model in
        // onCreate or by the tag picker.
        viewModel.folderName = binding.etFolderName.text.toString().trim()
        when (type) {
            1 -> viewModel.addStudyFolder()
            2 -> viewModel.addFreeVideosFolder()
            3 -> viewModel.addBatchVideosFolder()
            4 -> viewModel.editFolder(true)
            5 -> viewModel.editFreeVideosFolder(true)
            6 -> viewModel.editBatchVideosFolder(true)
            8 -> viewModel.editFreeTestFolder(true)
        }
    }
}
