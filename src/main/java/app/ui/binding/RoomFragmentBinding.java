/*
 * Builds the legacy people list's binding once: the root's id-tagged views are looked up by slot,
 * handed to the parent class in the order its constructor takes them, and the root is marked as
 * bound. No layout expression exists, so the dirty flags only record whether a pass was requested,
 * and the search view model is just stored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.di.providers.RoomParticipantSearchViewModel;

import co.valmera.app.R;

import com.vanniktech.emoji.EmojiEditText;

/**
 * Data-binding class of the legacy session's people list (room_fragment): the same views as the HMS
 * class's (LivePersonTabsBinding), with the legacy search view model. Child views are resolved by index from
 * sViewsWithIds into a 22-slot array, and slot 0 is the root.
 */
public class RoomFragmentBinding extends ChatInputBinding3  {

    /**
     * No included layouts, so mapBindings resolves only the ids listed below.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; every slot must stay below the 22
     * passed to mapBindings, and the constructor's casts rely on each id keeping its slot
     * (clSearch at 12 is read as a ConstraintLayout, for example).
     */
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clHeader, 1);
        sViewsWithIds.put(R.id.ivOptionMenu, 2);
        sViewsWithIds.put(R.id.tvOptionMenuName, 3);
        sViewsWithIds.put(R.id.view3, 4);
        sViewsWithIds.put(R.id.llLivePersonTabs, 5);
        sViewsWithIds.put(R.id.llPurchasedList, 6);
        sViewsWithIds.put(R.id.tvPurchasedTitle, 7);
        sViewsWithIds.put(R.id.viewPurchased, 8);
        sViewsWithIds.put(R.id.llDemoList, 9);
        sViewsWithIds.put(R.id.tvDemoTitle, 10);
        sViewsWithIds.put(R.id.viewDemo, 11);
        sViewsWithIds.put(R.id.clSearch, 12);
        sViewsWithIds.put(R.id.etSearch, 13);
        sViewsWithIds.put(R.id.ivClearSearchText, 14);
        sViewsWithIds.put(R.id.rvParticipants, 15);
        sViewsWithIds.put(R.id.llNoSearchResult, 16);
        sViewsWithIds.put(R.id.tvLiveClassEmptyOnSearch, 17);
        sViewsWithIds.put(R.id.tvLiveClassEmptyOnSearchDesc, 18);
        sViewsWithIds.put(R.id.liveClassEmptyChatLayout, 19);
        sViewsWithIds.put(R.id.ivLiveClassEmptyChat, 20);
        sViewsWithIds.put(R.id.tvLiveClassEmptyChat, 21);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Nonzero means a bind pass is pending; -1 marks every bit dirty until invalidateAll sets it.
     */
    public long mDirtyFlags;

    /**
     * Resolves the views under root into a 22-entry array, then delegates to the array
     * constructor.
     */
    public RoomFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 22,
                sIncludes, sViewsWithIds));
    }

    public RoomFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order; each must
        // match the view type in its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                ,(ConstraintLayout) bindings[1]
                ,(ConstraintLayout) bindings[12]
                ,(EmojiEditText) bindings[13]
                ,(ImageView) bindings[14]
                ,(ImageView) bindings[20]
                ,(ImageView) bindings[2]
                ,(ConstraintLayout) bindings[19]
                ,(LinearLayout) bindings[9]
                ,(LinearLayout) bindings[5]
                ,(LinearLayout) bindings[16]
                ,(LinearLayout) bindings[6]
                ,(RecyclerView) bindings[15]
                ,(TextView) bindings[10]
                ,(TextView) bindings[21]
                ,(TextView) bindings[17]
                ,(TextView) bindings[18]
                ,(TextView) bindings[3]
                ,(TextView) bindings[7]
                ,(View) bindings[4]
                ,(View) bindings[11]
                ,(View) bindings[8]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Stores this binding on the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Schedules the first pass; the flag goes from -1 to 2 and back to 0 once executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Uses the same lock as invalidateAll and hasPendingBindings; with no expressions to
        // evaluate, a pass only marks the binding clean.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit this class sets; any nonzero value reads as pending.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RoomParticipantSearchViewModel viewModel) {
        // Sets no dirty flag and requests no rebind, since no expression reads the model.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variable id is accepted, so only setViewModel stores the model.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change ever schedules a rebind.
        return false;
    }
}
