/*
 * Adds a YouTube video as a resource, either for a batch or for the free resources, and returns
 * the share data from the add call to the caller. AddResourceViewModel holds the state (batch,
 * folder, checked video, tags) and runs the three calls. This screen feeds it input and reacts to
 * three LiveData streams, each of which moves through loading, success and error. A video must be
 * checked before it can be added: editing the link discards the checked one, so Done checks first
 * and adds only on a later press.
 */
package co.valmera.app.ui.tutor.batchdetails.resources.addresource

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import addresource.AddResourceViewModel
import app.ui.binding.ActivityAddResourceBinding
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.resources.YoutubeItem
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.base.ViewModelFactory
import co.valmera.app.ui.common.appWelronix.data.AppSharingData
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity
import co.valmera.app.utils.ViewUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import schedulers.AppSchedulerProvider

/**
 * Adds a video resource to a batch or to the free resources; the resources tab opens it for a
 * result (param_batch_details, PARAM_FREE_RESOURCE, PARENT_FOLDER_ID). The YouTube link typed is
 * checked (AddResourceViewModel.fetchYoutubeMetadata) and its details shown; the tags row fetches
 * the org's tags and picks among them (SelectTagsActivity); Done adds the video and hands back the
 * share card the server offers for it (SHAREABILITY_DIALOG_DATA).
 */
class AddResourceActivity : BaseActivity() {

    private lateinit var binding: ActivityAddResourceBinding
    private lateinit var viewModel: AddResourceViewModel

    /**
     * Registered as a field so it exists before the activity starts; a cancel or a missing list
     * keeps the tags already chosen.
     */
    private val pickTags = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val picked = result.data?.getParcelableArrayListExtra<NameId>("PARAM_ITEMS")
        if (result.resultCode == Activity.RESULT_OK && picked != null) {
            viewModel.tags = picked
            binding.tvCategories.text = viewModel.getSelectedTagNames()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddResourceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val application = ValmeraApplication.getInstance()
        // The provider returns the same view model across rotation, while the intent's values are
        // written into it again on each onCreate.
        viewModel = ViewModelProvider(this, ViewModelFactory(application.dataManager, AppSchedulerProvider(), application))[AddResourceViewModel::class.java]
        viewModel.batch = intent.getParcelableExtra<BatchBaseModel>("param_batch_details")
        viewModel.isFreeResource = intent.getBooleanExtra("PARAM_FREE_RESOURCE", false)
        // Set to -1 when the caller sends no folder.
        viewModel.parentFolderId = intent.getIntExtra("PARENT_FOLDER_ID", -1)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Any edit drops the checked video and hides its details, so an edited link is never added
        // unchecked.
        binding.etEnterLink.doAfterTextChanged { viewModel.youtubeItem = null; binding.llVideoMetadata.visibility = View.GONE }
        binding.etEnterLink.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) checkLink() }
        binding.llSelectCategory.setOnClickListener { viewModel.fetchTags() }
        binding.bDone.setOnClickListener {
            // Example: the first press after typing a link only checks it; once the details show,
            // the next press adds the trimmed link.
            if (viewModel.youtubeItem == null) checkLink() else viewModel.addResource(binding.etEnterLink.text.toString().trim())
        }
        observe()
    }

    private fun checkLink() = viewModel.fetchYoutubeMetadata(binding.etEnterLink.text.toString().trim())

    private fun observe() {
        // On success or error, each stream hides the loader, and an error shows its message; any
        // other state is ignored.
        viewModel.youtubeItemLiveData.observe(this) {
            when (it.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    showVideo(it.data as YoutubeItem)
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    onError(it.error?.message)
                }
                else -> {}
            }
        }
        viewModel.tagsLiveData.observe(this) {
            when (it.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    // Each tap on the tags row fetches the tags again, merges in the earlier
                    // picks, then opens the picker with the merged list and the add option.
                    @Suppress("UNCHECKED_CAST")
                    (it.data as? ArrayList<NameId>)?.let { tags -> mergeTags(tags) }
                    pickTags.launch(Intent(this, SelectTagsActivity::class.java)
                        .putParcelableArrayListExtra("param_selectable_list", viewModel.tags)
                        .putExtra("PARAM_SHOW_ADD_OPTION", true))
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    onError(it.error?.message)
                }
                else -> {}
            }
        }
        viewModel.addResourceLiveData.observe(this) {
            when (it.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    // Success returns RESULT_OK even when the data is not a JSON object; in that
                    // case the share extra is null.
                    val share = (it.data as? JsonObject)?.let { data -> Gson().fromJson(data, AppSharingData::class.java) }
                    setResult(Activity.RESULT_OK, Intent().putExtra("SHAREABILITY_DIALOG_DATA", share))
                    finish()
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    onError(it.error?.message)
                }
                else -> {}
            }
        }
    }

    /** The tags fetched, the ones picked before still picked. */
    private fun mergeTags(fetched: ArrayList<NameId>) {
        // Example: with 3 and 7 picked before and tags 1 to 8 fetched, only 3 and 7 come back
        // ticked; picked tags missing from the fetch are dropped.
        val picked = viewModel.tags.filter { it.isSelected }.map { it.id }.toSet()
        fetched.forEach { it.isSelected = it.id in picked }
        viewModel.tags = fetched
    }

    private fun showVideo(item: YoutubeItem) {
        // The title is prefilled in an editable field, the live badge shows only when
        // liveBroadcastContent equals the LIVE option's value, and the thumbnail uses the medium
        // size.
        binding.llVideoMetadata.visibility = View.VISIBLE
        binding.etEnterTitle.setText(item.snippet?.title)
        binding.tvVideoDuration.text = item.contentDetails?.duration
        binding.tvVideoLive.visibility = if (item.snippet?.liveBroadcastContent == YoutubeItem.LIVE_VIDEO_OPTIONS.LIVE.value) View.VISIBLE else View.GONE
        ViewUtils.loadImage(binding.ivVideoThumbnail, item.snippet?.thumbnails?.mediumVal?.url)
    }
}
