/*
 * Backs a recharge screen with three kinds, keyed by the strings "sms", "email" and "live", plus a
 * shared header. Each load or submit posts a loading Resource to its own LiveData and then calls
 * DataManager on the io scheduler. The result comes back on the ui scheduler as a success or error
 * Resource. The setters hold the user's choices, and the request-body builders read those choices
 * when a recharge is submitted, so the setters must be called before submitRecharge. Every
 * subscription is added to the injected CompositeDisposable.
 */
package recharge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.credit.RechargeEmailData
import co.valmera.app.data.model.credit.RechargeLiveHoursData
import co.valmera.app.data.model.credit.RechargeSmsData
import co.valmera.app.data.model.tabs.StudyMaterialTabModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource

import com.google.gson.Gson
import com.google.gson.JsonObject

import app.common.isYes
import io.reactivex.disposables.CompositeDisposable

import schedulers.SchedulerProvider

import javax.inject.Inject

/**
 * Base view behaviour such as handleError is delegated to the injected BaseView.
 */
class RechargeViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    val base: BaseView
) : ViewModel(), BaseView4 by base {

    /**
     * These hold the results of the detail and header loads; the matching getters hand them out as
     * read-only LiveData.
     */
    private val headerData = MutableLiveData<Resource<Any>>()
    private val smsData = MutableLiveData<Resource<Any>>()
    private val emailData = MutableLiveData<Resource<Any>>()
    private val liveData = MutableLiveData<Resource<Any>>()

    /**
     * Starts as "sms". A null value or any other string makes both dispatchers do nothing.
     */
    private var rechargeType: String? = "sms"
    private var tabModel: StudyMaterialTabModel? = null
    private var fallbackTab: StudyMaterialTabModel? = null
    private var defaultTab: StudyMaterialTabModel? = null
    /**
     * Sent as quantity in SMS and email bodies and as credits in the live body; it stays 0 unless
     * setCredits is called.
     */
    private var credits = 0L
    private var paymentType = "sms"
    /**
     * Passed unchanged as couponCode. A plain Gson instance leaves null fields out of the tree, so
     * null sends no coupon, while the empty default sends an empty one.
     */
    private var promoCode: String? = ""
    /**
     * Used as orgIdProductIdMapId for SMS and email, but as noOfInstituteStudents for live.
     */
    private var planId: Long? = 0L

    /**
     * Submit results are kept apart from the detail loads, so an observer can tell a purchase
     * outcome from a screen refresh.
     */
    private val smsRechargeData = MutableLiveData<Resource<Any>>()
    private val emailRechargeData = MutableLiveData<Resource<Any>>()
    private val liveRechargeData = MutableLiveData<Resource<Any>>()

    fun setRechargeType(type: String?) {
        rechargeType = type
    }

    fun setTabModel(tab: StudyMaterialTabModel?) {
        tabModel = tab
    }

    fun setPaymentType(type: String) {
        paymentType = type
    }

    fun setDefaultTab(tab: StudyMaterialTabModel?) {
        defaultTab = tab
    }

    fun setFallbackTab(tab: StudyMaterialTabModel?) {
        fallbackTab = tab
    }

    fun setPromoCode(code: String?) {
        promoCode = code
    }

    fun setPlanId(id: Long?) {
        planId = id
    }

    fun setCredits(creditValue: Long) {
        credits = creditValue
    }

    /**
     * Only the three exact keys start a load; anything else, null included, posts no state at all.
     */
    fun loadRechargeDetails(type: String?) {
        when (type) {
            "sms" -> loadSmsDetails()
            "email" -> loadEmailDetails()
            "live" -> loadLiveDetails()
        }
    }

    private fun loadSmsDetails() {
        // Loading is set at once on the calling thread, before the request is subscribed, so
        // observers see it before any result.
        smsData.value = Resource.loading()
        disposables.add(
            dataManager.getSmsRechargeData(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Only the nested details object is published, not the whole response.
                    smsData.value = Resource.success(it.getSmsDetailsData())
                }) {
                    // A throwable that is not a RetrofitException becomes null here. The LiveData
                    // always gets the same generic exception, and the original cause is dropped.
                    handleError(it as? RetrofitException)
                    smsData.value = Resource.error(Exception("Error Occurred"))
                })
    }

    private fun loadEmailDetails() {
        emailData.value = Resource.loading()
        disposables.add(
            dataManager.getEmailRechargeDetails(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    emailData.value = Resource.success(it.getSmsDetailsData())
                }) {
                    handleError(it as? RetrofitException)
                    emailData.value = Resource.error(Exception("Error Occurred"))
                })
    }

    private fun loadLiveDetails() {
        liveData.value = Resource.loading()
        disposables.add(
            dataManager.getLiveStreamRechargeData(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // The live response is unwrapped with getData instead of the details accessor
                    // the other two loads use.
                    liveData.value = Resource.success(it.getData())
                }) {
                    handleError(it as? RetrofitException)
                    liveData.value = Resource.error(Exception("Error Occurred"))
                })
    }

    /**
     * Loads independently of the type-specific details and publishes the whole response object.
     */
    fun loadHeaderData() {
        headerData.value = Resource.loading()
        disposables.add(
            dataManager.getRechargeHeaderData(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    headerData.value = Resource.success(it)
                }) {
                    handleError(it as? RetrofitException)
                    headerData.value = Resource.error(Exception("Error Occurred"))
                }
        )
    }

    /**
     * Snapshots the current fields. For example, planId 12, promoCode "SAVE" and credits 500 give
     * a tree with those three values in the model's fields.
     */
    fun smsRequestBody(): JsonObject {

        val data = RechargeSmsData(
            orgIdProductIdMapId = planId,
            couponCode = promoCode,
            quantity = credits
        )
        // The model serializes to a JSON object, so asJsonObject yields it rather than failing on
        // a primitive or array tree.
        return Gson().toJsonTree(data).asJsonObject
    }

    fun emailRequestBody(): JsonObject {
        val data = RechargeEmailData(
            orgIdProductIdMapId = planId,
            couponCode = promoCode,
            quantity = credits
        )
        return Gson().toJsonTree(data).asJsonObject
    }

    /**
     * The live body reuses planId as the student count, so callers must store that count through
     * setPlanId.
     */
    fun liveRequestBody(): JsonObject {
        val data = RechargeLiveHoursData(
            couponCode = promoCode,
            credits = credits,
            noOfInstituteStudents = planId
        )
        return Gson().toJsonTree(data).asJsonObject
    }

    fun getHeaderData(): LiveData<Resource<Any>> {
        return headerData
    }

    fun getEmailData(): LiveData<Resource<Any>> {
        return emailData
    }

    fun getSmsData(): LiveData<Resource<Any>> {
        return smsData
    }

    fun getLiveData(): LiveData<Resource<Any>> {
        return liveData
    }

    fun getSmsRechargeData(): LiveData<Resource<Any>> {
        return smsRechargeData
    }

    fun getEmailRechargeData(): LiveData<Resource<Any>> {
        return emailRechargeData
    }

    fun getLiveRechargeData(): LiveData<Resource<Any>> {
        return liveRechargeData
    }

    fun getRechargeType(): String? {
        return rechargeType
    }

    fun getTabModel(): StudyMaterialTabModel? {
        return tabModel
    }

    fun getPaymentType(): String {
        return paymentType
    }

    fun getDefaultTab(): StudyMaterialTabModel? {
        return defaultTab
    }

    fun getFallbackTab(): StudyMaterialTabModel? {
        return fallbackTab
    }

    fun getPromoCode(): String? {
        return promoCode
    }

    fun getCredits(): Long {
        return credits
    }

    /**
     * A premium tutor is enough; otherwise both the sub-admin flag and its setting flag must be
     * yes.
     */
    fun isDiyEnabled(): Boolean {
        return isTutorPremium() || (dataManager.isDiySubAdmin().isYes() && dataManager.isDiySubAdminSettingEnabled().isYes())
    }

    /**
     * Dispatches like loadRechargeDetails, and results go to the separate recharge LiveData; an
     * unknown or null type submits nothing.
     */
    fun submitRecharge(type: String?) {
        when (type) {
            "sms" -> rechargeSms()
            "email" -> rechargeEmail()
            "live" -> rechargeLiveStream()
        }
    }

    private fun rechargeSms() {
        // The body is built right here from the current fields, so a later change to planId,
        // promoCode or credits does not affect a request already sent.
        smsRechargeData.value = Resource.loading()
        disposables.add(
            dataManager.rechargeSms(
                dataManager.getAccessToken(), smsRequestBody()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // This runs on the ui scheduler, which is why setValue can be used instead of
                    // postValue.
                    smsRechargeData.setValue(Resource.success(it))
                }) {
                    handleError(it as? RetrofitException)
                    smsRechargeData.value = Resource.error(Exception("Error Occurred"))
                }
        )
    }

    private fun rechargeEmail() {
        // Same flow as the SMS recharge, using the email body and endpoint.
        emailRechargeData.value = Resource.loading()
        disposables.add(
            dataManager.rechargeEmail(
                dataManager.getAccessToken(), emailRequestBody()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    emailRechargeData.setValue(Resource.success(it))
                }) {
                    // Errors follow the same path as the loads: the error goes to the delegated
                    // handler, then a generic error Resource is published.
                    handleError(it as? RetrofitException)
                    emailRechargeData.value = Resource.error(Exception("Error Occurred"))
                }
        )
    }

    private fun rechargeLiveStream() {
        // Same flow again, but the live body carries credits and the student count instead of
        // quantity and plan mapping.
        liveRechargeData.value = Resource.loading()
        disposables.add(
            dataManager.rechargeLiveStream(
                dataManager.getAccessToken(), liveRequestBody()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    liveRechargeData.setValue(Resource.success(it))
                }) {
                    handleError(it as? RetrofitException)
                    liveRechargeData.value = Resource.error(Exception("Error Occurred"))
                }
        )
    }
}
