/*
 * Shows an icon, a title, a description and one button. onCreate inflates the binding and applies
 * the window settings, and bindViews then fills the views. A button tap closes the dialog and
 * calls Listener.onConfirm.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.annotation.DrawableRes
import app.ui.binding.MessageImageDialogBinding

class SimpleInfoDialog(
    context: Context,
    @DrawableRes private val iconRes: Int,
    private val titleText: String,
    private val descriptionText: String,
    private val btn_text: String,
    private val listner: Listener,
    private val cancelable: Boolean,
): Dialog(context) {

    interface Listener {
        fun onConfirm()
    }

    private lateinit var binding: MessageImageDialogBinding

    private fun bindViews() {
        binding.iconImage.setImageResource(iconRes)
        binding.titleText.text = titleText
        binding.descriptionText.text = descriptionText
        binding.doneButton.text = btn_text
        binding.doneButton.setOnClickListener(::onButtonClick)
    }

    /**
     * Dismisses before calling onConfirm, so the dialog is already closing when the listener runs.
     */
    private fun onButtonClick(view: View) {
        dismiss()
        listner.onConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = MessageImageDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // With cancelable false, the button is the only way to close the dialog, and so the only
        // path to onConfirm.
        setCancelable(cancelable)

        bindViews()
    }
}
