package app.auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.TokenData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Rebuilds a TokenData from a SafeParcel; missing fields keep the defaults declared below.
 */
public final class TokenDataCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = SafeParcelReader.O(parcel);
        int version = 0;
        String token = null;
        // Boxed Long so that an absent expiration stays null instead of zero.
        Long expiration = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        ArrayList stringList = null;
        String extra = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.E(parcel);
            switch (SafeParcelReader.w(header)) {
                case 1:
                    version = SafeParcelReader.G(parcel, header);
                    break;
                case 2:
                    token = SafeParcelReader.q(parcel, header);
                    break;
                case 3:
                    expiration = SafeParcelReader.K(parcel, header);
                    break;
                case 4:
                    firstFlag = SafeParcelReader.x(parcel, header);
                    break;
                case 5:
                    secondFlag = SafeParcelReader.x(parcel, header);
                    break;
                case 6:
                    // Field 6 is a list of strings; it stays null when absent.
                    stringList = SafeParcelReader.s(parcel, header);
                    break;
                case 7:
                    extra = SafeParcelReader.q(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped so data from newer layouts still reads.
                    SafeParcelReader.N(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at end.
        SafeParcelReader.v(parcel, end);
        return new TokenData(version, token, expiration, firstFlag, secondFlag, stringList, extra);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new TokenData[i];
    }
}
