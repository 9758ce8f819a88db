/*
 * Holds a contact that failed to be added. Gson fills it from JSON, and it travels between screens
 * as a Parcelable. The Parcel constructor and writeToParcel must handle name and then mobile in
 * the same order, because a Parcel is read back by position. A mismatch would swap or shift the
 * two values.
 */
package co.valmera.app.data.model.student;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A contact that could not be added, with its name and number.
 */
public class ContactErrorModel implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("mobile")
    private String mobile;

    public ContactErrorModel() {
    }

    protected ContactErrorModel(Parcel in) {
        name = in.readString();
        mobile = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Writes name before mobile; Parcel.writeString accepts null, and readString returns it as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mobile);
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither field holds a file descriptor.
        return 0;
    }

    public static final Creator<ContactErrorModel> CREATOR = new Creator<ContactErrorModel>() {
        @Override
        public ContactErrorModel createFromParcel(Parcel in) {
            return new ContactErrorModel(in);
        }

        @Override
        public ContactErrorModel[] newArray(int size) {
            return new ContactErrorModel[size];
        }
    };
}
