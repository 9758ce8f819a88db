/*
 * Tests picking one item from a searchable list: first the fragment on its own, then the activity
 * that hosts it. The fragment is added to a plain AppCompatActivity with commitNow, so its binding
 * is ready as soon as the call returns. Queries are submitted through the toolbar's SearchView,
 * and the test polls with await until the adapter count matches instead of asserting right after
 * setQuery. The activity tests pass the list and the preselected item as intent extras and read
 * the result code and intent through Robolectric shadows.
 */
package tests

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.selectsingle.SelectSingleItemFragment
import co.valmera.app.data.model.tests.Topic
import co.valmera.app.testing.await
import co.valmera.app.ui.base.Selectable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import android.content.Intent
import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemActivity

/**
 * Picking one item from a searchable list: a submitted query narrows the list, the row
 * tapped is the one reported on done, and a query that matches nothing shows the empty state; the
 * picker screen returns the picked item, and backing out of it cancels.
 */
@RunWith(RobolectricTestRunner::class)
class SelectSingleItemTest {

    /**
     * Builds Topic items; as Selectable, a topic's itemId is its id as a string, so id 3 is "3".
     */
    private fun topic(id: Int, name: String) = Topic().apply { this.id = id; this.name = name }

    @Test
    fun aSearchedAndTappedItemIsTheOneDoneReports() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val items = arrayListOf<Selectable>(topic(1, "Algebra"), topic(2, "Geometry"), topic(3, "Linear algebra"))
        val fragment = SelectSingleItemFragment.newInstanceWithListener(true, items, false, true)
        var done: Selectable? = null
        // The listener reads selectedItem at the moment done is clicked, so it sees whatever row
        // was last tapped.
        fragment.setOnDoneListener { done = fragment.selectedItem }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding
        assertEquals(View.VISIBLE, binding.doneButtonLayout.visibility)

        // "ALGEBRA" matches "Algebra" and "Linear algebra" regardless of case, giving the two rows
        // awaited below.
        binding.searchToolbar.searchView.setQuery("ALGEBRA", true)
        await { fragment.adapter.itemCount == 2 }
        val list = binding.recyclerView
        // Measuring and laying out the list makes it create view holders; without this,
        // findViewHolderForAdapterPosition would find none.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        // In the filtered list, position 1 is "Linear algebra" (id 3), which done then reports.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        binding.doneButton.performClick()
        assertEquals("3", done?.itemId)

        binding.searchToolbar.searchView.setQuery("physics", true)
        // No item matches "physics", so the adapter empties and the empty state is shown, while
        // the selection made before stays set.
        await { fragment.adapter.itemCount == 0 }
        assertEquals(View.VISIBLE, binding.emptyStateView.visibility)
        // The selection is kept by id while the list is filtered.
        assertEquals("Linear algebra", fragment.selectedItem.itemName)
    }

    @Test
    fun pausingAfterASearchShowsTheFullListAgain() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val items = arrayListOf<Selectable>(topic(1, "Algebra"), topic(2, "Geometry"), topic(3, "Linear algebra"))
        val fragment = SelectSingleItemFragment.newInstanceWithListener(true, items, false, true)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.binding.searchToolbar.searchView.setQuery("ALGEBRA", true)
        await { fragment.adapter.itemCount == 2 }
        // After a pause and resume the adapter again holds all 3 items, so the "ALGEBRA" filter
        // does not survive the cycle.
        controller.pause().resume()
        assertEquals(3, fragment.adapter.itemCount)
    }

    @Test
    fun thePickerScreenReturnsThePickedItemAndBackingOutCancels() {
        val items = arrayListOf(topic(1, "Batch A"), topic(2, "Batch B"))
        // The list and the preselected item go in under the extra keys the activity reads.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), SelectSingleItemActivity::class.java)
            .putParcelableArrayListExtra("param_selectable_list", items).putExtra("param_selected_item", topic(2, "Batch B"))
        val activity = Robolectric.buildActivity(SelectSingleItemActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The activity adds the fragment under SelectSingleItemFragment.TAG, which is how the test
        // finds it.
        val fragment = activity.supportFragmentManager.findFragmentByTag(SelectSingleItemFragment.TAG) as SelectSingleItemFragment
        // With Batch B preselected, done alone finishes with RESULT_OK and returns item id "2"
        // under the same extra key.
        fragment.binding.doneButton.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("2", (shadowOf(activity).resultIntent.getParcelableExtra<Topic>("param_selected_item"))?.itemId)

        // A second activity built from the same intent is used for the back-out case. Popping its
        // back stack finishes it with RESULT_CANCELED.
        val cancelled = Robolectric.buildActivity(SelectSingleItemActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        cancelled.supportFragmentManager.popBackStackImmediate()
        assertEquals(true, cancelled.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).resultCode)
    }

    @Test
    fun backingOutOfThePickerAfterARotationCancels() {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), SelectSingleItemActivity::class.java)
            .putParcelableArrayListExtra("param_selectable_list", arrayListOf(topic(1, "Batch A")))
        // recreate() rebuilds the activity as on rotation. Popping the back stack afterwards still
        // finishes it, so the restored fragment is still handled.
        val picker = Robolectric.buildActivity(SelectSingleItemActivity::class.java, intent).setup().recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        picker.supportFragmentManager.popBackStackImmediate()
        assertEquals(true, picker.isFinishing)
    }
}
