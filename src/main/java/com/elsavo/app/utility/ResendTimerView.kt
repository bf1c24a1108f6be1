package com.elsavo.app.utility

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * The wait shown beside the OTP resend link: [reset] starts it again from [seconds] each time a code is sent or
 * checked, counting down as "00:ss"; once it runs out the text is cleared.
 */
class ResendTimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var seconds: Int = 30

    private var timer: CountDownTimer? = null

    fun reset() {
        timer?.cancel()
        show(seconds.toLong())
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) = show((millisUntilFinished + 999) / 1000)

            override fun onFinish() {
                text = ""
            }
        }.start()
    }

    private fun show(left: Long) {
        text = String.format(Locale.US, "%02d:%02d", left / 60, left % 60)
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }
}
