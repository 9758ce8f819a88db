package co.valmera.app.data.model.antmedia;

/**
 * A line of the live-session chat list: a chat message, a raised hand (type 93) or a chat on/off
 * notice (type 98). isAllowed is whether a raised hand was let through, or chat is on.
 */
public class Messages {
    private String name;

    private String text;

    private String time;

    private int messageType;

    private String connectionID;

    private boolean isAllowed;

    private String imageUrl;

    private boolean isTutor;

    public Messages(String name, String text, String time, int messageType, String connectionID, boolean isAllowed) {
        this.name = name;
        this.text = text;
        this.time = time;
        this.messageType = messageType;
        this.connectionID = connectionID;
        this.isAllowed = isAllowed;
    }

    public Messages(String name, String text, String time, int messageType, String connectionID, boolean isAllowed, String imageUrl) {
        this.name = name;
        this.text = text;
        this.time = time;
        this.messageType = messageType;
        this.connectionID = connectionID;
        this.isAllowed = isAllowed;
        this.imageUrl = imageUrl;
    }

    public Messages(String name, String text, String time, int messageType, String connectionID, boolean isAllowed, String imageUrl, boolean isTutor) {
        this.name = name;
        this.text = text;
        this.time = time;
        this.messageType = messageType;
        this.connectionID = connectionID;
        this.isAllowed = isAllowed;
        this.imageUrl = imageUrl;
        this.isTutor = isTutor;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The line's text, as the live chat's rows read it. */
    public String getMessage() {
        return text;
    }

    /** Whether the line comes from a tutor (the row shows the tutor label). */
    public boolean isSenderATutor() {
        return isTutor;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getConnectionID() {
        return connectionID;
    }

    public void setConnectionID(String connectionID) {
        this.connectionID = connectionID;
    }

    public boolean isAllowed() {
        return isAllowed;
    }

    public void setAllowed(boolean isAllowed) {
        this.isAllowed = isAllowed;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isTutor() {
        return isTutor;
    }

    public void setTutor(boolean isTutor) {
        this.isTutor = isTutor;
    }
}
