/*
 * Base presenter for a video player screen. It keeps one coroutine scope on the main dispatcher
 * with a SupervisorJob, so one failed child leaves the others running, and subclasses reach it
 * through getCoroutineScope for progress and subscriber updates. It also declares the signed-URL,
 * device IP, integrity and progress operations that a concrete player presenter must supply.
 */
package app.media.track

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.ui.base.BasePresenter
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

abstract class ExoPlayerPresenter(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<Any>(dataManager, schedulerProvider, compositeDisposable), player.ExoPlayerView {

    /** The scope the player's background work (progress and subscriber updates) runs in, ended with the screen. */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun getCoroutineScope(): CoroutineScope = coroutineScope

    override fun onDetach() {
        // The scope is cancelled before the base detach, and a cancelled scope stays cancelled, so
        // any later launch through it is cancelled at once.
        coroutineScope.cancel()
        super.onDetach()
    }

    abstract fun updateWatchProgress(
        videoId: String,
        watchTime: Long,
        watchPercent: Int,
        totalDuration: Long,
        contentHashCode: Int
    )

    abstract fun updateSubscriber(videoData: SubscriberData)
    abstract fun checkPlayIntegrity()
    abstract fun fetchDeviceIpAddress(props: HashMap<String, Any>)
    abstract fun fetchSignedUrl(
        videoId: String?,
        streamId: String?,
        liveId: String?,
        batchVideoId: String?
    )
}
