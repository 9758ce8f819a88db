/*
 * Rebuilds an AccountChangeEvent from a SafeParcel-encoded Parcel. It first reads the object
 * header to find where the object ends, then walks the tagged fields by id up to that position and
 * stores each recognised value in a local. Finally it hands those values to the public
 * constructor. Fields may arrive in any order, and a field that never appears keeps its default of
 * 0 or null.
 */
package app.auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountChangeEventCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // validateObjectHeader returns the parcel position just past this object, which bounds the
        // loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long eventTime = 0;
        String accountName = null;
        String changeData = null;
        int eventIndex = 0;
        int changeType = 0;
        int version = 0;
        // A repeated field id overwrites the earlier value, so the last occurrence wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    eventTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    accountName = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    changeType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    eventIndex = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    changeData = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so a parcel with extra fields
                    // still parses; fields 2, 3 and 9 give eventTime and accountName, and 9 is
                    // ignored.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails with a parse error if the fields did not end exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor that takes the version is package-private; the public one sets version 1.
        return new AccountChangeEvent(eventTime, accountName, changeType, eventIndex, changeData);
    }

    @Override
    public final Object[] newArray(int i)
    {
        // Gives Parcel a typed array of length i; a negative i throws NegativeArraySizeException.
        return new AccountChangeEvent[i];
    }
}
