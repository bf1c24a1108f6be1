package com.zomato.ui.lib.organisms.snippets.video.utils

import java.util.Observable

/**
 * The app-wide choices for inline videos, kept for the process: whether they play with sound and
 * whether they start by themselves. Players that follow the sound choice observe it through
 * [getSoundPreference]'s observable, which tells them the new value whenever it changes.
 */
object VideoPreferences {

    /** The sound choice and the observable that announces its changes. */
    class SoundPreference {
        val observable = SoundObservable()

        var isSoundOn: Boolean = false
            private set

        fun setSoundOn(soundOn: Boolean) {
            if (isSoundOn == soundOn) return
            isSoundOn = soundOn
            observable.publish(soundOn)
        }
    }

    /** An observable whose observers hear each new sound choice. */
    class SoundObservable : Observable() {
        fun publish(soundOn: Boolean) {
            setChanged()
            notifyObservers(soundOn)
        }
    }

    /** The autoplay choice. */
    class AutoPlayStore {
        var isAutoPlayOn: Boolean = true
            private set

        fun setAutoPlay(autoPlay: Boolean) {
            isAutoPlayOn = autoPlay
        }
    }

    /** The sound choice as the story players set it: muted is sound off. */
    object MuteState {
        fun setMuted(muted: Boolean) = soundPreference.setSoundOn(!muted)
    }

    private val soundPreference = SoundPreference()

    val autoPlayStore = AutoPlayStore()

    fun getSoundPreference(): SoundPreference = soundPreference

    fun isSoundOn(): Boolean = soundPreference.isSoundOn

    /** The sound choice under the names its other callers read it by. */
    val soundState: Boolean get() = soundPreference.isSoundOn

    val isMuted: Boolean get() = !soundPreference.isSoundOn

    var isAudioOn: Boolean
        get() = soundPreference.isSoundOn
        set(value) = soundPreference.setSoundOn(value)

    fun isAutoPlayOn(): Boolean = autoPlayStore.isAutoPlayOn

    val autoPlay: Boolean get() = autoPlayStore.isAutoPlayOn
}
