package app.profile.info

import co.valmera.app.data.model.studentprofile.info.InfoAdapterModel
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel
import co.valmera.app.ui.base.BaseView2

/**
 * The profile info tab, as its presenter reports to it.
 */
interface ProfileInfoView : BaseView2 {
    /**
     * fullScreen false shows the tab's own small progress instead of the screen's.
     */
    fun showProgress(fullScreen: Boolean)

    fun hideProgress(fullScreen: Boolean)

    fun showProgress()

    fun hideProgress()

    fun onDataReceived(infoResponseModel: InfoResponseModel)

    fun showMessage(message: String)

    /**
     * The info changed on the server: it is loaded again.
     */
    fun refresh()

    /** The fields' and sections' taps, as the info adapters pass them on (none by default). */
    fun onSectionItemEdit(section: InfoAdapterModel, position: Int) {}

    fun onExpandCollapse(position: Int) {}

    fun onUploadDocument(sectionIndex: Int, item: InfoItemModel) {}

    /** A contact action on a field: type is the FieldType the value is acted on as (mail, call, sms). */
    fun saveField(type: Int, value: String?) {}

    fun onEditItem(item: InfoItemModel) {}

    fun onDeleteItem(item: InfoItemModel) {}

    fun onEditValue(id: Int?) {}

    fun onAddParent() {}
}
