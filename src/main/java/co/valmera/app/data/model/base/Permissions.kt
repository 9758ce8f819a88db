package co.valmera.app.data.model.base

/**
 * One permission the app asks for, as PermissionsDialog lists it: its picture (a drawable
 * resource), its name and why the app needs it.
 */
data class Permissions(
    val permissionImage: Int,
    val permissionTitle: String?,
    val permissionText: String?,
)
