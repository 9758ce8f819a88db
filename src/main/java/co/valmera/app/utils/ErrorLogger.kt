package co.valmera.app.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import java.io.File
import permissions.PermissionType

/**
 * Records caught exceptions in the Android log: logException/logError for failures, w/warn for
 * the ones the app recovers from.
 */
object ErrorLogger {

    private const val TAG = "ErrorLogger"

    /**
     * Whether the file can be uploaded: it exists, is a file and is not empty.
     */
    @JvmStatic
    fun isValidFile(file: File?): Boolean = file != null && file.isFile && file.length() > 0

    /** The permission types of Android permission strings (null for one no screen asks for). */
    @JvmStatic
    fun getPermissions(vararg permissions: String): List<PermissionType?> = permissions.map { PermissionType.fromPermission(it) }

    @JvmStatic
    fun logException(throwable: Throwable?) {
        Log.e(TAG, throwable?.message.orEmpty(), throwable)
    }

    @JvmStatic
    fun logError(throwable: Throwable?) = logException(throwable)

    /** The drawable [resId], or null without a context. */
    @JvmStatic
    fun getDrawable(resId: Int, context: Context?): Drawable? =
        context?.let { ContextCompat.getDrawable(it, resId) }

    @JvmStatic
    fun getDrawableRes(resId: Int, context: Context?): Drawable? = getDrawable(resId, context)

    /** A copy of the drawable [resId] of its own, so tinting it leaves the shared one as it is. */
    @JvmStatic
    fun copyDrawable(resId: Int, context: Context?): Drawable? = getDrawable(resId, context)?.constantState?.newDrawable()?.mutate()

    /** Opens [url] in the app that shows web pages; an address nothing opens is only logged. */
    @JvmStatic
    /** Opens the dialler with [phoneNumber]; nothing when there is none. */
    fun dialNumber(context: Context, phoneNumber: String?) {
        if (phoneNumber.isNullOrEmpty()) return
        context.startActivity(android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:$phoneNumber")))
    }

    /** Copies [text] to the clipboard. */
    fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, text ?: ""))
    }

    fun openUrl(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            logException(e)
        }
    }

    @JvmStatic
    fun log(throwable: Throwable?) = logException(throwable)

    @JvmStatic
    fun w(throwable: Throwable?) {
        Log.w(TAG, throwable?.message.orEmpty(), throwable)
    }

    @JvmStatic
    fun warn(throwable: Throwable?) = w(throwable)

    @JvmStatic
    fun logWarning(throwable: Throwable?) = w(throwable)

    /** Puts [link] on the clipboard and tells the user it was copied. */
    @JvmStatic
    fun copyLink(context: Context, link: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("link", link.orEmpty()))
        Toast.makeText(context, co.valmera.app.R.string.link_copied, Toast.LENGTH_SHORT).show()
    }

    /** Tells the user of a failure in a short toast. */
    @JvmStatic
    fun showToast(context: Context, message: String?) {
        Toast.makeText(context, message.orEmpty(), Toast.LENGTH_SHORT).show()
    }

    /** The drawable resource, or null (logged) when the id names none. */
    @JvmStatic
    fun loadDrawable(resId: Int, context: Context): Drawable? {
        return try {
            ContextCompat.getDrawable(context, resId)
        } catch (e: Exception) {
            w(e)
            null
        }
    }

    /**
     * A length written as "h:mm:ss", "mm:ss" or seconds, in milliseconds; throws
     * NumberFormatException when it is not one.
     */
    @JvmStatic
    fun parseDuration(duration: String?): Long {
        val parts = duration.orEmpty().trim().split(":")
        var seconds = 0L
        parts.forEach { seconds = seconds * 60 + it.toLong() }
        return seconds * 1000
    }

    /**
     * A copy of [list] whose items are copies of their own (written out and read back), so
     * changing them leaves [list]'s items as they are.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : java.io.Serializable> deepCopy(list: ArrayList<T>): ArrayList<T> {
        val bytes = java.io.ByteArrayOutputStream()
        java.io.ObjectOutputStream(bytes).use { it.writeObject(list) }
        return java.io.ObjectInputStream(java.io.ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() as ArrayList<T> }
    }

    /** Today (now) written with [pattern], in the device's zone. */
    @JvmStatic
    fun currentDate(pattern: String?): String =
        java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(java.util.Date())
}
