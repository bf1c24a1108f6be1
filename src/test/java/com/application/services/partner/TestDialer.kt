package com.application.services.partner

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import org.robolectric.Shadows.shadowOf

/** Installs a dialer for [activity] to hand calls to (the app dials only when one is there). */
fun registerDialer(activity: Activity) {
    val dialer = ComponentName("test.dialer", "test.dialer.Dial")
    shadowOf(activity.packageManager).apply {
        addActivityIfNotPresent(dialer)
        addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("tel")
        })
    }
}
