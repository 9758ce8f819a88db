package co.valmera.app.data.model.payments.structure

import co.valmera.app.data.model.base.NameId
import com.google.gson.annotations.SerializedName

/**
 * A tutor's fee structures, each by id and name.
 */
class FeeStructureModel {
    @SerializedName("data")
    var structures: ArrayList<NameId>? = null
}
