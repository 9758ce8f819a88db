package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a data binding that has three included layout bindings. Subclasses supply them, and
 * they are fixed once constructed.
 */
public abstract class DataBindingBase3 extends ViewDataBinding {
    public final AbstractCardBinding firstInclude;

    public final ListItemBinding secondInclude;

    public final ListRowBinding thirdInclude;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding. The include bindings are stored as
     * given.
     */
    public DataBindingBase3(Object bindingComponent, View root, int localFieldCount,
            AbstractCardBinding firstInclude, ListItemBinding secondInclude,
            ListRowBinding thirdInclude) {
        super(bindingComponent, root, localFieldCount);
        this.firstInclude = firstInclude;
        this.secondInclude = secondInclude;
        this.thirdInclude = thirdInclude;
    }
}
