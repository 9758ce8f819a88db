package co.valmera.app.ui.common.chatV2.options

import android.os.Bundle
import app.options.CategoryOptionsView
import co.valmera.app.data.model.chatV2.CategoryResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.base.BaseActivity

/**
 * The organisation's categories to pick from; the top level is loaded when the screen opens.
 */
class CategoryActivity : BaseActivity(), CategoryOptionsView {

    @JvmField
    var presenter: CategoryOptionsMvpPresenter? = null

    /** The categories last loaded. */
    var categories: CategoryResponseModel.CategoryResponse? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter?.fetchCategories(HashSet())
    }

    override fun showCategories(categoriesList: CategoryResponseModel.CategoryResponse?) {
        categories = categoriesList
    }

    /**
     * The choice is saved: the screen closes, showing the server's message.
     */
    override fun openDeeplink(type: String?, deeplink: DeeplinkModel?) {
        type?.let { showMessage(it) }
        finish()
    }
}
