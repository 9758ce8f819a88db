/*
 * Holds the server's answer when adding contacts fails, filled by Gson through the SerializedName
 * keys and passed between Android components as a Parcelable. The outer model and its nested Cta
 * button each write their fields in a fixed order in writeToParcel and read them back in the same
 * order in their Parcel constructors, which CREATOR calls. The outer parcel nests two Cta parcels
 * and a typed list of ContactErrorModel.
 */
package co.valmera.app.data.model.student;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * What the server says when adding people failed: a heading, a description, an image, up to two
 * buttons and the contacts that failed.
 */
public class StudentErrorModel implements Parcelable {

    /**
     * Parcels carry this as its ordinal, so the order of the TYPE constants decides which constant
     * is read back.
     */
    @SerializedName("type")
    private TYPE type;

    @SerializedName("heading")
    private String heading;

    @SerializedName("description")
    private String description;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("cta1")
    private Cta cta1;

    @SerializedName("cta2")
    private Cta cta2;

    @SerializedName("errorList")
    private ArrayList<ContactErrorModel> errorList;

    public StudentErrorModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: enum index, three strings, two Cta, the
     * list. Change one side without the other and every later field is read from the wrong bytes.
     */
    protected StudentErrorModel(Parcel in) {
        int typeIndex = in.readInt();
        // -1 marks a null type; otherwise the index picks the constant, e.g. 2 gives REVIEWLIST
        // with the order PARENT, TUTOR, REVIEWLIST.
        type = typeIndex < 0 ? null : TYPE.values()[typeIndex];
        heading = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        // readParcelable needs the Cta class loader to find Cta.CREATOR; a null button comes back
        // as null.
        cta1 = in.readParcelable(Cta.class.getClassLoader());
        cta2 = in.readParcelable(Cta.class.getClassLoader());
        // Builds each element with ContactErrorModel.CREATOR; a list written as null comes back
        // null, not empty.
        errorList = in.createTypedArrayList(ContactErrorModel.CREATOR);
    }

    public TYPE getType() {
        return type;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Cta getCta1() {
        return cta1;
    }

    public Cta getCta2() {
        return cta2;
    }

    public ArrayList<ContactErrorModel> getErrorList() {
        return errorList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeString(heading);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeParcelable(cta1, flags);
        dest.writeParcelable(cta2, flags);
        dest.writeTypedList(errorList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild the model; newArray only allocates.
     */
    public static final Creator<StudentErrorModel> CREATOR = new Creator<StudentErrorModel>() {
        @Override
        public StudentErrorModel createFromParcel(Parcel in) {
            return new StudentErrorModel(in);
        }

        @Override
        public StudentErrorModel[] newArray(int size) {
            return new StudentErrorModel[size];
        }
    };

    /**
     * A button of the error sheet: its text and colours ("#RRGGBB").
     */
    public static class Cta implements Parcelable {
        @SerializedName("text")
        private String text;

        @SerializedName("color")
        private String color;

        @SerializedName("bgColor")
        private String bgColor;

        @SerializedName("borderColor")
        private String borderColor;

        public Cta() {
        }

        /**
         * Same order as Cta.writeToParcel (text, color, bgColor, borderColor); null strings come
         * back as null.
         */
        protected Cta(Parcel in) {
            text = in.readString();
            color = in.readString();
            bgColor = in.readString();
            borderColor = in.readString();
        }

        public String getText() {
            return text;
        }

        public String getColor() {
            return color;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getBorderColor() {
            return borderColor;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeString(color);
            dest.writeString(bgColor);
            dest.writeString(borderColor);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Cta> CREATOR = new Creator<Cta>() {
            @Override
            public Cta createFromParcel(Parcel in) {
                return new Cta(in);
            }

            @Override
            public Cta[] newArray(int size) {
                return new Cta[size];
            }
        };
    }
}
