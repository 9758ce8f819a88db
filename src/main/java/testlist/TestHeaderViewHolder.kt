/*
 * Shows a section title for a TestListHeaderModel. It maps the stored ordinal back to a
 * TestDateType and picks the completed, upcoming or ongoing string; any other model hides the row.
 */
package testlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ItemBatchTestTitleBinding
import co.valmera.app.R
import co.valmera.app.data.model.base.TestBaseModel

internal class TestHeaderViewHolder(private val binding: ItemBatchTestTitleBinding) :
    TestListViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): TestHeaderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemBatchTestTitleBinding.inflate(inflater, parent, false)
            return TestHeaderViewHolder(binding)
        }
    }

    override fun bind(uiModel: TestListItem, interactionListener: TestView) {
        if (uiModel is TestListHeaderModel) {
            val context = itemView.context
            // headerEnumOrdinal must lie within TestDateType.values(), otherwise the lookup throws
            // ArrayIndexOutOfBoundsException.
            val testHeaderState: TestBaseModel.TestDateType =
                    TestBaseModel.TestDateType.values()[uiModel.headerEnumOrdinal]

            // A when expression without else must be exhaustive, so adding a TestDateType constant
            // will not compile until it gets a string here.
            val headerText: String = when (testHeaderState) {
                TestBaseModel.TestDateType.Completed -> context.getString(R.string.event_completed)
                TestBaseModel.TestDateType.UpComing -> context.getString(R.string.upcoming)
                TestBaseModel.TestDateType.OnGoing -> context.getString(R.string.event_ongoing)
            }

            binding.tvHeaderText.text = headerText
        } else {
            itemView.visibility = View.GONE
        }
    }
}
