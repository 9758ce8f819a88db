/*
 * Maps each content row kind to a fixed int code, read through getType, while getEntries returns
 * the cached list of all three constants in declaration order.
 */
package app.course.overview;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentItemType {
    TITLE(1),
    CONTENT(2),
    DIVIDER(3);

    private static final EnumEntries<ContentItemType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;

    private ContentItemType(int value) {
        this.type = value;
    }

    public final int getType() {
        return this.type;
    }

    public static EnumEntries<ContentItemType> getEntries() {
        return $ENTRIES;
    }
}
