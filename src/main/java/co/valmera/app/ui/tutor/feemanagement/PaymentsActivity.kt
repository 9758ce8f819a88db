package co.valmera.app.ui.tutor.feemanagement

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PaymentsBinding
import co.valmera.app.R
import co.valmera.app.data.model.base.TutorBaseModel
import co.valmera.app.data.model.caretaker.GetTutorsModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.tutor.feemanagement.students.list.FeeStudentListFragment
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFeesFragment
import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFeesFragment
import co.valmera.app.utils.ViewUtils
import javax.inject.Inject

/**
 * Fee management: the unpaid and upcoming fee transactions and the students, each a page. A
 * caretaker picks the tutor whose fees they manage on the tutor card (the tutors are loaded when
 * the screen opens); the pick is kept and the pages load again for that tutor.
 */
class PaymentsActivity : BaseActivity(), TutorListView, FeeStudentListFragment.InteractionListener {

    @Inject
    @JvmField
    var presenter: TutorSelectionView? = null

    lateinit var binding: PaymentsBinding

    /** The tutors last loaded. */
    var tutors: GetTutorsModel? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectPaymentsActivity(this)
        super.onCreate(savedInstanceState)
        binding = PaymentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.fee_management)
        val pages = listOf(R.string.fee_tab_unpaid, R.string.fee_tab_upcoming, R.string.fee_tab_students)
        binding.paymentsPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size

            override fun getItem(position: Int): Fragment = when (position) {
                0 -> UnpaidFeesFragment()
                1 -> UpcomingFeesFragment()
                else -> FeeStudentListFragment.newInstance()
            }

            override fun getPageTitle(position: Int): CharSequence = getString(pages[position])
        }
        binding.paymentsTabLayout.setupWithViewPager(binding.paymentsPager)
        binding.tutorsCardView.setOnClickListener { showTutorPicker() }
        (presenter as TutorSelectionPresenter).attachView(this)
        presenter?.fetchTutors()
    }

    override fun showTutors(getTutorsModel: GetTutorsModel?) {
        tutors = getTutorsModel
        val list = getTutorsModel?.data.orEmpty()
        binding.tutorsCardView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        if (list.isEmpty()) return
        // The kept pick, else the signed-in tutor, else the first tutor (whom the pages then load for).
        val current = list.firstOrNull { it.tutorId == (presenter as TutorSelectionPresenter).dataManager.caretakerTutorId }
            ?: list.firstOrNull { it.tutorId == presenter?.selectedTutorId } ?: list.first()
        showTutor(current)
    }

    private fun showTutor(tutor: TutorBaseModel) {
        binding.nameText.text = tutor.name
        ViewUtils.setProfileImage(binding.profileImage, tutor.imageUrl, tutor.name)
        if ((presenter as TutorSelectionPresenter).dataManager.caretakerTutorId != tutor.tutorId) {
            presenter?.setCaretakerTutorId2(tutor.tutorId)
            reloadPages()
        }
    }

    /** The tutors in a list, the shown one marked; a tap picks one. */
    private fun showTutorPicker() {
        val list = tutors?.data ?: return
        val dialog = AppCompatDialog(this)
        dialog.setTitle(R.string.select_tutor)
        val selected = (presenter as TutorSelectionPresenter).dataManager.caretakerTutorId
        dialog.setContentView(RecyclerView(this).apply {
            id = R.id.rv_tutors
            layoutManager = LinearLayoutManager(this@PaymentsActivity)
            adapter = TutorSelectionAdapter(this@PaymentsActivity, ArrayList(list), selected) { tutor ->
                dialog.dismiss()
                showTutor(tutor)
            }
        })
        dialog.show()
    }

    /** The shown page loads again at once, the others when they next show. */
    private fun reloadPages() {
        supportFragmentManager.fragments.filterIsInstance<BaseFragment>().forEach {
            if (it.isResumed) it.loadData() else it.setDataLoaded(false)
        }
    }

    override fun onDestroy() {
        (presenter as TutorSelectionPresenter).detachView()
        super.onDestroy()
    }
}
