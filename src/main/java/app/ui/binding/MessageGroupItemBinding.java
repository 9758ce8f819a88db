/*
 * Data-binding class for a row whose root LinearLayout holds three included layouts:
 * item_message_sent, item_message_received and item_raised_hand. The constructor maps the root
 * into a four-slot array and passes slots 1 to 3 to the superclass. It then marks L, M and N as
 * contained bindings and invalidates everything. A dirty-flag word, read and written while
 * synchronized on the instance, is combined with L, M and N's own state to decide pending work.
 * The class binds no variables of its own.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valmera.app.R;

public class MessageGroupItemBinding extends DataBindingBase3 {

    /**
     * The included layouts of this binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    /**
     * The views with ids of this binding.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending before the first
     * executeBindings; zero means nothing of its own is pending.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout mRboot;

    static {
        // The includes sit in the view at index 0, the root. Their bindings land in array slots 1,
        // 2 and 3 in the listed order, which the constructor relies on when it casts each slot.
        sIncludes.setIncludes(0, new String[]{"item_message_sent", "item_message_received", "item_raised_hand"}, new int[]{1, 2, 3},
                new int[]{R.layout.item_message_sent, R.layout.item_message_received, R.layout.item_raised_hand});
        sViewsWithIds = null;
    }

    public MessageGroupItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before L, M and N run, so a change that sets the flag during
            // execution is kept for the next pass.
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(M);
        ViewDataBinding.executeBindingsOn(L);
        ViewDataBinding.executeBindingsOn(N);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (M.hasPendingBindings()) {
            return true;
        }
        if (L.hasPendingBindings()) {
            return true;
        }
        if (N.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Marks the binding dirty so the following requestRebind schedules a full rebind.
                mDirtyFlags = 32L;
        }
        M.invalidateAll();
        L.invalidateAll();
        N.invalidateAll();
        requestRebind();
    }
    public MessageGroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (item_message_received) is cast to AbstractCardBinding, slot 1
        // (item_message_sent) to ListItemBinding, and slot 3 (item_raised_hand) to ListRowBinding.
        // A mismatch fails the cast.
        super(bindingComponent, root, 3
            , (AbstractCardBinding) bindings[2]
            , (ListItemBinding) bindings[1]
            , (ListRowBinding) bindings[3]
            );
        setContainedBinding(L);
        setContainedBinding(M);
        setContainedBinding(N);
        this.mRboot = (LinearLayout) bindings[0];
        // setRootTag then links the root view to this binding.
        this.mRboot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts no variables: every id returns false, meaning not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change is handled, so none triggers a rebind.
        return false;
    }
}
