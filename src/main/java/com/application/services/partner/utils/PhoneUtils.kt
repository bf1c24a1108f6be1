package com.application.services.partner.utils

import android.content.Context

/** Dials a number (the phone app opens with it). */
object PhoneUtils {
    fun dial(context: Context, phoneNumber: String?) = GsonProvider.dialNumber(context, phoneNumber)
}
