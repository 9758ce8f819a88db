package co.valmera.app.data.model.freeresources;

import com.google.gson.annotations.SerializedName;

import co.valmera.app.data.model.common.deeplink.DeeplinkModel;

import java.io.Serializable;

/**
 * A row of a free test list: a folder ("folder" type, with its folder and test counts) or a test
 * (its attempts, availability window and category, e.g. "OnGoing" or "UpComing"); a shared test
 * also its id to attempt it by, its link and where its stats and WhatsApp share lead. It goes to
 * the test's save screen as an extra (Serializable).
 */
public class TestFolderListItem implements Serializable {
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

    @SerializedName("testStats")
    private TestPreview testStats;

    @SerializedName("whatsappShare")
    private TestPreview whatsappShare;

    @SerializedName("sharedTestid")
    private String sharedTestid;

    @SerializedName("testURL")
    private String testURL;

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

    /** Where the test's stats open. */
    public TestPreview getTestStats() {
        return testStats;
    }

    /** The WhatsApp share of the test's link. */
    public TestPreview getWhatsappShare() {
        return whatsappShare;
    }

    /** The shared test's id, which a student attempts it by. */
    public String getSharedTestid() {
        return sharedTestid;
    }

    public String getTestURL() {
        return testURL;
    }

    /** Where a tutor previews the test (also the stats and share links: a deeplink each). */
    public static class TestPreview implements Serializable {
        @SerializedName("deeplink")
        private DeeplinkModel deeplink;

        public DeeplinkModel getDeeplink() {
            return deeplink;
        }
    }
}
