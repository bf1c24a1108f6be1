package com.elsavo.app.v2.utilities

import android.content.Context
import android.content.SharedPreferences
import com.application.services.partner.utils.AppPreferences

/** The supplies sign-in's own preferences (e.g. whether the user is new). */
fun Context.userPrefs(): SharedPreferences = getSharedPreferences("userPrefs", Context.MODE_PRIVATE)

/** The signed-in user's id: the supplies account's once the module signed one in, else the app's; null when nobody is signed in. */
fun getUserId(): String? = SessionUtils.getSignedInUser()?.account?.accountId?.toString()
    ?: AppPreferences.getUserId().takeIf { it.isNotEmpty() }
