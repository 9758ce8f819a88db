package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import m0.a_2;

/**
 * Writes and reads fields as size-prefixed blocks within one Parcel. Each block is an int size, an
 * int field id, then the value, and the size counts the whole block.
 */
public class ParcelVersionedParcel extends VersionedParcel {
    public final int limit;
    public final int endPosition;
    public int readPosition;
    public final String indent;
    public final SparseIntArray positions = new SparseIntArray();
    /**
     * -1 means no field block is open, so a() has nothing to patch.
     */
    public int pendingPosition = -1;
    public final Parcel parcel;
    public int currentKey = -1;

    /**
     * Reading starts at offset and must stop before limit, which is an absolute Parcel position,
     * not a length.
     */
    public ParcelVersionedParcel(Parcel parcel, int offset, int limit, String indent, a_2 firstMap, a_2 secondMap, a_2 thirdMap) {
        super(firstMap, secondMap, thirdMap);
        this.parcel = parcel;
        endPosition = offset;
        this.limit = limit;
        readPosition = offset;
        this.indent = indent;
    }

    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new a_2(), new a_2(), new a_2());
    }

    @Override
    public VersionedParcel b() {
        Parcel parcel2 = parcel;
        // The child starts at the Parcel's current position. If nothing has been read yet it may
        // use up to the parent's limit; otherwise it stops where the parent's next block begins.
        return new ParcelVersionedParcel(parcel2, parcel2.dataPosition(), readPosition == endPosition ? limit : readPosition, new StringBuilder().append(indent).append("  ").toString(), a, b, c);
    }

    @Override
    public void a() {
        // Patches the size of the open block. For example, a block begun at 100 with the Parcel
        // now at 140 gets 40 written at 100, then the position returns to 140.
        int fieldId = pendingPosition;
        if (fieldId >= 0) {
            int start = positions.get(fieldId);
            int current = parcel.dataPosition();
            parcel.setDataPosition(start);
            parcel.writeInt(current - start);
            parcel.setDataPosition(current);
        }
    }

    @Override
    public void A(byte[] bytes) {
        // Null is written as length -1 so the reader can tell it from an empty array.
        if (bytes != null) {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
            return;
        }
        parcel.writeInt(-1);
    }

    @Override
    public void C(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, parcel, 0);
    }

    @Override
    public void E(int value) {
        parcel.writeInt(value);
    }

    @Override
    public void G(Parcelable parcelable) {
        parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void I(String string) {
        parcel.writeString(string);
    }

    @Override
    public boolean g() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] i() {
        int length = parcel.readInt();
        // Any negative length reads back as null; 0 gives an empty array.
        if (length >= 0) {
            byte[] bytes = new byte[length];
            parcel.readByteArray(bytes);
            return bytes;
        }
        return null;
    }

    @Override
    public CharSequence k() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public boolean m(int fieldId) {
        // Skips whole blocks until the wanted id is found or limit is reached.
        while (readPosition < limit) {
            int key = currentKey;
            if (key == fieldId) {
                return true;
            }
            // Ids are compared as strings, so "10" sorts before "9". The early stop only holds if
            // blocks were written in that order.
            if (String.valueOf(key).compareTo(String.valueOf(fieldId)) > 0) break;
            parcel.setDataPosition(readPosition);
            int size = parcel.readInt();
            this.currentKey = parcel.readInt();
            // The size covers its own header, so this lands on the next block's size int.
            this.readPosition = size + this.readPosition;
        }
        return currentKey == fieldId;
    }

    @Override
    public int o() {
        return parcel.readInt();
    }

    @Override
    public Parcelable q() {
        return parcel.readParcelable(this.getClass().getClassLoader());
    }

    @Override
    public String s() {
        return parcel.readString();
    }

    @Override
    public void w(int fieldId) {
        // Closes the previous block before opening a new one.
        a();
        pendingPosition = fieldId;
        positions.put(fieldId, parcel.dataPosition());
        // Placeholder size, overwritten by a() when the block closes.
        E(0);
        E(fieldId);
    }

    @Override
    public void y(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
