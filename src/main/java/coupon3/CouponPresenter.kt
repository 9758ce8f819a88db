/*
 * Validates a coupon code and checks a percentage discount amount against a server limit by
 * sending GraphQL-style JSON requests through DataManager. Each request body pairs a query string
 * with a variables object. Responses are subscribed on the io scheduler, handled on the ui
 * scheduler, and kept in the shared CompositeDisposable. Server error messages go to the view, and
 * a failed request shows a generic error string. Two calendar helpers combine a chosen date with
 * an hour and minute to check it against a start time or the current moment.
 */
package coupon3

import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter

import com.google.gson.JsonObject

import io.reactivex.disposables.CompositeDisposable

import java.util.Calendar

import javax.inject.Inject

import schedulers.SchedulerProvider

class CouponPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) :BasePresenter<CouponView>(dataManager,schedulerProvider,compositeDisposable),
    CouponContract {


    /**
     * Needs the variables token and code. After the query, a mapper block carries a script that
     * sets data to data.withAuth.user when that exists, else to null.
     */
    private var couponQuery ="query (\$token: String!, \$code: String!) {\n" +
        "  withAuth(token: \$token) {\n" +
        "    user {\n" +
        "      coupon(code:\$code){\n" +
        "       id\n" +
        "       name\n" +
        "       code\n" +
        "       startDateTime\n" +
        "       endDateTime\n" +
        "       amount\n" +
        "       maxAmount\n" +
        "       couponType\n" +
        "       discountType\n" +
        "       creditMode\n" +
        "       isActive\n" +
        "       isLifetime\n" +
        "       isExpired\n" +
        "       isVisible\n" +
        "       totalLimit\n" +
        "       userLimit\n" +
        "       minimumCartValueAllowed\n" +
        "       isApplicableToAllCourses\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "mapper<safejs-\n" +
        "data = data.withAuth.user ? data.withAuth.user : null ;\n" +
        "-js>"

    /**
     * The discount type is fixed to PERCENTAGE, so only the amount changes between requests.
     */
    private var percentageQuery = "query(\$amount: Int!) {\n" +
        "  validator {\n" +
        "    couponAmount(amount:\$amount, discountType: PERCENTAGE)\n" +
        "  }\n" +
        "}\n"

    private fun buildCouponRequest(couponCode: String): JsonObject {
        val request = JsonObject()
        val variables = JsonObject()
        // The token is read on each call, so a refreshed token is used by the next request.
        variables.addProperty("token", dataManager.accessToken)
        variables.addProperty("code", couponCode)
        request.addProperty("query", couponQuery)
        request.add("variables", variables)
        return request
    }


    override fun validateCoupon(code: String) {
        compositeDisposable.add(dataManager.fetchCouponCode(buildCouponRequest(code))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ couponBaseModel ->
                // The coupon is shown only when no error message could be shown
                if (couponBaseModel?.errors?.firstOrNull()?.message?.let {
                        // The let runs only when the first error has a message, and its value is
                        // whatever showErrorMessage returns. When there is no message, the whole
                        // chain is null.
                        view?.showErrorMessage(
                            it
                        )
                    } == null) {
                    view.showCoupon(couponBaseModel)
                }
            }, {
                view?.showError(R.string.something_went_wrong)
            }))
    }

    fun buildPercentageRequest(amount: Int): JsonObject{
        val request = JsonObject()
        val variables = JsonObject()
        variables.addProperty("amount", amount)
        request.addProperty("query", percentageQuery)
        request.add("variables", variables)
        return request
    }

    /**
     * Builds a calendar from dateCalendar's year, month and day with the given hour and minute.
     * Seconds and milliseconds stay those of the moment of the call, so the equality test holds
     * only when they also match startCalendar. Example: 5 March at 09:00 against a start of 5
     * March at 10:00 gives true.
     */
    override fun isAtOrBeforeStart(dateCalendar: Calendar, startCalendar: Calendar, currentHour: Int, currentMinute: Int): Boolean{
        val calendar: Calendar = Calendar.getInstance()

        calendar.set(Calendar.YEAR, dateCalendar.get(Calendar.YEAR))
        calendar.set(Calendar.MONTH, dateCalendar.get(Calendar.MONTH))
        calendar.set(Calendar.DAY_OF_MONTH, dateCalendar.get(Calendar.DAY_OF_MONTH))
        calendar.set(Calendar.HOUR_OF_DAY, currentHour)
        calendar.set(Calendar.MINUTE, currentMinute)

        return (calendar.time.before(startCalendar.time)
            || (calendar.getTimeInMillis() == startCalendar.getTimeInMillis()))
    }

    /**
     * Builds the date and time the same way and compares them with the current moment. A date of
     * today at 09:00, checked at 10:00, gives true.
     */
    override fun isBeforeNow(dateCalendar: Calendar, currentHour: Int, currentMinute: Int): Boolean {
        val calendar: Calendar = Calendar.getInstance()

        calendar.set(Calendar.YEAR, dateCalendar.get(Calendar.YEAR))
        calendar.set(Calendar.MONTH, dateCalendar.get(Calendar.MONTH))
        calendar.set(Calendar.DAY_OF_MONTH, dateCalendar.get(Calendar.DAY_OF_MONTH))
        calendar.set(Calendar.HOUR_OF_DAY, currentHour)
        calendar.set(Calendar.MINUTE, currentMinute)

        val currentTime: Calendar = Calendar.getInstance()

        return (calendar.time.before(currentTime.time))
    }

    override fun checkPercentageLimit(amount: Int) {
        compositeDisposable.add(dataManager.fetchPercentageLimit(buildPercentageRequest(amount))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                val errors = response?.errors

                // The limit is shown when there is no response, no errors list, or
                // showPercentageLimitError yields null. Otherwise only the first error's message
                // is shown. With a null response, null is passed as the limit.
                if (response == null || errors == null || view?.showPercentageLimitError(errors[0].message) == null){
                    view.showPercentageLimit(response?.data?.limit?.isReached)
                }

            }, {
                view?.showError(R.string.something_went_wrong)
            }))
    }
}
