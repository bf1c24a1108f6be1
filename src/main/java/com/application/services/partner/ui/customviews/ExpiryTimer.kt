package com.application.services.partner.ui.customviews

import android.os.CountDownTimer
import android.text.format.DateUtils
import android.widget.ProgressBar
import android.widget.TextView
import com.application.services.partner.R

/**
 * Counts a progress button down to its expiry, second by second: the bar shows the seconds left
 * (and a type 2 button's title the time left), then the button turns expired.
 */
class ExpiryTimer(millisLeft: Long, private val button: ProgressButtonView) :
    CountDownTimer(millisLeft, DateUtils.SECOND_IN_MILLIS) {

    override fun onTick(millisUntilFinished: Long) {
        button.findViewById<ProgressBar>(R.id.progressBar)?.progress = (millisUntilFinished / 1000).toInt()
        if (button.progressButtonType == 2) {
            button.findViewById<TextView>(R.id.tvTitle)?.text =
                String.format("%s (%s)", button.text, DateUtils.formatElapsedTime(millisUntilFinished / 1000))
        }
    }

    override fun onFinish() = button.onExpired()
}
