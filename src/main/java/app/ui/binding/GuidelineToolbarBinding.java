/*
 * Abstract data-binding class holding two Guideline views, a RecyclerView and a Toolbar. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and
 * stores the four views as given.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GuidelineToolbarBinding extends ViewDataBinding {
    public final Guideline g1;

    public final Guideline g2;

    public final RecyclerView list;

    public final Toolbar toolbar;

    public GuidelineToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline g1, Guideline g2, RecyclerView list, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.g1 = g1;
        this.g2 = g2;
        this.list = list;
        this.toolbar = toolbar;
    }
}
