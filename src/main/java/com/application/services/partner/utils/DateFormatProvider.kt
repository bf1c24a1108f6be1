package com.application.services.partner.utils

import android.app.Activity
import android.app.ProgressDialog

/** The app's blocking loader: a spinner over [activity] with an optional message while work runs. */
object DateFormatProvider {
    @Suppress("DEPRECATION")
    fun showLoader(activity: Activity?, message: CharSequence?) {
        if (activity == null || activity.isFinishing) return
        ProgressDialog(activity).apply {
            setMessage(message)
            isIndeterminate = true
            setCancelable(true)
        }.show()
    }
}
