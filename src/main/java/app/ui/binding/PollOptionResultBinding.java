/*
 * Binds an OptionData's text into resultText and exposes the result bar and the option view for
 * the caller to fill in. setOption marks bit 0x1 dirty and invalidateAll sets bit 0x2; both then
 * request a rebind. executeBindings takes and clears the flags under the lock, then writes the
 * option's text, or null when there is no option, whenever either bit was set. The bar and the
 * option view are mapped by ID but never written here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.valmera.app.R;
import co.valmera.app.data.model.antmedia.OptionData;

/**
 * Data binding of item_poll_option_result, a poll option shown as a result bar: the option's text
 * is bound over the bar, the caller sets the bar's fill and the vote count.
 */
public class PollOptionResultBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The values 2 and 3 are slots in the array from mapBindings; slot 0 is the root and slot
        // 1 is resultText, which is not listed by ID, hence the array size of 4 below.
        sViewsWithIds.put(R.id.pbPollResult, 2);
        sViewsWithIds.put(R.id.tvPollResultOption, 3);
    }

    @NonNull
    public final ProgressBar resultBar;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final TextView resultOption;

    @NonNull
    private final FrameLayout mboundView0;

    @Nullable
    private OptionData mOption;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true before the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public PollOptionResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PollOptionResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tag on resultText is cleared after mapping, as is the root's, while resultBar and
        // resultOption keep whatever tags the layout gave them.
        this.resultText = (TextView) bindings[1];
        this.resultText.setTag(null);
        this.resultBar = (ProgressBar) bindings[2];
        this.resultOption = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static PollOptionResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_poll_option_result, root, attachToRoot);
    }

    @Nullable
    public OptionData getOption() {
        return mOption;
    }

    public void setOption(@Nullable OptionData option) {
        this.mOption = option;
        // The option field is assigned outside the lock and only the flag update is locked, so
        // executeBindings reads whatever mOption holds when it runs.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending 0x1, but 0x2 still falls inside the 0x3
            // mask, so the text is rebound anyway.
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
        // Returns false for every ID, so the option can be set only through setOption and not
        // through the generic variable path.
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
            // Taking the flags and clearing them in one locked step means a setOption arriving
            // during this pass marks the binding dirty again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionData option = mOption;
        String text = null;
        // Example: after setOption(null) the flags are 0x1, so text stays null and resultText is
        // cleared rather than keeping the old option's text.
        if ((dirtyFlags & 0x3L) != 0 && option != null) {
            text = option.getText();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.resultText, text);
        }
    }
}
