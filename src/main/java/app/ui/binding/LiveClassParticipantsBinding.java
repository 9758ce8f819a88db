/*
 * Maps a data-binding layout with twenty-one id-bearing views into the view fields of
 * ChatInputBinding3, and tracks whether a rebind is pending. The static table assigns each view id
 * a slot. mapBindings fills a 22-slot array, with slot 0 for the root ConstraintLayout, and the
 * three-argument constructor casts each slot to its view type in the order the superclass
 * constructor takes them. No variable or observable is wired: setVariable and onFieldChange both
 * return false, and executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.R;

import app.di.providers.RoomParticipantSearchViewModel;

import com.vanniktech.emoji.EmojiEditText;

public class LiveClassParticipantsBinding extends ChatInputBinding3 {

    /**
     * Null, so mapBindings is given no table of included layouts to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the bindings array. For example, R.id.etSearch
     * goes to slot 13, which the constructor casts to EmojiEditText.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings already reports pending work before
     * the constructor's invalidateAll runs. Every read and write below holds the lock on this.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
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

    @Override
    public void setViewModel(@Nullable RoomParticipantSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public LiveClassParticipantsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: slot 0 for the root plus slots 1 to 21 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public LiveClassParticipantsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[12]
            , (EmojiEditText) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[20]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[19]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[21]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (View) bindings[4]
            , (View) bindings[11]
            , (View) bindings[8]
            );
        // Slot 0 holds the root ConstraintLayout, which has no entry in sViewsWithIds.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Associates this binding with root, after the root layout's own tag has been cleared on
        // the line above.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flags to 2 before requesting a rebind. Any nonzero value keeps
            // hasPendingBindings true until executeBindings resets the flags to 0.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every variableId, so no layout variable is accepted through this
        // generic setter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
