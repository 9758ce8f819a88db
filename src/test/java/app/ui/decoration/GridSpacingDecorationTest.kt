/*
 * Lays out a horizontal RecyclerView of fixed 10 by 10 pixel items with GridSpacingDecoration(8)
 * attached, and compares the offsets it reports for each child.
 */
package app.ui.decoration

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GridSpacingDecorationTest {

    /**
     * Each call builds its own activity and list. Measuring and laying out at 1000 by 100 places
     * every child, since at most three 10-pixel items are asked for.
     */
    private fun offsets(itemCount: Int): List<Rect> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(10, 10) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = itemCount
        }
        val decoration = GridSpacingDecoration(8, activity)
        list.addItemDecoration(decoration)
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 100)
        // Offsets are read by calling getItemOffsets on each laid-out child with a fresh State.
        return (0 until list.childCount).map { i ->
            Rect().also { decoration.getItemOffsets(it, list.getChildAt(i), list, RecyclerView.State()) }
        }
    }

    @Test
    fun innerEdgesGetSpacingAndOuterEdgesStayFlush() {
        // Rect takes left, top, right, bottom. With three items the first gets 8 on its right, the
        // middle gets 8 on both sides and the last gets 8 on its left. A single item gets none.
        assertEquals(listOf(Rect(0, 0, 8, 0), Rect(8, 0, 8, 0), Rect(8, 0, 0, 0)), offsets(3))
        assertEquals(listOf(Rect(0, 0, 8, 0), Rect(8, 0, 0, 0)), offsets(2))
        assertEquals(listOf(Rect()), offsets(1))
    }
}
