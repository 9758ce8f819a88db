/*
 * Gson fills each test from list and timetable replies, and the object moves between screens
 * through its Parcelable form. The create-test screens change it through setters. The Parcel
 * constructor and writeToParcel walk the same 27 fields in the same order: primitives go through
 * writeInt or writeLong, nullable wrappers through writeValue, and the id lists and deeplink
 * through writeSerializable. clone gives a shallow copy, so a copy shares its lists and deeplink
 * with the original.
 */
package co.valmera.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.valmera.app.data.model.common.deeplink.DeeplinkModel;

/**
 * A test of a batch as the test lists, the timetable and the create-test screens use it: what it
 * is (online, offline, practice; its online engine), when it runs (start and end as the server's
 * UTC times, and whether it is upcoming, ongoing or completed), the attempts left and the
 * chapter, topic and batch it belongs to.
 */
public class TestBaseModel implements Parcelable, Cloneable {

    /** Where a test stands in time; the server sends the ordinal as testDateType. */
    public enum TestDateType {
        /**
         * Only the ordinal reaches this code: UpComing is 0, OnGoing 1 and Completed 2. Reordering
         * or inserting constants changes which server value maps to which state.
         */
        UpComing,
        OnGoing,
        Completed
    }

    @SerializedName("id")
    private int id;

    @SerializedName("batchTestId")
    private int batchTestId;

    @SerializedName("testName")
    private String testName;

    @SerializedName("tutorName")
    private String tutorName;

    /**
     * Boxed, so "no type sent" stays null. getTestType returns it as is, and unboxing a null
     * throws.
     */
    @SerializedName("testType")
    private Integer testType;

    @SerializedName("onlineTestType")
    private int onlineTestType;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("endTime")
    private String endTime;

    @SerializedName("testDateType")
    private int testDateType;

    /**
     * A long, written with writeLong and read with readLong; changing its type means changing both
     * parcel calls.
     */
    @SerializedName("numberOfAttempts")
    private long numberOfAttempts;

    /**
     * Boxed like testType, so a missing "isAttempted" stays null rather than 0.
     */
    @SerializedName("isAttempted")
    private Integer isAttempted;

    @SerializedName("batchId")
    private int batchId;

    @SerializedName("batchName")
    private String batchName;

    @SerializedName("subjectId")
    private int subjectId;

    @SerializedName("chapterId")
    private int chapterId;

    @SerializedName("chapterName")
    private String chapterName;

    @SerializedName("batchCode")
    private String batchCode;

    @SerializedName("cmsTestId")
    private String cmsTestId;

    @SerializedName("resultTime")
    private String resultTime;

    @SerializedName("resultCheck")
    private Integer resultCheck;

    @SerializedName("resultSMS")
    private Integer resultSMS;

    @SerializedName("sendSMS")
    private boolean sendSMS;

    @SerializedName("isAllSelected")
    private Integer isAllSelected;

    /**
     * Kept as ArrayList, so the list is serializable for writeSerializable. A null list is written
     * and read back as null.
     */
    @SerializedName("selectedIds")
    private ArrayList<Integer> selectedIds;

    @SerializedName("unselectedIds")
    private ArrayList<Integer> unselectedIds;

    /** Where a peer challenge of the test is attempted (paramOne its address, "{hash}" standing for the token). */
    @SerializedName("attemptDeeplink")
    private DeeplinkModel attemptDeeplink;

    /** Whether the org runs peer challenges on its tests. */
    @SerializedName("peerEnabledForOrg")
    private Boolean peerEnabledForOrg;

    /**
     * When Gson finds a no-argument constructor it calls it, so every field starts at its Java
     * default (0, false or null) before the reply's keys are applied.
     */
    public TestBaseModel() {
    }

    protected TestBaseModel(Parcel in) {
        id = in.readInt();
        batchTestId = in.readInt();
        testName = in.readString();
        tutorName = in.readString();
        // readValue with the Integer class loader matches the writeValue call, so a null testType
        // comes back null.
        testType = (Integer) in.readValue(Integer.class.getClassLoader());
        onlineTestType = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
        testDateType = in.readInt();
        numberOfAttempts = in.readLong();
        isAttempted = (Integer) in.readValue(Integer.class.getClassLoader());
        batchId = in.readInt();
        batchName = in.readString();
        subjectId = in.readInt();
        chapterId = in.readInt();
        chapterName = in.readString();
        batchCode = in.readString();
        cmsTestId = in.readString();
        resultTime = in.readString();
        resultCheck = (Integer) in.readValue(Integer.class.getClassLoader());
        resultSMS = (Integer) in.readValue(Integer.class.getClassLoader());
        // The boolean travels as an int: 1 for true and 0 for false. Any other value reads back as
        // false.
        sendSMS = in.readInt() == 1;
        isAllSelected = (Integer) in.readValue(Integer.class.getClassLoader());
        // An unchecked cast; it holds only while writeToParcel keeps writing an ArrayList<Integer>
        // at this position.
        selectedIds = (ArrayList<Integer>) in.readSerializable();
        unselectedIds = (ArrayList<Integer>) in.readSerializable();
        // writeSerializable accepts only Serializable values, so DeeplinkModel has to stay
        // Serializable for this round trip to compile and work.
        attemptDeeplink = (DeeplinkModel) in.readSerializable();
        peerEnabledForOrg = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * The write order must mirror the Parcel constructor field by field. For example, swapping two
     * writeString calls would silently exchange startTime and endTime on the receiving screen.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(batchTestId);
        dest.writeString(testName);
        dest.writeString(tutorName);
        dest.writeValue(testType);
        dest.writeInt(onlineTestType);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(testDateType);
        dest.writeLong(numberOfAttempts);
        dest.writeValue(isAttempted);
        dest.writeInt(batchId);
        dest.writeString(batchName);
        dest.writeInt(subjectId);
        dest.writeInt(chapterId);
        dest.writeString(chapterName);
        dest.writeString(batchCode);
        dest.writeString(cmsTestId);
        dest.writeString(resultTime);
        dest.writeValue(resultCheck);
        dest.writeValue(resultSMS);
        dest.writeInt(sendSMS ? 1 : 0);
        dest.writeValue(isAllSelected);
        dest.writeSerializable(selectedIds);
        dest.writeSerializable(unselectedIds);
        dest.writeSerializable(attemptDeeplink);
        dest.writeValue(peerEnabledForOrg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads Parcelables through this static field; createFromParcel hands the parcel to
     * the protected constructor above.
     */
    public static final Creator<TestBaseModel> CREATOR = new Creator<TestBaseModel>() {
        @Override
        public TestBaseModel createFromParcel(Parcel in) {
            return new TestBaseModel(in);
        }

        @Override
        public TestBaseModel[] newArray(int size) {
            return new TestBaseModel[size];
        }
    };

    /**
     * Object.clone copies field values only, so selectedIds, unselectedIds and attemptDeeplink
     * point to the same objects in both copies. Implementing Cloneable is what keeps super.clone
     * from throwing CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getId() {
        return id;
    }

    public int getBatchTestId() {
        return batchTestId;
    }

    public void setBatchTestId(int batchTestId) {
        this.batchTestId = batchTestId;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getTutorName() {
        return tutorName;
    }

    public Integer getTestType() {
        return testType;
    }

    public int getOnlineTestType() {
        return onlineTestType;
    }

    public void setOnlineTestType(int onlineTestType) {
        this.onlineTestType = onlineTestType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getTestDateType() {
        return testDateType;
    }

    public long getNumberOfAttempts() {
        return numberOfAttempts;
    }

    /**
     * Can return null when the reply had no "isAttempted", so callers must not unbox it blindly.
     */
    public Integer getIsAttempted() {
        return isAttempted;
    }

    public int getBatchId() {
        return batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public String getCmsTestId() {
        return cmsTestId;
    }

    public String getResultTime() {
        return resultTime;
    }

    public Integer getResultCheck() {
        return resultCheck;
    }

    public Integer getResultSMS() {
        return resultSMS;
    }

    public void setResultTime(String resultTime) {
        this.resultTime = resultTime;
    }

    public void setResultCheck(Integer resultCheck) {
        this.resultCheck = resultCheck;
    }

    public void setResultSMS(Integer resultSMS) {
        this.resultSMS = resultSMS;
    }

    public boolean getSendSMS() {
        return sendSMS;
    }

    public Integer getIsAllSelected() {
        return isAllSelected;
    }

    /**
     * Returns the stored list itself, so a caller who changes it also changes this test and any
     * clone that shares it.
     */
    public ArrayList<Integer> getSelectedIds() {
        return selectedIds;
    }

    public void setSelectedIds(ArrayList<Integer> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public ArrayList<Integer> getUnselectedIds() {
        return unselectedIds;
    }

    public void setTestType(Integer testType) {
        this.testType = testType;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setNumberOfAttempts(long numberOfAttempts) {
        this.numberOfAttempts = numberOfAttempts;
    }

    public void setSendSMS(boolean sendSMS) {
        this.sendSMS = sendSMS;
    }

    public void setIsAllSelected(Integer isAllSelected) {
        this.isAllSelected = isAllSelected;
    }

    public DeeplinkModel getAttemptDeeplink() {
        return attemptDeeplink;
    }

    /**
     * Boxed, so null means the reply did not say, as distinct from false.
     */
    public Boolean getPeerEnabledForOrg() {
        return peerEnabledForOrg;
    }
}
