/*
 * Wraps an already inflated filter-and-sort bar in typed references to its icons, labels and
 * containers. There is no inflate method, so an instance comes only from bind on an existing view
 * or from the public constructor. bind treats the given view itself as the LinearLayout root, then
 * finds nine descendants by ID in a fixed order. It gives up with a NullPointerException at the
 * first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class FilterSortLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The same object as rootView, because bind passes the cast root for both fields. Any change
     * made through filterSortIf, such as visibility, shows on rootView as well.
     */
    @NonNull
    public final LinearLayout filterSortIf;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final ImageView ivSortType;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final LinearLayout llSelect;

    @NonNull
    public final LinearLayout llSortType;

    @NonNull
    public final RelativeLayout rlSelected;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvSelect;

    @NonNull
    public final TextView tvSortType;

    public FilterSortLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout filterSortIf, @NonNull ImageView ivFilter,
            @NonNull ImageView ivSortType, @NonNull LinearLayout llFilter,
            @NonNull LinearLayout llSelect, @NonNull LinearLayout llSortType,
            @NonNull RelativeLayout rlSelected, @NonNull TextView tvFilter,
            @NonNull TextView tvSelect, @NonNull TextView tvSortType) {
        this.rootView = rootView;
        this.filterSortIf = filterSortIf;
        this.ivFilter = ivFilter;
        this.ivSortType = ivSortType;
        this.llFilter = llFilter;
        this.llSelect = llSelect;
        this.llSortType = llSortType;
        this.rlSelected = rlSelected;
        this.tvFilter = tvFilter;
        this.tvSelect = tvSelect;
        this.tvSortType = tvSortType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root's own ID is never looked up. Any root with any ID is accepted, as long as it is a
     * LinearLayout.
     */
    @NonNull
    public static FilterSortLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast comes first and sits outside any null check. A root that is not a
            // LinearLayout throws ClassCastException before any child is searched.
            LinearLayout filterSortIf = (LinearLayout) rootView;

            // ViewBindings.findChildViewById searches only the root's descendants, so an ID placed
            // on the root itself would not match here.
            id = R.id.iv_filter;
            ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.iv_sortType;
            ImageView ivSortType = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSortType == null) {
                break missingId;
            }

            id = R.id.ll_filter;
            LinearLayout llFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFilter == null) {
                break missingId;
            }

            id = R.id.ll_select;
            LinearLayout llSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSelect == null) {
                break missingId;
            }

            id = R.id.ll_sort_type;
            LinearLayout llSortType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSortType == null) {
                break missingId;
            }

            // rl_selected must be a RelativeLayout. If the layout changes its type, the cast
            // throws ClassCastException instead of the missing-view error.
            id = R.id.rl_selected;
            RelativeLayout rlSelected = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlSelected == null) {
                break missingId;
            }

            id = R.id.tv_filter;
            TextView tvFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tv_select;
            TextView tvSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            id = R.id.tv_sort_type;
            TextView tvSortType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSortType == null) {
                break missingId;
            }

            // filterSortIf is passed twice, once as the root and once as its own field. For
            // example, a layout with no tv_sort_type passes the first eight lookups, leaves id at
            // R.id.tv_sort_type, and fails below.
            return new FilterSortLayoutBinding(filterSortIf, filterSortIf, ivFilter,
                    ivSortType, llFilter, llSelect, llSortType, rlSelected, tvFilter, tvSelect,
                    tvSortType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
