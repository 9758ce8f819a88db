/*
 * Shows a dialog where the user asks for a callback. On open it asks the view model for premium
 * tutors and fills a dropdown with their mobile numbers. If that fetch fails and no numbers are
 * held yet, it uses the user's own formatted mobile instead. Two LiveData streams drive the
 * screen: one tracks the tutor fetch and the other tracks the callback request. A successful
 * request swaps the call layout for a confirmation layout and relabels the button, so the next tap
 * closes the dialog instead of requesting again.
 */
package app.ui.callnhelp

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import app.common.isNotEmpty
import app.common.setGone
import app.common.setInvisible
import app.common.showIfHidden
import app.ui.binding.CallbackRequestBinding

import co.valmera.app.R
import co.valmera.app.data.model.callnhelp.CallbackRequestData
import co.valmera.app.ui.base.BaseDialogFragment
import co.valmera.app.ui.base.ResourceError
import co.valmera.app.ui.base.ResourceStatus

import com.bumptech.glide.Glide

class CallMeFragment : BaseDialogFragment() {

    companion object {
        fun newInstance() = CallMeFragment()
    }

    lateinit var binding: CallbackRequestBinding
    /**
     * This is created lazily on first access, which happens in setupViews from onViewCreated. By
     * then onCreateView has already run the injector, and vmFactory is read at that point.
     */
    val viewModel by lazy { ViewModelProvider(this, vmFactory)[CallNHelpViewModel::class.java] }
    /**
     * bindCallbackData searches its text for "+" followed by this value. With the empty default,
     * that search string is a bare "+".
     */
    var countryCode: String = "";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A style of 0 is DialogFragment.STYLE_NORMAL, so only the theme changes.
        setStyle(0, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CallbackRequestBinding.inflate(inflater, container, false)
        getActivityInjector()?.injectBaseFragment(this)
        return binding.root
    }

    private fun setupViews() {
        viewModel.fetchPremiumTutors()
        // Appends the character for the code point, built by codePointToString, after a space.
        binding.headerText.text = getString(R.string.namaste_teacher) + " " + codePointToString(0x1F64F)
        // Emphasise characters 48 to 61 of the timings text
        val s1 = SpannableString(getString(R.string.call_service_timings))
        // SPAN_EXCLUSIVE_INCLUSIVE keeps text inserted at the end of the range inside the span.
        // Both spans cover the same 13 characters.
        s1.setSpan(ForegroundColorSpan(Color.BLACK), 48, 61, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        s1.setSpan(StyleSpan(Typeface.BOLD), 48, 61, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.subHeaderText.text = s1
        // This runs after the fetch has started, but LiveData hands each new active observer its
        // current value.
        observeViewModel()
    }

    private fun observeViewModel() {

        binding.continueButton.setOnClickListener { view -> onCallNowClicked(view) }

        // The fragment itself is the lifecycle owner, so updates stop when it is destroyed.
        viewModel.callbackLiveData.observe(this) {
            when (it.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.ERROR -> {
                    hideLoading()

                    // An error that is not a ResourceError, or that carries no errorResponse, ends
                    // here after the loader is hidden, with nothing shown.
                    val apiError = (it.error as? ResourceError)?.errorResponse ?: return@observe
                    // A 401 with an expired token retries under the "CALLBACK_REQUEST_API" key and
                    // shows no toast. Any other 401 falls through to the message.
                    if(apiError.errorCode == 401){
                        if(apiError.isTokenExpired) {
                            viewModel.retryApi("CALLBACK_REQUEST_API")
                            return@observe
                        }
                    }
                    // A null or empty server message falls back to the generic string.
                    val msg = when (apiError.errorMessage.isNullOrEmpty()) {
                        true -> getString(R.string.some_error_occurred)
                        else -> apiError.errorMessage
                    }
                    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                }
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    bindCallbackData(it.data)
                }
                else -> {}
            }
        }

        viewModel.premiumTutorsLiveData.observe(this) {
            when (it.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.ERROR -> {
                    // The fallback applies only while no numbers are held. If the user mobile is
                    // empty, or formatPhoneNumber returns null, the list stays empty and no
                    // spinner is built.
                    if(viewModel.premiumTutors.isEmpty()){
                        if (isNotEmpty(viewModel.dataManager.currentUserMobile)) {
                            val mobile = viewModel.formatPhoneNumber(viewModel.dataManager.currentUserMobile)
                            if(mobile!=null){
                                viewModel.premiumTutors.add(mobile) // user-mobile
                                setupTutorSpinner()
                            }
                        }
                    }
                    hideLoading()

                }
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    val data = it.data
                    val premiumTutorsList = data?.tutorsList
                    // A non-null list replaces the numbers with a fresh ArrayList. A null list
                    // keeps the earlier numbers, and the spinner is rebuilt in both cases.
                    if (premiumTutorsList != null) {
                        viewModel.premiumTutors = ArrayList()
                        for (premiumTutor in premiumTutorsList) {
                            viewModel.premiumTutors.add(premiumTutor.mobile)
                        }
                    }
                    setupTutorSpinner()
                }
                else -> {}
            }
        }
    }

    private fun onCallNowClicked(view: View?) {
        // The button text doubles as state. It reads call_me_now until bindCallbackData relabels
        // it success_okay, after which a tap dismisses the dialog.
        if (binding.continueButton.text == getString(R.string.call_me_now))
            viewModel.requestCallback()
        else dismiss()
    }

    private fun setupTutorSpinner() {
        // The text view is the visible control, and tapping it opens the spinner's dropdown
        // through performClick.
        binding.selectNumberText.setOnClickListener { view ->
            onSpinnerClicked(view)
        }
        // The adapter wraps viewModel.premiumTutors directly.
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            viewModel.premiumTutors
        )
        binding.tutorSpinner.adapter = adapter
        // The first number is displayed before any selection, but phoneNo is set only in
        // onItemSelected.
        binding.selectNumberText.text = viewModel.premiumTutors[0];
        binding.tutorSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                binding.selectNumberText.setText(viewModel.premiumTutors[position])
                // orEmpty turns a null entry into an empty phoneNo.
                viewModel.phoneNo = viewModel.premiumTutors[position].orEmpty()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }
    }

    private fun onSpinnerClicked(view: View) {
        binding.tutorSpinner.performClick()
    }

    fun codePointToString(codePoint: Int): String {
        // Character.toChars returns two chars, a surrogate pair, for code points above U+FFFF and
        // one char otherwise.
        val chars = Character.toChars(codePoint)
        return String(chars)
    }

    fun bindCallbackData(callbackData: CallbackRequestData?) {
        // setInvisible keeps the call layout's space in the layout while the confirmation layout
        // is shown.
        binding.clCallMe.setInvisible()
        binding.clOkay.showIfHidden()
        binding.continueButton.text = getString(R.string.success_okay)

        val headerText = callbackData?.headingText
        // Each optional field is shown when present and removed from the layout with setGone when
        // null.
        if (headerText != null)
            binding.tvReceivedHeader.text = headerText
        else binding.tvReceivedHeader.setGone()

        val messageIcon = callbackData?.messageIcon
        if (messageIcon != null)
            Glide.with(this).load(messageIcon).into(binding.ivCall)
        else binding.ivCall.setGone()

        val subHeadingText = callbackData?.subHeadingText
        if (subHeadingText != null) {
            // Emphasise the 14 characters starting at "+countryCode"
            val startIndex = subHeadingText.indexOf("+$countryCode")
            val endIndex = startIndex + 14
            when {
                // For example, take countryCode "91" and the text "We will call +91 9876543210
                // now". "+91" starts at 13, so the end is 27 and "+91 9876543210" is styled. If
                // there is no match, or the text is shorter than the end index, it is shown
                // unstyled.
                startIndex == -1 || (subHeadingText.length < endIndex) -> binding.tvReceivedMsgSubHeader.text = subHeadingText
                else -> {
                    val s = SpannableString(subHeadingText)
                    s.setSpan(ForegroundColorSpan(Color.BLACK), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    s.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    binding.tvReceivedMsgSubHeader.text = s
                }
            }
            
        }else binding.tvReceivedMsgSubHeader.setGone()
    }

}
