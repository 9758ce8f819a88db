package co.valmera.app.ui.tutor.composemessage

import androidx.appcompat.app.AppCompatActivity

/**
 * Composes an announcement (or edits one); the announcements tab opens it.
 */
class CreateMessageActivity : AppCompatActivity()
