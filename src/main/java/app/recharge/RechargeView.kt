package app.recharge

import co.valmera.app.data.model.renleRel.LiveStreamResponseModel
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.ui.base.BaseView2

/**
 * The SMS and live-stream minutes recharge screen, as its presenter reports to it.
 */
interface RechargeView : BaseView2 {
    fun showLoading()

    fun hideLoading()

    fun showLiveStreamData(response: LiveStreamResponseModel)

    fun showSmsData(smsDetailsData: SmsDetailsModel.SmsDetailsData?)

    fun onLiveRechargeSuccess()

    fun onSmsRechargeSuccess()
}
