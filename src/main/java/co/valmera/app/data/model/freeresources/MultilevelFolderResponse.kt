package co.valmera.app.data.model.freeresources

import co.valmera.app.data.model.notices.history.Attachment
import com.google.gson.annotations.SerializedName

/**
 * The contents of a study-material folder: a page of its sub-folders and attachments, their
 * totals, and (top level of a batch) the batch's study-material link.
 */
class MultilevelFolderResponse {
    @SerializedName("data")
    var multilevelFolder: MultilevelFolder = MultilevelFolder()

    class MultilevelFolder {
        @SerializedName("folders")
        var folders: ArrayList<FolderModel>? = null

        @SerializedName("attachments")
        var attachments: ArrayList<Attachment>? = null

        @SerializedName("foldersCount")
        var foldersCount: Int = 0

        @SerializedName("attachmentsCount")
        var attachmentsCount: Int = 0

        @SerializedName("studyMaterialUrl")
        var studyMaterialUrl: StudyMaterialModel? = null
    }
}
