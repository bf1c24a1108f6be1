package com.elsavo.app.v2.utilities

import com.application.services.partner.utils.AppPreferences

/** The signed-in user's access token (the one the app's requests carry), or null when nobody is signed in. */
fun getUserToken(): String? = AppPreferences.getPreferenceString("access_token").takeIf { it.isNotBlank() }
