/*
 * Binds a list of Leaderboard entries to RecyclerView rows, inflating one item layout per row and
 * caching its child views in a holder. The adapter keeps the list it was given and changes it in
 * place: addLeaders appends a page, clearLeaders empties it, and each redraws every row. For each
 * row, binding first hides placeholder entries. It then shows or hides each stat view depending on
 * whether its value is present, and shows a medal image for ranks 1 to 3 or a "#n" label for other
 * ranks.
 */
package app.leaderboard.inject

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.R
import co.valmera.app.data.model.leaderboard.Leaderboard
import co.valmera.app.utils.ResourceUtils
import co.valmera.app.utils.StringUtils2
import co.valmera.app.utils.ViewUtils

import java.util.Locale

/**
 * leaders is the list object the caller passed in, not a copy, so addLeaders and clearLeaders also
 * change the caller's list.
 */
class LeaderboardAdapter(private var context: Context, private var leaders: ArrayList<Leaderboard>) :
    RecyclerView.Adapter<LeaderboardAdapter.LeaderboardViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardViewHolder =
        LeaderboardViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_student_stats_leaderboard, parent, false)
        )

    /**
     * Hidden placeholder rows are still counted; they are set to GONE and take no space rather
     * than being left out of the list.
     */
    override fun getItemCount(): Int = leaders.size
    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {
        bindLeaderboardItem(holder, position)
    }

    /**
     * New rows go after the existing ones, so loading more pages keeps earlier rows;
     * notifyDataSetChanged rebinds every row, not just the new ones.
     */
    fun addLeaders(list: ArrayList<Leaderboard>) {
        leaders.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Leaves the list empty and redraws it, so the next addLeaders starts from the top.
     */
    fun clearLeaders() {
        leaders.clear()
        notifyDataSetChanged()
    }

    /**
     * Holders are recycled, so every branch sets the visibility of each view it uses; otherwise a
     * row reused after a hidden placeholder would stay GONE, or a row with no marks would keep the
     * previous entry's marks.
     */
    private fun bindLeaderboardItem(holder: LeaderboardViewHolder, position: Int) {
        val leaderboard = leaders[position]
        when {
            // Rows without a name and without a rank are hidden
            leaderboard.name.isNullOrEmpty() && leaderboard.rank?.equals(-1) == true -> {
                holder.itemView.visibility = View.GONE
            }
            else -> {
                holder.itemView.visibility = View.VISIBLE
                holder.nameView.text = leaderboard.name
                // The placeholder is built from the row's name, so each student gets a letter
                // image.
                ViewUtils.loadImage(
                    holder.studentImageView,
                    leaderboard.imageUrl,
                    ViewUtils.getLetterPlaceholder(leaderboard.name, "#1e88f5")
                )
                val marksView = holder.marksView
                if (leaderboard.scoredMarks != null) {
                    marksView.visibility = View.VISIBLE
                    // Uses the device locale, so a score of 87.5 shows as "87.50", or as "87,50"
                    // in locales that use a decimal comma.
                    marksView.text = String.format(Locale.getDefault(), "%.2f", leaderboard.scoredMarks)
                    marksView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_outline_colour_secondary, 0, 0, 0)
                } else {
                    marksView.visibility = View.GONE
                }
                val percentileView = holder.percentileView
                if (leaderboard.accuracy != null) {
                    percentileView.visibility = View.VISIBLE
                    // The accuracy is shown as it is, with a space before it to separate it from
                    // the icon; for example, 92 becomes " 92 %".
                    percentileView.text = " ${leaderboard.accuracy} %"
                    percentileView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_percentile, 0, 0, 0)
                } else {
                    percentileView.visibility = View.GONE
                }
                val timeTakenView = holder.timeTakenView
                // The duration is formatted only after this check, so an empty duration hides the
                // view instead of being formatted.
                val isTimeAvailable = StringUtils2.isTextNotEmpty(leaderboard.duration)
                if (isTimeAvailable) {
                    timeTakenView.visibility = View.VISIBLE
                    timeTakenView.text = "  ${StringUtils2.formatDuration(leaderboard.duration)}"
                    timeTakenView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_time_colorsecondarytext_small, 0, 0, 0)
                } else {
                    timeTakenView.visibility = View.GONE
                }
                when {
                    // A rank of -1 means no rank, and both rank views are hidden; any other rank
                    // shows either the medal image or the label, never both.
                    leaderboard.rank != -1 -> {
                        when (leaderboard.rank) {
                            1 -> with(holder) {
                                rankLabelView.visibility = View.GONE
                                rankImageView.visibility = View.VISIBLE
                                rankImageView.setImageDrawable(
                                    ResourceUtils.getDrawable(
                                        R.drawable.ic_leaderboard_first,
                                        rankImageView.context
                                    )
                                )
                            }
                            2 -> with(holder) {
                                rankLabelView.visibility = View.GONE
                                rankImageView.visibility = View.VISIBLE
                                rankImageView.setImageDrawable(
                                    ResourceUtils.getDrawable(
                                        R.drawable.ic_leaderboard_second,
                                        rankImageView.context
                                    )
                                )
                            }
                            3 -> with(holder) {
                                rankLabelView.visibility = View.GONE
                                rankImageView.visibility = View.VISIBLE
                                rankImageView.setImageDrawable(
                                    ResourceUtils.getDrawable(
                                        R.drawable.ic_leaderboard_third,
                                        rankImageView.context
                                    )
                                )
                            }
                            else -> with(holder) {
                                rankImageView.visibility = View.GONE
                                rankLabelView.visibility = View.VISIBLE
                                // For example, rank 4 shows "#4".
                                rankLabelView.text = "#${leaderboard.rank}"
                            }
                        }
                    }
                    else -> {
                        holder.rankImageView.visibility = View.GONE
                        holder.rankLabelView.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Each view is looked up once, when the row is inflated, and reused on every bind of that
     * holder.
     */
    class LeaderboardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_student_name)
        val percentileView: TextView = itemView.findViewById(R.id.tv_percentile)
        val studentImageView: ImageView = itemView.findViewById(R.id.iv_student_image)
        val marksView: TextView = itemView.findViewById(R.id.tv_marks)
        val timeTakenView: TextView = itemView.findViewById(R.id.tv_time_taken)
        val rankLabelView: TextView = itemView.findViewById(R.id.tv_hrank)
        val rankImageView: ImageView = itemView.findViewById(R.id.iv_rank)
    }
}
