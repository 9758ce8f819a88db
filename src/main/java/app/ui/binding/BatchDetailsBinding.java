/*
 * Holds direct references to the views of the activity_batch_details layout so callers can use
 * them without their own id lookups. The inflate overloads create the view tree and pass its root
 * to bind. bind resolves ten descendants by id in a fixed order, then either builds the binding or
 * throws on the first view it cannot find. Every field is final and set once in the constructor,
 * so an instance stays tied to the tree it was built from, and a new tree needs a new binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import co.valmera.app.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BatchDetailsBinding implements ViewBinding {

    public final FloatingActionButton fabBatchDetails;

    public final ImageView ivBack;

    public final ImageView ivToolbarSettings;

    /**
     * The view given to bind, cast to CoordinatorLayout; getRoot returns it, and the other ten
     * fields are views found beneath it.
     */
    public final CoordinatorLayout rootView;

    public final TabLayout tabLayoutBatchDetails;

    public final Toolbar toolbarBatchDetails;

    public final TextView tvToolbarBatchName;

    public final TextView tvToolbarClass;

    public final TextView tvToolbarSeprator;

    public final TextView tvToolbarSubject;

    public final ViewPager viewPagerBatchDetails;

    /**
     * Arguments are assigned by position in the same order bind looks views up, not in field
     * declaration order. Changing the parameter order requires the matching change in the
     * constructor call inside bind.
     */
    public BatchDetailsBinding(CoordinatorLayout coordinatorLayout, FloatingActionButton floatingActionButton, ImageView imageView, ImageView imageView2, TabLayout tabLayout, Toolbar toolbar, TextView textView, TextView textView2, TextView textView3, TextView textView4, ViewPager viewPager) {
        this.rootView = coordinatorLayout;
        this.fabBatchDetails = floatingActionButton;
        this.ivBack = imageView;
        this.ivToolbarSettings = imageView2;
        this.tabLayoutBatchDetails = tabLayout;
        this.toolbarBatchDetails = toolbar;
        this.tvToolbarBatchName = textView;
        this.tvToolbarClass = textView2;
        this.tvToolbarSeprator = textView3;
        this.tvToolbarSubject = textView4;
        this.viewPagerBatchDetails = viewPager;
    }

    /**
     * Each lookup runs only if the one before it returned a view, so the first absent view ends
     * the chain. For example, if iv_back is absent, id still holds R.id.iv_back when control falls
     * out of the nested ifs, and the exception names iv_back rather than any later id. A root that
     * is not a CoordinatorLayout gets through every lookup and fails with ClassCastException at
     * the cast in the final constructor call.
     */
    public static BatchDetailsBinding bind(View view) {
        // id ends up as the id of the missing view, reported in the exception
        int id = R.id.fab_batch_details;
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
        if (floatingActionButton != null) {
            id = R.id.iv_back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.iv_toolbar_settings;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.tab_layout_batch_details;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
                    if (tabLayout != null) {
                        id = R.id.toolbar_batch_details;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                        if (toolbar != null) {
                            id = R.id.tv_toolbar_batch_name;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = R.id.tv_toolbar_class;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    id = R.id.tv_toolbar_seprator;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        id = R.id.tv_toolbar_subject;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView4 != null) {
                                            id = R.id.view_pager_batch_details;
                                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
                                            if (viewPager != null) {
                                                return new BatchDetailsBinding((CoordinatorLayout) view, floatingActionButton, imageView, imageView2, tabLayout, toolbar, textView, textView2, textView3, textView4, viewPager);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the stored int id
        // into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the XML layout attributes of the root are not turned into
     * LayoutParams. Use the three-argument form when the container is known.
     */
    public static BatchDetailsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BatchDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes become matching LayoutParams.
        // attachToRoot is fixed at false, so the inflated root itself is returned, which is what
        // bind needs; when LayoutInflater attaches, it returns the parent instead. viewGroup must
        // be non-null whenever attachToParent is true, since addView is then called on it.
        View inflate = layoutInflater.inflate(R.layout.activity_batch_details, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
