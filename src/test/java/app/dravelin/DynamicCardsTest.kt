/*
 * Exercises dynamic card view holders and row adapters under Robolectric. Each test inflates a
 * real layout against a detached FrameLayout, parses a server-shaped JSON model with Gson, binds
 * it, and then reads the views' text, visibility and inner adapters. Several tests bind one holder
 * twice with different models, to show that a rebind resets what the previous model set. Taps are
 * checked through Robolectric's shadow of the context or activity, whose next started activity is
 * null when nothing was launched. The file also holds a feedback card test whose holder reports
 * each submission through a lambda into a list.
 */
package app.dravelin

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.renravex.CarouselEventsAdapter
import app.renravex.CourseListingAdapter
import app.renravex.FeaturedCoursesAdapter
import app.renravex.PlayerAdapter
import app.renravex.TextListAdapter
import app.wellenia.DeeplinkNavigator
import co.valmera.app.R
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardModel
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.data.model.wellenia.CourseListingItemModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardItemNew
import co.valmera.app.data.model.wellenia.TextList.TextListModel
import co.valmera.app.data.model.wellenia.gamesListing.GamesModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel
import dynamic.cards.holder.ViewAllCardViewHolder
import co.valmera.app.data.model.wellenia.cards.DynamicCardData
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.utils.DateUtils2
import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The dynamic cards: what a card shows of its model, through the text list card. */
@RunWith(RobolectricTestRunner::class)
class DynamicCardsTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds a fresh card for each call, so a second bind in the same test shares no model state
     * with the first.
     */
    private fun card(json: String) = DynamicCardModel().apply {
        data = DynamicCardData(Gson().fromJson(json, TextListModel::class.java))
        cacheKey = "home_notes"
    }

    @Test
    fun aCardShowsItsTitleAndViewAllOnlyWhenTheModelHasThemAndListsItsRows() {
        // Inflating with attachToRoot false gives the view layout params from the FrameLayout but
        // leaves it without a parent.
        val holder = TextListHolder(LayoutInflater.from(context).inflate(R.layout.text_list, FrameLayout(context), false), 1, context)
        val title = holder.itemView.findViewById<TextView>(R.id.title)
        val viewAll = holder.itemView.findViewById<TextView>(R.id.viewAll)

        holder.bindCardData(card("""{"title":"Notes","items":[{"heading":"a"},{"heading":"b"}]}"""))
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals("Notes", title.text.toString())
        assertEquals(View.GONE, viewAll.visibility)
        // Two items in the model give two rows in the card's inner list.
        assertEquals(2, holder.itemView.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount)

        // An empty title counts as absent and hides the title view. A card without items still
        // leaves the inner list with an adapter, one that has zero rows.
        holder.bindCardData(card("""{"title":"","viewAll":{"text":"See all"}}"""))
        assertEquals(View.GONE, title.visibility)
        assertEquals(View.VISIBLE, viewAll.visibility)
        assertEquals("See all", viewAll.text.toString())
        assertEquals(0, holder.itemView.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount)
    }

    @Test
    fun aContentListingCardListsItsCardsUnderItsHeadingAndHidesAMissingViewAll() {
        val holder = ViewAllCardViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_free_contents_footer, FrameLayout(context), false), 1, context)
        val list = holder.itemView.findViewById<RecyclerView>(R.id.recyclerView)

        holder.bindCardData(DynamicCardModel().apply {
            // The card has a heading, a viewAll link and two cards; only the first card has a
            // description.
            data = DynamicCardData(Gson().fromJson("""{"heading":"Free videos","viewAll":{"text":"View all"},"contentType":"video",
                "cards":[{"heading":"Lesson 1","description":"Algebra"},{"heading":"Lesson 2"}]}""", DynamicCardCommonDataModel::class.java))
        })
        assertEquals("Free videos", holder.itemView.findViewById<TextView>(R.id.tv_heading).text.toString())
        assertEquals(View.VISIBLE, holder.itemView.findViewById<TextView>(R.id.viewAll).visibility)
        // The inner adapter's concrete type is not named here, so it is cast to the generic
        // adapter. That lets the test create and bind the first row by hand, without a layout
        // pass.
        val adapter = list.adapter!!
        assertEquals(2, adapter.itemCount)
        @Suppress("UNCHECKED_CAST")
        val rows = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = rows.onCreateViewHolder(FrameLayout(context), 0).also { rows.onBindViewHolder(it, 0) }
        assertEquals("Lesson 1", row.itemView.findViewById<TextView>(R.id.tvContTitle).text.toString())
        assertEquals("Algebra", row.itemView.findViewById<TextView>(R.id.tvContSubHeading).text.toString())

        // Rebinding with neither viewAll nor cards hides the link and removes the inner list's
        // adapter entirely, so rows from the first bind do not stay on screen.
        holder.bindCardData(DynamicCardModel().apply { data = DynamicCardData(Gson().fromJson("""{"heading":"Free videos"}""", DynamicCardCommonDataModel::class.java)) })
        assertEquals(View.GONE, holder.itemView.findViewById<TextView>(R.id.viewAll).visibility)
        assertEquals(null, list.adapter)
    }

    @Test
    fun aRowWithATimeShowsItBetweenItsTextsAndOneWithoutShowsItsSubHeading() {
        // The first item has an epoch in milliseconds between text1 and text2; the second has only
        // a plain subHeading.
        val model = Gson().fromJson("""{"items":[{"heading":"Test","subHeading":"plain","text1":"Starts ","epoch":1700000000000,"text2":" sharp"},
            {"heading":"Notes","subHeading":"plain"}]}""", TextListModel::class.java)
        val adapter = TextListAdapter(context, model.items, "home", 0)
        val parent = FrameLayout(context)
        // Rows 0 and 1 are each created in their own holder and bound at once, without any
        // RecyclerView.
        val rows = (0..1).map { adapter.onCreateViewHolder(parent, 0).also { holder -> adapter.onBindViewHolder(holder, it) } }
        // With an epoch present, the sub-heading is text1, then the date formatted by DateUtils2,
        // then text2, joined with no separator of their own. The expected value uses the same
        // formatter, so the check does not depend on the machine's time zone.
        assertEquals("Starts " + DateUtils2.formatDate(1700000000000) + " sharp", rows[0].subHeadingView.text.toString())
        assertEquals("plain", rows[1].subHeadingView.text.toString())
        assertEquals("Test", rows[0].headingView.text.toString())
    }

    @Test
    fun aShareCardWithALabelButNoBackgroundColourShowsItsLabel() {
        val holder = ShareCardViewHolder(LayoutInflater.from(context).inflate(R.layout.share_app_cards_new, FrameLayout(context), false), 1, context, arrayListOf<DynamicCardModel>())
        // Only emblem1.text is set, with no background colour, and the label must still show its
        // text.
        holder.bindCardData(DynamicCardModel().apply { data = DynamicCardData(Gson().fromJson("""{"emblem1":{"text":"Share"}}""", ShareCardModel::class.java)) })
        assertEquals("Share", holder.itemView.findViewById<TextView>(R.id.tv_share).text.toString())
    }

    @Test
    fun aGamesCardWithNoGamesYetShowsItsHeadingAndNoPlayButton() {
        val holder = GamesCarouselViewHolder(LayoutInflater.from(context).inflate(R.layout.games_cards, FrameLayout(context), false), 1, context, arrayListOf())
        // With an empty contents list, the heading still shows and the play control stays GONE.
        holder.bindCardData(DynamicCardModel().apply { data = DynamicCardData(Gson().fromJson("""{"heading":"Games","contents":[]}""", GamesModel::class.java)) })
        assertEquals("Games", holder.itemView.findViewById<TextView>(R.id.tv_heading).text.toString())
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.ll_play).visibility)
    }

    /** A course row bound again for a course whose status has no link: a tap on the status opens nothing. */
    @Test
    fun aCourseRowsStatusWithoutALinkOpensNothing() {
        // Only the first course's status carries a deeplink; the second status has text alone.
        val courses = Gson().fromJson("""[{"heading":"Algebra","status":{"text":"Enrolled","deeplink":{"screen":"SCREEN_BUNDLE_COURSE","paramOne":"77"}}},
            {"heading":"Geometry","status":{"text":"Coming soon"}}]""", Array<CourseListingItemModel>::class.java).toCollection(ArrayList())
        // A dynamic proxy implements DeeplinkNavigator with handlers that return null. Any
        // activity seen on the context below is therefore started by the adapter itself.
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeeplinkNavigator::class.java)) { _, _, _ -> null } as DeeplinkNavigator
        val adapter = CourseListingAdapter(context, courses, "home", "home", navigator, 0)
        val row = adapter.onCreateViewHolder(FrameLayout(context), 0) as CourseListingAdapter.CourseViewHolder
        adapter.onBindViewHolder(row, 0)
        row.statusLayout.performClick()
        // nextStartedActivity removes the intent it returns, so the later assertNull sees only
        // launches made after this point.
        assertNotNull(shadowOf(context).nextStartedActivity)
        // The same holder is rebound to position 1, so a click target left over from position 0
        // has to be cleared by the bind.
        adapter.onBindViewHolder(row, 1)
        row.statusLayout.performClick()
        assertNull(shadowOf(context).nextStartedActivity)
    }

    /** A course's label whose colour the server sends malformed shows, on a featured and on a listed course. */
    @Test
    fun aCoursesLabelWithAMalformedColourShows() {
        // "orange-ish" is not a colour value. Binding must not fail on it, and the label text must
        // still be set.
        val featured = Gson().fromJson("""[{"heading":"Algebra","emblem1":{"text":"Bestseller","bgColor":"orange-ish"}}]""", Array<CarouselCardItemNew>::class.java).toCollection(ArrayList())
        val featuredAdapter = FeaturedCoursesAdapter(context, featured, "home", "home")
        val featuredRow = featuredAdapter.onCreateViewHolder(FrameLayout(context), 0).also { featuredAdapter.onBindViewHolder(it, 0) }
        assertEquals("Bestseller", featuredRow.getLabelText1().text.toString())
        // Listed courses carry their label under emblem with a color field, while featured ones
        // use emblem1 with bgColor.
        val listed = Gson().fromJson("""[{"heading":"Geometry","emblem":{"text":"New","color":"blue-ish"}}]""", Array<CourseListingItemModel>::class.java).toCollection(ArrayList())
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeeplinkNavigator::class.java)) { _, _, _ -> null } as DeeplinkNavigator
        val listedAdapter = CourseListingAdapter(context, listed, "home", "home", navigator, 0)
        val listedRow = listedAdapter.onCreateViewHolder(FrameLayout(context), 0) as CourseListingAdapter.CourseViewHolder
        listedAdapter.onBindViewHolder(listedRow, 0)
        assertEquals("New", listedRow.emblemText.text.toString())
    }

    /** A row that showed a faded course, bound again for a course with no faded flag, shows it fully. */
    @Test
    fun aRowThatShowedAFadedCourseShowsTheNextCourseFully() {
        // Only the first course has faded, sent as the string "1". Binding the same row to the
        // second course must bring the alpha back to fully opaque.
        val courses = Gson().fromJson("""[{"heading":"Algebra","faded":"1"},{"heading":"Geometry"}]""", Array<CourseListingItemModel>::class.java).toCollection(ArrayList())
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeeplinkNavigator::class.java)) { _, _, _ -> null } as DeeplinkNavigator
        val adapter = CourseListingAdapter(context, courses, "home", "home", navigator, 0)
        val row = adapter.onCreateViewHolder(FrameLayout(context), 0) as CourseListingAdapter.CourseViewHolder
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        assertEquals(1.0f, row.itemView.alpha)
    }

    /** A course row tapped while the list has not yet placed it opens nothing and does not crash. */
    @Test
    fun aCourseRowTappedBeforeTheListPlacesItOpensNothing() {
        val courses = Gson().fromJson("""[{"heading":"Algebra","deeplink":{"screen":"SCREEN_BUNDLE_COURSE","paramOne":"77"}}]""", Array<CourseListingItemModel>::class.java).toCollection(ArrayList())
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeeplinkNavigator::class.java)) { _, _, _ -> null } as DeeplinkNavigator
        val adapter = CourseListingAdapter(context, courses, "home", "home", navigator, 0)
        // The holder is bound but never attached to a RecyclerView, so it has no adapter position.
        // A click must neither open the course's deeplink nor throw.
        val row = adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, 0) }
        row.itemView.performClick()
        assertNull(shadowOf(context).nextStartedActivity)
    }

    /** An inline video shows its title on the player's controls, and their full-screen button opens the player. */
    @Test
    fun anInlineVideosControlsShowItsTitleAndOpenTheFullScreenPlayer() {
        val videos = arrayListOf(ContentBaseModel().apply { name = "Lesson 1"; url = "https://videos.example.org/1.mp4" })
        // PlayerAdapter is given a real activity built through setup, so activities it starts can
        // be read from that activity's shadow.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = PlayerAdapter(screen, videos, false, true)
        val row = adapter.onCreateViewHolder(FrameLayout(screen), 0).also { adapter.onBindViewHolder(it, 0) }
        assertEquals("Lesson 1", row.itemView.findViewById<TextView>(R.id.tv_video_title).text.toString())
        row.itemView.findViewById<View>(R.id.iv_fullscreen).performClick()
        assertEquals(OnlineExoPlayerActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // Releases any player attached to the row's view, so it does not outlive the test.
        row.playerView.player?.release()
    }

    /** An events card the server sends without a three-dot menu shows, its menu hidden. */
    @Test
    fun anEventCardWithoutAMenuShowsWithItsMenuHidden() {
        // The JSON holds only a heading, with no field for the three-dot menu.
        val adapter = CarouselEventsAdapter(context, arrayListOf(Gson().fromJson("{\"heading\":\"Science fair\"}", CardResponseModel::class.java)), "home", 0)
        val row = adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, 0) }
        assertEquals("Science fair", row.headingView.text.toString())
        assertEquals(View.GONE, row.itemView.findViewById<View>(R.id.ll_threedots).visibility)
    }
}

/** The free-text feedback card: an answered card is locked, and only a written answer is sent. */
@RunWith(RobolectricTestRunner::class)
class FeedbackInputCardTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Records, in call order, the selectedValue of each model that the holder passes to its submit
     * callback.
     */
    private val sent = mutableListOf<String?>()
    /**
     * The trailing lambda is the submit callback; it appends to sent.
     */
    private val holder = FeedbackInputCardHolder(
        LayoutInflater.from(context).inflate(R.layout.feedback_input_card, FrameLayout(context), false), 1, context, null
    ) { _, model -> sent += model.selectedValue }

    private fun card(json: String) = DynamicCardModel().apply {
        data = DynamicCardData(Gson().fromJson(json, co.valmera.app.data.model.wellenia.Feedback.FeedbackModel::class.java))
    }

    @Test
    fun anAnsweredCardIsLockedAndOnlyAWrittenAnswerIsSent() {
        val input = holder.itemView.findViewById<android.widget.EditText>(R.id.edit_feedback_input)
        val submit = holder.itemView.findViewById<TextView>(R.id.tv_submit_feedback)

        // The answered card is shown disabled, prefilled with its selectedValue, and with the
        // submitted string on the button.
        holder.bindCardData(card("""{"heading":"How was it?","selectedValue":"Great"}"""))
        assertEquals(false, input.isEnabled)
        assertEquals("Great", input.text.toString())
        assertEquals(context.getString(R.string.submitted), submit.text.toString())

        // Rebinding the same holder with an unanswered card must re-enable the input and hide
        // submit, so the locked state from the previous bind does not carry over.
        holder.bindCardData(card("""{"heading":"How was it?"}"""))
        assertEquals(true, input.isEnabled)
        assertEquals(View.GONE, submit.visibility)
        // performClick runs the click listener even on a GONE view. This checks that the holder
        // itself refuses an empty answer.
        input.setText("")
        submit.performClick()
        assertEquals(emptyList<String?>(), sent)

        // Typing makes the submit button visible, so the holder has to react to changes in the
        // input's text.
        input.setText("Loved the class")
        assertEquals(View.VISIBLE, submit.visibility)
        submit.performClick()
        assertEquals(listOf<String?>("Loved the class"), sent)
    }
}
