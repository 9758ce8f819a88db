/*
 * Adapts an Android Parcel to VersionedParcel's field format. Each field written after
 * setOutputField becomes a block headed by a size int and the field id, and the size is patched in
 * when the next field starts or closeField runs. readField walks these blocks from readPosition,
 * skipping by size until the requested id is current, and stops at limit. Other reads and writes
 * pass straight to the Parcel, so each field's values must be read in the order they were written.
 */
package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

public class ParcelVersionedParcel extends VersionedParcel {
    /**
     * Position at which readField stops scanning; for a sub parcel it is usually the end of the
     * enclosing block.
     */
    public final int limit;
    /**
     * The starting offset; createSubParcel compares readPosition with it to tell whether any block
     * header has been read.
     */
    public final int endPosition;
    public int readPosition;
    public final String indent;
    /**
     * Start position of each block by field id, so closeField can seek back to that block's size
     * slot.
     */
    public final SparseIntArray positions = new SparseIntArray();
    /**
     * -1 means no field block is open, so closeField() has nothing to patch.
     */
    public int pendingPosition = -1;
    public final Parcel parcel;
    /**
     * Id of the block whose header readField read last, or -1 before any.
     */
    public int currentKey = -1;

    public ParcelVersionedParcel(Parcel parcel, int offset, int limit, String indent, ArrayMap firstMap, ArrayMap secondMap, ArrayMap thirdMap) {
        super(firstMap, secondMap, thirdMap);
        this.parcel = parcel;
        endPosition = offset;
        this.limit = limit;
        readPosition = offset;
        this.indent = indent;
    }

    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(), new ArrayMap(), new ArrayMap());
    }

    @Override
    public VersionedParcel createSubParcel() {
        Parcel parcel2 = parcel;
        // The sub parcel starts at the shared Parcel's position and reuses this parcel's three
        // caches; its limit is readPosition, the end of the block just entered, unless no block
        // was read, when it inherits limit.
        return new ParcelVersionedParcel(parcel2, parcel2.dataPosition(), readPosition == endPosition ? limit : readPosition, new StringBuilder().append(indent).append("  ").toString(), mReadCache, mWriteCache, mParcelizerCache);
    }

    @Override
    public void closeField() {
        int fieldId = pendingPosition;
        if (fieldId >= 0) {
            int start = positions.get(fieldId);
            int current = parcel.dataPosition();
            parcel.setDataPosition(start);
            // The size counts from the size slot to the current position, header included: a block
            // started at 100 and now at 140 stores 40, which readField adds to reach the next
            // header.
            parcel.writeInt(current - start);
            parcel.setDataPosition(current);
        }
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            // The outer length lets readByteArray size its array first; Parcel.readByteArray then
            // checks that length against the one Parcel stores itself. -1 marks null.
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
            return;
        }
        parcel.writeInt(-1);
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, parcel, 0);
    }

    @Override
    public void writeInt(int value) {
        parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(String string) {
        parcel.writeString(string);
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int length = parcel.readInt();
        if (length >= 0) {
            byte[] bytes = new byte[length];
            parcel.readByteArray(bytes);
            return bytes;
        }
        return null;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public boolean readField(int fieldId) {
        while (readPosition < limit) {
            int key = currentKey;
            if (key == fieldId) {
                return true;
            }
            if (String.valueOf(key).compareTo(String.valueOf(fieldId)) > 0) break;
            // Each step seeks to the next header, reads its size and id, and moves readPosition
            // past the whole block, leaving the Parcel at that block's data.
            parcel.setDataPosition(readPosition);
            int size = parcel.readInt();
            this.currentKey = parcel.readInt();
            this.readPosition = size + this.readPosition;
        }
        return currentKey == fieldId;
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(this.getClass().getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void setOutputField(int fieldId) {
        // Closing first patches the previous block's size before pendingPosition changes;
        // otherwise that block would keep a zero size.
        closeField();
        pendingPosition = fieldId;
        positions.put(fieldId, parcel.dataPosition());
        // Placeholder size, overwritten by closeField() when the block closes.
        writeInt(0);
        writeInt(fieldId);
    }

    @Override
    public void writeBoolean(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] bytes, int offset, int len) {
        if (bytes != null) {
            // The length of the part written, which readByteArray() reads back.
            parcel.writeInt(len);
            parcel.writeByteArray(bytes, offset, len);
            return;
        }
        parcel.writeInt(-1);
    }

    @Override
    public void writeLong(long value) {
        parcel.writeLong(value);
    }

    @Override
    public void writeFloat(float value) {
        parcel.writeFloat(value);
    }

    @Override
    public void writeDouble(double value) {
        parcel.writeDouble(value);
    }

    @Override
    public void writeStrongBinder(IBinder binder) {
        parcel.writeStrongBinder(binder);
    }

    @Override
    public void writeStrongInterface(IInterface iInterface) {
        parcel.writeStrongInterface(iInterface);
    }

    @Override
    public void writeBundle(Bundle bundle) {
        parcel.writeBundle(bundle);
    }

    @Override
    public long readLong() {
        return parcel.readLong();
    }

    @Override
    public float readFloat() {
        return parcel.readFloat();
    }

    @Override
    public double readDouble() {
        return parcel.readDouble();
    }

    @Override
    public IBinder readStrongBinder() {
        return parcel.readStrongBinder();
    }

    @Override
    public Bundle readBundle() {
        return parcel.readBundle(getClass().getClassLoader());
    }
}
