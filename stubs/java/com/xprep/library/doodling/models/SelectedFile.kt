// Stand-in for the private "doodling" image-editor library (com.xprep.library.doodling), not
// served: the picked image handed to and returned by DoodleActivity.
package com.xprep.library.doodling.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class SelectedFile(val path: String?, val uri: Uri?) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readParcelable(Uri::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeParcelable(uri, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SelectedFile> {
        override fun createFromParcel(parcel: Parcel): SelectedFile = SelectedFile(parcel)

        override fun newArray(size: Int): Array<SelectedFile?> = arrayOfNulls(size)
    }
}
