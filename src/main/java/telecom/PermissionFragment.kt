package telecom

import android.os.Bundle
import androidx.fragment.app.Fragment

class PermissionFragment : Fragment() {
    private lateinit var requestPermissionHandler: PermissionHandler
    private var pendingPermissions: Array<String>? = null

    fun setRequestHandler(requestPermissionHandler: PermissionHandler) {
        this.requestPermissionHandler = requestPermissionHandler
        // Permissions are captured here and requested later in onResume, so the handler must be set
        // before that runs.
        this.pendingPermissions = requestPermissionHandler.getPermissions().toTypedArray()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        requestPermissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)
        pendingPermissions = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    // Requests the pending permissions once, then clears them
    override fun onResume() {
        super.onResume()
        if (pendingPermissions != null) {
            // Uses request code 200; the handler receives the raw result and must match on it.
            requestPermissions(pendingPermissions!!, 200)
        }
        // Cleared after one attempt so a later onResume does not ask again.
        pendingPermissions = null
    }
}
