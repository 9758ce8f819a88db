package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.SerializedName

/**
 * The sections of a bundle recommendation.
 */
class Data {
    @SerializedName("keys")
    var keys: ArrayList<Key>? = null
}
