/*
 * Data-binding class for the session menu layout, which declares no variables. The constructor
 * maps the layout's views into a four-slot array, with slot 0 the root and slots 1 to 3 assigned
 * by sViewsWithIds, and hands the close button, tab layout and fragment container to the base
 * class. mDirtyFlags records pending work: invalidateAll sets it to 2, executeBindings clears it
 * to 0, and hasPendingBindings reports whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import co.valmera.app.R;

public class SessionMenuBinding extends BaseSessionMenuBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // The value is the slot index in the bindings array that the constructor reads back with
        // casts.
        sViewsWithIds.put(R.id.ibCloseWindow, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.fragmentContainerSessionMenu, 3);
    }

    public SessionMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SessionMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FragmentContainerView) bindings[3]
                , (ImageButton) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[2]
        );
        // Slot 0 holds the layout root, which is stored as a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so executeBindings runs later and clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables to apply, executing the bindings only clears the pending state.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with a single flag bit; any non-zero value counts as
            // pending.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
