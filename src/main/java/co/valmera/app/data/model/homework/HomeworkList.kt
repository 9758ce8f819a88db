package co.valmera.app.data.model.homework

import com.google.gson.annotations.SerializedName

/**
 * One page of homework and how many students the batch has.
 */
class HomeworkList {
    @SerializedName("homework")
    var homework: ArrayList<HomeworkDateItem>? = null

    @SerializedName("totalStudentsInBatch")
    var totalStudentsInBatch: Int = 0
}
