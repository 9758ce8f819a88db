/*
 * Resets nullable pagination params in place, replacing offset, hasMore and items with defDataSet;
 * null does nothing.
 */
package testlist

fun TestListPaginationParams?.resetPaginationParams(
    offset: Int = 0,
    hasMore: Boolean = false,
    defDataSet: List<TestListItem> = ArrayList()
) {
    this?.let {
        it.offset = offset
        it.hasMore = hasMore
        it.dataSet.clear()
        it.dataSet.addAll(defDataSet)
    }
}
