package app.listeners

import java.net.URL

object UrlUtils {

    /**
     * @param mode - when 0 we extract all links in order
     *             - when 1 we return only the first link encountered
     */
    fun extractUrls(input: String, mode: Int = 0): ArrayList<String> {
        val containedUrls = ArrayList<String>()
        // Splits only on single spaces, so tabs and newlines stay inside words; trailing empty
        // pieces are dropped.
        val words = input.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        for (i in words) {
            try {
                containedUrls.add(URL(i).toString())
            } catch (exception: Exception) {
                // not a valid URL, skip it
            }
            // Any mode other than 1 behaves like 0.
            if (mode == 1 && containedUrls.size > 0)
                break
        }

        return containedUrls
    }

}
