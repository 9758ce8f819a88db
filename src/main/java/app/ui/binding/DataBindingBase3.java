package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a data binding that has three included layout bindings (the live chat's row,
 * rv_chat_layout: a received message L, a sent one M and a notice N). Subclasses supply them, and
 * they are fixed once constructed.
 */
public abstract class DataBindingBase3 extends ViewDataBinding {
    public final AbstractCardBinding L;

    public final ListItemBinding M;

    public final ListRowBinding N;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding. The include bindings are stored as
     * given.
     */
    public DataBindingBase3(Object bindingComponent, View root, int localFieldCount,
            AbstractCardBinding firstInclude, ListItemBinding secondInclude,
            ListRowBinding thirdInclude) {
        super(bindingComponent, root, localFieldCount);
        this.L = firstInclude;
        this.M = secondInclude;
        this.N = thirdInclude;
    }
}
