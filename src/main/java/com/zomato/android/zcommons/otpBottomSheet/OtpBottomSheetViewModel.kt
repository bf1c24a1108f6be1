/*
 * Keeps the OTP countdown across configuration changes. The timer is built lazily from
 * timeoutMillis, or 30 when that is unset, on first use, and is cancelled when the ViewModel is
 * cleared.
 */
package com.zomato.android.zcommons.otpBottomSheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OtpBottomSheetViewModel : ViewModel() {

    val timerValueLiveData: MutableLiveData<Long> = MutableLiveData()

    /**
     * This is the same LiveData object as timerValueLiveData, not a copy.
     */
    val timerValue: MutableLiveData<Long> = timerValueLiveData

    var timeoutMillis: Long? = null

    val timer = lazy { OtpCountDownTimer(this, timeoutMillis ?: 30L) }

    override fun onCleared() {
        timer.value.cancel()
        super.onCleared()
    }

}
