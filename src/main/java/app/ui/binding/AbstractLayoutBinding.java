/*
 * Holds typed references to the views and nested bindings of one data-bound layout, plus a view
 * model slot, for subclasses to do the actual binding. The constructor hands its first three
 * arguments to ViewDataBinding and stores each remaining argument in the matching final field. The
 * view references are therefore fixed once the object is built, while viewModel stays assignable.
 * Each subclass implements bindViewModel to receive a view model and decides what binding it
 * means.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.PlayerView;

import app.di.providers.LiveSessionViewModel2;
import org.webrtc.SurfaceViewRenderer;

/**
 * Abstract, so instances come only from subclasses. A subclass must supply every view and nested
 * binding through the single constructor and implement bindViewModel.
 */
public abstract class AbstractLayoutBinding extends ViewDataBinding {
    /**
     * Public and non-final, and the constructor never sets it, so it is null from construction
     * until a subclass or caller assigns it. Code that reads it must allow for that null.
     */
    public LiveSessionViewModel2 viewModel;

    /**
     * Plain layout views, each final and set once in the constructor. If a view is later replaced
     * in the hierarchy, these references still point at the view that was passed in.
     */
    public final Barrier barrier;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout middleLayout;
    public final ConstraintLayout bottomLayout;
    public final PlayerView playerView;
    public final FrameLayout frameLayout;
    public final FragmentContainerView fragmentContainer;
    /**
     * These are bindings of nested layouts rather than views. Each field's declared type is the
     * binding class it holds, and the constructor assigns them without checks.
     */
    public final NetworkNameBinding headerBinding;
    public final SessionExpiredBinding titleBinding;
    public final LogoMessageBinding actionBarBinding;
    public final LoadingStateBinding toolbarBinding;
    public final LiveSessionChatBinding infoBinding;
    public final LiveVideoControlsBinding listItemBinding;
    public final ErrorMessageBinding footerBinding;
    public final TutorLogoBinding emptyStateBinding;
    public final AudioPlayerBinding progressBinding;
    public final ImageView backImage;
    public final ImageView closeImage;
    public final ImageView playImage;
    public final ImageView pauseImage;
    public final ImageView nextImage;
    public final ImageView prevImage;
    public final ImageView muteImage;
    public final ImageView fullscreenImage;
    public final LinearLayout actionsLayout;
    public final ConstraintLayout detailsLayout;
    public final LinearLayout statusLayout;
    public final LinearLayout commentsLayout;
    public final PurchaseBinding participantBinding;
    public final ConstraintLayout cardLayout;
    /**
     * localRenderer and remoteRenderer are WebRTC SurfaceViewRenderer instances, and playerView is
     * a Media3 PlayerView. The constructor only stores them and does no initialisation of either
     * kind.
     */
    public final SurfaceViewRenderer localRenderer;
    public final ProgressBar loadingBar;
    public final ProgressBar uploadProgressBar;
    public final SurfaceViewRenderer remoteRenderer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView timeText;
    public final TextView durationText;
    public final TextView statusText;
    public final TextView nameText;
    public final TextView emailText;
    public final TextView phoneText;
    public final TextView countText;
    public final TextView errorText;
    public final TextView actionText;
    public final TextView buttonText;
    public final TextView hintText;
    public final TextView labelText;
    public final TextView valueText;

    /**
     * After the first three, the arguments map one to one, in declaration order, onto the final
     * fields. Many parameters share a type, so two TextViews passed in swapped order still compile
     * but bind the wrong view. Keep each caller's argument order in step with this list.
     */
    public AbstractLayoutBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier, ConstraintLayout topLayout, ConstraintLayout middleLayout, ConstraintLayout bottomLayout, PlayerView playerView, FrameLayout frameLayout, FragmentContainerView fragmentContainer, NetworkNameBinding headerBinding, SessionExpiredBinding titleBinding, LogoMessageBinding actionBarBinding, LoadingStateBinding toolbarBinding, LiveSessionChatBinding infoBinding, LiveVideoControlsBinding listItemBinding, ErrorMessageBinding footerBinding, TutorLogoBinding emptyStateBinding, AudioPlayerBinding progressBinding, ImageView backImage, ImageView closeImage, ImageView playImage, ImageView pauseImage, ImageView nextImage, ImageView prevImage, ImageView muteImage, ImageView fullscreenImage, LinearLayout actionsLayout, ConstraintLayout detailsLayout, LinearLayout statusLayout, LinearLayout commentsLayout, PurchaseBinding participantBinding, ConstraintLayout cardLayout, SurfaceViewRenderer localRenderer, ProgressBar loadingBar, ProgressBar uploadProgressBar, SurfaceViewRenderer remoteRenderer, TextView titleText, TextView subtitleText, TextView descriptionText, TextView timeText, TextView durationText, TextView statusText, TextView nameText, TextView emailText, TextView phoneText, TextView countText, TextView errorText, TextView actionText, TextView buttonText, TextView hintText, TextView labelText, TextView valueText) {
        // bindingComponent, root and localFieldCount go to ViewDataBinding unchanged. Java
        // requires this call before any field is set.
        super(bindingComponent, root, localFieldCount);
        // Each argument is stored as given with no null check, so a null argument leaves its field
        // null for the life of the binding.
        this.barrier = barrier;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.playerView = playerView;
        this.frameLayout = frameLayout;
        this.fragmentContainer = fragmentContainer;
        this.headerBinding = headerBinding;
        this.titleBinding = titleBinding;
        this.actionBarBinding = actionBarBinding;
        this.toolbarBinding = toolbarBinding;
        this.infoBinding = infoBinding;
        this.listItemBinding = listItemBinding;
        this.footerBinding = footerBinding;
        this.emptyStateBinding = emptyStateBinding;
        this.progressBinding = progressBinding;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.playImage = playImage;
        this.pauseImage = pauseImage;
        this.nextImage = nextImage;
        this.prevImage = prevImage;
        this.muteImage = muteImage;
        this.fullscreenImage = fullscreenImage;
        this.actionsLayout = actionsLayout;
        this.detailsLayout = detailsLayout;
        this.statusLayout = statusLayout;
        this.commentsLayout = commentsLayout;
        this.participantBinding = participantBinding;
        this.cardLayout = cardLayout;
        this.localRenderer = localRenderer;
        this.loadingBar = loadingBar;
        this.uploadProgressBar = uploadProgressBar;
        this.remoteRenderer = remoteRenderer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.statusText = statusText;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.countText = countText;
        this.errorText = errorText;
        this.actionText = actionText;
        this.buttonText = buttonText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    /**
     * Declared only here. Each concrete subclass defines what binding a view model means, and
     * nothing in this class calls it.
     */
    public abstract void bindViewModel(LiveSessionViewModel2 viewModel);
}
