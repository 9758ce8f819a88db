package co.valmera.app.utils

import permissions.PermissionType

/**
 * A request for runtime permissions (BaseActivity.requestPermission): its request code and the
 * permissions it needs; the result comes back as the same use case with [isGranted] set, to
 * onPermissionUseCaseResult. The kinds tell the screens' requests apart.
 */
sealed class PermissionUseCase(val requestCode: Int, val permissions: List<PermissionType?>?) {

    /** Whether every permission of the request was granted. */
    var isGranted: Boolean = false

    class Request(requestCode: Int, permissions: List<PermissionType?>?) : PermissionUseCase(requestCode, permissions)

    class PhotoPermissionUseCase(requestCode: Int, permissions: List<PermissionType?>?) : PermissionUseCase(requestCode, permissions)

    class DocumentPermissionUseCase(requestCode: Int, permissions: List<PermissionType?>?) : PermissionUseCase(requestCode, permissions)

    class AudioPermissionUseCase(requestCode: Int, permissions: List<PermissionType?>?) : PermissionUseCase(requestCode, permissions)

    class CameraPermissionUseCase(requestCode: Int, permissions: List<PermissionType?>?) : PermissionUseCase(requestCode, permissions)

    class DocumentStoragePermission(requestCode: Int, permissions: List<PermissionType?>?) : PermissionUseCase(requestCode, permissions)

    class ImageStoragePermission(requestCode: Int, permissions: List<PermissionType?>?) : PermissionUseCase(requestCode, permissions)
}
