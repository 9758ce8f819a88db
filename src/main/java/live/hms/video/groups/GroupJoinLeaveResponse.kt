package live.hms.video.groups

import com.google.gson.annotations.SerializedName

/**
 * Represents the response containing a list of groups.
 *
 * @property groups A list of strings containing group names or identifiers, or null if absent.
 */
data class GroupJoinLeaveResponse(
    @SerializedName("groups")
    val groups: ArrayList<String>?
)
