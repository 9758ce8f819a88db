package ui.text.style

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 *
 * The indentation of paragraph for first line and rest lines.
 *
 */
class TextIndent(
    /**
     *
     * The amount of indentation for the first line
     *
     *
     */
    val firstLine: TextUnit = 0.sp,
    /**
     *
     * The amount of indentation for the rest lines
     *
     *
     */
    val restLine: TextUnit = 0.sp
) {

    companion object {
        /**
         * [TextIndent] represents no indentation for first line and rest lines.
         */
        val Zero = TextIndent()
    }

    /**
     * Equality is by value, so two indents with the same first-line and rest-line amounts are
     * equal, including TextIndent() and Zero.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextIndent) return false
        if (firstLine != other.firstLine) return false
        if (restLine != other.restLine) return false
        return true
    }

    /**
     * Uses only the two amounts, matching equals.
     */
    override fun hashCode(): Int {
        return firstLine.hashCode() * 31 + restLine.hashCode()
    }

    override fun toString(): String {
        return "TextIndent(firstLine=$firstLine, restLine=$restLine)"
    }
}
