/*
 * Drives a tutor's view of student 42's payments tab under Robolectric, with StubServer answering
 * the profile, fee and user routes and recording every request. Each test signs in as a tutor,
 * opens UserProfileActivity through the USER_PROFILE deeplink, waits for the
 * StudentPaymentsFragment nested in the profile's fragments to render, then works its controls.
 * Screens the tab starts are built by hand from the started intent, and their results are handed
 * back with receiveResult, after which most tests expect exactly one more payments request.
 * failPath and clearFailure make one call fail and then succeed, to check that a screen stays open
 * on a refused call.
 */
package app.dalmero

import android.app.DownloadManager
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.testing.labelOf
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.place
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity
import co.valmera.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity
import org.robolectric.shadows.ShadowDialog
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A tutor opens a student's profile on its payments tab (the deeplink the fee students list
 * sends): the tab asks for the student's fees and, with none recorded, offers to add a record,
 * which a tutor without a premium plan is refused. From the tab, the fee screens: all the
 * instalments of a group, recording a payment, the instalments of a fee record, and a new record.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class StudentPaymentsTabTest {

    @Test
    fun theTutorSeesAStudentWithoutPaymentRecords() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Routes are keyed by path, the payments one with its query; its tabCategoryId 5 matches
        // the tab's tabCategory, and all three instalment lists are empty, which gives the
        // no-records state.
        val seed = """{"/v2/profiles/users/tabs": {"metaData": {"userId": 42, "name": "Asha Rao"},
              "tabs": [{"tabName": "payments", "tabNameToShow": "Payments", "tabCategory": 5}]},
            "/v2/profiles/users/data?tabCategoryId=5": {"responseData": {"instalmentData":
              {"dueInstalments": [], "upcomingInstalments": [], "paidInstalments": []}}}}"""
        // use closes the server when the block ends, even when an assertion throws.
        StubServer.startWith(seed).use { server ->
            LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
            CouponListingTest.signInAsTutor(app, server)
            // paramOne carries the profile's user id and paramTwo the name of the tab to open.
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply {
                screen = "USER_PROFILE"; paramOne = "42"; paramTwo = "payments"
            })
            val profile = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
            // The profile loads asynchronously, so nothing is checked until the payments request
            // has arrived.
            await { server.requestsTo("/v2/profiles/users/data").isNotEmpty() }
            assertEquals("Asha Rao", profile.findViewById<TextView>(R.id.userName).text.toString())
            // Payments is the only tab in the seed, so it sits at index 0.
            assertEquals(0, profile.findViewById<ViewPager>(R.id.viewPagerProfileTabs).currentItem)
            val title = profile.getString(R.string.no_payment_records)
            // The tab lives in a child fragment manager of the profile's fragments, so those are
            // flattened; the lookup is repeated inside await because the fragment and its view
            // appear only later.
            await { profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<StudentPaymentsFragment>().firstOrNull()
                ?.view?.findViewById<TextView>(R.id.tv_title)?.text?.toString() == title }
            val tab = profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<StudentPaymentsFragment>().single()
            // Without premium status set, the add-record button shows the access error and starts
            // no screen.
            tab.requireView().findViewById<View>(R.id.tv_button).performClick()
            assertEquals(profile.getString(R.string.faculty_access_error), ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(profile).nextStartedActivity)
            // Only the payments requests (tabCategoryId 5) are checked, and exactly one must have
            // gone out, for user 42.
            val payments = server.requestsTo("/v2/profiles/users/data").filter { it.query["tabCategoryId"] == "5" }
            assertEquals(listOf("42"), payments.map { it.query["userId"] })
        }
    }

    private val app = RuntimeEnvironment.getApplication() as ValmeraApplication

    /**
     * Builds one instalment's JSON for fee record 9, the id the reminder and payment routes use.
     * instalment(3) gives id 3, "Term 3" and due date 2030-03-05; the due month is written as 0
     * followed by the id, so it is a valid month only for ids 1 to 9.
     */
    private fun instalment(id: Int, active: Int = 1) = """{"id": $id, "userFeeId": 9, "transactionName": "Term $id", "instalmentNumber": $id,
        "discountedAmount": 500, "isActive": $active, "dueDate": "2030-0$id-05T10:00:00.000Z", "student": {"id": 42, "name": "Asha Rao"}}"""

    /** A tutor's profile of student 42 on its payments tab, whose due instalments are [due] (and paid ones [paid]). */
    private fun paymentsTab(server: StubServer, due: String, paid: String = ""): UserProfileActivity {
        // The seed's summary and instalment lists shape what the tab shows; [due] and [paid] are
        // spliced into the JSON arrays as they are, so an empty string gives an empty list.
        server.seed("""{"/v2/profiles/users/tabs": {"metaData": {"userId": 42, "name": "Asha Rao"},
              "tabs": [{"tabName": "payments", "tabNameToShow": "Payments", "tabCategory": 5}]},
            "/v2/profiles/users/data?tabCategoryId=5": {"responseData": {"summary": {"totalUnpaid": 1500},
              "instalmentData": {"dueInstalments": [$due], "upcomingInstalments": [], "paidInstalments": [$paid]}}}}""")
        // Any earlier login is cleared so the tutor sign-in below starts from a logged-out state.
        LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
        CouponListingTest.signInAsTutor(app, server)
        return Robolectric.buildActivity(UserProfileActivity::class.java, DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply {
            screen = "USER_PROFILE"; paramOne = "42"; paramTwo = "payments"
        })).setup().get()
    }

    /** The tab's due section (or the section at [position]: 3 the paid one), laid out, once it shows its first instalment. */
    private fun dueSection(profile: UserProfileActivity, position: Int = 1): View {
        // A lambda rather than a value, so each call finds the fragment and view holder afresh;
        // laidOut forces a layout so findViewHolderForAdapterPosition has holders to return.
        val section = { profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<StudentPaymentsFragment>()
            .firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rv_payements)?.let { laidOut(it) }?.findViewHolderForAdapterPosition(position)?.itemView }
        // Waits until the section's first row reads "Term 1", so the section passed in must hold
        // instalment 1 first.
        await { section()?.findViewById<LinearLayout>(R.id.llInstalmentContainer)?.getChildAt(0)?.findViewById<TextView>(R.id.tv_installment_name)?.text?.toString() == "Term 1" }
        // The await above has already seen the section non-null.
        return section()!!
    }

    /** The tab reads the payments again when the screen it opened for [opened] hands back (with [result], if any). */
    private fun assertReloadsOnReturn(profile: UserProfileActivity, server: StubServer, opened: Intent, result: Intent? = null) {
        // The request count is taken before the result is delivered, so the await can expect
        // exactly one more.
        val asked = server.requestsTo("/v2/profiles/users/data").size
        // A null result is sent back as RESULT_CANCELED and any other as RESULT_OK, so both ways
        // of returning are covered by the caller's choice.
        shadowOf(profile).receiveResult(opened, if (result == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
        await { server.requestsTo("/v2/profiles/users/data").size == asked + 1 }
    }

    /**
     * A phone-sized configuration makes the onScreen and position checks meaningful.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun viewMoreListsAllTheDueInstalments() {
        // The server starts with only the reminder route; paymentsTab seeds the profile routes
        // onto it.
        StubServer.startWith("""{"/fees/record/9/instalment/3/reminder": {}}""").use { server ->
            val profile = paymentsTab(server, (1..3).joinToString(",") { instalment(it, active = if (it == 2) 0 else 1) })
            dueSection(profile).findViewById<View>(R.id.tvViewMore).performClick()

            // View more opens the listing for a result, which the test reads back at the end.
            val opened = shadowOf(profile).nextStartedActivityForResult.intent
            val listing = Robolectric.buildActivity(PaymentsListingActivity::class.java, opened).setup().visible().get()
            // The listing loads on its own, so the test waits for all three instalments.
            await { listing.binding.instalmentsList.adapter?.itemCount == 3 }
            // The whole window is laid out so onScreen can check the views against it.
            val root = laidOut(listing.window.decorView)
            val rows = (0 until 3).map { listing.binding.instalmentsList.findViewHolderForAdapterPosition(it)!!.itemView }
            assertEquals(listOf("Term 1", "Term 2", "Term 3"), rows.map { it.findViewById<TextView>(R.id.tv_installment_name).text.toString() })
            // Each row's status is its group's, on screen; only the inactive instalment says "Inactive".
            assertTrue(rows.all { it.findViewById<TextView>(R.id.tv_instalment_status).let { status ->
                status.text.toString() == profile.getString(R.string.unpaid) && onScreen(root, status) } })
            // Instalment 2 was built with active = 0, so only the middle row shows the inactive
            // label.
            assertEquals(listOf(false, true, false), rows.map { it.findViewById<View>(R.id.tv_inactive_label).isShown })
            assertTrue(onScreen(root, rows[1].findViewById(R.id.tv_inactive_label)))
            assertEquals(profile.getString(R.string.due_instalments), listing.binding.toolbar.title)
            // The listing's own payments request carries only the user id and the tab category.
            assertEquals(mapOf("userId" to "42", "tabCategoryId" to "5"), server.requestsTo("/v2/profiles/users/data").last().query)
            // A tapped row (the third, which the tab does not show) goes back to the tab, which opens its sheet: its reminder is sent.
            rows[2].performClick()
            // Tapping a row finishes the listing; its result intent is passed back so the tab can
            // open that instalment's sheet.
            assertTrue(listing.isFinishing)
            assertReloadsOnReturn(profile, server, opened, shadowOf(listing).resultIntent)
            // The sheet names the instalment tapped in the listing.
            await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_installment)?.text?.toString() == "Term 3, instalment 3" }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_send_reminder).performClick()
            // The reminder goes to record 9 (userFeeId) and instalment 3.
            await { server.requestsTo("/fees/record/9/instalment/3/reminder").isNotEmpty() }
        }
    }

    /**
     * A paid instalment's sheet downloads its receipt: the service queues its url in the platform's DownloadManager.
     * From Android 10 on (the tests run API 35) it doesn't wait for the legacy storage permission, never granted there.
     */
    @Test
    fun aPaidInstalmentsReceiptIsDownloaded() {
        // An empty seed: the test needs no route beyond those paymentsTab adds.
        StubServer.startWith("{}").use { server ->
            val receipt = "http://127.0.0.1:1/receipts/term-1.pdf"
            // Marks the instalment paid with a receipt by inserting keys just before "isActive" in
            // its JSON.
            val paid = instalment(1).replace("\"isActive\"", "\"isPaid\": 1, \"receiptUrl\": \"$receipt\", \"receiptDate\": \"2030-01-06T10:00:00.000Z\", \"isActive\"")
            // No due instalments and one paid, so the paid section at position 3 holds Term 1.
            val profile = paymentsTab(server, "", paid)
            // Opens the paid row's sheet and taps download receipt.
            val download = { dueSection(profile, 3).findViewById<LinearLayout>(R.id.llInstalmentContainer).getChildAt(0).performClick()
                ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_download_receipt).performClick() }
            download()
            // On the test's API level no storage permission is asked for.
            assertNull(shadowOf(profile).lastRequestedPermission)

            // The tap starts DownloadPaymentReceiptService with the receipt's data in its intent.
            val started = shadowOf(profile).nextStartedService
            assertEquals(DownloadPaymentReceiptService::class.java.name, started.component!!.className)
            // Robolectric records started services without running them, so the service is built
            // from the intent and its start command run by hand.
            Robolectric.buildService(DownloadPaymentReceiptService::class.java, started).create().startCommand(0, 1)
            val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
            // Exactly one download is queued, for the receipt's url.
            assertEquals(1, downloads.requestCount)
            assertEquals(receipt, shadowOf(downloads.getRequest(0)).uri.toString())
        }
    }

    @Test
    fun aTutorRecordsThePaymentOfADueInstalment() {
        // Only the payment POST is answered beyond the profile routes.
        StubServer.startWith("""{"POST /fees/record/payment": {}}""").use { server ->
            val profile = paymentsTab(server, instalment(1))
            dueSection(profile).findViewById<LinearLayout>(R.id.llInstalmentContainer).getChildAt(0).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_record_payment).performClick()

            // Record payment opens RecordPaymentActivity for a result.
            val opened = shadowOf(profile).nextStartedActivityForResult.intent
            val record = Robolectric.buildActivity(RecordPaymentActivity::class.java, opened).setup().get()
            assertEquals("Term 1, instalment 1", record.findViewById<TextView>(R.id.tv_instalment).text.toString())
            // A payment mode is entered so the form can be sent.
            record.findViewById<EditText>(R.id.et_payment_mode).setText("Cash")
            // The first send fails with HTTP 400; the screen shows the server's message and stays
            // open.
            server.failPath("/fees/record/payment", 400, "The instalment is already paid")
            record.findViewById<View>(R.id.b_record).performClick()
            await { ShadowToast.getTextOfLatestToast() == "The instalment is already paid" }
            assertEquals(false, record.isFinishing)
            // With the failure removed, the same tap succeeds and the screen finishes.
            server.clearFailure("/fees/record/payment")
            record.findViewById<View>(R.id.b_record).performClick()
            await { record.isFinishing }
            val sent = server.requestsTo("/fees/record/payment").last().json.asJsonObject
            // The body names record 9, instalment 1 and the entered mode.
            assertEquals(listOf(9, 1, "Cash"), listOf(sent["recordId"].asInt, sent["instalmentId"].asInt, sent["paymentMode"].asString))
            // The screen returns no result here, so the tab must reload on RESULT_CANCELED too.
            assertReloadsOnReturn(profile, server, opened)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aTutorRemovesAnUnpaidInstalmentFromTheFeeRecord() {
        // Record 9 has one paid and one unpaid instalment; "/fees/record" answers the update the
        // delete sends.
        StubServer.startWith("""{"/fees/record": {}, "/fees/record/9": {"id": 9, "transactionName": "Term fees", "student": {"id": 42, "name": "Asha Rao"},
            "totalAmount": 1200, "discount": 200, "discountedAmount": 1000, "taxValue": 18, "amountPaid": 500, "instalments": [
              {"id": 1, "discountedAmount": 500, "isPaid": 1, "dueDate": "2030-01-05T10:00:00.000Z"},
              {"id": 2, "discountedAmount": 500, "isPaid": 0, "dueDate": "2030-02-05T10:00:00.000Z"}]}}""").use { server ->
            val profile = paymentsTab(server, instalment(1))
            dueSection(profile).findViewById<LinearLayout>(R.id.llInstalmentContainer).getChildAt(0).performClick()
            // The sheet's edit row opens the fee record's instalments screen.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_edit).performClick()

            val opened = shadowOf(profile).nextStartedActivityForResult.intent
            val screen = Robolectric.buildActivity(PaymentsInstallmentsActivity::class.java, opened).setup().visible().get()
            // The screen fetches record 9 and lists both instalments.
            await { screen.binding.rvFeeRecordInstalments.adapter?.itemCount == 2 }
            assertEquals(listOf("Term fees", "Asha Rao"), listOf(screen.binding.tvFeeRecordName.text.toString(), screen.binding.tvFeeRecordStudentName.text.toString()))
            // Each amount stands by its label, on the screen of a phone.
            val root = laidOut(screen.window.decorView)
            val amounts = screen.binding.run { listOf(tvFeeRecordTotalStructureFee, tvFeeRecordDiscount, tvFeeRecordDiscountedAmount, tvFeeRecordTaxValue, tvFeeRecordTotalFee, tvFeeRecordAmountPaid) }
            // Amounts are compared in the app's own currency format.
            val money = { amount: Int -> CurrencyUtils.instance.toCurrencyFormat(amount.toString()) }
            // The tax label takes the record's taxValue, 18, as a float argument.
            assertEquals(listOf(R.string.fee_record_structure_fee, R.string.fee_record_discount, R.string.fee_record_discounted_amount).map { screen.getString(it) } +
                screen.getString(R.string.tax_percent, 18f) + listOf(R.string.fee_record_total_fee, R.string.fee_record_amount_paid).map { screen.getString(it) },
                amounts.map { labelOf(it) })
            // Tax is 18% of the discounted 1000, 180, and the total fee is 1000 plus 180, 1180;
            // the structure fee, discount and amount paid come straight from the record.
            assertEquals(listOf(1200, 200, 1000, 180, 1180, 500).map(money), amounts.map { it.text.toString() })
            // Each amount's top matches its parent's top, so it sits on the same row as its label.
            assertTrue(amounts.all { onScreen(root, it) && place(root, it).top == place(root, it.parent as View).top })
            val rows = laidOut(screen.binding.rvFeeRecordInstalments)
            val delete = { row: Int -> rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.tv_instalment_delete) }
            // The paid instalment has no delete button.
            assertEquals(View.GONE, delete(0).visibility)
            // Deleting the unpaid instalment updates the record, then fetches it again.
            delete(1).performClick()
            // Two fetches of record 9: the first load and the reload after the delete.
            await { server.requestsTo("/fees/record/9").size == 2 }
            val sent = server.requestsTo("/fees/record").single().json.asJsonObject
            // The update keeps only the paid instalment, id 1.
            assertEquals(listOf(9, 1), listOf(sent["id"].asInt, sent["instalments"].asJsonArray.single().asJsonObject["id"].asInt))
            // Done closes the screen with no result, and the tab still reloads.
            screen.binding.btnDone.performClick()
            assertReloadsOnReturn(profile, server, opened)
        }
    }

    @Test
    fun aPremiumTutorAddsAFeeRecordForAPickedStudentAndStructure() {
        // Answers the student list, the fee structures and the new record.
        StubServer.startWith("""{"/v2/users": [{"id": 42, "name": "Asha Rao"}], "/fees/structure": [{"id": 3, "name": "Term fees"}],
            "/fees/record": []}""").use { server ->
            val profile = paymentsTab(server, "")
            // Premium status with an expiry of Long.MAX_VALUE lets the add-record button open the
            // fee record screen, where the first test was refused.
            app.dataManager.tutorPremiumStatus = AppConstants.YesNo.YES.value
            app.dataManager.tutorPremiumExpiry = Long.MAX_VALUE
            val emptyView = { profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<StudentPaymentsFragment>().firstOrNull()?.view }
            await { emptyView()?.findViewById<TextView>(R.id.tv_title)?.text?.toString() == profile.getString(R.string.no_payment_records) }
            emptyView()!!.findViewById<View>(R.id.tv_button).performClick()

            // The empty state's button opens FeeRecordActivity for a result.
            val opened = shadowOf(profile).nextStartedActivityForResult.intent
            val screen = Robolectric.buildActivity(FeeRecordActivity::class.java, opened).setup().get()
            screen.binding.studentSelectorEl.performClick()
            // Picking a student opens StudentListActivity for a result, built by hand like the
            // other screens.
            val studentPick = shadowOf(screen).nextStartedActivityForResult.intent
            val students = Robolectric.buildActivity(StudentListActivity::class.java, studentPick).setup().get()
            await { students.binding.rvList.adapter?.itemCount == 1 }
            laidOut(students.binding.rvList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // Tapping the row sets the picker's result, which is handed to the fee record screen
            // as Android would.
            shadowOf(screen).receiveResult(studentPick, shadowOf(students).resultCode, shadowOf(students).resultIntent)

            screen.binding.feeStructureSelectorEl.performClick()
            val structurePick = shadowOf(screen).nextStartedActivityForResult.intent
            val structures = Robolectric.buildActivity(SelectActivity::class.java, structurePick).setup().get()
            await { structures.findViewById<LinearLayout>(R.id.ll_items).childCount == 1 }
            structures.findViewById<LinearLayout>(R.id.ll_items).getChildAt(0).performClick()
            // The structure picker's result is passed back the same way.
            shadowOf(screen).receiveResult(structurePick, shadowOf(structures).resultCode, shadowOf(structures).resultIntent)
            assertEquals(listOf("Asha Rao", "Term fees"), listOf(screen.binding.studentNameTextEl.text.toString(), screen.binding.feeStructureTextEl.text.toString()))

            screen.binding.transactionNameEditTextEl.setText("Term fees 2030")
            screen.binding.discountEditTextEl.setText("200")
            // The first send is refused with the server's message and the screen must stay open.
            server.failPath("/fees/record", 400, "The student already has this fee record")
            screen.binding.doneButtonEl.performClick()
            await { ShadowToast.getTextOfLatestToast() == "The student already has this fee record" }
            assertEquals(false, screen.isFinishing)
            // With the failure removed, the same tap creates the record and finishes the screen.
            server.clearFailure("/fees/record")
            screen.binding.doneButtonEl.performClick()
            await { screen.isFinishing }
            val sent = server.requestsTo("/fees/record").last().json.asJsonObject
            // The body carries the picked student and structure, the typed name and the discount
            // as a number, 200.0.
            assertEquals(listOf(42, 3, "Term fees 2030", 200.0), listOf(sent["studentId"].asInt, sent["feeStructureId"].asInt,
                sent["transactionName"].asString, sent["discount"].asDouble))
            // The count before the result is delivered, so exactly one more payments request must
            // follow.
            val asked = server.requestsTo("/v2/profiles/users/data").size
            shadowOf(profile).receiveResult(opened, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            // A created record returns RESULT_OK.
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            await { server.requestsTo("/v2/profiles/users/data").size == asked + 1 }
        }
    }
}
