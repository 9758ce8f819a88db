/*
 * Describes the device making a request; it is nested under deviceDetails in the create and join
 * session bodies.
 */
package sessionrequest

import com.google.gson.annotations.SerializedName

data class DeviceDetails(
    @SerializedName("deviceName")
    var deviceName: String? = null,
    @SerializedName("deviceType")
    var deviceType: String? = null,
    @SerializedName("deviceVersion")
    var deviceVersion: String? = null
)
