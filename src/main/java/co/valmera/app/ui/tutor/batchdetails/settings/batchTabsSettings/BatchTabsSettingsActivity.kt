/*
 * Lets a batch's tabs be reordered in a list through an ItemTouchHelper, then posts the whole list
 * back. The injected presenter is attached to this screen and asked for the batch's current order,
 * and it calls showTabsOrder with the result. Save sends the adapter's list as it stands after any
 * moves, and onSettingsUpdated closes the screen. The list held by the adapter is the one state
 * shared by loading, moving and saving.
 */
package co.valmera.app.ui.tutor.batchdetails.settings.batchTabsSettings

import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.touch.SwipeDragCallback
import app.ui.binding.ActivityBatchTabsSettingsBinding
import co.valmera.app.R
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import drasavex.BatchTabsAdapter
import drasavex.BatchTabsPresenter
import drasavex.BatchTabsSettingsListener
import drasavex.BatchTabsSettingsView
import javax.inject.Inject

/**
 * Reorders and hides a batch's tabs (PARAM_BATCH_CODE): the batch's tab order is listed, a tab is
 * dragged to its place or switched off, and Save sends the list in its new order; the screen
 * closes once the server has taken it. BatchTabsSettingsActivityInjector sets its presenter.
 */
class BatchTabsSettingsActivity : BaseActivity(), BatchTabsSettingsListener {

    @Inject
    @JvmField
    var presenter: BatchTabsSettingsView? = null

    private lateinit var binding: ActivityBatchTabsSettingsBinding
    private lateinit var adapter: BatchTabsAdapter
    private var batchCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectBatchTabsSettingsActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityBatchTabsSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing PARAM_BATCH_CODE becomes an empty string, which is still passed to both the
        // load and the save.
        batchCode = intent.getStringExtra("PARAM_BATCH_CODE").orEmpty()
        // The adapter starts with an empty list; rows appear only once showTabsOrder fills it.
        adapter = BatchTabsAdapter(this, ArrayList())
        binding.rvTabsOrder.layoutManager = LinearLayoutManager(this)
        binding.rvTabsOrder.adapter = adapter
        // SwipeDragCallback gets the adapter itself, so touch moves act on the same list that Save
        // serializes.
        ItemTouchHelper(SwipeDragCallback(adapter)).attachToRecyclerView(binding.rvTabsOrder)
        binding.toolbar.menu.add(R.string.save).setOnMenuItemClickListener {
            val body = JsonObject()
            // The body has the shape {"data": [tabs in their current order]}, and Gson turns each
            // tab object into JSON by its fields.
            body.add("data", Gson().toJsonTree(adapter.getBatchTabs()))
            // With a null presenter the tap sends nothing, but it still returns true, so the menu
            // treats the tap as handled.
            presenter?.saveTabsOrder(body, batchCode)
            true
        }
        (presenter as BatchTabsPresenter).onAttach(this)
        // The load is asked for only after the presenter has been attached to this screen.
        presenter?.loadTabsOrder(batchCode)
    }

    override fun onDestroy() {
        (presenter as BatchTabsPresenter).onDetach()
        super.onDestroy()
    }

    override fun showTabsOrder(batchTabsOrderSettings: BatchTabsOrderSettings) {
        // The old rows are cleared and replaced in place, so a second answer does not append to
        // the first; a null data list leaves the list empty.
        adapter.getBatchTabs().clear()
        adapter.getBatchTabs().addAll(batchTabsOrderSettings.data.orEmpty())
        adapter.notifyDataSetChanged()
    }

    /**
     * This is called once the server has taken the new order, and it closes the screen.
     */
    override fun onSettingsUpdated() {
        finish()
    }
}
