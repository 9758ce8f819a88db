package co.valmera.app.utils

/**
 * Constants shared across the app: flag values as the server sends them, modes and types.
 */
object AppConstants {

    /** The server's state when it cannot serve a page: updating, or under repair. */
    enum class ServerStatus(val value: String) {
        UPDATE_MODE("UPDATE_MODE"),
        INTERRUPTION("INTERRUPTION")
    }

    /** The server's yes/no flags. */
    /** What a subscriber's watch activity reports: a view with its duration, or one more play. */
    enum class ActivityType(val value: String) {
        VIEW("view"),
        COUNT("count")
    }

    /** The tab names of a user's profile (`Tab.tabName`). */
    enum class TabType(val value: String) {
        INFO("info"), BATCHES("batches"), COURSES("courses"), PERFORMANCE("performance"), PAYMENTS("payments"), ASSIGNMENTS("assignments")
    }

    /** The orders the resource lists are asked for in ("sortBy"). */
    enum class SortBy(val value: String) {
        CREATED_AT("createdAt"), NAME("name"), TITLE("title")
    }

    enum class YesNo(val value: Int) {
        NO(0),
        YES(1),
        INVALID(-1)
    }

    /**
     * Where an offline download stands, as the offline screens are told; the codes follow the
     * media3 download manager's own states, -1 when unknown.
     */
    enum class DownloadState(val state: Int) {
        DOWNLOAD_QUEUED(0),
        DOWNLOAD_PAUSE(1),
        DOWNLOAD_IN_PROGRESS(2),
        DOWNLOAD_SUCCESS(3),
        DOWNLOAD_FAILED(4),
        DOWNLOAD_REMOVE(5),
        DOWNLOAD_RESUME(7),
        FILE_ALREADY_DOWNLOADED(8),
        DOWNLOAD_UNKNOWN(-1)
    }

    /** The keys of the bank details a payout or email change sends, as the forms collect them. */
    enum class BankField(val value: String) {
        IFSC_CODE("ifscCode"),
        BENEFICIARY_NAME("beneficiaryName"),
        ACCOUNT_NUMBER("accountNumber"),
        REASON_OF_CHANGE("reason"),
        RELATIONSHIP_WITH_BENEFICIARY("relationshipWithBeneficiary")
    }

    /** What the inline players of a feed are told over the event bus: play, pause or stop. */
    enum class ItemType {
        PLAYER_ACTION,
        PLAYER_ACTION_PAUSE,
        PLAYER_ACTION_STOP
    }

    /** Whether a batch's students are current or past ones, as list filters send it. */
    enum class StatusFlag(val value: String) {
        CURRENT("current"),
        PAST("past")
    }

    /** The live-class stacks a session runs on, as the server numbers them. */
    /** A course of one tutor, or a multiple-course (MM) course. */
    /** Where a deeplink was opened from, as its clickSource reports it. */
    enum class ClickSource(val value: Int) {
        COURSE(1)
    }

    enum class CourseType(val value: Int) {
        COURSE(1),
        MULTIPLE_COURSE(2)
    }

    /** The kind of entity a live class is fetched for, as the live-data endpoint names it. */
    enum class EntityType(val value: String) {
        COURSE("course")
    }

    enum class LiveClassType(val liveClassType: Int) {
        OPEN_VIDU(0),
        AGORA(1),
        HMS(2)
    }

    /** The places a help video is shown in, as the server names them in its "type". */
    enum class HelpVideoPosition(val value: String) {
        HOME_BOTTOM("home_bottom"),
        HOME_CENTER("home_center"),
        STORE_BOTTOM("store_bottom"),
        STORE_CENTER("store_center"),
        ADD_ASSIGNMENT("add_assignment"),
        ADD_BATCH_MATERIAL("add_batch_material"),
        ADD_TIMETABLE_EVENT("add_timetable_event"),
        ASSIGN_TEST("assign_test"),
        MAKE_ANNOUNCEMENT("make_announcement")
    }

    /** The kinds of video resource, as the server takes them in a resource's "type". */
    enum class ResourceType(val value: String?) {
        YOUTUBE_HOSTED("youtube"),
        YOUTUBE_LIVE("youtube_live")
    }

    /** The keys lists are sorted (and grouped) by, as the server takes them. */
    enum class SortType(val value: String) {
        CREATED_AT("createdAt"),
        NAME("name"),
        TITLE("title"),
        SUBMISSION_DATE("submissionDate")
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
    /** Whether a live-class question is a poll (votes shown as shares) or a quiz (one right answer). */
    enum class PollType(val value: String) {
        POLL("POLL"),
        QUIZ("QUIZ")
    }

    enum class YesNoFlag(val value: Int) {
        INVALID(-1),
        NO(0),
        YES(1)
    }

    /** The kinds of user, as the server numbers them. */
    /** What an OTP is asked for, as the server names it ("eventType"). */
    enum class AnalyticsEvent2(val eventType: String) {
        LOGIN_EVENT("LOGIN")
    }

    enum class UserType2(val value: Int) {
        TUTOR(1),
        STUDENT(2),
        PARENT(3),
        GUEST(4)
    }

    /** The kinds of conversation, as the server numbers them. */
    enum class ConversationType(private val type: Int) {
        ONE_2_ONE(1),
        GROUP(2),
        BROADCAST(3);

        fun getValue(): Int = type
    }

    /**
     * The kinds of home/store card: type is the card type name the server sends (and the tag a
     * failed card fetch is retried under), value the list's view type. A name or view type the
     * app does not know is UNSUPPORTED (view type -1), shown as an empty card.
     */
    enum class CardSource(val type: String, val value: Int) {
        ACTION_CAROUSEL("ACTION_CAROUSEL", 1),
        ACTION_CAROUSEL_V2("ACTION_CAROUSEL_V2", 2),
        BANNER_CAROUSEL("BANNER_CAROUSEL", 3),
        BUY_NOW_PAYMENT_CARD("BUY_NOW_PAYMENT_CARD", 4),
        CAROUSEL_CARDS_WITH_TEXT_1("CAROUSEL_CARDS_WITH_TEXT_1", 5),
        CAROUSEL_CARDS_WITH_TEXT_2("CAROUSEL_CARDS_WITH_TEXT_2", 6),
        CAROUSEL_CARDS_WITH_TEXT_3("CAROUSEL_CARDS_WITH_TEXT_3", 7),
        CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT("CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT", 8),
        CAROUSEL_CATEGORIES_CARD("CAROUSEL_CATEGORIES_CARD", 9),
        CAROUSEL_EVENTS("CAROUSEL_EVENTS", 10),
        CAROUSEL_PURCHASE_CARD_V2("CAROUSEL_PURCHASE_CARD_V2", 11),
        CONTENT_CAROUSEL("CONTENT_CAROUSEL", 12),
        CONTENT_LISTING("CONTENT_LISTING", 13),
        CONTINUE("CONTINUE", 14),
        COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG("COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG", 15),
        COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2("COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2", 16),
        COURSE_IMAGE_CAROUSEL_NEW("COURSE_IMAGE_CAROUSEL_NEW", 17),
        COURSE_IMAGE_CAROUSEL_V2("COURSE_IMAGE_CAROUSEL_V2", 18),
        COURSE_LISTING_FILTER_SORT_1("COURSE_LISTING_FILTER_SORT_1", 19),
        EMPTY_RESOURCE("EMPTY_RESOURCE", 20),
        EZ_CREDIT("EZ_CREDIT", 21),
        FEEDBACK_CONTENT_RATING("FEEDBACK_CONTENT_RATING", 22),
        FEEDBACK_INPUT("FEEDBACK_INPUT", 23),
        FEEDBACK_OPTIONS("FEEDBACK_OPTIONS", 24),
        FEEDBACK_STAR("FEEDBACK_STAR", 25),
        FIXED("FIXED", 26),
        FOCUS_CONTENT("FOCUS_CONTENT", 27),
        GAMES_LISTING("GAMES_LISTING", 28),
        IMAGE_CAROUSEL_TITLE_TAG("IMAGE_CAROUSEL_TITLE_TAG", 29),
        INFO_1("INFO_1", 30),
        INFO_2("INFO_2", 31),
        JW_INLINE_LIST("JW_INLINE_LIST", 32),
        LISTING_VIDEOS("LISTING_VIDEOS", 33),
        LISTING_WITHOUT_FILTER_SORT("LISTING_WITHOUT_FILTER_SORT", 34),
        LIVE("LIVE", 35),
        MYSCHEDULE_CARD("MYSCHEDULE_CARD", 36),
        MY_DOWNLOADS("MY_DOWNLOADS", 37),
        ONBOARDING_PROGESS("ONBOARDING_PROGESS", 38),
        PAYMENT_CAROUSEL_CARDS("PAYMENT_CAROUSEL_CARDS", 39),
        PURCHASE_COURSE_DESIGN_CARD("PURCHASE_COURSE_DESIGN_CARD", 40),
        PURCHASE_COURSE_DESIGN_CARD_NEW("PURCHASE_COURSE_DESIGN_CARD_NEW", 41),
        RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW("RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW", 42),
        SAFETY_NET_CARD("SAFETY_NET_CARD", 43),
        SHARE("SHARE", 44),
        SHARE_APP_NEW("SHARE_APP_NEW", 45),
        SHARE_APP_NEW_V2("SHARE_APP_NEW_V2", 46),
        SIMPLE_CTA_HEADING("SIMPLE_CTA_HEADING", 47),
        STAGGERED_TEXT("STAGGERED_TEXT", 48),
        STATS("STATS", 49),
        STATS_TILES_CARD("STATS_TILES_CARD", 50),
        STATS_TILES_CARD_V2("STATS_TILES_CARD_V2", 51),
        STATS_TILES_HORIZONTAL("STATS_TILES_HORIZONTAL", 52),
        TEXT_LIST("TEXT_LIST", 53),
        UPCOMING_LIVE_CLASSES("UPCOMING_LIVE_CLASSES", 54),
        WEBVIEW_V2("WEBVIEW_V2", 55),
        WEB_VIEW("WEB_VIEW", 56),
        UNSUPPORTED("UNSUPPORTED", -1);

        companion object {
            @JvmStatic
            fun getInstance(type: String?): CardSource = values().firstOrNull { it.type == type } ?: UNSUPPORTED

            @JvmStatic
            fun getInstance(value: Int): CardSource = values().firstOrNull { it.value == value } ?: UNSUPPORTED

            @JvmStatic
            fun valueOfType(type: String?): Int = getInstance(type).value
        }
    }

    /** The outcome of an online payment or wallet order, as the server reports it. */
    enum class PaymentStatus(val value: String) {
        SUCCESS("success"),
        FAILURE("failure"),
        PENDING("pending")
    }

    /** The gateway an order or recharge is paid through. */
    enum class GatewayCode(val value: String) {
        WALLET("WALLET"),
        RAZORPAY("RAZORPAY")
    }

    /** The kinds of a survey question, as the server sends them. */
    enum class FieldType2(val value: String) {
        INPUT("INPUT"),
        DROPDOWN("DROPDOWN"),
        MULTI_LEVEL_DROPDOWN("MULTI_LEVEL_DROPDOWN"),
        MULTI_SELECT("MULTI_SELECT")
    }

    /** The kinds of a profile field, as the server sends them. */
    /** The keys of profile fields the app treats apart. */
    enum class FieldKey(val value: String) {
        NEW_EMAIL_ID("newEmailId")
    }

    enum class FieldType(val value: Int) {
        TEXT(1),
        NUMBER(2),
        EMAIL(3),
        MOBILE(4),
        DATE(5),
        DROP_DOWN(6),
        RADIO(7),
        DOCUMENT_UPLOAD(8),
        PERCENT(9),
        PARENT(10),
        STUDENT(11),
        SMS(12)
    }

    /** Whether a fee's tax is added on top of its amount or already in it. */
    enum class TaxType(val value: Int) {
        INCLUSIVE(1),
        EXCLUSIVE(2)
    }

    /** Where a fee instalment stands; [getName] is how it is shown. */
    enum class FeeStatus(private val label: String) {
        PAID("Paid"),
        UNPAID("Unpaid"),
        INACTIVE("Inactive");

        fun getName(): String = label
    }

    /** What a caretaker may do, as batch list filters send it. */
    enum class StudentPermission(val value: String) {
        CAN_MANAGE_STUDENTS("canManageStudents")
    }

    /** The kind of a batch test, as the test lists and the performance tab send it. */
    enum class TestType(val value: Int) {
        Online(1),
        Offline(2),
        Practice(3),
        Subjective(4)
    }

    /** Which engine an online test runs on (the CMS web test, the test bank, ProProfs). */
    enum class OnlineTestType(val value: Int) {
        PRO_PROFS(1),
        CLP_CMS(2),
        TB_CMS(3)
    }
}
