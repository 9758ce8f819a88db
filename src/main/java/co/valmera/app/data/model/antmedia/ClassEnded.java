package co.valmera.app.data.model.antmedia;

import com.google.gson.annotations.SerializedName;

/**
 * A live class ended; expected is true when the tutor ended it.
 */
public class ClassEnded {
    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("expected")
    private boolean expected;

    public ClassEnded(String sessionId, boolean expected) {
        this.sessionId = sessionId;
        this.expected = expected;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean getExpected() {
        return expected;
    }
}
