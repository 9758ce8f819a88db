package co.valmera.app.data.model.freeresources;

import com.google.gson.annotations.SerializedName;

import co.valmera.app.data.model.common.deeplink.DeeplinkModel;

/**
 * A row of a free test list: a folder ("folder" type, with its folder and test counts) or a test
 * (its attempts, availability window and category, e.g. "OnGoing" or "UpComing").
 */
public class TestFolderListItem {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("typeOfTest")
    private Integer typeOfTest;

    @SerializedName("noOfAttempts")
    private Integer noOfAttempts;

    @SerializedName("attemptedCount")
    private Integer attemptedCount;

    @SerializedName("isReattempt")
    private Boolean isReattempt;

    @SerializedName("testCategory")
    private String testCategory;

    @SerializedName("epochStartTime")
    private Long epochStartTime;

    @SerializedName("epochEndTime")
    private Long epochEndTime;

    @SerializedName("folderCount")
    private Integer folderCount;

    @SerializedName("testCount")
    private Integer testCount;

    @SerializedName("testPreview")
    private TestPreview testPreview;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Integer getTypeOfTest() {
        return typeOfTest;
    }

    public Integer getNoOfAttempts() {
        return noOfAttempts;
    }

    public Integer getAttemptedCount() {
        return attemptedCount;
    }

    public Boolean getIsReattempt() {
        return isReattempt;
    }

    public String getTestCategory() {
        return testCategory;
    }

    public Long getEpochStartTime() {
        return epochStartTime;
    }

    public Long getEpochEndTime() {
        return epochEndTime;
    }

    public Integer getFolderCount() {
        return folderCount;
    }

    public Integer getTestCount() {
        return testCount;
    }

    public TestPreview getTestPreview() {
        return testPreview;
    }

    /** Where a tutor previews the test. */
    public static class TestPreview {
        @SerializedName("deeplink")
        private DeeplinkModel deeplink;

        public DeeplinkModel getDeeplink() {
            return deeplink;
        }
    }
}
