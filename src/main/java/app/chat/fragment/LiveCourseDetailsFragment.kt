/*
 * Shows a course's details inside a live class: title, description, image, validity, study
 * material and an optional offer. The data comes from the course-details state of a view model
 * taken from the hosting HMSLiveClassActivity. The binding is created in onCreateView, where the
 * close and buy clicks are wired, and is cleared in onDestroyView, so it can only be used between
 * those two callbacks. Once the view exists, one observer stores each received course on the view
 * model and reads the details back through getLiveCourseDetails, and another switches the header
 * and background. Clicks only report back through the view model.
 */
package app.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import app.common.setGone
import app.di.providers.LiveSessionViewModel
import app.ui.binding.TrialCourseLiveClassBinding
import co.valmera.app.R
import co.valmera.app.ui.antmedia.ui.session.activities.HMSLiveClassActivity

class LiveCourseDetailsFragment : Fragment() {
    // view model shared with the hosting HMSLiveClassActivity
    private val sessionViewModel: LiveSessionViewModel by lazy {
        (requireActivity() as HMSLiveClassActivity).getLiveSessionViewModel()
    }
    companion object {
        fun newInstance() = LiveCourseDetailsFragment()
    }

    private var _binding: TrialCourseLiveClassBinding? = null
    /**
     * The non-null assertion throws outside the onCreateView to onDestroyView window, so callers
     * must run while the view exists.
     */
    val binding: TrialCourseLiveClassBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = TrialCourseLiveClassBinding.inflate(inflater, container, false)
        this._binding = view
        // Must follow the assignment above, because bindClickListeners reads binding.
        bindClickListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers use viewLifecycleOwner, so they stop with the view before onDestroyView
        // nulls the binding they write to.
        observeCourseDetails()
        observeVisibility()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; any later use of binding throws.
        _binding = null
    }


    private fun bindClickListeners() {
        this@LiveCourseDetailsFragment.binding.apply {
            ivClose.setOnClickListener(::onTrialClicked)
            tvBuyCourse.setOnClickListener(::onBuyClicked)

        }
    }

    private fun onTrialClicked(view: View) {
        sessionViewModel.postTag("@@TrialCourseLiveClass")
        // The tag is posted even when detached; the trial state changes only while the fragment is
        // attached.
        if (isAdded) sessionViewModel.updateTrialState(false)
    }


    private fun onBuyClicked(view: View) {
        // Posts whatever getLiveCourseDetails returns at click time, which may be null if no
        // course-details emission has arrived yet.
        sessionViewModel.buyClickLiveData.postValue(sessionViewModel.getLiveCourseDetails())
    }

    private fun observeVisibility() {
        sessionViewModel.visibilityState.observe(viewLifecycleOwner) { isGone ->
            if (!isAdded || sessionViewModel.isTutorRole()) return@observe
            // A null emission makes the non-null assertion throw.
            if (isGone!!) {
                binding.ivClose.visibility = View.GONE
                binding.tvOptionMenuName.visibility = View.GONE
                binding.offerDivider.visibility = View.GONE
                // With the flag true the rounded drawable is removed and the panel gets a plain
                // white background; the false branch restores the rounded drawable.
                binding.rootContent.setBackgroundResource(0)
                binding.rootContent.setBackgroundColor(resources.getColor(R.color.white))
            } else {
                binding.ivClose.visibility = View.VISIBLE
                binding.tvOptionMenuName.visibility = View.VISIBLE
                binding.offerDivider.visibility = View.VISIBLE
                binding.rootContent.setBackgroundResource(R.drawable.less_rounded_corners)
            }
        }
    }

    fun observeCourseDetails() {
        sessionViewModel.courseDetailsState.observe(viewLifecycleOwner) {
            val courseData = it.data.course
             // Stored first, so every getLiveCourseDetails read below reflects this emission's
             // course.
             sessionViewModel.setCourse(courseData)
            // Safe calls mean a missing details object leaves the text null, which a TextView
            // shows as empty.
            binding.tvCourseTitle.text = sessionViewModel.getLiveCourseDetails()?.details?.name
            binding.tvCourseDesc.text =
                sessionViewModel.getLiveCourseDetails()?.details?.description

            // setting details page data
            Glide.with(this)
                .load(sessionViewModel.getLiveCourseDetails()?.details?.imageUrl)
                .placeholder(R.drawable.ic_default_placeholder_course)
                .into(binding.ivLogo)



            // Unlike the logo and material icons, this load has no placeholder.
            Glide.with(this)
                .load(sessionViewModel.getLiveCourseDetails()?.durationText?.iconUrl)
                .into(binding.ivValidityLogo)
            binding.tvValidityTitle.text =  sessionViewModel.getLiveCourseDetails()?.durationText?.heading
            binding.tvValidityDesc.text =  sessionViewModel.getLiveCourseDetails()?.durationText?.subHeading

            Glide.with(this)
                .load(sessionViewModel.getLiveCourseDetails()?.resourseDataText?.iconUrl)
                .placeholder(R.drawable.ic_default_placeholder_course)
                .into(binding.ivMaterialLogo)
            binding.tvMaterialTitle.text =  sessionViewModel.getLiveCourseDetails()?.resourseDataText?.heading
            binding.tvMaterialLogoDesc.text =  sessionViewModel.getLiveCourseDetails()?.resourseDataText?.subHeading


            // Without a coupon emblem the whole offer group is hidden; with one the group is
            // shown.
            val offer = sessionViewModel.getLiveCourseDetails()?.metaData?.couponEmblem
            // The let block ends in an assignment and yields Unit, so the run branch fires only
            // when offer itself is null.
            offer?.let {
                Glide.with(this)
                    .load(it.iconUrl)
                    .into(binding.ivOfferLogo)
                binding.tvOfferCourseDesc.text = it.text
                binding.offerGroup.visibility = View.VISIBLE
            }?:run {
                binding.offerGroup.setGone()
            }
        }
    }
}
