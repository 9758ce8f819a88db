package co.valmera.app.ui.tutor.smsrecharge

import androidx.appcompat.app.AppCompatActivity

/**
 * Recharge of the SMS and live-class credits; with the "live" extra it opens on the live-class
 * credits.
 */
class SmsRechargeActivity : AppCompatActivity()
