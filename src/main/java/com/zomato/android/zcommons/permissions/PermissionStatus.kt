package com.zomato.android.zcommons.permissions

/** How much of the device's media a screen may read: all of it, only the items the user picked (Android 14), or none. */
enum class PermissionStatus {
    GRANTED,
    PARTIALLY_GRANTED,
    DENIED
}
