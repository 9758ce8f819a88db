/*
 * Checks that CategoryAdapter, hosted in a real RecyclerView under Robolectric, keeps one selected
 * category. Items are parsed from JSON with Gson and handed to the adapter, the list is laid out
 * so view holders exist, and taps go through those holders' item views. The test reads the
 * isSelected flags straight from the same CategoryItem objects it passed in, so the adapter has to
 * write the selection into them.
 */
package app.dravelin

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renravex.CategoryAdapter
import co.valmera.app.data.model.wellenia.courseIn.CategoryItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Picking the interest category: one category at a time, and a tap on the picked one keeps it. */
@RunWith(RobolectricTestRunner::class)
class CategoryPickTest {

    private val list = RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = LinearLayoutManager(context) }

    /**
     * Measures and lays out at a fixed 1080 by 1920 so the RecyclerView creates and binds holders;
     * without a layout pass, findViewHolderForAdapterPosition returns null.
     */
    private fun layOut() {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    private fun tap(position: Int) {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // A fresh layout pass after each click rebinds rows before the next lookup, so a second
        // tap finds holders that show the current selection.
        layOut()
    }

    @Test
    fun pickingACategoryDropsThePreviousOneAndTappingThePickedOneKeepsIt() {
        val categories: ArrayList<CategoryItem> = Gson().fromJson("""[{"id":1,"name":"Maths","isSelected":1},{"id":2,"name":"Physics","isSelected":0},{"id":3,"name":"Art","isSelected":0}]""",
            object : TypeToken<ArrayList<CategoryItem>>() {}.type)
        // The adapter starts empty and gets its rows through updateCategories, so the update path
        // is the one under test.
        val adapter = CategoryAdapter(arrayListOf(), null)
        list.adapter = adapter
        adapter.updateCategories(categories)
        layOut()
        assertEquals(1, adapter.getSelectedItem()?.id)

        tap(2)
        assertEquals(3, adapter.getSelectedItem()?.id)
        assertEquals(listOf(0, 0, 1), categories.map { it.isSelected })

        // Tapping position 2 again, while it is already picked, must leave exactly the same flags:
        // a second tap does not clear the pick.
        tap(2)
        assertEquals(listOf(0, 0, 1), categories.map { it.isSelected })
    }
}
