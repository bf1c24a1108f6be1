package com.application.services.partner.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The owner hub's outlet logo frame: while the outlet has stories not yet seen it pulses (grows and shrinks again,
 * over and over) until [resetAnimation].
 */
class PulsingLogoContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var pulsing = false

    /** Starts the pulse; one already running goes on. */
    fun startPulse() {
        if (pulsing) return
        pulsing = true
        pulse()
    }

    private fun pulse() {
        if (!pulsing) return
        animate().scaleX(1.1f).scaleY(1.1f).setDuration(PULSE_MS).withEndAction {
            animate().scaleX(1f).scaleY(1f).setDuration(PULSE_MS).withEndAction { pulse() }
        }
    }

    /** Stops the pulse and puts the logo back to its size. */
    fun resetAnimation() {
        pulsing = false
        animate().cancel()
        scaleX = 1f
        scaleY = 1f
    }

    override fun onDetachedFromWindow() {
        resetAnimation()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val PULSE_MS = 600L
    }
}
