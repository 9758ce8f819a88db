package presenter

import co.valmera.app.ui.base.BaseView2

/**
 * The contract of DataPresenter: the base presenter's, with nothing of its own.
 */
interface PresenterContract : BaseView2
