/*
 * Binds the fragment_dynamic_store layout: inflate creates the tree, and bind resolves an included
 * error section, a TabLayout and a ViewPager beneath a RelativeLayout root. The error section is
 * wrapped by ErrorStateBinding.bind and stored as a nested binding rather than as a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import co.valmera.app.R;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DynamicStoreBinding implements ViewBinding {

    public final RelativeLayout rootView;

    public final ErrorStateBinding layoutError;

    public final TabLayout tabs;

    public final ViewPager viewPager;

    public DynamicStoreBinding(RelativeLayout relativeLayout, ErrorStateBinding errorStateBinding, TabLayout tabLayout, ViewPager viewPager) {
        this.rootView = relativeLayout;
        this.layoutError = errorStateBinding;
        this.tabs = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Unlike a single id reassigned before each step, the later lookups keep their own local ids
     * and copy them into id only on failure. For example, if tabs is found but viewPager is not,
     * id becomes viewPagerId and the message names viewPager. If layout_error_new is absent, id
     * keeps its first value.
     */
    public static DynamicStoreBinding bind(View view) {
        // id ends up as the id of the missing view, reported in the exception
        int id = R.id.layout_error_new;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            // Runs before tabs and viewPager are looked up, so any exception it throws surfaces
            // ahead of theirs.
            ErrorStateBinding bind = ErrorStateBinding.bind(findChildViewById);
            int tabsId = R.id.tabs;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, tabsId);
            if (tabLayout != null) {
                int viewPagerId = R.id.viewPager;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, viewPagerId);
                if (viewPager != null) {
                    return new DynamicStoreBinding((RelativeLayout) view, bind, tabLayout, viewPager);
                }
                id = viewPagerId;
            } else {
                id = tabsId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DynamicStoreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_dynamic_store, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
