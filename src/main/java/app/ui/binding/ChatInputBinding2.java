/*
 * Binds a chat input layout through data binding. mapBindings walks the root and fills an
 * eight-slot array: slot 0 is the root LinearLayout and slots 1 to 7 are the views listed in
 * sViewsWithIds. The second constructor casts those slots and passes them to the ChatInputBinding
 * superclass. The class declares no variables, so its dirty-flag cycle only marks the binding
 * pending in invalidateAll and clears it in executeBindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.valmera.app.R;

public class ChatInputBinding2 extends ChatInputBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot index in the bindings array, and the constructor reads the same
        // indexes; e.g. etEmoji maps to 5, and bindings[5] becomes the EmojiEditText argument.
        sViewsWithIds.put(R.id.viewSeparator, 1);
        sViewsWithIds.put(R.id.llChatLock, 2);
        sViewsWithIds.put(R.id.llMessageParent, 3);
        sViewsWithIds.put(R.id.ibEmoji, 4);
        sViewsWithIds.put(R.id.etEmoji, 5);
        sViewsWithIds.put(R.id.ibSend, 6);
        sViewsWithIds.put(R.id.ibHandRaise, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ChatInputBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the array size: the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ChatInputBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.vanniktech.emoji.EmojiEditText) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so the binding can be found from that
        // view later.
        setRootTag(root);
        // Sets the pending flag and asks for a rebind, so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so executing the bindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every variable ID, because the layout accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
