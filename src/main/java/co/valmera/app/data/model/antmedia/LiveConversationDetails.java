package co.valmera.app.data.model.antmedia;

import com.google.gson.annotations.SerializedName;

/**
 * The state of a live conversation the socket sends on joining: tutor audio and video (1 = off)
 * and whether students may chat (1 = yes); a null field was not sent.
 */
public class LiveConversationDetails {
    @SerializedName("audioEnabled")
    private Integer audioEnabled;

    @SerializedName("videoEnabled")
    private Integer videoEnabled;

    @SerializedName("studentChatStatus")
    private Integer studentChatStatus;

    public LiveConversationDetails(Integer audioEnabled, Integer videoEnabled, Integer studentChatStatus) {
        this.audioEnabled = audioEnabled;
        this.videoEnabled = videoEnabled;
        this.studentChatStatus = studentChatStatus;
    }

    public Integer getAudioEnabled() {
        return audioEnabled;
    }

    public Integer getVideoEnabled() {
        return videoEnabled;
    }

    public Integer getStudentChatStatus() {
        return studentChatStatus;
    }
}
