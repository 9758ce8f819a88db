package co.valmera.app.data.model.videostore.overview.faculty

import com.google.gson.annotations.SerializedName

/**
 * A page of the faculties an organisation can add to a course.
 */
class AllFacultiesResponseModel {
    @SerializedName("data")
    var allFacultiesModel: AllFacultiesModel? = null
}
