/*
 * Shows a searchable single-choice list of Selectable items in a RecyclerView, with an optional
 * done button, an empty-state view and, in fee structure mode, an optional header button. The
 * static factories pack the list and flags into the arguments Bundle, and onCreateView reads them
 * back and inflates the binding. setUp, the base fragment hook this class overrides, then builds a
 * SelectableItemAdapter over that same list, wires search and buttons, and fires the ready
 * listener. Hosts drive the screen through setters and list mutators that act on the shared list
 * and adapter. Several of those dereference the adapter and so need setUp to have run first.
 */
package app.ui.selectsingle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.FragmentSelectSingleItemBinding;

import callbacks.ActionListener;

import co.valmera.app.R;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.base.Selectable;

import java.util.ArrayList;

public class SelectSingleItemFragment extends BaseFragment implements SelectableItemAdapter.EmptyStateListener {

    public static final String TAG = SelectSingleItemFragment.class.getSimpleName();
    /**
     * Argument keys; each factory writes only a subset of them, and onCreateView reads any missing
     * boolean as false and the missing header text as null.
     */
    private static final String PARAM_SELECTABLE_LIST = "param_selectable_list";
    private static final String PARAM_IS_TEST_SELECTION = "param_is_test_selection";
    private static final String PARAM_SHOW_DONE_BUTTON = "param_show_done_button";
    private static final String PARAM_SHOW_ASSIGN_BUTTON = "param_show_assign";
    private static final String PARAM_SET_LISTENER = "param_set_listner";
    private static final String PARAM_IS_FEE_STRUCTURE_SELECTION = "PARAM_IS_FEE_STRUCTURE_SELECTION";
    private static final String PARAM_TO_SHOW_HEADER = "PARAM_TO_SHOW_HEADER";
    private static final String PARAM_HEADER_TEXT = "PARAM_HEADER_TEXT";

    public SelectableItemAdapter adapter;
    public FragmentSelectSingleItemBinding binding;

    public ArrayList selectableList;
    public ArrayList assignableList;
    public boolean isTestSelection;
    public boolean showAssign = false;
    public boolean showDoneButton;
    public boolean hasSetListener = false;
    public boolean isFeeStructure=false;
    public boolean showHeader=false;
    public String headerText=null;

    public ActionListener onDoneListener;
    public ActionListener onReadyListener;

    /**
     * Callback for the header button; while it is null, tapping the button does nothing.
     */
    public EasyEmiListener easyEmiListener;

    public interface EasyEmiListener {
        void onEasyEmiRequested();
    }

    /**
     * Writes no assign, listener, fee structure or header keys, so the fragment runs as a plain
     * list with none of those features.
     */
    public static SelectSingleItemFragment newInstance(ArrayList selectableList, boolean isTestSelection, boolean showDoneButton) {
        SelectSingleItemFragment fragment = new SelectSingleItemFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(PARAM_SELECTABLE_LIST, selectableList);
        args.putBoolean(PARAM_IS_TEST_SELECTION, isTestSelection);
        args.putBoolean(PARAM_SHOW_DONE_BUTTON, showDoneButton);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shortcut to newInstanceFull with fee structure mode and header off and no header text.
     */
    public static SelectSingleItemFragment newInstanceWithAssign(ArrayList selectableList, boolean isTestSelection, boolean showDoneButton, boolean showAssign) {
        return newInstanceFull(selectableList, isTestSelection, showDoneButton, showAssign, false, false, null);
    }
    /**
     * Only factory that sets the fee structure and header flags; the header button appears only
     * when both isFeeStructure and showHeader are true, and a null or empty headerText falls back
     * to a string resource in setUp.
     */
    public static SelectSingleItemFragment newInstanceFull(ArrayList selectableList, boolean isTestSelection, boolean showDoneButton,
                                                                            boolean showAssign,boolean isFeeStructure,boolean showHeader,String headerText) {
        SelectSingleItemFragment fragment = new SelectSingleItemFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(PARAM_SELECTABLE_LIST, selectableList);
        args.putBoolean(PARAM_IS_TEST_SELECTION, isTestSelection);
        args.putBoolean(PARAM_SHOW_DONE_BUTTON, showDoneButton);
        args.putBoolean(PARAM_SHOW_ASSIGN_BUTTON, showAssign);
        args.putBoolean(PARAM_IS_FEE_STRUCTURE_SELECTION,isFeeStructure);
        args.putBoolean(PARAM_TO_SHOW_HEADER,showHeader);
        args.putString(PARAM_HEADER_TEXT,headerText);

        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The setListener flag decides in setUp whether the adapter receives this fragment as its
     * EmptyStateListener, and so whether filter results can toggle the empty-state view.
     */
    public static SelectSingleItemFragment newInstanceWithListener(boolean setListener, ArrayList selectableList, boolean isTestSelection, boolean showDoneButton) {
        SelectSingleItemFragment fragment = new SelectSingleItemFragment();
        Bundle args = new Bundle();
        args.putBoolean(PARAM_SET_LISTENER, setListener);
        args.putParcelableArrayList(PARAM_SELECTABLE_LIST, selectableList);
        args.putBoolean(PARAM_IS_TEST_SELECTION, isTestSelection);
        args.putBoolean(PARAM_SHOW_DONE_BUTTON, showDoneButton);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSelectSingleItemBinding.inflate(inflater, container, false);
        // The list read here becomes the adapter's backing list in setUp, so later in-place
        // changes through replaceItems and addItem reach the adapter without handing it a new
        // list.
        selectableList = requireArguments().getParcelableArrayList(PARAM_SELECTABLE_LIST);
        isTestSelection = requireArguments().getBoolean(PARAM_IS_TEST_SELECTION);
        showAssign = requireArguments().getBoolean(PARAM_SHOW_ASSIGN_BUTTON, false);
        hasSetListener = requireArguments().getBoolean(PARAM_SET_LISTENER, false);
        if (showAssign) {
            assignableList = requireArguments().getParcelableArrayList(PARAM_SELECTABLE_LIST);
        }
        showDoneButton = requireArguments().getBoolean(PARAM_SHOW_DONE_BUTTON);
        isFeeStructure=requireArguments().getBoolean(PARAM_IS_FEE_STRUCTURE_SELECTION,false);
        showHeader=requireArguments().getBoolean(PARAM_TO_SHOW_HEADER,false);
        headerText=requireArguments().getString(PARAM_HEADER_TEXT);
        return binding.getRoot();
    }

    @Override
    public void setUp(View view) {
        setupSearch();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Only the four-argument constructor registers this fragment for empty-state callbacks;
        // without it the empty view changes only through updateEmptyState, which counts the full
        // list.
        if (hasSetListener)
            adapter = new SelectableItemAdapter(requireActivity(), selectableList, showAssign, this);
        else
            adapter = new SelectableItemAdapter(requireActivity(), selectableList, showAssign);

        // isTestSelection switches the adapter to assign mode, which picks the topic row layout
        // and treats items as Topic; it is set before setAdapter so the first holders are created
        // with the right layout.
        adapter.setAssignMode(isTestSelection);
        adapter.setFeeStructureMode(isFeeStructure);
        binding.recyclerView.setAdapter(adapter);

        updateEmptyState();

        if (showDoneButton)
            binding.doneButtonLayout.setVisibility(View.VISIBLE);
        else
            binding.doneButtonLayout.setVisibility(View.GONE);

        // Fires only if the host registered a ready listener before setUp ran; by then the adapter
        // exists, so the listener may call setters such as setItemSelectListener that need it.
        if (onReadyListener != null) {
            onReadyListener.onAction();
        }
        // The header shows only in fee structure mode with showHeader set; an empty header text is
        // replaced by the string resource before being put on the button.
        if (isFeeStructure && showHeader) {
            binding.easyEmi.getRoot().setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(headerText))
                headerText= getString(R.string.enable_ezcred_easy_emi_option);

            binding.easyEmi.easyEmiButton.setText(headerText);
            binding.easyEmi.easyEmiButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (easyEmiListener != null) {
                        easyEmiListener.onEasyEmiRequested();
                    }
                }
            });
        }
        setupButtons();
    }

    /**
     * Counts the fragment's full list, not the adapter's filtered items, so it says nothing about
     * how many rows a search left visible.
     */
    private void updateEmptyState() {
        if (selectableList.size() == 0)
            binding.emptyStateView.setVisibility(View.VISIBLE);
        else
            binding.emptyStateView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        binding.emptyStateView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyState() {
        binding.emptyStateView.setVisibility(View.GONE);
    }

    private void setupButtons() {
        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDoneClicked();
            }
        });

        binding.searchToolbar.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandSearch();
            }
        });
    }

    /**
     * Search runs only on submit: onQueryTextChange returns false and does nothing, so typing
     * alone never filters.
     */
    private void setupSearch() {
        binding.searchToolbar.searchView.findViewById(com.google.android.material.R.id.search_plate).setBackgroundColor(getResources().getColor(co.valmera.app.R.color.white));
        binding.searchToolbar.searchView.setOnSearchClickListener(this::onSearchOpened);
        binding.searchToolbar.searchView.setOnCloseListener(this::onSearchClosed);
        binding.searchToolbar.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Runs before filtering and sees the full list; with 3 items and a query matching
                // none, this hides the empty view, and only publishResults through the
                // EmptyStateListener can show it again.
                updateEmptyState();
                // An empty query restores the full list instead of running the filter.
                if (TextUtils.isEmpty(query))
                    adapter.restoreOriginalItems();
                else
                    adapter.getFilter().filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    private void onSearchOpened(View view) {
        binding.searchToolbar.searchTitle.setVisibility(View.GONE);
    }

    /**
     * Returns false so the SearchView still performs its default close handling after the list is
     * restored.
     */
    private boolean onSearchClosed() {
        binding.searchToolbar.searchTitle.setVisibility(View.VISIBLE);
        adapter.restoreOriginalItems();
        updateEmptyState();
        return false;
    }

    private void clearSearch(){
        // Clearing without submitting restores the adapter's full list directly.
        binding.searchToolbar.searchView.setQuery("", false);
        // setQuery with submit false never reaches onQueryTextSubmit, so the filtered view would
        // stay in place without this call.
        adapter.restoreOriginalItems();
        binding.searchToolbar.searchView.clearFocus();
        binding.searchToolbar.searchView.setIconified(true);
    }

    public void onDoneClicked() {
        if (onDoneListener != null)
            onDoneListener.onAction();
    }

    /**
     * Acts only while the search view is collapsed, so a second tap on the icon leaves an open
     * search as it is.
     */
    public void expandSearch() {
        if (binding.searchToolbar.searchView.isIconified()) {
            binding.searchToolbar.searchTitle.setVisibility(View.GONE);
            binding.searchToolbar.searchView.setIconified(false);
        }
    }

    /**
     * Clears and refills selectableList in place rather than swapping the reference, so an adapter
     * still built over this list object sees the new items.
     */
    public void replaceItems(ArrayList items) {
        selectableList.clear();
        selectableList.addAll(items);
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Inserts at index 0, so a newly added item appears at the top of the list.
     */
    public void addItem(Selectable item) {
        selectableList.add(0, item);
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Returns null when nothing is selected or when the selected id matches no item in the
     * adapter's unfiltered list.
     */
    public Selectable getSelectedItem() {
        return adapter.getSelectedItem();
    }

    /**
     * The null check lets hosts call this before setUp has built the adapter.
     */
    public void clearSelection() {
        if (adapter != null) {
            adapter.clearSelection();
        }
    }

    public void selectItem(Selectable item) {
        if (adapter != null) {
            adapter.selectItem(item);
        }
    }

    /**
     * Replaces the fragment's reference, but updateItems copies the contents into the adapter's
     * existing lists, so the adapter does not keep the passed list object; the adapter must
     * already exist.
     */
    public void setSelectableList(ArrayList selectableList) {
        this.selectableList = selectableList;
        adapter.updateItems(selectableList);
        updateEmptyState();
    }

    public void setOnDoneListener(ActionListener listener) {
        this.onDoneListener = listener;
    }

    /**
     * Requires setUp to have run, since the adapter is null until then.
     */
    public void setItemSelectListener(SelectableItemAdapter.OnItemSelectedListener listener) {
        this.adapter.setSelectListener(listener);
    }

    public void setOnReadyListener(ActionListener listener) {
        this.onReadyListener = listener;
    }

    public void setPreviewListener(SelectableItemAdapter.OnPreviewListener listener) {
        this.adapter.setPreviewListener(listener);
    }

    public void setEasyEmiListener(EasyEmiListener easyEmiListener){
        this.easyEmiListener=easyEmiListener;
    }

    /**
     * Each pause clears and collapses the search, so on return the full list is shown again.
     */
    @Override
    public void onPause() {
        super.onPause();
        clearSearch();
    }
}
