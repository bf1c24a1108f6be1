/*
 * Plays the app's alert sounds, vibration and spoken text from one shared object. A single lazily
 * built MediaPlayer serves the order alert, while playNotificationSound2 builds a new player for
 * each one-shot sound. Both sound paths set the music stream volume from getRingVolume just after
 * asynchronous preparation begins. isSilentMode also stores its result in ringerSilent, and
 * speakText creates the TextToSpeech engine on first use and reuses it afterwards.
 */
package com.application.services.partner.utils

import android.content.Context
import android.content.Context.AUDIO_SERVICE
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.speech.tts.TextToSpeech
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.data.model.RestaurantServiceHelper
import com.application.services.uikit.video.VideoAudioFocusManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.max

object AlertSoundManager {

    /**
     * Holds the result of the most recent isSilentMode call and is overwritten on every call.
     */
    var ringerSilent: Boolean = false

    var player: MediaPlayer? = null

    /**
     * Built on first access and then reused by every playOrderAlert call, so its listeners are
     * attached only once, here.
     */
    private val orderPlayerLazy = lazy {
        MediaPlayer().apply {
            setOnPreparedListener(PlayOnPreparedListener(this))
            setOnCompletionListener(PlayOnCompletionListener(this))
            setOnErrorListener(PlaybackErrorListener(this, 0))
        }
    }
    /**
     * Built on first access with the application instance and the two video actions.
     */
    internal val videoControllerLazy = lazy {
        VideoAudioFocusManager(
            MerchantApp.getInstance(),
            VideoPlayAction,
            VideoStopAction,
        )
    }

    /**
     * The delegated property gets a generated getter named getOrderPlayer, which would clash on
     * the JVM with the explicit getOrderPlayer function below; this annotation renames it.
     */
    @get:JvmName("orderPlayer")
    private val orderPlayer by orderPlayerLazy

    /**
     * Fetched from the first context passed to vibrate and cached after that.
     */
    private var vibrator: Vibrator? = null
    /**
     * Stays null until the first speakText call that gets past its checks.
     */
    internal var textToSpeech: TextToSpeech? = null
    internal val pendingUtterances = mutableSetOf<String>()

    fun vibrate(
        context: Context,
        shouldVibrate: Boolean,
    ) {
        if (vibrator == null) {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        // After the leading zero delay the 28 one-second entries give 14 vibrations and 14 pauses,
        // about 28 seconds in total; a repeat index of -1 plays the pattern only once.
        if (shouldVibrate) {
            // No initial delay, then alternating one-second vibrations and pauses
            val pattern = LongArray(29) { if (it == 0) 0L else 1000L }
            // API 26 and later take a VibrationEffect, and older versions use the raw-array
            // overload with the same pattern.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(VibrationEffect.createWaveform(pattern, -1))
            } else {
                vibrator?.vibrate(pattern, -1)
            }
        } else {
            // Cancel also stops a pattern started by an earlier call.
            vibrator?.cancel()
        }
    }

    /**
     * Uses the saved "ring_volume" only when isOrderNotificationsAlter() is true and the value is
     * at least 0, since the default of -1 means unset. Otherwise it takes the higher of the
     * current music volume and half its maximum: with max 15 and current 4 it returns max(4, 7) =
     * 7.
     */
    fun getRingVolume(): Int {
        val audioManager =
            MerchantApp.getInstance().getSystemService(AUDIO_SERVICE) as AudioManager

        val ringVolume =
            AppPreferences.getPreferenceInt(
                "ring_volume",
                -1,
            )!!.takeIf { AppPreferences.isOrderNotificationsAlter() && it >= 0 }

        return ringVolume ?: max(
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2,
        )
    }

    /**
     * Uses integer division, so volume 7 with max 15 gives 700 / 15 = 46.
     */
    fun getRingVolumePercent(): Int {
        val audioManager = MerchantApp.getInstance().getSystemService(
            AUDIO_SERVICE,
        ) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        return (getRingVolume() * 100) / maxVolume
    }

    fun getOrderPlayer(): MediaPlayer = orderPlayer

    /**
     * Vibrate mode counts as silent too, unless both preferences allow ringing in silent mode.
     */
    fun isSilentMode(context: Context): Boolean {
        val audioManager = context.getSystemService(AUDIO_SERVICE) as AudioManager
        val isSilent = !(
            AppPreferences.isOrderNotificationsAlter() &&
                AppPreferences.isRingEnabledSilentMode()
            ) &&
            (
                audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT ||
                    audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE
                )

        ringerSilent = isSilent

        return isSilent
    }

    // Method to play notification sound based on type
    fun playNotificationSound2(
        context: Context,
        type: String,
    ) {
        val audioManager = context.getSystemService(AUDIO_SERVICE) as AudioManager
        // Unlike isSilentMode, this check ignores the preferences, so silent or vibrate mode
        // always suppresses these sounds.
        if (audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT ||
            audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE
        ) {
            return
        }
        val packageName = context.packageName
        // Unknown types fall back to the same sound as "RING_TYPE_AEROBAR".
        val resId =
            when (type) {
                "RING_TYPE_AEROBAR" -> R.raw.collect_cash_ring
                "RING_TYPE_ZUM" -> R.raw.zum_notification_sound
                "RING_TYPE_LOGIN" -> R.raw.login_ring
                "RING_TYPE_ORDER" -> R.raw.ring
                else -> R.raw.collect_cash_ring
            }
        val soundUriPath = "android.resource://$packageName/$resId"

        try {
            val mediaPlayer =
                MediaPlayer().apply {
                    setOnPreparedListener(PlayOnPreparedListener(this))
                    // Each call owns its player, so the player releases itself when the sound
                    // ends.
                    setOnCompletionListener { it.release() }
                    // Left unhandled, an error ends in the completion listener, which releases the player.
                    setOnErrorListener { _, _, _ -> false }
                    setDataSource(context, Uri.parse(soundUriPath))
                    setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK)
                    isLooping = false
                    // prepareAsync returns at once, and the player can only start after the
                    // prepared listener fires.
                    prepareAsync()
                }

            val audioManager = context.getSystemService(AUDIO_SERVICE) as AudioManager
            // Runs right after preparation starts, so the volume usually changes before the sound
            // is heard.
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                getRingVolume(),
                AudioManager.FLAG_PLAY_SOUND,
            )
        } catch (e: Exception) {
            "MediaPlayerUtils".logException(e, "Error occurred: playNotificationSound()")
        }
    }

    /**
     * Checks run in order: silent mode, then low volume, then order notifications. If adjustVolume
     * is set and the music volume is, say, 3, the callback runs and the notification check is then
     * skipped, so the text is still spoken.
     */
    fun speakText(
        text: String,
        forceEnabled: Boolean = false,
        respectSilent: Boolean = false,
        respectOrderNotificationsEnabled: Boolean = false,
        adjustVolume: Boolean = false,
        onRingerVolumeCallback: () -> Unit = {},
    ) {
        // Whenever forceEnabled is true, the silent-mode and order-notification checks are skipped.
        if (!forceEnabled && respectSilent && isSilentMode(MerchantApp.getInstance())) return

        var volumeCallbackInvoked = false
        if (adjustVolume) {
            val audioManager = MerchantApp.getInstance().getSystemService(
                AUDIO_SERVICE,
            ) as AudioManager
            val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

            if (currentVolume < 5) {
                onRingerVolumeCallback.invoke()
                volumeCallbackInvoked = true
            }
        }

        if (!forceEnabled && !volumeCallbackInvoked &&
            respectOrderNotificationsEnabled &&
            (
                AppPreferences.isOrderNotificationsAlter() &&
                    !AppPreferences.isOrderNotificationsEnabled()
                )
        ) {
            return
        }

        // The first call hands the text to TtsInitListener instead of speaking it here. Later
        // calls reattach a progress listener, use QUEUE_FLUSH to drop anything still queued, and
        // give each utterance a random UUID as its id.
        if (textToSpeech == null) {
            textToSpeech =
                TextToSpeech(MerchantApp.getInstance(), TtsInitListener(text), "com.google.android.tts")
        } else {
            textToSpeech?.apply {
                setOnUtteranceProgressListener(TtsProgressListener())
                speak(text, TextToSpeech.QUEUE_FLUSH, null, java.util.UUID.randomUUID().toString())
            }
        }
    }

    fun ringAndVibrate(
        context: Context,
        alarmType: Int,
        shouldRing: Boolean,
    ) {
        FirebaseCrashlytics.getInstance().log("ringAndVibrate $shouldRing")

        // Returns at once, and the background work on the IO dispatcher is not tied to any
        // lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            ringAndVibrateCoroutine(alarmType, shouldRing, context)
        }
    }

    /** The same as [ringAndVibrate]; callers name it both ways. */
    fun updateAlertSettings(context: Context, alarmType: Int, shouldRing: Boolean) = ringAndVibrate(context, alarmType, shouldRing)

    /**
     * Synchronized so that start and stop calls from different threads cannot interleave on the
     * shared player.
     */
    @Synchronized
    fun playOrderAlert(
        context: Context,
        start: Boolean,
    ) {
        FirebaseCrashlytics.getInstance().log("Play order alert: $start")

        if (start) {
            var ringType: Int?

            if (RestaurantServiceHelper.isDeliveryServiceActive()) {
                ringType = R.raw.ring
            } else {
                ringType = null
            }

            // When the delivery service is active, ring plays on loop; otherwise the zum sound
            // plays once.
            val ringtone = ringType ?: R.raw.zum_notification_sound

            val soundUriPath = "android.resource://${context.packageName}/$ringtone"

            try {
                try {
                    // A start call during playback changes nothing, and reset returns the player
                    // to idle, the only state in which setDataSource is allowed.
                    if (getOrderPlayer().isPlaying) return
                    getOrderPlayer().reset()
                } catch (e: IllegalStateException) {
                    // If isPlaying throws an IllegalStateException, the player is reset anyway and
                    // setup continues.
                    getOrderPlayer().reset()
                    "MerchantLogger".logException(e, "Error occured")
                }

                getOrderPlayer().apply {
                    setDataSource(context, Uri.parse(soundUriPath))
                    setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK)
                    isLooping = ringType != null
                    prepareAsync()
                }

                val audioManager = context.getSystemService(AUDIO_SERVICE) as AudioManager
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    getRingVolume(),
                    AudioManager.FLAG_PLAY_SOUND,
                )
            } catch (e: Exception) {
                "MediaPlayerUtils".logException(e, "Error occurred: playIncomingOrderSound()")
            }
        } else {
            try {
                if (getOrderPlayer().isPlaying) {
                    getOrderPlayer().stop()
                }

                // Reset returns the player to idle so the next start can set a new data source.
                getOrderPlayer().reset()
            } catch (e: Exception) {
                getOrderPlayer().reset()
                "MediaPlayerUtils".logException(e, "Error occurred: stop playIncomingOrderSound()")
            }
        }
    }

    private val videoController by videoControllerLazy
}
