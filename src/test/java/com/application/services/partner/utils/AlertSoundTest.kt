/*
 * Exercises AlertSoundManager and ringAndVibrateCoroutine under the Robolectric media player,
 * audio and vibrator shadows. Before each test, both ring sounds are registered with the media
 * player shadow so they can be prepared and played. The tests cover ringing until the order
 * notification is cleared, the preference flags that silence or allow alerts, the silent-mode
 * rule, and how the ring volume is chosen.
 */
package com.application.services.partner.utils

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.os.Vibrator
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The order alert as the app sounds it, and the rules its ring rests on. */
@RunWith(RobolectricTestRunner::class)
class AlertSoundTest {
    private val app = AppLauncher.app
    private val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val vibrator = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

    @Before
    fun knowTheRingSounds() {
        // ShadowMediaPlayer needs media info for each data source before it can prepare it. Each
        // sound is given a 60-second duration and no preparation delay.
        for (sound in listOf(R.raw.ring, R.raw.zum_notification_sound)) {
            // The URI takes the android.resource form built from the package name and the raw
            // resource id.
            val uri = Uri.parse("android.resource://${app.packageName}/$sound")
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), ShadowMediaPlayer.MediaInfo(60_000, 0))
        }
    }

    /** Waits for the alert's background work, running what it posts to the main thread. */
    private fun awaitAlert(done: () -> Boolean) {
        // Runs up to 500 rounds of 10 ms each, about five seconds, idling the main looper every
        // round.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("the order alert did not change")
    }

    /** A new order rings and vibrates until its notification is cleared. */
    @Test
    fun anOrderAlertRingsAndVibratesUntilItsNotificationIsCleared() {
        AlertSoundManager.ringAndVibrate(app, 0, true)
        awaitAlert { AlertSoundManager.getOrderPlayer().isPlaying && vibrator.isVibrating }

        // Clearing the order notification is what stops both the sound and the vibration.
        app.sendBroadcast(Intent("com.application.services.partner.ORDER_NOTIFICATION_CLEARED"))
        awaitAlert { !AlertSoundManager.getOrderPlayer().isPlaying && !vibrator.isVibrating }
    }

    /** A silent phone only vibrates; order alerts turned off, or complaint alerts not chosen, neither ring nor vibrate. */
    @Test
    fun silentPhonesOnlyVibrateAndAlertsNotWantedStayQuiet() = runBlocking {
        // Turns on the flag that the later tests show makes the stored alert choices take effect.
        // With order notifications disabled, the two calls below do not vibrate.
        AppPreferences.storeBoolean("order_notifications_alter", true)
        AppPreferences.storeBoolean("order_notifications_enabled", false)
        ringAndVibrateCoroutine(0, true, app)
        // A second alert type, 5, stays quiet as well.
        ringAndVibrateCoroutine(5, true, app)
        assertFalse(vibrator.isVibrating)

        // On a silent phone, type 1 vibrates without playing the order sound.
        audio.ringerMode = AudioManager.RINGER_MODE_SILENT
        ringAndVibrateCoroutine(1, true, app)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vibrator.isVibrating)
        assertFalse(AlertSoundManager.getOrderPlayer().isPlaying)
    }

    @Test
    fun aSilentOrVibratingPhoneIsSilentUnlessRingingInSilentModeIsChosen() {
        audio.ringerMode = AudioManager.RINGER_MODE_VIBRATE
        // Vibrate mode counts as silent.
        assertTrue(AlertSoundManager.isSilentMode(AppLauncher.app))
        AppPreferences.storeBoolean("ring_enabled_silent_mode", true)
        // ring_enabled_silent_mode on its own does not change that.
        assertTrue(AlertSoundManager.isSilentMode(AppLauncher.app))
        AppPreferences.storeBoolean("order_notifications_alter", true)
        // The ring-in-silent choice takes effect only when order_notifications_alter is also set.
        assertFalse(AlertSoundManager.isSilentMode(AppLauncher.app))
        // ringerSilent is also expected to be false after this check.
        assertFalse(AlertSoundManager.ringerSilent)
    }

    @Test
    fun theRingIsAtLeastHalfVolumeUnlessTheChosenVolumeApplies() {
        // Volumes are counted in STREAM_MUSIC steps.
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0)
        AppPreferences.storeInt(2, "ring_volume")
        // The system volume of 1 is below half, so the ring is raised to max / 2. The stored value
        // of 2 is ignored while the flag is off.
        assertEquals(max / 2, AlertSoundManager.getRingVolume())
        AppPreferences.storeBoolean("order_notifications_alter", true)
        // With the flag on, the stored volume of 2 is used directly.
        assertEquals(2, AlertSoundManager.getRingVolume())
        // The percentage is expected to be 200 / max in integer division, so a max of 15 would
        // give 13.
        assertEquals(200 / max, AlertSoundManager.getRingVolumePercent())
    }
}
