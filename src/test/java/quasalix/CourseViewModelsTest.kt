/*
 * Tests CourseUpdatesViewModel, which pages through a course's content updates and accepts them,
 * and ShipmentAddressViewModel, which lists and deletes addresses. Each model publishes results as
 * resources in LiveData, and the tests read their status and data right after each call. The fake
 * data layer answers within the same call, and each model gets a BaseView built on that same data
 * layer.
 */
package quasalix

import app.course.overview.ShipmentAddressViewModel
import co.valmera.app.testing.FakeDataLayer
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.ResourceStatus
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import java.io.IOException

/** A course's content updates and the shipping addresses of a course with material. */
@RunWith(RobolectricTestRunner::class)
class CourseViewModelsTest {

    private val data = FakeDataLayer()
    private val app = RuntimeEnvironment.getApplication()
    private fun base() = BaseView(data.dataManager, data.schedulers, CompositeDisposable(), app)

    @Test
    fun contentUpdatesPageByTwentyAndAMissingPageIsAnError() {
        val model = CourseUpdatesViewModel(data.dataManager, data.schedulers, CompositeDisposable(), base())
        // Twenty empty objects fill one page, which signals that more may follow.
        val twenty = (1..20).joinToString(",") { "{}" }
        data.reply("getCourseUpdates", """{"data":{"contentUpdates":[$twenty],"metaData":{"resources":{"videos":3}}}}""")
        model.loadCourseUpdates(41)
        assertTrue(model.hasMore)
        // The page's metadata is kept on the LiveData: 3 videos.
        assertEquals(3, model.courseUpdatesLiveData.value?.data?.metaData?.resources?.videos)
        data.reply("getCourseUpdates", """{"data":{"contentUpdates":[{}]}}""")
        // One item is a short page, so hasMore turns false and loading is back to false.
        model.loadCourseUpdates(41)
        assertFalse(model.hasMore)
        assertFalse(model.loading)
        // course, limit, offset
        assertEquals(listOf(listOf(41, 20, 0), listOf(41, 20, 20)), data.argsOf("getCourseUpdates").map { it.drop(1) })

        // A reply with no data field is published as ERROR.
        data.reply("getCourseUpdates", "{}")
        model.loadCourseUpdates(41)
        assertEquals(ResourceStatus.ERROR, model.courseUpdatesLiveData.value?.status)

        data.reply("acceptUpdatesForCourse", "{}")
        model.acceptCourseUpdates(41)
        // The accept result is true for a reply of "{}".
        assertEquals(true, model.acceptUpdatesLiveData.value?.data)
    }

    @Test
    fun aFailedPageEndsTheLoading() {
        val model = CourseUpdatesViewModel(data.dataManager, data.schedulers, CompositeDisposable(), base())
        // A network failure also ends as ERROR, with loading cleared.
        data.reply("getCourseUpdates", error = IOException("offline"))
        model.loadCourseUpdates(41)
        assertEquals(ResourceStatus.ERROR, model.courseUpdatesLiveData.value?.status)
        assertFalse(model.loading)
    }

    @Test
    fun addressesAreShownAndAFailedDeleteIsAnError() {
        val model = ShipmentAddressViewModel(data.dataManager, CompositeDisposable(), data.schedulers, base())
        data.reply("getAddressesList", """{"data":{"studentAddress":[{},{}]}}""")
        model.loadAddresses()
        // Both address entries reach addressesState.
        assertEquals(2, model.addressesState.value?.data?.size)

        data.reply("deleteAddress", """{"message":"Address removed"}""")
        model.deleteAddress(5)
        // On success, the server message becomes the data of deleteState.
        assertEquals("Address removed", model.deleteState.value?.data)
        data.reply("deleteAddress", error = IOException("offline"))
        model.deleteAddress(5)
        assertEquals(ResourceStatus.ERROR, model.deleteState.value?.status)
        // Both attempts send the address id 5 as the second argument.
        assertEquals(listOf(5, 5), data.argsOf("deleteAddress").map { it[1] })
    }
}
