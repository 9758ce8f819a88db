/*
 * Rebuilds an AccountChangeEventsRequest from a SafeParcel-encoded Parcel by reading fields by id
 * up to the object's end. The values are then applied through the request's chained setters. Field
 * 3 is the account name as a string, and field 4 is a nested Account read with Account.CREATOR.
 * Absent fields leave 0 or null.
 */
package app.auth.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountChangeEventsRequestCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String accountName = null;
        Account account = null;
        int eventIndex = 0;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                version = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                eventIndex = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                accountName = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
            }
        }
        // Throws a parse error if reading stopped anywhere but end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor that takes the version is package-private; the public one sets version 1.
        return new AccountChangeEventsRequest().setEventIndex(eventIndex).setAccountName(accountName).setAccount(account);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new AccountChangeEventsRequest[i];
    }
}
