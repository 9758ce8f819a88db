package co.valmera.app.data.model.tests.practiceTest

import com.google.gson.annotations.SerializedName

/**
 * The answer to creating a practice test: the message and where the test is edited on the web.
 */
data class CreatedPracticeTestResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: Data? = null
) {
    data class Data(
        @SerializedName("webViewUrl")
        val webViewUrl: String? = null
    )
}
