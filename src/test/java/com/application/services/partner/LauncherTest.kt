/*
 * Checks the launcher's two routes: with no access token stored, SplashActivity finishes and
 * starts its login screen; after a token issued by the StubServer is stored, it starts the home
 * screen instead.
 */
package com.application.services.partner

import com.application.services.partner.ui.activities.SplashActivity
import com.application.services.partner.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun signedOutUserIsLedToLoginAndSignedInUserHome() {
        val (launcher, toLogin) = AppLauncher.open(server)
        assertTrue(launcher is SplashActivity && launcher.isFinishing)
        assertEquals(SplashActivity.LOGIN, toLogin!!.component!!.className)

        AppPreferences.storeString("access_token", server.sessions.issue("user-1"))
        val (_, toHome) = AppLauncher.open(server, "partner://orders")
        assertEquals(SplashActivity.HOME, toHome!!.component!!.className)
        // The link given to open() must reach the home as the started intent's data, unchanged.
        assertEquals("partner://orders", toHome.dataString)
    }
}
