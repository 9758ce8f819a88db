package co.valmera.app.data.model.antmedia;

import com.google.gson.annotations.SerializedName;

/**
 * The details of a live session: the stream key of its broadcast.
 */
public class SessionDetails {
    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("streamKey")
    private String streamKey;

    public SessionDetails(String sessionId, String streamKey) {
        this.sessionId = sessionId;
        this.streamKey = streamKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStreamKey() {
        return streamKey;
    }
}
