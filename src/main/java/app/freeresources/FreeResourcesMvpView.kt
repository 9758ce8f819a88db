/*
 * Callbacks for loading state, the folder's detail (possibly null), and the ends of an attachment
 * add, an attachment delete and a folder delete.
 */
package app.freeresources

import co.valmera.app.data.model.freeresources.FolderDetailModel
import co.valmera.app.ui.base.BaseView2

/**
 * The free-resource folder screen as FreeResourcesPresenter drives it.
 */
interface FreeResourcesMvpView : BaseView2 {

    fun showLoading()

    fun hideLoading()

    fun hideProgress()

    fun showFolderDetail(folderDetail: FolderDetailModel.FolderDetail?)

    fun onAttachmentAdded()

    fun onAttachmentDeleted()

    fun onFolderDeleted()
}
