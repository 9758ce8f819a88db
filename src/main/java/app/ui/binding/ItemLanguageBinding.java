/*
 * Declares the data-binding type for the item_language row: one TextView, plus a LocaleModel
 * variable whose setter is left to a concrete subclass. Both inflate overloads return the instance
 * created by ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.valmera.app.R;
import co.valmera.app.data.model.LocaleModel;

public abstract class ItemLanguageBinding extends ViewDataBinding {
    @NonNull
    public final TextView textViewLanguage;

    /**
     * Starts out null, and nothing in this class assigns it.
     */
    public LocaleModel mLocale;

    public ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textViewLanguage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewLanguage = textViewLanguage;
    }

    /**
     * Implemented by the concrete binding that inflateInternal returns for this layout.
     */
    public abstract void setLocale(@Nullable LocaleModel locale);

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal picks the binding class for R.layout.item_language through the
        // data-binding component. The cast fails if that layout maps to some other type.
        return (ItemLanguageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_language, root, attachToRoot, component);
    }
}
