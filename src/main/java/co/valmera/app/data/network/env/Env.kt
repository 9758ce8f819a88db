/*
 * Gson maps one named environment; its "config" array becomes configList.
 */
package co.valmera.app.data.network.env

import com.google.gson.annotations.SerializedName as JsonName

data class Env(
    @JsonName("name")     override val name: String,
    @JsonName("config")   val configList: List<Vertical>
    ) : NetworkConfig
