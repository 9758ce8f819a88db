/*
 * Implements a data binding for a comment card that pushes three String variables into three text
 * views. Each setter stores its value, sets one dirty bit under the object's lock and requests a
 * rebind; executeBindings later snapshots and clears the bits and rewrites only the views whose
 * bit, or the full-rebind bit, is set. The constructor maps the layout's views into an array,
 * passes them to the parent class by index and calls invalidateAll so the first pass writes every
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import co.valmera.app.R;

public class CommentItemBinding extends AbstractCardBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array; slots 4 to 7 are filled through these
     * ids, the rest by other means inside mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8 before any
     * bindings run.
     */
    public long dirtyFlags = -1L;

    public CommentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an eight-slot array, indices 0 to 7, and the other constructor
        // consumes all eight.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    static { 
        sViewsWithIds.put(R.id.ivChatDP, 4);
        sViewsWithIds.put(R.id.tvParticipantInitials, 5);
        sViewsWithIds.put(R.id.cvCommentParent, 6);
        sViewsWithIds.put(R.id.tvAdminLabel, 7);
    }    

    public CommentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (CardView) bindings[6]
            , (ImageView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the tags on the root and on the three text views that executeBindings writes.
        this.root.setTag(null);
        this.date.setTag(null);
        this.cta.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Stores into mDate and sets bit 0x4, which executeBindings checks together with 0x8 to decide
     * whether to rewrite the date view.
     */
    @Override
    public void setAssignee(String assignee) {
        this.mDate = assignee;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Stores into mCta and sets bit 0x2, which selects the cta view on the next executeBindings
     * pass.
     */
    @Override
    public void setTitle(String title) {
        this.mCta = title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Stores into mSubtitle and sets bit 0x1, which selects the title view on the next
     * executeBindings pass.
     */
    @Override
    public void setCta(String cta) {
        this.mSubtitle = cta;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a setter running meanwhile either lands in this
        // snapshot or leaves its bit for the next pass, so no update is lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subtitle = this.mSubtitle;
        String cta = this.mCta;
        String date = this.mDate;
        // Bit 0x8 is the full-rebind flag set by invalidateAll()
        long dirtyFlagsOrSubtitle = (dirtyFlags & 0x9L);
        long dirtyFlagsOrcta = (dirtyFlags & 0xaL);
        // Example: after only setTitle the flags are 0x2; 0x2 & 0xc and 0x2 & 0x9 are both zero
        // while 0x2 & 0xa is 0x2, so only the cta view is rewritten. After invalidateAll the flags
        // are 0x8 and all three masks match.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.date, date);
        }
        if ((dirtyFlagsOrcta) != 0) {
            TextViewBindingAdapter.setText(this.cta, cta);
        }
        if ((dirtyFlagsOrSubtitle) != 0) {
            TextViewBindingAdapter.setText(this.title, subtitle);
        }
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns false for every variable id, so nothing can be set through this generic path; the
     * typed setters are the only way in.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
