package com.application.services.partner.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * Finds the phone maker's own "auto start" settings screen, where the app may be let to start in
 * the background. Makers without one give no intent, and the troubleshooting list shows no row.
 */
class BgStartPermissionHelper {

    private val autoStartScreens = listOf(
        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity"),
    )

    /** The first of the makers' screens that this phone can open, or null. */
    fun getAutoStartIntent(context: Context): Intent? =
        autoStartScreens.asSequence()
            .map { Intent().setComponent(it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            .firstOrNull { it.resolveActivity(context.packageManager) != null }
}
