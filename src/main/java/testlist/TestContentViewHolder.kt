/*
 * Fills one test row from a TestListContentModel: the name and tutor, a type label, a time line
 * chosen by test type and online subtype, and, for students on ongoing online or practice tests,
 * an attempt button with an optional attempts-left count. TestListAdapter builds it through
 * create() and calls bind() for each row. Because views are reused, bind() sets several
 * visibilities again every time. Clicks go back to the TestView listener.
 */
package testlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.isInvalidLong
import app.common.isNotEmpty
import app.common.toVisibleOrGone
import app.ui.binding.ItemBatchTestBinding
import co.valmera.app.R
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.utils.AppConstants
import java.util.Locale

internal class TestContentViewHolder(private val binding: ItemBatchTestBinding): TestListViewHolder(binding.root){

    companion object{
        fun create(parent: ViewGroup): TestContentViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemBatchTestBinding.inflate(inflater, parent, false)
            return TestContentViewHolder(binding)
        }
    }

    override fun bind(uiModel: TestListItem, interactionListener: TestView) {
        if (uiModel is TestListContentModel){
            val context = itemView.context
            val item = uiModel.data
            binding.llHeaderText.visibility = View.GONE
            binding.tvTestName.text = item.testName
            binding.tvAssigneeName.text = context.getString(R.string.by_person, item.tutorName)

            binding.tvTestDate.visibility = View.GONE
            binding.tvTestTime.visibility = View.VISIBLE

            // Puts the clock icon at the start of the time text; 0 means no drawable on the other
            // three sides.
            binding.tvTestTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_time_colorsecondarytext, 0, 0, 0)

            // Each label shows only when testType equals its own type value, so a type matching
            // none of them shows no label.
            binding.llOnlineLabel.visibility = toVisibleOrGone(item.testType == AppConstants.TestType.Online.value)
            binding.llOfflineLabel.visibility = toVisibleOrGone(item.testType == AppConstants.TestType.Offline.value)
            binding.llPracticeLabel.visibility = toVisibleOrGone(item.testType == AppConstants.TestType.Practice.value)

            // Offline tests show "starts at" plus the start time. The date text is set, but
            // tvTestDate stays hidden from above.
            if (item.testType == AppConstants.TestType.Offline.value) {
                binding.tvTestTime.text = String.format(Locale.getDefault(), "%s %s", context.getString(R.string.starts_at), DateFormatter.formatDateTimeRange(item.startTime, context))
                binding.tvTestDate.text = DateFormatter.formatDate(item.startTime, context)
            } else {
                // CLP_CMS and TB_CMS online tests show a "start - end" range, or only the start
                // when endTime is empty.
                if (item.onlineTestType == AppConstants.OnlineTestType.CLP_CMS.value || item.onlineTestType == AppConstants.OnlineTestType.TB_CMS.value) {
                    if (isNotEmpty(item.endTime)) {
                        binding.tvTestTime.text = String.format(Locale.getDefault(), "%s - %s", DateFormatter.formatDateTimeRange(item.startTime, context),
                                item.endTime?.let { DateFormatter.formatDateTimeRange(it, itemView.context) })
                    } else {
                        binding.tvTestTime.text = String.format(Locale.getDefault(), "%s", DateFormatter.formatDateTimeRange(item.startTime, context))
                    }
                } else {
                    // Other online and practice tests show only the end; with no endTime (a peer
                    // challenge) the time line is hidden.
                    binding.tvTestTime.visibility = toVisibleOrGone(isNotEmpty(item.endTime))
                    if (isNotEmpty(item.endTime)) {
                        binding.tvTestTime.text = String.format(Locale.getDefault(), "%s %s", context.getString(R.string.ends_at), DateFormatter.formatDateTimeRange(item.endTime, context))
                    }
                }
                // For every non-offline test, the date text comes from endTime when it is present.
                if (isNotEmpty(item.endTime)) {
                    binding.tvTestDate.text = DateFormatter.formatDate(item.endTime, context)
                }
            }

            // Both attempt controls start hidden, so a reused view never keeps an earlier row's
            // state; only the branches below show them.
            binding.btnAttemptTest.visibility = View.GONE
            binding.tvAttemptsLeft.visibility = View.GONE

            // A numberOfAttempts of -2147483648 skips all attempt logic and leaves both controls
            // hidden.
            if (item.numberOfAttempts != -2147483648L) {
                // Non-students never see attempt controls; only ongoing Online or Practice tests
                // reach the branches below.
                if (!interactionListener.isCurrentUserStudent()) {
                } else if (item.testDateType == TestBaseModel.TestDateType.OnGoing.ordinal && (item.testType == AppConstants.TestType.Online.value || item.testType == AppConstants.TestType.Practice.value)) {
                    // When isInvalidLong flags the count, the button shows without any count text;
                    // it reads re-attempt if isAttempted is YES.
                    if (isInvalidLong(item.numberOfAttempts)) {
                        binding.tvAttemptsLeft.visibility = View.GONE
                        binding.btnAttemptTest.visibility = View.VISIBLE
                        binding.btnAttemptTest.setText(R.string.label_attempt_test)
                        if (item.isAttempted == AppConstants.YesNoFlag.YES.value) {
                            binding.btnAttemptTest.setText(R.string.label_reattempt_test)
                        }
                    } else if (item.numberOfAttempts == 0L) {
                        binding.btnAttemptTest.visibility = View.GONE
                        binding.tvAttemptsLeft.visibility = View.GONE
                    } else {
                        // Practice tests get the count text set, but it is never displayed.
                        if (item.testType == AppConstants.TestType.Practice.value) {
                            binding.tvAttemptsLeft.visibility = View.GONE
                        } else {
                            binding.tvAttemptsLeft.visibility = View.VISIBLE
                        }
                        // For example, 3 attempts gives "* 3 " followed by the attempts_left
                        // string.
                        binding.tvAttemptsLeft.text = String.format(Locale.getDefault(), "* %d " + context.getString(R.string.attempts_left), item.numberOfAttempts)
                        binding.btnAttemptTest.visibility = View.VISIBLE
                        binding.btnAttemptTest.setText(R.string.label_attempt_test)
                        if (item.isAttempted == AppConstants.YesNoFlag.YES.value) {
                            binding.btnAttemptTest.setText(R.string.label_reattempt_test)
                        }
                    }
                }
            }

            // The button passes the model's data to showTestResult; a tap elsewhere on the row
            // calls showTestError with the same data.
            binding.btnAttemptTest.setOnClickListener {
                interactionListener.showTestResult(item)
            }

            itemView.setOnClickListener {
                interactionListener.showTestError(uiModel.data)
            }
        }else{
            // Non-content models hide the whole row.
            itemView.visibility = View.GONE
        }
    }


}
