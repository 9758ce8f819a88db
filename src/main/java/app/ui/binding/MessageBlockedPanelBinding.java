/*
 * Data binding for a panel whose only mapped child, the view with ID tvChatDisabled, is passed to
 * the IncludedContentBinding parent as a TextView. With no variables and an empty executeBindings,
 * a rebind request changes nothing on screen. setVariable rejects every variable ID.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valmera.app.R;

/** Data binding of {@code message_blocked_panel}; it binds no variables. */
public class MessageBlockedPanelBinding extends IncludedContentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The value 1 is the child's index in the array that mapBindings returns; index 0 is the
        // root.
        sViewsWithIds.put(R.id.tvChatDisabled, 1);
    }

    public MessageBlockedPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes that array to hold the root at slot 0 and tvChatDisabled at slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private MessageBlockedPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view at bindings[1] is cast to TextView, so the tvChatDisabled view must be a
        // TextView.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always reports nothing pending because there are no bound expressions to apply.
        return false;
    }

    @Override
    protected void executeBindings() {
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
