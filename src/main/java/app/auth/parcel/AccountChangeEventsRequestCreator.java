package app.auth.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds an AccountChangeEventsRequest; field 4 is a nested Account read through its own
 * creator.
 */
public final class AccountChangeEventsRequestCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = SafeParcelReader.O(parcel);
        String accountName = null;
        Account account = null;
        int eventIndex = 0;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.E(parcel);
            int fieldId = SafeParcelReader.w(header);
            if (fieldId == 1) {
                version = SafeParcelReader.G(parcel, header);
            } else if (fieldId == 2) {
                eventIndex = SafeParcelReader.G(parcel, header);
            } else if (fieldId == 3) {
                accountName = SafeParcelReader.q(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.N(parcel, header);
            } else {
                account = (Account) SafeParcelReader.p(parcel, header, Account.CREATOR);
            }
        }
        // Checks that reading stopped exactly at end.
        SafeParcelReader.v(parcel, end);
        return new AccountChangeEventsRequest(version, eventIndex, accountName, account);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new AccountChangeEventsRequest[i];
    }
}
