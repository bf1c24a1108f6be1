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
    /** A password long enough to be set: at least [MIN_PASSWORD_LENGTH] characters. */
    @JvmStatic
    fun isValidPasswordLength(password: String?): Boolean = (password?.length ?: 0) >= MIN_PASSWORD_LENGTH

    /** Whether [text] holds anything but letters, digits and spaces (names must not). */
    @JvmStatic
    fun containsSpecialCharacters(text: String?): Boolean = text.orEmpty().any { !it.isLetterOrDigit() && !it.isWhitespace() }

    const val MIN_PASSWORD_LENGTH = 6

    @JvmStatic
    fun hideKeyboard(activity: Activity?) = GsonProvider.hideKeyboard(activity, null)
}

fun String?.isValidPhoneNumber(): Boolean = AppUtils.isValidPhoneNumber(this)

fun String?.isValidEmail(): Boolean = AppUtils.isValidEmail(this)

fun hideKeyboard(activity: Activity?) = AppUtils.hideKeyboard(activity)
