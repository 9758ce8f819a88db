/*
 * Holds the views of a live-session participant row and keeps the name text in step with a name
 * value through the rebind cycle. The constructor maps ten views from the root, clears the tags on
 * the two tag-mapped views and calls invalidateAll, so the first rebind writes the name. setName
 * stores the value, marks a dirty bit and requests a rebind. executeBindings later takes and
 * clears the bits under the same lock and copies the name into tvParticipantName when a relevant
 * bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.valmera.app.R;

/**
 * Data binding of item_liveclass_people_layout, a participant row of the legacy live session: the
 * participant's name is bound, the adapter sets the picture or initials, the admin label and the
 * hand-raise and menu icons.
 */
public class ItemLiveclassPeopleBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child id to its slot in the array filled by mapBindings. Slots 0 and 1 are not
     * listed because those two views are found through binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivParticipantPic, 2);
        sViewsWithIds.put(R.id.tvParticipantInitials, 3);
        sViewsWithIds.put(R.id.ivStudentsActivitySymbol, 4);
        sViewsWithIds.put(R.id.ivBlockedStatus, 5);
        sViewsWithIds.put(R.id.tvAdminLabel, 6);
        sViewsWithIds.put(R.id.ivHandRaiseAcceptReject, 7);
        sViewsWithIds.put(R.id.ivHandRaiseReject, 8);
        sViewsWithIds.put(R.id.ivMenuOptions, 9);
    }

    @NonNull
    public final ConstraintLayout containerParticipant;
    @NonNull
    public final TextView tvParticipantName;
    @NonNull
    public final ImageView ivParticipantPic;
    @NonNull
    public final TextView tvParticipantInitials;
    @NonNull
    public final ImageView ivStudentsActivitySymbol;
    @NonNull
    public final ImageView ivBlockedStatus;
    @NonNull
    public final TextView tvAdminLabel;
    @NonNull
    public final ImageView ivHandRaiseAcceptReject;
    @NonNull
    public final ImageView ivHandRaiseReject;
    @NonNull
    public final ImageView ivMenuOptions;

    @Nullable
    private String mName;
    @Nullable
    private Integer mParticipantImage;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any rebind. Bit 0x1 means the name changed; 0x2 means a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ItemLiveclassPeopleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the container, the name view and the eight ids in sViewsWithIds. No included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemLiveclassPeopleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.containerParticipant = (ConstraintLayout) bindings[0];
        // Tags are cleared only on the two tag-mapped views; the views in slots 2 to 9 were found
        // by id and are left as they are.
        this.containerParticipant.setTag(null);
        this.tvParticipantName = (TextView) bindings[1];
        this.tvParticipantName.setTag(null);
        this.ivParticipantPic = (ImageView) bindings[2];
        this.tvParticipantInitials = (TextView) bindings[3];
        this.ivStudentsActivitySymbol = (ImageView) bindings[4];
        this.ivBlockedStatus = (ImageView) bindings[5];
        this.tvAdminLabel = (TextView) bindings[6];
        this.ivHandRaiseAcceptReject = (ImageView) bindings[7];
        this.ivHandRaiseReject = (ImageView) bindings[8];
        this.ivMenuOptions = (ImageView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public String getName() {
        return mName;
    }

    public void setName(@Nullable String name) {
        this.mName = name;
        synchronized (this) {
            // OR-ing keeps any bit already pending, so a name change made while a full refresh is
            // pending leaves both bits for executeBindings.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Integer getParticipantImage() {
        return mParticipantImage;
    }

    /** Kept for the row's layout expressions; nothing in this layout reads it. */
    public void setParticipantImage(@Nullable Integer participantImage) {
        this.mParticipantImage = participantImage;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 0x2 alone already forces the name to be rebound
            // under the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The name arrives only through setName, so every variable id returns false here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags together means a setName landing after this point sets a
        // fresh bit and schedules another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero. So the
        // first pass writes mName even if setName was never called, and that value may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvParticipantName, mName);
        }
    }
}
