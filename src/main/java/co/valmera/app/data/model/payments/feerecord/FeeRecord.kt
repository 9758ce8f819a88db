package co.valmera.app.data.model.payments.feerecord

import com.google.gson.annotations.SerializedName

/**
 * A student's fee record, as the payment screens pass it on (extra "param_fee_record"); the
 * payments tab gives only its id.
 */
class FeeRecord : java.io.Serializable {
    @SerializedName("id")
    var id: Int = 0
}
