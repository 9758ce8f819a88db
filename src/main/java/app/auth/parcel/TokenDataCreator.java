/*
 * Rebuilds a TokenData from a SafeParcel-encoded Parcel. Fields 1 to 7 are read by id into locals
 * up to the object's end and then passed to the library's non-public constructor through
 * reflection. The version from field 1 becomes the first constructor argument. Unknown ids are
 * skipped, and absent fields keep 0, false or null.
 */
package app.auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.TokenData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public final class TokenDataCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String token = null;
        // Boxed Long, so an absent field 3 stays null rather than becoming 0.
        Long expiration = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        ArrayList stringList = null;
        String extra = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    token = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    expiration = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 4:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    stringList = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 7:
                    extra = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // TokenData's one constructor is package-private to its library.
        try {
            // The parameter types must match the declared constructor exactly, with int and
            // boolean as primitive classes and the list typed as List; otherwise the lookup throws
            // NoSuchMethodException.
            Constructor<TokenData> constructor = TokenData.class.getDeclaredConstructor(int.class, String.class, Long.class, boolean.class, boolean.class, List.class, String.class);
            // Lifts Java access checks so the non-public constructor can be called from this
            // package.
            constructor.setAccessible(true);
            // newInstance boxes version and the two flags, then unboxes them to fit the primitive
            // parameters.
            return constructor.newInstance(version, token, expiration, firstFlag, secondFlag, stringList, extra);
        } catch (ReflectiveOperationException e) {
            // Wraps any lookup, access or constructor failure, including an exception thrown
            // inside the constructor, so callers see only an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new TokenData[i];
    }
}
