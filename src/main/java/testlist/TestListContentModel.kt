/*
 * Wraps one test as a list row of type ListItemType.Content.
 */
package testlist

import co.valmera.app.data.model.base.TestBaseModel

data class TestListContentModel(val data: TestBaseModel) : TestListItem(ListItemType.Content)
