/*
 * List item that marks a header, tagged with ListItemType.Header and carrying one int.
 */
package testlist;

/**
 * Data class representing a header item.
 */
public final class TestListHeaderModel extends TestListItem {
    public final int headerEnumOrdinal;

    public TestListHeaderModel(int headerEnumOrdinal) {
        super(ListItemType.Header);
        this.headerEnumOrdinal = headerEnumOrdinal;
    }

    public final int getHeaderEnumOrdinal() {
        return headerEnumOrdinal;
    }

    /**
     * Equality and hash depend only on headerEnumOrdinal, so two headers with the same value are
     * equal and hash alike. The hash is the int itself.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TestListHeaderModel that)) return false;
        return headerEnumOrdinal == that.headerEnumOrdinal;
    }

    @Override
    public int hashCode() {
        return headerEnumOrdinal;
    }

    @Override
    public String toString() {
        return "TestListHeaderModel(headerEnumOrdinal=" + headerEnumOrdinal + ")";
    }
}
