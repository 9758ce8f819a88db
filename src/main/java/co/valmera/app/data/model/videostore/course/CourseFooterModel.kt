package co.valmera.app.data.model.videostore.course

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * A row of courses under a course's overview: its title, the URL its courses are loaded from and
 * the "view all" link shown when more than limitingFactor courses came back. list and
 * isListLoaded are filled on the device once the courses are loaded.
 */
class CourseFooterModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("url")
    var url: String = ""

    @SerializedName("viewAll")
    var viewAll: ViewAll? = null

    @SerializedName("limitingFactor")
    var limitingFactor: Int = 0

    @Transient
    var list: ArrayList<CourseBaseModel> = ArrayList()

    @Transient
    var isListLoaded: Boolean = false

    /** The "view all" link of a row: its label and where it leads. */
    class ViewAll {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null
    }
}
