/*
 * Gives the chat input layout its views through the data-binding runtime. mapBindings fills a
 * seven-slot array with the root and six views, placing each by the slot number in sViewsWithIds,
 * and the constructor hands those views to the parent class. The only state is dirtyFlags:
 * invalidateAll sets it and asks for a rebind, and executeBindings clears it without writing to
 * any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valmera.app.R;

import com.vanniktech.emoji.EmojiEditText;

public class ChatInputBindingImpl extends ChatInputBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view IDs and values are slots in the bindings array; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewSeparator, 1);
        sViewsWithIds.put(R.id.llMessageParent, 2);
        sViewsWithIds.put(R.id.ibEmoji, 3);
        sViewsWithIds.put(R.id.etEmoji, 4);
        sViewsWithIds.put(R.id.ibSend, 5);
        sViewsWithIds.put(R.id.ibHandRaise, 6);
    }
    // views
    public final LinearLayout root;

    public ChatInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ChatInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EmojiEditText) bindings[4]
            , (ImageButton) bindings[3]
            , (ImageView) bindings[6]
            , (ImageButton) bindings[5]
            , null
            , (LinearLayout) bindings[2]
            , (View) bindings[1]
            );
        this.root = (LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value of dirtyFlags with 0x1 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // This only clears the flags, so a pending pass ends without any view being
                // touched.
                dirtyFlags = 0L;
        }
    }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts no variable: every ID returns false, meaning not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
