/*
 * Shows a modal dialog built from one layout: an image, optional title, description and info
 * texts, a done button, an optional cancel button, and a close icon that follows showInfo.
 * Constructor values are kept in fields and only applied to views in onCreate, which finds each
 * view, sets texts and visibility, then wires the clicks. Each click dismisses the dialog first
 * and then reports dialogId to the Listener, so one listener can tell several dialogs apart.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.common.isNotEmpty
import app.common.toVisibleOrGone
import co.valmera.app.R

class ConfirmDialog constructor(
        context: Context,
        val dialogId: Int,
        private val imageRes: Int,
        private val title: String,
        private val description: String,
        private val doneText: String,
        private val listener: Listener,
        private val showCancel: Boolean = true,
        private val cancelText: String = "",
        private val cancelable: Boolean = true

) : Dialog(context) {

    companion object

    /**
     * These stay false and empty unless the second constructor is used; onCreate reads them for
     * the close icon and the info text.
     */
    private var showInfo: Boolean = false
    private var infoText: String = ""

    private var topImage: ImageView? = null
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null
    private var infoView: TextView? = null
    private var doneButton: TextView? = null
    private var cancelButton: TextView? = null
    private var closeIcon: ImageView? = null

    /**
     * Runs the primary constructor first and then sets the info fields, so they hold their values
     * before onCreate reads them.
     */
    constructor(
            context: Context,
            dialogId: Int,
            imageRes: Int,
            title: String,
            description: String,
            doneText: String,
            listener: Listener,
            showCancel: Boolean = true,
            cancelText: String = "",
            cancelable: Boolean = true,
            showInfo: Boolean = false,
            infoText: String = ""
    ) : this(context, dialogId, imageRes, title, description, doneText, listener, showCancel, cancelText, cancelable) {
        this.showInfo = showInfo
        this.infoText = infoText
    }

    /**
     * Confirm comes only from the done button; cancel comes from both the cancel button and the
     * close icon.
     */
    interface Listener {
        fun onConfirm(dialogId: Int)
        fun onCancel(dialogId: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before setContentView, since the window rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.dialog_message_image)

        topImage = findViewById<View>(R.id.iv_dialog_top) as ImageView?
        titleView = findViewById<View>(R.id.tv_dialog_title) as TextView?
        descriptionView = findViewById<View>(R.id.tv_dialog_description) as TextView?
        infoView = findViewById<View>(R.id.tv_dialog_info) as TextView?
        doneButton = findViewById<View>(R.id.tv_done) as TextView?
        cancelButton = findViewById<View>(R.id.tv_no) as TextView?

        closeIcon = findViewById<View>(R.id.ic_close_dialog) as ImageView?
        closeIcon?.visibility = showInfo.toVisibleOrGone()

        if (showCancel) {
            cancelButton?.visibility = View.VISIBLE
            doneButton?.gravity = Gravity.END
            cancelButton?.gravity = Gravity.START
            // TextUtils.isEmpty treats only null or zero length as empty, so a cancelText of
            // spaces is shown as spaces rather than the default label.
            if (!TextUtils.isEmpty(cancelText))
                cancelButton?.text = cancelText
            else
                cancelButton?.text = context.getString(R.string.cancel_caps)
        } else {
            cancelButton?.visibility = View.GONE
            doneButton?.gravity = Gravity.CENTER_HORIZONTAL
        }

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // A window 280dp wide (not sized to its content), so every text is measured at the width it
        // is shown at.
        window?.setLayout((280 * context.resources.displayMetrics.density).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        // When cancelable, a back press or outside tap closes the dialog without calling the
        // listener, as no cancel listener is set here.
        setCancelable(cancelable)

        topImage?.setImageResource(imageRes)

        titleView?.text = title
        // The title is trimmed first, so a title of only spaces counts as empty.
        titleView?.visibility = title.trim().isNotEmpty().toVisibleOrGone()

        descriptionView?.text = description
        descriptionView?.visibility = description.trim().isNotEmpty().toVisibleOrGone()

        infoView?.text = infoText
        infoView?.visibility = infoText.trim().isNotEmpty().toVisibleOrGone()

        doneButton?.text = doneText
        doneButton?.setOnClickListener { onDoneClicked(it) }

        closeIcon?.setOnClickListener { onCloseClicked(it) }
        cancelButton?.setOnClickListener { onCancelClicked(it) }
    }

    private fun onDoneClicked(view: View) {
        dismiss()
        listener.onConfirm(dialogId)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
        listener.onCancel(dialogId)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
        listener.onCancel(dialogId)
    }
}
