package app.credits

import android.content.Context
import android.view.View
import android.widget.TextView
import co.valmera.app.data.model.renleRel.CreditsExhaustedMessage

/**
 * Shows the credits notice in this text view: its message (or, without one, its title); with
 * neither the view is hidden.
 */
fun TextView.bind(creditsExhaustedMessage: CreditsExhaustedMessage, context: Context) {
    val text = creditsExhaustedMessage.message ?: creditsExhaustedMessage.title
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
