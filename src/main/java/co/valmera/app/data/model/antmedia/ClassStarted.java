/*
 * Holds a started-class event as Gson maps it, each field under the JSON key in its annotation.
 * The constructor fills every field, so a sender can also build one to serialize. With no setters,
 * its values stay as constructed or parsed.
 */
package co.valmera.app.data.model.antmedia;

import com.google.gson.annotations.SerializedName;

/**
 * A live class started: its stream, where students play it from, and what the tutor has turned
 * off.
 */
public class ClassStarted {
    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("streamKey")
    private String streamKey;

    @SerializedName("cdnUrl")
    private String cdnUrl;

    /**
     * The three flags are primitive, so a key missing from the JSON leaves them false.
     */
    @SerializedName("isVideoDisabled")
    private boolean isVideoDisabled;

    @SerializedName("isAudioDisabled")
    private boolean isAudioDisabled;

    @SerializedName("isChatDisabled")
    private boolean isChatDisabled;

    /**
     * Takes the arguments in the same order as the fields above.
     */
    public ClassStarted(String sessionId, String streamKey, String cdnUrl, boolean isVideoDisabled, boolean isAudioDisabled, boolean isChatDisabled) {
        this.sessionId = sessionId;
        this.streamKey = streamKey;
        this.cdnUrl = cdnUrl;
        this.isVideoDisabled = isVideoDisabled;
        this.isAudioDisabled = isAudioDisabled;
        this.isChatDisabled = isChatDisabled;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStreamKey() {
        return streamKey;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public boolean isVideoDisabled() {
        return isVideoDisabled;
    }

    public boolean isAudioDisabled() {
        return isAudioDisabled;
    }

    public boolean isChatDisabled() {
        return isChatDisabled;
    }
}
