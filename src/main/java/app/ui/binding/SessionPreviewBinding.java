/*
 * Binds the views of the activity_session_preview layout, whose root is a ConstraintLayout, to
 * typed fields. The layout has a camera preview, microphone and video toggles, camera and
 * microphone type spinners, a voice strength step bar, a private chat switch, a ticker message
 * field and side and bottom configuration menus. inflate builds the layout; the one-argument form
 * passes no parent and never attaches. bind finds twenty-four required children in a fixed order,
 * wraps one included layout in a TutorLogoBinding, and throws on the first id it cannot find. The
 * root field is named root here, not rootView as in the other bindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;
import co.valmera.app.ui.antmedia.ui.session.views.StepProgressBar;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SessionPreviewBinding implements ViewBinding {
  /**
   * Always the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout bottomConfigurationMenu;

  /**
   * A CameraX PreviewView; this binding only locates it, and attaching a camera stream is left to
   * the caller.
   */
  @NonNull
  public final PreviewView cameraPreviewView;

  @NonNull
  public final EditText etTickerMessage;

  @NonNull
  public final ImageButton ibMicControl;

  @NonNull
  public final ImageButton ibVideoControl;

  @NonNull
  public final ImageView icCamera;

  @NonNull
  public final ImageView icCameraDownArrow;

  @NonNull
  public final ImageView icMic;

  @NonNull
  public final ImageView icMicDownArrow;

  /**
   * A nested binding over the included layout; its own children are reached through this object.
   */
  @NonNull
  public final TutorLogoBinding includeTutorVideoDisabledLayout;

  @NonNull
  public final ImageView ivInfoTooltip;

  @NonNull
  public final ConstraintLayout sideConfigurationMenu;

  @NonNull
  public final ScrollView sideMenuScrollView;

  @NonNull
  public final Spinner spCameraType;

  @NonNull
  public final Spinner spMicType;

  /**
   * Typed as the app's StepProgressBar, so the layout must use that class at this id or the cast
   * in bind fails.
   */
  @NonNull
  public final StepProgressBar spbVoiceStrength;

  @NonNull
  public final TextView startSession;

  @NonNull
  public final SwitchMaterial switchPrivateChat;

  @NonNull
  public final TextView tvCustomisations;

  @NonNull
  public final TextView tvGoBack;

  @NonNull
  public final TextView tvMovingText;

  @NonNull
  public final TextView tvPrivateChat;

  @NonNull
  public final TextView tvPrivateChatDescription;

  @NonNull
  public final TextView tvSessionName;

  /**
   * The parameters follow the declaration order of the fields; bind must pass its arguments in
   * that same order, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  public SessionPreviewBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout bottomConfigurationMenu, @NonNull PreviewView cameraPreviewView,
      @NonNull EditText etTickerMessage, @NonNull ImageButton ibMicControl,
      @NonNull ImageButton ibVideoControl, @NonNull ImageView icCamera,
      @NonNull ImageView icCameraDownArrow, @NonNull ImageView icMic,
      @NonNull ImageView icMicDownArrow, @NonNull TutorLogoBinding includeTutorVideoDisabledLayout,
      @NonNull ImageView ivInfoTooltip, @NonNull ConstraintLayout sideConfigurationMenu,
      @NonNull ScrollView sideMenuScrollView, @NonNull Spinner spCameraType,
      @NonNull Spinner spMicType, @NonNull StepProgressBar spbVoiceStrength,
      @NonNull TextView startSession, @NonNull SwitchMaterial switchPrivateChat,
      @NonNull TextView tvCustomisations, @NonNull TextView tvGoBack, @NonNull TextView tvMovingText,
      @NonNull TextView tvPrivateChat, @NonNull TextView tvPrivateChatDescription,
      @NonNull TextView tvSessionName) {
    this.root = root;
    this.bottomConfigurationMenu = bottomConfigurationMenu;
    this.cameraPreviewView = cameraPreviewView;
    this.etTickerMessage = etTickerMessage;
    this.ibMicControl = ibMicControl;
    this.ibVideoControl = ibVideoControl;
    this.icCamera = icCamera;
    this.icCameraDownArrow = icCameraDownArrow;
    this.icMic = icMic;
    this.icMicDownArrow = icMicDownArrow;
    this.includeTutorVideoDisabledLayout = includeTutorVideoDisabledLayout;
    this.ivInfoTooltip = ivInfoTooltip;
    this.sideConfigurationMenu = sideConfigurationMenu;
    this.sideMenuScrollView = sideMenuScrollView;
    this.spCameraType = spCameraType;
    this.spMicType = spMicType;
    this.spbVoiceStrength = spbVoiceStrength;
    this.startSession = startSession;
    this.switchPrivateChat = switchPrivateChat;
    this.tvCustomisations = tvCustomisations;
    this.tvGoBack = tvGoBack;
    this.tvMovingText = tvMovingText;
    this.tvPrivateChat = tvPrivateChat;
    this.tvPrivateChatDescription = tvPrivateChatDescription;
    this.tvSessionName = tvSessionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, which an activity would pass as its content view.
    return root;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container until it is added to
   * one.
   */
  @NonNull
  public static SessionPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the layout root, which bind needs as the view
    // to search and cast.
    View root = inflater.inflate(R.layout.activity_session_preview, parent, false);
    // A true flag needs a non-null parent; a null parent with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionPreviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that was not
    // found; the throw after the block reads it.
    missingId: {
      id = R.id.bottomConfigurationMenu;
      // Lookups search the root's children, so the root ConstraintLayout itself is never matched
      // by these ids.
      ConstraintLayout bottomConfigurationMenu = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomConfigurationMenu == null) {
        break missingId;
      }

      id = R.id.cameraPreviewView;
      // A missing preview stops bind here, and the later ids are not checked.
      PreviewView cameraPreviewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      id = R.id.etTickerMessage;
      EditText etTickerMessage = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTickerMessage == null) {
        break missingId;
      }

      id = R.id.ibMicControl;
      ImageButton ibMicControl = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibMicControl == null) {
        break missingId;
      }

      id = R.id.ibVideoControl;
      ImageButton ibVideoControl = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibVideoControl == null) {
        break missingId;
      }

      id = R.id.icCamera;
      ImageView icCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icCamera == null) {
        break missingId;
      }

      id = R.id.icCameraDownArrow;
      ImageView icCameraDownArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icCameraDownArrow == null) {
        break missingId;
      }

      id = R.id.icMic;
      ImageView icMic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icMic == null) {
        break missingId;
      }

      id = R.id.icMicDownArrow;
      ImageView icMicDownArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icMicDownArrow == null) {
        break missingId;
      }

      // The included layout is first found as a plain View and only wrapped after it passes the
      // null check.
      id = R.id.include_tutor_video_disabled_layout;
      View includeTutorVideoDisabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTutorVideoDisabledLayout == null) {
        break missingId;
      }
      // Nested bind of the include; any failure inside that bind comes from TutorLogoBinding, not
      // from the missing-id path here.
      TutorLogoBinding binding_includeTutorVideoDisabledLayout = TutorLogoBinding.bind(includeTutorVideoDisabledLayout);

      id = R.id.ivInfoTooltip;
      ImageView ivInfoTooltip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTooltip == null) {
        break missingId;
      }

      id = R.id.sideConfigurationMenu;
      ConstraintLayout sideConfigurationMenu = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sideConfigurationMenu == null) {
        break missingId;
      }

      id = R.id.sideMenuScrollView;
      ScrollView sideMenuScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (sideMenuScrollView == null) {
        break missingId;
      }

      id = R.id.spCameraType;
      Spinner spCameraType = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spCameraType == null) {
        break missingId;
      }

      id = R.id.spMicType;
      Spinner spMicType = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spMicType == null) {
        break missingId;
      }

      id = R.id.spbVoiceStrength;
      // A view of another class at this id throws ClassCastException, not the missing-view error.
      StepProgressBar spbVoiceStrength = (StepProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (spbVoiceStrength == null) {
        break missingId;
      }

      id = R.id.startSession;
      TextView startSession = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startSession == null) {
        break missingId;
      }

      id = R.id.switchPrivateChat;
      // The Material switch class is required here; a plain Switch at this id fails the cast.
      SwitchMaterial switchPrivateChat = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchPrivateChat == null) {
        break missingId;
      }

      id = R.id.tvCustomisations;
      TextView tvCustomisations = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomisations == null) {
        break missingId;
      }

      id = R.id.tvGoBack;
      TextView tvGoBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.tvMovingText;
      TextView tvMovingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMovingText == null) {
        break missingId;
      }

      id = R.id.tvPrivateChat;
      TextView tvPrivateChat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateChat == null) {
        break missingId;
      }

      id = R.id.tvPrivateChatDescription;
      TextView tvPrivateChatDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateChatDescription == null) {
        break missingId;
      }

      id = R.id.tvSessionName;
      TextView tvSessionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      // The root is cast last, so a layout whose children are all present but whose root is not a
      // ConstraintLayout still fails, with ClassCastException.
      return new SessionPreviewBinding((ConstraintLayout) rootView, bottomConfigurationMenu,
          cameraPreviewView, etTickerMessage, ibMicControl, ibVideoControl, icCamera,
          icCameraDownArrow, icMic, icMicDownArrow, binding_includeTutorVideoDisabledLayout,
          ivInfoTooltip, sideConfigurationMenu, sideMenuScrollView, spCameraType, spMicType,
          spbVoiceStrength, startSession, switchPrivateChat, tvCustomisations, tvGoBack,
          tvMovingText, tvPrivateChat, tvPrivateChatDescription, tvSessionName);
    }
    // For example, if only tvSessionName is missing, every earlier lookup succeeds, id holds
    // R.id.tvSessionName, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
