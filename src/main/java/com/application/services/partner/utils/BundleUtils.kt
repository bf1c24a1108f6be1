package com.application.services.partner.utils

import android.os.Bundle

/** Small bundle builders the screens share. */
object BundleUtils {
    /** A bundle holding one string under [key]. */
    @JvmStatic
    fun stringBundle(key: String, value: String?): Bundle = Bundle().apply { putString(key, value) }
}
