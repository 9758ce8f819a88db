package telecom

/**
 * What PermissionFragment asks for and whom it tells: the permissions to request, and the result
 * the system gives back for them.
 */
interface PermissionHandler {
    fun getPermissions(): List<String>

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
}
