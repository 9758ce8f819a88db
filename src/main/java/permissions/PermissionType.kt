package permissions

import android.Manifest

/**
 * The runtime permissions the screens ask for, each with the Android permission it stands for.
 * getPermissionEnums turns the permission strings a screen needs into these.
 */
enum class PermissionType(val permission: String) {
    CAMERA(Manifest.permission.CAMERA),
    READ_CONTACTS(Manifest.permission.READ_CONTACTS),
    READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE),
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO),
    POST_NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS);

    companion object {
        /** The type of an Android permission string, or null for one no screen asks for. */
        @JvmStatic
        fun fromPermission(permission: String?): PermissionType? = entries.firstOrNull { it.permission == permission }
    }
}
