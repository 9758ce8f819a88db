/*
 * Declares the typed view fields of a data-binding layout: three ConstraintLayout Groups, six
 * ImageViews, two Spinners, a StepProgressBar, five Material switches, eleven TextViews and four
 * plain Views. It is abstract and extends ViewDataBinding, so the abstract ViewDataBinding
 * members, such as executeBindings, must be supplied by a subclass, while the superclass keeps the
 * root view. The constructor forwards three values to the superclass and stores each view
 * reference; it finds no views itself, so the caller must pass them already resolved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import co.valmera.app.ui.antmedia.ui.session.views.StepProgressBar;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SessionSettingsBinding2 extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing one
   * of these shows or hides several views at once.
   */
  @NonNull
  public final Group groupRaiseHand;

  @NonNull
  public final Group groupRaiseHandRequest;

  @NonNull
  public final Group grpVideoAudio;

  @NonNull
  public final ImageView icCamera;

  @NonNull
  public final ImageView icCameraDownArrow;

  @NonNull
  public final ImageView icMic;

  @NonNull
  public final ImageView icMicDownArrow;

  @NonNull
  public final ImageView ivOptionMenu;

  @NonNull
  public final ImageView ivVideoAndAudioUp;

  @NonNull
  public final Spinner spCameraType;

  @NonNull
  public final Spinner spMicType;

  /**
   * Typed as the app's own StepProgressBar class, so the view passed in must be that class.
   */
  @NonNull
  public final StepProgressBar spbVoiceStrength;

  /**
   * The five switches are SwitchMaterial from the Material components library, not the platform
   * Switch.
   */
  @NonNull
  public final SwitchMaterial switchHandRaise;

  @NonNull
  public final SwitchMaterial switchHandRaiseRequest;

  @NonNull
  public final SwitchMaterial switchNotificationSound;

  @NonNull
  public final SwitchMaterial switchPrivateChat;

  @NonNull
  public final SwitchMaterial switchRepliesChat;

  /**
   * textView2, textView3, tv3, view and view3 are kept under these names; code elsewhere refers to
   * them as spelled.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvChatDescription;

  @NonNull
  public final TextView tvHandRaiseNotificationDescription;

  @NonNull
  public final TextView tvHandRaiseRequest;

  @NonNull
  public final TextView tvNotificationSound;

  @NonNull
  public final TextView tvOptionMenuName;

  @NonNull
  public final TextView tvPrivateChat;

  @NonNull
  public final TextView tvPrivateChatDescription;

  @NonNull
  public final TextView tvVideoAndAudio;

  @NonNull
  public final View view;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewBorder;

  @NonNull
  public final View viewBorder1;

  public SessionSettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupRaiseHand, Group groupRaiseHandRequest, Group grpVideoAudio,
      ImageView icCamera, ImageView icCameraDownArrow, ImageView icMic,
      ImageView icMicDownArrow, ImageView ivOptionMenu, ImageView ivVideoAndAudioUp, Spinner spCameraType,
      Spinner spMicType, StepProgressBar spbVoiceStrength, SwitchMaterial switchHandRaise,
      SwitchMaterial switchHandRaiseRequest, SwitchMaterial switchNotificationSound, SwitchMaterial switchPrivateChat,
      SwitchMaterial switchRepliesChat, TextView textView2, TextView textView3, TextView tv3,
      TextView tvChatDescription, TextView tvHandRaiseNotificationDescription, TextView tvHandRaiseRequest, TextView tvNotificationSound,
      TextView tvOptionMenuName, TextView tvPrivateChat, TextView tvPrivateChatDescription, TextView tvVideoAndAudio,
      View view, View view3, View viewBorder, View viewBorder1) {
    // _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged;
    // _localFieldCount tells the superclass how many observable local fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one reference in parameter order; many neighbouring parameters share
    // a type, such as the eleven TextViews, so a swapped argument at the call site would compile
    // without error.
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
}
