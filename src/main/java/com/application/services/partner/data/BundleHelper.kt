package com.application.services.partner.data

import android.os.Bundle

/** Small builders of fragment arguments. */
object BundleHelper {
    fun createStringBundle(key: String, value: String?): Bundle = Bundle().apply { putString(key, value) }
}
