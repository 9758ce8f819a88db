/*
 * Declares the data-binding holder for the session settings views: camera and microphone spinners
 * with icons, a voice-strength bar, switches for hand raising, notification sound and chat
 * options, and their labels. As an abstract ViewDataBinding it only stores the views handed to its
 * constructor and the current SharedViewModel, and a concrete subclass must supply setViewModel.
 * Unlike the ViewBinding holders, nothing here checks that any view exists or is non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.di.providers.SharedViewModel;
import co.valmera.app.ui.antmedia.ui.session.views.StepProgressBar;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the session settings views.
 * ViewModel: SharedViewModel
 */
public abstract class SessionSettingsBinding extends ViewDataBinding {

    /**
     * Public and set by no code here, so it stays null until a subclass's setViewModel or other
     * code assigns it; getViewModel returns it as is.
     */
    public SharedViewModel mViewModel;

    /**
     * These are ConstraintLayout Group objects: changing a group's visibility applies to every
     * view it references, so each toggles a set of views together.
     */
    public final Group groupRaiseHand;
    public final Group groupRaiseHandRequest;
    public final Group grpVideoAudio;
    public final ImageView icCamera;
    public final ImageView icCameraDownArrow;
    public final ImageView icMic;
    public final ImageView icMicDownArrow;
    public final ImageView ivOptionMenu;
    public final ImageView ivVideoAndAudioUp;
    public final Spinner spCameraType;
    public final Spinner spMicType;
    /**
     * Project-specific StepProgressBar; only its reference is stored here.
     */
    public final StepProgressBar spbVoiceStrength;
    public final SwitchMaterial switchHandRaise;
    public final SwitchMaterial switchHandRaiseRequest;
    public final SwitchMaterial switchNotificationSound;
    public final SwitchMaterial switchPrivateChat;
    public final SwitchMaterial switchRepliesChat;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView tv3;
    public final TextView tvChatDescription;
    public final TextView tvHandRaiseNotificationDescription;
    public final TextView tvHandRaiseRequest;
    public final TextView tvNotificationSound;
    public final TextView tvOptionMenuName;
    public final TextView tvPrivateChat;
    public final TextView tvPrivateChatDescription;
    public final TextView tvVideoAndAudio;
    /**
     * view, view3, viewBorder and viewBorder1 are plain Views, kept only as references with no
     * type constraint.
     */
    public final View view;
    public final View view3;
    public final View viewBorder;
    public final View viewBorder1;

    public SessionSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Group groupRaiseHand, Group groupRaiseHandRequest, Group grpVideoAudio,
            ImageView icCamera, ImageView icCameraDownArrow, ImageView icMic, 
            ImageView icMicDownArrow, ImageView ivOptionMenu, ImageView ivVideoAndAudioUp,
            Spinner spCameraType, Spinner spMicType, StepProgressBar spbVoiceStrength,
            SwitchMaterial switchHandRaise, SwitchMaterial switchHandRaiseRequest, SwitchMaterial switchNotificationSound,
            SwitchMaterial switchPrivateChat, SwitchMaterial switchRepliesChat,
            TextView textView2, TextView textView3, TextView tv3, TextView tvChatDescription,
            TextView tvHandRaiseNotificationDescription, TextView tvHandRaiseRequest, TextView tvNotificationSound, TextView tvOptionMenuName,
            TextView tvPrivateChat, TextView tvPrivateChatDescription, TextView tvVideoAndAudio,
            View view, View view3, View viewBorder, View viewBorder1) {
        // _bindingComponent, _root and _localFieldCount pass unchanged to ViewDataBinding; the
        // count tells the superclass how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupRaiseHand = groupRaiseHand;
        this.groupRaiseHandRequest = groupRaiseHandRequest;
        this.grpVideoAudio = grpVideoAudio;
        this.icCamera = icCamera;
        this.icCameraDownArrow = icCameraDownArrow;
        this.icMic = icMic;
        this.icMicDownArrow = icMicDownArrow;
        this.ivOptionMenu = ivOptionMenu;
        this.ivVideoAndAudioUp = ivVideoAndAudioUp;
        this.spCameraType = spCameraType;
        this.spMicType = spMicType;
        this.spbVoiceStrength = spbVoiceStrength;
        this.switchHandRaise = switchHandRaise;
        this.switchHandRaiseRequest = switchHandRaiseRequest;
        this.switchNotificationSound = switchNotificationSound;
        this.switchPrivateChat = switchPrivateChat;
        this.switchRepliesChat = switchRepliesChat;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.tv3 = tv3;
        this.tvChatDescription = tvChatDescription;
        this.tvHandRaiseNotificationDescription = tvHandRaiseNotificationDescription;
        this.tvHandRaiseRequest = tvHandRaiseRequest;
        this.tvNotificationSound = tvNotificationSound;
        this.tvOptionMenuName = tvOptionMenuName;
        this.tvPrivateChat = tvPrivateChat;
        this.tvPrivateChatDescription = tvPrivateChatDescription;
        this.tvVideoAndAudio = tvVideoAndAudio;
        this.view = view;
        this.view3 = view3;
        this.viewBorder = viewBorder;
        this.viewBorder1 = viewBorder1;
    }

    /**
     * Abstract: each concrete binding decides how a new model is stored and applied, and nothing
     * here writes mViewModel.
     */
    public abstract void setViewModel(SharedViewModel viewModel);

    /**
     * Returns the field directly, so the result is null until something assigns mViewModel.
     */
    public SharedViewModel getViewModel() {
        return mViewModel;
    }
}
