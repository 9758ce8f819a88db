/*
 * Rebuilds an AccountChangeEventsResponse from a SafeParcel-encoded Parcel. Its only data field,
 * id 2, is a typed list of AccountChangeEvent objects decoded with AccountChangeEvent.CREATOR. Ids
 * other than 1 and 2 are skipped, and the list reaches the constructor as read.
 */
package app.auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AccountChangeEventsResponseCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 2 is absent, and null is then what the constructor receives.
        ArrayList events = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                version = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                events = SafeParcelReader.createTypedList(parcel, header, AccountChangeEvent.CREATOR);
            }
        }
        // Rejects the parcel if the read position misses end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor that takes the version is package-private; the public one sets version 1.
        return new AccountChangeEventsResponse(events);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new AccountChangeEventsResponse[i];
    }
}
