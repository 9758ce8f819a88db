package co.valmera.app.data.model.resources

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.freeresources.FolderModel
import co.valmera.app.ui.common.appWelronix.data.AppSharingData
import com.google.gson.annotations.SerializedName

/**
 * One page of a video-resource folder (a batch's or the free resources): its sub-folders and its
 * videos, and what the share sheet offers for them.
 */
class FreeResourceV2ApiModel : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("folders")
        var folders: ArrayList<FolderModel>? = null

        @SerializedName("videos")
        var videos: ArrayList<ResourceItem>? = null

        /** The folder's counts of sub-folders and videos (all pages), the banner's total. */
        @SerializedName("foldersCount")
        var foldersCount: Int? = null

        @SerializedName("videoCount")
        var videoCount: Int? = null

        @SerializedName("shareabilityDialogData")
        var shareabilityDialogData: AppSharingData? = null
    }
}
