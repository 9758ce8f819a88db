/*
 * Shows a list of leaderboard entries from the session view model through ChatMessageAdapter2, and
 * changes its header and background when the chat-blocked state changes. The view model comes from
 * the host activity, which must be an HMSLiveClassActivity. onCreateView inflates the binding and
 * wires the views, and onViewCreated then starts the LiveData observers on the view lifecycle. The
 * close icon hides the panel through submitChat.
 */
package app.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.adapter.ChatMessageAdapter2
import app.di.providers.LiveSessionViewModel
import app.ui.binding.LeaderboardLiveBinding
import co.valmera.app.R
import co.valmera.app.ui.antmedia.ui.session.activities.HMSLiveClassActivity

class SessionChatFragment : Fragment() {

    lateinit var binding: LeaderboardLiveBinding

    companion object {
        val TAG = SessionChatFragment::class.java.simpleName
        fun newInstance(): SessionChatFragment = SessionChatFragment()
    }

    /**
     * The cast throws a ClassCastException if the fragment is hosted by any other activity.
     */
    private val liveViewModel: LiveSessionViewModel by lazy {
        (requireActivity() as HMSLiveClassActivity).getSessionViewModel()
    }

    /**
     * Built on first use in setupViews. When there is no current user, the id string becomes
     * "null".
     */
    private val chatAdapter: ChatMessageAdapter2 by lazy {
        ChatMessageAdapter2(viewModel.getCurrentUser()?.id.toString())
    }

    private fun setupViews() {

        binding.apply {

            this.closeIcon.setOnClickListener {
                submitChat()
            }

            leaderboardList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            leaderboardList.adapter = chatAdapter
        }
    }

    private fun observeData() {

        // Null or empty lists are ignored, so the adapter keeps showing the previous entries.
        viewModel.getLeaderboardLiveData().observe(viewLifecycleOwner, {
            if (!it.isNullOrEmpty()) {
                chatAdapter.updateLeaderboard(it)
            }
        })

        // Students only, and only while attached. Blocked hides the close icon, menu name and
        // divider and replaces the background drawable. Both branches end with a white background.
        viewModel.getChatBlockedLiveData().observe(viewLifecycleOwner, {
            if(!isAdded) return@observe
            if(viewModel.isTutorRole()) return@observe

            binding.apply {
                if (it) {
                    closeIcon.visibility = View.GONE
                    optionMenuName.visibility = View.GONE
                    headerDivider.visibility = View.GONE
                    contentLayout.setBackgroundResource(0)
                    contentLayout.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.white))
                } else {
                    closeIcon.visibility = View.VISIBLE
                    optionMenuName.visibility = View.VISIBLE
                    headerDivider.visibility = View.VISIBLE
                    contentLayout.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.white))
                }
            }
        })
    }

    // region Chat Section
    fun submitChat() {
        // The close is always reported to the view model. The leaderboard visibility flag is
        // cleared only while the fragment is attached.
        viewModel.closeFragment(TAG)
        if(!isAdded) return

        viewModel.setLeaderboardVisible(false)
    }
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LeaderboardLiveBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    /**
     * Every use of viewModel in this class goes through this getter to the lazily cast activity
     * view model.
     */
    private val viewModel: LiveSessionViewModel
        get() = liveViewModel
}
