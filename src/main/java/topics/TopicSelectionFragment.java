/*
 * Lets the user pick one topic for a test from two ViewPager pages, tutor topics on page 0 and all
 * topics on page 1, then writes the pick into the test object cloned from the arguments and
 * reports it to the host through TopicSelectionListener. setUp reads the arguments set by
 * newInstance and builds the pager; once both page fragments report ready, loadTopics wires the
 * pages and either asks TopicsPresenter for the lists or shows the lists it was given. Selecting
 * in one page clears the other, and the current page decides whose selection the done button
 * confirms.
 */
package topics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.ui.binding.FragmentSelectTopicTestBinding;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.R;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.tests.Topic;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity;
import dayselector.SectionPagerAdapter;
import app.ui.selectsingle.SelectSingleItemFragment;
import app.ui.selectsingle.SelectableItemAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class TopicSelectionFragment extends BaseFragment implements TopicSelectionView, SelectableItemAdapter.OnPreviewListener {
    public static final String TAG = "f";
    public FragmentSelectTopicTestBinding binding;
    /**
     * Null until supplied by the arguments or by showTopics; when both lists are null, loadTopics
     * fetches them from the presenter.
     */
    public ArrayList tutorTopics;
    public ArrayList allTopics;
    public SectionPagerAdapter pagerAdapter;
    /**
     * Page the user is on, kept in step with the pager by setupViewPager and its page listener;
     * onSelectionConfirmed reads it.
     */
    public TopicType selectedType;
    public SelectSingleItemFragment allTopicsFragment;
    public SelectSingleItemFragment tutorTopicsFragment;
    public Selectable selectedTopic;
    /**
     * Tag of the page holding the selection: a TopicType label string, compared against those
     * labels to open the matching page.
     */
    public String selectionContainer;
    public TestBaseModel test;
    /**
     * Counts page-ready callbacks; loadTopics runs when it reaches exactly 2, so further ready
     * calls don't run it again.
     */
    public int loadCount;

    @Inject
    public TopicsPresenter presenter;

    /**
     * Set in onAttach and setupViews, cleared in onDestroyView and onDetach; showTopics and
     * onSelectionConfirmed use it without a null check.
     */
    public TopicSelectionListener listener;

    /**
     * Topic lists and the selected topic travel as Parcelables, so each list's elements must be
     * Parcelable; the keys written here must match those read in setUp.
     */
    public static TopicSelectionFragment newInstance(TestBaseModel test, ArrayList tutorTopics, ArrayList allTopics,
                                                     Selectable selectedTopic, String selectionContainer) {
        TopicSelectionFragment fragment = new TopicSelectionFragment();
        Bundle args = new Bundle();
        args.putParcelable("param_test", test);
        args.putParcelableArrayList("param_tutor_topics", tutorTopics);
        args.putParcelableArrayList("param_all_topics", allTopics);
        args.putParcelable("param_selected_topic", selectedTopic);
        args.putString("param_selection_containing_fragment", selectionContainer);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupClickListeners() {
        binding.btnDone.setOnClickListener(view -> onSelectionConfirmed());
    }

    /**
     * The presenter must be injected before presenter.onAttach, and loadCount is reset so a
     * recreated view waits for both pages again.
     */
    private void setupViews(View view) {
        getActivityInjector().injectTopicSelectionFragment(this);
        presenter.onAttach(this);
        // onAttach has already thrown for a context that isn't a TopicSelectionListener, so this
        // cast holds for the same context.
        listener = (TopicSelectionListener) requireContext();
        loadCount = 0;
        setRootView((ViewGroup) view);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) presenter.onDetach();
        listener = null;
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSelectTopicTestBinding.inflate(inflater, container, false);
        setupViews(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onPreviewRequested(Topic data) {
        Intent intent = new Intent(requireContext(), CMSWebviewActivity.class);
        intent.putExtra("PARAM_CMS_URL", data.getPreviewUrl());
        startActivity(intent);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 8324 with RESULT_OK confirms the current page's selection just as the done
        // button does; other results are ignored.
        if (requestCode == 8324) {
            if (resultCode == Activity.RESULT_OK)
                onSelectionConfirmed();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host doesn't implement
        // TopicSelectionListener.
        if (context instanceof TopicSelectionListener) {
            listener = (TopicSelectionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Reads every argument and builds the pager before registering the ready listeners, since the
     * page fragments exist only after setupViewPager.
     */
    @Override
    public void setUp(View view) {
        TestBaseModel argTest = (TestBaseModel) requireArguments().getParcelable("param_test");

        // Edits in onSelectionConfirmed go to the object clone returns; if clone throws, the trace
        // is printed and test keeps its earlier value.
        try {
            this.test = (TestBaseModel) argTest.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        tutorTopics = requireArguments().getParcelableArrayList("param_tutor_topics");
        allTopics = requireArguments().getParcelableArrayList("param_all_topics");
        selectedTopic = (Selectable) requireArguments().getParcelable("param_selected_topic");
        selectionContainer = requireArguments().getString("param_selection_containing_fragment");
        setupViewPager();
        allTopicsFragment.setOnReadyListener(this::onAllTopicsLoaded);
        tutorTopicsFragment.setOnReadyListener(this::onTutorTopicsLoaded);
        setupClickListeners();

    }

    /**
     * Both ready callbacks share one counter: tutor ready makes it 1, all-topics ready makes it 2
     * and triggers loadTopics, in either order.
     */
    private void onTutorTopicsLoaded() {
        loadCount++;
        if (loadCount == 2) loadTopics();
    }

    private void onAllTopicsLoaded() {
        loadCount++;
        if (loadCount == 2) loadTopics();
    }

    // Runs once both pages are ready
    public final void loadTopics() {
        // Cross-clearing: picking a tutor topic clears the all-topics page's selection, and
        // picking an all-topics item clears the tutor page's.
        tutorTopicsFragment.setItemSelectListener((tag) -> refreshAllTopics(tag));
        tutorTopicsFragment.setPreviewListener(this);
        allTopicsFragment.setItemSelectListener((tag) -> refreshTutorTopics(tag));
        allTopicsFragment.setPreviewListener(this);
        // Only when both lists are null does it fetch by the test's chapter and batch; if either
        // list came from the arguments, the given lists are shown without a fetch.
        if (tutorTopics == null && allTopics == null)
            presenter.fetchTopics(test.getChapterId(), test.getBatchId());
        else
            updateSelection();
    }

    @Override
    public void showTopics(ArrayList tutorTopics, ArrayList allTopics) {
        this.tutorTopics = tutorTopics;
        this.allTopics = allTopics;
        listener.onTutorTopicsChanged(tutorTopics);
        listener.onAllTopicsChanged(allTopics);
        pagerAdapter.setTitles(buildTabTitles());
        updateSelection();
    }

    /**
     * Titles follow page order, tutor first: with 3 tutor topics and null all topics the result is
     * the tutor label plus " (3)" and the all label plus " (0)".
     */
    public final ArrayList buildTabTitles() {
        ArrayList<String> titles = new ArrayList<>();
        int allTopicsCount = allTopics == null ? 0 : allTopics.size();
        int tutorTopicsCount = tutorTopics == null ? 0 : tutorTopics.size();
        titles.add(TopicType.TUTOR_TOPICS.toString().concat(" (").concat(String.valueOf(tutorTopicsCount))
                .concat(")"));
        titles.add(TopicType.ALL_TOPICS.toString().concat(" (").concat(String.valueOf(allTopicsCount))
                .concat(")"));
        return titles;
    }

    public final void refreshAllTopics(String selectionContainer) {
        allTopicsFragment.clearSelection();
    }

    public final void refreshTutorTopics(String selectionContainer) {
        tutorTopicsFragment.clearSelection();
    }

    /**
     * Confirms whichever page selectedType names; with no selection there it shows a snackbar
     * message and changes nothing.
     */
    public void onSelectionConfirmed() {
        if (selectedType == TopicType.ALL_TOPICS) {
            if (allTopicsFragment.getSelectedItem() == null) {
                showMessage(getString(R.string.select_topic_snackbar_msg));
            } else {
                selectedTopic = allTopicsFragment.getSelectedItem();
                selectionContainer = TopicType.ALL_TOPICS.toString();
                // The item id must be a numeric string for parseInt, and the item must be a Topic
                // for the cast below.
                test.setBatchTestId(Integer.parseInt(selectedTopic.getItemId()));
                test.setTestName(selectedTopic.getItemName());
                test.setOnlineTestType(((Topic) selectedTopic).getOnlineTestType());
                // Host callbacks run in this order: topic, then selection tag, then the edited
                // test.
                listener.onTopicSelected(selectedTopic);
                listener.onSelectionTagChanged(selectionContainer);
                listener.onTestSelected(test);
            }
        } else {
            if (tutorTopicsFragment.getSelectedItem() == null) {
                showMessage(getString(R.string.select_topic_snackbar_msg));
            } else {
                selectedTopic = tutorTopicsFragment.getSelectedItem();
                selectionContainer = TopicType.TUTOR_TOPICS.toString();
                test.setBatchTestId(Integer.parseInt(selectedTopic.getItemId()));
                test.setTestName(selectedTopic.getItemName());
                test.setOnlineTestType(((Topic) selectedTopic).getOnlineTestType());
                listener.onTopicSelected(selectedTopic);
                listener.onSelectionTagChanged(selectionContainer);
                listener.onTestSelected(test);
            }
        }
    }

    /**
     * Pushes both lists into their pages, then, if a topic was chosen before, selects it on both
     * pages and opens the page its tag names; a non-null tag other than the all-topics label opens
     * the tutor page.
     */
    public final void updateSelection() {
        allTopicsFragment.setSelectableList(allTopics);
        tutorTopicsFragment.setSelectableList(tutorTopics);
        if (selectedTopic != null) {
            allTopicsFragment.selectItem(selectedTopic);
            tutorTopicsFragment.selectItem(selectedTopic);
            if (selectionContainer != null) {
                if (selectionContainer.equals(TopicType.ALL_TOPICS.toString()))
                    binding.viewPager.setCurrentItem(TopicType.ALL_TOPICS.getName());
                else binding.viewPager.setCurrentItem(TopicType.TUTOR_TOPICS.getName());
            }
        }
    }

    public final void setupViewPager() {
        pagerAdapter = new SectionPagerAdapter(getChildFragmentManager());
        pagerAdapter.addTitle(TopicType.TUTOR_TOPICS.toString());
        // Each page reuses a fragment the child fragment manager still holds at that page index
        // and otherwise gets a new empty one; titles and fragments are added in page order so
        // indexOfTitle matches the pager position.
        if ((tutorTopicsFragment = (SelectSingleItemFragment) SectionPagerAdapter.findFragment(getChildFragmentManager(),
                binding.viewPager.getId(), pagerAdapter.indexOfTitle(TopicType.TUTOR_TOPICS.toString()))) == null)
            tutorTopicsFragment = SelectSingleItemFragment.newInstanceWithAssign(new ArrayList<>(),
                    true, false, true);
        pagerAdapter.addFragment(tutorTopicsFragment);
        pagerAdapter.addTitle(TopicType.ALL_TOPICS.toString());
        if ((allTopicsFragment = (SelectSingleItemFragment) SectionPagerAdapter.findFragment(getChildFragmentManager(),
                binding.viewPager.getId(), pagerAdapter.indexOfTitle(TopicType.ALL_TOPICS.toString()))) == null)
            allTopicsFragment = SelectSingleItemFragment.newInstanceWithAssign(new ArrayList<>(),
                    true, false, true);
        pagerAdapter.addFragment(allTopicsFragment);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps both pages alive when off screen, so neither
        // page's fragment is destroyed while the other is shown.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Titles are set after setupWithViewPager and use the lists already read from the
        // arguments, so counts show before any fetch.
        pagerAdapter.setTitles(buildTabTitles());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            // Maps the page index back to a TopicType: 1 is all topics, any other index is tutor
            // topics.
            @Override
            public void onPageSelected(int i) {
                if (i == TopicType.ALL_TOPICS.getName())
                    selectedType = TopicType.ALL_TOPICS;
                else selectedType = TopicType.TUTOR_TOPICS;
            }
        });

        // onPageSelected is not called for the page shown at start, so selectedType is set here
        // from the current item.
        if (binding.viewPager.getCurrentItem() == TopicType.ALL_TOPICS.getName())
            selectedType = TopicType.ALL_TOPICS;
        else selectedType = TopicType.TUTOR_TOPICS;
    }

    /**
     * Shows the layout's own progress bar as well as whatever the base fragment does.
     */
    @Override
    public void showLoading() {
        binding.commonProgress.progressBar.setVisibility(View.VISIBLE);
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        binding.commonProgress.progressBar.setVisibility(View.GONE);
        super.hideLoading();
    }

    /**
     * The int is the page index, tutor 0 and all 1, and toString gives the localized label used
     * for tab titles and the selection tag.
     */
    public enum TopicType {
        ALL_TOPICS(1), TUTOR_TOPICS(0);
        private int name;

        TopicType(int name) {
            this.name = name;
        }

        public int getName() {
            return name;
        }

        @Override
        public String toString() {
            if (name == 1)
                return ValmeraApplication.getInstance().getString(R.string.all_topics);
            return ValmeraApplication.getInstance().getString(R.string.your_topics);
        }
    }

    /**
     * Host contract; onAttach requires the context to implement it.
     */
    public interface TopicSelectionListener {
        void onTestSelected(TestBaseModel test);

        void onSelectionTagChanged(String tag);

        void onTutorTopicsChanged(ArrayList data);

        void onAllTopicsChanged(ArrayList data);

        void onTopicSelected(Selectable data);
    }
}
