package com.zomato.android.zcommons.otpBottomSheet

import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request
import java.lang.ref.WeakReference

/** Tells an OTP sheet (held weakly, so a closed sheet is let go) how its button's api-call action went. */
class OtpBottomSheetCallback(sheet: BaseOTPBottomSheet) : ApiCallActionListener {

    private val sheetRef = WeakReference(sheet)

    override fun onStarted() {
        sheetRef.get()?.onStarted()
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
        sheetRef.get()?.onSuccess(response)
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        sheetRef.get()?.onFailure(response, request)
    }
}
