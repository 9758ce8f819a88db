package co.valmera.app.ui.common.offline.player

import android.content.Context
import android.content.Intent
import app.media.track.ExoPlayerPresenter
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.BaseActivity

/**
 * The online video player. A plain screen: the first commit holds only its injection
 * (ActivityInjector.injectOnlineExoPlayerActivity) and the intent its callers open it with, so it
 * plays nothing of its own.
 */
class OnlineExoPlayerActivity : BaseActivity() {

    /** Set by OnlineExoPlayerInjector through setPresenter. */
    var presenter: ExoPlayerPresenter? = null

    companion object {
        /**
         * The intent that opens [content]: its id, url, name and course, the caller's [source], and
         * the live card's [contentHashId] when the content is a live class recording.
         * [courseName], [isFromFeed] and [signedUrl] are passed by no caller yet (always the defaults).
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            content: ContentBaseModel,
            source: Int,
            courseName: String? = null,
            isFromFeed: Boolean = false,
            contentHashId: String? = null,
            signedUrl: String? = null
        ): Intent = Intent(context, OnlineExoPlayerActivity::class.java)
            .putExtra("PARAM_CONTENT_ID", content.id)
            .putExtra("PARAM_COURSE_ID", content.courseId)
            .putExtra("PARAM_CONTENT_URL", content.url)
            .putExtra("PARAM_CONTENT_NAME", content.name)
            .putExtra("PARAM_SOURCE", source)
            .putExtra("PARAM_COURSE_NAME", courseName)
            .putExtra("PARAM_IS_FROM_FEED", isFromFeed)
            .putExtra("PARAM_CONTENT_HASH_ID", contentHashId)
            .putExtra("PARAM_SIGNED_URL", signedUrl)
    }
}
