/*
 * Shows a student's fee payments in one profile tab, as a list with a summary and due, upcoming
 * and paid instalments, and opens a bottom sheet for whichever instalment is tapped. The injected
 * presenter fetches data for the user id from metaData and the tab's category, and calls back into
 * showPayments or showEmptyState. Tapping a row builds a new sheet, points the shared view fields
 * at its views, fills them for a paid, due or unpaid instalment, then shows it. Each screen the
 * sheets launch returns through onActivityResult, which refetches so the list reflects any change.
 */
package app.dalmero

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.payments.feerecord.FeeRecord
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity
import co.valmera.app.ui.student.payfee.PayFeeActivity
import co.valmera.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity
import co.valmera.app.ui.tutor.upgradepro.UpgradeProDialog
import co.valmera.app.utils.AppConstants.YesNo
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.StringUtils2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import studentprofile2.BaseFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * The fragment is both the view the presenter drives (PaymentsView) and the owner of the two
 * bottom sheets. Their views are kept in fields rather than locals, because the bind methods fill
 * whatever the sheet builders last stored.
 */
class StudentPaymentsFragment: BaseFragment(), PaymentsView {

    companion object {
        /**
         * The tab is passed as a Gson JSON string rather than as a parcelable. Both values go
         * under the keys BaseFragment provides, which is presumably where metaData and tab are
         * later read from.
         */
        fun newInstance(data: MetaData?, tab: Tab): StudentPaymentsFragment {
            val bundle = Bundle()
            bundle.putParcelable(BaseFragment.getExtraMetaDataKey(), data)
            bundle.putString(BaseFragment.getExtraTabKey(), Gson().toJson(tab, Tab::class.java))
            val f = StudentPaymentsFragment()
            f.arguments = bundle
            return f
        }
    }

    ///////////////////////////////////////////// Fragment Lifecycle /////////////////////////////////
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Injection and presenter attachment run before the layout is inflated, so the presenter
        // exists by the time onViewCreated wires the refresh listener and may load. This attach is
        // paired with detachView in onDestroyView.
        attachViews()
        binding = app.ui.binding.StudentPaymentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View) {
        // The 'Z' is quoted as a literal, so the offset is not parsed and the GMT zone set below
        // fixes how the server time is read. This parser is used only to turn due dates into
        // relative text for tutors.
        dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        dateFormat?.timeZone = TimeZone.getTimeZone("GMT")
        adapter = PaymentSummaryAdapter()
        // The handler is kept in a field so onActivityResult can replay a choice made in the
        // listing screen. Paid rows get the paid sheet for every role. Unpaid rows get the due
        // layout with edit, record and reminder actions for tutors, and the pay layout for
        // everyone else.
        instalmentListener = object : PaymentSummaryAdapter.InstalmentClickListener {
            override fun onInstalmentSelected(feeTransaction: FeeTransaction) {
                try {
                    if (feeTransaction.isPaid == YesNo.YES.value){
                        showPaidSheet()
                        bindPaidTransaction(feeTransaction)
                        paidDialog?.show()
                    } else {
                        if (presenter.isCurrentUserTutor()) {
                            showUnpaidSheet()
                            bindDueTransaction(feeTransaction)
                            unpaidDialog?.show()
                        } else {
                            showUnpaidSheet()
                            bindUnpaidTransaction(feeTransaction)
                            unpaidDialog?.show()
                        }
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        }
        adapter?.setInstalmentListener(instalmentListener)

        adapter?.setActionListener(object : PaymentSummaryAdapter.InstalmentActionListener {
            override fun onInstalmentAction(instalmentIndex: Int, title: String, instalments: String) {
                // Request code 1234 is what onActivityResult uses both to refetch and to reopen an
                // instalment picked in the listing.
                startActivityForResult(PaymentsListingActivity.newIntent(requireContext(), instalmentIndex, title, instalments, metaData?.userId, tab?.tabCategory), 1234)
            }
        })

        binding.paymentsList.adapter = adapter
        binding.paymentsList.layoutManager = LinearLayoutManager(requireContext())

        // A pull-to-refresh fetches directly without touching the data-loaded flag. The `!!`
        // operators throw if metaData, its userId or the tab or its category is null.
        binding.swipeRefresh.setOnRefreshListener { presenter.fetchPaymentData(metaData?.userId!!, tab?.tabCategory!!) }

        // The page loads here only if it is already visible and has not loaded. Otherwise
        // loadPage, which BaseFragment presumably calls on selection, does the first load.
        if (userVisibleHint && !isDataLoaded()) {
            loadPayments()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each code matches one screen launched here: 991 adds a fee record, 776 pays fees, 1234
        // is the listing, 4521 records a payment and 13222 opens instalments. The list is
        // refetched whatever the resultCode, so a cancelled screen also triggers a reload.
        if(requestCode == 991 ||
            requestCode == 776 ||
            requestCode == 1234 ||
            requestCode == 4521 ||
            requestCode == 13222) {
            presenter.fetchPaymentData(metaData?.userId!!, tab?.tabCategory!!)
        }
        // The listing hands back the instalment tapped there; its sheet opens as for the tab's own rows.
        if (requestCode == 1234) data?.getParcelableExtra<FeeTransaction>("param_fee_transaction")?.let { instalmentListener?.onInstalmentSelected(it) }
    }

    override fun loadPage() = loadPayments()

    /**
     * The flag is set as soon as the request starts, not when data arrives, so a later
     * onViewCreated will not fire a second request.
     */
    override fun loadPayments() {
        presenter.fetchPaymentData(metaData?.userId!!, tab?.tabCategory!!)
        setDataLoaded(true)
        showProgress()
    }

    override fun showRefreshing() {
        // Each toggle is guarded so the indicator is only changed when its state differs.
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = true
        }
    }

    override fun hideRefreshing() {
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * A null response or null group becomes an empty list, so the adapter always gets three lists.
     * The summary, however, may still be null.
     */
    override fun showPayments(data: PaymentsResponseModel.Data.ResponseData?) {
        showContent()
        val summary = data?.summary
        val due = data?.instalmentData?.dueInstalments ?: ArrayList()
        val upcoming = data?.instalmentData?.upcomingInstalments ?: ArrayList()
        val paid = data?.instalmentData?.paidInstalments ?: ArrayList()
        adapter?.setData(summary, due, upcoming, paid)
    }

    /**
     * There are three variants: tutors get a call to action, parents get only a title with the
     * subtitle blanked, and any other role gets a different title with the subtitle hidden.
     */
    override fun showEmptyState() {
        binding.emptyView.root.visibility = View.VISIBLE
        binding.paymentsList.visibility    = View.GONE
        if (presenter.isCurrentUserTutor()) {
            binding.emptyView.title.text = getString(R.string.no_payment_records)
            binding.emptyView.subtitle.text = getString(R.string.its_super_easy_and_convenient_manage_payments_online)
            binding.emptyView.button.visibility = View.VISIBLE
            binding.emptyView.button.text = getString(R.string.add_payment_record)
            binding.emptyView.root.setOnClickListener { trackEvent("Profile_Payment_NewRecord_Click") }
            binding.emptyView.button.setOnClickListener {
                // Tutors need a premium account and an active premium status to add records; an
                // inactive status shows the upgrade-pro dialog, a non-premium account shows an
                // access error.
                if (presenter.isTutorPremium()) {
                    if (presenter.isTutorPremiumStatus()) {
                        startActivityForResult(Intent(context, FeeRecordActivity::class.java), 991)
                    } else {
                        val dialog = UpgradeProDialog()
                        dialog.show(parentFragmentManager, UpgradeProDialog.TAG)
                    }
                } else {
                    onError(R.string.faculty_access_error)
                }
            }
        } else if (presenter.isCurrentUserParent()) {
            binding.emptyView.title.text = getString(R.string.no_payment_records)
            binding.emptyView.subtitle.text = ""
            binding.emptyView.button.visibility = View.GONE
        } else {
            binding.emptyView.title.text = getString(R.string.you_dont_have_any_transactions_to_show)
            binding.emptyView.button.visibility = View.GONE
            binding.emptyView.subtitle.visibility = View.GONE
        }
    }
    ///////////////////////////////////////////// UI Helpers /////////////////////////////////////////
    private fun attachViews() {
        getActivityInjector().injectStudentPaymentsFragment(this)
        presenter.attachView(this)
    }

    /**
     * This undoes showEmptyState's visibility swap whenever data arrives.
     */
    private fun showContent() {
        binding.emptyView.root.visibility = View.GONE
        binding.paymentsList.visibility    = View.VISIBLE
    }

    ////////////////////////////////////////// Misc /////////////////////////////////////////////////
    private fun downloadReceipt(transaction: FeeTransaction) {
        // A null or empty receiptUrl shows a toast and starts nothing.
        if (!TextUtils.isEmpty(transaction.receiptUrl)) {
            // Below API 29 the storage permission is checked first, request code 3; on API 29 and
            // above the service starts directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // The service reads the URL from a Bundle nested under "param_bundle", not
                    // from a top-level extra.
                    val intent = Intent(context, DownloadPaymentReceiptService::class.java)
                    val bundle = Bundle()
                    bundle.putString("param_download_url", transaction.receiptUrl)
                    intent.putExtra("param_bundle", bundle)
                    requireActivity().startService(intent)
                    showMessage(getString(R.string.receipt_being_downloaded_check_notification))
                } else {
                    askPermissions(3, *presenter.getPermissionEnums(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                }
            } else {
                val intent = Intent(context, DownloadPaymentReceiptService::class.java)
                val bundle = Bundle()
                bundle.putString("param_download_url", transaction.receiptUrl)
                intent.putExtra("param_bundle", bundle)
                requireActivity().startService(intent)
                showMessage(getString(R.string.receipt_being_downloaded_check_notification))
            }
        } else {
            showToast(getString(R.string.receipt_not_available_currently))
        }
    }

    /**
     * This requires showPaidSheet to have run just before, since every view used here belongs to
     * the paid layout. A tutor sees the student's name with the instalment name and number. Others
     * see the instalment name with its number alone.
     */
    private fun bindPaidTransaction(transaction: FeeTransaction) {
        if(!presenter.isCurrentUserTutor()) {
            tvName?.text = transaction.transactionName
            tvInstallment?.text = String.format(Locale.getDefault(), getString(R.string.installment_number), transaction.instalmentNumber)
        } else {
            tvName?.text = transaction.student.name
            tvInstallment?.text = String.format(Locale.getDefault(), getString(R.string.installment_name_number), transaction.transactionName, transaction.instalmentNumber)
        }
        tvPaymentMode?.text = String.format(Locale.getDefault(), getString(R.string.paid_by_paymentmode), transaction.paymentMode)
        // The displayed amount is the discounted amount after StringUtils2.withTax applies the
        // transaction's tax type and value. It is converted to a string and then formatted as
        // currency.
        tvAmount?.text = CurrencyUtils.instance.toCurrencyFormat(StringUtils2.withTax(transaction.discountedAmount, transaction.taxType, transaction.taxValue).toString())
        // The server timestamp is parsed with the same ISO pattern and shown in
        // DateUtils2.defaultZone.
        tvReceiptDate?.text = DateUtils2.format(transaction.receiptDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils2.defaultZone)
        if (!TextUtils.isEmpty(transaction.remarks)) {
            tvNotes?.visibility = View.VISIBLE
            // The notes read as the localised "notes" label followed directly by the remarks text.
            // Empty remarks hide the row entirely.
            tvNotes?.text = String.format(Locale.getDefault(), "%s%s", getString(R.string.notes_with_colon), transaction.remarks)
        } else {
            tvNotes?.visibility = View.GONE
        }
        tvDownloadReceipt?.setOnClickListener {
            val map: HashMap<String, Any> = HashMap()
            // An analytics event with an empty attribute map fires before the download is
            // attempted.
            WebEngageCentrailzedEvents.triggerWebEngageEvent("Profile_Course Receipt", map, requireContext())

            if(presenter.isCurrentUserTutor()) {
                downloadReceipt(transaction)
            } else {
                downloadReceipt(transaction)
            }
            paidDialog?.dismiss()
        }

        if (!presenter.isCurrentUserTutor()){
            tvViewRecord?.visibility = View.GONE
        } else {
            tvViewRecord?.visibility = View.VISIBLE
            tvViewRecord?.setOnClickListener {
                // Only the id is set on the FeeRecord. The installments screen gets the record to
                // open from this userFeeId alone.
                val feeRecord = FeeRecord().apply {
                    id = transaction.userFeeId
                }
                val intent = Intent(context, PaymentsInstallmentsActivity::class.java)
                intent.putExtra("param_fee_record", feeRecord)
                startActivityForResult(intent, 13222)

                paidDialog?.dismiss()
            }
        }
    }

    /**
     * This is used for non-tutors and needs showUnpaidSheet first. The tutor-only actions and the
     * relative date are hidden, and the only route offered is to pay.
     */
    private fun bindUnpaidTransaction(transaction: FeeTransaction) {
        tvName?.text = transaction.transactionName
        tvInstallment?.text = String.format(Locale.getDefault(), getString(R.string.installment_number), transaction.instalmentNumber)
        tvDate?.visibility = View.GONE
        tvAmount?.text = CurrencyUtils.instance.toCurrencyFormat(StringUtils2.withTax(transaction.discountedAmount, transaction.taxType, transaction.taxValue).toString())
        tvDueDate?.text = DateUtils2.format(transaction.dueDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils2.defaultZone)
        if (!TextUtils.isEmpty(transaction.remarks)) {
            tvNotes?.visibility = View.VISIBLE
            tvNotes?.text = String.format(Locale.getDefault(), "%s%s", getString(R.string.notes_with_colon), transaction.remarks)
        } else {
            tvNotes?.visibility = View.GONE
        }
        llEdit?.visibility = View.GONE
        tvRecordPayment?.visibility = View.GONE
        tvSendReminder?.visibility = View.GONE
        // The label is reset each time, then switched to "pay full fees" when the instalment also
        // offers EMI payment through the extra row.
        tvPayFees?.setText(getString(R.string.pay_fees))

        if (transaction.ezEMIActive == YesNo.YES.value){
            tvPayFees?.setText(getString(R.string.pay_full_fees))
            llPayFeesWithEzCred?.visibility = View.VISIBLE
            llPayFeesWithEzCred?.setOnClickListener {
                // The sheet closes before the active check, so an inactive instalment leaves only
                // the toast on screen.
                unpaidDialog?.dismiss()
                if (transaction.isActive == YesNo.YES.value) {
                    // An EMI lead is created through the presenter for this one instalment id.
                    presenter.createLeadApi(transaction.id)
                } else {
                    showToast(getString(R.string.you_can_pay_fees_active_instalments_only))
                }
            }
        }else {
            llPayFeesWithEzCred?.visibility = View.GONE
        }
        tvPayFees?.visibility = View.VISIBLE
        tvPayFees?.setOnClickListener {
            if (transaction.isActive == YesNo.YES.value) {
                val intent = Intent(context, PayFeeActivity::class.java)
                // PayFeeActivity takes a list of transactions, so the single instalment is wrapped
                // in a one-element list.
                val list = ArrayList<FeeTransaction>()
                list.add(transaction)
                intent.putParcelableArrayListExtra("PARAM_TRANSACTIONS", list)
                startActivityForResult(intent, 776)
            } else {
                onError(R.string.you_can_pay_fees_active_instalments_only)
            }
            unpaidDialog?.dismiss()
        }
    }

    /**
     * This is the tutor's view of an unpaid instalment, and it needs showUnpaidSheet first. A
     * dueDate that the parser cannot read throws ParseException, which the click handler catches,
     * so no sheet is shown.
     */
    private fun bindDueTransaction(transaction: FeeTransaction) {
        tvName?.text = transaction.student.name
        tvInstallment?.text = String.format(Locale.getDefault(), getString(R.string.installment_name_number), transaction.transactionName, transaction.instalmentNumber)
        // This gives relative text at day resolution: a due date two days ahead reads as something
        // like "in 2 days", and one a day past as "yesterday".
        tvDate?.text = DateUtils.getRelativeTimeSpanString(
                dateFormat?.parse(transaction.dueDate)!!.time,
                System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS)
        // As in the other sheets, the tax value here comes from the transaction.
        tvAmount?.text = CurrencyUtils.instance.toCurrencyFormat(StringUtils2.withTax(transaction.discountedAmount, transaction.taxType, transaction.taxValue).toString())
        tvDueDate?.text = DateUtils2.format(transaction.dueDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils2.defaultZone)
        if (!TextUtils.isEmpty(transaction.remarks)) {
            tvNotes?.visibility = View.VISIBLE
            tvNotes?.text = String.format(Locale.getDefault(), "%s%s", getString(R.string.notes_with_colon), transaction.remarks)
        } else {
            tvNotes?.visibility = View.GONE
        }
        // Editing opens the instalments screen for the whole fee record this transaction belongs
        // to. It is identified only by userFeeId, with request code 13222 triggering a refetch on
        // return.
        llEdit?.setOnClickListener {
            val intent = Intent(context, PaymentsInstallmentsActivity::class.java)
            val feeRecord = FeeRecord()
            feeRecord.id = transaction.userFeeId
            intent.putExtra("param_fee_record", feeRecord)
            startActivityForResult(intent, 13222)
            unpaidDialog?.dismiss()
        }
        tvRecordPayment?.setOnClickListener {
            if (transaction.isActive == YesNo.YES.value) {
                val intent = Intent(context, RecordPaymentActivity::class.java)
                // The cast selects the Parcelable overload of putExtra for the transaction.
                intent.putExtra("param_fee_transaction", transaction as Parcelable)
                startActivityForResult(intent, 4521)
            } else {
                onError(R.string.make_instalment_active_first)
            }
            unpaidDialog?.dismiss()
        }
        tvSendReminder?.setOnClickListener {
            if (transaction.isActive == YesNo.YES.value){
                // A reminder is sent for the fee record, the instalment and the current caretaker.
                // Like the other two tutor actions, it requires the instalment to be active.
                presenter.sendPaymentReminder2(transaction.userFeeId, transaction.id, presenter.getCurrentCaretakerId())
            } else {
                onError(R.string.make_instalment_active_first)
            }
            unpaidDialog?.dismiss()
        }
        // Tutors record payments rather than pay, so the pay button is hidden.
        tvPayFees?.visibility = View.GONE
    }

    ///////////////////////////////// UI ///////////////////////////////////////
    @Inject
    lateinit var presenter: ConversationView

    /**
     * The binding is lateinit, so any use of it before onCreateView throws.
     */
    private lateinit var binding   : app.ui.binding.StudentPaymentsBinding
    private var adapter            : PaymentSummaryAdapter? = null
    private var instalmentListener : PaymentSummaryAdapter.InstalmentClickListener? = null
    private var dateFormat         : SimpleDateFormat? = null

    /**
     * Both dialogs are replaced on every tap. Only the dialog most recently built for each kind is
     * referenced, and the bind methods dismiss it.
     */
    private var unpaidDialog       : BottomSheetDialog? = null
    private var paidDialog         : BottomSheetDialog? = null
    /**
     * tvName, tvInstallment, tvAmount and tvNotes are shared by both layouts. After each builder
     * runs, they point into that sheet's views.
     */
    private var tvName             : TextView?          = null

    //Unpaid and Upcoming views
    private var llEdit             : View?              = null
    private var tvInstallment      : TextView?          = null
    private var tvDate             : TextView?          = null
    private var tvAmount           : TextView?          = null
    private var tvDueDate          : TextView?          = null
    private var tvNotes            : TextView?          = null
    private var tvRecordPayment    : TextView?          = null
    private var tvSendReminder     : TextView?          = null
    private var tvPayFees          : TextView?          = null
    private var llPayFeesWithEzCred: LinearLayout?      = null

    //Paid views
    private var tvPaymentMode      : TextView?          = null
    private var tvReceiptDate      : TextView?          = null
    private var tvDownloadReceipt  : TextView?          = null
    private var tvViewRecord       : TextView?          = null


    private fun showUnpaidSheet(){
        // A fresh dialog and inflated layout on each call mean listeners and visibility from an
        // earlier instalment never carry over.
        unpaidDialog = BottomSheetDialog(requireContext())
        val dialogView = layoutInflater.inflate(R.layout.layout_bottom_sheet_unpaid_upcoming_details, null)

        tvName                  = dialogView.findViewById(R.id.tv_name)
        llEdit                  = dialogView.findViewById(R.id.ll_edit)
        tvInstallment           = dialogView.findViewById(R.id.tv_installment)
        tvDate                  = dialogView.findViewById(R.id.tv_date)
        tvAmount                = dialogView.findViewById(R.id.tv_amount)
        tvDueDate               = dialogView.findViewById(R.id.tv_due_date)
        tvNotes                 = dialogView.findViewById(R.id.tv_notes)
        tvRecordPayment         = dialogView.findViewById(R.id.tv_record_payment)
        tvSendReminder          = dialogView.findViewById(R.id.tv_send_reminder)
        tvPayFees               = dialogView.findViewById(R.id.tv_pay_fees)
        llPayFeesWithEzCred     = dialogView.findViewById(R.id.ll_pay_fees_with_ez_cred)

        unpaidDialog?.setContentView(dialogView)
    }

    private fun showPaidSheet(){
        // This does not reassign the unpaid-only fields, which keep pointing at the last unpaid
        // sheet. bindPaidTransaction does not touch them.
        paidDialog = BottomSheetDialog(requireContext())
        val dialogView = layoutInflater.inflate(R.layout.layout_bottom_sheet_paid_details, null)

        tvName              = dialogView.findViewById(R.id.tv_name)
        tvInstallment       = dialogView.findViewById(R.id.tv_installment)
        tvPaymentMode       = dialogView.findViewById(R.id.tv_payment_mode)
        tvAmount            = dialogView.findViewById(R.id.tv_amount)
        tvReceiptDate       = dialogView.findViewById(R.id.tv_receipt_date)
        tvNotes             = dialogView.findViewById(R.id.tv_notes)
        tvDownloadReceipt   = dialogView.findViewById(R.id.tv_download_receipt)
        tvViewRecord        = dialogView.findViewById(R.id.tv_view_record)

        paidDialog?.setContentView(dialogView)
    }

    private fun trackEvent(event: String) {
        val userId: Int? = metaData?.userId
    }
}
