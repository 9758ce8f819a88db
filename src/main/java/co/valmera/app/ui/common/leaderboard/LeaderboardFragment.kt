/*
 * Injects itself and attaches to the presenter while its view is built, asks for the first page at
 * once, and detaches when the view is destroyed. The presenter then calls back through the
 * LeaderboardDetailView methods. showPage fills the adapter, showBatches writes the filter text,
 * hideList swaps in the empty state, and setRefreshEnabled ends any refresh spinner.
 */
package co.valmera.app.ui.common.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.leaderboard.inject.LeaderboardAdapter
import app.leaderboard.inject.LeaderboardDetailView
import app.leaderboard.inject.LeaderboardView
import app.ui.binding.FragmentLeaderBoardBinding
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.leaderboard.Leaderboard
import co.valmera.app.ui.base.BaseFragment
import javax.inject.Inject

/**
 * A leaderboard page: the ranks of the test ("PARAM_TEST_ID") in the batch test
 * ("PARAM_BATCH_TEST_ID") from LeaderboardPresenter, the batches it may be filtered by, or the
 * no-students state when the ranks can't be had.
 */
class LeaderboardFragment : BaseFragment(), LeaderboardDetailView {

    @Inject
    lateinit var presenter: LeaderboardView<LeaderboardDetailView>

    lateinit var binding: FragmentLeaderBoardBinding
    private lateinit var adapter: LeaderboardAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection has to run before presenter is read below, or the lateinit field throws.
        getActivityInjector().injectLeaderboardFragment(this)
        binding = FragmentLeaderBoardBinding.inflate(inflater, container, false)
        adapter = LeaderboardAdapter(requireContext(), ArrayList())
        binding.leaderboardList.layoutManager = LinearLayoutManager(requireContext())
        binding.leaderboardList.adapter = adapter
        presenter.onAttach(this)
        val args = requireArguments()
        // The first load: true marks the first page, and a missing batch test id becomes -1. It
        // starts with an empty set and -1 as the last two arguments.
        presenter.loadLeaderboard(true, args.getInt("PARAM_TEST_ID"), args.getInt("PARAM_BATCH_TEST_ID", -1), HashSet(), -1)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun hideList() {
        binding.leaderboardList.visibility = View.GONE
        binding.noStudentsLayout.visibility = View.VISIBLE
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        // The spinner is stopped whether or not refresh stays enabled.
        binding.refreshLayout.isRefreshing = false
        binding.refreshLayout.isEnabled = enabled
    }

    override fun showBatches(batches: ArrayList<*>) {
        // The names are joined with ", "; an item that isn't a NameId makes the cast throw.
        binding.filtersText.text = batches.joinToString { (it as NameId).name }
    }

    @Suppress("UNCHECKED_CAST")
    override fun showPage(isFirstPage: Boolean, items: ArrayList<*>) {
        // A first page clears the old leaders, so a reload replaces the list; later pages are
        // appended.
        if (isFirstPage) adapter.clearLeaders()
        adapter.addLeaders(items as ArrayList<Leaderboard>)
        // The presenter's loading flag is cleared only after the page has been added.
        presenter.setLoading(false)
    }
}
