/*
 * Holds paging state: an offset, a more-pages flag and the row list.
 */
package testlist

data class TestListPaginationParams(
    var offset: Int = 0,
    var hasMore: Boolean = false,
    val dataSet: MutableList<TestListItem> = ArrayList()
)
