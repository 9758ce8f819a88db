/*
 * Data-binding class for a screen with a toolbar, two guidelines and a language RecyclerView, with
 * no bound variables. The two-argument constructor maps the root's views into a five-slot array
 * using the ids in sViewsWithIds, and the three-argument one passes those slots up to the
 * superclass. mDirtyFlags tracks pending work: invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.R;

public class LanguageListBinding extends GuidelineToolbarBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {

        // These are slot numbers in the bindings array. Slot 0 is the root, so mapBindings is
        // asked for 5 slots to cover indices 0 through 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.guide_start, 2);
        sViewsWithIds.put(R.id.guide_end, 3);
        sViewsWithIds.put(R.id.language_rv, 4);
    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public LanguageListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    public LanguageListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Views go up in the order the superclass constructor takes, not in slot order: slot 3
        // (guide_end) first, then 2, 4 and 1.
        super(bindingComponent, root, 0
                ,(Guideline) bindings[3]
                ,(Guideline) bindings[2]
                ,(RecyclerView) bindings[4]
                ,(Toolbar) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
