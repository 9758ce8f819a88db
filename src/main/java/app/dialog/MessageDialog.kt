/*
 * Shows a modal dialog in the same layout as the confirm dialog: an image, a title, a description
 * rendered from HTML, an optional info line, a done button and an optional cancel button. All
 * constructor values go to views in onCreate, which looks up the views, styles the info line, lays
 * out the buttons, fills the texts and wires the clicks. Both handlers dismiss first and then pass
 * dialogId to the Listener.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.common.isNotEmpty
import app.common.toVisibleOrGone
import androidx.core.content.ContextCompat
import co.valmera.app.R

class MessageDialog constructor(
        context: Context,
        val dialogId: Int,
        private val imageRes: Int,
        private val title: String,
        private val description: String,
        private val doneText: String,
        private val listener: Listener,
        private val showCancel: Boolean = true,
        private val cancelText: String = "",
        private val cancelable: Boolean = true,
        private val infoText: String? = "",
        private val showIcon: Boolean = true
) : Dialog(context) {

    companion object

    private var topImage: ImageView? = null
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null
    private var infoView: TextView? = null
    private var doneButton: TextView? = null
    private var cancelButton: TextView? = null

    interface Listener {
        /**
         * A listener to catch the interactions.
         */

        fun onConfirm(dialogId: Int)
        fun onCancel(dialogId: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_message_image)
        topImage = findViewById<View>(R.id.iv_dialog_top) as ImageView?
        titleView = findViewById<View>(R.id.tv_dialog_title) as TextView?
        descriptionView = findViewById<View>(R.id.tv_dialog_description) as TextView?
        infoView = findViewById<View>(R.id.tv_dialog_info) as TextView?
        doneButton = findViewById<View>(R.id.tv_done) as TextView?
        cancelButton = findViewById<View>(R.id.tv_no) as TextView?

        infoView?.apply {
            // infoText may be null; the shared isNotEmpty helper decides the info line's
            // visibility from it.
            text = infoText
            visibility = infoText.isNotEmpty().toVisibleOrGone()
        }
        // The styling applies whether or not the info line is visible; the 12f size is in scaled
        // pixels, and the blue info icon is drawn to the left of the text.
        if (showIcon) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_info_blue)
            infoView?.textSize = 12f
            infoView?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
        // With two buttons, done is aligned to the end and cancel to the start; with one button,
        // done is centered.
        if (showCancel) {
            cancelButton?.visibility = View.VISIBLE
            doneButton?.gravity = Gravity.END

            cancelButton?.gravity = Gravity.START
            cancelButton?.let {
                // Only a null or zero-length cancelText falls back to the default label.
                if (!TextUtils.isEmpty(cancelText))
                    it.text = cancelText
                else
                    it.text = context.getString(R.string.cancel_caps)
            }

        } else {
            cancelButton?.visibility = View.GONE
            doneButton?.gravity = Gravity.CENTER_HORIZONTAL

        }
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // No cancel listener is set, so a back-key dismissal when cancelable never reaches the
        // Listener.
        setCancelable(cancelable)

        topImage?.setImageResource(imageRes)

        titleView?.text = title
        titleView?.visibility = title.trim().isNotEmpty().toVisibleOrGone()

        // Unlike the title, the description is checked untrimmed.
        descriptionView?.visibility = description.isNotEmpty().toVisibleOrGone()
        // API 24 and later need the overload that takes flags; older versions only have the
        // one-argument fromHtml.
        descriptionView?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
        else Html.fromHtml(description)

        doneButton?.text = doneText
        doneButton?.setOnClickListener { onDoneClicked(it) }

        cancelButton?.setOnClickListener { onCancelClicked(it) }
    }

    private fun onDoneClicked(view: View) {
        dismiss()
        listener.onConfirm(dialogId)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
        listener.onCancel(dialogId)
    }
}
