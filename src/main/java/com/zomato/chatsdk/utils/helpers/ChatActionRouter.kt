package com.zomato.chatsdk.utils.helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.init.ChatSdkInitializer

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

    /** Opens the file at [uri] in whichever app views it, with leave to read it. */
    @JvmStatic
    fun openFile(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AnalyticsTracker2.logException(e)
        }
    }

    /** Whether the device has a network that reaches the internet. */
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val manager = ChatSdkInitializer.requireApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
