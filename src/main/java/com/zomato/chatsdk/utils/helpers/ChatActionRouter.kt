package com.zomato.chatsdk.utils.helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2

/** Where the chat SDK sends the user for an action it can't handle inside the chat. */
object ChatActionRouter {
    /** Opens [deeplink] with whichever screen of the app (or another app) handles it, with [extras]. */
    @JvmStatic
    fun openDeeplink(context: Context?, deeplink: String?, extras: Bundle?) {
        if (context == null || deeplink.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(context.packageName)
        extras?.let { intent.putExtras(it) }
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AnalyticsTracker2.logException(e)
        }
    }
}
