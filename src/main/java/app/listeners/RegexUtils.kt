/*
 * Regex helpers that compile the pattern on each call and return cleaned capture groups, either
 * from the first match or from every match. Any exception, such as a bad pattern or group index,
 * is logged and gives an empty result instead of being thrown.
 */
package app.listeners

import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.StringUtils
import java.util.regex.Pattern

object RegexUtils {

    @JvmStatic
    fun extractGroup(text: String, pattern: String, groupIndex: Int): String {
        // The empty fallback, from no match or from an exception, is also passed through clean.
        return StringUtils.clean(try {
            val matcher = Pattern.compile(pattern).matcher(text)
            if (matcher.find()) {
                matcher.group(groupIndex)
            } else {
                ""
            }
        } catch (e: Exception) {
            ErrorLogger.w(e)
            ""
        })
    }

    @JvmStatic
    fun extractAllGroups(text: String, pattern: String, groupIndex: Int): List<String> {
        val list = ArrayList<String>()
        try {
            val matcher = Pattern.compile(pattern).matcher(text)
            while (matcher.find()) {
                // Each group is cleaned on its own, and if a later match throws, the groups
                // already added are still returned.
                list.add(StringUtils.clean(matcher.group(groupIndex)))
            }
        } catch (e: Exception) {
            ErrorLogger.w(e)
        }
        return list
    }
}
