/*
 * Shows a bottom sheet about live-class eligibility for a LiveCard, reusing the video-course
 * purchase layout with the card's eligibility text. When showRechargeButton is 1 it offers a
 * recharge button that opens SmsRechargeActivity with the "live" extra, plus a button that only
 * closes the sheet. Otherwise only an OK button is shown, and it just closes the sheet.
 */
package app.batch.detail2

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

fun show(card: BatchList.LiveCard?, context: Context, layoutInflater: LayoutInflater) {

    // A null card shows nothing.
    card ?: return

    val bottomSheetDialog = BottomSheetDialog(context)
    // Inflated with no parent because the dialog provides the container through setContentView.
    val  dialogView = layoutInflater.inflate(R.layout.layout_bottom_sheet_video_course_buy, null)
    val buyBtn = dialogView.findViewById<Button>(R.id.btn_purchase)
    val goBack = dialogView.findViewById<TextView>(R.id.btn_go_back)
    val title = dialogView.findViewById<TextView>(R.id.title_tv)
    val description = dialogView.findViewById<TextView>(R.id.description_tv)

    title.setText(R.string.live_classes)
    description.text = card.eligibilityText
    // Any value other than 1 gives the OK-only layout with the go-back text hidden.
    if (card.showRechargeButton == 1) {
        buyBtn.setText(R.string.recharge_now)
        goBack.setText(R.string.do_it_later)
        goBack.visibility = View.VISIBLE
        buyBtn.visibility = View.VISIBLE
    } else {
        buyBtn.setText(R.string.ok)
        goBack.visibility = View.GONE
        buyBtn.visibility = View.VISIBLE
    }
    goBack.setOnClickListener {
        bottomSheetDialog.dismiss()
    }

    buyBtn.setOnClickListener {
        // The flag is checked again at click time, and the sheet is closed in both cases, after
        // any activity has been started.
        if (card.showRechargeButton == 1) {
            val intent = Intent(context, SmsRechargeActivity::class.java)
            intent.putExtra("live", true)
            context.startActivity(intent)
        }
        bottomSheetDialog.dismiss()
    }
    bottomSheetDialog.setContentView(dialogView)
    bottomSheetDialog.show()
}
