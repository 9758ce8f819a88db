/*
 * Exposes the injected `DataManager` and forwards `BaseView4` calls to the injected `BaseView`,
 * which is given this view model when it is created.
 */
package app.notices

import androidx.lifecycle.ViewModel
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import javax.inject.Inject

class NoticeViewModel @Inject constructor(
    val dataManager: DataManager,
    baseView: BaseView
) : ViewModel(), BaseView4 by baseView{

    init {
        baseView.attachViewModel(this)
    }

}
