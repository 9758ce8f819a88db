package co.valmera.app.data.model.cms.test

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The answer of the CMS test instructions call (InstructionsActivity): the test's name, length,
 * question count, instructions (HTML), sections and the address its attempt opens. Guessed keys:
 * those of the members' names.
 */
class TestInstructionsResponse : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("instructions")
        var instructions: String? = null

        /** Minutes. */
        @SerializedName("duration")
        var duration: Int = 0

        @SerializedName("totalQuestions")
        var totalQuestions: Int = 0

        @SerializedName("sections")
        var sections: ArrayList<Section>? = null

        @SerializedName("testUrl")
        var testUrl: String? = null
    }

    class Section {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("totalQuestions")
        var totalQuestions: Int = 0
    }
}
