/*
 * Inflates the tests dashboard layout and keeps typed references to its views. inflate builds the
 * view tree and attaches it to the parent itself if asked. It then hands the root to the private
 * constructor, which looks each child up by id once. The fields never change after that, and
 * getRoot returns the same SwipeRefreshLayout held as swipeRefresh.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

import co.valmera.app.R;

/**
 * View binding for fragment_batch_tests: the student's tests dashboard (the total, the batch
 * picked, the online/offline choice, the marks chart and the batch's tests).
 */
public final class FragmentBatchTestsBinding implements ViewBinding {
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final TextView tvTotalTests;
    @NonNull public final LinearLayout batchSelector;
    @NonNull public final TextView tvBatchName;
    @NonNull public final LinearLayout sortSelector;
    @NonNull public final TextView tvSortBy;
    @NonNull public final LineChart lcPerformance;
    @NonNull public final TextView emptyOffline;
    @NonNull public final TextView emptyOnline;
    @NonNull public final RecyclerView rvTests;

    /**
     * Each lookup searches only under this root, so every id must be inside fragment_batch_tests
     * for its field to be set.
     */
    private FragmentBatchTestsBinding(@NonNull SwipeRefreshLayout root) {
        this.swipeRefresh = root;
        this.tvTotalTests = root.findViewById(R.id.tv_total_tests);
        this.batchSelector = root.findViewById(R.id.batch_selector);
        this.tvBatchName = root.findViewById(R.id.tv_batch_name);
        this.sortSelector = root.findViewById(R.id.sort_selector);
        this.tvSortBy = root.findViewById(R.id.tv_sort_by);
        this.lcPerformance = root.findViewById(R.id.lc_performance);
        this.emptyOffline = root.findViewById(R.id.empty_offline);
        this.emptyOnline = root.findViewById(R.id.empty_online);
        this.rvTests = root.findViewById(R.id.rv_tests);
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return swipeRefresh;
    }

    @NonNull
    public static FragmentBatchTestsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching still lets the inflater build the root's layout params
        // from it; attaching is left to the next line.
        View root = inflater.inflate(R.layout.fragment_batch_tests, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        // The layout's root must be a SwipeRefreshLayout, or this cast throws a
        // ClassCastException.
        return new FragmentBatchTestsBinding((SwipeRefreshLayout) root);
    }
}
