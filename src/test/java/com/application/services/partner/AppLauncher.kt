package com.application.services.partner

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.application.services.partner.data.repos.ResSelectorRepo
import com.application.services.partner.network.ResSelectorAPI
import com.application.services.partner.utils.AppPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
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

    /** Picks outlet [resId] as the outlet picker does: its id and its details (from [server]) stored. */
    fun pickOutlet(server: StubServer, resId: String) {
        server.pointAppAt(app)
        AppPreferences.storeString("res_id", resId)
        AppPreferences.saveRestaurant(runBlocking {
            ResSelectorRepo(RetrofitHelper.createService(ResSelectorAPI::class.java, "Zomato-Android-Merchant")).fetchResDetails(resId)
        }.getOrThrow())
    }

    /**
     * Adds [values] to remote config's in-app defaults, as a test's config (there is no config service to fetch
     * from), and waits until they are in: setDefaultsAsync replaces the defaults, so the app's own are handed on too.
     * The app's start sets its defaults on another thread, and a late one replaces these: set again until they stay.
     */
    fun setRemoteConfigDefaults(vararg values: Pair<String, Any>) {
        val config = FirebaseRemoteConfig.getInstance()
        repeat(50) {
            val defaults = config.all.filterValues { it.source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT }.mapValues { it.value.asString() }
            runBlocking { config.setDefaultsAsync(defaults + values).await() }
            Thread.sleep(50)
            if (values.all { (key, value) -> config.getValue(key).run { source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT && asString() == "$value" } }) return
        }
    }
}
