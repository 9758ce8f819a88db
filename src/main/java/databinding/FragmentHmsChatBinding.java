/*
 * Gives the chat screen names for views that BaseSheetBinding holds under generic names. The
 * constructor passes every view straight up to the base. Each getter returns one of those base
 * fields, and the two setters forward the pinned message and its time to the base's own setters.
 * Nothing is stored here, so a getter and a lookup by the generic name reach the same view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseSheetBinding;
import app.ui.binding.ChatInputBinding;
import app.ui.binding.IncludedContentBinding;
import app.ui.binding.TextAndContainerBinding;

/**
 * The data binding of the HMS class's chat ({@code fragment_hms_chat}, generated as
 * {@link app.ui.binding.ChatBinding}): {@link BaseSheetBinding}'s views under the ids
 * HMSChatFragment reads them by, and its two bound texts, the pinned message and its time.
 */
public abstract class FragmentHmsChatBinding extends BaseSheetBinding {

    /**
     * Arguments go to the base in the order they arrive, and the getters read the base fields by
     * position. A view passed in a different slot therefore shows up under a different chat name.
     */
    public FragmentHmsChatBinding(Object bindingComponent, View root, int localFieldCount, IncludedContentBinding includedContent, ConstraintLayout contentLayout, ConstraintLayout headerLayout, ConstraintLayout footerLayout, ConstraintLayout bodyLayout, ConstraintLayout actionLayout, FrameLayout frameContainer, AppCompatImageButton backButton, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth, ImageView iconFifth, TextAndContainerBinding includedHeader, LinearLayout containerOne, LinearLayout containerTwo, LinearLayout containerThree, ChatInputBinding includedFooter, RecyclerView recyclerView, TextView titleText, TextView subtitleText, TextView dateText, TextView timeText, TextView statusText, TextView amountText, TextView countText, TextView priceText, TextView noteText, TextView footerText, TextView detailText, TextView actionText, TextView primaryLabel, TextView secondaryLabel, View dividerOne, View dividerTwo, View dividerThree, View dividerFour) {
        super(bindingComponent, root, localFieldCount, includedContent, contentLayout, headerLayout, footerLayout, bodyLayout, actionLayout, frameContainer, backButton, iconFirst, iconSecond, iconThird, iconFourth, iconFifth, includedHeader, containerOne, containerTwo, containerThree, includedFooter, recyclerView, titleText, subtitleText, dateText, timeText, statusText, amountText, countText, priceText, noteText, footerText, detailText, actionText, primaryLabel, secondaryLabel, dividerOne, dividerTwo, dividerThree, dividerFour);
    }

    /**
     * The header is contentLayout, the pinned-message strip is headerLayout and the pinned-chats
     * container is footerLayout. None of these match their base names.
     */
    public ConstraintLayout getClHeader() {
        return contentLayout;
    }

    public ConstraintLayout getClPinnedChat() {
        return headerLayout;
    }

    public ConstraintLayout getContainerPinnedChats() {
        return footerLayout;
    }

    /**
     * The private and tutor label containers are bodyLayout and actionLayout; their texts are
     * detailText and secondaryLabel.
     */
    public ConstraintLayout getContainerPrivateChatLabel() {
        return bodyLayout;
    }

    public ConstraintLayout getContainerTutorChatLabel() {
        return actionLayout;
    }

    /**
     * The frame around the scroll button and count is frameContainer. The button itself is
     * backButton, and the new-message count is priceText.
     */
    public FrameLayout getFlFabNCount() {
        return frameContainer;
    }

    public AppCompatImageButton getFabScrollToBottom() {
        return backButton;
    }

    /**
     * Closing the pinned message uses iconFirst, while closing the chat uses iconFifth.
     */
    public ImageView getIcClosePinnedMessage() {
        return iconFirst;
    }

    public ImageView getIvCloseChat() {
        return iconFifth;
    }

    /**
     * The chat intro is includedHeader, and the disabled-chat layout is includedContent.
     */
    public TextAndContainerBinding getIncludedChatIntro() {
        return includedHeader;
    }

    public IncludedContentBinding getIncludedChatDisabled() {
        return includedContent;
    }

    /**
     * The three LinearLayouts map in order: containerOne is the empty state, containerTwo the
     * first empty case and containerThree the chat's parent.
     */
    public LinearLayout getLlLiveClassEmpty() {
        return containerOne;
    }

    public LinearLayout getLlLiveClassFirstEmptyCase() {
        return containerTwo;
    }

    public LinearLayout getLlLiveSessionChatParent() {
        return containerThree;
    }

    public RecyclerView getRvChat() {
        return recyclerView;
    }

    /**
     * The pinned message is shown in countText, and its timestamp in primaryLabel.
     */
    public TextView getTvPinnedMessage() {
        return countText;
    }

    public TextView getTvNewMessageCount() {
        return priceText;
    }

    public TextView getTvOptionMenuName() {
        return noteText;
    }

    public TextView getTvPrivateChatLabel() {
        return detailText;
    }

    public TextView getTvReadMore() {
        return actionText;
    }

    public TextView getTvTimeStamp() {
        return primaryLabel;
    }

    public TextView getTvTutorChatLabel() {
        return secondaryLabel;
    }

    /**
     * getView3 returns dividerOne.
     */
    public View getView3() {
        return dividerOne;
    }

    /**
     * The pinned message reaches the layout through the base's setCommentText.
     */
    public void setPinnedMessage(String pinnedMessage) {
        setCommentText(pinnedMessage);
    }

    /**
     * The pinned time reaches the layout through the base's setParticipantInitials, despite that
     * setter's name.
     */
    public void setPinnedTime(String pinnedTime) {
        setParticipantInitials(pinnedTime);
    }
}
