package app.ui.broadcast;

import co.valmera.app.data.model.chat.Message;
import co.valmera.app.data.model.chatV2.ChatUser;
import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

/**
 * Presenter contract for the create-broadcast screen: sends the broadcast and names its
 * attachments.
 */
public  interface  ChatView extends BaseView2 {
    /**
     * Takes six lists in a fixed order, so callers must keep to that positional order.
     */
    void sendBroadcast(ArrayList<Integer> courseIds, ArrayList<Integer> batchIds, ArrayList<Integer> userIds, ArrayList<Integer> appDownloadsIds, ArrayList<ChatUser> selectedList, ArrayList<ChatUser> unselectedList, boolean isAllSelected, Message message, String attachmentType);

    /**
     * The blurred small version of an uploaded image.
     */
    String getThumbnailUrl(String fileUrl);

    String getPlaceholderUrl();

    /**
     * The extension of an attachment's name with its dot, e.g. ".pdf".
     */
    String getFileExtension(String attachment);

    String getFileNameFromUrl(String attachment);


    /**
     * Returns an int, not a boolean, so callers read the value as a number.
     */
    public int isVoiceNotesSupported ();

}
