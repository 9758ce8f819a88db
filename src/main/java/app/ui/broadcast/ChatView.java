package app.ui.broadcast;

import co.valmera.app.data.model.chat.Message;
import co.valmera.app.data.model.chatV2.ChatUser;
import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

/**
 * View contract for the broadcast chat screen, extending BaseView2.
 */
public  interface  ChatView extends BaseView2 {
    /**
     * Takes six raw lists in a fixed order, so callers must keep to that positional order.
     */
    void updateMessages(ArrayList<Integer> ArrayList, ArrayList<Integer> ArrayList2, ArrayList<Integer> ArrayList3, ArrayList<Integer> ArrayList4, ArrayList<ChatUser> ArrayList5, ArrayList<ChatUser> ArrayList6, boolean z, Message Message, String str);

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
