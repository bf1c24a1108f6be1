package com.application.services.partner.utils

import android.app.Activity
import android.app.ProgressDialog

/** The app's blocking loader: a spinner over [activity] with an optional message while work runs; the caller dismisses the returned dialog when it ends. */
object DateFormatProvider {
    @Suppress("DEPRECATION")
    fun showLoader(activity: Activity?, message: CharSequence?): ProgressDialog? {
        if (activity == null || activity.isFinishing) return null
        return ProgressDialog(activity).apply {
            setMessage(message)
            isIndeterminate = true
            setCancelable(true)
        }.also { it.show() }
    }
}
