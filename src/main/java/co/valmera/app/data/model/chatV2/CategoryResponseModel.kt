/*
 * Wraps the categories reply: a message plus a nested list of Category read from "data".
 */
package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/**
 * Answer of the categories call.
 */
class CategoryResponseModel {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("data")
    var categoryResponse: CategoryResponse? = null

    class CategoryResponse {
        /**
         * Stays null when "data" has no "categories" key.
         */
        @SerializedName("categories")
        var categories: ArrayList<Category>? = null

    }
}
