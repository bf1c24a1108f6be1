package com.application.services.partner

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Opens the app's launcher as the home screen does, with the app pointed at [server]. */
object AppLauncher {
    val app: MerchantApp get() = ApplicationProvider.getApplicationContext()

    /** Starts the launcher the manifest declares, with [link] as its data; returns the launcher and what it started. */
    fun open(server: StubServer, link: String? = null): Pair<Activity, Intent?> {
        server.pointAppAt(app)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        link?.let { intent.data = Uri.parse(it) }
        val launcherClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val launcher = Robolectric.buildActivity(launcherClass, intent).setup().get()
        return launcher to shadowOf(launcher).nextStartedActivity
    }
}
