/*
 * Shows a paged list of students for fee management that can be filtered by batch and searched by
 * text. A presenter does the loading and reports back through showStudents and showBatches.
 * onCreateView inflates the binding, then injects and attaches the presenter. onViewCreated wires
 * up search, the adapter and scroll paging, and loadData/onRefresh restart the list and request
 * batches. Search text and the batch filter are both handed to the presenter and then trigger a
 * reset reload through fetchStudents, while scrolling to the end appends the next page. The
 * searchTimer and handler carry debounced searches, and onDestroyView cancels them.
 */
package co.valmera.app.ui.tutor.feemanagement.students.list;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import vf.BatchSelectAdapter;

import co.valmera.app.R;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.batch.list.TotalBatchesModel;
import co.valmera.app.data.model.common.deeplink.DeeplinkModel;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsAdapter;
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.PresenterContract;
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.ViewContract;
import co.valmera.app.utils.DeeplinkNavigator;
import co.valmera.app.utils.ErrorLogger;

import com.cloudinary.utils.StringUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import app.ui.binding.PaymentsStudentsBinding;

public class FeeStudentListFragment extends BaseFragment implements ViewContract {

    /**
     * Assigned by injection in initDependencies, and every load, search and paging check goes
     * through it, so it has to be set before attachView and before any list callback runs.
     */
    @Inject
    PresenterContract presenter;
    public InteractionListener listener;
    public BatchStudentsAdapter adapter;
    public final Handler handler = new Handler();
    /**
     * Replaced on each non-empty text change because a cancelled Timer cannot schedule again; it
     * is first created at the end of onViewCreated, and the query listener calls cancel on it
     * without a null check.
     */
    public Timer searchTimer;
    public PaymentsStudentsBinding binding;
    /**
     * Batches offered in the filter dialog; each item's selected flag holds the filter state, and
     * applying the dialog swaps this reference for the dialog adapter's list.
     */
    public ArrayList<BatchList> batches = new ArrayList<>();
    /**
     * Null means no batch filter; otherwise it holds the selected ids joined in brackets, e.g.
     * selected ids 4 and 7 give "[4,7]".
     */
    public String selectedBatchIds = null;

    public interface InteractionListener {
    }

    public FeeStudentListFragment() {
    }

    private void requestStudents() {
        presenter.fetchBatches();
    }

    // When reset is requested the list and paging start over before loading
    private void fetchStudents(boolean showPagination) {
        if (showPagination) {
            adapter.clearStudents();
            presenter.resetPaging();
        }
        // With false nothing is cleared, so the presenter's paging state decides which page comes
        // back and showStudents appends it to the rows already shown.
        presenter.loadStudents(selectedBatchIds);
    }

    private void onSearchOpened(View view) {
        binding.searchLayout.tvSearch.setVisibility(View.GONE);
    }

    private boolean onSearchClosed() {
        binding.searchLayout.tvSearch.setVisibility(View.VISIBLE);
        // Returning false lets SearchView run its default close behaviour as well as restoring the
        // label.
        return false;
    }

    public static FeeStudentListFragment newInstance() {
        return new FeeStudentListFragment();
    }

    private void setupFilterHeader(boolean visible) {
        if (visible) {
            binding.layoutSection.tvSectionTitle.setText(String.format(getString(R.string.view_pager_batch_details_students)));
            binding.layoutSection.llFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showFilterDialog();
                }
            });
        }
    }

    private void setupSearchClear() {
        binding.searchLayout.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch();
            }
        });
    }

    private void initDependencies(View view) {
        // Injection has to come before attachView, which is called on the injected presenter.
        getActivityInjector().injectFeeStudentsListFragment(this);
        presenter.attachView(this);
        setRootView((ViewGroup) view);
    }

    private void setupSearchView() {
        binding.searchLayout.searchView.findViewById(androidx.appcompat.R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));
        binding.searchLayout.tvSearch.setText(R.string.search);
        binding.searchLayout.searchView.setOnSearchClickListener(this::onSearchOpened);
        binding.searchLayout.searchView.setOnCloseListener(this::onSearchClosed);

        binding.searchLayout.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // False leaves submit to SearchView's default handling; loading is driven only by
                // text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {
                if (TextUtils.isEmpty(newText)) {
                    searchTimer.cancel();
                    // The reload runs only while the search view has a width above zero; otherwise
                    // clearing the text just cancels the pending search.
                    if ((binding.searchLayout.searchView).getWidth() > 0) {
                        presenter.setSearchText(null);

                        fetchStudents(true);
                    }
                } else {
                    // Debounce typing before querying
                    searchTimer.cancel();
                    // A cancelled Timer rejects new tasks, so each change gets a fresh one; typing
                    // "ab" quickly cancels the task for "a", and only "ab" is searched 500 ms
                    // after the last change.
                    searchTimer = new Timer();

                    searchTimer.schedule(new TimerTask() {
                        public void run() {
                            // The TimerTask runs on the timer's background thread, so the search
                            // is posted to the handler and runs on the thread that created the
                            // fragment, where views may be touched.
                            handler.post(() -> search(newText));
                        }

                        private void search(String value) {
                            presenter.setSearchText(value);

                            fetchStudents(true);
                        }
                    }, 500);
                }

                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }

        listener = null;

        if (searchTimer != null) {
            searchTimer.cancel();
        }
        // Drops any search already posted by the timer so it cannot reach the presenter or the
        // binding after the view is torn down.
        handler.removeCallbacksAndMessages(null);

        super.onDestroyView();
    }

    @Override
    public void showStudents(ArrayList<StudentBaseModel> students) {
        // Students are appended, so the empty state depends on the running total: an empty page
        // after 15 earlier rows still shows the list.
        adapter.addStudents(students);
        if (adapter.getItemCount() < 1) {
            binding.llNoStudents.setVisibility(View.VISIBLE);
            binding.llStudentsPresent.setVisibility(View.GONE);
        } else {
            binding.llNoStudents.setVisibility(View.GONE);
            binding.llStudentsPresent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging and reloads students, then reloads batches; showBatches replaces the
        // batch entries with the fetched ones.
        fetchStudents(true);
        requestStudents();
        setDataLoaded(true);
    }

    /** The base kit loads a page that is not loaded yet when it shows: the students and batches. */
    @Override
    public void loadData() {
        onRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement InteractionListener; any other context throws at attach
        // time.
        if (context instanceof InteractionListener) {
            listener = (InteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onViewCreated(View view) {
        setupSearchView();
        setupFilterHeader(false);
        binding.rvStudents.setHasFixedSize(true);
        binding.rvStudents.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new BatchStudentsAdapter(requireActivity(), new ArrayList<>(), 98);
        adapter.setListener(new BatchStudentsAdapter.StudentClickListener() {

            @Override
            public void onStudentAction(StudentBaseModel model) {

            }

            @Override
            public void onStudentClicked(StudentBaseModel model) {
                // Opens the student's profile through a deeplink, with the student id and
                // "payments" as its two parameters.
                DeeplinkModel deeplinkModel = new DeeplinkModel();
                deeplinkModel.setScreen("USER_PROFILE");
                deeplinkModel.setParamOne(String.valueOf(model.getId()));
                deeplinkModel.setParamTwo("payments");
                DeeplinkNavigator.openDeeplink(requireContext(), deeplinkModel, presenter.getLoggedInUser());
            }
        });
        binding.rvStudents.setAdapter(adapter);
        binding.rvStudents.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv.getLayoutManager();

                // Asks for the next page only when the last row is visible (e.g. 20 rows and last
                // visible index 19), no load is running and the presenter reports more items.
                if (linearLayoutManager.findLastVisibleItemPosition() + 1 == linearLayoutManager.getItemCount() && !presenter.isLoading() && presenter.hasMoreItems()) {
                    fetchStudents(false);
                }
            }
        });

        // Created last; the query listener set up earlier relies on this field being non-null
        // before the first text change.
        searchTimer = new Timer();

        setupSearchClear();
    }

    @Override
    public void showBatches(TotalBatchesModel batchList) {
        // A null response or missing totals leave the current batches and header untouched.
        if (batchList == null || batchList.getTotalBatches() == null) {
            return;
        }

        batches.clear();
        if (batchList.getTotalBatches().getBatchesList() != null && batchList.getTotalBatches().getBatchesList().size() > 0) {
            batches.addAll(batchList.getTotalBatches().getBatchesList());
        }

        // The filter entry is revealed and given its click handler only when at least one batch
        // arrived.
        if (batches.size() > 0) {
            binding.layoutSection.llFilter.setVisibility(View.VISIBLE);
            setupFilterHeader(true);
        }
    }

    public void openSearch() {
        // Only a collapsed search view is expanded; an open one is left as it is.
        if (binding.searchLayout.searchView.isIconified()) {
            binding.searchLayout.tvSearch.setVisibility(View.GONE);
            binding.searchLayout.searchView.setIconified(false);
        }
    }

    public void showFilterDialog() {
        try {
            if (requireActivity().isFinishing()) {
                return;
            }
            final Dialog dialog = new Dialog(requireActivity(), R.style.movefilter);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_bottom_sheet_batch_filter);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.show();


            RecyclerView batchList = dialog.findViewById(R.id.rv_batches);
            TextView apply = dialog.findViewById(R.id.tv_apply);
            ImageView close = dialog.findViewById(R.id.iv_sheet_cross);
            TextView selectAll = dialog.findViewById(R.id.tv_select_all);


            // With every batch selected, or with no batches at all, the toggle starts as "unselect
            // all"; e.g. three batches with one unchecked keep the layout's own text.
            boolean hasAllSelected = true;
            for (BatchList batch : batches) {
                if (!batch.isSelected()) {
                    hasAllSelected = false;
                    break;
                }
            }

            if (hasAllSelected) {
                selectAll.setText(R.string.unselect_all_caps);
            }

            // The dialog edits the list returned here; batches is reassigned only on apply, so
            // closing with the cross leaves the field pointing at its earlier list.
            ArrayList<BatchList> batchesCopy = ErrorLogger.deepCopy(batches);

            BatchSelectAdapter batchAdapter = new BatchSelectAdapter(requireActivity(), batchesCopy);
            batchList.setLayoutManager(new LinearLayoutManager(requireActivity()));
            batchList.setAdapter(batchAdapter);

            selectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle state is read back from its label, so the label must match the
                    // select_all_caps string exactly for selecting to happen.
                    if (selectAll.getText().equals(getString(R.string.select_all_caps))) {
                        selectAll.setText(R.string.unselect_all_caps);
                        batchAdapter.setAllSelected(true);
                    } else {
                        selectAll.setText(R.string.select_all_caps);
                        batchAdapter.setAllSelected(false);
                    }
                }
            });


            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });

            apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adopts the dialog's edited selection as the new filter state.
                    batches = batchAdapter.getBatchList();
                    ArrayList<String> batchSelectedIds = new ArrayList<>();
                    for (BatchList batch : batches) {
                        if (batch.isSelected()) {
                            batchSelectedIds.add(String.valueOf(batch.getBatchId()));
                        }
                    }

                    // No selection sets the filter back to null, the same value it has before any
                    // filter is applied.
                    if (batchSelectedIds.size() > 0) {
                        selectedBatchIds = StringUtils.join(batchSelectedIds, ",");
                        selectedBatchIds = "[" + selectedBatchIds + "]";
                    } else {
                        selectedBatchIds = null;
                    }

                    // Reset reload, so the list is rebuilt from the first page with the new
                    // filter.
                    fetchStudents(true);
                    if (dialog != null) {
                        dialog.dismiss();
                    }


                }
            });
        } catch (Exception e) {
            // Any exception while building or using the dialog is printed and swallowed, so the
            // fragment keeps its current filter.
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PaymentsStudentsBinding.inflate(layoutInflater, container, false);

        View view = binding.getRoot();

        // Injection and attach run before the view is returned, so presenter is set by the time
        // onViewCreated wires the listeners.
        initDependencies(view);

        return view;
    }

}
