package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.SerializedName

/**
 * A bundle recommendation: the course it is for, its heading, the courses offered with it in
 * sections (keys), and a second group of sections (value) after a division line; a pick in a
 * section of one group drops the pick in the same section of the other.
 */
class Data {
    @SerializedName("course")
    var course: Key? = null

    @SerializedName("heading")
    var heading: Heading? = null

    @SerializedName("divisionEmblem")
    var divisionEmblem: Label? = null

    @SerializedName("keys")
    var keys: ArrayList<ArrayList<Key>>? = null

    @SerializedName("value")
    var value: ArrayList<ArrayList<Key>>? = null

    class Heading {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("emblem")
        var emblem: Label? = null
    }
}
