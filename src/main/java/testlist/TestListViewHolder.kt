package testlist

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Rows receive the TestView callback of the list's screen.
 */
abstract class TestListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(testListItem: TestListItem, testView: TestView)
}
