/*
 * Data-binding class for a layout that pulls in three other layouts and 31 id-bearing views. The
 * view tree is mapped once into a 37-slot array and handed to the superclass, which holds the
 * views and the three included bindings. Two string setters mark dirty bits and schedule a rebind.
 * executeBindings later copies the current strings into two TextViews and then runs the included
 * bindings. Lifecycle owner, invalidation and pending checks are each forwarded to all three
 * included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.R;

public class ChatBinding extends databinding.FragmentHmsChatBinding {

    /**
     * Describes the includes under the slot-0 root: the layout names, the array slots their
     * bindings go to, and their layout resources.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        // Slots 3, 4 and 5 receive the bindings of message_panel, message_blocked_panel and
        // include_got_it_layout in that order. The constructor casts those same slots to the
        // included binding types.
        includedLayouts.setIncludes(0, new String[] {"message_panel", "message_blocked_panel", "include_got_it_layout"}, new int[] {3, 4, 5}, new int[] {R.layout.message_panel, R.layout.message_blocked_panel, R.layout.include_got_it_layout});
        // Maps each view id to its slot in the bindings array, covering slots 6 through 36. Slots
        // 0 to 2 are filled from binding tags and 3 to 5 from the includes, so all 37 slots are
        // covered.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.clHeader, 6);
        viewsWithIds.put(R.id.ivOptionMenu, 7);
        viewsWithIds.put(R.id.tvOptionMenuName, 8);
        viewsWithIds.put(R.id.view3, 9);
        viewsWithIds.put(R.id.containerPinnedChats, 10);
        viewsWithIds.put(R.id.icPinnedMessage, 11);
        viewsWithIds.put(R.id.tvPinnedMessageHeading, 12);
        viewsWithIds.put(R.id.icClosePinnedMessage, 13);
        viewsWithIds.put(R.id.clPinnedChat, 14);
        viewsWithIds.put(R.id.tvReadMore, 15);
        viewsWithIds.put(R.id.viewSeparator, 16);
        viewsWithIds.put(R.id.containerPrivateChatLabel, 17);
        viewsWithIds.put(R.id.tvPrivateChatLabel, 18);
        viewsWithIds.put(R.id.viewSeparator2, 19);
        viewsWithIds.put(R.id.containerTutorChatLabel, 20);
        viewsWithIds.put(R.id.tvTutorChatLabel, 21);
        viewsWithIds.put(R.id.viewSeparator3, 22);
        viewsWithIds.put(R.id.flFabNCount, 23);
        viewsWithIds.put(R.id.llLiveClassFirstEmptyCase, 24);
        viewsWithIds.put(R.id.icLiveClassFirstEmptyChat, 25);
        viewsWithIds.put(R.id.tvLiveClassFirstEmptyChat, 26);
        viewsWithIds.put(R.id.tvLiveClassFirstPointEmptyChat, 27);
        viewsWithIds.put(R.id.tvLiveClassSecondPointEmptyChat, 28);
        viewsWithIds.put(R.id.tvLiveClassThirdPointEmptyChat, 29);
        viewsWithIds.put(R.id.tvLiveClassForthPointEmptyChat, 30);
        viewsWithIds.put(R.id.llLiveClassEmpty, 31);
        viewsWithIds.put(R.id.icLiveClassEmptyChat, 32);
        viewsWithIds.put(R.id.tvLiveClassEmptyChat, 33);
        viewsWithIds.put(R.id.rvChat, 34);
        viewsWithIds.put(R.id.ibScrollDown, 35);
        viewsWithIds.put(R.id.tvNewMessageCount, 36);
    }

    // dirty bits: 0x8 participant initials, 0x10 comment text, 0x20 full rebind
    public long mDirtyFlags = -1L;
    /**
     * Included bindings do not inherit the owner on their own, so each is set explicitly to follow
     * the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedFooter.setLifecycleOwner(lifecycleOwner);
        includedContent.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * mapBindings walks the tree once and fills the 37-slot array using includedLayouts and
     * viewsWithIds. That array is then passed to the second constructor.
     */
    public ChatBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, includedLayouts, viewsWithIds));
    }
    public ChatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its view has in the layout. A changed view type in XML
        // shows up here as a ClassCastException at construction.
        super(bindingComponent, root, 3
            , (IncludedContentBinding) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[14], (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20], (android.widget.FrameLayout) bindings[23], (androidx.appcompat.widget.AppCompatImageButton) bindings[35], (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[25], (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[7], (TextAndContainerBinding) bindings[5], (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[24], (android.widget.LinearLayout) bindings[0], (ChatInputBinding) bindings[3], (RecyclerView) bindings[34], (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[27], (android.widget.TextView) bindings[30], (android.widget.TextView) bindings[28], (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[36], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[21], (android.view.View) bindings[9], (android.view.View) bindings[16]
            , (android.view.View) bindings[19], (android.view.View) bindings[22]);
        // Registers the included bindings as children of this one so they are tied to this
        // binding's rebinding.
        setContainedBinding(includedContent);
        setContainedBinding(includedHeader);
        // These three views were found by tag during mapping. Clearing the tag returns the field
        // to ordinary use now that the views are held in fields.
        this.containerThree.setTag(null);
        setContainedBinding(includedFooter);
        this.countText.setTag(null);
        this.primaryLabel.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // rebind
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        // The flags start as -1L, all bits set, so this reports true until the first
        // executeBindings clears them. Only the flag read is locked; the included bindings are
        // asked outside the lock.
        synchronized(this) {
                if (this.mDirtyFlags != 0) {
                    return true;
                }
            }
        // Any one included binding with pending work makes the whole binding pending, checked
        // footer, content, header.
        if (includedFooter.hasPendingBindings()) {
                return true;
            }
        if (includedContent.hasPendingBindings()) {
                return true;
            }
        if (includedHeader.hasPendingBindings()) {
                return true;
            }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
        // Overwrites rather than ORs in 0x20. That bit alone already selects both text writes in
        // executeBindings, so any bits it drops are covered.
        mDirtyFlags = 32L;
        }
        includedFooter.invalidateAll();
        includedContent.invalidateAll();
        includedHeader.invalidateAll();
        // Only schedules the rebind; the views change when executeBindings runs.
        requestRebind();
    }
    @Override
    public void setCommentText(@Nullable String CommentText) {
        // The field is set before the dirty bit, so a pass that sees the bit also reads the new
        // value.
        this.commentText = CommentText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        // Several setter calls before the scheduled pass collapse into one executeBindings, which
        // reads only the latest field values.
        super.requestRebind();
    }
    @Override
    public void setParticipantInitials(@Nullable String ParticipantInitials) {
        // Same order as setCommentText: value first, then bit 0x8, then a rebind request.
        this.participantInitials = ParticipantInitials;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setter running during this pass marks
        // a fresh bit for the next pass instead of having it erased here. Example: after only
        // setCommentText, dirtyFlags is 0x10. Then 0x10 & 0x30 is nonzero, so countText is
        // written, and 0x10 & 0x28 is zero, so primaryLabel is left as it was.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so a value set after the flag snapshot still lands here
        // or in the next pass.
        java.lang.String participantInitials = this.participantInitials;
        java.lang.String commentText = this.commentText;
        // 0x30 covers comment text (0x10) and a full rebind (0x20). Comment text (the pinned
        // message) is written to countText (tvPinnedMessage).
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, commentText);
        }
        // 0x28 covers participant initials (0x8) and a full rebind (0x20). Initials (the pin's time)
        // are written to primaryLabel (tvTimeStamp).
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryLabel, participantInitials);
        }
        // Included bindings run after this binding's own views, in footer, content, header order.
        ViewDataBinding.executeBindingsOn(includedFooter);
        ViewDataBinding.executeBindingsOn(includedContent);
        ViewDataBinding.executeBindingsOn(includedHeader);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Reports every variable id as not handled. Values reach this binding only through the two
        // typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification never triggers a rebind here.
        return false;
    }
}
