/*
 * Asks for runtime permissions and reports the outcome through callbacks the caller supplies.
 * requestPermissions first drops the permissions already granted. If none remain, it calls
 * onPermissionGranted at once; otherwise it either shows an explanation dialog or asks the system
 * directly. Both paths use request code 1001, and the host activity must forward its permission
 * result to onRequestPermissionsResult, which acts only on that code. The callbacks given to
 * requestPermissions are not kept, so the result step needs its own.
 */
package permissions

import android.app.Activity
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionRequester(private val activity: Activity) {
    fun requestPermissions(
        permissions: Array<String>,
        onPermissionGranted: () -> Unit,
        onPermissionDenied: () -> Unit = {}
    ) {
        val deniedPermissions = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }

        // An empty input array also lands here, so the granted callback runs without any prompt.
        if (deniedPermissions.isEmpty()) {
            onPermissionGranted()
        } else {
            // Permissions for which an explanation should be shown before asking again
            val permissionsToRequest = deniedPermissions.filter { permission ->
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            }

            if (permissionsToRequest.isNotEmpty()) {
                // An explanation is due, so all denied permissions are requested together after the
                // dialog.
                showRationale(deniedPermissions.toTypedArray(), onPermissionGranted, onPermissionDenied)
            } else {
                ActivityCompat.requestPermissions(activity, deniedPermissions.toTypedArray(), 1001)
            }
        }
    }

    private fun showRationale(
        permissions: Array<String>,
        onPermissionGranted: () -> Unit,
        onPermissionDenied: () -> Unit
    ) {
        // Deny only runs onPermissionDenied; Allow starts the system prompt, whose answer arrives
        // through onRequestPermissionsResult.
        AlertDialog.Builder(activity)
            .setMessage("We need the following permissions to proceed: ${permissions.joinToString()}")
            .setPositiveButton("Allow") { _, _ ->
                ActivityCompat.requestPermissions(activity, permissions, 1001)
            }
            .setNegativeButton("Deny") { _, _ ->
                onPermissionDenied()
            }
            .create()
            .show()
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        onPermissionGranted: () -> Unit,
        onPermissionDenied: () -> Unit
    ) {
        if (requestCode == 1001) {
            // An empty grantResults array counts as a denial, so the toast and the denied callback
            // run.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                onPermissionGranted()
            } else {
                Toast.makeText(activity, "Permission denied. Cannot proceed.", Toast.LENGTH_SHORT).show()
                onPermissionDenied()
            }
        }
    }

    companion object
}
