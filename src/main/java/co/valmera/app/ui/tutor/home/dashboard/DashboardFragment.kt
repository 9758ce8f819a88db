/*
 * Shows the tutor's dashboard tab. The fragment injects itself, attaches to the presenter and asks
 * for the dashboard once its view exists and again on every pull-down. The presenter answers
 * through showDashboard and setRefreshing. The binding lives only from onCreateView to
 * onDestroyView, so answers that arrive after the view is gone change nothing.
 */
package co.valmera.app.ui.tutor.home.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DashboardBinding
import co.valmera.app.R
import co.valmera.app.data.model.tutordashboard.TutorDashboardModel
import co.valmera.app.ui.base.BaseFragment
import javax.inject.Inject

/**
 * The tutor home's DASHBOARD tab: HomeDashboardPresenter fetches the tutor's dashboard (name,
 * coins, live minutes, SMS and the counts of batches, students, classes and tests), which it
 * shows; pulling down fetches it again.
 */
class DashboardFragment : BaseFragment(), TutorDashboardView {

    @Inject
    lateinit var presenter: HomeDashboardView

    private var binding: DashboardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection has to come before the next line, since reading the lateinit presenter before
        // it is set throws.
        getActivityInjector().injectDashboardFragment(this)
        (presenter as HomeDashboardPresenter).onAttach(this)
        // The binding is kept for the presenter's callbacks, and its root is the view that carries
        // the pull-to-refresh listener and spinner.
        return DashboardBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View) {
        // Each pull-down runs the same fetch as the first load, and the presenter switches the
        // spinner on and off around it.
        binding?.root?.setOnRefreshListener { presenter.fetchDashboard() }
        presenter.fetchDashboard()
    }

    /**
     * Detaching before the binding is cleared means late responses find no attached view and skip
     * showDashboard.
     */
    override fun onDestroyView() {
        (presenter as HomeDashboardPresenter).onDetach()
        binding = null
        super.onDestroyView()
    }

    override fun showDashboard(dashboard: TutorDashboardModel.Dashboard) {
        // A dashboard that arrives after onDestroyView has cleared the binding is dropped here.
        val binding = binding ?: return
        binding.tvName.text = dashboard.name
        // The Pro badge shows only when isPro is exactly 1; any other value, including 0, hides
        // it.
        binding.tvPro.visibility = if (dashboard.isPro == 1) View.VISIBLE else View.GONE
        binding.tvNumCoins.text = dashboard.coins.toString()
        binding.tvLastMonthCoins.text = dashboard.lastMonthCoins.toString()
        binding.tvProjectedCoins.text = dashboard.projectedCoins.toString()
        binding.tvLiveLeft.text = getString(R.string.dashboard_live_left, dashboard.liveMinutesLeft)
        binding.tvSmsLeft.text = getString(R.string.dashboard_sms_left, dashboard.smsLeft)
        binding.tvSmsSent.text = getString(R.string.dashboard_sms_sent, dashboard.smsSent)
        binding.tvNumBatches.text = getString(R.string.dashboard_batches, dashboard.batches)
        binding.tvTotalStudents.text = getString(R.string.students_count, dashboard.students)
        // Signed-up students are shown as a bare number, while total students go through a
        // formatted string.
        binding.tvSignedUpStudents.text = dashboard.signedUpStudents.toString()
        binding.tvTotalClasses.text = getString(R.string.dashboard_classes, dashboard.classes)
        binding.tvClassesConducted.text = getString(R.string.dashboard_classes_conducted, dashboard.classesConducted)
        binding.tvTestsConducted.text = getString(R.string.dashboard_tests_conducted, dashboard.testsConducted)
    }

    override fun setRefreshing(refreshing: Boolean) {
        // The safe call ignores a spinner change that arrives after the view is destroyed.
        binding?.root?.isRefreshing = refreshing
    }
}
