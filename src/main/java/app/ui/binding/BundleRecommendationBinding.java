/*
 * Connects a bundle recommendation row to a Key model through the data binding library, writing
 * the key's name, label text and course description into three text views. setKey and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then swaps the flags
 * to zero under the lock and updates the views only when bit 4 or bit 8 is set. The key is the
 * only input, and it arrives through setKey rather than setVariable.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.valmera.app.R;
import co.valmera.app.data.model.bundlerecommendation.Key;
import co.valmera.app.data.model.bundlerecommendation.Label;

public class BundleRecommendationBinding extends SelectedCourseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots 4 through 20 of the 21-slot array. Slots 0 to 3 have no entry here,
     * so mapBindings fills them from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits guarded by this object's lock: setKey sets 4 and invalidateAll sets 8.
     * executeBindings tests both at once with mask 12, which is 4 | 8.
     */
    public long mDirtyFlags;

    public final RelativeLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rv_main, 4);
        sparseIntArray.put(R.id.img_Thumbnail, 5);
        sparseIntArray.put(R.id.ll_title, 6);
        sparseIntArray.put(R.id.course_title, 7);
        sparseIntArray.put(R.id.ll_subheading, 8);
        sparseIntArray.put(R.id.img_subheading_icon, 9);
        sparseIntArray.put(R.id.ll_emblem, 10);
        sparseIntArray.put(R.id.price_layout, 11);
        sparseIntArray.put(R.id.tv_price_text, 12);
        sparseIntArray.put(R.id.tv_striked_price_text, 13);
        sparseIntArray.put(R.id.tv_off_percent_text, 14);
        sparseIntArray.put(R.id.rl_Addition, 15);
        sparseIntArray.put(R.id.iv_course_cart_status, 16);
        sparseIntArray.put(R.id.tv_course_cart_status, 17);
        sparseIntArray.put(R.id.ll_left_label, 18);
        sparseIntArray.put(R.id.tv_left_label, 19);
        sparseIntArray.put(R.id.iv_left_label_triangle, 20);
    }

    public BundleRecommendationBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String labelText;
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a setKey that arrives while the
        // views update sets its bit again and requests another pass, so the change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Key key = this.mKey;
        String str = null;
        String description;
        // Example: after invalidateAll the flags are 8, and 8 & 12 = 8, so the views refresh even
        // if the key never changed. A null key or label leaves labelText null. String.valueOf
        // turns a null name or description into the text "null".
        if ((dirtyFlags & 12) != 0) {
            Label label = key != null ? key.getLabel() : null;
            String name = key != null ? key.getName() : null;
            String courseDescription = key != null ? key.getCourseDescription() : null;
            labelText = label != null ? label.getText() : null;
            str = String.valueOf(name);
            description = String.valueOf(courseDescription);
        } else {
            labelText = null;
            description = null;
        }
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, str);
            TextViewBindingAdapter.setText(this.tvPrice, labelText);
            TextViewBindingAdapter.setText(this.tvLabel, description);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced and the next
            // executeBindings redoes every view.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // SelectedCourseBinding
    public void setKey(Key key) {
        // Stores the key, marks bit 4 and asks for a rebind; the text views change only when
        // executeBindings later runs.
        this.mKey = key;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public BundleRecommendationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LinearLayout) bindings[7], (TextView) bindings[1], (ImageView) bindings[9], (ImageView) bindings[5], (ImageView) bindings[16], (ImageView) bindings[20], (LinearLayout) bindings[10], (LinearLayout) bindings[18], (LinearLayout) bindings[8], (LinearLayout) bindings[6], (LinearLayout) bindings[11], (LinearLayout) bindings[15], (RelativeLayout) bindings[4], (TextView) bindings[17], (TextView) bindings[3], (TextView) bindings[19], (TextView) bindings[14], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[2]);
        // Flags start as all ones; invalidateAll below replaces them with 8 and schedules the
        // first bind.
        this.mDirtyFlags = -1L;
        // Clears the binding tags on the tagged views and the root once they are held in fields.
        this.tvTitle.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        this.tvPrice.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(view);
        invalidateAll();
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
