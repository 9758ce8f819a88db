package co.valmera.app.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.parseColorOrNull

/**
 * View helpers of the dynamic cards: colours given as hex strings by the server, images given as
 * URLs, each with a fallback from the app's resources.
 */
fun Context.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** The server's hex colour, or [defaultColor] when it is missing or not a colour. */
fun TextView.setTextWithColor(color: String?, defaultColor: Int) {
    setTextColor(color?.parseColorOrNull() ?: defaultColor)
}

/** The image at [url], showing [placeholder] until it loads or when there is none. */
fun ImageView.loadImage(url: String?, placeholder: Drawable?) {
    ViewUtils.loadImage(this, url, placeholder)
}

fun ImageView.loadImageWithPlaceholder(url: String?, placeholder: Drawable?) {
    ViewUtils.loadImage(this, url, placeholder)
}

/** An icon at [url], with the drawable [placeholderRes] until it loads or when there is none. */
fun ImageView.loadIcon(url: String?, placeholderRes: Int) {
    ViewUtils.loadImage(this, url, placeholderRes)
}

/** Colours the text with the server's [color], or [fallback] (a hex colour). */
fun TextView.applyTextColor(color: String?, fallback: String) {
    ViewUtils.setTextColorFromHex(this, color, fallback)
}

fun TextView.setColorOrDefault(color: String?, fallback: String) {
    ViewUtils.setTextColorFromHex(this, color, fallback)
}

/** Logs a caught exception through ErrorLogger. */
fun Throwable.logException() {
    ErrorLogger.logException(this)
}

/** The image at [url], with no placeholder. */
fun ImageView.applyImage(url: String?) {
    ViewUtils.loadImage(this, url)
}

/** [this] density-independent pixels in the screen's pixels, rounded. */
fun Float.dpToPx(): Int = ViewUtils.dpToPx(this)

/** The source a card tap reports: the card's source and its tag (cache key), joined by "_". */
fun buildClickSource(source: String?, tag: String?): String = ViewUtils.buildClickSource(source, tag)
