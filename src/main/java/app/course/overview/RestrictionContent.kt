package app.course.overview

/**
 * Holds a restriction text and its position, and carries the VideoStoreMarker type. Equality and
 * the hash use both fields, so two instances with the same text and position compare equal.
 * contentPosition is -1 when not given.
 */
class RestrictionContent(
    val content: String,
    val contentPosition: Int = -1,
) : VideoStoreMarker {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RestrictionContent) return false

        if (content != other.content) return false
        if (contentPosition != other.contentPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        // Combines the two field hashes with the usual multiplier of 31.
        result = 31 * result + contentPosition.hashCode()
        return result
    }

    override fun toString(): String {
        return "RestrictionContent(content=$content, contentPosition=$contentPosition)"
    }
}
