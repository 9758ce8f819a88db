package co.valmera.app.utils

/**
 * String helpers shared by the screens.
 */
object StringUtils {

    /**
     * [text] with [insert] put in at [index], e.g. ("ab", "X", 1) gives "aXb". An index outside
     * the text leaves it as it is.
     */
    @JvmStatic
    fun insertString(text: String, insert: String, index: Int): String {
        if (index < 0 || index > text.length) return text
        return text.substring(0, index) + insert + text.substring(index)
    }

    /** Whether [text] holds something other than blanks. */
    @JvmStatic
    fun isTextNotEmpty(text: String?): Boolean = !text.isNullOrBlank()

    /** [date] in [pattern], in the device's zone and language. */
    @JvmStatic
    fun format(date: java.util.Date, pattern: String): String = DateUtils.format(date, pattern)

    /** Whether [text] has at least one character. */
    @JvmStatic
    fun isNotEmpty(text: String?): Boolean = !text.isNullOrEmpty()

    /** The ids of the picked tags, comma-joined (e.g. "3,7"), as the lists are asked for them. */
    @JvmStatic
    fun tagsToString(tags: List<co.valmera.app.data.model.base.NameId>?): String =
        tags.orEmpty().filter { it.isSelected }.joinToString(",") { it.id.toString() }

    /** The text without its leading and trailing whitespace; an empty string for null. */
    @JvmStatic
    fun clean(text: String?): String = text?.trim() ?: ""
}
