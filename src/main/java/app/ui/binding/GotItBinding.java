/*
 * Data-binding class for a layout with a LinearLayout root and one identified TextView, both
 * handed to the superclass as its fields. It declares no variables and no expressions. Binding
 * work therefore only sets and clears the dirty flag that tells the framework whether a rebind is
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GotItBinding extends TextAndContainerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the bGotIt view to slot 1 of the bindings array. Slot 0 is the root, which is why
        // mapBindings below asks for two slots.
        sViewsWithIds.put(co.valmera.app.R.id.bGotIt, 1);
    }


    public GotItBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public GotItBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the container's binding tag once the view has been mapped.
        this.contentLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    /**
     * There are no views to update, so this only clears the pending flag.
     */
    @Override  public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override  public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override  public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // This layout has no variables, so every ID is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
