/*
 * Shows a leaderboard list during a live session and changes its header depending on a flag from
 * the view model. The view model comes from the activity-scoped ViewModelProvider in onCreate, so
 * it is shared with the activity and exists before onCreateView builds the binding. The adapter is
 * created lazily when bindViews first touches it and is keyed by the current user's id string.
 * After the view exists, the fragment observes leaderboard updates and the screen-sharing flag;
 * closing posts the fragment's TAG and calls setVisibleState(false).
 */
package app.chat.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.adapter.ChatMessageAdapter2
import androidx.core.content.ContextCompat as ContextDrawables
import app.di.providers.LiveSessionViewModel2
import app.ui.binding.LeaderboardLiveBinding
import co.valmera.app.R

class LiveSessionListFragment : Fragment() {

    private lateinit var mLiveSessionViewModel: LiveSessionViewModel2
    private lateinit var binding: LeaderboardLiveBinding
    /**
     * Holds the layout's inflated background so the false branch can put it back after it was
     * replaced with white.
     */
    private var contentBackground: Drawable? = null

    companion object {
        @JvmField
        val TAG: String = LiveSessionListFragment::class.java.simpleName

        fun newInstance() = LiveSessionListFragment()
    }

    private val adapter: ChatMessageAdapter2 by lazy {
        // If getCurrentUser() is null, the safe call yields null and toString() turns it into the
        // string "null".
        ChatMessageAdapter2(mLiveSessionViewModel.getCurrentUser()?.id.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LeaderboardLiveBinding.inflate(inflater, container, false)
        this.binding = view
        bindViews()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // view model scoped to the hosting activity
        mLiveSessionViewModel = ViewModelProvider(requireActivity()).get(LiveSessionViewModel2::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun bindViews() {
        this@LiveSessionListFragment.binding.apply {
            // Captured in onCreateView, before any observer can replace the background.
            contentBackground = contentLayout.background
            closeIcon.setOnClickListener(::onBackClicked)
            leaderboardList.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            leaderboardList.adapter = adapter
        }
    }

    private fun onBackClicked(view: View) {
        onCloseClicked()
    }

    private fun observeViewModel() {
        mLiveSessionViewModel.leaderboardState.observe(viewLifecycleOwner) {
            // Null or empty lists are ignored, so the adapter keeps the last non-empty
            // leaderboard.
            if (it.isNullOrEmpty()) return@observe
            adapter.updateLeaderboard(it)
        }
        mLiveSessionViewModel.getScreenSharingState().observe(viewLifecycleOwner) {
            if (!isAdded) return@observe
            // Tutors keep their header unchanged. For others, a null flag makes the assertion
            // below throw.
            if(!mLiveSessionViewModel.isTutor()){
                if (it!!) {
                    binding.closeIcon.visibility = View.GONE
                    binding.optionMenuName.visibility = View.GONE
                    binding.headerDivider.visibility = View.GONE
                    binding.contentLayout.setBackgroundResource(0)
                    // With the flag true the header is hidden and the content gets a flat white
                    // background.
                    binding.contentLayout.setBackgroundColor(ContextDrawables.getColor(requireContext(), R.color.white))
                } else {
                    binding.closeIcon.visibility = View.VISIBLE
                    binding.optionMenuName.visibility = View.VISIBLE
                    binding.headerDivider.visibility = View.VISIBLE
                    // Restores the captured drawable rather than a resource id, so any inflated
                    // background comes back unchanged.
                    binding.contentLayout.background = contentBackground
                }
            }

        }
    }

    fun onCloseClicked() {
        mLiveSessionViewModel.postTag(TAG)
        // The tag is posted even when detached; setVisibleState(false) runs only while attached.
        if (isAdded) mLiveSessionViewModel.setVisibleState(false)
    }
}
