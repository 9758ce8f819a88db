package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;

/**
 * Data-binding base of the session menu layout (close button, tabs and the container the tab's
 * fragment is shown in); {@link SessionMenuBinding} is its generated implementation.
 */
public abstract class BaseSessionMenuBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainerSessionMenu;

    @NonNull
    public final ImageButton ibCloseWindow;

    @NonNull
    public final TabLayout tabLayout;

    public BaseSessionMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView fragmentContainerSessionMenu, ImageButton ibCloseWindow,
            TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainerSessionMenu = fragmentContainerSessionMenu;
        this.ibCloseWindow = ibCloseWindow;
        this.tabLayout = tabLayout;
    }
}
