package telecom

import android.os.Bundle
import androidx.fragment.app.Fragment

class PermissionFragment : Fragment() {
    private lateinit var requestPermissionHandler: PermissionHandler
    private var pendingPermissions: Array<String>? = null

    fun setRequestHandler(requestPermissionHandler: PermissionHandler) {
        this.requestPermissionHandler = requestPermissionHandler
        // Permissions are captured here and requested later in ib, so the handler must be set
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

    override fun ia(savedInstanceState: Bundle?) {
        super.ia(savedInstanceState)
        yc(true)
    }

    // Requests the pending permissions once, then clears them
    override fun ib() {
        super.ib()
        if (pendingPermissions != null) {
            // Uses request code 200; the handler receives the raw result and must match on it.
            requestPermissions(pendingPermissions!!, 200)
        }
        // Cleared after one attempt so a later ib call does not ask again.
        pendingPermissions = null
    }
}
