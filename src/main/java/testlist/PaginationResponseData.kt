/*
 * Holds a page of test list items along with its search query and updated flag.
 */
package testlist

data class PaginationResponseData(var  searchQuery: String?,
                                  var  updated: Boolean,
                                  val testList: List<TestListItem>)
