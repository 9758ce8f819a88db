/*
 * Fills one test row with its title, the attempts left, the start or end time, and whether the
 * attempt button appears and which label it carries. These choices come from testCategory and from
 * the listener's role checks. Taps on the row, the attempt button, the share icon and the
 * more-options menu are each passed to the listener with the row's item; the menu offers stats,
 * edit and remove.
 */
package app.freetest

import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.common.isGreaterThan
import app.common.isTrue
import app.common.toVisibleOrGone
import app.freetest.TestFolderAdapter.TestFolderListener
import app.ui.binding.FreeTestBinding
import co.valmera.app.R
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.utils.DateUtils2

class TestViewHolder(val binding: FreeTestBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(response: TestFolderListItem, listener: TestFolderListener) {
        binding.tvTestTitle.text = response.name
        // A limit of -1 shows the unlimited text. Any other limit shows the limit minus
        // attemptedCount, so a limit of 3 with 1 attempt shows 2, and a null attemptedCount counts
        // as 0. A null limit hides the whole block.
        response.noOfAttempts?.toInt().apply {
            this?.let { noOfAttempts ->
                binding.llAttemptsView.visibility = View.VISIBLE
                binding.tvAttempts.text =
                    (if (noOfAttempts == -1) itemView.context
                        .getString(R.string.unlimited) else noOfAttempts - (
                        response.attemptedCount ?: 0
                    )).toString()
            } ?: run {
                binding.llAttemptsView.visibility = View.GONE
            }
        }

        binding.ivShare.visibility = listener.isCurrentUserTutor().toVisibleOrGone()
        binding.ivMoreOptions.visibility = listener.canManageTests().toVisibleOrGone()
        binding.ivMoreOptions.setOnClickListener {
            showTestMenu(response, binding.ivMoreOptions, listener)
        }
        itemView.setOnClickListener { listener.onTestClick(response) }
        binding.tvAttemptCta.setOnClickListener { listener.onAttemptTest(response) }
        binding.ivShare.setOnClickListener { listener.onViewResults(response) }

        when {
            // Categories are matched ignoring case, so "ongoing" also lands here. Any category
            // other than the two named ones hides both the button and the time block.
            response.testCategory.equals("OnGoing", true) -> {
                // The button's visibility is set here only for students; for other users this
                // branch leaves it as it was.
                if (listener.isCurrentUserStudent()) {
                    if (response.noOfAttempts?.toInt() == -1) {
                        binding.tvAttemptCta.visibility = View.VISIBLE
                    } else {
                        // A null limit falls back to -1, so any attemptedCount of 0 or more hides
                        // the button. With a limit of 2, two attempts hide it and one attempt
                        // keeps it visible.
                        if ((response.attemptedCount
                                ?: 0) >= (response.noOfAttempts ?: -1)
                        ) {
                            binding.tvAttemptCta.visibility = View.GONE
                        } else {
                            binding.tvAttemptCta.visibility = View.VISIBLE
                        }
                    }
                }

                // An ongoing test shows its end time, formatted by DateUtils2.formatEpochTime; a
                // null end time hides the time block.
                response.epochEndTime?.toLong().apply {
                    this?.let { endEpoch ->
                        binding.llUpcomingView.visibility = View.VISIBLE
                        binding.tvTestTime.text =
                            itemView.context.getString(
                                R.string.end_on_string,
                                DateUtils2.formatEpochTime(endEpoch)
                            )
                    } ?: run {
                        binding.llUpcomingView.visibility = View.GONE
                    }
                }
            }

            response.testCategory.equals("UpComing", true) -> {
                // Upcoming tests never show the attempt button, whatever the user's role, and they
                // show their start time instead.
                binding.tvAttemptCta.visibility = View.GONE
                response.epochStartTime?.toLong().apply {
                    this?.let { startEpoch ->
                        binding.llUpcomingView.visibility = View.VISIBLE
                        binding.tvTestTime.text =
                            itemView.context.getString(
                                R.string.upcoming_on,
                                DateUtils2.formatEpochTime(startEpoch)
                            )
                    } ?: run {
                        binding.llUpcomingView.visibility = View.GONE
                    }
                }
            }

            else -> {
                binding.tvAttemptCta.visibility = View.GONE
                binding.llUpcomingView.visibility = View.GONE
            }
        }

        // The reattempt label needs both at least one earlier attempt and isReattempt set to true.
        // Otherwise the plain attempt label is set, even when the button is hidden.
        binding.tvAttemptCta.text = if (response.attemptedCount.isGreaterThan(0)
            && response.isReattempt.isTrue()
        ) {
            itemView.context.getString(R.string.label_reattempt_test)
        } else {
            itemView.context.getString(R.string.label_attempt_test)
        }
    }

    private fun showTestMenu(
        item: TestFolderListItem,
        view: View,
        listener: TestFolderListener
    ) {
        PopupMenu(binding.getRoot().context, view).apply {
            menuInflater.inflate(R.menu.menu_three_options, menu)
            menu.findItem(R.id.option_1).setTitle(R.string.view_test_stats)
            menu.findItem(R.id.option_2).setTitle(R.string.edit_test)
            menu.findItem(R.id.option_3).setTitle(R.string.remove_test)
            // Returns true for every click, so ids outside the three options are consumed without
            // any callback.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.option_1 -> {
                        listener.onViewStats(item)
                    }

                    R.id.option_2 -> {
                        listener.onEditTest(item)
                    }

                    R.id.option_3 -> {
                        listener.onRemoveTest(item)
                    }

                }
                true
            }
            show()
        }
    }
}
