/*
 * Kinds of rows in a test list, each with a fixed order number.
 */
package testlist;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ListItemType {
    Header(1),
    Content(2);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int order;

    ListItemType(int order) {
        this.order = order;
    }

    /**
     * Returns the declared number, not ordinal(): Header gives 1, while its ordinal is 0.
     */
    public final int getOrder() {
        return order;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
