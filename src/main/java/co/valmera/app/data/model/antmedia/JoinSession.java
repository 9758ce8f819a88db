/*
 * Carries one join event as Gson reads it, each field under the JSON key in its annotation. The
 * constructor sets all six fields and only getters follow, so an instance does not change after
 * creation.
 */
package co.valmera.app.data.model.antmedia;

import com.google.gson.annotations.SerializedName;

/**
 * Someone joined a live session.
 */
public class JoinSession {
    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("uid")
    private String uid;

    @SerializedName("name")
    private String name;

    @SerializedName("connectionID")
    private String connectionID;

    /**
     * Primitive, so a missing key leaves it false and the joiner reads as not a tutor.
     */
    @SerializedName("isTutor")
    private boolean isTutor;

    @SerializedName("imageUrl")
    private String imageUrl;

    public JoinSession(String sessionId, String uid, String name, String connectionID, boolean isTutor, String imageUrl) {
        this.sessionId = sessionId;
        this.uid = uid;
        this.name = name;
        this.connectionID = connectionID;
        this.isTutor = isTutor;
        this.imageUrl = imageUrl;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getConnectionID() {
        return connectionID;
    }

    public boolean isTutor() {
        return isTutor;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
