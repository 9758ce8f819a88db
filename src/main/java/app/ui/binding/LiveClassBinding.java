/*
 * Declares the abstract data-binding base for a live-session screen. It holds a video player,
 * WebRTC surface renderers for local and remote video, layouts for the chat and control bars,
 * image-button controls, progress bars, status texts, and nested bindings for included sections.
 * The constructor receives every view already resolved, forwards the binding component, root view
 * and local field count to ViewDataBinding, and copies the rest into final fields. A concrete
 * subclass must supply setViewModel, which connects a LiveSessionViewModel to the layout. Several
 * fields take parameters with different names, so the field-to-argument match is positional only.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.PlayerView;

import app.di.providers.LiveSessionViewModel;

import org.webrtc.SurfaceViewRenderer;

public abstract class LiveClassBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout bottomControlsLayout;

  @NonNull
  public final ConstraintLayout chatLayout;

  @NonNull
  public final ConstraintLayout controlsBottom;

  @NonNull
  public final PlayerView exoPlayerAm;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * The nested binding fields below, typed as the included sections' binding classes, give access
   * to those sections' own views through one more field access.
   */
  @NonNull
  public final NetworkNameBinding includeNet;

  @NonNull
  public final SessionExpiredBinding includeSessionExpire;

  @NonNull
  public final LogoMessageBinding layoutMiddleMessage;

  @NonNull
  public final LoadingStateBinding layoutMiddleMessageLoading;

  @NonNull
  public final LiveSessionChatBinding liveSessionChat;

  @NonNull
  public final LiveVideoControlsBinding liveVideoControls;

  @NonNull
  public final ErrorMessageBinding middleMessage;

  @NonNull
  public final TutorLogoBinding middleMessageLogo;

  @NonNull
  public final AudioPlayerBinding mpAudioPlayer;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView rewindButton;

  @NonNull
  public final ImageView forwardButton;

  @NonNull
  public final ImageView speakerButton;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final ImageView monitorButton;

  @NonNull
  public final LinearLayout videoSeekforward;

  @NonNull
  public final ConstraintLayout bottomControlsLayout1;

  @NonNull
  public final LinearLayout topBarLayout;

  @NonNull
  public final LinearLayout bottomBarLayout;

  /**
   * Binding for the purchase section, held like the other nested bindings.
   */
  @NonNull
  public final PurchaseBinding purchaseBinding;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final SurfaceViewRenderer localGLSurfaceView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final SurfaceViewRenderer svrScreenShare;

  @NonNull
  public final TextView tvBuyCourse;

  @NonNull
  public final TextView tvConnecting;

  @NonNull
  public final TextView tvLiveMessages;

  @NonNull
  public final TextView tvMonitor;

  @NonNull
  public final TextView tvLiveSessionChat;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvGoLive;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvWatermarkText;

  @NonNull
  public final TextView endCallText;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView txtViewChatIcon;

  @NonNull
  public final TextView txtViewQuality;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVideoMessage;

  /**
   * Not set by the constructor, so it stays null until it is assigned, for example by a subclass's
   * setViewModel.
   */
  public LiveSessionViewModel mViewModel;

  public LiveClassBinding(Object _bindingComponent, @NonNull View view, int localFieldCount,
      @NonNull Barrier barrier, @NonNull ConstraintLayout bottomControlsLayout,
      @NonNull ConstraintLayout chatLayout, @NonNull ConstraintLayout controlsBottom,
      @NonNull PlayerView docPlayerView, @NonNull FrameLayout fragmentContainer,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull NetworkNameBinding includeNet,
      @NonNull SessionExpiredBinding includeSessionExpire, @NonNull LogoMessageBinding layoutMiddleMessage,
      @NonNull LoadingStateBinding layoutMiddleMessageLoading,
      @NonNull LiveSessionChatBinding liveSessionChat,
      @NonNull LiveVideoControlsBinding liveVideoControls,
      @NonNull ErrorMessageBinding middleMessage, @NonNull TutorLogoBinding middleMessageLogo,
      @NonNull AudioPlayerBinding mpAudioPlayer, @NonNull ImageView playPauseButton,
      @NonNull ImageView rewindButton, @NonNull ImageView forwardButton,
      @NonNull ImageView speakerButton, @NonNull ImageView cameraButton,
      @NonNull ImageView shareButton, @NonNull ImageView fullscreenButton,
      @NonNull ImageView monitorButton, @NonNull LinearLayout videoSeekforward,
      @NonNull ConstraintLayout bottomControlsLayout1, @NonNull LinearLayout topBarLayout,
      @NonNull LinearLayout bottomBarLayout, @NonNull PurchaseBinding purchaseBinding,
      @NonNull ConstraintLayout overlayLayout, @NonNull SurfaceViewRenderer localVideo,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar2,
      @NonNull SurfaceViewRenderer remoteVideo, @NonNull TextView tvLiveTag,
      @NonNull TextView tvClassName, @NonNull TextView tvTotalParticipant,
      @NonNull TextView tvMonitor, @NonNull TextView tvPollSignifier, @NonNull TextView tvNet,
      @NonNull TextView tvGoLive, @NonNull TextView tvRatio, @NonNull TextView tvWatermarkText,
      @NonNull TextView tvEndCall, @NonNull TextView tvDuration, @NonNull TextView tvDuration1,
      @NonNull TextView txtViewChatIcon, @NonNull TextView txtViewQuality,
      @NonNull TextView txtViewSize, @NonNull TextView txtViewTimer) {
    // Must run first as the superclass constructor call, passing through the component, root view
    // and local field count unchanged.
    super(_bindingComponent, view, localFieldCount);
    this.barrier = barrier;
    this.bottomControlsLayout = bottomControlsLayout;
    this.chatLayout = chatLayout;
    this.controlsBottom = controlsBottom;
    // The field exoPlayerAm receives the docPlayerView argument. The names differ, so callers must
    // rely on position, not on the name.
    this.exoPlayerAm = docPlayerView;
    this.fragmentContainer = fragmentContainer;
    this.fragmentContainerView = fragmentContainerView;
    this.includeNet = includeNet;
    this.includeSessionExpire = includeSessionExpire;
    this.layoutMiddleMessage = layoutMiddleMessage;
    this.layoutMiddleMessageLoading = layoutMiddleMessageLoading;
    this.liveSessionChat = liveSessionChat;
    this.liveVideoControls = liveVideoControls;
    this.middleMessage = middleMessage;
    this.middleMessageLogo = middleMessageLogo;
    this.mpAudioPlayer = mpAudioPlayer;
    this.playPauseButton = playPauseButton;
    this.rewindButton = rewindButton;
    this.forwardButton = forwardButton;
    this.speakerButton = speakerButton;
    this.cameraButton = cameraButton;
    this.shareButton = shareButton;
    this.fullscreenButton = fullscreenButton;
    this.monitorButton = monitorButton;
    this.videoSeekforward = videoSeekforward;
    this.bottomControlsLayout1 = bottomControlsLayout1;
    this.topBarLayout = topBarLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.purchaseBinding = purchaseBinding;
    this.overlayLayout = overlayLayout;
    // localGLSurfaceView receives the localVideo argument, and svrScreenShare, a few lines below,
    // receives remoteVideo.
    this.localGLSurfaceView = localVideo;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.svrScreenShare = remoteVideo;
    // From here the TextView fields are filled from differently named parameters: tvLiveTag into
    // tvBuyCourse, tvClassName into tvConnecting, tvTotalParticipant into tvLiveMessages,
    // tvPollSignifier into tvLiveSessionChat, and tvRatio into tvPeople. The field name is what
    // the rest of the program uses.
    this.tvBuyCourse = tvLiveTag;
    this.tvConnecting = tvClassName;
    this.tvLiveMessages = tvTotalParticipant;
    this.tvMonitor = tvMonitor;
    this.tvLiveSessionChat = tvPollSignifier;
    this.tvNet = tvNet;
    this.tvGoLive = tvGoLive;
    this.tvPeople = tvRatio;
    this.tvWatermarkText = tvWatermarkText;
    // endCallText takes tvEndCall, and further down tvSettings takes tvDuration1, tvUserName takes
    // txtViewSize, and tvVideoMessage takes txtViewTimer.
    this.endCallText = tvEndCall;
    this.tvDuration = tvDuration;
    this.tvSettings = tvDuration1;
    this.txtViewChatIcon = txtViewChatIcon;
    this.txtViewQuality = txtViewQuality;
    this.tvUserName = txtViewSize;
    this.tvVideoMessage = txtViewTimer;
  }

  /**
   * The concrete binding implements this method to accept a possibly null view model for the
   * layout's expressions.
   */
  public abstract void setViewModel(@Nullable LiveSessionViewModel viewModel);
}
