package testlist

import co.valmera.app.data.model.base.TestBaseModel

/**
 * The batch tests list's screen as its rows and refresh layouts reach it: a tapped row is
 * [onTestClicked] (the rows report it as TestView.showTestError), and [isRefreshIdle] says whether
 * no pull-to-refresh is running.
 */
interface TestItemListener : TestView {
    fun onTestClicked(test: TestBaseModel)

    fun isRefreshIdle(): Boolean

    override fun showTestError(testBaseModel: TestBaseModel) = onTestClicked(testBaseModel)
}
