/*
 * Gson maps a server page of students here: an optional errors array, and data whose list holds
 * each student's id, name and mobile.
 */
package coupon

import co.valmera.app.ui.tutor.couponManagement.couponModels.ErrorModel
import com.google.gson.annotations.SerializedName

/**
 * A page of the students a coupon can be given to.
 */
class StudentListResponseModel {
    /**
     * Every field stays null when its key is absent from the JSON.
     */
    @SerializedName("errors")
    val errors: ArrayList<ErrorModel>? = null

    @SerializedName("data")
    val data: Data? = null

    class Data {
        @SerializedName("list")
        val list: ArrayList<Student>? = null
    }

    class Student {
        @SerializedName("id")
        val id: String? = null

        @SerializedName("name")
        val name: String? = null

        @SerializedName("mobile")
        val mobile: String? = null
    }
}
