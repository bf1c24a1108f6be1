/*
 * Checks how AlertSoundManager reacts when the ringer mode changes during an order alert. Before
 * each test, the alert rings and vibrates. switchRinger then sets the AudioManager's mode and
 * sends the ringer-mode-changed broadcast, and each test checks whether the sound and the
 * vibration are still on.
 */
package com.application.services.partner

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.os.Vibrator
import com.application.services.partner.utils.AlertSoundManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class RingerTest {
    private val app = AppLauncher.app
    private val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val vibrator = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun ringAnOrderAlert() {
        for (sound in listOf(R.raw.ring, R.raw.zum_notification_sound)) {
            val uri = Uri.parse("android.resource://${app.packageName}/$sound")
            // Robolectric's MediaPlayer shadow plays only sources it has media info for. Each
            // alert sound gets a 60,000 ms length and no preparation delay, so it is still playing
            // when the ringer changes.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), ShadowMediaPlayer.MediaInfo(60_000, 0))
        }
        AlertSoundManager.playOrderAlert(app, true)
        AlertSoundManager.vibrate(app, true)
        // Idling runs whatever the two calls left queued on the main looper before the checks.
        idle()
        assertTrue(AlertSoundManager.getOrderPlayer().isPlaying)
        assertTrue(vibrator.isVibrating)
    }

    private fun switchRinger(mode: Int) {
        audio.ringerMode = mode
        // Setting the mode alone does not notify the app in this test, so the broadcast is sent by
        // hand and then delivered by idling.
        app.sendBroadcast(Intent(AudioManager.RINGER_MODE_CHANGED_ACTION))
        idle()
    }

    /** Turning the phone silent stops a ringing order alert and its vibration. */
    @Test
    fun silentRingerStopsTheOrderAlertAndItsVibration() {
        switchRinger(AudioManager.RINGER_MODE_SILENT)
        assertFalse(AlertSoundManager.getOrderPlayer().isPlaying)
        assertFalse(vibrator.isVibrating)
    }

    /** In vibrate mode the ring stops but the alert keeps vibrating. */
    @Test
    fun vibrateRingerStopsTheRingButKeepsVibrating() {
        switchRinger(AudioManager.RINGER_MODE_VIBRATE)
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.ringerMode)
        assertFalse(AlertSoundManager.getOrderPlayer().isPlaying)
        assertTrue(vibrator.isVibrating)
    }
}
