package co.valmera.app.utils

import android.content.Context
import android.content.Intent

/** Shares a text (a link) through the apps that take one, by the system's chooser. */
class ShareHelper private constructor() {

    fun share(context: Context, text: String?) {
        if (text.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        private val instance = ShareHelper()

        @JvmStatic
        fun getInstance(): ShareHelper = instance
    }
}
