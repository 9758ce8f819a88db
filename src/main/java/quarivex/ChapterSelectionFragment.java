/*
 * Lets the user pick one chapter for a test in a child single-choice list and reports the choice
 * to the host. newInstance packs the test, the chapter list and the current selection into
 * arguments. onCreateView inflates the layout and injects and attaches the presenter.
 * onViewCreated then reads the arguments, sets up the child list and asks the presenter for
 * chapters once that list is ready. The presenter answers through showChapters, and the done
 * action writes the chosen chapter into the test model before calling the host.
 */
package quarivex;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import co.valmera.app.R;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.base.Selectable;

import java.util.ArrayList;

import javax.inject.Inject;

import app.ui.binding.SelectChapterTestBinding;

import app.ui.selectsingle.SelectSingleItemFragment;

import callbacks.ActionListener;

public class ChapterSelectionFragment extends BaseFragment implements ChaptersView {

    public static final String TAG = "b";

    /**
     * Holds the clone made in onViewCreated; the done action writes the chosen chapter's id and
     * name into it.
     */
    public TestBaseModel testModel;
    public ArrayList chapters;
    public Selectable selectedChapter;
    public SelectSingleItemFragment chapterListFragment;

    public SelectChapterTestBinding binding;

    @Inject
    public ChaptersPresenter<ChaptersView> presenter;

    public ChaptersListener listener;

    public static ChapterSelectionFragment newInstance(TestBaseModel testModel, ArrayList chapters, Selectable selectedChapter) {
        ChapterSelectionFragment fragment = new ChapterSelectionFragment();
        Bundle args = new Bundle();
        args.putParcelable("param_test", testModel);
        args.putParcelableArrayList("param_chapters_list", chapters);
        args.putParcelable("param_selected_chapter", selectedChapter);
        // Attaches the bundle as the fragment's arguments; onViewCreated reads it back through
        // requireArguments().
        fragment.setArguments(args);
        return fragment;
    }

    private void injectAndSetup(View view) {
        getActivityInjector().injectChapterSelectionFragment(this);
        presenter.attachView(this);
        // onDestroyView clears the listener while the fragment can stay attached and later get a
        // new view without onAttach running again, so the listener is reassigned here from the
        // context.
        listener = (ChaptersListener) requireContext();
        setRootView((ViewGroup) view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SelectChapterTestBinding.inflate(inflater, container, false);
        injectAndSetup(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view) {
        TestBaseModel tempTestModel = (TestBaseModel) requireArguments().getParcelable("param_test");
        try {
            // If cloning throws, the exception is only printed and testModel keeps its earlier
            // value.
            testModel = (TestBaseModel) tempTestModel.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        chapters = requireArguments().getParcelableArrayList("param_chapters_list");
        selectedChapter = (Selectable) requireArguments().getParcelable("param_selected_chapter");

        setupChapterFragment();
        // Chapters are requested only once the child list reports ready, so showChapters has a
        // list to fill.
        chapterListFragment.setOnReadyListener(this::loadChapters);
    }

    private void setupChapterFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Reuses a list restored by the child manager; otherwise starts with an empty list that
        // showChapters fills later.
        SelectSingleItemFragment restored = (SelectSingleItemFragment) getChildFragmentManager().findFragmentByTag(SelectSingleItemFragment.TAG);
        chapterListFragment = restored != null ? restored : SelectSingleItemFragment.newInstanceWithListener(true, new ArrayList<>(), false, true);
        chapterListFragment.setOnDoneListener(new ActionListener() {
            @Override
            public void onAction() {
                Selectable seletedChapter = chapterListFragment.getSelectedItem();

                // An empty selection shows a prompt and does not notify the host.
                if (seletedChapter == null) {
                    showMessage(getString(R.string.text_select_chapterr));
                } else {
                    selectedChapter = chapterListFragment.getSelectedItem();
                    // The item id is a String; for example "12" becomes chapter id 12, and a
                    // non-numeric id makes Integer.parseInt throw NumberFormatException.
                    testModel.setChapterId(Integer.parseInt(selectedChapter.getItemId()));
                    testModel.setChapterName(selectedChapter.getItemName());
                    // The host hears about the chapter first and then gets the updated test model.
                    listener.onChapterSelected(selectedChapter);
                    listener.onTestSelected(testModel);
                }
            }
        });
        // Only a newly made list is added, under the tag that findFragmentByTag looks for after
        // recreation, and it is put on the back stack.
        if (restored == null) {
            ft.add(R.id.frame_layout, chapterListFragment, SelectSingleItemFragment.TAG).addToBackStack(SelectSingleItemFragment.TAG);
            ft.commit();
        }
    }

    @Override
    public void onDestroyView() {
        if (null != presenter)
            presenter.onDetach();
        listener=null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener=null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ChaptersListener; any other context fails at attach time with a
        // RuntimeException.
        if (context instanceof ChaptersListener)
            listener = (ChaptersListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void showChapters(ArrayList list) {
        // Keeps the new list for later refreshes and passes it to the host before the child list
        // is updated.
        chapters = list;
        listener.onChaptersUpdated(list);
        refreshChapters();
    }

    public final void refreshChapters() {
        chapterListFragment.replaceItems(chapters);
        // Re-marks the earlier choice after the items are replaced, so the selection survives a
        // reload.
        if (selectedChapter != null)
            chapterListFragment.selectItem(selectedChapter);
    }

    private void loadChapters() {
        presenter.loadChapters(testModel.getSubjectId(), testModel.getBatchId());
    }

    @Override
    public void showProgress() {
        // Shows both the layout's own progress bar and the base fragment's loading indicator;
        // hideProgress undoes both.
        binding.progressbarLayout.progressBar.setVisibility(View.VISIBLE);
        showLoading();
    }

    @Override
    public void hideProgress() {
        binding.progressbarLayout.progressBar.setVisibility(View.GONE);
        hideLoading();
    }

    /**
     * The host receives the chosen chapter, the test model updated with it, and each loaded
     * chapter list.
     */
    public interface ChaptersListener {
        void onTestSelected(TestBaseModel testModel);

        void onChapterSelected(Selectable selectedChapter);

        void onChaptersUpdated(ArrayList list);
    }
}
