package co.valmera.app.testing

import co.valmera.app.ui.common.chat.ChatSocketManager

/**
 * Points the app's chat socket at [url] (a SocketStub's). ChatSocketManager reads its URL once a
 * process (a lazy in its companion), so a test that runs after another one that opened it would
 * reach the earlier test's stand-in: the URL read is replaced.
 */
fun pointChatSocketAt(url: String) {
    val lazyUrl = ChatSocketManager::class.java.getDeclaredField("socketUrl\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
    if (lazyUrl.isInitialized()) lazyUrl.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazyUrl, url)
}
