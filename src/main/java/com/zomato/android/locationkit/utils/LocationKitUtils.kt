package com.zomato.android.locationkit.utils

/** The location kit's helpers, one instance for the app. */
class LocationKitUtils private constructor() {
    companion object {
        private val instance = LocationKitUtils()

        @JvmStatic
        fun getInstance(): LocationKitUtils = instance
    }
}
