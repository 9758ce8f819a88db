package ui.text.style

/**
 * TextMotion specifies a mode of the text motion, used for animating or scrolling the text.
 *
 * There are builtin text motion constants available: [TextMotion.Static] for static
 * text, [TextMotion.Animated] for animated text.
 */
class TextMotion private constructor(
    /**
     * How strictly the text is linearized.
     */
    val linearity: Linearity,

    /**
     * Setting subpixel text to true for allowing subpixel positioned text.
     */
    val subpixelLinearity: Boolean
) {

    /**
     * Linearity defines how strict linearizing text should be.
     */
    @kotlin.jvm.JvmInline
    value class Linearity internal constructor(@Suppress("unused") private val value: Int) {

        /**
         * Each linearity is identified only by its integer, so two instances with the same value
         * compare equal.
         */
        companion object {
            val Linear = Linearity(1)

            val FontHinting = Linearity(2)

            val None = Linearity(3)
        }
    }

    /**
     * [TextMotion] contains builtin text motion constants.
     */
    companion object {
        /**
         * Specifies a text motion for static text usage.
         *
         * Use this for text that doesn't usually change much.
         */
        val Static: TextMotion = TextMotion(Linearity.FontHinting, false)

        /**
         * Specifies a text motion for animated text usage, positioned with subpixel precision.
         *
         * Use this for most animated text.
         */
        val Animated: TextMotion = TextMotion(Linearity.Linear, true)
    }

    /**
     * Two motions are equal only when both the linearity and the subpixel flag match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when (other) {
            !is TextMotion -> false
            else -> {
                if (linearity != other.linearity) {
                    false
                } else {
                    subpixelLinearity == other.subpixelLinearity
                }
            }
        }
    }

    /**
     * Combines the same two fields that equals compares.
     */
    override fun hashCode(): Int {
        return linearity.hashCode() * 31 + subpixelLinearity.hashCode()
    }

    override fun toString(): String {
        // The when compares with equals, so any instance matching a built-in constant by value
        // prints that constant's name. Anything else prints Invalid.
        return when (this) {
            Static -> "TextMotion.Static"
            Animated -> "TextMotion.Animated"
            else -> "Invalid"
        }
    }
}
