package co.valmera.app.data.model.wellenia.webview

import com.google.gson.annotations.SerializedName

/** A web-view card: the page it shows, its title and cache key, and the height the page measured (kept for later binds). */
class WebViewModel {
    @SerializedName("url")
    var url: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("cacheKey")
    var cacheKey: String? = null

    @SerializedName("viewAll")
    var viewAll: co.valmera.app.data.model.wellenia.CTAModel? = null

    @SerializedName("height")
    var height: Int? = null
}
