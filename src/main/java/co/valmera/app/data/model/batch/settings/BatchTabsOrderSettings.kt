package co.valmera.app.data.model.batch.settings

import com.google.gson.annotations.SerializedName

/**
 * The order of a batch's tabs and which of them are shown.
 */
class BatchTabsOrderSettings {
    @SerializedName("data")
    var data: ArrayList<BatchTabsBaseModel.BatchTabsModel>? = null

    class BatchTabsBaseModel {
        /** One tab: its id, its label and whether it is shown (1) or hidden (0). */
        class BatchTabsModel {
            @SerializedName("id")
            var id: Int? = null

            @SerializedName("label")
            var label: String? = null

            @SerializedName("isActive")
            var isActive: Int? = null
        }
    }
}
