/*
 * Sends reads and edits for one coupon code as GraphQL requests through the data manager, and
 * passes each outcome to the coupon details view. Each public action builds one JSON request from
 * a query string and a variables object, which holds the access token and the code. The call runs
 * on the io scheduler, its result is handled on the ui scheduler, and the subscription is added to
 * the composite disposable from the base presenter. A response whose first error has a message
 * goes to showError, and any other response goes to a view callback chosen by the action. A stream
 * failure goes to showError with the throwable's message, or its string form when the message is
 * null.
 */
package coupon.presenter

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The three dependencies go straight to BasePresenter, which supplies the dataManager,
 * schedulerProvider, compositeDisposable and view used below.
 */
class CouponPresenter @Inject constructor(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
) : BasePresenter<CouponDetailsView>(dataManager, schedulerProvider, compositeDisposable),
        CouponPresenterContract {


    /**
     * Loads the coupon with couponDetailsQuery, so the value given to onCouponDetailsFetched is
     * the response shaped by that query's mapper.
     */
    override fun fetchCouponDetails(code : String) {
        // subscribeOn(io) keeps the network call off the ui thread, and observeOn(ui) makes sure
        // the view methods below run on the ui scheduler.
        compositeDisposable.add(dataManager.getCouponDetails(buildCouponDetailsRequest(code))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // the first server error goes to the view, otherwise the result does
                    val message = it?.errors?.get(0)?.message
                    // Only the first entry of errors is read, so a null response, a null errors
                    // list or a null message all lead to the success callback.
                    if(message != null && view != null)
                        (view as CouponDetailsView).showError(message)
                    else
                        (view as CouponDetailsView).onCouponDetailsFetched(it)
                }, { if (view != null) (view as CouponDetailsView).showError(it.message ?: it.toString()) }
                ))

    }

    /**
     * Sets the coupon's minimumCartValueAllowed and reports success through onCouponFieldEdited
     * with index 0.
     */
    override fun updateMinOrderValue(code : String, minOrder : Float?) {
        compositeDisposable.add(dataManager.editMinOrderValue(buildMinOrderRequest(code,minOrder))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // The same first-error check as fetchCouponDetails decides between showError
                    // and the edit callback.
                    val message = it?.errors?.get(0)?.message
                    if(message != null && view != null)
                        (view as CouponDetailsView).showError(message)
                    else
                        (view as CouponDetailsView).onCouponFieldEdited(it,0)
                }, { if (view != null) (view as CouponDetailsView).showError(it.message ?: it.toString()) }
                ))
    }


    /**
     * Writes the userLimit field and reports with index 2, while the total limit uses 1 and the
     * minimum order uses 0.
     */
    override fun updateUsagePerStudent(code : String, usage : Int?) {
        compositeDisposable.add(dataManager.editUsagePerStudent(buildUserLimitRequest(code,usage))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    val message = it?.errors?.get(0)?.message
                    if(message != null && view != null)
                        (view as CouponDetailsView).showError(message)
                    else
                        (view as CouponDetailsView).onCouponFieldEdited(it,2)

                }, { if (view != null) (view as CouponDetailsView).showError(it.message ?: it.toString()) }
                ))
    }

    /**
     * Writes the totalLimit field and reports success with index 1.
     */
    override fun updateUsageLimit(code : String, totalLimit : Int?) {
        compositeDisposable.add(dataManager.editCouponUsageLimit(buildTotalLimitRequest(code,totalLimit))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    val message = it?.errors?.get(0)?.message
                    if(message != null && view != null)
                        (view as CouponDetailsView).showError(message)
                    else
                        (view as CouponDetailsView).onCouponFieldEdited(it,1)

                }, { if (view != null) (view as CouponDetailsView).showError(it.message ?: it.toString()) }
                ))
    }


    /**
     * Deletes the coupon by code, and on success calls onCouponUpdated with true as its second
     * argument and false as its third.
     */
    override fun deleteCoupon2(code : String) {
        compositeDisposable.add(dataManager.deleteCoupon(buildDeleteRequest(code))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    val message = it?.errors?.get(0)?.message
                    if(message != null && view != null)
                        (view as CouponDetailsView).showError(message)
                    else
                        (view as CouponDetailsView).onCouponUpdated(it,true,false)
                }, { if (view != null) (view as CouponDetailsView).showError(it.message ?: it.toString()) }
                ))
    }

    /**
     * The view gets the requested isActive value as the third argument of onCouponUpdated, not a
     * value read back from the response, and false as the second argument.
     */
    override fun updateActiveStatus(code : String, isActive : Boolean) {
        compositeDisposable.add(dataManager.makeCouponActiveInactive(buildToggleActiveRequest(code,isActive))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // A response without an error message counts as success, even when the mapper
                    // turned a missing coupon into null data.
                    val message = it?.errors?.get(0)?.message
                    if(message != null && view != null)
                        (view as CouponDetailsView).showError(message)
                   else
                        (view as CouponDetailsView).onCouponUpdated(it, false,isActive)
                }, { if (view != null) (view as CouponDetailsView).showError(it.message ?: it.toString()) }
                ))
    }

    // GraphQL documents, each followed by a mapper section evaluated on the server
    var deleteCouponQuery: String = """mutation(${'$'}token: String!,${'$'}code: String! ){
  mutationWithAuth(token:${'$'}token){
    update{
      coupon(code:${'$'}code){
        deleteCoupon
        
      }
    }
  }
}
mapper<safejs-
data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon : null ;
-js> """

    /**
     * In these raw strings ${'$'} inserts a literal dollar sign, which yields GraphQL variables
     * such as $token and $code. The mapper reduces the result to coupon.update, which holds only
     * id, or to null when no coupon matched.
     */
    var toggleActiveQuery: String = """mutation(${'$'}token: String!,${'$'}code: String!,${'$'}isActive : Boolean){
  mutationWithAuth(token:${'$'}token){
    update{
      coupon(code:${'$'}code){
       update(isActive:${'$'}isActive){
        id
      }
        
      }
    }
  }
}
mapper<safejs-
data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;
-js> """

    /**
     * totalLimit is declared Int with no "!", so the schema lets buildTotalLimitVariables send a
     * null limit.
     */
    var editTotalLimitQuery: String = """mutation (${'$'}token: String!,${'$'}code: String!,${'$'}totalLimit:Int,){
  mutationWithAuth(token: ${'$'}token) {
    update{
      coupon(code:${'$'}code) {
        update(totalLimit:${'$'}totalLimit){
          id
        }
      }
    }
  }
}
mapper<safejs-
data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;
-js> """


    /**
     * The userLimit variable here must share its name with the "userLimit" key written by
     * buildUserLimitVariables.
     */
    var editUserLimitQuery: String = """mutation (${'$'}token: String!,${'$'}code: String!,${'$'}userLimit:Int,){
  mutationWithAuth(token: ${'$'}token) {
    update{
      coupon(code:${'$'}code) {
        update(userLimit:${'$'}userLimit){
          id
        }
      }
    }
  }
}
mapper<safejs-
data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;
-js> """


    /**
     * minimumCartValueAllowed is a Float variable and is filled from the Float? given to
     * updateMinOrderValue.
     */
    var editMinOrderValueQuery: String = """mutation (${'$'}token: String!,${'$'}code: String!,${'$'}minimumCartValueAllowed:Float,){
  mutationWithAuth(token: ${'$'}token) {
    update{
      coupon(code:${'$'}code) {
        update(minimumCartValueAllowed:${'$'}minimumCartValueAllowed){
          id
        }
      }
    }
  }
}
mapper<safejs-
data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;
-js> """



    /**
     * When a coupon is found, the mapper replaces data with the output of couponUsed and then adds
     * createdBy, amount and type. Example: if createdBy.id equals user.id and createdBy.name is N,
     * createdBy becomes "Created by N (Self)". amount keeps the raw amount, type takes
     * discountType, and a missing coupon gives null.
     */
    var couponDetailsQuery: String = """query (${'$'}token: String!,${'$'}code : String) {
  withAuth(token: ${'$'}token) {
    user{
      id
      language
      region
      coupon(code:${'$'}code){
          code
          amount
          discountType
          maxAmount
          couponType
          name
        totalLimit
        isActive
        userCount
        userLimit
        courseCount
        minimumCartValueAllowed
        startDateTime
        endDateTime
        isExhausted
        isApplicableToAllCourses
        redeemCount(state: SETTLED)
        createdBy {
           id
           name
        }
      }
    }
  }
}


mapper<safejs-
if (data.withAuth.user.coupon) {
const temp = data.withAuth.user.coupon;
  const postText = temp.createdBy.id === data.withAuth.user.id ? ' (Self)': '';
  data = couponUsed(data.withAuth.user.coupon, data.withAuth.user.language, data.withAuth.user.region);
  data.createdBy = "Created by " + temp.createdBy.name + postText ;
  data.amount = temp.amount;
  data.type = temp.discountType
; } else {
    data = null;
  }
-js>"""




    /**
     * The token is read from dataManager.accessToken each time a request is built, so every
     * request carries the token as it is at that moment.
     */
    private fun buildToggleActiveVariables(code: String, isActive: Boolean?): JsonObject {
        val json = JsonObject()
        json.addProperty("token", dataManager.accessToken)
        json.addProperty("code", code)
        // Gson stores a null Boolean as JSON null instead of leaving the key out.
        json.addProperty("isActive", isActive)
        return json
    }

    /**
     * Holds only token and code, which is all the delete and details queries declare.
     */
    private fun buildCodeVariables(code: String): JsonObject {
        val json = JsonObject()
        json.addProperty("token", dataManager.accessToken)
        json.addProperty("code", code)
        return json
    }

    /**
     * Every request has the same two keys: "query" holds the GraphQL text read from the field when
     * the request is built, and "variables" holds the values for its $ parameters.
     */
    private fun buildToggleActiveRequest(code: String, isActive: Boolean?): JsonObject {
        val json = JsonObject()
        json.addProperty("query", toggleActiveQuery)
        json.add("variables", buildToggleActiveVariables(code, isActive))
        return json
    }

    /**
     * Pairs deleteCouponQuery with the token and code variables.
     */
    private fun buildDeleteRequest(code: String): JsonObject {
        val json = JsonObject()
        json.addProperty("query", deleteCouponQuery)
        json.add("variables", buildCodeVariables(code))
        return json
    }

    /**
     * Uses the same variables as delete, because the details query also takes just token and code.
     */
    fun buildCouponDetailsRequest(code: String): JsonObject {
        val json = JsonObject()
        json.addProperty("query", couponDetailsQuery)
        json.add("variables", buildCodeVariables(code))
        return json
    }

    /**
     * The query and its variables must agree on the name userLimit, or the server receives no
     * value for that field.
     */
    fun buildUserLimitRequest(code: String, userLimit: Int?): JsonObject {
        val json = JsonObject()
        json.addProperty("query", editUserLimitQuery)
        json.add("variables", buildUserLimitVariables(code, userLimit))
        return json
    }

    /**
     * Pairs editTotalLimitQuery with variables keyed "totalLimit".
     */
    fun buildTotalLimitRequest(code: String, limit: Int?): JsonObject {
        val json = JsonObject()
        json.addProperty("query", editTotalLimitQuery)
        json.add("variables", buildTotalLimitVariables(code, limit))
        return json
    }

    /**
     * Pairs editMinOrderValueQuery with variables keyed "minimumCartValueAllowed".
     */
    fun buildMinOrderRequest(code: String, minOrder: Float?): JsonObject {
        val json = JsonObject()
        json.addProperty("query", editMinOrderValueQuery)
        json.add("variables", buildMinOrderVariables(code, minOrder))
        return json
    }


    /**
     * A null limit is stored by Gson as JSON null under "userLimit".
     */
    fun buildUserLimitVariables(code: String, limit: Int?): JsonObject {
        val json = JsonObject()
        json.addProperty("token", dataManager.accessToken)
        json.addProperty("code", code)
        json.addProperty("userLimit", limit)
        return json
    }

    /**
     * The "totalLimit" key matches the $totalLimit variable of editTotalLimitQuery.
     */
    fun buildTotalLimitVariables(code: String, limit: Int?): JsonObject {
        val json = JsonObject()
        json.addProperty("token", dataManager.accessToken)
        json.addProperty("code", code)
        json.addProperty("totalLimit", limit)
        return json
    }

    /**
     * The "minimumCartValueAllowed" key matches the Float variable of editMinOrderValueQuery, and
     * a null minOrder becomes JSON null.
     */
    fun buildMinOrderVariables(code: String, minOrder: Float?): JsonObject {
        val json = JsonObject()
        json.addProperty("token", dataManager.accessToken)
        json.addProperty("code", code)
        json.addProperty("minimumCartValueAllowed", minOrder)
        return json
    }

}
