package app.freeresources

import co.valmera.app.data.model.freeresources.FolderDetailModel
import co.valmera.app.ui.base.BaseView3

/**
 * The free-resource folder screen as FreeResourcesPresenter drives it.
 */
interface FreeResourcesMvpView : BaseView3 {

    fun showLoading()

    fun hideLoading()

    fun hideProgress()

    fun showFolderDetail(folderDetail: FolderDetailModel.FolderDetail?)

    fun onAttachmentAdded()

    fun onAttachmentDeleted()

    fun onFolderDeleted()
}
