package co.valmera.app.data.model.antmedia;

import com.google.gson.annotations.SerializedName;

/**
 * A chat message of a live session (a new one the user sends, or one of the history sent on
 * joining): who sent it, from which connection, and whether the sender is the tutor.
 */
public class SendNewMessage {
    @SerializedName("userId")
    private String userId;

    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("message")
    private String message;

    @SerializedName("user")
    private User user;

    @SerializedName("sent_at")
    private String sent_at;

    @SerializedName("connectionID")
    private String connectionID;

    @SerializedName("isTutor")
    private boolean isTutor;

    public SendNewMessage(String userId, String sessionId, String message, User user, String sent_at, String connectionID, boolean isTutor) {
        this.userId = userId;
        this.sessionId = sessionId;
        this.message = message;
        this.user = user;
        this.sent_at = sent_at;
        this.connectionID = connectionID;
        this.isTutor = isTutor;
    }

    public String getUserId() {
        return userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getMessage() {
        return message;
    }

    public User getUser() {
        return user;
    }

    public String getSent_at() {
        return sent_at;
    }

    public String getConnectionID() {
        return connectionID;
    }

    public boolean isTutor() {
        return isTutor;
    }
}
