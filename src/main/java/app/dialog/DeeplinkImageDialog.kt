/*
 * Shows a full-image dialog whose image comes from the given deeplink's paramOne and whose tap
 * opens a second deeplink parsed from its paramTwo. onCreate loads the image, builds the target
 * DeeplinkModel once and captures it in the image click listener. onImageClick then hands that
 * model to DeeplinkNavigator and closes the dialog.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import co.valmera.app.R
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ViewUtils

class DeeplinkImageDialog(context: Context, val deeplink: DeeplinkModel?) : Dialog(context) {

    private var dialogImage: ImageView? = null
    private var closeButton: ImageView? = null

    private fun onImageClick(intentDeeplinkModel: DeeplinkModel, view: View) {
        // Checks the parsed click target. With SCREEN_HELP_CHAT,
        // no activity starts, but the dialog still closes.
        if (intentDeeplinkModel.screen != "SCREEN_HELP_CHAT")
            context.startActivity(DeeplinkNavigator.getDeeplinkIntent(context, intentDeeplinkModel))
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_fragment_image)
        dialogImage = findViewById(R.id.iv_dialog)
        closeButton = findViewById(R.id.iv_close)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialogImage?.let { ViewUtils.loadImage(it, deeplink?.paramOne, null as Drawable?) }
        // Not cancelable, so back presses and outside taps do nothing; only the image or the close
        // button dismiss it.
        setCancelable(false)

        val deeplinkModel = DeeplinkModel()

        // paramTwo carries the click target as "screen,paramOne,paramTwo"
        val pt2Array = deeplink?.paramTwo?.split(",")
        pt2Array?.let {
            // Only one to three parts fill the model. Any other count, or a null deeplink or
            // paramTwo, leaves it with its defaults. For example, "SCREEN_X,42" gives screen
            // SCREEN_X and paramOne 42, while an empty paramTwo splits to one empty part, so
            // screen becomes empty.
            when (it.size) {
                1 -> {
                    deeplinkModel.screen = it[0]
                }
                2 -> {
                    deeplinkModel.screen = it[0]
                    deeplinkModel.paramOne = it[1]
                }
                3 -> {
                    deeplinkModel.screen = it[0]
                    deeplinkModel.paramOne = it[1]
                    deeplinkModel.paramTwo = it[2]
                }
            }
        }
        dialogImage?.setOnClickListener { onImageClick(deeplinkModel, it) }
        closeButton?.setOnClickListener { v -> onCloseClick(v) }
    }
}
