/*
 * Binds the live session screen through Android data binding. The inflated tree is mapped into a
 * 50-slot array, and each slot, cast to its type, is passed to the LiveClassBinding constructor.
 * Included layouts in that array are wrapped in their own binding classes when present and left
 * null otherwise. Pending work is tracked only by mDirtyFlags: construction and invalidateAll mark
 * it dirty and request a rebind, and executeBindings clears it without evaluating anything. As a
 * result, this class updates no view from the view model.
 */
package app.ui.binding;

import co.valmera.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.PlayerView;


import app.di.providers.LiveSessionViewModel;

import org.webrtc.SurfaceViewRenderer;

public class LiveSessionBinding extends LiveClassBinding {
    /**
     * No included layouts are described to mapBindings, so the include roots are found through
     * viewIdIndex like any other child.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; for example R.id.exo_player_am goes to
     * slot 12, which the constructor casts to PlayerView. Slots 0 and 1, cast to ConstraintLayout
     * and FrameLayout in the constructor, have no entry here.
     */
    public static final SparseIntArray viewIdIndex;
    /**
     * Bit set of pending binding work, read and written only under the instance lock; any nonzero
     * value makes hasPendingBindings report true.
     */
    public long mDirtyFlags;

    public LiveSessionBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks view and fills an Object array of 50 slots, indexed 0 to 49, which the
        // three-argument constructor then unpacks.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 50, sIncludes, viewIdIndex));
    }

    @Override // app.ui.binding.LiveClassBinding
    public void setViewModel(LiveSessionViewModel liveSessionViewModel) {
        this.mViewModel = liveSessionViewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        sparseIntArray.put(R.id.ll_timer, 2);
        sparseIntArray.put(R.id.include_tutor_video_disabled_layout, 3);
        sparseIntArray.put(R.id.include_tapping_video_section, 4);
        sparseIntArray.put(R.id.include_volume_seekbar_layout, 5);
        sparseIntArray.put(R.id.include_network_toast, 6);
        sparseIntArray.put(R.id.include_connected_toast, 7);
        sparseIntArray.put(R.id.include_portrait_header, 8);
        sparseIntArray.put(R.id.include_live_class_student_loader, 9);
        sparseIntArray.put(R.id.include_live_class_student_failed, 10);
        sparseIntArray.put(R.id.include_tutor_not_joined, 11);
        sparseIntArray.put(R.id.exo_player_am, 12);
        sparseIntArray.put(R.id.svrScreenShare, 13);
        sparseIntArray.put(R.id.localGLSurfaceView, 14);
        sparseIntArray.put(R.id.tvVideoMessage, 15);
        sparseIntArray.put(R.id.ivLogo, 16);
        sparseIntArray.put(R.id.ivTutorMuteStatus, 17);
        sparseIntArray.put(R.id.ivTutorVideoStatus, 18);
        sparseIntArray.put(R.id.clChatPollNotificationContainer, 19);
        sparseIntArray.put(R.id.ivChatNotifier, 20);
        sparseIntArray.put(R.id.tvMessageCountNotifier, 21);
        sparseIntArray.put(R.id.ivPollNotifier, 22);
        sparseIntArray.put(R.id.tvPollNotifier, 23);
        sparseIntArray.put(R.id.llFloatingView, 24);
        sparseIntArray.put(R.id.llText, 25);
        sparseIntArray.put(R.id.tvUserName, 26);
        sparseIntArray.put(R.id.tvUserID, 27);
        sparseIntArray.put(R.id.cl_livesession_side_menu, 28);
        sparseIntArray.put(R.id.tvLiveSessionChat, 29);
        sparseIntArray.put(R.id.tvNewMessageCount, 30);
        sparseIntArray.put(R.id.tvPeople, 31);
        sparseIntArray.put(R.id.ivPeople, 32);
        sparseIntArray.put(R.id.tvSettings, 33);
        sparseIntArray.put(R.id.tvPolls, 34);
        sparseIntArray.put(R.id.tvPollCount, 35);
        sparseIntArray.put(R.id.tvBuyCourse, 36);
        sparseIntArray.put(R.id.ivHandRaise, 37);
        sparseIntArray.put(R.id.fragmentContainer, 38);
        sparseIntArray.put(R.id.llProgressBar, 39);
        sparseIntArray.put(R.id.progressBar, 40);
        sparseIntArray.put(R.id.tvConnecting, 41);
        sparseIntArray.put(R.id.llLiveMessages, 42);
        sparseIntArray.put(R.id.progressBar2, 43);
        sparseIntArray.put(R.id.tvLiveMessages, 44);
        sparseIntArray.put(R.id.llToastMessages, 45);
        sparseIntArray.put(R.id.ivToastMessages, 46);
        sparseIntArray.put(R.id.tvToastMessages, 47);
        sparseIntArray.put(R.id.tv_live_notifications, 48);
        sparseIntArray.put(R.id.barrier_livesession_video_size, 49);
    }

    public LiveSessionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each included-layout slot is null-checked before its bind call, so a missing include
        // yields a null child binding instead of an exception. Plain views are cast directly, and
        // a null slot stays null. The third argument, 0, tells ViewDataBinding there are no
        // observable local fields, which matches onFieldChange returning false.
        super(bindingComponent, view, 0, (Barrier) bindings[49], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[28], (PlayerView) bindings[12], (FrameLayout) bindings[1], (FragmentContainerView) bindings[38], bindings[7] != null ? NetworkNameBinding.bind((View) bindings[7]) : null, bindings[10] != null ? SessionExpiredBinding.bind((View) bindings[10]) : null, bindings[9] != null ? LogoMessageBinding.bind((View) bindings[9]) : null, bindings[6] != null ? LoadingStateBinding.bind((View) bindings[6]) : null, bindings[8] != null ? LiveSessionChatBinding.bind((View) bindings[8]) : null, bindings[4] != null ? LiveVideoControlsBinding.bind((View) bindings[4]) : null, bindings[11] != null ? ErrorMessageBinding.bind((View) bindings[11]) : null, bindings[3] != null ? TutorLogoBinding.bind((View) bindings[3]) : null, bindings[5] != null ? AudioPlayerBinding.bind((View) bindings[5]) : null, (ImageView) bindings[20], (ImageView) bindings[37], (ImageView) bindings[16], (ImageView) bindings[32], (ImageView) bindings[22], (ImageView) bindings[46], (ImageView) bindings[17], (ImageView) bindings[18], (LinearLayout) bindings[24], (ConstraintLayout) bindings[42], (LinearLayout) bindings[39], (LinearLayout) bindings[25], bindings[2] != null ? PurchaseBinding.bind((View) bindings[2]) : null, (ConstraintLayout) bindings[45], (SurfaceViewRenderer) bindings[14], (ProgressBar) bindings[40], (ProgressBar) bindings[43], (SurfaceViewRenderer) bindings[13], (TextView) bindings[36], (TextView) bindings[41], (TextView) bindings[44], (TextView) bindings[48], (TextView) bindings[29], (TextView) bindings[21], (TextView) bindings[30], (TextView) bindings[31], (TextView) bindings[35], (TextView) bindings[23], (TextView) bindings[34], (TextView) bindings[33], (TextView) bindings[47], (TextView) bindings[27], (TextView) bindings[26], (TextView) bindings[15]);
        // Starts with every bit set, but invalidateAll below overwrites it with 2, so the value
        // after construction is 2, not -1.
        this.mDirtyFlags = -1L;
        this.chatLayout.setTag(null);
        this.fragmentContainer.setTag(null);
        // Records this binding on the root view so it can later be retrieved from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
