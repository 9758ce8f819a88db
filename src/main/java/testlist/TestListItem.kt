/*
 * Base for list rows; viewType selects the adapter's view holder.
 */
package testlist

abstract class TestListItem(
        val viewType: ListItemType
)
