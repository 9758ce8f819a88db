package table;

import java.nio.ByteBuffer;

public class FlatTable {

    public int rootOffset;       // absolute index of the table's root offset value
    public ByteBuffer buffer;
    public int vtableStart;      // absolute index of the vtable
    public int vtableLength;     // length value stored at the start of the vtable
    public TableProvider tableProvider = TableProvider.getInstance();

    /**
     * Follows a relative int offset: the int read at slot is added to slot itself.
     */
    public int readIndirect(int slot) {
        return slot + buffer.getInt(slot);
    }

    /**
     * Returns the vtable entry at the given offset, or 0 if the offset lies outside the vtable.
     */
    public int readSlot(int slot) {
        return slot < vtableLength ? buffer.getShort(vtableStart + slot) : 0;
    }

    /**
     * Index is the table position; its int is subtracted to find the vtable, whose first short is
     * its length.
     */
    public void init(int index, ByteBuffer buffer) {
        this.buffer = buffer;
        if (buffer != null) {
            rootOffset = index;
            vtableStart = rootOffset - buffer.getInt(rootOffset);
            vtableLength = this.buffer.getShort(vtableStart);
        } else {
            rootOffset = 0;
            vtableStart = 0;
            vtableLength = 0;
        }
    }

    /**
     * Returns the absolute index of the first element of the vector at the given offset
     */
    public int getVectorElements(int index) {
        // Example: index 8 with rootOffset 100 reads the offset stored at 108.
        int pos = index + rootOffset;
        pos += buffer.getInt(pos) + 4; // skip the vector's length prefix (int = 4 bytes)
        return pos;
    }

    /**
     * Returns the length of the vector at the given offset
     */
    public int getVectorLength(int index) {
        // Same offset chase as getVectorElements, but returns the length prefix instead of
        // skipping it.
        index += rootOffset;
        index += buffer.getInt(index);
        return buffer.getInt(index);
    }
}
