/*
 * Holds a batch co-owner's seven permission flags. Gson fills them from JSON, and Android passes
 * them between components as a Parcelable. writeToParcel and the parcel constructor must handle
 * the fields in the same sequence, which differs from the declaration order:
 * resourceManagementPermission comes last.
 */
package co.valmera.app.data.model.batch.list

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * What a co-owner (a faculty who is not the batch's owner) may do in a batch; each a YesNo
 * value.
 */
class BatchCoownerSettings() : Parcelable {
    @SerializedName("attendancePermission")
    var attendancePermission: Int? = null

    @SerializedName("resourceManagementPermission")
    var resourceManagementPermission: Int? = null

    @SerializedName("studentManagementPermission")
    var studentManagementPermission: Int? = null

    @SerializedName("studyMaterialPermission")
    var studyMaterialPermission: Int? = null

    @SerializedName("testPermission")
    var testPermission: Int? = null

    @SerializedName("announcementPermission")
    var announcementPermission: Int? = null

    @SerializedName("homeworkManagementPermission")
    var homeworkManagementPermission: Int? = null

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. A new field must be
     * appended to both, or every later flag lands in the wrong property. The safe cast leaves a
     * flag null when null was stored.
     */
    constructor(parcel: Parcel) : this() {
        attendancePermission = parcel.readValue(Int::class.java.classLoader) as? Int
        studentManagementPermission = parcel.readValue(Int::class.java.classLoader) as? Int
        studyMaterialPermission = parcel.readValue(Int::class.java.classLoader) as? Int
        testPermission = parcel.readValue(Int::class.java.classLoader) as? Int
        announcementPermission = parcel.readValue(Int::class.java.classLoader) as? Int
        homeworkManagementPermission = parcel.readValue(Int::class.java.classLoader) as? Int
        resourceManagementPermission = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * writeValue tags each Int with its type, so null flags are written and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(attendancePermission)
        parcel.writeValue(studentManagementPermission)
        parcel.writeValue(studyMaterialPermission)
        parcel.writeValue(testPermission)
        parcel.writeValue(announcementPermission)
        parcel.writeValue(homeworkManagementPermission)
        parcel.writeValue(resourceManagementPermission)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Android looks up this CREATOR to rebuild instances from a parcel; newArray returns an array
     * of nulls.
     */
    companion object CREATOR : Parcelable.Creator<BatchCoownerSettings> {
        override fun createFromParcel(parcel: Parcel): BatchCoownerSettings = BatchCoownerSettings(parcel)
        override fun newArray(size: Int): Array<BatchCoownerSettings?> = arrayOfNulls(size)
    }
}
