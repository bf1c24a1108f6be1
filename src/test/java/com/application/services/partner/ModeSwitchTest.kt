package com.application.services.partner

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.dynamicfeatures.SplitFeatureManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home's switch tabs: their page stores the mode the tab names (owner hub or orders) and restarts the screen. */
@RunWith(RobolectricTestRunner::class)
class ModeSwitchTest {
    /** Starts afresh when restarted, so the switch page runs once per tab opened. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(null)
    }

    private fun openTab(host: String) {
        val page = TabFragmentProvider().createFragment(
            host, SplitFeatureManager.getInstance(AppLauncher.app), mutableListOf(), 5, null, Uri.parse("partner-app://$host"),
        )!!
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSwitchTabsTurnOwnerHubModeOnAndOff() {
        AppPreferences.storeBoolean(EmptyFragment.OWNER_HUB_MODE_ENABLED_PREF, false)
        openTab("switch-owner-hub")
        assertEquals(true, AppPreferences.isLorvaBexModeEnabled())
        openTab("switch-orders")
        assertEquals(false, AppPreferences.isLorvaBexModeEnabled())
    }
}
