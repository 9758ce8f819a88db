/*
 * Binds the two text views of a sent-message row to its primary and secondary text, and rebinds
 * only the view whose value changed. The views and the two text fields come from ListItemBinding.
 * This class adds the dirty bits: 0x1 for primaryText and 0x2 for secondaryText. Each setter
 * stores its value, sets its bit and requests a rebind. executeBindings then writes label, value
 * or both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** Data binding of {@code item_message_sent}: the message (binding_1) and its time (binding_2). */
public class ItemMessageSentBinding extends ListItemBinding {
    private long mDirtyFlags = -1L;

    public ItemMessageSentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all found by binding tag: the container and the two text views. No ids or
        // includes are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemMessageSentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        container.setTag(null);
        label.setTag(null);
        value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x3 sets both bits, so the next pass rewrites both views; the constructor relies on
            // this for the first display.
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
        // Example: after only setSecondaryText the flags are 0x2, so this test fails and only
        // value is written.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(label, primaryText);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(value, secondaryText);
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
