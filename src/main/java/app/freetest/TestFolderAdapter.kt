/*
 * Feeds a RecyclerView from one list that mixes folders and tests. getItemViewType gives 0 for
 * items whose type is "folder" and 1 for all others. onCreateViewHolder inflates the matching
 * layout for that number, and onBindViewHolder chooses the bind by holder class. Both holders
 * receive the same listener, which answers role and search questions during bind and receives
 * every click.
 */
package app.freetest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FreeTestBinding
import app.ui.binding.StudyMaterialItemBinding
import co.valmera.app.data.model.freeresources.TestFolderListItem

/**
 * The list is kept by reference, so addItems and clear also change the list the caller passed in.
 */
class TestFolderAdapter(
    val testsFoldersList: MutableList<TestFolderListItem>,
    val listener: TestFolderListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds three kinds of callbacks: folder actions, test actions (onViewResults is called from a
     * test row's share icon), and the role and search-query checks that both holders read while
     * binding.
     */
    interface TestFolderListener {
        fun onFolderClick(folderItem: TestFolderListItem)
        fun onEditFolder(item: TestFolderListItem)
        fun onDeleteFolder(folderItem: TestFolderListItem)
        fun canManageTests(): Boolean
        fun getSearchQuery(): String?
        fun onViewResults(item: TestFolderListItem)
        fun onTestClick(item: TestFolderListItem)
        fun onViewStats(item: TestFolderListItem)
        fun onEditTest(item: TestFolderListItem)
        fun onRemoveTest(item: TestFolderListItem)
        fun onAttemptTest(item: TestFolderListItem)
        fun isCurrentUserStudent(): Boolean
        fun isCurrentUserTutor(): Boolean
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = StudyMaterialItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                FolderViewHolder(binding)
            }

            1 -> {
                val binding = FreeTestBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TestViewHolder(binding)
            }

            else -> {
                // getItemViewType returns only 0 or 1, so this branch runs only if some other view
                // type is requested.
                throw Exception("Invalid ViewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TestViewHolder -> holder.bind(testsFoldersList[position], listener)
            is FolderViewHolder -> holder.bind(testsFoldersList[position], listener)
        }
    }

    override fun getItemCount(): Int {
        return testsFoldersList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The match is exact and case-sensitive, so an item with a null or differently cased type
        // is shown as a test.
        return if (testsFoldersList[position].type != "folder") {
            1
        } else {
            0
        }
    }

    fun addItems(items: ArrayList<TestFolderListItem>) {
        // New items are appended after the existing ones, and notifyDataSetChanged then rebinds
        // every row.
        testsFoldersList.addAll(items)
        notifyDataSetChanged()
    }
    fun clear() {
        testsFoldersList.clear()
        notifyDataSetChanged()
    }

    companion object {
        const val spanCount = 8
    }
}
