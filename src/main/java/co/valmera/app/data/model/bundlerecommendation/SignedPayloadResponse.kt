/*
 * Wraps the signed order payload under the reply's data key.
 */
package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.SerializedName

class SignedPayloadResponse {
    @SerializedName("data")
    var data: SignedPayloadData? = null
}
