package com.zomato.ui.lib.utils

import android.os.CountDownTimer
import com.zomato.ui.lib.data.TimerData

/**
 * A countdown shared by the snippets bound to one id: it counts the timer data's current time
 * (seconds left, else its total time) down to zero and tells its listeners the milliseconds left
 * on every tick and once at the end. It stays in timers while it runs, so a view that is attached
 * again finds it and keeps receiving ticks.
 */
class TimerManager private constructor(private val params: TimerParams, millisLeft: Long) {

    interface TimerListener {
        fun onTimerTick(time: Long, timerData: TimerData)
        fun onTimerEnd(timerData: TimerData)
    }

    data class TimerParams(val timerData: TimerData, val tickInterval: Long, val id: String)

    private val listeners = LinkedHashSet<TimerListener>()

    private val countDown = object : CountDownTimer(millisLeft, params.tickInterval) {
        override fun onTick(millisUntilFinished: Long) {
            listeners.toList().forEach { it.onTimerTick(millisUntilFinished, params.timerData) }
        }

        override fun onFinish() {
            timers.remove(params.id)
            listeners.toList().forEach { it.onTimerEnd(params.timerData) }
        }
    }

    fun addListener(listener: TimerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: TimerListener) {
        listeners.remove(listener)
    }

    companion object {
        const val tickInterval: Long = 1000L

        val timers: MutableMap<String, TimerManager> = HashMap()

        /** The running countdown for params.id, else a new one started now; null when no time is left. */
        fun getOrCreate(params: TimerParams): TimerManager? {
            timers[params.id]?.let { return it }
            val seconds = params.timerData.currentTime ?: params.timerData.totalTime ?: return null
            if (seconds <= 0) return null
            return TimerManager(params, seconds * 1000).also {
                timers[params.id] = it
                it.countDown.start()
            }
        }
    }
}
