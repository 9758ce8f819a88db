/*
 * Holds two text views and the strings shown in them, and writes the strings to the views lazily.
 * Each setter stores a value, marks a dirty bit and asks for a rebind. executeBindings later
 * snapshots and clears the bits, then updates only the views whose own bit, or the full-refresh
 * bit, is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.valmera.app.R;

/**
 * Data binding of item_header_bundle_layout, the heading row of a bundle recommendation: its
 * heading and emblem texts (RecommendBundleCourseAdapter names it SectionItemBinding, a name the edit-course
 * section rows' view binding holds).
 */
public class BundleHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvHeading;

    @NonNull
    public final TextView tvEmblem;

    @Nullable
    private String mHeading;

    @Nullable
    private String mEmblem;

    /**
     * Bit 0x1 means the heading changed, 0x2 means the emblem changed, and 0x4 means refresh
     * everything. The starting value of -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public BundleHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.tvHeading = root.findViewById(R.id.tv_heading);
        this.tvEmblem = root.findViewById(R.id.tv_emblem);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public String getHeading() {
        return mHeading;
    }

    public void setHeading(@Nullable String heading) {
        this.mHeading = heading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public String getEmblem() {
        return mEmblem;
    }

    public void setEmblem(@Nullable String emblem) {
        this.mEmblem = emblem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x4 already covers both views.
            mDirtyFlags = 0x4L;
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
        // No variable ids are accepted, so values can only be set through setHeading and
        // setEmblem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setter that runs after this point sets a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 means the heading changed or refresh-all is set. After only setEmblem, the flags are
        // 0x2, and 0x2 & 0x5 is 0, so the heading is left as is, while 0x2 & 0x6 is non-zero and
        // the emblem is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvHeading, mHeading);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvEmblem, mEmblem);
        }
    }
}
