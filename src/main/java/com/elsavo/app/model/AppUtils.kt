package com.elsavo.app.model

import android.app.Activity
import com.application.services.partner.utils.GsonProvider

/** The supplies module's input checks, the partner app's own (utils/InputUtils). */
object AppUtils {
    @JvmStatic
    fun isValidPhoneNumber(number: String?): Boolean =
        com.application.services.partner.utils.isValidPhoneNumber(number)

    @JvmStatic
    fun isValidEmail(email: String?): Boolean = com.application.services.partner.utils.isValidEmail(email)

    /** Hides the soft keyboard of [activity]'s focused view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) = GsonProvider.hideKeyboard(activity, null)
}

fun String?.isValidPhoneNumber(): Boolean = AppUtils.isValidPhoneNumber(this)

fun String?.isValidEmail(): Boolean = AppUtils.isValidEmail(this)

fun hideKeyboard(activity: Activity?) = AppUtils.hideKeyboard(activity)
