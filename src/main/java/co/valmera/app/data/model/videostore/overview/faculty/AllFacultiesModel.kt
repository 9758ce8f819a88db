/*
 * Nests the faculties list two levels deep: a faculties object holding a facultiesInfo list of
 * FacultiesInfoModel.
 */
package co.valmera.app.data.model.videostore.overview.faculty

import com.google.gson.annotations.SerializedName

/**
 * The faculties of one page.
 */
class AllFacultiesModel {
    @SerializedName("faculties")
    var facultiesModel: FacultiesModel? = null

    class FacultiesModel {
        /**
         * Stays null when the key is absent.
         */
        @SerializedName("facultiesInfo")
        var facultiesInfoList: ArrayList<FacultiesInfoModel>? = null
    }
}
