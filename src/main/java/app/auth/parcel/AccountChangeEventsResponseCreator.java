package app.auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Rebuilds an AccountChangeEventsResponse; field 2 holds a list of AccountChangeEvent objects.
 */
public final class AccountChangeEventsResponseCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = SafeParcelReader.O(parcel);
        ArrayList events = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.E(parcel);
            int fieldId = SafeParcelReader.w(header);
            if (fieldId == 1) {
                version = SafeParcelReader.G(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.N(parcel, header);
            } else {
                events = SafeParcelReader.u(parcel, header, AccountChangeEvent.CREATOR);
            }
        }
        // Checks that reading stopped exactly at end.
        SafeParcelReader.v(parcel, end);
        return new AccountChangeEventsResponse(version, events);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new AccountChangeEventsResponse[i];
    }
}
