package co.valmera.app.utils

import android.widget.ImageView
import android.widget.TextView

/** Loads the image at [url] into this view, [placeholderRes] until it loads or when it fails. */
fun ImageView.loadImageWithGlide(url: String?, placeholderRes: Int) = ViewUtils.loadImage(this, url, placeholderRes)

/** Colours this view's background with [color] (hex), or [fallback] when it is missing or wrong. */
fun TextView.changeBackgroundColor(color: String?, fallback: String) = ViewUtils.setBackgroundColorFromHex(this, color, fallback)
