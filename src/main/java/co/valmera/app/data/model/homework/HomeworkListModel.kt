package co.valmera.app.data.model.homework

import com.google.gson.annotations.SerializedName

/**
 * A page of a batch's homework, as the homework list calls answer it.
 */
class HomeworkListModel {
    @SerializedName("data")
    var data: HomeworkList? = null
}
