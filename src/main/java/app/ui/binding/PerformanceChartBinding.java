/*
 * Binds a layout whose root is a LinearLayout to typed references for an MPAndroidChart LineChart,
 * a banner container, and a sort selector container with its TextView. bind finds the four
 * children by id in order and throws a NullPointerException naming the first one missing. getRoot
 * returns the view that was passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

import com.github.mikephil.charting.charts.LineChart;

public final class PerformanceChartBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout banner;

    @NonNull
    public final LineChart performanceChart;

    @NonNull
    public final LinearLayout sortTypeLayout;

    @NonNull
    public final TextView sortType;

    public PerformanceChartBinding(@NonNull LinearLayout root, @NonNull LinearLayout banner,
                                   @NonNull LineChart performanceChart, @NonNull LinearLayout sortTypeLayout,
                                   @NonNull TextView sortType) {
        this.root = root;
        this.banner = banner;
        this.performanceChart = performanceChart;
        this.sortTypeLayout = sortTypeLayout;
        this.sortType = sortType;
    }

    @NonNull
    public static PerformanceChartBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so its last value identifies the missing view in
        // the exception message.
        int id = R.id.banner;
        LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
        if (banner != null) {
            id = R.id.lc_performance;
            LineChart performanceChart = ViewBindings.findChildViewById(rootView, id);
            if (performanceChart != null) {
                id = R.id.ll_sort_type;
                LinearLayout sortTypeLayout = ViewBindings.findChildViewById(rootView, id);
                if (sortTypeLayout != null) {
                    id = R.id.tv_sort_type;
                    TextView sortType = ViewBindings.findChildViewById(rootView, id);
                    if (sortType != null) {
                        // The cast to LinearLayout throws ClassCastException if the root is any
                        // other type, even after all four children are found.
                        return new PerformanceChartBinding((LinearLayout) rootView, banner, performanceChart,
                                sortTypeLayout, sortType);
                    }
                }
            }
        }
        // getResourceName can itself throw Resources.NotFoundException if id has no resource name
        // in the root's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
