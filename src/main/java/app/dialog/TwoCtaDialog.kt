/*
 * Shows a title-less dialog on a transparent window with an image, title, description and two
 * buttons, each filled from an optional model. Any value the model leaves null keeps the layout's
 * default. Each button reports to the listener and then closes the dialog.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import app.common.toVisibleOrGone
import app.ui.binding.DialogCustomImageWithTwoCtaBinding
import co.valmera.app.data.model.CustomImageWithTwoCTADialogModel

class TwoCtaDialog(
    context: Context,
    private val model: CustomImageWithTwoCTADialogModel?,
    private var listener: TwoCtaDialogListener?
) : Dialog(context) {

    private lateinit var binding: DialogCustomImageWithTwoCtaBinding

    interface TwoCtaDialogListener {
        fun onPrimaryClick()
        fun onSecondaryClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, which is why this comes before
        // the layout is attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogCustomImageWithTwoCtaBinding.inflate(layoutInflater)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(binding.root)
        bindContent()

    }

    /**
     * Only non-null model fields override the layout. When a button has both a background drawable
     * and a background colour, the colour is applied later and replaces the drawable.
     */
    private fun bindContent() {
        model?.title?.let { binding.tvTitle.text = it }
        model?.image?.let {
            binding.ivImage.setImageResource(it)
        }
        model?.description?.let {
            binding.tvDescription.text = it
        }
        model?.cta1?.ctaTitle?.let {
            binding.primaryCta.text = it
        }
        model?.cta2?.ctaTitle?.let {
            binding.secondaryCta.text = it
        }
        model?.cta1?.ctaTextColor?.let {
            binding.primaryCta.setTextColor(it)
        }
        model?.cta2?.ctaTextColor?.let {
            binding.secondaryCta.setTextColor(it)
        }
        model?.cta1?.ctaBackgroundColorDrawable?.let {
            binding.primaryCta.background = it
        }
        model?.cta2?.ctaBackgroundColorDrawable?.let {
            binding.secondaryCta.background = it
        }
        model?.cta1?.ctaBackgroundColor?.let {
            binding.primaryCta.setBackgroundColor(it)
        }
        model?.cta2?.ctaBackgroundColor?.let {
            binding.secondaryCta.setBackgroundColor(it)
        }
        model?.cta2?.ctaVisibility?.let {
            binding.secondaryCta.visibility = it.toVisibleOrGone()
        }
        model?.cta1?.ctaVisibility?.let {
            binding.primaryCta.visibility = it.toVisibleOrGone()
        }
        // The listener is called before dismissing. With a null listener, the button only closes
        // the dialog.
        binding.primaryCta.setOnClickListener {
            listener?.onPrimaryClick()
            dismiss()
        }
        binding.secondaryCta.setOnClickListener {
            listener?.onSecondaryClick()
            dismiss()
        }
    }

}
