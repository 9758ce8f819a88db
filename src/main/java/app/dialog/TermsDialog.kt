package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DialogTermsBinding
import co.valmera.app.R
import co.valmera.app.data.model.login_signup_otp.TermsAndConditionsMeta

/**
 * Holds the terms data and listener as constructor fields, so they are not in arguments and are
 * absent if the system recreates the fragment; the recreated dialog then closes itself.
 */
class TermsDialog() : DialogFragment() {

    lateinit var termsData: TermsAndConditionsMeta
    lateinit var listener: Listener

    constructor(termsData: TermsAndConditionsMeta, listener: Listener) : this() {
        this.termsData = termsData
        this.listener = listener
    }

    lateinit var binding: DialogTermsBinding

    interface Listener {
        fun onAccept()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Back press and outside touches cannot close the dialog; the listener's onAccept is the
        // only exit this class provides.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.AlertDialogTheme)
        // Made again by the system, it has no terms nor anyone to tell of the accept.
        if (!::listener.isInitialized) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        /**
         * Setup the views.
         */
        binding = DialogTermsBinding.inflate(layoutInflater)
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        binding.rvTermsPointers.apply {
            layoutManager = LinearLayoutManager(context)
            // Puts the description at index 0 in the caller's own list, so calling this twice
            // inserts it twice. The adapter always renders index 0 as the header.
            termsData.descriptionText?.let { description ->
                termsData.termsAndConditionsList?.add(0, description)
            }
            adapter = TermsAdapter(termsData.termsAndConditionsList)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Accept becomes enabled only once the list cannot scroll further down. A list
                    // short enough not to scroll never calls onScrolled with movement, so this may
                    // never run.
                    if (!recyclerView.canScrollVertically(1)) {
                        binding.btnAccept.isEnabled = true
                    }
                }
            })
        }

        binding.apply {
            tvHeader.text = termsData.headerText
            // Clicking does not dismiss the dialog; the listener must do that.
            btnAccept.setOnClickListener {
                onAcceptClicked(it)
            }
        }
    }

    private fun onAcceptClicked(view: View) {
        /**
         * handle the accept button click.
         */
        listener.onAccept()
    }
}
