package co.valmera.app.testing

import androidx.core.content.FileProvider

/**
 * Makes FileProvider read the app's folders again. It keeps the folders it read first (in a static
 * cache, for the process's life), and each test has its own folders, so a test that opens a file
 * after another one that did would find its file in none of them.
 */
fun forgetFileProviderRoots() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
}
