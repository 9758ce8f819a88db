/*
 * Shows a no-title dialog with a title and a Lottie animation view, inflated through view binding;
 * onCreate applies the title, the cancel flag and the optional raw animation once, when the dialog
 * is first created.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import app.ui.binding.LottieDialogBinding

class AnimationDialog(context: Context,
                           @DrawableRes private val iconRes: Int,
                           private val titleText: String,
                           private val cancelable: Boolean,
                           @RawRes private val animationRes: Int?
) : Dialog(context) {

    companion object Factory

    private lateinit var binding: LottieDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = LottieDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(cancelable)
        binding.tvDialogTitle.text = titleText
        // When animationRes is null, setAnimation is skipped and the view keeps whatever the
        // layout gives it.
        if (animationRes != null) {
            binding.ivDialogLottie.setAnimation(animationRes)
        }
    }
}
