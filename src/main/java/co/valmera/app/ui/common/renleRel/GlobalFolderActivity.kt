/*
 * Lets the user pick one global folder, moving down through subfolders, and returns it to the
 * caller. GlobalFolderViewModel supplies each list of folders, and the observer puts it in items
 * with a new FolderAdapter. A folder's arrow asks the view model for that folder's children. The
 * radio button sets selected, which stays set while the user moves between levels, so save returns
 * the last folder ticked even if it is not in the list now shown.
 */
package co.valmera.app.ui.common.renleRel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renlerel.GlobalFolderViewModel
import app.ui.binding.FragmentGlobalFolderStructureBinding
import app.ui.binding.GlobalFolderBinding
import app.ui.binding.ItemGlobalFolderBinding
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import com.google.gson.JsonObject

/**
 * Picks the global folder a live class's recording is saved in, for the courses of the class
 * ("PARAM_COURSE_IDS"): the folders come from GlobalFolderViewModel; a folder's arrow opens its
 * subfolders; save returns the folder picked ("PARAM_FOLDER_ID", "PARAM_FOLDER_NAME").
 */
class GlobalFolderActivity : BaseActivity() {

    /**
     * Holds only the screen's frame. The folder list and the save button belong to the folders
     * binding, which is inflated into its fragmentContainer.
     */
    lateinit var binding: GlobalFolderBinding
    lateinit var folders: FragmentGlobalFolderStructureBinding
    lateinit var viewModel: GlobalFolderViewModel
    /**
     * The rows of the folder level now shown. Each successful load replaces this list, and the
     * adapter reads it when it binds a row.
     */
    var items = listOf<JsonObject>()
    /**
     * The folder whose radio button is ticked, or null. It is not cleared when a new level loads.
     */
    private var selected: JsonObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectGlobalFolderActivity(this)
        super.onCreate(savedInstanceState)
        binding = GlobalFolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Passing true attaches the inflated layout straight into fragmentContainer; no fragment
        // is involved.
        folders = FragmentGlobalFolderStructureBinding.inflate(layoutInflater, binding.fragmentContainer, true)
        folders.recyclerView.layoutManager = LinearLayoutManager(this)
        // With no ids passed, the fetches are made with an empty list.
        val courses = intent.getIntegerArrayListExtra("PARAM_COURSE_IDS") ?: arrayListOf()
        viewModel = ViewModelProvider(this, vmFactory)[GlobalFolderViewModel::class.java]
        viewModel.getFolderData().observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    items = resource.data?.folderDetailsResult ?: arrayListOf()
                    // A new adapter is made for each level. Its callback fetches again with the
                    // tapped folder's id as the third argument.
                    folders.recyclerView.adapter = FolderAdapter { viewModel.fetchGlobalFolders(true, courses, it, null) }
                }
                ResourceStatus.ERROR -> onError(resource.error?.message)
                else -> {}
            }
        }
        // The first fetch passes no folder id. Later fetches pass the id of the folder opened.
        viewModel.fetchGlobalFolders(true, courses, null, null)
        folders.btnSaveFolder.setOnClickListener { save() }
    }

    private fun save() {
        // Save does nothing but show a message until a folder is ticked.
        val folder = selected ?: return showMessage(R.string.select_global_folder)
        // AgoraRenleRelActivity reads the id with getIntExtra and a default of -1.
        setResult(RESULT_OK, Intent().putExtra("PARAM_FOLDER_ID", folder.get("id")?.asInt)
            .putExtra("PARAM_FOLDER_NAME", folder.get("name")?.asString))
        finish()
    }

    /**
     * An inner class, so it reads items and selected from the activity each time a row is bound.
     */
    private inner class FolderAdapter(val open: (Int?) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(ItemGlobalFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = ItemGlobalFolderBinding.bind(holder.itemView)
            val folder = items[position]
            row.tvGlobalFolderName.text = folder.get("name")?.asString
            // Gson's JsonObject compares its members, so the same folder shows as ticked when it
            // comes back in a later load.
            row.rbGlobalFolder.isChecked = folder == selected
            // Redrawing every row unticks the folder ticked before, so only one folder is ever
            // ticked.
            row.rbGlobalFolder.setOnClickListener { selected = folder; notifyDataSetChanged() }
            // The id may be null when a row has no "id" member; that null is passed on unchanged.
            row.ivNextFolder.setOnClickListener { open(folder.get("id")?.asInt) }
        }

        override fun getItemCount() = items.size
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, courseIds: ArrayList<Int>): Intent =
            Intent(context, GlobalFolderActivity::class.java).putIntegerArrayListExtra("PARAM_COURSE_IDS", courseIds)
    }
}
