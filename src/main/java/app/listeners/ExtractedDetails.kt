/*
 * Mutable holder for extracted content details: every field starts empty or false, url and name
 * can also be null, and tags starts as two null slots.
 */
package app.listeners

class ExtractedDetails {
    var enabled: Boolean = false
    var title: String = ""
    var description: String = ""
    var url: String? = ""
    var name: String? = ""
    var summary: String = ""
    var author: String = ""
    var thumbnail: String = ""
    var attributes: HashMap<String, Any> = hashMapOf()
    var items: List<Any> = arrayListOf()
    var tags: Array<String?> = arrayOfNulls(2)
}
