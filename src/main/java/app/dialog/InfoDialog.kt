/*
 * Shows a non-cancelable dialog with a title and a message through a view binding. Only its okay
 * button closes it, and that button just dismisses the dialog and reports to no one.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import app.ui.binding.TroubleLoggingBinding

class InfoDialog constructor(context: Context, private val title: String?, private val message: String?) : Dialog(context) {


    lateinit var binding: TroubleLoggingBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requested before setContentView, as the window refuses features once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = TroubleLoggingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The back key and outside taps do nothing.
        setCancelable(false)

        binding.apply {
            // The title goes into the title view and the message into the description view.
            titleText.text = title
            descriptionText.text = message
            okayButton.setOnClickListener { onCloseClicked(it) }
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
