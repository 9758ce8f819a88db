/*
 * Shows a bottom sheet for locked content whose text comes from the start and end times kept in
 * its arguments, formatted by DateFormatter into one of two string resources.
 */
package app.testsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.binding.ContentLockBottomsheetBinding
import co.valmera.app.R
import co.valmera.app.ui.base.BaseBottomSheet
import co.valmera.app.utils.DateFormatter

/**
 * Shows when locked content opens. If startTime is null no time text is set, and an endTime alone
 * is never shown. The times go in arguments, so a recreated sheet shows them too.
 */
class ContentLockFragment() : BaseBottomSheet() {

    constructor(startTime: Long?, endTime: Long?) : this() {
        arguments = bundleOf("START_TIME" to startTime, "END_TIME" to endTime)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! reads hold only while the view
     * exists.
     */
    private var binding: ContentLockBottomsheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ContentLockBottomsheetBinding.inflate(inflater, container, false)
        updateLockText()
        return binding!!.root
    }

    private fun updateLockText() {

        // Go back only closes the sheet; it is wired before the times are read, so it works even
        // when no time text is set.
        binding!!.tvGoBack.setOnClickListener { dismiss() }
        // Reads back the values stored by the secondary constructor; a missing key and a null
        // value both come out as null.
        @Suppress("DEPRECATION")
        val startTime = arguments?.get("START_TIME") as Long?
        @Suppress("DEPRECATION")
        val endTime = arguments?.get("END_TIME") as Long?

        startTime?.let {
            if (endTime != null) {
                binding!!.tvContentLockTime.text = getString(
                    R.string.content_lock_time, DateFormatter.formatDateTime(startTime),
                    DateFormatter.formatDateTime(endTime)
                )
            } else {
                binding!!.tvContentLockTime.text =
                    getString(
                        R.string.content_lock_only_start_time,
                        DateFormatter.formatDateTime(startTime)
                    )
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
