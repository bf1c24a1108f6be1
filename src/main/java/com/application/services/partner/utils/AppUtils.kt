/*
 * Groups stateless helpers around platform services. It shortens links through Firebase Dynamic
 * Links inside a coroutine and builds a single-use SHA-256 token from the session ids in
 * AppPreferences. It checks or opens system settings for battery optimization, notifications,
 * overlays and Do Not Disturb. It also reports device details, whether the app came from the Play
 * Store and whether its files path and package name match expected patterns, and it registers the
 * SMS Retriever receiver. Helpers that take no Context reach the system through
 * MerchantApp.getInstance(), and several turn failures into null, false or no action after logging
 * them.
 */
package com.application.services.partner.utils

import android.app.Activity
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.application.services.partner.MerchantApp
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.Firebase
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.dynamicLinks
import com.google.firebase.dynamiclinks.shortLinkAsync
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Calendar
import kotlin.coroutines.suspendCoroutine

object AppUtils {

    /**
     * Holds the simple class name, "AppUtils", for use as a log tag.
     */
    @JvmField
    val TAG = AppUtils::class.java.simpleName

    /** The app's page in the system settings (its permissions). */
    fun openAppSettings(context: Context) = StringUtils.openAppSettings(context)

    /**
     * suspendCoroutine suspends the caller until one of the two listeners resumes the continuation
     * it. A continuation may be resumed only once, so the listeners share it. The success callback
     * also receives the long link.
     */
    suspend fun createShortDynamicLink(link: String, domain: String?): String = suspendCoroutine {
        val task = Firebase.dynamicLinks.shortLinkAsync(ShortDynamicLink.Suffix.SHORT) {
            setDynamicLinkDomain(domain)
            setLongLink(link.toUri())
        }
        val callback: (ShortDynamicLink) -> Unit = DynamicLinkResultCallback(link, it)
        task.addOnSuccessListener(callback)
            .addOnFailureListener(DynamicLinkFailureListener(it))
    }

    /**
     * Generates SHA-256 Hash for input text
     */
    fun generateHash(type: String, orderId: String): String? {
        // Joins type, orderId, user id, the current time in milliseconds, outlet id and app id
        // with no separators. The clock value makes two calls with the same input differ. Example:
        // type "A" and orderId "7" start the text as "A7".
        val hashValue = buildString {
            append(type).append(orderId)
            append(AppPreferences.getUserId())
            append(Calendar.getInstance().timeInMillis.toString())
            append(AppPreferences.getResId())
            append(AppPreferences.getAppId())
        }

        return try {
            // getInstance throws when the algorithm is unavailable. That exception, and any other,
            // is logged and gives null.
            val digest = MessageDigest.getInstance("SHA-256")
            val hash = digest.digest(hashValue.toByteArray(StandardCharsets.UTF_8))

            // The 32-byte digest becomes 64 lowercase hex characters. This return leaves
            // generateHash from inside the try block.
            return buildString(hash.size * 2) {
                // %02x prints each byte as an unsigned, zero-padded pair, so -1 gives "ff" and 10
                // gives "0a".
                hash.forEach { b ->
                    append(String.format("%02x", b))
                }
            }
        } catch (e: Exception) {
            e.logException()
            null
        }
    }

    fun getBatteryOptimizationIntent(context: Context): Intent? {
        return try {
            val intent = Intent()
            val packageManager = context.packageManager
            // Targets the system's list of battery optimization settings, not a request for this
            // package alone.
            intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
            // Only return the intent when an activity can handle it
            intent.takeIf { it.resolveActivity(packageManager) != null }
        } catch (e: ActivityNotFoundException) {
            TAG.logException(e)
            null
        } catch (e: Exception) {
            TAG.logException(e)
            null
        }
    }

    /** The same as [getDeviceInfo]; callers name it both ways. */
    val deviceInfo: String @JvmName("deviceInfoProperty") get() = getDeviceInfo()

    /**
     * Example result: "maker | model | Android: 13", using the Build fields as the device reports
     * them.
     */
    fun getDeviceInfo(): String {
        return "${Build.MANUFACTURER} | ${Build.MODEL} | Android: ${Build.VERSION.RELEASE}"
    }

    /**
     * Returns true at the first of three checks that matches: the files path contains "999", the
     * path has more than three dots, or the package name differs from
     * com.application.services.partner. Example:
     * /data/user/0/com.application.services.partner/files has three dots and passes the second
     * check. One more dotted segment makes four dots and returns true.
     */
    fun isModifiedEnvironment(activity: Activity): Boolean {
        val filePath = activity.filesDir.path
        if (filePath.contains("999")) {
            return true
        }
        if (filePath.count { it == '.' } > 3) {
            return true
        }
        if (activity.packageName != "com.application.services.partner") {
            return true
        }
        return false
    }

    /**
     * Asks PowerManager whether this package is exempt from battery optimization.
     */
    fun isIgnoringBatteryOptimizations2(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val packageName = context.packageName
        return powerManager.isIgnoringBatteryOptimizations(packageName)
    }

    /**
     * Uses the application instance so callers need no Context.
     */
    fun isAppIgnoringBatteryOptimizations(): Boolean {
        return isIgnoringBatteryOptimizations2(MerchantApp.getInstance())
    }

    fun isInstalledFromPlayStore(context: Context): Boolean {
        val applicationContext = context.applicationContext
        // API 30 (R) and later read the install source info, and older versions use the deprecated
        // installer lookup. Any exception gives "--", which never matches.
        val installerPackageName = try {
            val packageManager = applicationContext.packageManager
            val packageName = applicationContext.packageName
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(packageName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "--"
        }
        // The match is case-sensitive against the Play Store's package name. A null installer name
        // gives false.
        return installerPackageName.equals("com.android.vending", ignoreCase = false)
    }

    fun openNotificationSettings(context: Context) {
        val myAppSettings = Intent()
        // The action constant and EXTRA_APP_PACKAGE exist only from API 26. Older versions
        // therefore use the same action as a literal string, with "app_package" and "app_uid"
        // extras.
        if (Build.VERSION.SDK_INT >= 26) {
            myAppSettings.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            myAppSettings.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            myAppSettings.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            myAppSettings.putExtra("app_package", context.packageName)
            myAppSettings.putExtra("app_uid", context.applicationInfo.uid)
        }
        // When no activity handles the intent, the error is logged and nothing opens.
        try {
            context.startActivity(myAppSettings)
        } catch (ex: ActivityNotFoundException) {
            ex.logException()
        }
    }

    /** Whether the device is in battery saver, which may hold back the order socket and alerts. */
    fun isPowerSaveMode(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode

    /** Whether Do Not Disturb is on: the system lets only some notifications, or none, through. */
    fun isDndActive(): Boolean {
        val manager = MerchantApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val filter = manager.currentInterruptionFilter
        // ALL means nothing is filtered, and UNKNOWN means the state can't be read, so both count
        // as not active. PRIORITY, ALARMS and NONE return true.
        return filter != NotificationManager.INTERRUPTION_FILTER_ALL && filter != NotificationManager.INTERRUPTION_FILTER_UNKNOWN
    }

    fun canDrawOverlays(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else {
            // API level is below 23, no check needed
            true
        }
    }

    /**
     * A null context registers nothing. RECEIVER_EXPORTED lets the SMS Retriever broadcast, which
     * is sent from outside the app, reach the receiver. The caller keeps the receiver and must
     * unregister it on the same context.
     */
    fun registerSmsReceiver(context: Context?, smsBroadcastReceiver: SMSBroadCastReceiver) {
        context?.let {
            ContextCompat.registerReceiver(
                it,
                smsBroadcastReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

    /** The title of an action on a promo: its type and name ("flat · Weekend 20"), whichever are known. */
    @JvmStatic
    fun getPromoActionTitle(promoName: String?, promoType: String?): String? =
        listOfNotNull(promoType?.takeIf { it.isNotBlank() }, promoName?.takeIf { it.isNotBlank() }).joinToString(" · ").ifEmpty { null }
}
