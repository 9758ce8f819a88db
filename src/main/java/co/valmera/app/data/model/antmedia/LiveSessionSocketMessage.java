/*
 * Gson maps a chat payload from the live socket onto this wrapper and its single MessageDetails,
 * and callers read the message back through getters only. Neither class has a setter, so every
 * value stays as parsed or as passed to the constructor.
 */
package co.valmera.app.data.model.antmedia;

import com.google.gson.annotations.SerializedName;

/**
 * A chat message of a live conversation as the socket delivers it.
 */
public class LiveSessionSocketMessage {
    @SerializedName("messageDetails")
    private MessageDetails messageDetails;

    public LiveSessionSocketMessage(MessageDetails messageDetails) {
        this.messageDetails = messageDetails;
    }

    public MessageDetails getMessageDetails() {
        return messageDetails;
    }


    /**
     * The message and its sender.
     */
    public static class MessageDetails {
        /**
         * The JSON key starts with an underscore, and the field and getter keep that exact name;
         * the SerializedName string is what must match the payload.
         */
        @SerializedName("_conversationId")
        private String _conversationId;

        /**
         * Kept as a primitive int, so a payload without this key leaves 0 here rather than null,
         * and 0 cannot be told apart from a real id of 0.
         */
        @SerializedName("userId")
        private int userId;

        @SerializedName("userName")
        private String userName;

        @SerializedName("userImageUrl")
        private String userImageUrl;

        @SerializedName("userType")
        private int userType;

        @SerializedName("messageText")
        private String messageText;

        /**
         * Kept as the string the socket sends; nothing here parses or checks its format.
         */
        @SerializedName("messageTime")
        private String messageTime;

        public MessageDetails(String _conversationId, int userId, String userName, String userImageUrl, int userType, String messageText, String messageTime) {
            this._conversationId = _conversationId;
            this.userId = userId;
            this.userName = userName;
            this.userImageUrl = userImageUrl;
            this.userType = userType;
            this.messageText = messageText;
            this.messageTime = messageTime;
        }

        public String get_conversationId() {
            return _conversationId;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserImageUrl() {
            return userImageUrl;
        }

        public int getUserType() {
            return userType;
        }

        public String getMessageText() {
            return messageText;
        }

        public String getMessageTime() {
            return messageTime;
        }
    }
}
