package com.application.services.partner.utils

import android.content.Context
import android.media.AudioManager
import com.application.services.partner.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules the order-alert ring rests on. (Sounding it goes through Crashlytics, which this build
 * has no Firebase set-up for.)
 */
@RunWith(RobolectricTestRunner::class)
class AlertSoundTest {
    private val audio = AppLauncher.app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Test
    fun aSilentOrVibratingPhoneIsSilentUnlessRingingInSilentModeIsChosen() {
        audio.ringerMode = AudioManager.RINGER_MODE_VIBRATE
        assertTrue(AlertSoundManager.isSilentMode(AppLauncher.app))
        AppPreferences.storeBoolean("ring_enabled_silent_mode", true)
        assertTrue(AlertSoundManager.isSilentMode(AppLauncher.app))
        AppPreferences.storeBoolean("order_notifications_alter", true)
        assertFalse(AlertSoundManager.isSilentMode(AppLauncher.app))
        assertFalse(AlertSoundManager.ringerSilent)
    }

    @Test
    fun theRingIsAtLeastHalfVolumeUnlessTheChosenVolumeApplies() {
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0)
        AppPreferences.storeInt(2, "ring_volume")
        assertEquals(max / 2, AlertSoundManager.getRingVolume())
        AppPreferences.storeBoolean("order_notifications_alter", true)
        assertEquals(2, AlertSoundManager.getRingVolume())
        assertEquals(200 / max, AlertSoundManager.getRingVolumePercent())
    }
}
