package com.application.services.partner.utils

import android.content.Context
import android.content.Intent
import kotlin.system.exitProcess

/** Starts the app again from its launcher screen, on a fresh task. */
object AppRestartHelper {

    /** With [killProcess] the old process ends too, so every in-memory state is dropped. */
    fun restartApp(context: Context, killProcess: Boolean) {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        context.startActivity(Intent.makeRestartActivityTask(launch.component))
        if (killProcess) exitProcess(0)
    }
}
