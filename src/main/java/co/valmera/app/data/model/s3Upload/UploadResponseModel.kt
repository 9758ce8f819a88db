package co.valmera.app.data.model.s3Upload

import com.google.gson.annotations.SerializedName

/**
 * The signed upload URLs the server handed out, one a requested file.
 */
class UploadResponseModel {
    @SerializedName("data")
    var data: ArrayList<UploadData>? = null

    class UploadData {
        @SerializedName("uploadSignedUrl")
        var uploadSignedUrl: String? = null

        @SerializedName("key")
        var key: String? = null

    }
}
