/*
 * Holds one recommendable user's id, name, join date, mobile, image and new flag as Gson fills
 * them, plus a selection flag changed through setIsSelected. Parcelable: writeToParcel and the
 * Parcel constructor, reached through CREATOR, move all seven fields in one fixed order so the
 * object can be rebuilt from a Parcel.
 */
package co.valmera.app.data.model.videostore.recommendCourse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A user a course can be recommended to, and whether the tutor has picked them.
 */
public class RecommendUser implements Parcelable {
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("joinDate")
    private String joinDate;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("isNew")
    private Integer isNew;
    /**
     * Has no SerializedName; it is set through setIsSelected and carried through parcelling, so a
     * pick survives a rebuild.
     */
    private boolean isSelected;

    public RecommendUser() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; one changed or missing read
     * would shift every later value.
     */
    protected RecommendUser(Parcel in) {
        // readValue returns the boxed value or null, matching writeValue, so a missing id stays
        // null.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        joinDate = in.readString();
        mobile = in.readString();
        imageUrl = in.readString();
        isNew = (Integer) in.readValue(Integer.class.getClassLoader());
        // Any non-zero byte means selected; writeToParcel writes 1 or 0.
        isSelected = in.readByte() != 0;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getIsNew() {
        return isNew;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the type, so a null Integer comes back as null; writeInt could not hold
        // null.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(joinDate);
        dest.writeString(mobile);
        dest.writeString(imageUrl);
        dest.writeValue(isNew);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0: nothing special, such as a file descriptor, is written.
        return 0;
    }

    /**
     * Android uses this to rebuild single instances and arrays when reading them back from a
     * Parcel.
     */
    public static final Creator<RecommendUser> CREATOR = new Creator<RecommendUser>() {
        @Override
        public RecommendUser createFromParcel(Parcel in) {
            return new RecommendUser(in);
        }

        @Override
        public RecommendUser[] newArray(int size) {
            return new RecommendUser[size];
        }
    };
}
