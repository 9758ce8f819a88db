/*
 * Holds one named entry's candidate values and chosen index.
 */
package co.valmera.app.data.network.env

import com.google.gson.annotations.SerializedName

/**
 * Gson maps JSON key "value" to options; selected isn't range-checked.
 */
data class Vertical(
    @SerializedName("name")
    override val name: String,
    @SerializedName("value")
    var options: List<String>,
    @SerializedName("selected")
    var selected: Int,
) : NetworkConfig
