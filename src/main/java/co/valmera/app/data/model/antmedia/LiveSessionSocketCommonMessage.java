package co.valmera.app.data.model.antmedia;

import com.google.gson.annotations.SerializedName;

/**
 * A one-value update of a live conversation (chat, audio or video on/off, end), tagged with a
 * unique id and the session.
 */
public class LiveSessionSocketCommonMessage {
    @SerializedName("value")
    private int value;

    @SerializedName("uniqueId")
    private String uniqueId;

    @SerializedName("sessionId")
    private String sessionId;

    public LiveSessionSocketCommonMessage(int value, String uniqueId, String sessionId) {
        this.value = value;
        this.uniqueId = uniqueId;
        this.sessionId = sessionId;
    }

    public int getValue() {
        return value;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
