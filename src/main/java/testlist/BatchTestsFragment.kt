/*
 * Shows a batch's tests in a searchable, paged list and sends taps to test creation, performance
 * screens or test attempts, depending on whether the user is a tutor or a student. The view model
 * publishes three resource streams: the first page of batch tests, further pages or search
 * results, and a test link. Observers feed these into the adapter and into the empty, header and
 * scoreboard layouts. Two swipe-refresh layouts share the loading state: setTestsPresentLayout
 * enables rootView for an empty list and swipeRefresh for a non-empty one. Search text, reaching
 * the list bottom, bus events and returning activity results all lead to a refetch keyed by the
 * batch code.
 */
package testlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.peerchallenge.FooterCard
import co.valmera.app.data.model.peerchallenge.ScoreBoardSummary
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.appWelronix.data.AppSharingData
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.student.peerchallenge.PeerChallengeWebViewActivity
import co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity
import co.valmera.app.ui.student.testdetails.givetest.WebTestActivity
import testlist.TestListItem as TestListUiModel
import co.valmera.app.ui.tutor.createtest.CreateTestActivity
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils

import com.google.android.material.appbar.AppBarLayout

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import app.common.isTrue
import app.common.isYes
import app.common.setGone
import app.common.showIfHidden
import app.common.toVisibleOrGone
import app.dialog.ConfirmDialog

import app.model.BatchCodeParams
import app.model.ToggleEvent

import permissions.PermissionType

import app.welronix.ShareabilityBottomSheet

import app.organization.SharingCallback

import app.ui.binding.TestsBinding

/**
 * The host context must implement BatchTestsListener; onAttach throws if it does not.
 */
class BatchTestsFragment : BaseFragment(), AppBarLayout.OnOffsetChangedListener, TestItemListener, SharingCallback {

    private lateinit var viewModel: BatchTestsViewModel
    /**
     * Inflated in onCreateView; every view access below assumes that has already run.
     */
    private lateinit var binding: TestsBinding

    /**
     * Stays null until initViews, so ?. calls on it from earlier callbacks do nothing.
     */
    private var testAdapter: TestListAdapter? = null
    /**
     * Holds the bus subscription made in subscribeToBus; onDestroyView disposes it.
     */
    private var disposable: Disposable? = null
    /**
     * Every fetch uses its batchCode, and a BatchCodeParams bus event can replace that code in
     * place. While it is null, fetches are skipped.
     */
    private var batchModel: BatchBaseModel? = null
    /**
     * Consulted for test and student-management rights when the user does not own the batch.
     */
    private var coownerSettings: BatchCoownerSettings? = null
    private var listener: BatchTestsListener? = null
    /**
     * Set to the first help video whose type is ASSIGN_TEST.
     */
    private var helpVideo: HelpVideoData? = null

    /**
     * Read and cleared only by the empty-text branch of onQueryTextChange.
     */
    private var searchActive: Boolean = false
    /**
     * Set by non-blank query text and consumed by applyTestResults, so only the first result for
     * new text scrolls the list to the top.
     */
    private var refreshPending: Boolean = false
    /**
     * Starts true until the first load, then drives whether adding a test opens CreateTestActivity
     * or the add-students dialog.
     */
    private var hasOnlineTests: Boolean = true

    /**
     * Implemented by the host; the fragment only calls it while attached.
     */
    interface BatchTestsListener {
        fun canManageBatch(): Boolean
        fun onAddStudentsRequested()
    }

    private fun clearSearch() {
        // Sets the flag, when there is text to clear, so the onQueryTextChange("") fired by setQuery
        // below skips reloading the adapter from cached tests; that callback clears the flag again.
        searchActive = binding.search.searchView.query.isNotEmpty()
        // Passing false means no submit, but the change still reaches onQueryTextChange
        // synchronously with empty text.
        binding.search.searchView.setQuery("", false)
        binding.search.searchView.clearFocus()
        binding.search.searchView.setIconified(true)
    }

    private fun canManageTests(): Boolean {
        // True when the current user owns the batch or the co-owner settings grant test
        // permission. Without a batch model, only the co-owner check counts.
        return batchModel?.let { viewModel.isTutorId(it.ownerId) } == true || coownerSettings?.testPermission.isYes()
    }

    private fun observeViewModel() {

        // Handles pages after the first and search results. It uses setRefreshing, which drives
        // only swipeRefresh.
        viewModel.nextTestSetLiveData.observe(viewLifecycleOwner) { res ->
            when(res.status) {
                ResourceStatus.LOADING -> {
                    setRefreshing(true)
                }
                ResourceStatus.ERROR -> {
                    setRefreshing(false)
                }
                ResourceStatus.SUCCESS -> {
                    setRefreshing(false)

                    res.data?.let {
                        applyTestResults(
                            it.searchQuery,
                            it.updated,
                            it.testList
                        )
                    }

                }
            }
        }

        // Handles the first page. showLoading picks whichever refresh layout is enabled.
        viewModel.batchTestsLiveData.observe(viewLifecycleOwner) { res ->
            when(res.status) {
                ResourceStatus.LOADING -> {
                    showLoading()
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                }
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    res.data?.let { onTestsLoaded(it.testList, it.studentCount, it.scoreBoardSummary, it.canWinCard) }
                }
            }
        }

        // Handles a fetched test link. On success it opens the matching web screen.
        viewModel.testLinkLiveData.observe(viewLifecycleOwner) { res ->
            when(res.status) {
                ResourceStatus.LOADING -> {
                    showLoading()
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                }
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    res.data?.let { openTestLink(it.testLink, it.test) }
                }
            }
        }
        // Only plain text messages are shown; other UI events are ignored here.
        viewModel.base.uiEvents.observe(viewLifecycleOwner) { if (it is BaseView.UiEvent.Message.TextMessage) showMessage(it.text) }
    }

    private fun bindLayout(layout: View) {
        // Injection runs here, before onCreateView asks ViewModelProvider for the view model
        // through vmFactory.
        getActivityInjector().injectBatchTestsFragment(this)
        bindViews(layout as ViewGroup)
    }

    private fun setupHelpVideo() {
        val videoList = viewModel.getHelpVideo()
        if (videoList != null) {
            // The labelled run block lets return@loop stop at the first match. For [other,
            // ASSIGN_TEST x, ASSIGN_TEST y], helpVideo becomes x.
            run loop@{
                videoList.forEach {
                    if (it?.type == AppConstants.HelpVideoPosition.ASSIGN_TEST.value) {
                        helpVideo = it
                        return@loop
                    }
                }
            }
            // The card is shown only to tutors, and only when a matching video exists.
            if (helpVideo != null && viewModel.isCurrentUserTutor()) {
                binding.helpVideos.cvHelpVideosParent.showIfHidden()
                binding.helpVideos.tvHelpText.text = helpVideo?.buttonText
            } else {
                binding.helpVideos.cvHelpVideosParent.setGone()
            }
            // The listener is attached even when the card is gone; with no video, a click does
            // nothing.
            binding.helpVideos.cvHelpVideosParent.setOnClickListener {
                helpVideo?.let { vid ->
                    DeeplinkNavigator.openHelpVideo(requireActivity(), vid)
                }
            }
        }
    }

    private fun setupSearch() {
        // Paints the SearchView's internal search plate white.
        binding.search.searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
            .setBackgroundColor(resources.getColor(R.color.white))
        // The tvSearch label and the expanded SearchView are shown alternately; the close listener
        // below restores the label.
        binding.search.searchView.setOnSearchClickListener {
            binding.search.tvSearch.setGone()
        }

        binding.search.searchView.setOnCloseListener {
            binding.search.tvSearch.showIfHidden()
            // Returning false lets SearchView carry out its default close behaviour.
            false
        }

        binding.search.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Submit is not handled; searching happens on every text change instead.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Whitespace-only text is treated as empty: "  " skips the search and falls to the
                // reset branch below.
                if (newText.isNotEmpty() && newText.trim { it <= ' ' }.isNotEmpty()) {
                    refreshPending = true

                    batchModel?.let { model ->
                        viewModel.searchTests(model.batchCode, newText)
                    }

                    return true
                }

                // Resets paging so that the next scroll to the bottom continues the unfiltered
                // list from its start.
                viewModel.resetNextTestSetPagination()

                // Restores the cached unfiltered tests, unless clearSearch set the flag, because
                // its caller fetches fresh data instead.
                if (!searchActive) {
                    testAdapter?.updateData(viewModel.getCurrentTests())
                    scrollToTopOfList()
                } else {
                    searchActive = false
                }

                // The empty state and header follow the adapter's row count after the restore.
                if (testAdapter?.itemCount == 0) {
                    binding.clHeader.setGone()
                    binding.llNoTests.showIfHidden()
                    setActionButtonsVisible(viewModel.isCurrentUserTutor())
                } else {
                    binding.llUpperData.showIfHidden()
                    binding.clHeader.showIfHidden()
                    binding.llNoTests.setGone()
                }

                return true
            }
        })
    }

    override fun getPermissionTypes(vararg permissions: String): Array<out PermissionType?> {
        return viewModel.getPermissionEnums(*permissions)
    }

    override fun onDestroyView() {
        // Ends the bus subscription; otherwise a later ToggleEvent would run reloadTests against
        // the binding of a destroyed view.
        if (disposable != null && disposable?.isDisposed != true) disposable?.dispose()
        // Dropped here, so listener checks made after the view is gone see null.
        listener = null
        super.onDestroyView()
    }

    /**
     * Example: with size 0, rootView is enabled, swipeRefresh is disabled and the tests container
     * is gone. With size 3, the reverse holds and the header shows.
     */
    fun setTestsPresentLayout(size: Int) {
        if (size > 0) {
            binding.clHeader.showIfHidden()
            binding.llNoTests.setGone()
            binding.rlTestsPresent.showIfHidden()
            // Only one refresh layout should respond at a time; showLoading and isRefreshIdle
            // choose between them by rootView.isEnabled.
            binding.rootView.isEnabled = false

            binding.swipeRefresh.isEnabled = true
        } else {
            binding.llNoTests.showIfHidden()
            setActionButtonsVisible(viewModel.isCurrentUserTutor())
            binding.rootView.isEnabled = true

            binding.swipeRefresh.isEnabled = false
            binding.rlTestsPresent.setGone()
        }
    }

    fun getSearchText(): String? {
        // Returns the untrimmed text: " ab " comes back as " ab ", while blank or empty text gives
        // null.
        return if (binding.search.searchView.query.isNotEmpty() && binding.search.searchView.query.toString().trim { it <= ' ' }.isNotEmpty())
            binding.search.searchView.query.toString()
        else
            null
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // Offset 0 means the app bar is fully expanded. Any other offset disables swipeRefresh,
        // even for a non-empty list.
        binding.swipeRefresh.isEnabled = (offset == 0)
    }

    fun hasSearchQuery(): Boolean {
        return getSearchText() != null
    }

    fun onAddTestRequested() {
        // The "BUTTON" tag only goes into the event map built in showAccessDialog.
        showAccessDialog("BUTTON")
    }

    fun onTestsLoaded(
            testList: List<TestListUiModel>,
            studentCount: Int,
            scoreboard: ScoreBoardSummary?,
            canWinCard: FooterCard?
    ) {
        // A count of -1 and a count of 0 both give false; a count of 5 gives true.
        hasOnlineTests = (studentCount != -1 && studentCount > 0)
        testAdapter?.updateData(testList)
        scrollToTopOfList()

        setTestsPresentLayout(testList.size)
        updateScoreboard(scoreboard, canWinCard)
    }

    /**
     * An empty query means an unfiltered page, which always replaces the adapter data. A non-empty
     * query replaces it only when updatedData is true, but the empty and header layouts are
     * refreshed either way.
     */
    fun applyTestResults(query: String?, updatedData: Boolean, testList: List<TestListUiModel>) {
        if (query.isNullOrEmpty()) {
            testAdapter?.updateData(testList)

            binding.llUpperData.showIfHidden()
        } else {
            if (updatedData) {
                testAdapter?.updateData(testList)
            }

            // Scrolls to the top once per new query text, as flagged in onQueryTextChange.
            if (refreshPending) {
                refreshPending = false
                scrollToTopOfList()
            }

            // With no search results, the add-test button and its sub-message are hidden whatever
            // the user's role.
            if (testList.size == 0) {
                setActionButtonsVisible(false)
                binding.llNoTests.showIfHidden()
                binding.clHeader.setGone()
            } else {
                // llUpperData stays hidden while search results show; it returns with unfiltered
                // results or empty query text.
                binding.llUpperData.setGone()
                binding.llNoTests.setGone()
                binding.clHeader.showIfHidden()
            }
        }
    }

    fun expandSearch() {
        // Acts only while the view is collapsed, mirroring the search click listener by hiding
        // tvSearch.
        if (binding.search.searchView.isIconified) {
            binding.search.tvSearch.setGone()
            binding.search.searchView.setIconified(false)
        }
    }

    fun showAccessDialog(from: String) {
        // The dialog is built on every call but shown only in the branch where the user may manage
        // students and the batch has no online tests.
        val dialog = ConfirmDialog(
                requireContext(),
                4,
                R.drawable.ic_delete_dialog,
                getString(R.string.no_students_added),
                getString(R.string.no_students_in_batch_please_add_students),
                getString(R.string.add_students),
                object : ConfirmDialog.Listener {
                    override fun onConfirm(type: Int) {
                        // Confirming hands off to the host to add students.
                        listener?.onAddStudentsRequested()
                    }

                    override fun onCancel(type: Int) {}
                },
                true,
                getString(R.string.cancel),
                true)


        // Any exception while building the event map is logged rather than thrown, so the access
        // checks below still run.
        try {
            val events = HashMap<String, Any?>()
            events["from"] = from

            batchModel?.let {
                events["batchId"] = it.batchId
                events["batchCode"] = it.batchCode
            }

        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }


        // Nothing happens unless the host allows batch management. Then: test rights plus online
        // tests open test creation; test rights without online tests show the dialog to owners or
        // student managers and a toast to others; no test rights shows an error.
        if (listener != null && listener!!.canManageBatch()) {

            if (canManageTests()) {
                if (hasOnlineTests) {
                    val intent = Intent(activity, CreateTestActivity::class.java)
                    intent.putExtra("param_batch_details", batchModel)
                    // The result returns under request code 434 in onActivityResult.
                    startActivityForResult(intent, 434)
                } else if (batchModel?.let { viewModel.isTutorId(it.ownerId) } == true || coownerSettings?.studentManagementPermission.isYes()) {
                    if (!dialog.isShowing) dialog.show()
                } else {
                    showToast(R.string.faculty_access_error)
                }
            } else {
                showError(R.string.faculty_access_error)
            }

        }
    }


    /**
     * The result returns under request code 102, which always reloads.
     */
    fun openStudentPerformance(testModel: TestBaseModel, isOnlineTest: Boolean) {
        val intent = Intent(activity, StudentTestPerformanceActivity::class.java)
        intent.putExtra("param_test", testModel)
        intent.putExtra("param_batch_details", batchModel)
        intent.putExtra(StudentTestPerformanceActivity.getOnlineTestExtraKey(), isOnlineTest)
        startActivityForResult(intent, 102)
    }

    /**
     * The result returns under request code 777, which always reloads.
     */
    fun openTutorPerformance(testModel: TestBaseModel, isOnlineTest: Boolean) {
        val intent = Intent(activity, TestPerformanceActivity::class.java)
        intent.putExtra("param_test", testModel)
        intent.putExtra("param_batch_details", batchModel)
        intent.putExtra("param_coowner_settings", coownerSettings)
        intent.putExtra("param_is_ongoing", isOnlineTest)
        startActivityForResult(intent, 777)
    }

    fun reloadTests() {
        // Clears the search first, so the query callback does not restore the cached list. The
        // fresh first page then arrives through batchTestsLiveData.
        clearSearch()
        // With no batch model or code, the search is still cleared but nothing is fetched.
        batchModel?.batchCode?.let { code ->
            viewModel.fetchBatchTests(code)
        }
    }

    fun subscribeToBus() {
        // This placeholder is replaced at once by the bus subscription below.
        disposable = CompositeDisposable()
        val application = requireActivity().applicationContext as ValmeraApplication
        disposable = application.getRxBus().toObservable()
                .subscribe { any ->
                    if (any is ToggleEvent)
                        reloadTests()

                    if (any is BatchCodeParams) {
                        batchModel?.apply {
                            batchCode = any.batchCode
                        }
                    }
                }
    }


    override fun showTestResult(test: TestBaseModel) {

        // Only Online and Practice tests respond; other test types are ignored.
        if (test.testType == AppConstants.TestType.Online.value || test.testType == AppConstants.TestType.Practice.value) {

            if (viewModel.isCurrentUserStudent()) {
                // A peer-challenge link is used only when the test has an attempt deeplink and the
                // organisation enables peers. Otherwise the link is fetched.
                if (test.attemptDeeplink != null && test.peerEnabledForOrg.isTrue()) {
                    var url = test.attemptDeeplink.paramOne

                    // The "{hash}" placeholder is replaced with the access token: "a?t={hash}"
                    // with token "abc" gives "a?t=abc". A null token makes the url null.
                    if (url?.contains("{hash}") == true) {
                        val token = viewModel.dataManager.accessToken
                        url = token?.let {
                            url?.replace("{hash}", it)
                        }
                    }

                    val intent = Intent(requireContext(), PeerChallengeWebViewActivity::class.java)
                    intent.putExtra("PARAM_URL", url)
                    intent.putExtra("PARAM_TEST_NAME", test.testName)
                    intent.putExtra("PARAM_TITLE", batchModel?.name)
                    // The result returns under request code 1231, which reloads the tests.
                    startActivityForResult(intent, 1231)
                } else {
                    // The fetched link comes back through testLinkLiveData, which calls
                    // openTestLink.
                    viewModel.fetchTestLink(test)
                }
            } else {
                showToast(getString(R.string.only_students_can_give_test))
            }

        }

    }

    // True when the currently active refresh layout is not refreshing
    override fun isRefreshIdle(): Boolean {
        var idle: Boolean

        // Example: rootView is disabled and swipeRefresh is refreshing, so the result is false.
        if (binding.rootView.isEnabled) {
            idle = true

            if (binding.rootView.isRefreshing) {
                idle = false
            }
        } else {
            idle = true

            if (binding.swipeRefresh.isRefreshing) {
                idle = false
            }
        }

        return idle
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when(requestCode){

            // These two codes reload whatever the result code is.
            101, 1231 -> reloadTests()

            434 -> {

                // Only a successful test creation leads to sharing and a reload.
                if(resultCode == Activity.RESULT_OK){
                    data?.getParcelableExtra<TestBaseModel>("param_test") is TestBaseModel

                    // Optional sharing data opens a bottom sheet that uses this fragment as its
                    // SharingCallback.
                    val welronixData = data?.getParcelableExtra<AppSharingData>("PARAM_SHAREABILITY_DATA")
                    if(welronixData != null) {
                        val sharingBottomSheet = ShareabilityBottomSheet.create(requireContext(), welronixData, this)
                        sharingBottomSheet.show()
                    }

                    reloadTests()
                }

            }

            102 -> reloadTests()

            777 -> reloadTests()

            // This code comes from WebTestActivity, and only an OK result reloads.
            1324 -> {
                if (resultCode == Activity.RESULT_OK){
                    reloadTests()
                }
            }
        }

    }

    fun scrollToTopOfList() {
        // Jumps without animation; it is used after the adapter data is replaced.
        binding.tests.scrollToPosition(0)
    }

    fun setBatchModel(v: BatchBaseModel?) {
        // initViews reassigns this field from the arguments, so a value set before initViews is
        // overwritten.
        this.batchModel = v
    }

    fun updateScoreboard(scoreboard: ScoreBoardSummary?, canWinCard: FooterCard?) {
        // Only students see scoreboard and win cards; tutors' views are left untouched.
        if (viewModel.isCurrentUserStudent()) {
            // A present scoreboard is shown and filled; an absent one hides its title and layout
            // in the run branch.
            scoreboard?.let {
                binding.apply {
                    tvChallenges.showIfHidden()
                    challenges.layoutChallenges.showIfHidden()
                    tvChallenges.text = it.title

                    // Without a scoreboard card, only the title is updated, and the card views
                    // keep whatever they showed before.
                    it.scoreboardCard?.let { scoreBoardCard ->
                        ViewUtils.loadImage(challenges.challengeIcon, scoreBoardCard.info?.icon, ContextCompat.getDrawable(requireContext(), R.drawable.ic_rank))
                        challenges.challengeSubHeading.text = scoreBoardCard.info?.subHeading
                        challenges.challengeHeading.text = scoreBoardCard.info?.heading

                        ViewUtils.loadImage(challenges.challengeIcon2, scoreBoardCard.info2?.icon, ContextCompat.getDrawable(requireContext(), R.drawable.ic_price_cut))
                        challenges.challengeSubHeading2.text = scoreBoardCard.info2?.subHeading
                        challenges.challengeHeading2.text = scoreBoardCard.info2?.heading

                        ViewUtils.loadBackgroundImage(challenges.challengeBackground, scoreBoardCard.backgroundUrl)

                        challenges.ctaText.text = scoreBoardCard.cta?.text
                        ViewUtils.setTextColor(challenges.ctaText, scoreBoardCard.cta?.textColor, "#009AE0")

                        challenges.ctaText.setOnClickListener {
                            // A CTA without a deeplink does nothing on click.
                            scoreBoardCard.cta?.deeplink?.let { deeplink -> DeeplinkNavigator.openDeeplink(requireContext(), deeplink, null) }
                        }

                        // The footer row shows only when a footer exists, with its own deeplink
                        // click.
                        if (scoreBoardCard.footer != null) {
                            challenges.rlWinPoints.showIfHidden()

                            ViewUtils.loadImage(challenges.winLeftIcon, scoreBoardCard.footer?.leftIcon, ContextCompat.getDrawable(requireContext(), R.drawable.ic_flag_circle))
                            ViewUtils.loadImage(challenges.winRightIcon, scoreBoardCard.footer?.rightIcon, ContextCompat.getDrawable(requireContext(), R.drawable.ic_navigate_next_black))
                            challenges.footerText.text = scoreBoardCard.footer?.text
                            ViewUtils.setTextColor(challenges.footerText, scoreBoardCard.footer?.textColor, "#000000")

                            challenges.rlWinPoints.setOnClickListener {
                                scoreBoardCard.footer?.deeplink?.let { deeplink -> DeeplinkNavigator.openDeeplink(requireContext(), deeplink, null) }
                            }
                        } else {
                            challenges.rlWinPoints.setGone()
                        }
                    }
                }
            } ?: run {
                binding.apply {
                    tvChallenges.setGone()
                    challenges.layoutChallenges.setGone()
                }
            }

            // Handled separately from the scoreboard, so each card can appear without the other.
            canWinCard?.let {
                binding.apply {
                    winCard.llWinPoints.showIfHidden()
                    ViewUtils.loadImage(winCard.winPointsIcon, canWinCard.leftIcon, ContextCompat.getDrawable(requireContext(), R.drawable.ic_navigate_next_black))
                    winCard.winPointsText.text = canWinCard.text
                    ViewUtils.setTextColor(winCard.winPointsText, canWinCard.textColor, "#000000")

                    winCard.llWinPoints.setOnClickListener {
                        canWinCard.deeplink?.let { deeplink -> DeeplinkNavigator.openDeeplink(requireContext(), deeplink, null) }
                    }
                }
            } ?: run {
                binding.winCard.llWinPoints.setGone()
            }
        }
    }

    override fun onTestClicked(test: TestBaseModel) {
        // Tutors whose host allows management go to the tutor view, or get an error without test
        // rights. Everyone else takes the student branch.
        if (viewModel.isCurrentUserTutor() && listener?.canManageBatch() == true) {

            if (canManageTests()) {
                openTutorPerformance(test, true)
            } else {
                showError(R.string.faculty_access_error)
            }

        } else {
            // A testDateType of 2 opens the student performance screen as not online. Attempted
            // Online or Practice tests open it as online; other tests do nothing.
            if (test.testDateType == 2) {
                openStudentPerformance(test, false)
            } else if ((test.testType == AppConstants.TestType.Online.value || test.testType == AppConstants.TestType.Practice.value) && test.isAttempted.isYes()) {
                openStudentPerformance(test, true)
            }
        }
    }

    override fun loadData() {
        // The data is marked loaded only when a batch model exists to fetch with.
        batchModel?.let {
            viewModel.fetchBatchTests(it.batchCode)
            setDataLoaded(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BatchTestsListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun initViews(view: View) {
        // The keys match those written by newInstance; these reads replace any values set through
        // the setters.
        batchModel = arguments?.getParcelable("param_batch_details")
        coownerSettings = arguments?.getParcelable("param_coowner_settings")
        // Tutor-only header views and the action buttons both follow the current role.
        binding.batchTestHeader.tutorOnlyView.visibility = viewModel.isCurrentUserTutor().toVisibleOrGone()

        setActionButtonsVisible(viewModel.isCurrentUserTutor())

        setupHelpVideo()

        // getCurrentTests returns a mutable list, because the adapter keeps and updates it.
        testAdapter = TestListAdapter(viewModel.getCurrentTests(), this)
        binding.tests.layoutManager = LinearLayoutManager(activity)
        binding.tests.adapter = testAdapter

        binding.tests.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) being false means the list cannot scroll further down;
                // the next page is requested once scrolling has stopped there.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The lambda compares the current search state with the one captured here, so
                    // fetchNextTestSet can tell whether a search began or ended while the page
                    // loaded.
                    val isSearched = hasSearchQuery()

                    batchModel?.let { model ->
                        viewModel.fetchNextTestSet(model.batchCode, getSearchText()) {
                            hasSearchQuery() != isSearched
                        }
                    }
                }
            }
        })

        setupSearch()

        // This refresh layout is active only for an empty list. It drops any search and fetches
        // the first page again.
        binding.rootView.setOnRefreshListener {
            clearSearch()

            // While its refresh listener runs, the enabled layout is refreshing, so this check
            // passes in that normal case.
            if (!isRefreshIdle()) {
                batchModel?.let {
                    viewModel.fetchBatchTests(it.batchCode)
                }
            }

        }

        // Refreshes whichever view is shown: the unfiltered first page, or the current search
        // rerun with its text.
        binding.swipeRefresh.setOnRefreshListener {
            if (!isRefreshIdle()) {
                val query = getSearchText()

                if (query == null) {
                    batchModel?.let {
                        viewModel.fetchBatchTests(it.batchCode)
                    }
                } else {
                    batchModel?.let {
                        getSearchText()?.let { text ->
                            viewModel.searchTests(it.batchCode, text)
                        }
                    }
                }
            }
        }

        // The bus subscription and the observers are both set up in initViews, after the adapter
        // exists.
        subscribeToBus()
        observeViewModel()

        binding.search.searchIcon.setOnClickListener {
            expandSearch()
        }

        binding.addTestButton.setOnClickListener {
            onAddTestRequested()
        }

        binding.batchTestHeader.addTestCta.setOnClickListener {
            onAddTestRequested()
        }
    }

    override fun showLoading() {
        // Spins whichever refresh layout is enabled, matching isRefreshIdle.
        if (binding.rootView.isEnabled) {
            binding.rootView.isRefreshing = true
        } else {
            binding.swipeRefresh.isRefreshing = true
        }
    }

    fun openTestLink(
            testLink: TestLinkModel.TestLink?,
            test: TestBaseModel?
    ) {
        // A PRO_PROFS link opens WebTestActivity, whose result reloads only on OK. Any other link,
        // including a null testLink, opens the CMS web view under code 101 with a possibly null
        // url.
        if (testLink != null && testLink.onlineTestType == AppConstants.OnlineTestType.PRO_PROFS.value) { // pro-prof link

            val intent = Intent(activity, WebTestActivity::class.java)
                    .putExtra("PARAM_TEST", test)
                    .putExtra("PARAM_URL", testLink.url)

            startActivityForResult(intent, 1324)

        } else {
            val intent = Intent(activity, CMSWebviewActivity::class.java)
            intent.putExtra("PARAM_CMS_URL", testLink?.url)
            startActivityForResult(intent, 101)
        }
    }

    override fun getOrganizationDetails(): OrganizationDetails? {
        // Used by the sharing bottom sheet through SharingCallback.
        return viewModel.getOrganizationData()
    }

    override fun isCurrentUserStudent(): Boolean {
        return viewModel.isCurrentUserStudent()
    }

    fun setActionButtonsVisible(isVisible: Boolean) {
        // The add-test button and the empty-state sub-message always share visibility.
        binding.addTestButton.visibility = isVisible.toVisibleOrGone()
        binding.emptySubMsg.visibility = isVisible.toVisibleOrGone()
    }

    override fun setRefreshing(value: Boolean) {
        // Affects only swipeRefresh; paging and search loads never spin rootView.
        binding.swipeRefresh.isRefreshing = value
    }

    fun setCoownerSettings(v: BatchCoownerSettings?) {
        this.coownerSettings = v
    }

    override fun hideLoading() {
        // Stops both layouts, because either one may have been started by showLoading.
        binding.rootView.setRefreshing(false)
        binding.swipeRefresh.setRefreshing(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching the view to the fragment manager.
        binding = TestsBinding.inflate(inflater, container, false)
        val layout = binding.root

        bindLayout(layout)

        // Scoped to this fragment, so the cached tests live as long as the fragment instance.
        viewModel = ViewModelProvider(this, vmFactory).get(BatchTestsViewModel::class.java)

        return layout
    }

    companion object {
        /**
         * Both values may be null; initViews reads them back under these keys.
         */
        fun newInstance(model: BatchBaseModel?, settings: BatchCoownerSettings?): BatchTestsFragment {
            val args = Bundle()
            args.putParcelable("param_batch_details", model)
            args.putParcelable("param_coowner_settings", settings)

            val fragment = BatchTestsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
