package com.application.services.partner

import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val prefs get() = JumboPreferenceManager.getInstance().getContext().getSharedPreferences("jumbo_prefs", 0)
    private val sessionId get() = prefs.getString("session_id", null)

    /**
     * A process lifecycle that drives the app's own observer. ProcessLifecycleOwner is one per JVM and outlives each
     * test's app, so its state here would be whatever earlier tests left.
     */
    private val process = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }.lifecycle.apply {
        handleLifecycleEvent(Event.ON_CREATE)
        addObserver(ApplicationProvider.getApplicationContext<MerchantApp>().lifecycleObserver)
    }

    /** The app's first start opens a session; back within 30 minutes it keeps it, after 30 minutes away it opens a new one. */
    @Test
    fun aNewSessionOpensAfterThirtyMinutesInTheBackground() {
        process.handleLifecycleEvent(Event.ON_START)
        val first = sessionId!!
        assertEquals(3600, Jumbo.sessionTimeoutSeconds)
        assertFalse(FeatureGate.isInBackground)

        fun leave() = process.handleLifecycleEvent(Event.ON_STOP)
        leave()
        assertTrue(FeatureGate.isInBackground)
        assertEquals(0, Jumbo.sessionTimeoutSeconds)
        process.handleLifecycleEvent(Event.ON_START)
        assertEquals(first, sessionId)
        assertEquals(3600, Jumbo.sessionTimeoutSeconds)

        leave()
        val halfAnHourAgo = System.currentTimeMillis() - 1_800_001
        prefs.edit().putLong("PREFS_LAST_PAUSE_TIME", halfAnHourAgo).putLong("PREFS_LAST_SESSION_UPDATE_TIME", halfAnHourAgo).commit()
        process.handleLifecycleEvent(Event.ON_START)
        assertNotEquals(first, sessionId)
        assertEquals(3600, Jumbo.sessionTimeoutSeconds)
        leave()
    }
}
