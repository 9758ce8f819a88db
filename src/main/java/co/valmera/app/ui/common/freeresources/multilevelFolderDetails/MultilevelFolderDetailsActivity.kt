/*
 * Hosts one folder fragment, chosen by PARAM_FROM, and serves as its listener. The start overloads
 * pack the extras; onCreate reads them and adds the fragment only on first creation, because after
 * recreation the fragment manager restores it. The callbacks look up the hosted fragment by type
 * in supportFragmentManager.fragments and ask it to load. isActionAllowed and canInteract turn
 * false once the activity is finishing or destroyed.
 */
package co.valmera.app.ui.common.freeresources.multilevelFolderDetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.freetest.TestFolderFragment
import app.studymaterial.StudyMaterialFragment
import app.ui.binding.MultilevelFolderBinding
import batch.resources.ResourcesFragment
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.ui.base.BaseActivity
import java.io.Serializable

/**
 * A folder inside the resources (or free tests) with its sub-folders. Opened through start: the
 * folder's name is the title, and the opener's tab (PARAM_FROM: StudyMaterialFragment,
 * ResourcesFragment or TestFolderFragment) shows the folder's id, with this screen its listener
 * as FreeResourcesActivity is.
 */
class MultilevelFolderDetailsActivity : BaseActivity(), TestFolderFragment.ParentListener,
    ResourcesFragment.ResourcesHost, StudyMaterialFragment.Listener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MultilevelFolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The title is set before the restore check, so a recreated screen gets it too.
        binding.toolbar.title = intent.getStringExtra(PARAM_FOLDER_NAME)
        // On recreation the restored fragment is already attached; adding another would stack a
        // duplicate in the frame.
        if (savedInstanceState != null) return
        // Read untyped because the id is an Int from the first two start overloads and a String
        // from the third.
        val id = intent.extras?.get(PARAM_FOLDER_ID)
        val batch = intent.getParcelableExtra<BatchBaseModel>(PARAM_BATCH)
        val settings = intent.getParcelableExtra<BatchCoownerSettings>(PARAM_COOWNER_SETTINGS)
        val free = intent.getBooleanExtra(PARAM_IS_FREE_RESOURCE, false)
        // An absent extra shows the filter.
        val filter = intent.getBooleanExtra(PARAM_FILTER_VISIBLE, true)
        // For example, "ResourcesFragment" with id 7 hosts a ResourcesFragment on 7, but the
        // String id "7" gives 0 there because `as? Int` fails. Any other PARAM_FROM value, null
        // included, hosts a TestFolderFragment on the id's text: 7 becomes "7" and null stays
        // null.
        val fragment = when (intent.getStringExtra(PARAM_FROM)) {
            "StudyMaterialFragment" -> StudyMaterialFragment.newInstance(batch, settings, free, id as? Int ?: 0, filter)
            "ResourcesFragment" -> ResourcesFragment.newInstance(batch, settings, free, id as? Int ?: 0, filter)
            else -> TestFolderFragment.newInstance(id?.toString(), filter)
        }
        supportFragmentManager.beginTransaction().add(binding.frameLayout.id, fragment).commit()
    }

    private fun isAttached(): Boolean = !isFinishing && !isDestroyed

    /**
     * Each callback acts on every hosted fragment of its type; with no such fragment it does
     * nothing.
     */
    override fun onRefreshRequested() {
        supportFragmentManager.fragments.filterIsInstance<TestFolderFragment>().forEach { it.refreshData() }
    }

    override fun onResourcesViewCreated() {
        supportFragmentManager.fragments.filterIsInstance<ResourcesFragment>().forEach { it.fetchResources() }
    }

    override fun onFilterApplied(isFilterApplied: Boolean) {}

    override fun isActionAllowed(): Boolean = isAttached()

    override fun onTagFilterChanged(hasTagFilter: Boolean) {}

    override fun onFragmentReady() {
        supportFragmentManager.fragments.filterIsInstance<StudyMaterialFragment>().forEach { it.loadData() }
    }

    override fun canInteract(): Boolean = isAttached()

    companion object {
        const val PARAM_FOLDER_NAME = "param_folder_name"
        const val PARAM_FOLDER_ID = "param_folder_id"
        const val PARAM_BATCH = "param_batch_details"
        const val PARAM_COOWNER_SETTINGS = "param_coowner_settings"
        const val PARAM_IS_FREE_RESOURCE = "param_is_free_resource"
        const val PARAM_FROM = "param_from"
        const val PARAM_TAGS = "param_tags"
        const val PARAM_FILTER_VISIBLE = "param_filter_visible"

        /** From a batch's (or the free) resources. */
        @JvmStatic
        fun start(
            activity: Activity,
            folderName: String?,
            folderId: Int?,
            batch: Any?,
            coownerSettings: Any?,
            isFreeResource: Boolean,
            from: String?,
            tags: Any?,
            filterVisible: Boolean
        ) {
            val intent = Intent(activity, MultilevelFolderDetailsActivity::class.java).apply {
                putExtra(PARAM_FOLDER_NAME, folderName)
                putExtra(PARAM_FOLDER_ID, folderId)
                // batch and coowner settings are typed Any?, so only Parcelable or Serializable
                // values are written; anything else is left out, and onCreate then reads null.
                putObjectExtra(PARAM_BATCH, batch)
                putObjectExtra(PARAM_COOWNER_SETTINGS, coownerSettings)
                putExtra(PARAM_IS_FREE_RESOURCE, isFreeResource)
                putExtra(PARAM_FROM, from)
                putObjectExtra(PARAM_TAGS, tags)
                putExtra(PARAM_FILTER_VISIBLE, filterVisible)
            }
            activity.startActivity(intent)
        }

        /** From the free tests. */
        @JvmStatic
        fun start(
            activity: Activity,
            folderName: String?,
            folderId: Int?,
            from: String?,
            tags: Any?,
            filterVisible: Boolean
        ) {
            // The free-tests path: no batch and no settings, with the free flag always true.
            start(activity, folderName, folderId, null, null, true, from, tags, filterVisible)
        }

        /** From the free tests, whose folder ids are strings. */
        @JvmStatic
        fun start(activity: Activity, folderName: String?, folderId: String?, from: String?, tags: Any?, filterVisible: Boolean) {
            // Here the id is stored as a String, so only the TestFolderFragment branch keeps it;
            // the other branches fall back to 0.
            activity.startActivity(Intent(activity, MultilevelFolderDetailsActivity::class.java)
                .putExtra(PARAM_FOLDER_NAME, folderName).putExtra(PARAM_FOLDER_ID, folderId)
                .putExtra(PARAM_IS_FREE_RESOURCE, true).putExtra(PARAM_FROM, from).putExtra(PARAM_FILTER_VISIBLE, filterVisible)
                .apply { putObjectExtra(PARAM_TAGS, tags) })
        }

        /** Models go in as they can be carried: parcelled, serialized, or left out. */
        private fun Intent.putObjectExtra(key: String, value: Any?) {
            // Parcelable is checked first, so a value that is both is parcelled; a null value, or
            // one that is neither, adds no extra.
            when (value) {
                is Parcelable -> putExtra(key, value)
                is Serializable -> putExtra(key, value)
            }
        }
    }
}
