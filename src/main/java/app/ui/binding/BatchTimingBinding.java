/*
 * Binds the batch-timing activity layout: a coordinator root holding a tab layout, a toolbar and a
 * view pager. Both inflate overloads funnel into bind, which looks up each child in turn and
 * throws as soon as one is absent, so a binding returned from here never holds a null view.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import co.valmera.app.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding class for activity_batch_timing.xml
 */
public final class BatchTimingBinding implements ViewBinding {
    public final CoordinatorLayout root;

    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    public BatchTimingBinding(CoordinatorLayout root,
            TabLayout tabLayout, Toolbar toolbar,
            ViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Convenience for callers with no parent: passes a null parent and no attach, so the root gets
     * no layout parameters from a parent.
     */
    public static BatchTimingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToParent false and adding the view manually keeps bind working on the
     * inflated root itself; a null parent with attachToParent true fails at addView.
     */
    public static BatchTimingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_batch_timing, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BatchTimingBinding bind(View view) {
        int id;
        missingId: {
            // The lookups run in a fixed order and id is updated before each, so if several views
            // are missing the exception names the first in this order: tab_layout, then toolbar,
            // then viewPager.
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }
            // The root is cast rather than looked up; a root that is not a CoordinatorLayout
            // throws ClassCastException here instead of the missing-view exception.
            return new BatchTimingBinding((CoordinatorLayout) view,
                    tabLayout, toolbar, viewPager);
        }
        // Only reached by break, with id still holding the failed lookup's id, which
        // getResourceName turns into a readable name for the message.
        String missingId2 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
