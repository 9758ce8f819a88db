/*
 * Checks BatchFilterAdapter: the list size collapsed and expanded, the order after batches are
 * picked, and the counts it reports through its listener.
 */
package people

import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.ui.tutor.feemanagement.BatchFilterAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The batch filter of the fee screens. */
@RunWith(RobolectricTestRunner::class)
class BatchFilterTest {

    /**
     * Only id and name are set, and the adapter is checked on those alone.
     */
    private fun batch(id: String, name: String) = BatchList().apply { batchId = id; this.name = name }

    @Test
    fun pickedBatchesComeFirstByNameAndOnlyFiveShowCollapsed() {
        val adapter = BatchFilterAdapter()
        val counts = mutableListOf<Int>()
        val allSelected = mutableListOf<Boolean>()
        adapter.setInteractionListener(object : BatchFilterAdapter.BatchSelectionListener {
            override fun onSelectionCountChanged(selectedCount: Int) { counts += selectedCount }
            override fun onAllSelectionChanged(isSelected: Boolean) { allSelected += isSelected }
        })
        // Seven batches against a collapsed list of five, so itemCount shows whether the cut
        // applies.
        adapter.setData(listOf(batch("1", "delta"), batch("2", "Alpha"), batch("3", "charlie"), batch("4", "Bravo"),
            batch("5", "echo"), batch("6", "foxtrot"), batch("7", "golf")))
        assertEquals(5, adapter.itemCount)
        adapter.toggleExpanded()
        assertEquals(7, adapter.itemCount)

        adapter.applySelectedBatches(hashSetOf("3", "1"))
        // Picking two batches reports one count of 2, and all-selected false because 5 of the 7
        // are still unpicked.
        assertEquals(listOf(2), counts)
        assertEquals(listOf(false), allSelected)
        val parent = android.widget.FrameLayout(org.robolectric.RuntimeEnvironment.getApplication())
        // Holders are created and bound directly on a plain FrameLayout, so rows 0 to 3 can be
        // read without a RecyclerView layout pass.
        val names = (0 until 4).map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.bindBatch(it, position) }.getNameView()?.text.toString()
        }
        // The picked batches charlie and delta come first in name order, then the rest from Alpha.
        assertEquals(listOf("charlie", "delta", "Alpha", "Bravo"), names)
        adapter.selectAll()
        assertEquals(7, counts.last())
        assertEquals(true, allSelected.last())
    }
}
