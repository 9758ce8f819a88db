/*
 * Drives the dynamic home screen's cards through dataManager. fetchCards requests the card list
 * for the view's onCardsLoaded, and each per-card fetch takes one card's query, list position and
 * cache key, then shows that card, or an empty slot, at the position. All request bodies except
 * the category update come from buildQueryBody, which pairs the query with the access token and,
 * for a parent, the viewed student's id. Failed positioned fetches give handleError a Bundle of
 * their inputs plus a source string, and onAuthTokenRefresh reads those keys and strings back to
 * repeat the fetch. Every subscription sits in compositeDisposable, which pausePolling clears.
 */
package app.wellenia

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.courseIn.SubCategoryModel
import co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

/**
 * Acts as the presenter of DynamicCardsView, through BasePresenter, and as the CourseView whose
 * card methods it overrides. The injected dataManager, schedulerProvider and compositeDisposable
 * go straight to BasePresenter and are used here through inherited members. This class declares no
 * fields, so every piece of state it relies on, such as mvpView, isViewAttached and
 * isCurrentUserParent, comes from its supertypes.
 */
class DynamicCardsPresenter @Inject constructor(
     dataManager: DataManager,
     schedulerProvider: SchedulerProvider,    
     compositeDisposable: CompositeDisposable
) : BasePresenter<DynamicCardsView>(dataManager, schedulerProvider, compositeDisposable), CourseView {


    /**
     * Produces the body that every card request sends: an object whose "query" is the caller's
     * string and whose "variables" come from buildVariables. For a parent user and query Q the
     * result is {"query": Q, "variables": {"token": ..., "studentId": ...}}, and for any other
     * user variables holds only the token. Nothing is cached, so each fetch builds a new body.
     */
    private fun buildQueryBody(query: String): JsonObject {
        return JsonObject().apply {
            addProperty("query", query)
            add("variables", buildVariables())
        }
    }

    /**
     * Reads the access token from dataManager on each call, so a replay started from
     * onAuthTokenRefresh sends whatever token is current at that moment, not the one the failed
     * request used. If the token is null, Gson's addProperty writes it as JSON null rather than
     * leaving the key out.
     */
    private fun buildVariables(): JsonObject {
        return JsonObject().apply {
            addProperty("token", dataManager.getAccessToken())

            // studentId is added only when isCurrentUserParent holds. The viewing student's id is
            // converted with toString, so the server receives it as a JSON string whatever type it
            // is stored as.
            if (isCurrentUserParent) {
                val studentId = dataManager.parentCurrentViewingStudentId.toString()
                addProperty("studentId", studentId)
            }
        }
    }

    /**
     * Pattern that every positioned card fetch in this class follows. It rejects a missing query
     * or cache key, requests the card with buildQueryBody on the io scheduler, and then, on the ui
     * scheduler, either shows the card through its own view method or empties the slot. Here the
     * data comes from fetchStaggeredText and is shown by showStaggeredCard. Failures are tagged
     * STAGGERED_TEXT, which onAuthTokenRefresh sends back to this method.
     */
    override fun fetchStaggeredTextCard(query: String?, position: Int, cacheKey : String?) {

        // isNullOrEmpty treats null and "" alike. So query "" with any key, or a non-empty query
        // with a null key, empties the slot without making a request. Its contract also
        // smart-casts query to String for the buildQueryBody call below.
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        // subscribeOn runs the request on the io scheduler, and observeOn returns both callbacks
        // to the ui scheduler, where mvpView is used. Adding the Disposable to compositeDisposable
        // is what lets pausePolling cancel the request before either callback runs.
        compositeDisposable.add(dataManager.fetchStaggeredText(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                // The response can arrive after the view has detached. Returning here leaves
                // mvpView untouched in that case.
                if (!isViewAttached)
                    return@subscribe

                // hideCards is called before data is examined, so it runs for an empty response as
                // well, not only when a card is shown.
                mvpView.hideCards()

                // A successful response may still carry null data, which is shown as an empty
                // slot. newPosition is read from the response and passed to the view next to the
                // requested position; this presenter never computes or checks it.
                if (it.data != null) {
                    mvpView.showStaggeredCard(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {
                // On failure the slot is emptied first, ahead of the attachment check. hideCards
                // and the error report then run only while the view is attached.
                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                // QUERY, CACHE_KEY and POSITION are exactly the keys onAuthTokenRefresh reads, and
                // the source string passed with them selects its branch. Renaming a key or a
                // source here therefore needs the same change there.
                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                // The safe cast gives handleError null for any error that is not a
                // RetrofitException. The bundle and source are passed either way.
                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.STAGGERED_TEXT.type)
            }))
    }

    /**
     * Same flow as fetchStaggeredTextCard, with fetchCarouselEventsCards as the data source and
     * showEventsCarousel as the view method. Its CAROUSEL_EVENTS tag routes a replay in
     * onAuthTokenRefresh back here with the saved query, position and key.
     */
    override fun fetchCarouselEventsCard(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchCarouselEventsCards(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null) {
                    mvpView.showEventsCarousel(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {
                // The lambda captures position, so the slot that gets emptied is the one this
                // request was for, even if other cards have finished in the meantime.
                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException, fetchCardBundle, AppConstants.CardSource.CAROUSEL_EVENTS.type)
            }))

    }

    /**
     * Requests through dataManager.fetchKycChangeCard and shows the result with showShareCard at
     * the given position. The SIMPLE_CTA_HEADING tag is what onAuthTokenRefresh matches to call
     * this method again.
     */
    override fun fetchSimpleCtaHeadingCard(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchKycChangeCard(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null) {
                    mvpView.showShareCard(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {
                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException, fetchCardBundle, AppConstants.CardSource.SIMPLE_CTA_HEADING.type)
            }))

    }

    /**
     * Loads a carousel through fetchCarouselCardsWithText and shows it with showTextCarouselCard.
     * Failures carry CAROUSEL_CARDS_WITH_TEXT_1, the source that onAuthTokenRefresh maps back to
     * this method.
     */
    override fun fetchCarouselCardsWithText(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchCarouselCardsWithText(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                // As in every positioned fetch, null data still counts as a handled response. The
                // slot is emptied and handleError is not called, so no replay follows.
                if (it.data != null) {
                    mvpView.showTextCarouselCard(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {
                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException, fetchCardBundle, AppConstants.CardSource.CAROUSEL_CARDS_WITH_TEXT_1.type)
            }))

    }

    /**
     * Builds the body for putCourseInCategories. Unlike buildQueryBody, it carries no query, token
     * or student id, because the token goes to putCourseInCategory as a separate argument. value
     * is written as isSelected on every listed sub-category, so one call gives all of them the
     * same isSelected.
     */
    fun buildCategoryBody(subCategory: SubCategoryModel?, value: Int): JsonObject {
        val json =  JsonObject()
        json.apply {
            // These three fields are always present. When subCategory or a field is null, Gson
            // writes JSON null for that field.
            addProperty("addCategory",subCategory?.addCategory)
            addProperty("addSubCategory",subCategory?.addSubCategory)
            addProperty("editScreenName",subCategory?.editScreenName)

            // The entries are collected first so that the list can be left out when it turns out
            // empty.
            val arrayList = JsonArray()

            subCategory?.subCategoryList?.forEach {
                val jsonObject = JsonObject()
                jsonObject.addProperty("id",it.id)
                jsonObject.addProperty("parentId",it.parentId)
                // For example, value 1 with sub-categories {id 5, parentId 2} and {id 6, parentId
                // 2} yields two entries, each with isSelected 1.
                jsonObject.addProperty("isSelected",value)
                arrayList.add(jsonObject)
            }

            // A null subCategory or an empty subCategoryList leaves the key out entirely instead
            // of sending an empty array.
            if (arrayList.size() > 0)
                add("subCategoryList",arrayList)
        }
        return json
    }

    /**
     * Fetches the card through fetchFixed and shows it with showFixedCard. A FIXED failure is
     * replayed by onAuthTokenRefresh through this method.
     */
    override fun fetchFixedCard(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchFixed(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null) {
                    mvpView.showFixedCard(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {
                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException, fetchCardBundle, AppConstants.CardSource.FIXED.type)
            }))

    }

    /**
     * Fetches through fetchEmptyResource and hands the data to showCardResponse. Its
     * EMPTY_RESOURCE tag is matched in onAuthTokenRefresh to call this method again.
     */
    override fun fetchEmptyResourceCard(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchEmptyResource(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null) {
                    mvpView.showCardResponse(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {
                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.EMPTY_RESOURCE.type)
            }))

    }

    /**
     * Fetches through fetchPurchaseCourseCard and shows the card with showPurchaseCard; failures
     * carry PURCHASE_COURSE_DESIGN_CARD. The success branch uses let and elvis instead of an if,
     * but it reaches the same two outcomes as the other fetches.
     */
    override fun fetchPurchaseCourseCard(query: String?, position: Int, cacheKey: String?) {

        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchPurchaseCourseCard(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                // The let names its parameter data, so it still means the response, whose
                // newPosition is needed. The elvis branch runs when data is null. It would also
                // run if showPurchaseCard returned null, since let yields the value of its block.
                it.data?.let { data -> mvpView.showPurchaseCard(data, position, it.newPosition) }
                    ?: mvpView.showEmptyCardsForPosition(position)
            }, {
                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.PURCHASE_COURSE_DESIGN_CARD.type)
            }))

    }

    /**
     * Fetches through fetchYourScheduleTabs and shows the result with showScheduleCard. It uses
     * the same guard, scheduling and empty-slot handling as the other positioned fetches.
     */
    override fun fetchMyScheduleCard(query: String?, position: Int, cacheKey: String?) {

        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchYourScheduleTabs(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()
                // Same let and elvis shape as fetchPurchaseCourseCard: null data empties the slot.
                it.data?.let { data -> mvpView.showScheduleCard(data, position, it.newPosition) }
                    ?: mvpView.showEmptyCardsForPosition(position)

            }, {
                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.UPCOMING_LIVE_CLASSES.type)
            }))

    }

    /**
     * Fetches the card through fetchGamesCard and shows it with showGamesCard. onAuthTokenRefresh
     * maps its GAMES_LISTING tag back to this method.
     */
    override fun fetchGamesListingCard(query: String?, position: Int, cacheKey: String?) {

        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchGamesCard(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null) {
                    mvpView.showGamesCard(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {
                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.GAMES_LISTING.type)
            }))

    }

    /**
     * Updates a course's categories and then asks the view to reload. The request carries the
     * access token, deeplink?.paramOne (null when deeplink is null) and the body from
     * buildCategoryBody, with isSelected as the value of each entry. There is no query guard and
     * no position, because this call is not tied to a card slot.
     */
    override fun putCourseInCategories(deeplink: DeeplinkModel?, subCategory: SubCategoryModel?, isSelected: Int) {
        compositeDisposable.add(dataManager.putCourseInCategory(dataManager.getAccessToken(),deeplink?.paramOne,buildCategoryBody(subCategory,isSelected))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // After a successful update, the view is told it has no cards and is then asked to
                // show loading cards. This method does not fetch the card list again itself.
                mvpView.showNoCards()
                mvpView.showLoadingCards()
            }, {
                // Failures pass no bundle and no source. Since onAuthTokenRefresh returns at once
                // on a null source, such a failure is never replayed there.
                mvpView.showNoCards()
                handleError(it as? RetrofitException, null, null)
            }))
    }

    /**
     * Fetches through fetchActionCarousel and shows the card with showActionCarousel.
     * ACTION_CAROUSEL failures are replayed through this method by onAuthTokenRefresh.
     */
    override fun fetchActionCarouselCard(query: String?, position: Int, cacheKey: String?) {

        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchActionCarousel(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null) {
                    mvpView.showActionCarousel(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {

                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.ACTION_CAROUSEL.type)
            }))

    }

    /**
     * Fetches through fetchContinue and shows the card with showContinueCard. A CONTINUE failure
     * leads onAuthTokenRefresh back here.
     */
    override fun fetchContinueCard(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchContinue(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null) {
                    mvpView.showContinueCard(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {

                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.CONTINUE.type)
            }))

    }

    /**
     * Fetches through fetchLiveClassCard and shows the result with showLiveClassCard. Failures are
     * tagged UPCOMING_LIVE_CLASSES.
     */
    override fun fetchUpcomingLiveClassesCard(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchLiveClassCard(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                // Null data empties the slot through the elvis branch.
                it.data?.let { data -> mvpView.showLiveClassCard(data, position, it.newPosition) }
                    ?: mvpView.showEmptyCardsForPosition(position)

            }, {

                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.UPCOMING_LIVE_CLASSES.type)
            }))

    }

    /**
     * Fetches through fetchStatsTilesCard and shows the card with showStatsTilesCard.
     * STATS_TILES_CARD is the tag onAuthTokenRefresh maps back here; it is separate from the STATS
     * tag that fetchStatsCard uses.
     */
    override fun fetchStatsTilesCard(query: String?, position: Int, cacheKey: String?) {

        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchStatsTilesCard(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()
                // The call is spread over several lines but has the same let and elvis shape:
                // non-null data reaches showStatsTilesCard, and null data empties the slot.
                it.data?.let { data ->
                    mvpView.showStatsTilesCard(
                        data,
                        position,
                        it.newPosition
                    )
                }
                    ?: mvpView.showEmptyCardsForPosition(position)

            }, {

                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException, fetchCardBundle, AppConstants.CardSource.STATS_TILES_CARD.type)
            }))

    }

    /**
     * Generic card fetch. Every call goes to dataManager.fetchCommonCard and showCommonCard,
     * whatever type is; type is used only as the source string for handleError. A null type gives
     * handleError a null source, which onAuthTokenRefresh ignores. A type equal to one of its
     * branch strings sends the replay to that branch's method, not back here.
     */
    override fun fetchCommonCard(type: String?, query: String?, position: Int, cacheKey: String?) {

        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchCommonCard(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                it.data?.let { data -> mvpView.showCommonCard(data, position, it.newPosition) }
                    ?: mvpView.showEmptyCardsForPosition(position)
            }, {
                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException, fetchCardBundle, type)

            }))

    }

    /**
     * Fetches through fetchJWInlineList and shows the result with showInlineVideoCard. Failures
     * are tagged JW_INLINE_LIST.
     */
    override fun fetchJwInlineListCard(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchJWInlineList(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null) {
                    mvpView.showInlineVideoCard(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {
                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.JW_INLINE_LIST.type)
            }))

    }

    /**
     * Fetches through fetchCourseListingFilterSortOne and shows the card with
     * showCourseListingCard. The COURSE_LISTING_FILTER_SORT_1 tag brings a replay back here.
     */
    override fun fetchCourseListingFilterSortCard(query: String?, position: Int, cacheKey: String?) {

        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchCourseListingFilterSortOne(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null) {
                    mvpView.showCourseListingCard(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {
                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.COURSE_LISTING_FILTER_SORT_1.type)
            }))

    }

    /**
     * Fetches through fetchProgressCards and shows the card with showOnboardingCard. Failures
     * carry ONBOARDING_PROGESS, the spelling that onAuthTokenRefresh matches.
     */
    override fun fetchOnboardingProgressCard(query: String?, position: Int, cacheKey: String?) {

        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }

        compositeDisposable.add(dataManager.fetchProgressCards(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null) {
                    mvpView.showOnboardingCard(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {

                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.ONBOARDING_PROGESS.type)
            }))

    }

    /**
     * Fetches schedule card data for a callback supplied by the caller, not for a card slot. There
     * is no cache key, no position, and no hideCards or empty-slot call. The callback receives the
     * server's model on success or a newly built ItemYourScheduleCardResponseModel on failure, and
     * the two are told apart by responseStatus.
     */
    override fun fetchYourScheduleCardData(query: String, callback: (ItemYourScheduleCardResponseModel) -> Unit) {

        // query is non-nullable here and has no empty guard, so an empty string is sent unchanged.
        compositeDisposable.add(dataManager.fetchYourScheduleCards(buildQueryBody(query))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                // For a detached view the callback is never called, on success or on failure, so a
                // caller waiting for it gets no answer.
                if (!isViewAttached)
                    return@subscribe

                // 0 marks a successful fetch
                it.responseStatus = 0
                callback(it)

            }, {

                if (!isViewAttached)
                    return@subscribe

                // The callback always receives a non-null model. On failure it is a newly
                // constructed one, and responseStatus is the only field this method sets on it.
                val responseModel = ItemYourScheduleCardResponseModel()
                // 1 marks a failed fetch
                responseModel.responseStatus = 1

                // The callback runs before handleError, so the caller sees the failure status
                // before any error handling starts.
                callback(responseModel)

                val fetchSpecificCardBundle = Bundle()
                fetchSpecificCardBundle.putString("FETCH_HOME_QUERY",query)
                // The bundle holds only FETCH_HOME_QUERY. No QUERY, CACHE_KEY or POSITION is saved
                // for this call.
                handleError(it as? RetrofitException , fetchSpecificCardBundle , "FETCH_HOME_CARDS_API")

            }))

    }

    /**
     * Fetches through fetchFeedBack and shows the result with showFeedbackCard. Its FEEDBACK_STAR
     * tag is distinct from FEEDBACK_CONTENT_RATING, which fetchCourseFeedbackCard uses.
     */
    override fun fetchFeedbackCard(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchFeedBack(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null) {
                    mvpView.showFeedbackCard(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {
                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.FEEDBACK_STAR.type)
            }))

    }

    /**
     * Fetches through fetchFocusContent and shows the card with showFocusCard. FOCUS_CONTENT
     * failures are replayed here by onAuthTokenRefresh.
     */
    override fun fetchFocusContentCard(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchFocusContent(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null) {
                    mvpView.showFocusCard(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {
                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.FOCUS_CONTENT.type)
            }))

    }

    /**
     * Fetches through fetchEzCredCard and shows the card with showEzCredCard. The EZ_CREDIT tag
     * maps a replay back to this method.
     */
    override fun fetchEzCreditCard(query: String?, position: Int, cacheKey: String?) {

        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchEzCredCard(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null) {
                    mvpView.showEzCredCard(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {
                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.EZ_CREDIT.type)
            }))

    }

    /**
     * Fetches through fetchCourseImageCarouselDescriptionTag and shows the data with
     * showFeaturedCarousel. The COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG tag routes a replay here.
     * Only the chain's indentation differs from the other fetches.
     */
    override fun fetchCourseImageCarouselDescriptionTagCard(query: String?, position: Int, cacheKey: String?) {

        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(
            dataManager.fetchCourseImageCarouselDescriptionTag(buildQueryBody(query),cacheKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null) {
                    mvpView.showFeaturedCarousel(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }

            }, {

                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.type)
            }))

    }

    /**
     * Fetches through fetchShare and shows the result with showShareCardOptions. SHARE failures
     * come back to this method through onAuthTokenRefresh.
     */
    override fun fetchShareCard(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()){
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchShare(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null) {
                    mvpView.showShareCardOptions(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {

                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.SHARE.type)
            }))

    }

    /**
     * Fetches through fetchCarouselCardNew and shows the card with showNewFeaturedCard.
     * COURSE_IMAGE_CAROUSEL_NEW is the tag that onAuthTokenRefresh maps back here.
     */
    override fun fetchCourseImageCarouselNewCard(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchCarouselCardNew(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe


                mvpView.hideCards()
                it.data?.let { data ->
                    mvpView.showNewFeaturedCard(
                        data,
                        position,
                        it.newPosition
                    )
                }
                    ?: mvpView.showEmptyCardsForPosition(position)

            }, {

                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException, fetchCardBundle, AppConstants.CardSource.COURSE_IMAGE_CAROUSEL_NEW.type)
            }))

    }

    /**
     * Fetches through fetchTextList and shows the result with showTextListCard. TEXT_LIST is the
     * first card branch that onAuthTokenRefresh checks, and it leads back here.
     */
    override fun fetchTextListCard(query: String?, position: Int, cacheKey: String?) {

        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchTextList(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null){
                    mvpView.showTextListCard(it.data!!,position,it.newPosition)
                }else{
                    mvpView.showEmptyCardsForPosition(position)
                }

            },{

                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.TEXT_LIST.type)
            }))
    }

    /**
     * Fetches through fetchWebVew and shows the card with showWebViewCard. A WEB_VIEW failure is
     * replayed through this method.
     */
    override fun fetchWebViewCard(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchWebVew(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null){
                    mvpView.showWebViewCard(it.data!!,position,it.newPosition)
                }else{
                    mvpView.showEmptyCardsForPosition(position)
                }
            },{

                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.WEB_VIEW.type)
            }))
    }

    /**
     * Read from dataManager on each call, so it reflects the current user type rather than one
     * captured at construction.
     */
    override fun getCurrentUserType(): Int = dataManager.currentUserType

    /** Clears (does not dispose) the subscriptions, so the presenter can load again when reattached. */
    override fun pausePolling() {
        // Every request in this class is added to this one container, so clearing it cancels all
        // in-flight card, list and category requests together. Cancelled requests call neither
        // callback, so no empty slot, hideCards or handleError follows.
        compositeDisposable.clear()
    }

    /**
     * Passes all five arguments unchanged to base.trackHomeFunnelEvent and returns its result.
     * Nothing is recorded or changed here.
     */
    override fun trackHomeFunnelEvent(eventId: Int?, cardType: String?, cardName: String?, screenName: String?, lastAction: String?) =
        base.trackHomeFunnelEvent(eventId, cardType, cardName, screenName, lastAction)

    /**
     * Fetches through fetchKycVideoCard and shows the result with showKycVideoCard. A
     * LISTING_VIDEOS failure is replayed here.
     */
    override fun fetchListingVideosCard(query: String?, position: Int, cacheKey: String?) {

        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchKycVideoCard(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (!isViewAttached) return@subscribe

                mvpView.hideCards()

                if (it.data != null) {
                    mvpView.showKycVideoCard(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {
                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached) return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException, fetchCardBundle, AppConstants.CardSource.LISTING_VIDEOS.type)
            }))
    }

    /**
     * Fetches through fetchCourseFeedBack and shows the card with showCourseFeedbackCard. Failures
     * carry FEEDBACK_CONTENT_RATING, which onAuthTokenRefresh maps back to this method.
     */
    override fun fetchCourseFeedbackCard(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchCourseFeedBack(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null) {
                    mvpView.showCourseFeedbackCard(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {

                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.FEEDBACK_CONTENT_RATING.type)
            }))

    }

    /**
     * Fetches through fetchPaymentCarouselCards and shows the card with showPaymentCarousel. The
     * PAYMENT_CAROUSEL_CARDS tag routes a replay back here.
     */
    override fun fetchPaymentCarouselCard(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchPaymentCarouselCards(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null) {
                    mvpView.showPaymentCarousel(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {

                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.PAYMENT_CAROUSEL_CARDS.type)
            }))

    }

    /**
     * Fetches through fetchShareNewCard and shows the result with showSharedCard. SHARE_APP_NEW
     * failures are replayed through this method.
     */
    override fun fetchShareAppNewCard(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchShareNewCard(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null) {
                    mvpView.showSharedCard(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {

                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException, fetchCardBundle, AppConstants.CardSource.SHARE_APP_NEW.type)
            }))

    }

    /**
     * Repeats a failed request using the bundle and source string that the failure paths above
     * give to handleError. The FETCH_HOME_CARDS_API source reloads the whole list. Each card
     * source calls the fetch method that produced it, with the saved query, position and cache
     * key, so the replay goes through the same guard and, if it fails again, is tagged the same
     * way.
     */
    override fun onAuthTokenRefresh(data: Bundle?, source : String?) {

        // Both checks come before any read from the bundle. If either the source or the bundle is
        // null, the method ends and no request is made.
        if (source == null) return

        if (data == null) return

        // These reads run for every source. For a FETCH_HOME_CARDS_API bundle the keys are absent,
        // so query and cacheKey are null and position is 0, Bundle.getInt's default; that branch
        // ignores them.
        val query = data.getString("QUERY")
        val position = data.getInt("POSITION")
        val cacheKey = data.getString("CACHE_KEY")

        // Matching is on exact strings. A source with no branch falls through, and nothing is
        // retried.
        when(source){
            "FETCH_HOME_CARDS_API" -> {
                // "FETCH_HOME_QUERY" is written by fetchCards and fetchYourScheduleCardData. Both
                // cases reload through fetchCards, so a failed fetchYourScheduleCardData comes back
                // as a full card reload, not a callback.
                val fetchHomeQuery = data.getString("FETCH_HOME_QUERY", "")
                // Because of the "" default, a bundle without the key reloads with an empty query,
                // and fetchCards sends it since it has no empty check.
                fetchCards(fetchHomeQuery)
            }
            // The saved values passed the guard when the failure was recorded, so a replay
            // normally reaches the network again instead of emptying the slot.
            AppConstants.CardSource.TEXT_LIST.type -> { fetchTextListCard(query, position, cacheKey) }
            AppConstants.CardSource.STAGGERED_TEXT.type -> { fetchStaggeredTextCard(query,position, cacheKey) }
            AppConstants.CardSource.INFO_1.type -> { fetchInfoCard(query,position, cacheKey) }
            AppConstants.CardSource.FEEDBACK_CONTENT_RATING.type -> { fetchCourseFeedbackCard(query,position, cacheKey) }
            AppConstants.CardSource.FEEDBACK_STAR.type -> { fetchFeedbackCard(query,position, cacheKey) }
            AppConstants.CardSource.COURSE_LISTING_FILTER_SORT_1.type -> {  fetchCourseListingFilterSortCard(query,position, cacheKey) }
            AppConstants.CardSource.CONTINUE.type -> { fetchContinueCard(query,position, cacheKey) }
            AppConstants.CardSource.FIXED.type -> { fetchFixedCard(query,position, cacheKey) }
            AppConstants.CardSource.SHARE.type -> { fetchShareCard(query,position, cacheKey) }
            AppConstants.CardSource.FOCUS_CONTENT.type -> { fetchFocusContentCard(query,position, cacheKey) }
            AppConstants.CardSource.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.type -> { fetchCourseImageCarouselDescriptionTagCard(query,position, cacheKey) }
            AppConstants.CardSource.LISTING_WITHOUT_FILTER_SORT.type -> { fetchListingWithoutFilterSortCard(query,position, cacheKey) }
            AppConstants.CardSource.CAROUSEL_CARDS_WITH_TEXT_1.type -> { fetchCarouselCardsWithText(query,position, cacheKey) }
            AppConstants.CardSource.PAYMENT_CAROUSEL_CARDS.type -> { fetchPaymentCarouselCard(query, position, cacheKey) }
            AppConstants.CardSource.EMPTY_RESOURCE.type -> { fetchEmptyResourceCard(query,position,cacheKey) }
            // STATS and STATS_TILES_CARD are separate strings, routed to fetchStatsCard and
            // fetchStatsTilesCard respectively.
            AppConstants.CardSource.STATS.type -> { fetchStatsCard(query,position, cacheKey) }
            AppConstants.CardSource.ACTION_CAROUSEL.type -> {  fetchActionCarouselCard(query,position, cacheKey) }
            AppConstants.CardSource.CAROUSEL_EVENTS.type -> { fetchCarouselEventsCard(query,position,cacheKey) }
            AppConstants.CardSource.BANNER_CAROUSEL.type -> { fetchBannerCarouselCard(query,position, cacheKey) }
            AppConstants.CardSource.WEB_VIEW.type -> { fetchWebViewCard(query,position, cacheKey) }
            AppConstants.CardSource.EZ_CREDIT.type -> { fetchEzCreditCard(query,position, cacheKey) }
            AppConstants.CardSource.ONBOARDING_PROGESS.type -> { fetchOnboardingProgressCard(query,position, cacheKey) }
            AppConstants.CardSource.SHARE_APP_NEW.type -> { fetchShareAppNewCard(query,position, cacheKey) }
            AppConstants.CardSource.GAMES_LISTING.type -> { fetchGamesListingCard(query,position,cacheKey) }
            AppConstants.CardSource.SIMPLE_CTA_HEADING.type -> { fetchSimpleCtaHeadingCard(query,position,cacheKey) }
            AppConstants.CardSource.LISTING_VIDEOS.type -> { fetchListingVideosCard(query,position, cacheKey) }
            AppConstants.CardSource.COURSE_IMAGE_CAROUSEL_NEW.type -> { fetchCourseImageCarouselNewCard(query, position, cacheKey) }
            AppConstants.CardSource.STATS_TILES_CARD.type -> { fetchStatsTilesCard(query, position, cacheKey) }
        }
    }

    /**
     * Loads a result for onSafetyNetResult rather than for a card slot, so there is no position,
     * and a missing query or cache key simply returns with no view call. On success, hideCards
     * runs, and the data goes to onSafetyNetResult only when it is non-null; null data leads to no
     * view call beyond hideCards.
     */
    override fun fetchSafetyNetCard(query: String?, cacheKey: String?) {

        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) return
        compositeDisposable.add(dataManager.fetchSafetyNetCard(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()
                it.data?.let { safetyNetModel ->
                    mvpView.onSafetyNetResult(
                        safetyNetModel
                    )
                }
            }, {
                if (!isViewAttached)
                    return@subscribe
            }))
    }

    /**
     * Fetches through fetchBannerCarouselCards and shows the data with showContentCarousel.
     * BANNER_CAROUSEL failures are replayed here by onAuthTokenRefresh.
     */
    override fun fetchBannerCarouselCard(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchBannerCarouselCards(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null) {
                    mvpView.showContentCarousel(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {
                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.BANNER_CAROUSEL.type)
            }))

    }

    /**
     * Loads the card list that the per-card fetches then fill in. It takes no cache key and no
     * position. Its failure is tagged FETCH_HOME_CARDS_API with the query stored under
     * FETCH_HOME_QUERY, which onAuthTokenRefresh uses to call fetchCards again.
     */
    override fun fetchCards(query: String) {
        // hideEmptyState runs at once on the calling thread, before the request is made and
        // without an attachment check.
        mvpView.hideEmptyState()
        compositeDisposable.add(dataManager.fetchCards(buildQueryBody(query))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()
                // Both arguments go through safe calls, so a response without data still reaches
                // onCardsLoaded, as (null, null), instead of being dropped.
                mvpView.onCardsLoaded(
                    it.data?.withAuth?.cards,
                    it.data?.isFromRenderedData
                )

            }, {
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()
                // Unlike the card fetches, a failure here empties no slot; only hideCards and the
                // error report follow.
                val fetchCardsBundle = Bundle()
                fetchCardsBundle.putString("FETCH_HOME_QUERY",query)
                handleError(it as? RetrofitException , fetchCardsBundle , "FETCH_HOME_CARDS_API")
            }))
    }

    /**
     * Fetches through fetchStats and shows the card with showStatsCard. The STATS tag routes a
     * replay back to this method.
     */
    override fun fetchStatsCard(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchStats(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null) {
                    mvpView.showStatsCard(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {
                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.STATS.type)
            }))

    }

    /**
     * Fetches through fetchInfoCards and shows the result with showInfoCard. Failures carry
     * INFO_1, which onAuthTokenRefresh maps back here.
     */
    override fun fetchInfoCard(query: String?, position: Int, cacheKey: String?) {

        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchInfoCards(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null) {
                    mvpView.showInfoCard(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {
                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.INFO_1.type)
            }))

    }

    /**
     * Fetches through fetchListingWithoutFilterSort and shows the card with showListingCard.
     * LISTING_WITHOUT_FILTER_SORT failures come back here on replay.
     */
    override fun fetchListingWithoutFilterSortCard(query: String?, position: Int, cacheKey: String?) {

        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchListingWithoutFilterSort(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null){
                    mvpView.showListingCard(it.data!!,position,it.newPosition)
                }else{
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {

                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.LISTING_WITHOUT_FILTER_SORT.type)
            }))

    }

    /**
     * Fetches through fetchLiveCards and shows the result with showLiveClassesCard. Failures are
     * tagged LIVE.
     */
    override fun fetchLiveCard(query: String?, position: Int, cacheKey: String?) {
        if (query.isNullOrEmpty() || cacheKey.isNullOrEmpty()) {
            mvpView.showEmptyCardsForPosition(position)
            return
        }
        compositeDisposable.add(dataManager.fetchLiveCards(buildQueryBody(query),cacheKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({

                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                if (it.data != null) {
                    mvpView.showLiveClassesCard(it.data!!, position, it.newPosition)
                } else {
                    mvpView.showEmptyCardsForPosition(position)
                }
            }, {
                mvpView.showEmptyCardsForPosition(position)
                if (!isViewAttached)
                    return@subscribe

                mvpView.hideCards()

                val fetchCardBundle = Bundle()
                fetchCardBundle.putString("QUERY", query)
                fetchCardBundle.putString("CACHE_KEY", cacheKey)
                fetchCardBundle.putInt("POSITION", position)

                handleError(it as? RetrofitException , fetchCardBundle , AppConstants.CardSource.LIVE.type)
            }))

    }

    companion object{


    }


}
