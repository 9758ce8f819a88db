/*
 * Data-binding class for a participant row with hand-raise controls, mapping ten view slots from
 * the root into the superclass fields. Its one live expression copies the title into thirdLabel.
 * setTitle stores the value, sets a dirty bit and requests a rebind, and executeBindings later
 * applies the text when that bit or the full-rebind bit is set. Count is stored but drives nothing
 * in this class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ParticipantHandRaiseItemBinding extends ImageCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 9 come from these view IDs. Slot 0 is the root and slot 1 has no ID entry
        // here, which makes up the ten slots requested below.
        sViewsWithIds.put(co.valmera.app.R.id.iv_participant_pic, 2);
        sViewsWithIds.put(co.valmera.app.R.id.tvParticipantInitials, 3);
        sViewsWithIds.put(co.valmera.app.R.id.ivStudentsActivitySymbol, 4);
        sViewsWithIds.put(co.valmera.app.R.id.ivBlockedStatus, 5);
        sViewsWithIds.put(co.valmera.app.R.id.tvAdminLabel, 6);
        sViewsWithIds.put(co.valmera.app.R.id.ivHandRaiseAcceptReject, 7);
        sViewsWithIds.put(co.valmera.app.R.id.ivHandRaiseReject, 8);
        sViewsWithIds.put(co.valmera.app.R.id.ivMenuOptions, 9);
    }

    public ParticipantHandRaiseItemBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ParticipantHandRaiseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags on the two views this class touches once they have been mapped.
        this.container.setTag(null);
        this.thirdLabel.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override  public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A setTitle arriving
            // during the update then sets a fresh bit and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvSubLabel = title;

        // 0x2 is set when the title changes, 0x8 on a full rebind
        if ((dirtyFlags & 0xaL) != 0) {
                TextViewBindingAdapter.setText(this.thirdLabel, tvSubLabel);
        }
    }
    @Override  public void invalidateAll() {
        synchronized(this) {
            // A full rebind marks only 0x8, which the mask in executeBindings also accepts. During
            // construction this replaces the starting value of -1.
            mDirtyFlags = 8L;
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
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // The bit is ORed in, so a pending full rebind is not lost when the title changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        // The value is only stored. No dirty bit or rebind request follows, so a count change
        // alone does not reach executeBindings.
        this.count = Count;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every ID, so no variable can be set through this generic path. Only
        // the typed setters change state.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
