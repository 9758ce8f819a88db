/*
 * Data-binding class for a layout with no variables: mapBindings collects views into a three-slot
 * array, slots 1 and 2 holding the views registered under msg and gotIt, and the second
 * constructor hands them to the base class. The dirty flags only track whether a rebind is
 * pending, since executeBindings has nothing to set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valmera.app.R;

public class GotItDialogBinding extends DataBindingBase2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array, msg to 1 and gotIt to 2, which the
     * second constructor reads back by index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Non-zero while bindings are still pending.
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.msg, 1);
        sViewsWithIds.put(R.id.gotIt, 2);
    }

    public GotItDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public GotItDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the gotIt view from slot 2 before the msg view from slot 1, then slot
        // 0 cast to ConstraintLayout as the root layout.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables exist, so any id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
