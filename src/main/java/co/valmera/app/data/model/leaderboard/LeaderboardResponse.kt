package co.valmera.app.data.model.leaderboard

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameId
import com.google.gson.annotations.SerializedName

/**
 * A page of a test leaderboard, with the batches it can be filtered by and the text shared with
 * it.
 */
class LeaderboardResponse : BaseResponseModel() {
    @SerializedName("data")
    var stats: Stats? = null

    class Stats {
        @SerializedName("leaderboard")
        var leaderboardList: ArrayList<Leaderboard>? = null

        @SerializedName("batches")
        var batches: ArrayList<NameId>? = null

        @SerializedName("sharingDialogData")
        var sharingDialogData: SharingDialogData? = null
    }

    class SharingDialogData {
        @SerializedName("sharingText")
        var sharingText: String? = null
    }
}
