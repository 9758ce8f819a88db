/*
 * Holds a MediaPlayer for the new-message sound together with sound and notification flags, which
 * both start true. Only the sound flag can be changed.
 */
package app.session

import android.content.Context
import android.media.MediaPlayer
import co.valmera.app.R

class NewMessageSoundPlayer(private val context: Context) {
    private var player: MediaPlayer? = null
    private var soundEnabled: Boolean = true
    private var notificationsEnabled: Boolean = true

    fun createPlayer() {
        // The old player is released first, so calling this again does not leak a player. If
        // creation throws, player stays null.
        player?.release()
        player = null
        try {
            player = MediaPlayer.create(context, R.raw.new_message_sound)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun isNotificationsEnabled(): Boolean {
        return notificationsEnabled
    }

    fun isSoundEnabled(): Boolean {
        return soundEnabled
    }

    fun setSoundEnabled(soundEnabled: Boolean) {
        this.soundEnabled = soundEnabled
    }

}
