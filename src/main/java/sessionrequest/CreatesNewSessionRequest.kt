/*
 * Describes the JSON body for creating a session. Each property is written under the key named in
 * its SerializedName annotation, so renaming a Kotlin property leaves the wire key unchanged.
 */
package sessionrequest

import com.google.gson.annotations.SerializedName

/**
 * Only entityIds has no default and is non-nullable, so every caller must supply a list, while all
 * other fields start as null. The property sendSMS is written under the key sendSms, so the JSON
 * key differs in case from the property name.
 */
data class CreateSessionRequest(
    @SerializedName("batchCode")
    var batchCode: String? = null,
    @SerializedName("canAttendFromWeb")
    var canAttendFromWeb: Boolean? = null,
    @SerializedName("deviceDetails")
    var deviceDetails: DeviceDetails? = null,
    @SerializedName("entityIds")
    var entityIds: ArrayList<String>,
    @SerializedName("entityName")
    var entityName: String? = null,
    @SerializedName("entityType")
    var entityType: String? = null,
    @SerializedName("isScheduled")
    var isScheduled: Boolean? = null,
    @SerializedName("isTrial")
    var isTrial: Boolean? = null,
    @SerializedName("scheduleTime")
    var scheduleTime: String? = null,
    @SerializedName("sendSms")
    var sendSMS: Boolean? = null,
    @SerializedName("showRecordingOnWeb")
    var showRecordingOnWeb: Boolean? = null,
    @SerializedName("stackType")
    var stackType: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("sessionId")
    var sessionId: Int? = null,
    @SerializedName("assigneeUserId")
    var assigneeUserId: Int? = null,
    @SerializedName("assigneeTutorId")
    var assigneeTutorId: Int? = null,
    @SerializedName("assigneeName")
    var assigneeName: String? = null,
    @SerializedName("parentFolderId")
    var parentFolderId: Int? = null,
    @SerializedName("promotedCourseId")
    var promotedCourseId: Int? = null,
    @SerializedName("expectedEndTime")
    var expectedEndTime: String? = null
)
