/*
 * Holds a student's shipment addresses, read from the JSON "studentAddress" field, with equality
 * and hash based on that list alone. A missing field leaves the list null, which
 * ShipmentAddressViewModel turns into an empty list.
 */
package app.course.overview

import co.valmera.app.ui.common.videostore.batchdetail.overview.ShipmentAddressModel
import com.google.gson.annotations.SerializedName as c_2

class StudentAddressData(
    @field:c_2("studentAddress")
    val studentAddressList: ArrayList<ShipmentAddressModel>? = null

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StudentAddressData) return false

        if (studentAddressList != other.studentAddressList) return false


        return true
    }

    override fun hashCode(): Int {
        return studentAddressList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "StudentAddressData(studentAddress=$studentAddressList)"
    }
}
