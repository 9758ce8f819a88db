/*
 * Builds the settings panel's binding once: its 32 id-tagged views are resolved from the root,
 * handed to the parent class in its constructor's order, and the root is marked as bound. No
 * layout expression exists, so executeBindings only clears the dirty flag, and invalidateAll and
 * hasPendingBindings just set and test it under the object's lock. The shared view model is stored
 * without triggering a pass, and every variable or field change is refused.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.providers.SharedViewModel;
import co.valmera.app.R;
import co.valmera.app.ui.antmedia.ui.session.views.StepProgressBar;

/**
 * Data-binding class of the legacy session's settings layout (settings_fragment), what the
 * data-binding compiler makes for it: the same views as the HMS class's settings
 * ({@link SessionOptionsBinding}), with the shared view model kept as its variable.
 */
public class SessionSettingsBindingImpl extends SessionSettingsBinding {

    /**
     * No included layouts; mapBindings resolves only the ids in sViewsWithIds.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * View id to slot in the 33-entry bindings array: slot 0 is the root and 1 to 32 are the
     * children. The constructor casts by slot, so the spinners must stay at 26 and 29, the
     * switches at 13, 14, 15, 19 and 21, and so on.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivOptionMenu, 1);
        sViewsWithIds.put(R.id.tvOptionMenuName, 2);
        sViewsWithIds.put(R.id.view3, 3);
        sViewsWithIds.put(R.id.groupRaiseHand, 4);
        sViewsWithIds.put(R.id.groupRaiseHandRequest, 5);
        sViewsWithIds.put(R.id.textView2, 6);
        sViewsWithIds.put(R.id.textView3, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.tv3, 9);
        sViewsWithIds.put(R.id.tvChatDescription, 10);
        sViewsWithIds.put(R.id.tvPrivateChat, 11);
        sViewsWithIds.put(R.id.tvPrivateChatDescription, 12);
        sViewsWithIds.put(R.id.switchHandRaise, 13);
        sViewsWithIds.put(R.id.switchRepliesChat, 14);
        sViewsWithIds.put(R.id.switchPrivateChat, 15);
        sViewsWithIds.put(R.id.tvHandRaiseRequest, 16);
        sViewsWithIds.put(R.id.tvHandRaiseNotificationDescription, 17);
        sViewsWithIds.put(R.id.viewBorder, 18);
        sViewsWithIds.put(R.id.switchHandRaiseRequest, 19);
        sViewsWithIds.put(R.id.tvNotificationSound, 20);
        sViewsWithIds.put(R.id.switchNotificationSound, 21);
        sViewsWithIds.put(R.id.viewBorder1, 22);
        sViewsWithIds.put(R.id.tvVideoAndAudio, 23);
        sViewsWithIds.put(R.id.ivVideoAndAudioUp, 24);
        sViewsWithIds.put(R.id.icCamera, 25);
        sViewsWithIds.put(R.id.spCameraType, 26);
        sViewsWithIds.put(R.id.icCameraDownArrow, 27);
        sViewsWithIds.put(R.id.icMic, 28);
        sViewsWithIds.put(R.id.spMicType, 29);
        sViewsWithIds.put(R.id.icMicDownArrow, 30);
        sViewsWithIds.put(R.id.spbVoiceStrength, 31);
        sViewsWithIds.put(R.id.grpVideoAudio, 32);
    }
    /**
     * Slot 0 of the bindings array; the constructor clears its tag.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    /**
     * Starts at -1 (every bit set) and is reset to 1 by the constructor's invalidateAll; nonzero
     * means a bind pass is pending.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        // With nothing to evaluate, a pass only marks the binding clean.
        synchronized (this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only once the flag is zero, after executeBindings has run.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending; 1 is the only bit this class uses.
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings, which here only clears the flag.
        requestRebind();
    }

    public SessionSettingsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is one more than the highest slot in sViewsWithIds, leaving slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public SessionSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order (groups, image views,
        // spinners, the progress bar, switches, text views, dividers), not slot order. Each must
        // match the view type in its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[32]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.Spinner) bindings[26]
            , (android.widget.Spinner) bindings[29]
            , (StepProgressBar) bindings[31]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[13]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[19]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[21]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[15]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[22]
            );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) returns it.
        this.setRootTag(root);
        // Schedules the first pass: the flag goes from -1 to 1, then back to 0 once
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void setViewModel(SharedViewModel viewModel) {
        // No expression of the layout reads the view model; it is only kept.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Rejects every variable id and returns false, so only setViewModel stores the model.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change ever schedules a rebind.
        return false;
    }
}
