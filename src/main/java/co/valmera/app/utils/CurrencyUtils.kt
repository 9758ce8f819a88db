package co.valmera.app.utils

import android.content.Context
import co.valmera.app.ValmeraApplication
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Formats amounts in the organisation's currency (rupees unless set otherwise).
 */
class CurrencyUtils private constructor() {

    var currencyCode: String = "INR"

    /**
     * A price given as text, e.g. "1999" or "1999.5", as "₹1,999" / "₹1,999.5" (no decimals
     * when it is whole). Text that is not a number comes back unchanged; null gives "".
     */
    fun formatPrice(price: String?): String {
        val value = price?.toDoubleOrNull() ?: return price ?: ""
        val format = NumberFormat.getCurrencyInstance(Locale("en", "IN"))
        format.currency = Currency.getInstance(currencyCode)
        format.minimumFractionDigits = 0
        format.maximumFractionDigits = if (value % 1.0 == 0.0) 0 else 2
        return format.format(value)
    }

    /**
     * An amount given as text with [decimals] digits after the point, e.g. ("1500", 0) gives
     * "₹1,500". Text that is not a number comes back unchanged; null gives "".
     */
    @JvmOverloads
    fun formatAmount(amount: String?, decimals: Int = 2): String {
        val value = amount?.toDoubleOrNull() ?: return amount ?: ""
        val format = NumberFormat.getCurrencyInstance(Locale("en", "IN"))
        format.currency = Currency.getInstance(currencyCode)
        format.minimumFractionDigits = decimals
        format.maximumFractionDigits = decimals
        return format.format(value)
    }

    /** The same as [formatAmount], under the name the price lists call. */
    fun format(amount: String?, maximumFractionDigits: Int): String = formatAmount(amount, maximumFractionDigits)

    /** The same as [formatAmount] with two decimals, under the name the payments tab calls. */
    fun toCurrencyFormat(amount: String?): String = formatAmount(amount)

    /** The same as [formatPrice], under the name the store's course list calls. */
    fun formatCurrency(price: String?): String = formatPrice(price)

    /** [formatAmount] under the names the course overview calls. */
    fun formatPriceWithDecimals(amount: String?, decimals: Int): String = formatAmount(amount, decimals)

    fun getCurrency(amount: String?): String = formatPrice(amount)

    /** Shares [text] through the apps that take it. */
    fun shareText(context: Context, text: String?) = ShareHelper.getInstance().share(context, text)

    /** Shares a course's link [url] through the apps that take it. */
    fun shareDefault(context: Context, url: String?, message: String?) =
        shareText(context, listOfNotNull(message, url).joinToString("\n"))

    /** Shares course [courseName] with its link [url]. */
    fun shareCourse(isPublic: Boolean, courseName: String?, url: String?, context: Context) =
        shareText(context, listOfNotNull(courseName, url).joinToString("\n"))

    /** Shares course [courseName] with the coupon [couponCode] to buy it with. */
    fun share(isPublic: Boolean, courseName: String?, couponCode: String?, context: Context) =
        shareText(context, listOfNotNull(courseName, couponCode).joinToString("\n"))

    /** Whether a batch is taught in class or online, as batch lists filter it. */
    enum class Mode(val value: Int) {
        OFFLINE(1),
        ONLINE(2)
    }

    /** The signed-in tutor's id, or -1 when there is none. */
    fun getTutorId(context: Context): Int =
        (context.applicationContext as? ValmeraApplication)?.dataManager?.tutorId ?: -1

    fun getNameInitials(name: String): String = getInitials(name)

    /** A name's initials for an avatar without a picture: the first letters of its first two words. */
    fun getInitials(name: String?): String =
        name.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2)
            .joinToString("") { it.first().uppercase() }

    /** Shares the text through the system's chooser (the share card's fallback without WhatsApp). */
    fun shareText(text: String?, context: Context) = ShareHelper.getInstance().share(context, text)

    companion object CurrencyLocale {
        @JvmField
        val instance = CurrencyUtils()

        @JvmStatic
        fun getInstance(): CurrencyUtils = instance

        /** The formatter of the organisation's currency, under the names its callers use. */
        fun current(): CurrencyUtils = instance

        fun currentLocale(): CurrencyUtils = instance

        val locale: CurrencyUtils
            get() = instance
    }
}
