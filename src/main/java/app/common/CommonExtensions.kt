/*
 * Extension and top-level helpers shared across screens: they turn YesNo integer flags and
 * nullable booleans into booleans and View visibility values, check nullable strings, set view
 * visibility and size, map Retrofit failures into RetrofitException, and send build details into a
 * WebView. Each function is stateless, but a few read app-wide objects (ValmeraApplication,
 * CredentialProvider) when called. The top-level functions with a @JvmName wrap an extension so
 * callers can write `isYes(flag)` instead of `flag.isYes()`, and each gives the same result as the
 * extension it wraps.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Base64
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.duration.DurationFormatter
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.network.env.CredentialProvider
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.common.view.LoadingButton
import co.valmera.app.utils.AppConstants.UserType2
import co.valmera.app.utils.AppConstants.YesNo
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.VideoPlayerUtils.PlayerType
import co.valmera.app.utils.ViewUtils
import com.google.gson.JsonObject
import java.io.IOException
import java.util.Locale
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Only null and YesNo.INVALID count as invalid, so NO and any other integer pass; the Long version
 * compares against the same INVALID value widened to Long.
 */
fun Int?.isValidInt(): Boolean {
    return this != null && this != YesNo.INVALID.value
}

fun Long?.isValidLong(): Boolean {
    return this != null && this != YesNo.INVALID.value.toLong()
}

/**
 * Always the exact negation of isValidInt for the same value.
 */
fun Int?.isInvalidInt(): Boolean {
    return this == null || this == YesNo.INVALID.value
}

fun Long?.isInvalidLong(): Boolean {
    return this == null || this == YesNo.INVALID.value.toLong()
}

fun Int?.isGreaterThan(check: Int): Boolean {
    return this != null && this > check
}

fun Int.isNotEqual(check: Int): Boolean {
    return this != check
}

/**
 * Null returns false here and from isFalse too, so `!isTrue()` is not the same as `isFalse()` when
 * the value is null.
 */
fun Boolean?.isTrue(): Boolean {
    return this != null && this
}

fun Boolean?.isFalse(): Boolean {
    return this != null && !this
}

fun Int?.isYes(): Boolean {
    return this != null && this == YesNo.YES.value
}

fun Int?.toSafeBoolean(): Boolean {
    // A YesNo flag read as a Boolean: only YES is true; NO, INVALID and null are false.
    return this != null && this == YesNo.YES.value
}

/**
 * Only an exact NO gives true; null, YES and INVALID give false.
 */
fun Int?.isNoValue(): Boolean {
    return this != null && this == YesNo.NO.value
}

fun Boolean?.isFalseOrNull(): Boolean {
    return this == null || !this
}

/**
 * Null becomes INVALID rather than NO, so an unset flag stays apart from an explicit false when
 * sent on and read back with isValidInt.
 */
fun Boolean?.toYesNoInvalid(): Int {
    return when (this) {
        true -> YesNo.YES.value
        false -> YesNo.NO.value
        else -> YesNo.INVALID.value
    }
}

fun String?.isNotEmpty(): Boolean {
    return this != null && this.length > 0
}

/**
 * trim() strips only characters up to U+0020, so a string made only of other Unicode spaces counts
 * as not blank here, while isBlankOrNull would call it blank.
 */
fun String?.isNotBlank(): Boolean {
    return this != null && this.trim().length > 0
}

fun String?.isBlankOrNull(): Boolean {
    return this == null || this.isBlank()
}

fun String?.isNullOrEmpty(): Boolean {
    return this == null || this.isEmpty()
}

fun String?.isYesString(): Boolean {
    return this != null && this == YesNo.YES.value.toString()
}

fun String?.isNoString(): Boolean {
    return this != null && this == YesNo.NO.value.toString()
}

/**
 * The !! cannot throw because isNotEmpty has already ruled out null; a null matcher gives false,
 * and matches needs the whole string to fit the pattern, not just a part of it.
 */
fun String?.isNonEmptyAndMatches(matcher: Regex?): Boolean {
    return isNotEmpty() && matcher?.matches(this!!) == true
}

/**
 * The string needs exactly 10 characters that are all digits, so "0123456789" passes and "12345
 * 6789" fails; any Unicode decimal digit counts, not only 0 to 9.
 */
fun String?.isValidMobileNumber(): Boolean {
    return this != null && this.length != 0 && this.length == 10 && this.isAllDigits()
}

fun View.shake() {
    val shake = AnimationUtils.loadAnimation(context, R.anim.anim_shake)
    startAnimation(shake)
}

fun String?.isNotNullAndNotEmpty(): Boolean = !isNullOrEmpty()

/** shake in the call form some screens use: `shake(view)`. */
@JvmName("shakeView")
fun shake(view: View) = view.shake()

val Int.isGuestOrTutor: Boolean
    get() = this == UserType2.GUEST.value || this == UserType2.TUTOR.value

/**
 * Mixes two enums: a user type of GUEST or the YesNo INVALID value both give true.
 */
val Int.isGuestOrInvalid: Boolean
    get() = this == UserType2.GUEST.value || this == YesNo.INVALID.value

/**
 * A null iterable gives the four-letter text "null", not an empty string.
 */
fun Iterable<*>?.joinOrNullText(delimiter: CharSequence): String {
    return this?.joinToString(delimiter) ?: "null"
}

/**
 * NEW_TASK with CLEAR_TASK removes every activity in the current task before the splash screen
 * starts, and NEW_TASK also lets a non-activity Context start it; the splash screen sees the
 * "ACTION_KILL" action on its intent.
 */
fun Context.killApp() {
    val intent = Intent(this, KSplashActivity::class.java)
    intent.action = "ACTION_KILL"
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
}

/**
 * Exact, case-sensitive match against three PlayerType values; isYoutubeType checks a different
 * set of constants.
 */
fun String?.isYoutubePlayer(): Boolean {
    return this != null && (contentEquals(PlayerType.YOUTUBE_NEW.type) ||
            contentEquals(PlayerType.YOUTUBE_HTML.type) ||
            contentEquals(PlayerType.YOUTUBE_EXO.type))
}

/**
 * Collection runs in lifecycleScope, so it stops when the owner is destroyed but keeps delivering
 * while the owner is stopped in the background.
 */
fun <T> LifecycleOwner.collectFlow(flow: Flow<T>, result: (T) -> Unit) {
    lifecycleScope.launch {
        flow.collect {
            result(it)
        }
    }
}

/**
 * A view with no layoutParams yet is left unchanged; assigning the params back through the setter
 * makes the view lay itself out again with the new height.
 */
fun View.setHeight(heightInDp: Float) {
    val layoutParams = layoutParams ?: return
    layoutParams.height = ViewUtils.dpToPx(heightInDp)
    this.layoutParams = layoutParams
}

/**
 * Indices must satisfy 0 <= startIndex <= endIndex <= text.length, or setSpan throws
 * IndexOutOfBoundsException.
 */
fun TextView.setBoldSpan(text: String, startIndex: Int = 0, endIndex: Int = text.length) {
    val spannableStringBuilder = SpannableStringBuilder(text)
    val boldSpan = StyleSpan(Typeface.BOLD)
    spannableStringBuilder.setSpan(boldSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(spannableStringBuilder)
}

fun View.showIfHidden() {
    if (visibility.isNotEqual(View.VISIBLE)) visibility = View.VISIBLE
}

/**
 * Each space-separated word is lowercased and then gets an upper-case first letter, so "hELLO
 * wORLD" becomes "Hello World"; repeated spaces are kept as empty words.
 */
fun String.toLowerCaseWords(): String {
    return split(" ").joinToString(" ") { it.lowercase(Locale.getDefault()).capitalize() }
}

/**
 * 3.14159 with scale 2 becomes 314.159 and rounds to 314; a negative scale divides instead, so
 * 1234.0 with scale -2 gives 12.
 */
fun Double.toScaledLong(scale: Int): Long {
    val factor = Math.pow(10.0, scale.toDouble())
    return (this * factor).roundToLong()
}

/**
 * Base64.decode throws IllegalArgumentException on bad padding; the decoded bytes are read with
 * the platform default charset.
 */
fun String?.base64Decode(): String? {
    return this?.let { String(Base64.decode(it, Base64.DEFAULT)) }
}

/**
 * DEFAULT adds a newline every 76 output characters and at the end; trim removes only the ends, so
 * longer results still contain line breaks.
 */
fun String?.base64Encode(): String? {
    return this?.let { Base64.encodeToString(it.toByteArray(), Base64.DEFAULT).trim() }
}

/**
 * Appends with "&", so the input should already contain a query string.
 */
fun String?.appendNewPaymentFlag(): String? {
    return if (this != null) this + "&isNewPaymentFlow=0" else null
}

fun String?.appendApkFlag(): String? {
    return if (this != null) this + "&is_apk=" + ValmeraApplication.getInstance().getString(R.string.is_apk) else null
}

/**
 * True only when decoding and encoding again gives back the same text, so Base64 without padding
 * or with line breaks inside does not match.
 */
fun String?.isBase64Encoded(): Boolean {
    return this != null && this.base64Decode()?.base64Encode() == this
}

/**
 * Null gives false, but an empty sequence gives true because the loop never runs.
 */
fun CharSequence?.isAllDigits(): Boolean {
    if (this == null) return false
    // Walks code points so supplementary digits are checked whole
    var index = 0
    while (index < length) {
        val codePoint = Character.codePointAt(this, index)
        if (!Character.isDigit(codePoint)) return false
        index += Character.charCount(codePoint)
    }
    return true
}

/**
 * Reversed mapping: true hides the view (GONE) and false or null shows it.
 */
fun Boolean?.trueToGone(): Int {
    return if (this == true) View.GONE else View.VISIBLE
}

fun Boolean?.toVisibleOrGone(): Int {
    return if (this == true) View.VISIBLE else View.GONE
}

fun Boolean?.toVisibleOrInvisible(): Int {
    return if (this == true) View.VISIBLE else View.INVISIBLE
}

fun CharSequence?.isValidEmail(): Boolean {
    return !this.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * Only the first, case-sensitive match is bolded; an empty searchString matches at 0 and adds a
 * zero-length span.
 */
fun String.highlightMatch(searchString: String) : SpannableString {
    val spannableString = SpannableString(this)
    // If the search string is absent, indexOf returns -1 and the text is returned without a span.
    val start = this.indexOf(searchString)
    if (start < 0) return spannableString
    val end = start + searchString.length
    val boldSpan = StyleSpan(Typeface.BOLD)
    spannableString.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

/**
 * toInt truncates, so 10 dp on a 2.75 density screen gives 27.5 and then 27; a null value or null
 * context gives 0.
 */
fun Int?.dpToPx(context: Context?): Int {
    return if (this != null && context != null) {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            toFloat(),
            context.resources.displayMetrics
        ).toInt()
    } else {
        0
    }
}

/**
 * Passing true resolves resource references before the value's data is read as a packed complex
 * number.
 */
fun Resources.getFloatResource(id: Int): Float {
    val typedValue = TypedValue()
    getValue(id, typedValue, true)
    return TypedValue.complexToFloat(typedValue.data)
}

/**
 * A missing "#" is added, so "FF0000" parses as "#FF0000"; unknown names or bad hex give null
 * after the stack trace is printed.
 */
fun String.parseColorOrNull(): Int? {
    return try {
        if (!this.startsWith("#")) Color.parseColor("#$this") else Color.parseColor(this)
    } catch (exception: IllegalArgumentException) {
        exception.printStackTrace()
        null
    }
}

fun View.setGone() {
    if (this.visibility.isNotEqual(View.GONE)) this.visibility = View.GONE
}

fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean?.toVisibility(): Int = toVisibleOrGone()

fun Int?.isEqualTo(check: Int): Boolean = this == check

/** Shows a count's text (a tab's title with its count). */
fun TextView.showCount(text: String) {
    this.text = text
}

fun View.visible() = showIfHidden()

fun View.show() = showIfHidden()

fun View.setInvisible() {
    if (this.visibility.isNotEqual(View.INVISIBLE)) this.visibility = View.INVISIBLE
}

/**
 * Inverts a zero test: 0 gives 1, and every other value, null included, gives 0.
 */
fun Int?.zeroToFlag() : Int{
    return if (this==0) 1 else 0
}

fun LoadingButton.setLoading(loading: Boolean) {
    showProgress(loading)
}

/**
 * Any 5xx code becomes unexpectedHTMLError with "<code> Internal Server Error", so 503 reads "503
 * Internal Server Error"; other HTTP codes keep the request URL, which is null if there is no
 * response; IO failures are network errors, and everything else, null included, is unexpected.
 */
fun toRetrofitException(e: Throwable?, retrofit: Retrofit?): RetrofitException {
    return if (e is HttpException) {
        val res = e.response()
        if (e.code() >= 500) {
            RetrofitException.unexpectedHTMLError(e, "${e.code()} Internal Server Error")
        } else {
            RetrofitException.httpError(res?.raw()?.request?.url?.toString(), res, retrofit)
        }
    } else if (e is IOException) {
        RetrofitException.networkError(e)
    } else {
        RetrofitException.unexpectedError(e)
    }
}

/**
 * Returns null for a successful response, so callers read null as success; a null response becomes
 * an unexpected error.
 */
fun responseToRetrofitException(response: Response<*>?, retrofit: Retrofit? = null): RetrofitException? {
    return if (response == null) {
        RetrofitException.unexpectedError(Exception("Initilisation Exception"))
    } else if (!response.isSuccessful) {
        RetrofitException.httpError(response.raw().request.url.toString(), response, retrofit)
    } else {
        null
    }
}

/**
 * Null text shows nothing.
 */
fun Context.showToast(text: String?, duration: Int = Toast.LENGTH_SHORT){
    text?.let {
        Toast.makeText(this, it, duration).show()
    }
}

/**
 * Calls a page function updateBuildInfo with the JSON text as one single-quoted string argument,
 * so that function must already exist on the page and parse the text; a null WebView does nothing.
 */
fun WebView?.injectBuildInfo() {
    this?.let { webView ->
        JsonObject().apply {
            addProperty("appVersion", CredentialProvider.versionName)
            addProperty("apiVersion", CredentialProvider.apiVersion)
            add("deviceInfo", JsonObject().apply {
                addProperty("brand", Build.BRAND)
                addProperty("model", Build.MODEL)
                addProperty("sdk", Build.VERSION.SDK_INT)
                addProperty("deviceId", ValmeraApplication.deviceId())
            })
        }.also {
            webView.loadUrl("javascript:updateBuildInfo('$it')")
        }
    }
}

/**
 * Milliseconds are divided by 1000 before formatting, so 90500 is passed as 90.5 seconds; null or
 * negative values give "0:00".
 */
fun Long?.formatDuration(): String {
    return this?.let {
        if (this >= 0) DurationFormatter.formatDuration(this / 1000F) else "0:00"
    } ?: "0:00"
}

/**
 * The inner return leaves hideKeyboard at once with the result of hideSoftInputFromWindow; a null
 * view or a missing service gives false, and any exception is logged and gives false.
 */
fun hideKeyboard(view: View?) : Boolean {
    if (view == null) return false
    return try {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
            it as? InputMethodManager
        }?.let {
            return it.hideSoftInputFromWindow(view.windowToken, 0)
        } ?: false
    }catch (e : Exception) {
        ErrorLogger.logException(e)
        false
    }
}

/** toVisibleOrGone in the call form some screens use: `toVisibleOrGone(flag)`. */
@JvmName("toVisibleOrGoneOf")
fun toVisibleOrGone(visible: Boolean?): Int = visible.toVisibleOrGone()

/** isYes in the call form some screens use: `isYes(flag)`. */
@JvmName("isYesOf")
fun isYes(value: Int?): Boolean = value.isYes()

/** isValidInt in the call form some screens use: `isValidInt(value)`. */
@JvmName("isValidIntOf")
fun isValidInt(value: Int?): Boolean = value.isValidInt()

/** toYesNoInvalid in the call form some screens use: `toYesNoInvalid(flag)`. */
@JvmName("toYesNoInvalidOf")
fun toYesNoInvalid(value: Boolean?): Int = value.toYesNoInvalid()

/** isNotEmpty in the call form some screens use: `isNotEmpty(text)`. */
@JvmName("isNotEmptyOf")
fun isNotEmpty(value: String?): Boolean = value.isNotEmpty()
@JvmName("setGoneOf")
fun setGone(view: View) = view.setGone()
@JvmName("showIfHiddenOf")
fun showIfHidden(view: View) = view.showIfHidden()

/** isInvalidLong in the call form some screens use: `isInvalidLong(value)`. */
@JvmName("isInvalidLongOf")
fun isInvalidLong(value: Long?): Boolean = value.isInvalidLong()

fun String?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()

fun View.gone() = setGone()

/** Whether an org's YesNo setting is on (null is off): the resources tab's video upload flag. */
fun Int?.isEnabled(): Boolean = this == YesNo.YES.value

/**
 * Sets VISIBLE even when the view is already visible, unlike showIfHidden.
 */
fun View.setVisible() {
    visibility = View.VISIBLE
}

/** Whether a resource's type is one that the YouTube player plays. */
fun String?.isYoutubeType(): Boolean = this != null && (contentEquals(co.valmera.app.utils.VideoUtils.BatchMode.YOUTUBE.type) ||
        contentEquals(co.valmera.app.utils.VideoUtils.BatchMode.YOUTUBE_HTML.type) ||
        contentEquals(co.valmera.app.utils.VideoUtils.BatchMode.YOUTUBE_LIVE.type))
