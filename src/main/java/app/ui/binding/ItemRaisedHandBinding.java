/*
 * Binds a raised-hand chat notice row: title goes to primaryLabel and subtitle to secondaryLabel,
 * and the info icon is exposed but not bound. The fields and views live in ListRowBinding. This
 * class keeps one dirty bit per value, 0x1 for title and 0x2 for subtitle, so a setter rebinds
 * only its own label while invalidateAll sets both.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.valmera.app.R;

/**
 * Data binding of {@code item_raised_hand}, a notice of the live chat: the name (binding_1), the
 * text (binding_2) and the info icon.
 */
public class ItemRaisedHandBinding extends ListRowBinding {
    /**
     * Maps the info icon's id to slot 3. Slots 0 to 2, the container and the two labels, are found
     * by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ivRaisedHandInfo, 3);
    }

    public ItemRaisedHandBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the three tagged views plus the one id above. No included layouts are
        // mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemRaisedHandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: the icon from slot 3 is passed first, then the
        // container and the primary and secondary labels.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        container.setTag(null);
        primaryLabel.setTag(null);
        secondaryLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setTitle after a finished pass leaves the flags at 0x1, so only primaryLabel is
        // rewritten.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(primaryLabel, title);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(secondaryLabel, subtitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
