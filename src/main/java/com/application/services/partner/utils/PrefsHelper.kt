package com.application.services.partner.utils

/** AppPreferences under the name the orders tab calls it by. */
typealias PrefsHelper = AppPreferences
