/*
 * Enumerates funnel event types, each holding a numeric eventId set to 1 through 11 in declaration
 * order at construction. eventId can be changed through setEventId, and because each enum constant
 * exists once per process, the change is seen by every later getEventId caller.
 */
package co.valmera.app.data.funnel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FunnelTrackingEvents {

    APP_LAUNCH(1),
    CARD_CLICK(2),
    STORE_OVERVIEW(3),
    COURSE_OVERVIEW(4),
    CONTENT_LIST(5),
    CONTENT_VIEW(6),
    BUY_NOW(7),
    VERIFY_OTP(8),
    CART_ADD(9),
    PAYMENT_FAILED(10),
    SUBSCRIBE_COURSE(11);

    /**
     * Built once from values() when the enum class initializes, so it lists all eleven constants
     * in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private int eventId;

    FunnelTrackingEvents(int eventId) {
        this.eventId = eventId;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getEventId() {
        return this.eventId;
    }

    public final void setEventId(int i) {
        this.eventId = i;
    }
}
