/*
 * Data-binding class for a layout with a LinearLayout root and one TextView. It passes the
 * TextView to the superclass and keeps the root as its own container field. There are no variables
 * or expressions, so rebinding only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextOnlyLayoutBinding extends SingleTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout container;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps textView to slot 1. Slot 0 is the root, hence the two slots requested from
        // mapBindings.
        sViewsWithIds.put(co.valmera.app.R.id.textView, 1);
    }


    public TextOnlyLayoutBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public TextOnlyLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The root occupies slot 0 and is kept in this class rather than the superclass. Its
        // binding tag is cleared next.
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override  public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override  public void invalidateAll() {
        synchronized(this) {
            // Marks the single full-rebind bit. executeBindings has nothing to apply and just
            // resets the flags to 0.
            mDirtyFlags = 2L;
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
        // No variable IDs are accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
