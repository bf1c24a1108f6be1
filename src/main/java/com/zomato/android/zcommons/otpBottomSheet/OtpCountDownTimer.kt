package com.zomato.android.zcommons.otpBottomSheet

import android.os.CountDownTimer

/** Counts the resend wait down each second, posting the milliseconds left (0 at the end) to the view model. */
class OtpCountDownTimer(
    private val viewModel: OtpBottomSheetViewModel,
    timeoutMillis: Long
) : CountDownTimer(timeoutMillis, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        viewModel.timerValueLiveData.postValue(millisUntilFinished)
    }

    override fun onFinish() {
        viewModel.timerValueLiveData.postValue(0L)
    }
}
