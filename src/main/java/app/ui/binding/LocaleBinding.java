/*
 * Data-binding class for a language item that shows a LocaleModel's language in the inherited
 * textViewLanguage. setLocale stores the model and sets dirty bit 0x1, and invalidateAll sets bit
 * 0x2; both then request a rebind. executeBindings takes and clears the flags under the lock. When
 * either bit is set, it writes locale.getLanguage() to the text view, or null when no locale is
 * set. The public constructor maps the root's views into an array and passes it to the array
 * constructor, which clears tags and calls invalidateAll, so the first pass always writes the
 * text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import co.valmera.app.data.model.LocaleModel;

public class LocaleBinding extends ItemLanguageBinding {

    /**
     * Null here means mapBindings is given no included layouts and no extra ID map.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set so the first check reports pending changes before invalidateAll() sets the
     * initial state.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout mRoot;

    public LocaleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 2 matches the two slots the array constructor reads: index 0 for the root
        // and index 1 for the text view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock used for every write, so a bit set on another
        // thread is seen.
        synchronized (this) {
        return mDirtyFlags != 0;
        }
        }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; executeBindings() treats it together with the locale bit 0x1.
            this.mDirtyFlags = 0x2L;
        }
        // The rebind is requested outside the lock, after the flag is already set.
        requestRebind();
    }

    @Override
    public void setLocale(LocaleModel locale) {
        // The model is stored before the flag is set, and executeBindings reads mLocale only after
        // taking the flags.
        this.mLocale = locale;
        synchronized (this) {
            // Bit 0x1 records that the locale changed so the next executeBindings() redraws the name text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step. A change made while this pass
            // runs then sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocaleModel locale = this.mLocale;
        java.lang.String textBindingAdapterGetLanguageLomLocale = null;
        // Mask 0x3 covers both bits. Right after construction the flags are 0x2, and after
        // setLocale alone they are 0x1; either way the AND is non-zero and the text is updated.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null locale the text stays null and is still passed to the adapter, not
            // skipped.
            if (locale != null) {
                textBindingAdapterGetLanguageLomLocale = locale.getLanguage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textViewLanguage, textBindingAdapterGetLanguageLomLocale);
        }
    }

    public LocaleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // The tag was only needed to find the view during mapping, so it is cleared once the field
        // is set.
        this.textViewLanguage.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // This attaches the binding to its root view so the binding can be looked up from that
        // view later.
        setRootTag(root);
        // This sets bit 0x2, so the first executeBindings writes the text even if setLocale is
        // never called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every variable ID, so the locale can be set only through setLocale.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered; returning false means no field change causes a
        // rebind.
        return false;
    }
}
