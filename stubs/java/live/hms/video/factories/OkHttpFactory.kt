// Stand-in for the 100ms video SDK (live.hms.video), which is not served: its shared OkHttp client.
package live.hms.video.factories

import okhttp3.OkHttpClient

object OkHttpFactory {
    val client: OkHttpClient by lazy { OkHttpClient() }
}
