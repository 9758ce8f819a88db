/*
 * Shows a list of LeaderboardData rows in a RecyclerView, one ItemLeaderboardLiveClassBinding per
 * row. Callers pass a whole new list to updateLeaderboard or updateMessages, which replace the
 * adapter's own list and redraw every row. onBindViewHolder then finds the entry by position, and
 * the view holder fills in its name, answer counts and rank. The row whose userId matches the id
 * given at construction, compared ignoring case, gets a highlighted background.
 */
package app.chat.adapter

import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.RankFormatter
import app.ui.binding.ItemLeaderboardLiveClassBinding
import co.valmera.app.R
import co.valmera.app.data.model.antmedia.LeaderboardData
import co.valmera.app.utils.ErrorLogger
import androidx.core.content.ContextCompat as ContextDrawables

class ChatMessageAdapter2(private val currentUserId: String) :
    RecyclerView.Adapter<ChatMessageAdapter2.LeaderboardViewHolder>() {

    /**
     * The adapter's own storage. Updates copy entries into it instead of keeping the caller's
     * list, so later changes to that list reach the adapter only when it is passed in again.
     */
    private var leaderboardItems: ArrayList<LeaderboardData> = ArrayList()

    /**
     * Clears and then adds all, so an empty list leaves no rows. notifyDataSetChanged rebinds
     * everything because no per-item diff is computed.
     */
    fun updateLeaderboard(leaderboardList: ArrayList<LeaderboardData>) {
        leaderboardItems.clear()
        leaderboardItems.addAll(leaderboardList)
        notifyDataSetChanged()

    }

    /** Whether a row's user counts as a tutor for the chat panel that shows these rows (it sets the check). */
    var messageFromTutorCheck: ((String) -> Boolean)? = null

    /** The chat panel's rows: the list as given, a null one clears them. */
    fun updateMessages(rows: ArrayList<LeaderboardData>?) = updateLeaderboard(rows ?: ArrayList())

    inner class LeaderboardViewHolder(val binding: ItemLeaderboardLiveClassBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(leaderboardData: LeaderboardData) {

            binding.nameText.text = leaderboardData.name

            // Preset auto-size sizes need API 26 (Android O). The sizes are in sp, from 12 to 24
            // in steps of 2. Older devices keep the layout's fixed text size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.nameText.setAutoSizeTextTypeUniformWithPresetSizes(
                    intArrayOf(12, 14, 16, 18, 20, 22, 24),
                    TypedValue.COMPLEX_UNIT_SP
                )
            }

            // Highlights the row of the current user
            if (leaderboardData.userId.equals(currentUserId, true)) {
                // Both branches set the background because holders are recycled. Without the null
                // branch, a reused row would keep the highlight of an earlier user.
                binding.container.background = ContextDrawables.getDrawable(
                    itemView.context, R.drawable.rounded_corner_blue_alpha10_r8
                )
            } else {
                binding.container.background = null
            }
            // The string templates turn the counts into text; passing a raw Int to setText would
            // be read as a string resource id.
            binding.correctAnswersText.text = "${leaderboardData.correctAnswers}"
            binding.wrongAnswersText.text = "${leaderboardData.wrongAnswers}"

            // Ranks 1 to 3 replace the number with an icon. Any other value, including 0 or a
            // negative one, shows text from RankFormatter. Every branch sets the visibility of
            // both views so a recycled row does not keep its previous state.
            when (leaderboardData.rank) {
                1 -> {
                    binding.rankText.visibility = View.GONE
                    binding.rankIcon.visibility = View.VISIBLE
                    binding.rankIcon.setImageDrawable(
                        ErrorLogger.getDrawable(R.drawable.ic_leaderboard_first, itemView.context)
                    )
                }
                2 -> {
                    binding.rankText.visibility = View.GONE
                    binding.rankIcon.visibility = View.VISIBLE
                    binding.rankIcon.setImageDrawable(
                        ErrorLogger.getDrawable(R.drawable.ic_leaderboard_second, itemView.context)
                    )
                }
                3 -> {
                    binding.rankText.visibility = View.GONE
                    binding.rankIcon.visibility = View.VISIBLE
                    binding.rankIcon.setImageDrawable(
                        ErrorLogger.getDrawable(R.drawable.ic_leaderboard_third, itemView.context)
                    )

                }
                else -> {
                    binding.rankText.visibility = View.VISIBLE
                    binding.rankIcon.visibility = View.GONE
                    binding.rankText.text = RankFormatter.format(leaderboardData.rank)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself; the parent is
        // passed only so layout params are taken from it.
        val binding = ItemLeaderboardLiveClassBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LeaderboardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {
        bindLeaderboardItem(holder, position)
    }

    private fun bindLeaderboardItem(holder: LeaderboardViewHolder, position: Int) {
        // RecyclerView passes positions below getItemCount, which is the size of this list.
        val item = leaderboardItems[position]
        item?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int = leaderboardItems.size
}
