/*
 * Shows a permission explanation dialog with a title, a RecyclerView of Permissions rows through
 * PermissionsAdapter, a dismiss text and an accept button. onCreate finds the views and wires them
 * up, and each button reports to the optional ActionListener before closing the dialog.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.base.Permissions

class PermissionsDialog @JvmOverloads constructor(
        context: Context,
    private val titleText: String = "",
    private val permissions: ArrayList<Permissions>? = arrayListOf(),
    private val listener: ActionListener? = null,
    private val cancelable: Boolean = true
): Dialog(context) {

    private var titleView: TextView? = null
    private var dismissView: TextView? = null
    private var acceptButton: Button? = null
    private var permissionsList: RecyclerView? = null

    interface ActionListener {
        fun onDismiss()
        fun onAccept()
    }

    /**
     * The listener is called first and the dialog is closed afterwards; with no listener, only the
     * dismiss happens.
     */
    private fun onDismissClick(view: View) {
        listener?.onDismiss()
        dismiss()
    }

    private fun onAcceptClick(view: View) {
        listener?.onAccept()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_fragment_permmsions)
        titleView = findViewById(R.id.tv_title)
        dismissView = findViewById(R.id.tv_dismiss)
        acceptButton = findViewById(R.id.btn_accept)
        permissionsList = findViewById(R.id.rv_permission)

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Closing by back press or an outside tap goes through neither click handler, so the
        // listener is not told.
        setCancelable(cancelable)

        titleView?.text = this.titleText
        permissionsList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = PermissionsAdapter(permissions)
        }

        dismissView?.setOnClickListener(::onDismissClick)
        acceptButton?.setOnClickListener(::onAcceptClick)

    }
}
