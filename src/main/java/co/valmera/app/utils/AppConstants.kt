package co.valmera.app.utils

/**
 * Constants shared across the app: flag values as the server sends them, modes and types.
 */
object AppConstants {

    /** The server's yes/no flags. */
    enum class YesNo(val value: Int) {
        NO(0),
        YES(1),
        INVALID(-1)
    }

    /** Whether a batch's students are current or past ones, as list filters send it. */
    enum class StatusFlag(val value: String) {
        CURRENT("current"),
        PAST("past")
    }

    /** Whether a user is signed in, as stored in preferences. */
    enum class LoggedInMode(val type: Int) {
        MODE_LOGGED_OUT(0),
        MODE_LOGGED_IN(1)
    }

    /** Kinds of course content. */
    enum class ContentType(val value: Int) {
        VIDEO(1),
        DOCUMENT(2),
        FOLDER(3)
    }

    /** How the options of one filter are picked: several, one, or a range of values. */
    enum class FilterViewType {
        CHECK,
        RADIO,
        RANGE
    }

    /** The server's yes/no flags where a flag may also be unset. */
    enum class YesNoFlag(val value: Int) {
        NO(0),
        YES(1)
    }

    /** The kinds of user, as the server numbers them. */
    enum class UserType2(val value: Int) {
        TUTOR(1),
        STUDENT(2),
        PARENT(3),
        GUEST(4)
    }

    /** The kinds of conversation, as the server numbers them. */
    enum class ConversationType(private val type: Int) {
        ONE_TO_ONE(1),
        GROUP(2),
        BROADCAST(3);

        fun getValue(): Int = type
    }
}
