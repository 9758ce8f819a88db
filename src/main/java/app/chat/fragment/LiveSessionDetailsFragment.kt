/*
 * Shows a course's details from a view model that is shared with the host activity and reacts to
 * two of its LiveData streams. When course details arrive, their titles, descriptions and icons
 * fill the layout, and the offer section appears only when a coupon emblem is present. When the
 * screen-sharing state changes, the close button, menu name, divider and background are switched
 * between two looks. The close click and the buy click report back through the shared view model
 * instead of acting on the fragment itself.
 */
package app.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import app.common.setGone
import app.di.providers.LiveSessionViewModel2
import app.ui.binding.TrialCourseLiveClassBinding
import co.valmera.app.R

class LiveSessionDetailsFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is nulled afterwards
     * so the destroyed view hierarchy is not kept alive.
     */
    private var binding: TrialCourseLiveClassBinding? = null
    /**
     * Throws if read while binding is null, so it may only be used while a view exists.
     */
    private val viewBinding get() = binding!!

    private lateinit var mLiveSessionViewModel: LiveSessionViewModel2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to requireActivity() gives every fragment of the same activity one shared
        // instance, so state posted here is seen by the others.
        mLiveSessionViewModel = ViewModelProvider(requireActivity()).get(LiveSessionViewModel2::class.java)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and never
        // reach viewBinding after binding is nulled.
        observeCourseDetails()
        observeTrialState()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TrialCourseLiveClassBinding.inflate(inflater, container, false)
        // Listeners are set right after inflation because viewBinding needs binding to be assigned
        // first.
        setClickListeners()
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    private fun observeCourseDetails() {
        with(mLiveSessionViewModel) {
            courseDetailsState.observe(viewLifecycleOwner) { response ->
                mLiveSessionViewModel.courseDetails = response.data.course
                viewBinding.tvCourseTitle.text = mLiveSessionViewModel.courseDetails?.details?.name
                viewBinding.tvCourseDesc.text = mLiveSessionViewModel.courseDetails?.details?.description
                Glide.with(this@LiveSessionDetailsFragment)
                    .load(mLiveSessionViewModel.courseDetails?.details?.imageUrl)
                    .placeholder(R.drawable.ic_default_placeholder_course)
                    .into(viewBinding.ivLogo)
                Glide.with(this@LiveSessionDetailsFragment)
                    .load(mLiveSessionViewModel.courseDetails?.durationText?.iconUrl)
                    .into(viewBinding.ivValidityLogo)
                viewBinding.tvValidityTitle.text = mLiveSessionViewModel.courseDetails?.durationText?.heading
                viewBinding.tvValidityDesc.text = mLiveSessionViewModel.courseDetails?.durationText?.subHeading
                Glide.with(this@LiveSessionDetailsFragment)
                    .load(mLiveSessionViewModel.courseDetails?.resourseDataText?.iconUrl)
                    .placeholder(R.drawable.ic_default_placeholder_course)
                    .into(viewBinding.ivMaterialLogo)
                viewBinding.tvMaterialTitle.text = mLiveSessionViewModel.courseDetails?.resourseDataText?.heading
                viewBinding.tvMaterialLogoDesc.text = mLiveSessionViewModel.courseDetails?.resourseDataText?.subHeading
                // Without a coupon emblem the whole offer section is hidden
                mLiveSessionViewModel.courseDetails?.metaData?.couponEmblem?.let { offer ->
                    viewBinding.offerGroup.visibility = View.VISIBLE
                    Glide.with(this@LiveSessionDetailsFragment)
                        .load(offer.iconUrl)
                        .into(viewBinding.ivOfferLogo)
                    viewBinding.tvOfferCourseDesc.text = offer.text
                } ?: viewBinding.offerGroup.setGone()

            }
        }
    }


    private fun setClickListeners() {
        viewBinding.ivClose.setOnClickListener {
            onTrialClick(it)
        }
        viewBinding.tvBuyCourse.setOnClickListener {
            onBuyClick(it)
        }
    }

    private fun onTrialClick(view: View) {
            // The tag is posted before the isAdded check, so it is sent even when the fragment is
            // detached.
            mLiveSessionViewModel.postTag("@@TrialCourseLiveClass")
            if(isAdded)
                mLiveSessionViewModel.setVisibleState(false)
    }

    private fun onBuyClick(view: View){
        // Forwards whatever course the last details emission stored, which is handed on through
        // getTimerState().
        mLiveSessionViewModel.getTimerState().postValue(mLiveSessionViewModel.courseDetails)
    }

    private fun observeTrialState() {
        with(mLiveSessionViewModel) {
            getScreenSharingState().observe(viewLifecycleOwner) { isTrial ->
             if(isAdded){
                 // The comparison with false skips the change both when isTutor() returns true and
                 // when it returns null.
                 if(isTutor() == false) {
                     if (isTrial) {
                         viewBinding.ivClose.visibility = View.GONE
                         viewBinding.tvOptionMenuName.visibility = View.GONE
                         viewBinding.offerDivider.visibility = View.GONE
                         // Clearing the drawable resource first removes the rounded background
                         // before a plain white colour replaces it.
                         viewBinding.rootContent.setBackgroundResource(0)
                         viewBinding.rootContent.setBackgroundColor(
                             resources.getColor(R.color.white)
                         )
                     } else {
                         viewBinding.ivClose.visibility = View.VISIBLE
                         viewBinding.tvOptionMenuName.visibility = View.VISIBLE
                         viewBinding.offerDivider.visibility = View.VISIBLE
                         // Setting the rounded drawable replaces the white colour set by the trial
                         // branch.
                         viewBinding.rootContent.setBackgroundResource(R.drawable.less_rounded_corners)
                     }
                 }
             }

            }
        }
    }


    companion object Factory {

        /**
         * Takes no arguments, because all data arrives through the shared view model.
         */
        fun create() = LiveSessionDetailsFragment()

    }
}
