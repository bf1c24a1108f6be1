package com.application.services.partner.utils

import android.content.pm.ApplicationInfo
import com.application.services.partner.MerchantApp

/** Whether this build is a debuggable one. */
object DebugUtils {
    fun isDebugBuild(): Boolean = MerchantApp.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
