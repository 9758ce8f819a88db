package co.valmera.app.data.model.hms.v3

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The server's answer to a join (the MM service's endpoint): the token the class's room is joined with. */
class JoinHmsSessionResponseV3 : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    val token: String? get() = data?.token

    class Data {
        @SerializedName("token")
        var token: String? = null
    }
}
