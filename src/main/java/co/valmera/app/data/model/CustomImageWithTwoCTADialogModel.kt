package co.valmera.app.data.model

import android.graphics.drawable.Drawable

/**
 * What TwoCtaDialog shows: an image (a drawable resource), a title, a description and two calls
 * to action. A null field leaves the layout's own value in place.
 */
data class CustomImageWithTwoCTADialogModel(
    val title: String? = null,
    val image: Int? = null,
    val description: String? = null,
    val cta1: Cta? = null,
    val cta2: Cta? = null,
) {

    /** One call to action: its text, colours (a colour or a drawable background) and whether it shows. */
    data class Cta(
        val ctaTitle: String? = null,
        val ctaTextColor: Int? = null,
        val ctaBackgroundColorDrawable: Drawable? = null,
        val ctaBackgroundColor: Int? = null,
        val ctaVisibility: Boolean? = null,
    )
}
