package com.application.services.partner.utils

import android.app.Activity
import android.view.View

/** Hides the soft keyboard of [activity] (or [view]'s window). */
fun hideKeyboard(activity: Activity?, view: View?) = GsonProvider.hideKeyboard(activity, view)

/** A phone number the app can call back: an optional "+", then 10 to 13 digits, spaces and dashes aside. */
fun isValidPhoneNumber(number: String?): Boolean {
    val compact = number?.replace(" ", "")?.replace("-", "")?.removePrefix("+") ?: return false
    return compact.length in 10..13 && compact.all { it.isDigit() }
}

/** The text, or "" for none. */
fun String?.safeString(): String = StringUtils.safeString(this)

/** The text as a number, or 0 when it is none or not a number. */
fun String?.toSafeInt(): Int = this?.trim()?.toIntOrNull() ?: 0

/** An email address of the usual form (name@host.domain). */
fun isValidEmail(email: String?): Boolean =
    !email.isNullOrBlank() && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
