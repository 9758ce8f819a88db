package co.valmera.app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * View helpers shared by the screens: colours given as hex strings (with a fallback when the
 * string is missing or does not parse) and images loaded from a URL in the background, with a
 * placeholder shown until the image arrives or when the URL is empty or fails.
 */
object ViewUtils {

    /** A user's photo, or the initials of [name] while there is none. */
    @JvmStatic
    fun loadProfileImage(imageView: ImageView?, url: String?, name: String?) = setImageOrInitials(imageView, url, name)

    private val imageExecutor = Executors.newFixedThreadPool(2)
    private val mainHandler = Handler(Looper.getMainLooper())

    /** [dp] density-independent pixels in the screen's pixels, rounded. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = Math.round(dp * android.content.res.Resources.getSystem().displayMetrics.density)

    /** Parses [hex], or [fallback] when it is null, empty or not a colour. */
    @JvmStatic
    fun parseColor(hex: String?, fallback: String): Int {
        return try {
            Color.parseColor(if (hex.isNullOrEmpty()) fallback else hex)
        } catch (e: IllegalArgumentException) {
            Color.parseColor(fallback)
        }
    }

    @JvmStatic
    fun setTextColorFromHex(textView: TextView, hex: String?, fallback: String) {
        textView.setTextColor(parseColor(hex, fallback))
    }

    /** Colours the text with [textColor], or [fallback] when it is missing or does not parse. */
    @JvmStatic
    fun setTextViewColors(textView: TextView, textColor: String?, fallback: String) {
        textView.setTextColor(parseColor(textColor, fallback))
    }

    /** Fills [drawable] with [color] (or [fallback]) and sets it as the background of [view]. */
    @JvmStatic
    fun setDrawableColor(drawable: Drawable?, view: View, color: String?, fallback: String) {
        val background = drawable?.mutate() ?: GradientDrawable()
        val parsed = parseColor(color, fallback)
        if (background is GradientDrawable) background.setColor(parsed) else background.setTint(parsed)
        view.background = background
    }

    /** Tints [drawable] (a shape is filled) with [color]. */
    @JvmStatic
    fun setDrawableColor(drawable: Drawable?, color: Int) {
        if (drawable is GradientDrawable) drawable.setColor(color) else drawable?.setTint(color)
    }

    /** An icon: the image at [url], or [placeholder] until it loads or when there is none. */
    @JvmStatic
    fun setIcon(imageView: ImageView?, url: String?, placeholder: Drawable?) = loadImage(imageView, url, placeholder)

    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?, placeholder: Drawable? = null) {
        // Cards look their image views up by id and a layout may lack one: nothing to load into.
        if (imageView == null) return
        imageView.setImageDrawable(placeholder)
        imageView.tag = url
        if (url.isNullOrEmpty()) return
        imageExecutor.execute {
            val bitmap = downloadBitmap(url)
            if (bitmap != null) {
                mainHandler.post {
                    // A holder reused for another row asks for another URL; only the latest applies.
                    if (imageView.tag == url) imageView.setImageBitmap(bitmap)
                }
            }
        }
    }

    /** An image file on the device into [imageView], decoded in the background. */
    @JvmStatic
    fun loadImageFromFile(imageView: ImageView, path: String?) {
        if (path.isNullOrEmpty()) return
        imageView.tag = path
        imageExecutor.execute {
            val bitmap = BitmapFactory.decodeFile(path) ?: return@execute
            mainHandler.post { if (imageView.tag == path) imageView.setImageBitmap(bitmap) }
        }
    }

    /** A video's picture: [placeholder] (no frame is taken from the video), or an image at [url]. */
    @JvmStatic
    fun loadThumbnail(imageView: ImageView?, url: String?, placeholder: Drawable?) = loadImage(imageView, url, placeholder)

    @JvmStatic
    fun loadImageWithPlaceholder(imageView: ImageView?, url: String?, placeholder: Drawable?) = loadImage(imageView, url, placeholder)

    /** Loads [url] into [imageView]; [onResult] hears whether it loaded, with [name] (for initials instead). */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String, name: String, onResult: (Boolean, String) -> Unit) {
        imageView.tag = url
        imageExecutor.execute {
            val bitmap = downloadBitmap(url)
            mainHandler.post {
                if (imageView.tag == url) {
                    bitmap?.let { imageView.setImageBitmap(it) }
                    onResult(bitmap != null, name)
                }
            }
        }
    }

    /** Puts the image at [url] behind [view]'s content once it is loaded; no url keeps the background. */
    @JvmStatic
    fun setBackgroundImage(view: View, url: String?) {
        view.tag = url
        if (url.isNullOrEmpty()) return
        imageExecutor.execute {
            val bitmap = downloadBitmap(url)
            if (bitmap != null) {
                mainHandler.post {
                    if (view.tag == url) view.background = BitmapDrawable(view.resources, bitmap)
                }
            }
        }
    }

    /** Colours [textView]'s text with [color] (a "#RRGGBB" value), or [fallback] when it can't be read. */
    @JvmStatic
    fun applyColor(textView: TextView, color: String?, fallback: Int) {
        textView.setTextColor(color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: fallback)
    }

    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?, placeholderRes: Int) {
        if (imageView == null) return
        loadImage(imageView, url, ContextCompat.getDrawable(imageView.context, placeholderRes))
    }

    /**
     * A profile picture: the image at [url], or a circle in a colour picked from [name] until it
     * loads or when there is none.
     */
    @JvmStatic
    fun setProfileImage(imageView: ImageView, url: String?, name: String?) {
        loadImage(imageView, url, getNamePlaceholder(name))
    }

    /** A circle in a colour picked from [name], standing in for a missing picture. */
    @JvmStatic
    fun getNamePlaceholder(name: String?): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(getNamePlaceholderColor(name))
        }
    }

    /** The colour resource [colorRes] in [context]'s theme. */
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** Colours the text with the server's [color], or [defaultColor] when it is missing or bad. */
    @JvmStatic
    fun setTextColor(textView: TextView, color: String?, defaultColor: Int) {
        textView.setTextColor(color?.let { parseColorOrNull(it) } ?: defaultColor)
    }

    /** Fills [view]'s background with the server's [color], or [defaultColor]. */
    @JvmStatic
    fun setBackgroundColor(view: View, color: String?, defaultColor: Int) {
        view.setBackgroundColor(color?.let { parseColorOrNull(it) } ?: defaultColor)
    }

    /** Fills [view]'s background with [hex], or [fallback] when it is missing or not a colour. */
    @JvmStatic
    fun setBackgroundColorFromHex(view: View, hex: String?, fallback: String) {
        view.setBackgroundColor(parseColor(hex, fallback))
    }

    /** [dp] in the screen's pixels, unrounded. */
    @JvmStatic
    fun convertDpToPixel(dp: Float): Float = dp * android.content.res.Resources.getSystem().displayMetrics.density

    /** The image at [url] in [imageView] with its corners rounded by [cornerRadiusDp]. */
    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?, placeholder: Drawable?, cornerRadiusDp: Float) {
        if (imageView == null) return
        val radius = convertDpToPixel(cornerRadiusDp)
        imageView.outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(view: View, outline: android.graphics.Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        imageView.clipToOutline = true
        loadImage(imageView, url, placeholder)
    }

    /** Tints [imageView]'s image with [color], or [fallback] (a hex colour). */
    @JvmStatic
    fun setImageTint(imageView: ImageView, color: String?, fallback: String) {
        imageView.setColorFilter(parseColor(color, fallback))
    }

    /** The source a card tap reports: the card's source and its tag (cache key), joined by "_". */
    @JvmStatic
    fun buildClickSource(source: String?, tag: String?): String =
        listOfNotNull(source, tag).filter { it.isNotEmpty() }.joinToString("_")

    /** [hex] as a colour, or null when it is empty or not a colour. */
    @JvmStatic
    fun parseColorOrNull(hex: String): Int? = try {
        if (hex.isEmpty()) null else Color.parseColor(hex)
    } catch (e: IllegalArgumentException) {
        null
    }

    /** Tints [drawable] (a view's background) with [color]. */
    @JvmStatic
    fun tint(drawable: Drawable?, color: Int) {
        drawable?.mutate()?.setTint(color)
    }

    /** The same as [tint], under the name the payments tab calls. */
    @JvmStatic
    fun tintDrawable(drawable: Drawable?, color: Int) = tint(drawable, color)

    /**
     * A circle in [colorHex] (or the name's own colour when the hex does not parse) bearing the
     * first letter of [name], standing in for a missing picture.
     */
    @JvmStatic
    fun createTextDrawable(name: String?, colorHex: String?): Drawable {
        return LetterDrawable(name?.trim()?.firstOrNull()?.uppercaseChar()?.toString() ?: "",
            parseColor(colorHex, String.format("#%06X", 0xFFFFFF and getNamePlaceholderColor(name))))
    }

    private class LetterDrawable(private val letter: String, private val color: Int) : Drawable() {
        private val circlePaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply { this.color = this@LetterDrawable.color }
        private val textPaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.WHITE
            textAlign = android.graphics.Paint.Align.CENTER
        }

        override fun draw(canvas: android.graphics.Canvas) {
            val b = bounds
            val radius = Math.min(b.width(), b.height()) / 2f
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, circlePaint)
            textPaint.textSize = radius
            canvas.drawText(letter, b.exactCenterX(), b.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        }

        override fun setAlpha(alpha: Int) {
            circlePaint.alpha = alpha
            textPaint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: android.graphics.ColorFilter?) {
            circlePaint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = android.graphics.PixelFormat.TRANSLUCENT
    }

    private val placeholderColors = intArrayOf(
        Color.parseColor("#009AE0"), Color.parseColor("#2E7D32"), Color.parseColor("#F57C00"),
        Color.parseColor("#6A1B9A"), Color.parseColor("#C62828")
    )

    @JvmStatic
    fun getNamePlaceholderColor(name: String?): Int {
        val first = name?.trim()?.firstOrNull()?.uppercaseChar() ?: return placeholderColors[0]
        return placeholderColors[first.code % placeholderColors.size]
    }

    /**
     * A small tooltip showing [text], dismissed by a tap outside it; the caller shows it under its
     * anchor view.
     */
    @JvmStatic
    fun createTooltip(context: android.content.Context, text: String): android.widget.PopupWindow {
        val label = TextView(context).apply {
            this.text = text
            setTextColor(Color.WHITE)
            val padding = dpToPx(8f)
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#333333"))
                cornerRadius = dpToPx(4f).toFloat()
            }
        }
        return android.widget.PopupWindow(label, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true).apply { isOutsideTouchable = true }
    }

    /** The image at [url], [placeholder] until it loads or when there is none. */
    @JvmStatic
    fun loadImageWithDrawable(imageView: ImageView, url: String?, placeholder: Drawable?) = loadImage(imageView, url, placeholder)

    /** Colours the text with [hex], or [fallback] when it is missing or does not parse. */
    @JvmStatic
    fun setTextColorSafe(textView: TextView, hex: String?, fallback: String) = setTextColorFromHex(textView, hex, fallback)

    /** The image at [url] as the view's background (see setBackgroundImage). */
    @JvmStatic
    fun loadBackgroundImage(view: View, url: String?) = setBackgroundImage(view, url)

    /** The image at [url] with its corners rounded by [radius] dp, [placeholder] until it loads. */
    @JvmStatic
    fun loadRoundedImage(imageView: ImageView, url: String?, placeholder: Drawable?, radius: Float) {
        imageView.clipToOutline = true
        imageView.outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(view: View, outline: android.graphics.Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, dpToPx(radius).toFloat())
            }
        }
        loadImage(imageView, url, placeholder)
    }

    private fun downloadBitmap(url: String): Bitmap? {
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            try {
                connection.inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A circle in [colour] standing in for a missing picture of [name] (the letter is the
     * name's first; the circle is what is drawn).
     */
    @JvmStatic
    fun getLetterPlaceholder(name: String?, colour: String): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(parseColor(colour, "#1e88f5"))
        }
    }
    /** The colour resource [colorRes] as a "#RRGGBB" hex string, the form the server's colours take. */
    @JvmStatic
    fun getColorString(context: Context, colorRes: Int): String =
        String.format("#%06X", 0xFFFFFF and getColor(context, colorRes))

    @JvmStatic
    fun getColorHex(context: Context, colorRes: Int): String = getColorString(context, colorRes)

    @JvmStatic
    fun resolveColorHex(context: Context, colorRes: Int): String = getColorString(context, colorRes)

    /** Colours the text with the server's [color], or [fallback] (a hex colour). */
    @JvmStatic
    fun setTextColor(textView: TextView, color: String?, fallback: String) = setTextColorFromHex(textView, color, fallback)

    @JvmStatic
    fun setTextColorOrDefaultColor(textView: TextView, color: String?, defaultColor: Int) = setTextColor(textView, color, defaultColor)

    /** Fills [view]'s background with the server's [color], or [fallback] (a hex colour or a colour name). */
    @JvmStatic
    fun setBackgroundColor(view: View, color: String?, fallback: String) = setBackgroundColorFromHex(view, color, fallback)

    /** Fills [drawable] with [color] (or [defaultColor]) and sets it as the background of [view]. */
    @JvmStatic
    fun setDrawableColor(drawable: Drawable?, view: View, color: String?, defaultColor: Int) {
        val background = drawable?.mutate() ?: GradientDrawable()
        val parsed = color?.let { parseColorOrNull(it) } ?: defaultColor
        if (background is GradientDrawable) background.setColor(parsed) else background.setTint(parsed)
        view.background = background
    }

    @JvmStatic
    fun setBackgroundColorString(drawable: Drawable?, view: View, color: String?, fallback: String) = setDrawableColor(drawable, view, color, fallback)

    @JvmStatic
    fun setBackgroundOrDefault(drawable: Drawable?, view: View, color: String?, defaultColor: String) = setDrawableColor(drawable, view, color, defaultColor)

    @JvmStatic
    fun tintBackground(drawable: Drawable?, view: View, color: String?, fallback: String) = setDrawableColor(drawable, view, color, fallback)

    @JvmStatic
    fun setTriangleColor(drawable: Drawable?, view: View, color: String?, fallback: String) = setDrawableColor(drawable, view, color, fallback)

    @JvmStatic
    fun setDrawableBackground(drawable: Drawable?, view: View, color: String?, defaultColor: Int) = setDrawableColor(drawable, view, color, defaultColor)

    @JvmStatic
    fun setBackgroundTint(drawable: Drawable?, view: View, color: String?, defaultColor: Int) = setDrawableColor(drawable, view, color, defaultColor)

    @JvmStatic
    fun applyBackground(drawable: Drawable?, view: View, color: String?, defaultColor: Int) = setDrawableColor(drawable, view, color, defaultColor)

    /** Fills [textView]'s own background with [color], or [fallback] (a hex colour). */
    @JvmStatic
    fun setTextBackgroundColor(textView: TextView, color: String?, fallback: String) =
        setDrawableColor(textView.background, textView, color, fallback)

    /** The image at [url], or the drawable [placeholderRes] when there is none. */
    @JvmStatic
    fun loadImageOrPlaceholder(imageView: ImageView?, url: String?, placeholderRes: Int) = loadImage(imageView, url, placeholderRes)

    @JvmStatic
    fun loadStarIcon(imageView: ImageView?, url: String?) = loadImage(imageView, url, null)
    @JvmStatic
    fun setTextColorSafe(textView: TextView, color: String?, defaultColor: Int) = setTextColor(textView, color, defaultColor)

    @JvmStatic
    fun setTextColorFromHex(textView: TextView, hex: String?, defaultColor: Int) = setTextColor(textView, hex, defaultColor)

    @JvmStatic
    fun setHexTextColor(textView: TextView, hex: String?, defaultColor: Int) = setTextColor(textView, hex, defaultColor)

    @JvmStatic
    fun getColorResource(context: Context, colorRes: Int): Int = getColor(context, colorRes)
    /** [dp] (a size the server sends, none counting as 0) in the screen's pixels. */
    @JvmStatic
    fun dpToPx(dp: Int?): Int = dpToPx((dp ?: 0).toFloat())

    /** The deeplink a web page hands over as JSON, read with the deeplink's own field names. */
    @JvmStatic
    fun jsonObjectToDeeplinkModel(json: org.json.JSONObject): co.valmera.app.data.model.common.deeplink.DeeplinkModel =
        com.google.gson.Gson().fromJson(json.toString(), co.valmera.app.data.model.common.deeplink.DeeplinkModel::class.java)

    @JvmStatic
    fun setImageFromUrl(imageView: ImageView?, url: String?, placeholder: Drawable?) = loadImage(imageView, url, placeholder)

    @JvmStatic
    fun setIconFromUrl(imageView: ImageView?, url: String?, placeholderRes: Int) = loadImage(imageView, url, placeholderRes)

    /** The icon shown for a share target of kind [type] until its own icon loads: one plain share icon. */
    @JvmStatic
    fun getShareTypeIcon(type: String?): Int = co.valmera.app.R.drawable.ic_share_placeholder
    /** Puts [placeholder] ([sizePx] square) at the start of [textView]; the icon at [url] takes its place once loaded. */
    @JvmStatic
    fun setIconDrawable(textView: TextView, url: String?, placeholder: Drawable?, sizePx: Int) {
        placeholder?.setBounds(0, 0, sizePx, sizePx)
        textView.setCompoundDrawablesRelative(placeholder, null, null, null)
        textView.tag = url
    }

    /**
     * The source a content is played from, as the watch-progress payload names it ("course" for a
     * course's content); null for any other kind, which sends no source.
     */
    @JvmStatic
    fun getSourceType(courseType: Int): String? =
        if (courseType == AppConstants.CourseType.COURSE.value) AppConstants.EntityType.COURSE.value else null

    /**
     * The image at [url] in [imageView]; while it loads, or when there is none, a round grey
     * placeholder with the initials of [name].
     */
    @JvmStatic
    fun setImageOrInitials(imageView: ImageView?, url: String?, name: String?) {
        if (imageView == null) return
        val size = 96
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.parseColor("#BDBDBD")
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        paint.color = Color.WHITE
        paint.textSize = size * 0.4f
        paint.textAlign = android.graphics.Paint.Align.CENTER
        val initials = CurrencyUtils.getInstance().getInitials(name ?: "")
        canvas.drawText(initials, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint)
        loadImage(imageView, url, BitmapDrawable(imageView.resources, bitmap))
    }

    /** Text colour from [hex], or [fallback], under the names the course overview calls. */
    fun applyTextColor(textView: TextView, hex: String?, fallback: String) = setTextColorFromHex(textView, hex, fallback)

    fun setTextColorOrDefault(textView: TextView, hex: String?, fallback: String) = setTextColorFromHex(textView, hex, fallback)

    fun loadImageRes(imageView: ImageView?, url: String?, placeholderRes: Int) = loadImage(imageView, url, placeholderRes)

    fun setImageWithPlaceholder(imageView: ImageView?, url: String?, placeholderRes: Int) = loadImage(imageView, url, placeholderRes)

    /** Tints [drawable] with [color]. */
    fun setBackgroundTint(drawable: Drawable?, color: Int) = setDrawableColor(drawable, color)

    /** [getSourceType] under the name the course screens call. */
    fun toSourceType(courseType: Int): String? = getSourceType(courseType)

    /** [setIconDrawable] and [setTextColor] under the names the live class cards call. */
    fun setDrawableFromUrl(textView: TextView, url: String?, placeholder: Drawable?, sizePx: Int) = setIconDrawable(textView, url, placeholder, sizePx)

    fun loadIcon(textView: TextView, url: String?, placeholder: Drawable?, sizePx: Int) = setIconDrawable(textView, url, placeholder, sizePx)

    fun setTextColors(textView: TextView, color: String?, defaultColor: Int) = setTextColor(textView, color, defaultColor)

    fun getColorCompat(context: Context, colorRes: Int): Int = getColor(context, colorRes)
}
