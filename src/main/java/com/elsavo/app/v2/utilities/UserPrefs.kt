package com.elsavo.app.v2.utilities

import android.content.Context
import android.content.SharedPreferences

/** The supplies sign-in's own preferences (e.g. whether the user is new). */
fun Context.userPrefs(): SharedPreferences = getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
