package co.valmera.app.ui.tutor.batchdetails.resources.playvideo

import androidx.appcompat.app.AppCompatActivity

/**
 * Plays a video resource; the resource lists open it with the video in the intent.
 */
class PlayVideoActivity : AppCompatActivity()
