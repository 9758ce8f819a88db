package co.valmera.app.ui.common.appWelronix.data

import android.os.Parcel
import android.os.Parcelable

/**
 * What the share sheet offers for a shared item (a video resource, a test), as the server sends
 * it with a list of resources ("shareabilityDialogData"); handed between screens as a Parcelable
 * ("PARAM_SHAREABILITY_DATA").
 */
class AppSharingData() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AppSharingData> {
        override fun createFromParcel(parcel: Parcel): AppSharingData = AppSharingData(parcel)
        override fun newArray(size: Int): Array<AppSharingData?> = arrayOfNulls(size)
    }
}
